/*
 * Builds a dialog that edits one SysUserAddressVo in place. create inflates the form and fills its
 * six fields from that object. It wires a back button that only dismisses and a submit button that
 * checks input in a fixed order. On success it copies all six fields back into the same object and
 * hands it to the listener. setSysUserAddressVo and setOpreatlistener must both be called before
 * create, because create reads the address at once and submit calls the listener.
 */
package cn.com.lanveto.android.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.utils.DeviceHelper;
import cn.com.lanveto.vo.product.SysUserAddressVo;

/**
 * 收货地址的新增与修改对话框：编辑所给的地址对象本身，校验通过后交给 Opreatlistener 保存。
 */
public class AddressModifyDialog extends Dialog {

    public AddressModifyDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Receives the edited object itself, not a copy, after the dialog has already closed.
     */
    public interface Opreatlistener {
        boolean saveOrUpdate(SysUserAddressVo sysUserAddressVo);
    }

    public static class Builder {
        private Context context;
        private SysUserAddressVo sysUserAddressVo;
        private Opreatlistener opreatlistener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSysUserAddressVo(SysUserAddressVo sysUserAddressVo) {
            this.sysUserAddressVo = sysUserAddressVo;
            return this;
        }

        public Builder setOpreatlistener(Opreatlistener opreatlistener) {
            this.opreatlistener = opreatlistener;
            return this;
        }

        public AddressModifyDialog create() {
            // Uses the shared dialog style; the window width is set only after the content view is
            // attached.
            final AddressModifyDialog dialog = new AddressModifyDialog(context, R.style.dialog_common);
            View layout = LayoutInflater.from(dialog.getContext()).inflate(R.layout.fragment_address_update, null);
            final EditText etPerson = (EditText) layout.findViewById(R.id.et_address_personname);
            final EditText etCompany = (EditText) layout.findViewById(R.id.et_company_name);
            final EditText etPhone = (EditText) layout.findViewById(R.id.et_address_phone);
            final EditText etTel = (EditText) layout.findViewById(R.id.et_address_tel);
            final EditText etCode = (EditText) layout.findViewById(R.id.et_address_code);
            final EditText etAddress = (EditText) layout.findViewById(R.id.et_address_detailaddress);
            // Null fields show as empty boxes.
            etPerson.setText(sysUserAddressVo.getContact_person());
            etCompany.setText(sysUserAddressVo.getCompanyName());
            etPhone.setText(sysUserAddressVo.getPhone_number());
            etTel.setText(sysUserAddressVo.getTelePhone());
            etCode.setText(sysUserAddressVo.getPostcode());
            etAddress.setText(sysUserAddressVo.getAddress());
            layout.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            layout.findViewById(R.id.btn_pr_push).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in this order and stop at the first failure, so only one field
                    // shows an error at a time: network, contact, mobile present, mobile format,
                    // then address; company, telephone and postcode may stay empty.
                    if (!DeviceHelper.hasInternet()) {
                        AppContext.showToastShort(R.string.tip_no_internet);
                    } else if (etPerson.length() == 0) {
                        etPerson.setError("请输入联系人");
                        etPerson.requestFocus();
                    } else if (etPhone.length() == 0) {
                        etPhone.setError("请输入联系方式");
                        etPhone.requestFocus();
                    } else if (!etPhone.getText().toString().matches("^[1][34578][0-9]{9}$")) {
                        etPhone.setError("请核查您的手机号");
                        etPhone.requestFocus();
                    } else if (etAddress.length() == 0) {
                        etAddress.setError("请输入详细地址");
                        etAddress.requestFocus();
                    } else {
                        // Writes into the object given to the builder, so the caller's object has
                        // already changed when the listener runs.
                        sysUserAddressVo.setContact_person(etPerson.getText().toString());
                        sysUserAddressVo.setCompanyName(etCompany.getText().toString());
                        sysUserAddressVo.setPhone_number(etPhone.getText().toString());
                        sysUserAddressVo.setTelePhone(etTel.getText().toString());
                        sysUserAddressVo.setPostcode(etCode.getText().toString());
                        sysUserAddressVo.setAddress(etAddress.getText().toString());
                        // Dismissed before the listener is called, so the form closes whatever the
                        // save then does.
                        dialog.dismiss();
                        opreatlistener.saveOrUpdate(sysUserAddressVo);
                    }
                }
            });
            dialog.setContentView(layout);
            // Set after setContentView so the full width applies to the inflated form, whose own
            // root size was dropped by inflating with no parent.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
