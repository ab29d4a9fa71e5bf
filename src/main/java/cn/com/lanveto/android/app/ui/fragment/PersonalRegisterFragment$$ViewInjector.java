/*
 * Binds the register fragment's twelve widget fields to views looked up by resource id, and clears
 * them again. inject asks the ButterKnife Finder for each id under a field description, casts the
 * view to the field's widget type and writes it straight into the target. reset nulls the same
 * twelve fields.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

/**
 * T is bounded to the fragment type, so the injector can assign its package-private fields
 * directly from the same package.
 */
public class PersonalRegisterFragment$$ViewInjector<T extends cn.com.lanveto.android.app.ui.fragment.PersonalRegisterFragment>
        implements butterknife.ButterKnife.Injector<T> {

    /**
     * source is the root view that the fragment passes to ButterKnife.inject in onViewCreated.
     * findRequiredView reports the field description when an id is absent, so the layout must
     * contain every id used here.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = (EditText) finder.castView(view, R.id.et_name, "field 'mEtName'");
        view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        view = (View) finder.findRequiredView(source, R.id.et_confirmed_code, "field 'mEtconfirmedCode'");
        target.mEtconfirmedCode = (EditText) finder.castView(view, R.id.et_confirmed_code, "field 'mEtconfirmedCode'");
        view = (View) finder.findRequiredView(source, R.id.btn_send_confirm_code, "field 'mBtnSendConfirmCode'");
        target.mBtnSendConfirmCode = (Button) finder.castView(view, R.id.btn_send_confirm_code, "field 'mBtnSendConfirmCode'");
        view = (View) finder.findRequiredView(source, R.id.et_pwd, "field 'mEtpwd'");
        target.mEtpwd = (EditText) finder.castView(view, R.id.et_pwd, "field 'mEtpwd'");
        view = (View) finder.findRequiredView(source, R.id.et_confirmedpwd_pwd, "field 'mEtConfirmedpwd'");
        target.mEtConfirmedpwd = (EditText) finder.castView(view, R.id.et_confirmedpwd_pwd, "field 'mEtConfirmedpwd'");
        // The region row is held as a plain View, so no castView step is needed.
        view = (View) finder.findRequiredView(source, R.id.lo_region_choose, "field 'mLoRegionChoose'");
        target.mLoRegionChoose = view;
        view = (View) finder.findRequiredView(source, R.id.tv_region_name, "field 'mTvRegionName'");
        target.mTvRegionName = (TextView) finder.castView(view, R.id.tv_region_name, "field 'mTvRegionName'");
        view = (View) finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister'");
        target.mBtnRegister = (Button) finder.castView(view, R.id.btn_register, "field 'mBtnRegister'");
        view = (View) finder.findRequiredView(source, R.id.btn_region_choose, "field 'mBtnRegionChoose'");
        target.mBtnRegionChoose = (Button) finder.castView(view, R.id.btn_region_choose, "field 'mBtnRegionChoose'");
        view = (View) finder.findRequiredView(source, R.id.sp_province, "field 'mSpProvince'");
        target.mSpProvince = (Spinner) finder.castView(view, R.id.sp_province, "field 'mSpProvince'");
        view = (View) finder.findRequiredView(source, R.id.sp_city, "field 'mSpCity'");
        target.mSpCity = (Spinner) finder.castView(view, R.id.sp_city, "field 'mSpCity'");
    }

    /**
     * Undoes inject. After this runs, fragment code that reads these fields, such as the countdown
     * runnable or the spinner callbacks, would see null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void reset(T target) {
        target.mEtName = null;
        target.mEtPhone = null;
        target.mEtconfirmedCode = null;
        target.mBtnSendConfirmCode = null;
        target.mEtpwd = null;
        target.mEtConfirmedpwd = null;
        target.mLoRegionChoose = null;
        target.mTvRegionName = null;
        target.mBtnRegister = null;
        target.mBtnRegionChoose = null;
        target.mSpProvince = null;
        target.mSpCity = null;
    }
}
