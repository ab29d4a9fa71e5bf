/*
 * Binds the product row views of a SearchAdapter.ViewHold: the image, the name, the type name, the
 * stock price and the product-type badge. Each one is found by id as a required view and cast to
 * its widget type. reset nulls the same five fields.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class SearchAdapter$ViewHold$$ViewInjector<T extends SearchAdapter.ViewHold> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A missing iv_image view stops the injection here; the field name string is what gets
        // reported.
        view = (View) finder.findRequiredView(source, R.id.iv_image, "field 'img'");
        target.img = (ImageView) finder.castView(view, R.id.iv_image, "field 'img'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.tv_name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.tv_type_name, "field 'typeName'");
        target.typeName = (TextView) finder.castView(view, R.id.tv_type_name, "field 'typeName'");
        view = (View) finder.findRequiredView(source, R.id.tv_stock_price, "field 'stockPrice'");
        target.stockPrice = (TextView) finder.castView(view, R.id.tv_stock_price, "field 'stockPrice'");
        // The badge is a second ImageView, separate from the product image above, and it is bound
        // from its own id.
        view = (View) finder.findRequiredView(source, R.id.iv_product_type, "field 'productType'");
        target.productType = (ImageView) finder.castView(view, R.id.iv_product_type, "field 'productType'");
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
