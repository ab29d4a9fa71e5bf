/*
 * Adapts a list of equipment attribute items to rows that show only each item's name. A passed-in
 * view that carries a tag is reused along with its cached holder, so the lookups are skipped.
 * Otherwise a new row is inflated and its holder is stored as the tag.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.vo.system.EquipAttributesVo;

public class ProductCatalogListAdapter extends ListBaseAdapter<EquipAttributesVo> {

    static class ViewHold {

        @InjectView(R.id.tv_product_catalog_name)
        TextView name;

        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    protected View getRealView(int i, View view, ViewGroup viewGroup) {
        ViewHold vh = null;
        // A recycled view without a tag counts as no view and is replaced by a fresh inflation.
        if (view != null && view.getTag() != null) {
            vh = (ViewHold) view.getTag();
        } else {
            // Inflated with a null parent, so the row is not attached here and its root layout
            // params are not resolved against the list.
            view = getLayoutInflater(viewGroup.getContext()).inflate(R.layout.list_cell_product_catalog, null);
            vh = new ViewHold(view);
            // Storing the holder as the tag is what lets the reuse branch find it on a later call.
            view.setTag(vh);
        }
        // mDatas comes from the base adapter; i must be a valid index into it.
        EquipAttributesVo vo = mDatas.get(i);
        vh.name.setText(vo.getName());
        return view;
    }
}
