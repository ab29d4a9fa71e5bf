/*
 * Binds the name TextView and the nested order ListView of a MyOrderInquiryListAdapter row holder
 * by resource id, and nulls both in reset.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class MyOrderInquiryListAdapter$ViewHold$$ViewInjector<T extends MyOrderInquiryListAdapter.ViewHold> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    // Both lookups are required, so a row layout without lv_order_inquiry stops injection with the
    // quoted field description.
    view = finder.findRequiredView(source, R.id.lv_order_inquiry, "field 'mLvOrderInquiry'");
    target.mLvOrderInquiry = (ListView) finder.castView(view, R.id.lv_order_inquiry, "field 'mLvOrderInquiry'");
  }

  @Override public void reset(T target) {
    target.mTvName = null;
    target.mLvOrderInquiry = null;
  }
}
