/*
 * Binds the sixteen views of a quote-equipment list cell to the matching ViewHold fields, and can
 * clear them again. inject looks up each view by its resource id inside source, casts it to the
 * field's type and stores it on target. reset sets each of those same fields back to null. Because
 * both methods cover the same sixteen fields, a new view field in ViewHold needs a line in each.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class QuoteEquipmentPushListAdapter$ViewHold$$ViewInjector<T extends QuoteEquipmentPushListAdapter.ViewHold> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup fails with an error naming the quoted field when the id is not found in
   * source, so every id listed here has to exist in the cell layout. castView then checks the
   * found view against the field's declared type, for example TextView for mTvEqName.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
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
    // The three layout blocks (this edit block, the show block and the occupied block) are stored
    // as plain View without a cast, since the adapter only switches their visibility.
    view = finder.findRequiredView(source, R.id.lo_edit_equipment, "field 'mLoEqEdit'");
    target.mLoEqEdit = view;
    view = finder.findRequiredView(source, R.id.et_eq_price, "field 'mEtEqPrice'");
    target.mEtEqPrice = finder.castView(view, R.id.et_eq_price, "field 'mEtEqPrice'");
    view = finder.findRequiredView(source, R.id.et_eq_annotate, "field 'mEtEqAnnotate'");
    target.mEtEqAnnotate = finder.castView(view, R.id.et_eq_annotate, "field 'mEtEqAnnotate'");
    view = finder.findRequiredView(source, R.id.sp_eq_supplytime, "field 'mSpEqSupplytime'");
    target.mSpEqSupplytime = finder.castView(view, R.id.sp_eq_supplytime, "field 'mSpEqSupplytime'");
    view = finder.findRequiredView(source, R.id.lo_show_equipment, "field 'mLoEqShow'");
    target.mLoEqShow = view;
    view = finder.findRequiredView(source, R.id.tv_eq_price, "field 'mTvEqPrice'");
    target.mTvEqPrice = finder.castView(view, R.id.tv_eq_price, "field 'mTvEqPrice'");
    view = finder.findRequiredView(source, R.id.tv_eq_annotate, "field 'mTvEqAnnotate'");
    target.mTvEqAnnotate = finder.castView(view, R.id.tv_eq_annotate, "field 'mTvEqAnnotate'");
    view = finder.findRequiredView(source, R.id.tv_eq_supplytime, "field 'mTvEqSupplytime'");
    target.mTvEqSupplytime = finder.castView(view, R.id.tv_eq_supplytime, "field 'mTvEqSupplytime'");
    view = finder.findRequiredView(source, R.id.lo_show_occupied, "field 'mLoOccupied'");
    target.mLoOccupied = view;
  }

  /**
   * After this call the holder's view fields stay null until inject runs again, so nothing should
   * read them in between.
   */
  @Override public void reset(T target) {
    target.mTvEqName = null;
    target.mTvEqState = null;
    target.mTvEqBrand = null;
    target.mTvEqModel = null;
    target.mTvEqNumber = null;
    target.mTvEqCeilPrice = null;
    target.mTvEqParam = null;
    target.mLoEqEdit = null;
    target.mEtEqPrice = null;
    target.mEtEqAnnotate = null;
    target.mSpEqSupplytime = null;
    target.mLoEqShow = null;
    target.mTvEqPrice = null;
    target.mTvEqAnnotate = null;
    target.mTvEqSupplytime = null;
    target.mLoOccupied = null;
  }
}
