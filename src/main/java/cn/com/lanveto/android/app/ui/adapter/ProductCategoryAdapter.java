/*
 * Adapts equipment attribute items into rows, each showing a category name above a wrapping layout
 * of product tiles. Each item carries its products as a JSON string, which fastjson parses into
 * ProductVo objects, and one tile is built per product. Tapping the row's bar opens the category
 * list for the item's id, and tapping a tile opens that product's detail. Tile images load only
 * while the app-wide KEY_LOAD_IMAGE setting is on, which is also its default. The flow layout
 * field is reassigned on every getRealView call, so it refers only to the row bound last.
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
import cn.com.lanveto.android.app.ui.fragment.CategoryListFragmentNew;
import cn.com.lanveto.android.app.ui.fragment.ProductDetailFragment;
import cn.com.lanveto.android.app.ui.widget.AutoNextLineLinearlayout;
import cn.com.lanveto.vo.product.ProductVo;
import cn.com.lanveto.vo.system.EquipAttributesVo;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.kymjs.kjframe.KJBitmap;

public class ProductCategoryAdapter extends ListBaseAdapter<EquipAttributesVo> {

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
        // A final copy lets the tile click listeners reach a Context.
        final View finalConvertView = view;
        mFlowLayout = (AutoNextLineLinearlayout) view.findViewById(R.id.id_flowlayout1);
        LayoutInflater mInflater = LayoutInflater.from(view.getContext());
        final EquipAttributesVo vos = mDatas.get(i);
        String equipattributesid = vos.getId();
        String productstr = vos.getProductVo();
        // Each element of the parsed JSON array becomes one tile below.
        List<ProductVo> productVoList = JSON.parseArray(productstr, ProductVo.class);
        vh.tv_fenlei_text.setText(vos.getName());
        //list 横条点击事件
        vh.lv_fenlei_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryListFragmentNew.actionStart(v.getContext(), equipattributesid);
            }
        });
        for (int z = 0; z < productVoList.size(); z++) {
            // Inflating against the flow layout with attachToRoot false gives the tile that
            // parent's layout params, but it is added only by addView at the end of the loop.
            RelativeLayout tv = (RelativeLayout) mInflater.inflate(R.layout.layout_product_fenlei, mFlowLayout, false);
            TextView pro_brand = (TextView) tv.findViewById(R.id.tv_probrand_text);
            TextView pro_price = (TextView) tv.findViewById(R.id.tv_proprice_text);
            ImageView pro_image = (ImageView) tv.findViewById(R.id.iv_image);
            // When the setting is off, the default drawable is shown instead of fetching the image
            // path.
            if (AppContext.get("KEY_LOAD_IMAGE", true)) {
                kjb.display(pro_image, productVoList.get(z).getImgFilePath());
            } else {
                pro_image.setImageResource(R.drawable.ic_product_default_img);
            }
            // A report flag of exactly 1 shows a fixed contact text instead of a price; any other
            // flag shows the explosive price after the ￥ sign.
            if (productVoList.get(z).getReportFlag() == 1) {
                pro_price.setText("电联(400-555-0100)");

            } else {
                pro_price.setText("￥" + productVoList.get(z).getExplosivePrice());

            }
            // Brand and model are joined by one space, e.g. brand A and model X1 give "A X1".
            pro_brand.setText(productVoList.get(z).getBrand() + " " + productVoList.get(z).getModel());
            // Copied into a final local so that each tile's listener keeps its own product id.
            final String productid = productVoList.get(z).getId();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductDetailFragment.actionStart(finalConvertView.getContext(), productid);
                }
            });
            mFlowLayout.addView(tv);
        }
        return view;
    }

}
