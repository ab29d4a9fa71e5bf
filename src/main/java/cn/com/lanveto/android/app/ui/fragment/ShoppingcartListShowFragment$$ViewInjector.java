/*
 * Binds the shopping cart fragment's ten view fields to the views in an inflated layout, and
 * clears them again. inject looks up each view by resource id in the given source and stores it on
 * the target; reset sets the same ten fields back to null.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class ShoppingcartListShowFragment$$ViewInjector<T extends cn.com.lanveto.android.app.ui.fragment.ShoppingcartListShowFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses ButterKnife's findRequiredView, which throws if the id is absent from the
   * source, so the layout must contain all ten ids. castView converts the found view to the
   * field's declared type, and the quoted field name is used in the error message if that cast
   * fails.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_shoppingcart, "field 'mLvShoppingcart'");
    target.mLvShoppingcart = finder.castView(view, R.id.lv_shoppingcart, "field 'mLvShoppingcart'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.error_layout, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.img_check, "field 'mImgCheck'");
    target.mImgCheck = finder.castView(view, R.id.img_check, "field 'mImgCheck'");
    // mLoBottom and mLoSeletAll are declared as plain View, so the found view is assigned directly
    // without castView.
    view = finder.findRequiredView(source, R.id.lo_bottom_level, "field 'mLoBottom'");
    target.mLoBottom = view;
    view = finder.findRequiredView(source, R.id.lo_slelec_all, "field 'mLoSeletAll'");
    target.mLoSeletAll = view;
    view = finder.findRequiredView(source, R.id.tv_sum_Large, "field 'mTvSumLarge'");
    target.mTvSumLarge = finder.castView(view, R.id.tv_sum_Large, "field 'mTvSumLarge'");
    view = finder.findRequiredView(source, R.id.tv_sum_small, "field 'mTvSumSmall'");
    target.mTvSumSmall = finder.castView(view, R.id.tv_sum_small, "field 'mTvSumSmall'");
    view = finder.findRequiredView(source, R.id.btn_close_account, "field 'mBtnCloseAccount'");
    target.mBtnCloseAccount = finder.castView(view, R.id.btn_close_account, "field 'mBtnCloseAccount'");
    view = finder.findRequiredView(source, R.id.tv_noshoppingCart, "field 'mTvNoShoppingcart'");
    target.mTvNoShoppingcart = finder.castView(view, R.id.tv_noshoppingCart, "field 'mTvNoShoppingcart'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
  }

  /**
   * Nulls every bound field so the target holds no references to the old view hierarchy; after
   * this, any access to these fields needs a new inject.
   */
  @Override public void reset(T target) {
    target.mLvShoppingcart = null;
    target.mEmptyView = null;
    target.mImgCheck = null;
    target.mLoBottom = null;
    target.mLoSeletAll = null;
    target.mTvSumLarge = null;
    target.mTvSumSmall = null;
    target.mBtnCloseAccount = null;
    target.mTvNoShoppingcart = null;
    target.mImgBack = null;
  }
}
