/*
 * Binds the twelve views of an OrderInquiryAdapter row holder and clears them again. These are
 * five labels, five buttons, a check-area container and a checkbox. inject finds each view in
 * source by its R.id and stores it in the matching holder field; reset nulls every field.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class OrderInquiryAdapter$ViewHold$$ViewInjector<T extends OrderInquiryAdapter.ViewHold> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is missing from source, using the quoted field name in its
   * message; castView converts the found view to the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tv_order_number'");
    target.tv_order_number = finder.castView(view, R.id.tv_order_number, "field 'tv_order_number'");
    view = finder.findRequiredView(source, R.id.tv_order_brand_model, "field 'tv_order_brand_model'");
    target.tv_order_brand_model = finder.castView(view, R.id.tv_order_brand_model, "field 'tv_order_brand_model'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_order_content, "field 'tv_order_content'");
    target.tv_order_content = finder.castView(view, R.id.tv_order_content, "field 'tv_order_content'");
    view = finder.findRequiredView(source, R.id.btn_order_payment, "field 'btn_order_payment'");
    target.btn_order_payment = finder.castView(view, R.id.btn_order_payment, "field 'btn_order_payment'");
    view = finder.findRequiredView(source, R.id.btn_order_sign, "field 'btn_order_sign'");
    target.btn_order_sign = finder.castView(view, R.id.btn_order_sign, "field 'btn_order_sign'");
    view = finder.findRequiredView(source, R.id.btn_order_logistics, "field 'btn_order_logistics'");
    target.btn_order_logistics = finder.castView(view, R.id.btn_order_logistics, "field 'btn_order_logistics'");
    view = finder.findRequiredView(source, R.id.btn_order_evaluate, "field 'btn_order_evaluate'");
    target.btn_order_evaluate = finder.castView(view, R.id.btn_order_evaluate, "field 'btn_order_evaluate'");
    view = finder.findRequiredView(source, R.id.btn_remove, "field 'mBtnRemove'");
    target.mBtnRemove = finder.castView(view, R.id.btn_remove, "field 'mBtnRemove'");
    // mLoCheck is declared as a plain View, so the found view is stored directly with no cast.
    view = finder.findRequiredView(source, R.id.lo_check, "field 'mLoCheck'");
    target.mLoCheck = view;
    view = finder.findRequiredView(source, R.id.cb_check, "field 'mCbCheck'");
    target.mCbCheck = finder.castView(view, R.id.cb_check, "field 'mCbCheck'");
  }

  /**
   * Clears each of the twelve references set by inject so the holder no longer keeps the row's
   * views.
   */
  @Override public void reset(T target) {
    target.tv_order_number = null;
    target.tv_order_brand_model = null;
    target.tv_price = null;
    target.tv_number = null;
    target.tv_order_content = null;
    target.btn_order_payment = null;
    target.btn_order_sign = null;
    target.btn_order_logistics = null;
    target.btn_order_evaluate = null;
    target.mBtnRemove = null;
    target.mLoCheck = null;
    target.mCbCheck = null;
  }
}
