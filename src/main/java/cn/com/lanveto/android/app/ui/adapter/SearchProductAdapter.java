/*
 * Renders ProductVo search results through a plain ArrayAdapter, inflating the layout passed to
 * the constructor for each row and looking its views up by id. Each row gets the product image or
 * a placeholder depending on KEY_LOAD_IMAGE, a badge from the product type code, brand and model
 * as its name, and a state marker for the bk and tj states. The price text depends on reportFlag.
 * A flag of 1 shows a phone-contact text; otherwise it shows the value from ProductVo.getPriceStr,
 * or 暂无 when that value parses to zero or less.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.vo.product.ProductVo;

import java.util.List;

import org.kymjs.kjframe.KJBitmap;

public class SearchProductAdapter extends ArrayAdapter<ProductVo> {
    /**
     * The layout used for every row; the superclass receives the same id, but rows here are always
     * built from this field.
     */
    private int resourceId;
    private final KJBitmap kjb = new KJBitmap();

    public SearchProductAdapter(Context context, int textViewResourceId,
                                List<ProductVo> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProductVo productVo = getItem(position);
        // convertView is not read; every call inflates a new row from resourceId and finds its
        // views by id.
        View view = LayoutInflater.from(getContext()).inflate(resourceId, null);

        ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
        ImageView iv_product_type = (ImageView) view.findViewById(R.id.iv_product_type);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_type_name = (TextView) view.findViewById(R.id.tv_type_name);
        TextView tv_stock_price = (TextView) view.findViewById(R.id.tv_stock_price);
        ImageView iv_image_state = (ImageView) view.findViewById(R.id.iv_image_state); //图片状态

        if (AppContext.get("KEY_LOAD_IMAGE", true)) {
            kjb.display(iv_image, productVo.getImgFilePath());
        } else {
            iv_image.setImageResource(R.drawable.ic_product_default_img);
        }
        if (productVo.getProductTypeCode().equals("tycp")) {
            iv_product_type.setImageResource(R.drawable.ic_product_type_universal);
        } else if (productVo.getProductTypeCode().equals("zycp")) {
            iv_product_type.setImageResource(R.drawable.ic_product_type_pro);
        } else {
            iv_product_type.setImageResource(R.drawable.ic_product_type_other);
        }

        // The name shown is brand and model joined by a space, whereas SearchAdapter shows
        // getName.
        tv_name.setText(productVo.getBrand() + " " + productVo.getModel());
        tv_type_name.setText(productVo.getTypeName());


        // With reportFlag 1, the price is replaced by a contact text and getPriceStr is never
        // parsed.
        if (1 == productVo.getReportFlag()) {
            tv_stock_price.setText("电联(400-000-0000)");

            //图片状态
            if (productVo.getState().equalsIgnoreCase("bk")) {
                // The state test ignores case, so "BK" and "bk" both get the bk marker; states
                // other than bk and tj set no background.
                iv_image_state.setBackgroundResource(R.drawable.bk);
            } else if (productVo.getState().equalsIgnoreCase("tj")) {
                iv_image_state.setBackgroundResource(R.drawable.tj);
            }
        } else {


            //图片状态
            if (productVo.getState().equalsIgnoreCase("bk")) {
                iv_image_state.setBackgroundResource(R.drawable.bk);
            } else if (productVo.getState().equalsIgnoreCase("tj")) {
                iv_image_state.setBackgroundResource(R.drawable.tj);
            }

            // Here the price alone decides: a price string of "0" or "-5" shows 暂无.
            if (1 != productVo.getReportFlag() && Double.parseDouble(ProductVo.getPriceStr(productVo)) <= 0) {
                tv_stock_price.setText("暂无");
            } else {
                // For example, a price string of "12.5" shows as ￥12.5; getPriceStr is called a
                // second time here to build the text.
                tv_stock_price.setText("￥" + ProductVo.getPriceStr(productVo));
            }
        }

        return view;
    }

}
