/*
 * Binds the fifteen fields of MyQuoteEquipmentAdapter.ViewHold to views found by resource id under
 * a row view, and clears them again. Ten fields are cast to TextView and one to Button, while the
 * four layout containers (mLoWhole, mLoEqEdit, mLoEqShow, mLoOccupied) keep the plain View.
 * ViewHold's constructor triggers inject through ButterKnife.inject, and the adapter relies on
 * every field being set before it reads them.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class MyQuoteEquipmentAdapter$ViewHold$$ViewInjector<T extends MyQuoteEquipmentAdapter.ViewHold>
  implements ButterKnife.Injector<T>
{

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the row layout must contain all fifteen ids or injection fails
    // at the first missing one; the quoted field name only appears in that error.
    view = finder.findRequiredView(source, R.id.lo_whole, "field 'mLoWhole'");
    // The field's type is View, so the found view is stored as is with no cast.
    target.mLoWhole=view;
    view = finder.findRequiredView(source, R.id.tv_eq_name, "field 'mTvEqName'");
    // castView checks the found view against the TextView field type and names the field and id in
    // its error if they do not match.
    target.mTvEqName = finder.<TextView>castView(view, R.id.tv_eq_name, "field 'mTvEqName'");
    view = finder.findRequiredView(source, R.id.tv_eq_state, "field 'mTvEqState'");
    target.mTvEqState = finder.<TextView>castView(view, R.id.tv_eq_state, "field 'mTvEqState'");
    view = finder.findRequiredView(source, R.id.tv_eq_brand, "field 'mTvEqBrand'");
    target.mTvEqBrand = finder.<TextView>castView(view, R.id.tv_eq_brand, "field 'mTvEqBrand'");
    view = finder.findRequiredView(source, R.id.tv_eq_model, "field 'mTvEqModel'");
    target.mTvEqModel = finder.<TextView>castView(view, R.id.tv_eq_model, "field 'mTvEqModel'");
    view = finder.findRequiredView(source, R.id.tv_eq_number, "field 'mTvEqNumber'");
    target.mTvEqNumber = finder.<TextView>castView(view, R.id.tv_eq_number, "field 'mTvEqNumber'");
    view = finder.findRequiredView(source, R.id.tv_eq_ceilprice, "field 'mTvEqCeilPrice'");
    target.mTvEqCeilPrice = finder.<TextView>castView(view, R.id.tv_eq_ceilprice, "field 'mTvEqCeilPrice'");
    view = finder.findRequiredView(source, R.id.tv_eq_param, "field 'mTvEqParam'");
    target.mTvEqParam = finder.<TextView>castView(view, R.id.tv_eq_param, "field 'mTvEqParam'");
    view = finder.findRequiredView(source, R.id.lo_edit_equipment, "field 'mLoEqEdit'");
    target.mLoEqEdit = view;
    view = finder.findRequiredView(source, R.id.lo_show_equipment, "field 'mLoEqShow'");
    target.mLoEqShow = view;
    view = finder.findRequiredView(source, R.id.tv_eq_price, "field 'mTvEqPrice'");
    target.mTvEqPrice = finder.<TextView>castView(view, R.id.tv_eq_price, "field 'mTvEqPrice'");
    view = finder.findRequiredView(source, R.id.tv_eq_annotate, "field 'mTvEqAnnotate'");
    target.mTvEqAnnotate = finder.<TextView>castView(view, R.id.tv_eq_annotate, "field 'mTvEqAnnotate'");
    view = finder.findRequiredView(source, R.id.tv_eq_supplytime, "field 'mTvEqSupplytime'");
    target.mTvEqSupplytime = finder.<TextView>castView(view, R.id.tv_eq_supplytime, "field 'mTvEqSupplytime'");
    view = finder.findRequiredView(source, R.id.btn_remove, "field 'mBtnRemove'");
    // Cast to Button; the adapter gives this button a fresh click listener on each bind.
    target.mBtnRemove = finder.<Button>castView(view, R.id.btn_remove, "field 'mBtnRemove'");
    view = finder.findRequiredView(source, R.id.lo_show_occupied, "field 'mLoOccupied'");
    target.mLoOccupied = view;
  }

  /**
   * Nulls all fifteen fields in the order they were bound, so the holder no longer refers to the
   * row's views.
   */
  @Override
  public void reset(T target) {
    target.mLoWhole = null;
    target.mTvEqName = null;
    target.mTvEqState = null;
    target.mTvEqBrand = null;
    target.mTvEqModel = null;
    target.mTvEqNumber = null;
    target.mTvEqCeilPrice = null;
    target.mTvEqParam = null;
    target.mLoEqEdit = null;
    target.mLoEqShow = null;
    target.mTvEqPrice = null;
    target.mTvEqAnnotate = null;
    target.mTvEqSupplytime = null;
    target.mBtnRemove = null;
    target.mLoOccupied = null;
  }
}
