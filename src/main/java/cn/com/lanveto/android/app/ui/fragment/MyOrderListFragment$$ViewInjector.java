/*
 * Binds the order list fragment's bottom summary bar (select-all box, the two sum labels, the
 * merge-payment button and the bar itself) into the target's fields, and clears them on reset. In
 * both inject and reset the base list injector runs first, so the fields it handles are set or
 * cleared along with these.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class MyOrderListFragment$$ViewInjector<T extends cn.com.lanveto.android.app.ui.fragment.MyOrderListFragment> extends cn.com.lanveto.android.app.ui.fragment.BaseListFragment$$ViewInjector<T> {
  /**
   * Each lookup is a required view: ButterKnife fails here if the layout lacks the id, rather than
   * leaving a null field. Each lookup except the plain View bar is cast to the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lo_bottom_level, "field 'mLoBottom'");
    target.mLoBottom = view;
    view = finder.findRequiredView(source, R.id.cb_select_all, "field 'mCbSelectAll'");
    target.mCbSelectAll = finder.castView(view, R.id.cb_select_all, "field 'mCbSelectAll'");
    view = finder.findRequiredView(source, R.id.tv_sum_Large, "field 'mTvSumLarge'");
    target.mTvSumLarge = finder.castView(view, R.id.tv_sum_Large, "field 'mTvSumLarge'");
    view = finder.findRequiredView(source, R.id.tv_sum_small, "field 'mTvSumSmall'");
    target.mTvSumSmall = finder.castView(view, R.id.tv_sum_small, "field 'mTvSumSmall'");
    view = finder.findRequiredView(source, R.id.btn_merge_payments, "field 'mBtnMerge_payments'");
    target.mBtnMerge_payments = finder.castView(view, R.id.btn_merge_payments, "field 'mBtnMerge_payments'");
  }

  /**
   * Nulls these view fields after the base fields are cleared, so the fragment holds no views once
   * its layout is gone.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mLoBottom = null;
    target.mCbSelectAll = null;
    target.mTvSumLarge = null;
    target.mTvSumSmall = null;
    target.mBtnMerge_payments = null;
  }
}
