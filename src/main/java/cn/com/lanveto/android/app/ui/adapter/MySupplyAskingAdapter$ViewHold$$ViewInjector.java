/*
 * Binds the nine views of one supply-asking row to the holder's fields, and clears them again.
 * inject looks up each view by its resource id within source, then casts it to the type of its
 * field. reset sets every field back to null. The quoted field name passed with each lookup lets a
 * failed lookup report which binding went wrong. inject must run before the holder's fields are
 * read, and after reset they stay null until the next inject.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class MySupplyAskingAdapter$ViewHold$$ViewInjector<T extends cn.com.lanveto.android.app.ui.adapter.MySupplyAskingAdapter.ViewHold> implements butterknife.ButterKnife.Injector<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent from source. A layout
   * that lacks any of these ids therefore stops the bind at that lookup, and the fields assigned
   * before it keep their views.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sp_flquo, "field 'mTvSpFlquo'");
    target.mTvSpFlquo = finder.castView(view, R.id.tv_sp_flquo, "field 'mTvSpFlquo'");
    view = finder.findRequiredView(source, R.id.tv_sp_equipmentName, "field 'mTvSpEqame'");
    target.mTvSpEqame = finder.castView(view, R.id.tv_sp_equipmentName, "field 'mTvSpEqame'");
    view = finder.findRequiredView(source, R.id.tv_sp_endtime, "field 'mTvSpEndtime'");
    target.mTvSpEndtime = finder.castView(view, R.id.tv_sp_endtime, "field 'mTvSpEndtime'");
    view = finder.findRequiredView(source, R.id.btn_long_text, "field 'mBtnLongText'");
    target.mBtnLongText = finder.castView(view, R.id.btn_long_text, "field 'mBtnLongText'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    view = finder.findRequiredView(source, R.id.iv_supply_asking, "field 'iv_supply_asking'");
    target.iv_supply_asking = finder.castView(view, R.id.iv_supply_asking, "field 'iv_supply_asking'");
    view = finder.findRequiredView(source, R.id.tv_sp_endtime_day, "field 'tv_sp_endtime_day'");
    target.tv_sp_endtime_day = finder.castView(view, R.id.tv_sp_endtime_day, "field 'tv_sp_endtime_day'");
    view = finder.findRequiredView(source, R.id.tv_sp_endtime_hour, "field 'tv_sp_endtime_hour'");
    target.tv_sp_endtime_hour = finder.castView(view, R.id.tv_sp_endtime_hour, "field 'tv_sp_endtime_hour'");
    view = finder.findRequiredView(source, R.id.tv_sp_endtime_minu, "field 'tv_sp_endtime_minu'");
    target.tv_sp_endtime_minu = finder.castView(view, R.id.tv_sp_endtime_minu, "field 'tv_sp_endtime_minu'");
  }

  /**
   * Nulls the same nine fields that inject fills, so the holder drops its references to the row's
   * views.
   */
  @Override public void reset(T target) {
    target.mTvSpFlquo = null;
    target.mTvSpEqame = null;
    target.mTvSpEndtime = null;
    target.mBtnLongText = null;
    target.mBtnDelete = null;
    target.iv_supply_asking = null;
    target.tv_sp_endtime_day = null;
    target.tv_sp_endtime_hour = null;
    target.tv_sp_endtime_minu = null;
  }
}
