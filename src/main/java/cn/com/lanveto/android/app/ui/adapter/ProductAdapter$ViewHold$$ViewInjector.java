/*
 * Binds the six views of a ProductAdapter row holder and clears them again: image, name, type
 * name, price text, product-type icon and state badge. inject finds each by its R.id in source and
 * casts it to the field's type; reset nulls all six.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class ProductAdapter$ViewHold$$ViewInjector<T extends ProductAdapter.ViewHold> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is missing, using the quoted field name in its message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.iv_image_state, "field 'iv_image_state'");
    target.iv_image_state = finder.castView(view, R.id.iv_image_state, "field 'iv_image_state'");
  }

  /**
   * Leaves the holder with no view references.
   */
  @Override public void reset(T target) {
    target.img = null;
    target.name = null;
    target.typeName = null;
    target.stockPrice = null;
    target.productType = null;
    target.iv_image_state = null;
  }
}
