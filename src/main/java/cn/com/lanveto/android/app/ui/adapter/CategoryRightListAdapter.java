/*
 * Builds each row of the right category list as a flow container with one image-and-name tile for
 * the item. getRealView takes a row from the recycled tagged view or inflates
 * layout_category_right, then finds its id_flowlayout1 container. It inflates a
 * layout_category_right_list tile, fills it from the item in mDatas and appends it. mFlowLayout is
 * instance state that every call replaces with the container of the row currently being bound.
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

public class CategoryRightListAdapter extends ListBaseAdapter<EquipAttributesVo> {
    private AutoNextLineLinearlayout mFlowLayout;
    

    private final KJBitmap kjb = new KJBitmap();

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHold holder = null;
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.layout_category_right, null);
            holder= new ViewHold(convertView);
            
            
        } else {
            holder = (ViewHold) convertView.getTag();
        }

        // Looking the container up on the returned row, not through the holder, makes sure the
        // tile goes into the row this call hands back.
        mFlowLayout = (AutoNextLineLinearlayout)convertView.findViewById(R.id.id_flowlayout1);
        LayoutInflater mInflater = LayoutInflater.from(convertView.getContext());

        EquipAttributesVo equipAttributesVo= mDatas.get(position);
        equipAttributesVo.getValue();
        // Passing the container as parent with attachToRoot false gives the tile the container's
        // layout params without attaching it, so addView below does the single attach.
        final RelativeLayout tv = (RelativeLayout) mInflater.inflate(R.layout.layout_category_right_list,mFlowLayout, false);
        TextView propriceView=(TextView) tv.findViewById(R.id.tv_proprice_text);
         final ImageView imageView=(ImageView) tv.findViewById(R.id.iv_image);
         // The image-loading setting defaults to true; when it is off, the default product
         // drawable replaces the item's upload image.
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
         // The container gains one tile for each call that binds this row.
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
