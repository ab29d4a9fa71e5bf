/*
 * Builds each category row as a flow layout that holds an image-and-name tile for the item.
 * getRealView picks up or inflates a layout_category row and finds its id_flowlayout1 container.
 * It then inflates a layout_category_list tile, fills it from the item at the position and adds it
 * to the container. mFlowLayout is shared instance state, overwritten on every call with the
 * container of the row being bound.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.android.app.ui.widget.AutoNextLineLinearlayout;
import cn.com.lanveto.vo.system.EquipAttributesVo;

import org.kymjs.kjframe.KJBitmap;

public class CategoryListAdapter extends ListBaseAdapter<EquipAttributesVo> {
    private AutoNextLineLinearlayout mFlowLayout;
    

    private final KJBitmap kjb = new KJBitmap();

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHold holder = null;
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.layout_category, null);
            holder= new ViewHold(convertView);
            
            
        } else {
            holder = (ViewHold) convertView.getTag();
        }
        
        // The container is looked up directly on the row in each call rather than through the
        // holder, so it always belongs to the row this call returns.
        mFlowLayout = (AutoNextLineLinearlayout)convertView.findViewById(R.id.id_flowlayout1);
        LayoutInflater mInflater = LayoutInflater.from(convertView.getContext());
       
        EquipAttributesVo equipAttributesVo= mDatas.get(position);
        equipAttributesVo.getValue();
        // Inflating with the container as parent but attachToRoot false gives the tile the
        // container's layout params; the tile is attached explicitly by addView below.
        final RelativeLayout tv = (RelativeLayout) mInflater.inflate(R.layout.layout_category_list,mFlowLayout, false);
        TextView propriceView=(TextView) tv.findViewById(R.id.tv_proprice_text);
         final ImageView imageView=(ImageView) tv.findViewById(R.id.iv_image);
         // When the image-loading setting is on (it defaults to true), kjb loads the item's upload
         // image into the tile; otherwise a fixed default product drawable is shown.
         if (AppContext.get("KEY_LOAD_IMAGE", true)) {
             kjb.display(imageView, equipAttributesVo.getUpload());
         } else {
             imageView.setImageResource(R.drawable.ic_product_default_img);
         }
         propriceView.setText(equipAttributesVo.getName());
         tv.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
             }
         });
         // Each call appends one more tile to the container found above.
         mFlowLayout.addView(tv);

        return convertView;
    }

    /** ViewHolder内部类 */
    static class ViewHold {
        
        @InjectView(R.id.id_flowlayout1)
      AutoNextLineLinearlayout tv_fenlei_text;

        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
