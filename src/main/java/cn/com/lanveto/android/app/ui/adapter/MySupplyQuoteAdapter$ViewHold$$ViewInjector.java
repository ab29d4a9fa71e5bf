/*
 * Binds the five text views of a quote row to the holder's fields, and clears them. inject finds
 * each view by id in source and casts it to its field's type. reset nulls the same five fields.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class MySupplyQuoteAdapter$ViewHold$$ViewInjector<T extends cn.com.lanveto.android.app.ui.adapter.MySupplyQuoteAdapter.ViewHold> implements butterknife.ButterKnife.Injector<T> {
  /**
   * Lookups run in field order. A view missing from source stops the bind there with an error that
   * names the field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_linkman, "field 'mTvLinkman'");
    target.mTvLinkman = finder.castView(view, R.id.tv_linkman, "field 'mTvLinkman'");
    view = finder.findRequiredView(source, R.id.tv_telephone, "field 'mTvTelephone'");
    target.mTvTelephone = finder.castView(view, R.id.tv_telephone, "field 'mTvTelephone'");
    view = finder.findRequiredView(source, R.id.tv_createtime, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_createtime, "field 'mTvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'mTvEndtime'");
    target.mTvEndtime = finder.castView(view, R.id.tv_endtime, "field 'mTvEndtime'");
  }

  /**
   * After this the holder's fields stay null until inject runs again.
   */
  @Override public void reset(T target) {
    target.mTvName = null;
    target.mTvLinkman = null;
    target.mTvTelephone = null;
    target.mTvCreateTime = null;
    target.mTvEndtime = null;
  }
}
