/*
 * Binds the seven text views of one equipment row to the holder's fields, and clears them. inject
 * finds each view by id in source and casts it to its field's type, in field order. reset sets
 * each of the seven fields to null. The quoted field name goes with each lookup so that a missing
 * or mistyped view can be reported by name.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class MySupplyAskingEquipmentAdapter$ViewHold$$ViewInjector<T extends cn.com.lanveto.android.app.ui.adapter.MySupplyAskingEquipmentAdapter.ViewHold> implements butterknife.ButterKnife.Injector<T> {
  /**
   * A missing id ends the bind with an error at that lookup, and the fields bound before it stay
   * set.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_eq_name, "field 'mTvEqName'");
    target.mTvEqName = finder.castView(view, R.id.tv_eq_name, "field 'mTvEqName'");
    view = finder.findRequiredView(source, R.id.tv_eq_state, "field 'mTvEqState'");
    target.mTvEqState = finder.castView(view, R.id.tv_eq_state, "field 'mTvEqState'");
    view = finder.findRequiredView(source, R.id.tv_eq_brand, "field 'mTvEqBrand'");
    target.mTvEqBrand = finder.castView(view, R.id.tv_eq_brand, "field 'mTvEqBrand'");
    view = finder.findRequiredView(source, R.id.tv_eq_model, "field 'mTvEqModel'");
    target.mTvEqModel = finder.castView(view, R.id.tv_eq_model, "field 'mTvEqModel'");
    view = finder.findRequiredView(source, R.id.tv_eq_number, "field 'mTvEqNumber'");
    target.mTvEqNumber = finder.castView(view, R.id.tv_eq_number, "field 'mTvEqNumber'");
    view = finder.findRequiredView(source, R.id.tv_eq_ceilprice, "field 'mTvEqCeilPrice'");
    target.mTvEqCeilPrice = finder.castView(view, R.id.tv_eq_ceilprice, "field 'mTvEqCeilPrice'");
    view = finder.findRequiredView(source, R.id.tv_eq_param, "field 'mTvEqParam'");
    target.mTvEqParam = finder.castView(view, R.id.tv_eq_param, "field 'mTvEqParam'");
  }

  /**
   * Undoes inject by nulling each field it set, so the holder no longer refers to the row's views.
   */
  @Override public void reset(T target) {
    target.mTvEqName = null;
    target.mTvEqState = null;
    target.mTvEqBrand = null;
    target.mTvEqModel = null;
    target.mTvEqNumber = null;
    target.mTvEqCeilPrice = null;
    target.mTvEqParam = null;
  }
}
