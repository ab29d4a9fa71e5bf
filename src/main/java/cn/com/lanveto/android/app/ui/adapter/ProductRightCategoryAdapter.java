/*
 * Adapts equipment attribute items into rows that each show a category name above a wrapping
 * layout of product tiles. The item's product list is parsed from its JSON string with fastjson,
 * and one tile is built for each product. Tapping the row's bar opens the category product list
 * for the item's value, and tapping a tile opens that product's detail. Prices come from
 * ProductVo.getPriceStr and fall into three cases: a contact text, a no-price label, or a yen
 * amount. The flow layout field is reassigned on every call, so it refers only to the row bound
 * last.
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
import cn.com.lanveto.android.app.ui.fragment.CategoryProductListFragmentNew;
import cn.com.lanveto.android.app.ui.fragment.ProductDetailFragment;
import cn.com.lanveto.android.app.ui.widget.AutoNextLineLinearlayout;
import cn.com.lanveto.vo.product.ProductVo;
import cn.com.lanveto.vo.system.EquipAttributesVo;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.kymjs.kjframe.KJBitmap;

public class ProductRightCategoryAdapter extends ListBaseAdapter<EquipAttributesVo> {

    private AutoNextLineLinearlayout mFlowLayout;
    /**
     * One image loader is shared by all rows and tiles of this adapter.
     */
    private final KJBitmap kjb = new KJBitmap();

    static class ViewHold {

        @InjectView(R.id.tv_fenlei_text)
        TextView tv_fenlei_text;
        @InjectView(R.id.lv_fenlei_text)
        View lv_fenlei_text;

        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    protected View getRealView(int i, View view, ViewGroup viewGroup) {
        ViewHold vh = null;
        if (view != null && view.getTag() != null) {
            vh = (ViewHold) view.getTag();
        } else {
            // A fresh row is inflated when no tagged view is passed in.
            view = getLayoutInflater(viewGroup.getContext()).inflate(R.layout.list_auto_product, null);
            vh = new ViewHold(view);
        }
        // A final copy lets the tile listeners reach a Context when they are clicked.
        final View finalConvertView = view;
        mFlowLayout = (AutoNextLineLinearlayout) view.findViewById(R.id.id_flowlayout1);
        LayoutInflater mInflater = LayoutInflater.from(view.getContext());
        final EquipAttributesVo vos = mDatas.get(i);
        String productstr = vos.getProductVo();
        // Each element of the parsed JSON array becomes one tile below.
        List<ProductVo> productVoList = JSON.parseArray(productstr, ProductVo.class);
        vh.tv_fenlei_text.setText(vos.getName());
        //list 横条点击事件
        vh.lv_fenlei_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's value, not its id, is passed on, and it is read when the click
                // happens.
                CategoryProductListFragmentNew.actionStart(v.getContext(), vos.getValue());
            }
        });
        for (int z = 0; z < productVoList.size(); z++) {
            // Uses the right-side tile layout and inflates it against the flow layout without
            // attaching, so that addView does the attaching.
            RelativeLayout tv = (RelativeLayout) mInflater.inflate(R.layout.layout_product_fenlei_right, mFlowLayout, false);
            TextView pro_brand = (TextView) tv.findViewById(R.id.tv_probrand_text);
            TextView pro_price = (TextView) tv.findViewById(R.id.tv_proprice_text);
            ImageView pro_image = (ImageView) tv.findViewById(R.id.iv_image);
            ImageView pro_type_page = (ImageView) tv.findViewById(R.id.iv_product_type);
            // When image loading is off, the default drawable is shown and no fetch is made.
            if (AppContext.get("KEY_LOAD_IMAGE", true)) {
                kjb.display(pro_image, productVoList.get(z).getImgFilePath());
            } else {
                pro_image.setImageResource(R.drawable.ic_product_default_img);
            }
            // A report flag of 1 shows a fixed contact text and skips the price parsing entirely.
            if (productVoList.get(z).getReportFlag() == 1) {
                pro_price.setText("400-555-0100");

            } else if (1 != productVoList.get(z).getReportFlag() && Double.parseDouble(ProductVo.getPriceStr(productVoList.get(z))) <= 0.0) {
                pro_price.setText("暂无");
            } else {
                // Any price above zero is shown after the ￥ sign, e.g. "120.5" reads ￥120.5.
                pro_price.setText("￥" + ProductVo.getPriceStr(productVoList.get(z)) + "");
            }
            pro_brand.setText(productVoList.get(z).getBrand() + " " + productVoList.get(z).getModel());
            // Copied into a final local so that each tile's listener keeps its own product id.
            final String productid = productVoList.get(z).getId();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductDetailFragment.actionStart(finalConvertView.getContext(), productid);
                }
            });
            // The tile joins the flow layout of the row currently being bound.
            mFlowLayout.addView(tv);
        }
        return view;
    }
}
