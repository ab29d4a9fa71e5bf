/*
 * Binds the registration fragment's nine layout views to its fields, and releases them later.
 * inject looks up each id in the source through the finder and casts the view into the matching
 * field. reset clears the same fields so the fragment no longer holds the torn-down view
 * hierarchy. Each hint string only names the field in the error raised when a required view is
 * absent or has the wrong type.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class CompanyRegisterFragment$$ViewInjector<T extends CompanyRegisterFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup: each id is found, then cast into its field before the
        // next id is looked up.
        View view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.et_confirmed_code, "field 'mEtconfirmedCode'");
        target.mEtconfirmedCode = finder.castView(view, R.id.et_confirmed_code, "field 'mEtconfirmedCode'");
        view = finder.findRequiredView(source, R.id.btn_send_confirm_code, "field 'mBtnSendConfirmCode'");
        target.mBtnSendConfirmCode = finder.castView(view, R.id.btn_send_confirm_code, "field 'mBtnSendConfirmCode'");

        view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtpwd'");
        target.mEtpwd = finder.castView(view, R.id.et_pwd, "field 'mEtpwd'");

        view = finder.findRequiredView(source, R.id.et_confirmedpwd_pwd, "field 'mEtConfirmedpwd'");
        target.mEtConfirmedpwd = finder.castView(view, R.id.et_confirmedpwd_pwd, "field 'mEtConfirmedpwd'");

        view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister'");
        target.mBtnRegister = finder.castView(view, R.id.btn_register, "field 'mBtnRegister'");


        view = finder.findRequiredView(source, R.id.sp_province, "field 'mSpProvince'");
        target.mSpProvince = finder.castView(view, R.id.sp_province, "field 'mSpProvince'");
        view = finder.findRequiredView(source, R.id.sp_city, "field 'mSpCity'");
        target.mSpCity = finder.castView(view, R.id.sp_city, "field 'mSpCity'");
    }

    @Override
    public void reset(T target) {
        target.mEtName = null;
        target.mEtPhone = null;
        target.mEtconfirmedCode = null;
        target.mBtnSendConfirmCode = null;
        target.mEtpwd = null;
        target.mEtConfirmedpwd = null;
        target.mBtnRegister = null;

        target.mSpProvince = null;
        target.mSpCity = null;
    }
}
