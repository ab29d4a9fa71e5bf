/*
 * Renders each category in the left list as a text row whose colors show whether that category is
 * selected. getRealView either reuses a tagged row or inflates layout_category_first with a fresh
 * holder. It then reads the item at the position from mDatas and colors the text and background
 * from the item's checked flag.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.android.app.ui.widget.AutoNextLineLinearlayout;
import cn.com.lanveto.vo.system.EquipAttributesVo;

import org.kymjs.kjframe.KJBitmap;

public class CategoryLeftAdapter extends ListBaseAdapter<EquipAttributesVo> {
    private AutoNextLineLinearlayout mFlowLayout;

    private final KJBitmap kjb = new KJBitmap();

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHold holder = null;

        // A recycled view with no tag is treated as if there were no view, so the else branch only
        // casts a tag that a previous call stored.
        if (convertView == null || convertView.getTag() == null) {

            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.layout_category_first, null);
            holder = new ViewHold(convertView);
            // Storing the holder as the tag lets later calls for this row skip both inflation and
            // the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }
        EquipAttributesVo equipAttributesVo= mDatas.get(position);
        equipAttributesVo.getValue();

        holder.tv_category.setText(equipAttributesVo.getShortName());

        // A null checked flag counts as unchecked; only an explicit true gets the highlight text
        // color and the background color, and everything else gets black text on white.
        if(equipAttributesVo.getChecked()!=null&&equipAttributesVo.getChecked()){
            holder.tv_category.setTextColor(getContext().getResources().getColor(R.color.swiperefresh_color3));
            holder.rl_left_bg.setBackgroundColor(getContext().getResources().getColor(R.color.background));
        }else{
            holder.tv_category.setTextColor(getContext().getResources().getColor(R.color.black));
            holder.rl_left_bg.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }

        return convertView;
    }

    static class ViewHold {

        @InjectView(R.id.tv_category)
        TextView tv_category;

        @InjectView(R.id.rl_left_bg)
        View rl_left_bg;

        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
