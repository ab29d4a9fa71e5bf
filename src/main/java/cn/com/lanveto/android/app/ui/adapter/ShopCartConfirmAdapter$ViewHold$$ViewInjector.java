/*
 * Binds the six view fields of ShopCartConfirmAdapter.ViewHold to the views of one row, and
 * releases them again. inject looks up each id in source with findRequiredView, which fails with
 * the quoted field description when the id is absent. It then casts the view to the field's type.
 * reset sets the same six fields back to null.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class ShopCartConfirmAdapter$ViewHold$$ViewInjector<T extends ShopCartConfirmAdapter.ViewHold> implements ButterKnife.Injector<T> {
  /**
   * Reached through ButterKnife.inject in the ViewHold constructor, so every field is filled
   * before getView touches the holder.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each id here must match the @InjectView id on the same field in ViewHold, including the
    // spelling tv_producnt_num used for the count.
    view = finder.findRequiredView(source, R.id.img_product_img, "field 'mImgProductImg'");
    target.mImgProductImg = finder.castView(view, R.id.img_product_img, "field 'mImgProductImg'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_product_name, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_product_typename, "field 'mTvProductTypename'");
    target.mTvProductTypename = finder.castView(view, R.id.tv_product_typename, "field 'mTvProductTypename'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'mTvProductPrice'");
    target.mTvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'mTvProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_producnt_num, "field 'mTvProductNum'");
    target.mTvProductNum = finder.castView(view, R.id.tv_producnt_num, "field 'mTvProductNum'");
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'mTvCost'");
    target.mTvCost = finder.castView(view, R.id.tv_cost, "field 'mTvCost'");
  }

  /**
   * Clears exactly the fields inject assigned, so the holder no longer refers to the row's views.
   */
  @Override public void reset(T target) {
    target.mImgProductImg = null;
    target.mTvProductName = null;
    target.mTvProductTypename = null;
    target.mTvProductPrice = null;
    target.mTvProductNum = null;
    target.mTvCost = null;
  }
}
