/*
 * Shows ProductVo search results, one list_cell_product row each, with the row's views held in a
 * ViewHold stored as the view's tag. Each bind sets the product image or a placeholder, a badge
 * chosen from the product type code, and the name, type name and stock price. Every view is
 * assigned on every call, so a recycled row never keeps data from an earlier product.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.vo.product.ProductVo;

import org.kymjs.kjframe.KJBitmap;

public class SearchAdapter extends ListBaseAdapter<ProductVo> {

    private final KJBitmap kjb = new KJBitmap();

    static class ViewHold {

        @InjectView(R.id.iv_image)
        ImageView img;

        @InjectView(R.id.tv_name)
        TextView name;

        @InjectView(R.id.tv_type_name)
        TextView typeName;

        @InjectView(R.id.tv_stock_price)
        TextView stockPrice;

        @InjectView(R.id.iv_product_type)
        ImageView productType;

        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHold vh;
        // A recycled view is reused only if it carries a holder; otherwise a new row is inflated
        // and tagged.
        if (convertView != null && convertView.getTag() != null) {
            vh = (ViewHold) convertView.getTag();
        } else {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.list_cell_product, null);
            vh = new ViewHold(convertView);
            convertView.setTag(vh);
        }
        ProductVo productVo = mDatas.get(position);

        // KEY_LOAD_IMAGE defaults to true. When it is off, the placeholder drawable replaces any
        // image the recycled row showed.
        if (AppContext.get("KEY_LOAD_IMAGE", true)) {
            kjb.display(vh.img, productVo.getImgFilePath());
        } else {
            vh.img.setImageResource(R.drawable.ic_product_default_img);
        }
        // Maps "tycp" to the universal icon, "zycp" to the pro icon and any other code to the
        // other icon; every branch sets a drawable, so no stale badge survives recycling.
        if (productVo.getProductTypeCode().equals("tycp")) {
            vh.productType.setImageResource(R.drawable.ic_product_type_universal);
        } else if (productVo.getProductTypeCode().equals("zycp")) {
            vh.productType.setImageResource(R.drawable.ic_product_type_pro);
        } else {
            vh.productType.setImageResource(R.drawable.ic_product_type_other);
        }

        vh.name.setText(productVo.getName());
        vh.typeName.setText(productVo.getTypeName());
        // The price is the raw stockPrice value after a yuan sign; for example, 12.5 shows as
        // ￥12.5.
        vh.stockPrice.setText("￥" + productVo.getStockPrice());

        return convertView;
    }
}
