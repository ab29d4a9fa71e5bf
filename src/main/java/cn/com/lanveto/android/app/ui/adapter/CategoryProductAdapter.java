/*
 * Fills a product list row from a ProductVo: image, product type badge, name, type name and price.
 * getRealView reuses the holder stored as the tag of a recycled row, or inflates list_cell_product
 * and tags it with a new holder. It then reads the item at the position from mDatas and sets every
 * view.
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

public class CategoryProductAdapter extends ListBaseAdapter<ProductVo> {

    private final KJBitmap kjb = new KJBitmap();

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {

        ViewHold holder = null;
        if (convertView == null || convertView.getTag() == null) {

            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_cell_product, null);
            holder = new ViewHold(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }

        ProductVo productVo= mDatas.get(position);

        // With the image-loading setting on (it defaults to true), kjb loads getImgFilePath into
        // the image view. When the setting is off, the default product drawable is set, so an
        // image from the row's earlier use does not stay visible.
        if (AppContext.get("KEY_LOAD_IMAGE", true)) {
            kjb.display(holder.img, productVo.getImgFilePath());
        } else {
            holder.img.setImageResource(R.drawable.ic_product_default_img);
        }

        // getProductTypeCode must not be null, because equals is called on it. The code "tycp"
        // picks the universal badge, "zycp" picks the pro badge, and any other code gets the other
        // badge.
        if(productVo.getProductTypeCode().equals("tycp")){
            holder.productType.setImageResource(R.drawable.ic_product_type_universal);
        }else if(productVo.getProductTypeCode().equals("zycp")){
            holder.productType.setImageResource(R.drawable.ic_product_type_pro);
        }else{
            holder.productType.setImageResource(R.drawable.ic_product_type_other);
        }

        holder.name.setText(productVo.getName());
        holder.typeName.setText(productVo.getTypeName());
        // The yuan sign is prefixed by string concatenation, so a stock price of 12.5 shows as
        // ￥12.5 and a null price shows as ￥null.
        holder.stockPrice.setText("￥" + productVo.getStockPrice());

        return convertView;
    }

    /** ViewHolder内部类 */
    static class ViewHold {
        /** 图片 */
        @InjectView(R.id.iv_image)
        ImageView img;
        /** 名称 */
        @InjectView(R.id.tv_name)
        TextView name;
        /** 品类 */
        @InjectView(R.id.tv_type_name)
        TextView typeName;
        /** 价格 */
        @InjectView(R.id.tv_stock_price)
        TextView stockPrice;

        /** 商品类型图片 */
        @InjectView(R.id.iv_product_type)
        ImageView productType;

        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
