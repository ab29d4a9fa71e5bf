/*
 * Binds the eight view fields of an AddMyAddressFragment to views in its inflated layout, and
 * clears them again. inject finds each view by resource id through the ButterKnife finder and
 * casts it to the field's declared type. reset nulls the same fields so the fragment no longer
 * holds references to those views.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class AddMyAddressFragment$$ViewInjector<T extends AddMyAddressFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, and each is given a description naming its field, so a layout
   * without one of these ids fails on the lookup with that field's name rather than leaving a null
   * field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_address_personname, "field 'et_address_personname'");
    target.et_address_personname = finder.castView(view, R.id.et_address_personname, "field 'et_address_personname'");
    view = (View) finder.findRequiredView(source, R.id.et_company_name, "field 'et_company_name'");
    target.et_company_name = finder.castView(view, R.id.et_company_name, "field 'et_company_name'");
    view = (View) finder.findRequiredView(source, R.id.et_address_phone, "field 'et_address_phone'");
    target.et_address_phone = finder.castView(view, R.id.et_address_phone, "field 'et_address_phone'");
    view = (View) finder.findRequiredView(source, R.id.et_address_tel, "field 'et_address_tel'");
    target.et_address_tel = finder.castView(view, R.id.et_address_tel, "field 'et_address_tel'");
    view = (View) finder.findRequiredView(source, R.id.et_address_code, "field 'et_address_code'");
    target.et_address_code = finder.castView(view, R.id.et_address_code, "field 'et_address_code'");
    view = (View) finder.findRequiredView(source, R.id.et_address_detailaddress, "field 'et_address_detailaddress'");
    target.et_address_detailaddress = finder.castView(view, R.id.et_address_detailaddress, "field 'et_address_detailaddress'");
    view = (View) finder.findRequiredView(source, R.id.btn_pr_push, "field 'mBtnPrPush'");
    target.mBtnPrPush = finder.castView(view, R.id.btn_pr_push, "field 'mBtnPrPush'");
    view = (View) finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
  }

  /**
   * This must clear exactly the fields that inject sets, so a newly injected field needs a line in
   * both methods.
   */
  @Override public void reset(T target) {
    target.et_address_personname = null;
    target.et_company_name = null;
    target.et_address_phone = null;
    target.et_address_tel = null;
    target.et_address_code = null;
    target.et_address_detailaddress = null;
    target.mBtnPrPush = null;
    target.mImgBack = null;
  }
}
