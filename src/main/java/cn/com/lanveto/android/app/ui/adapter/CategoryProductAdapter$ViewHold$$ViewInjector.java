/*
 * Binds the five product row views (image, name, type name, stock price and product type icon)
 * from the source into the holder by id. findRequiredView stops injection at the first id that is
 * missing and names the field in its message. reset sets all five fields back to null so the
 * holder drops its view references.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class CategoryProductAdapter$ViewHold$$ViewInjector<T extends CategoryProductAdapter.ViewHold> implements ButterKnife.Injector<T> {

    @Override 
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is paired with castView, which converts the found View to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.iv_image, "field 'img'");
        target.img = finder.castView(view, R.id.iv_image, "field 'img'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
        target.name = finder.castView(view, R.id.tv_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.tv_type_name, "field 'typeName'");
        target.typeName = finder.castView(view, R.id.tv_type_name, "field 'typeName'");
        view = finder.findRequiredView(source, R.id.tv_stock_price, "field 'stockPrice'");
        target.stockPrice = finder.castView(view, R.id.tv_stock_price, "field 'stockPrice'");
        view = finder.findRequiredView(source, R.id.iv_product_type, "field 'productType'");
        target.productType = finder.castView(view, R.id.iv_product_type, "field 'productType'");
    }

    @Override 
    public void reset(T target) {
        target.img = null;
        target.name = null;
        target.typeName = null;
        target.stockPrice = null;
        target.productType = null;
    }
}
