/*
 * Fills the edit-address fragment's six text fields, save button and back image from the inflated
 * view, and nulls all eight fields on reset. Unlike the list injector, it implements
 * ButterKnife.Injector directly, so no base class bindings run first.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class UpdateMyAddressFragment$$ViewInjector<T extends UpdateMyAddressFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the source and uses the quoted
        // description to name the field; castView then casts the found view to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.et_address_personname, "field 'et_address_personname'");
        target.et_address_personname = finder.castView(view, R.id.et_address_personname, "field 'et_address_personname'");
        view = finder.findRequiredView(source, R.id.et_company_name, "field 'et_company_name'");
        target.et_company_name = finder.castView(view, R.id.et_company_name, "field 'et_company_name'");
        view = finder.findRequiredView(source, R.id.et_address_phone, "field 'et_address_phone'");
        target.et_address_phone = finder.castView(view, R.id.et_address_phone, "field 'et_address_phone'");
        view = finder.findRequiredView(source, R.id.et_address_tel, "field 'et_address_tel'");
        target.et_address_tel = finder.castView(view, R.id.et_address_tel, "field 'et_address_tel'");
        view = finder.findRequiredView(source, R.id.et_address_code, "field 'et_address_code'");
        target.et_address_code = finder.castView(view, R.id.et_address_code, "field 'et_address_code'");
        view = finder.findRequiredView(source, R.id.et_address_detailaddress, "field 'et_address_detailaddress'");
        target.et_address_detailaddress = finder.castView(view, R.id.et_address_detailaddress, "field 'et_address_detailaddress'");
        // The ids btn_pr_push and img_back bind to fields named mBtnPrPush and mImgBack, so the
        // layout id and the field name differ here.
        view = finder.findRequiredView(source, R.id.btn_pr_push, "field 'mBtnPrPush'");
        target.mBtnPrPush = finder.castView(view, R.id.btn_pr_push, "field 'mBtnPrPush'");
        view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
        target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    }

    /**
     * Each field bound in inject is nulled here, so a field added to inject needs a matching line.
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
