/*
 * Binds the ten widgets of the reset-password layout into ResetPwdFragment's package-visible
 * fields, and clears them again. inject looks up each id in the given source with
 * findRequiredView, which fails if that view is absent, then casts it to the field's type. reset
 * nulls every field so the fragment no longer holds the views once they are released.
 * ButterKnife.inject(this, view) in the fragment is what leads to inject being called for this
 * class.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class ResetPwdFragment$$ViewInjector<T extends ResetPwdFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The two step layouts are stored as plain View fields, so these lookups skip castView; every
    // other lookup casts to EditText, Button or ImageView.
    view = finder.findRequiredView(source, R.id.layout_step_one, "field 'mLoStepOne'");
    target.mLoStepOne = view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_confirmed_code, "field 'mEtconfirmedCode'");
    target.mEtconfirmedCode = (EditText) finder.castView(view, R.id.et_confirmed_code, "field 'mEtconfirmedCode'");
    view = finder.findRequiredView(source, R.id.btn_send_confirm_code, "field 'mBtnSendConfirmCode'");
    target.mBtnSendConfirmCode = (Button) finder.castView(view, R.id.btn_send_confirm_code, "field 'mBtnSendConfirmCode'");
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'mBtnNextStep'");
    target.mBtnNextStep = (Button) finder.castView(view, R.id.btn_next_step, "field 'mBtnNextStep'");
    view = finder.findRequiredView(source, R.id.layout_step_two, "field 'mLoStepTwo'");
    target.mLoStepTwo = view;
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtpwd'");
    target.mEtpwd = (EditText) finder.castView(view, R.id.et_pwd, "field 'mEtpwd'");
    view = finder.findRequiredView(source, R.id.et_confirmedpwd_pwd, "field 'mEtConfirmedpwd'");
    target.mEtConfirmedpwd = (EditText) finder.castView(view, R.id.et_confirmedpwd_pwd, "field 'mEtConfirmedpwd'");
    view = finder.findRequiredView(source, R.id.btn_reset_pwd, "field 'mBtnResetPwd'");
    target.mBtnResetPwd = (Button) finder.castView(view, R.id.btn_reset_pwd, "field 'mBtnResetPwd'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'mImgBack'");
  }

  /**
   * Clears the same ten fields inject set, so no field keeps a view after the fragment drops its
   * layout.
   */
  @Override public void reset(T target) {
    target.mLoStepOne = null;
    target.mEtPhone = null;
    target.mEtconfirmedCode = null;
    target.mBtnSendConfirmCode = null;
    target.mBtnNextStep = null;
    target.mLoStepTwo = null;
    target.mEtpwd = null;
    target.mEtConfirmedpwd = null;
    target.mBtnResetPwd = null;
    target.mImgBack = null;
  }
}
