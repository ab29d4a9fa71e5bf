/*
 * Binds five views from the order-inquiry list layout onto the fragment's fields by resource id,
 * after the base list fragment has bound its own views. inject looks up each view as required and
 * casts it to the field's type. reset clears the same five fields once the base class has cleared
 * its own.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class MyOrderInquiryListFragment$$ViewInjector<T extends MyOrderInquiryListFragment> extends BaseListFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its own views first, so fields it declares are set before these
    // subclass-specific ones.
    super.inject(finder, target, source);
    View view;
    // mLoBottom is the only binding with no cast, because the field is declared as a plain View.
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

  @Override public void reset(T target) {
    // Each field that inject assigns is nulled here, so the fragment no longer holds these views
    // after reset.
    super.reset(target);
    target.mLoBottom = null;
    target.mCbSelectAll = null;
    target.mTvSumLarge = null;
    target.mTvSumSmall = null;
    target.mBtnMerge_payments = null;
  }
}
