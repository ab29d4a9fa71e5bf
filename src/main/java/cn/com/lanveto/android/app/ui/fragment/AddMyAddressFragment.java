/*
 * Shows a form for a user's address, checks it and sends it to the server. onCreateView inflates
 * the layout, and onViewCreated injects the views and wires the submit and back buttons. Submit
 * runs beforePush and, only when that passes, copies the fields into a SysUserAddressVo,
 * serialises it with Gson and sends it through LanvetoApi.modifyAddress with mAddHandler. The
 * handler shows a wait dialog during the request, decodes the reply into a ResponseMsg, finishes
 * the activity on success and routes every error through onFailure, which shows a toast.
 * actionStart opens the page in SimpleBackActivity, or sends a logged-out user to login instead.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.utils.DeviceHelper;
import cn.com.lanveto.android.app.utils.UIHelper;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.SysUserAddressVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.kymjs.kjframe.KJBitmap;

public class AddMyAddressFragment extends BaseFragment{
    @InjectView(R.id.et_address_personname)
    EditText       et_address_personname;
    @InjectView(R.id.et_company_name)
    EditText       et_company_name;
    @InjectView(R.id.et_address_phone)
    EditText       et_address_phone;
    @InjectView(R.id.et_address_tel)
    EditText       et_address_tel;
    @InjectView(R.id.et_address_code)
    EditText       et_address_code;
    @InjectView(R.id.et_address_detailaddress)
    EditText       et_address_detailaddress;

    @InjectView(R.id.btn_pr_push)
    Button  mBtnPrPush;
    @InjectView(R.id.img_back)
    ImageView mImgBack;


    private final KJBitmap kjb = new KJBitmap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_address_update, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must happen before the listeners below are set, because it is what fills
        // mBtnPrPush and mImgBack; without it they are null.
        ButterKnife.inject(this, view);

        mBtnPrPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When beforePush returns false it has already shown the error on the offending
                // field, so the click does nothing further.
                if (beforePush()){
                    SysUserAddressVo sysUserAddressVo = new SysUserAddressVo();
                    sysUserAddressVo.setPhone_number(et_address_phone.getText().toString());
                    sysUserAddressVo.setContact_person(et_address_personname.getText().toString());
                    sysUserAddressVo.setAddress(et_address_detailaddress.getText().toString());
                    // The user id is read from the app properties under "user.id"; the form has no
                    // field for it.
                    sysUserAddressVo.setUser_id(AppContext.getInstance().getProperty("user.id"));
                    sysUserAddressVo.setCompanyName(et_company_name.getText().toString());
                    sysUserAddressVo.setTelePhone(et_address_tel.getText().toString());
                    // Addresses created from this form are sent with the default flag set to "no".
                    sysUserAddressVo.setDefaultAddress("no");
                    sysUserAddressVo.setPostcode(et_address_code.getText().toString());
                    Gson gson = new Gson();
                    String sysuseraddressStr = gson.toJson(sysUserAddressVo);
                    // mAddHandler is one field shared by every click, so repeated submits report
                    // through the same callbacks.
                    LanvetoApi.modifyAddress(sysuseraddressStr,mAddHandler);
                }
            }
        });
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    public static void actionStart(Context context) {
        // Only a logged-in user reaches the form; otherwise a toast and the login screen are shown
        // and no page is opened.
        if (true != AppContext.getInstance().isLogin()) {
            AppContext.showToast(R.string.un_login);
            UIHelper.showLoginActivity(context);
        } else {
            Intent intent = new Intent(context, SimpleBackActivity.class);
            intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.ADDMYADDRESS.getValue());
            context.startActivity(intent);
        }
    }
    /**
     * onStart and onFinish bracket the request with the wait dialog, so the dialog is hidden
     * whether the call succeeds or fails.
     */
    AsyncHttpResponseHandler mAddHandler = new AsyncHttpResponseHandler(){

        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog("正在保存");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

            try {
                // new String(bytes) decodes with the platform's default charset.
                String json = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<SysUserAddressVo> responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<SysUserAddressVo>>() {
                }.getType());
                // An HTTP success can still be a rejection: any flag other than FLAG_CODE_SUCCESS
                // goes to onFailure with the server's msg as the error message, so the user sees
                // "<msg>,操作失败".
                if (responseMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS) {
                    onFailure(statusCode, headers, responseBody, new RuntimeException(responseMsg.getMsg()));
                } else {
                    Toast.makeText(BaseApplication.context(),"保存成功",Toast.LENGTH_SHORT).show();
                    // The reply can arrive after the fragment has left its activity, so
                    // getActivity() is checked before finishing.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            } catch (JsonIOException e) {
                // A JsonIOException is reported with a fixed parse-error message; any other
                // exception, including one thrown from getFlag on an empty reply, is passed on
                // unchanged.
                onFailure(statusCode, headers, responseBody, new RuntimeException("数据解析错误"));
            }
            catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseBody, e);
            }
        }
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            error.printStackTrace();
            // The toast shows the error's message followed by ",操作失败"; for rejected requests that
            // message is the server's msg.
            Toast.makeText(BaseApplication.context(),error.getMessage()+",操作失败",Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * Checks run in a fixed order and stop at the first problem: network, contact name, phone
     * present, phone format, then detailed address. Only that first failing field gets setError
     * and focus. Company name, telephone and postcode are not checked.
     */
    protected boolean beforePush() {
        boolean ret = false;
        if (!DeviceHelper.hasInternet()) {
            AppContext.showToastShort(R.string.tip_no_internet);
        } else if (et_address_personname.length() == 0) {
            et_address_personname.setError("请输入联系人");
            et_address_personname.requestFocus();
        } else if (et_address_phone.length() == 0) {
            et_address_phone.setError("请输入联系方式");
            et_address_phone.requestFocus();
        } else if (!et_address_phone.getText().toString().matches("^[1][34578][0-9]{9}$")) {
            et_address_phone.setError("请核查您的手机号");
            et_address_phone.requestFocus();
        } else if (et_address_detailaddress.length() == 0) {
            et_address_detailaddress.setError("请输入详细地址");
            et_address_detailaddress.requestFocus();
        } else {
            ret = true;
        }
        return ret;
    }
}
