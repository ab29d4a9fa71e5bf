/*
 * Builds product list rows as a ListBaseAdapter, taking each ProductVo from the inherited mDatas
 * list by position. getRealView reuses the holder tagged on a recycled row or inflates
 * list_cell_product and tags a new one. It then sets the picture, a type icon, the name and type
 * text, the price line and a state badge.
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

public class ProductAdapter extends ListBaseAdapter<ProductVo> {

    /**
     * Shared image loader for all rows, used only when image loading is enabled.
     */
    private final KJBitmap kjb = new KJBitmap();

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHold vh;
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_cell_product, null);
            vh = new ViewHold(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHold) convertView.getTag();
        }

        ProductVo productVo = mDatas.get(position);

        // KEY_LOAD_IMAGE defaults to true, so images load unless that setting is off; otherwise a
        // fixed default drawable is shown.
        if (AppContext.get("KEY_LOAD_IMAGE", true)) {
            kjb.display(vh.img, productVo.getImgFilePath());
        } else {
            vh.img.setImageResource(R.drawable.ic_product_default_img);
        }
        // Type codes match case-sensitively and getProductTypeCode() must be non-null. tycp and
        // zycp get their own icons; anything else, TYCP included, gets the other icon.
        if (productVo.getProductTypeCode().equals("tycp")) {// 通用产品
            vh.productType.setImageResource(R.drawable.ic_product_type_universal);
        } else if (productVo.getProductTypeCode().equals("zycp")) {// 专业产品
            vh.productType.setImageResource(R.drawable.ic_product_type_pro);
        } else {
            vh.productType.setImageResource(R.drawable.ic_product_type_other);
        }

        vh.name.setText(productVo.getBrand() + " " + productVo.getModel());
        vh.typeName.setText(productVo.getTypeName());
        // Resource 0 clears the badge, so a recycled row never keeps the previous product's bk or
        // tj image.
        vh.iv_image_state.setBackgroundResource(0);
        // With reportFlag 1 the price is replaced by a call-for-price text and only the badge
        // follows the state.
        if (1 == productVo.getReportFlag()) {
            vh.stockPrice.setText("电联(400-000-0000)");
            if (productVo.getState().equalsIgnoreCase("bk")) {
                vh.iv_image_state.setBackgroundResource(R.drawable.bk);
            }else if (productVo.getState().equalsIgnoreCase("tj")){
                vh.iv_image_state.setBackgroundResource(R.drawable.tj);
            }
        } else {
            // States match ignoring case. With reportFlag 0, state TJ shows the recommend price
            // and the tj badge; hot and any other state show the stock price with no badge.
            if (productVo.getState().equalsIgnoreCase("bk")) {
                vh.stockPrice.setText(" ¥ " + productVo.getExplosivePrice());
                vh.iv_image_state.setBackgroundResource(R.drawable.bk);
            }else if (productVo.getState().equalsIgnoreCase("tj")) {
                vh.stockPrice.setText(" ¥ " + productVo.getRecommendPrice());
                vh.iv_image_state.setBackgroundResource(R.drawable.tj);
            }
            else if (productVo.getState().equalsIgnoreCase("hot")) {
                vh.stockPrice.setText(" ¥ " + productVo.getStockPrice());
            }
            else {
                vh.stockPrice.setText(" ¥ " + productVo.getStockPrice());
            }
        }

        return convertView;
    }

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
        @InjectView(R.id.iv_image_state)
        ImageView iv_image_state;

        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
