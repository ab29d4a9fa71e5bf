/*
 * Fills the nine fields of SysUserAddressChoseAdapter.ViewHold from an inflated address-choice
 * row, and clears them again. inject finds each view by resource id in source through the Finder,
 * casts it to its declared TextView or Button type, and stores it on target. The field name string
 * labels any lookup error. reset sets every one of those fields back to null.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class SysUserAddressChoseAdapter$ViewHold$$ViewInjector<T extends SysUserAddressChoseAdapter.ViewHold>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.tv_contact_person, "field 'mTvContactPerson'");
    target.mTvContactPerson = ((TextView)finder.castView(view, R.id.tv_contact_person, "field 'mTvContactPerson'"));
    // mLochoose is declared as a plain View, so the found view is stored directly, with no
    // castView step.
    target.mLochoose = ((View)finder.findRequiredView(source, R.id.lo_choose, "field 'mLochoose'"));
    view = (View)finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = ((TextView)finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'"));
    view = (View)finder.findRequiredView(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'");
    target.mTvPhoneNumber = ((TextView)finder.castView(view, R.id.tv_phone_number, "field 'mTvPhoneNumber'"));
    view = (View)finder.findRequiredView(source, R.id.tv_telephone, "field 'mTvTelephone'");
    target.mTvTelephone = ((TextView)finder.castView(view, R.id.tv_telephone, "field 'mTvTelephone'"));
    view = (View)finder.findRequiredView(source, R.id.tv_postcode, "field 'mTvPostcode'");
    target.mTvPostcode = ((TextView)finder.castView(view, R.id.tv_postcode, "field 'mTvPostcode'"));
    view = (View)finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = ((TextView)finder.castView(view, R.id.tv_address, "field 'mTvAddress'"));
    view = (View)finder.findRequiredView(source, R.id.btn_modify, "field 'mBtnModify'");
    target.mBtnModify = ((Button)finder.castView(view, R.id.btn_modify, "field 'mBtnModify'"));
    view = (View)finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = ((Button)finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'"));
  }

  /**
   * Undoes inject by nulling the same nine fields, leaving the holder with no references to the
   * row's views.
   */
  public void reset(T target)
  {
    target.mTvContactPerson = null;
    target.mLochoose = null;
    target.mTvCompanyName = null;
    target.mTvPhoneNumber = null;
    target.mTvTelephone = null;
    target.mTvPostcode = null;
    target.mTvAddress = null;
    target.mBtnModify = null;
    target.mBtnDelete = null;
  }
}
