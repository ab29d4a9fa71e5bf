/*
 * Drives a company sign-up screen: it fills province and city spinners from a remote list, sends
 * an SMS verification code, checks the form and submits the registration. onViewCreated binds the
 * views, requests the province list and sets the city list to a lone placeholder. Choosing a
 * province fetches its cities, and currentCityNumber drops replies for a province that is no
 * longer chosen. The send button makes a four-digit code kept in confirmedCodeStr, posts it with
 * the phone number and starts a 60-second countdown. The register button runs beforeRegister, then
 * LanvetoApi.companyRegist; a success reply saves the user and cookies, broadcasts a user change
 * and finishes the activity.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.utils.DeviceHelper;
import cn.com.lanveto.android.app.utils.StringUtils;
import cn.com.lanveto.common.AsyncHttpClient.ApiHttpClient;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.system.SmsVo;
import cn.com.lanveto.vo.system.UserVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.cookie.Cookie;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.kymjs.kjframe.http.HttpConfig;

public class CompanyRegisterFragment extends BaseFragment {
    public static final int REQUEST_CODE_INIT = 0;
    private static final String BUNDLE_KEY_REQUEST_CODE = "BUNDLE_KEY_REQUEST_CODE";
    @InjectView(R.id.et_name)
    EditText mEtName;
    @InjectView(R.id.et_phone)
    EditText mEtPhone;
    @InjectView(R.id.et_confirmed_code)
    EditText mEtconfirmedCode;
    @InjectView(R.id.btn_send_confirm_code)
    Button mBtnSendConfirmCode;
    @InjectView(R.id.et_pwd)
    EditText mEtpwd;
    @InjectView(R.id.et_confirmedpwd_pwd)
    EditText mEtConfirmedpwd;
    @InjectView(R.id.btn_register)
    Button mBtnRegister;
    @InjectView(R.id.sp_province)
    Spinner mSpProvince;
    @InjectView(R.id.sp_city)
    Spinner mSpCity;
    private final int requestCode = REQUEST_CODE_INIT;
    private String nameStr;
    private String phoneStr;
    private String confirmedCodeStr;
    private String pwdStr;
    private String confirmedpwdStr;
    private String cityStr;
    private String provinceStr;
    /**
     * Seconds left before the send button works again. onTimeCountingRunnable counts it down, and
     * it goes back to 60 when the count ends or the view is destroyed.
     */
    private int secondCount = 60;
    /**
     * Built with the constructing thread's looper, so the posted countdown ticks run on that
     * thread and can update the button.
     */
    private Handler timeCountHandler = new Handler();

    public CompanyRegisterFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_company_register, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields stay null until this injection runs, so it must come before the spinner setup and
        // listener wiring below.
        ButterKnife.inject(this, view);

        initProvinceSpinner();
        // Starts from code "00", which shows only the placeholder in the city spinner without a
        // network request until a province is picked.
        initCitySpinner("01");
        mBtnSendConfirmCode.setOnClickListener(mBtnSendSmsListener);
        mBtnRegister.setOnClickListener(mBtnRegisterListener);
    }

    @Override
    public void onDestroyView() {
        // Dropping pending ticks stops the runnable from touching a button whose view is gone.
        // Resetting the count lets a recreated view start a full 60-second wait.
        timeCountHandler.removeCallbacks(onTimeCountingRunnable);
        secondCount = 60;
        super.onDestroyView();
    }

    /**
     * Each run takes one second off and reposts itself after 1000 ms. The first run shows 59 right
     * away. After 60 decrements the count reaches zero, and the next run restores the label, the
     * red background and clickability, and sets the count back to 60 without reposting.
     */
    private Runnable onTimeCountingRunnable = new Runnable() {
        @Override
        public void run() {
            if (secondCount > 0) {
                secondCount--;
                mBtnSendConfirmCode.setText(secondCount + "秒后可再次发送");
                timeCountHandler.postDelayed(this, 1000);
            } else {
                mBtnSendConfirmCode.setText("发送验证码");
                mBtnSendConfirmCode.setClickable(true);
                secondCount = 60;
                timeCountHandler.removeCallbacks(this);
                mBtnSendConfirmCode.setBackgroundResource(R.drawable.btn_red_normal);
            }
        }
    };


    /**
     * Maps province display name to code in insertion order. The spinner therefore lists the
     * placeholder "请选择" (code "00") first, then provinces in the order the server returns them.
     */
    Map<String, String> provinceMap = new LinkedHashMap<String, String>();
    /**
     * Code of the province whose cities were requested most recently, used to ignore late replies
     * for an earlier choice.
     */
    private String currentCityNumber;

    protected void initProvinceSpinner() {
        provinceMap.put("请选择", "00");
        AsyncHttpClient client = new AsyncHttpClient();
        client.get("http://www.weather.com.cn/data/list3/city.xml", new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Decodes the body with the platform default charset.
                String provinceAreaStr = new String(responseBody);
                // The body is read as comma-separated "code|name" entries. The pipe is escaped
                // because split takes a regex. An entry "05|X" stores X→"05". An entry with no
                // pipe makes values[1] throw ArrayIndexOutOfBoundsException.
                String[] provinceAreas = provinceAreaStr.split(",");
                for (String province : provinceAreas) {
                    String[] values = province.split("\\|");
                    provinceMap.put(values[1], values[0]);
                }
                Set<String> provinceNameSet = provinceMap.keySet();
                String[] temp = new String[provinceNameSet.size()];
                String[] provinceNameStrs = provinceNameSet.toArray(temp);
                ArrayAdapter<String> arrayAdpter = new ArrayAdapter<String>(BaseApplication.context(), R.layout.spineer_text_item, provinceNameStrs);
                mSpProvince.setAdapter(arrayAdpter);
                // Any selection, the placeholder included, stores its name in provinceStr and
                // reloads cities for its code. The placeholder maps to "00" and so resets the city
                // list to the placeholder alone.
                mSpProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        Spinner spinner = (Spinner) parent;
                        String number = provinceMap.get(spinner.getItemAtPosition(position));
                        provinceStr = spinner.getItemAtPosition(position).toString();
                        initCitySpinner(number);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Nothing is retried here; the province spinner stays unfilled until
                // initProvinceSpinner runs again with a new view.
                Toast.makeText(BaseApplication.context(), "网络不稳定，请检查您的网络设置", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Rebuilds the city spinner for a province code. "00" gives a placeholder-only list at once.
     * Any other code fetches that province's city file and lists the placeholder followed by the
     * city names.
     */
    protected void initCitySpinner(final String number) {
        // Set before the request is sent, so the reply check below can tell whether this call is
        // still the latest.
        currentCityNumber = number;
        final List<String> citySet = new ArrayList<String>();
        citySet.add("请选择");
        if ("00".equals(number)) {
            String[] temp = new String[citySet.size()];
            String[] cityNameStrs = citySet.toArray(temp);
            // Clearing after the copy leaves the adapter's array intact; the list only serves to
            // build it.
            citySet.clear();
            ArrayAdapter<String> arrayAdpter = new ArrayAdapter<String>(BaseApplication.context(), R.layout.spineer_text_item, cityNameStrs);
            mSpCity.setAdapter(arrayAdpter);
            mSpCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Spinner spinner = (Spinner) parent;
                    cityStr = spinner.getItemAtPosition(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            AsyncHttpClient client = new AsyncHttpClient();
            client.get("http://www.weather.com.cn/data/list3/city" + number + ".xml", new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // A reply for a province other than the latest one requested is dropped, so a
                    // slow response cannot replace the list for a newer choice.
                    if (!number.equals(currentCityNumber)) {
                        return;
                    }
                    // Same "code|name" parsing as the province list, but only the names are kept;
                    // city codes are discarded.
                    String provinceAreaStr = new String(responseBody);
                    String[] provinceAreas = provinceAreaStr.split(",");
                    for (String city : provinceAreas) {
                        String[] values = city.split("\\|");
                        citySet.add(values[1]);
                    }
                    String[] temp = new String[citySet.size()];
                    String[] cityNameStrs = citySet.toArray(temp);
                    citySet.clear();
                    ArrayAdapter<String> arrayAdpter = new ArrayAdapter<String>(BaseApplication.context(), R.layout.spineer_text_item, cityNameStrs);
                    mSpCity.setAdapter(arrayAdpter);
                    mSpCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            Spinner spinner = (Spinner) parent;
                            cityStr = spinner.getItemAtPosition(position).toString();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Toast.makeText(BaseApplication.context(), "网络不稳定，请检查您的网络设置", Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    /**
     * Checks, in order, the network, name, phone, SMS code, both passwords, province and city. It
     * stops at the first failure with a field error or toast and returns false. On success
     * nameStr, phoneStr, pwdStr and confirmedpwdStr hold the form text, while provinceStr and
     * cityStr come from the spinner listeners.
     */
    private boolean beforeRegister() {
        // 判断无网络连接
        if (!DeviceHelper.hasInternet()) {
            AppContext.showToastShort(R.string.tip_no_internet);
            return false;
        }

        // 表单校验信息
        if (mEtName.length() == 0) {
            mEtName.setError(getResources().getString(R.string.tip_please_input_name));
            mEtName.requestFocus();
            return false;
        }
        nameStr = mEtName.getText().toString();
        if (mEtPhone.length() == 0){
            mEtPhone.setError(getResources().getString(R.string.tip_please_input_username));
            mEtPhone.requestFocus();
            return false;
        }

        phoneStr = mEtPhone.getText().toString();
        // Needs exactly 11 digits: a leading 1, a second digit of 3, 4, 5, 7 or 8, then nine more.
        // A number whose second digit is 2, or one with ten digits, fails.
        if(!phoneStr.matches("^[1][34578][0-9]{9}$")){
            mEtPhone.setError(getResources().getString(R.string.tip_please_input_right_username));
            mEtPhone.requestFocus();
            return false;
        }
        // confirmedCodeStr is set only by the send button, so an empty value means no code was
        // sent while this fragment existed.
        if(StringUtils.isEmpty(confirmedCodeStr)){
            Toast.makeText(BaseApplication.context(), "您尚未发送验证码", Toast.LENGTH_LONG).show();
            return false;
        }
        // The typed code must match the generated one exactly. Spaces around it make the check
        // fail.
        if(!confirmedCodeStr.equals(mEtconfirmedCode.getText().toString())){
            mEtconfirmedCode.setError(getResources().getString(R.string.tip_please_input_confirmcode));
            mEtconfirmedCode.requestFocus();
            return false;
        }
        // Passwords are taken as typed, without trimming; the only checks are non-empty and equal
        // to each other.
        pwdStr = mEtpwd.getText().toString();
        if(StringUtils.isEmpty(pwdStr)){
            mEtpwd.setError(getResources().getString(R.string.tip_please_input_password));
            mEtpwd.requestFocus();
            return false;
        }
        confirmedpwdStr = mEtConfirmedpwd.getText().toString();
        if(StringUtils.isEmpty(confirmedpwdStr)){
            mEtConfirmedpwd.setError(getResources().getString(R.string.tip_please_input_password_again));
            mEtConfirmedpwd.requestFocus();
            return false;
        }
        if(!confirmedpwdStr.equals(pwdStr)){
            mEtConfirmedpwd.setError(getResources().getString(R.string.tip_please_input_password_again_error));
            mEtConfirmedpwd.requestFocus();
            return false;
        }
        // A province still on the placeholder counts as not chosen, and the city below is treated
        // the same way.
        if(StringUtils.isEmpty(provinceStr)|| "请选择".equals(provinceStr)){
            Toast.makeText(BaseApplication.context(), "您尚未选择所在地省区", Toast.LENGTH_LONG).show();
            return false;
        }
        if(StringUtils.isEmpty(cityStr)|| "请选择".equals(cityStr)){
            Toast.makeText(BaseApplication.context(), "您尚未选择城市", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    //发送短信回调
    private AsyncHttpResponseHandler mSmsHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                String responseStr = new String(responseBody);
                Gson gson = new Gson();
                SmsVo smsVo = gson.fromJson(responseStr, new TypeToken<SmsVo>() {
                }.getType());
                if ("true".equals(smsVo.getStatus())) {
                    Toast.makeText(BaseApplication.context(), "短信已发送", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BaseApplication.context(), "服务器繁忙,请稍后尝试重发", Toast.LENGTH_LONG).show();
                }
            } catch (JsonIOException ex) {
                // Malformed JSON raises JsonSyntaxException, which the general branch below
                // handles, not this one.
                onFailure(statusCode, headers, responseBody, new RuntimeException("数据解析错误"));
            } catch (Exception ex) {
                ex.printStackTrace();
                onFailure(statusCode, headers, responseBody, ex);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              byte[] responseBody, Throwable error) {
            // error.getMessage() may be null, and the toast then ends with "null".
            AppContext.showToast("网络服务器连接错误，原因是：" + error.getMessage());
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    };

    private View.OnClickListener mBtnSendSmsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mEtPhone.length() == 0) {
                mEtPhone.setError(getResources().getString(R.string.tip_please_input_username));
                mEtPhone.requestFocus();
                return;
            }
            phoneStr = mEtPhone.getText().toString();
            if (!phoneStr.matches("^[1][34578][0-9]{9}$")) {
                mEtPhone.setError(getResources().getString(R.string.tip_please_input_right_username));
                mEtPhone.requestFocus();
                return;
            }
            // nextInt(9999) yields 0 to 9998. Values under 1000 get 1000 added, so the code always
            // has four digits between 1000 and 9998: 437 becomes 1437, while 5120 stays.
            RequestParams params = new RequestParams();
            SecureRandom rand = new SecureRandom();
            int intCount = rand.nextInt(9999);
            if (intCount < 1000) {
                intCount += 1000;
            }
            // Stored before posting so beforeRegister can compare against it. Each new send
            // replaces the earlier code.
            confirmedCodeStr = intCount + "";
            params.put("mobile", phoneStr);
            params.put("smscode", confirmedCodeStr);
            AsyncHttpClient client = new AsyncHttpClient();
            client.post("http://www.shop.example/smsverification/getSmsMessage.htm", params, mSmsHandler);

            // The button is disabled at once, not when the server answers, so the countdown runs
            // even if the request fails.
            mBtnSendConfirmCode.setClickable(false);
            mBtnSendConfirmCode.setBackgroundResource(R.drawable.btn_red_unable);
            // A zero delay runs the first tick on the next pass of the looper.
            timeCountHandler.postDelayed(onTimeCountingRunnable, 0);
        }
    };

    /**
     * Any flag other than FLAG_CODE_SUCCESS counts as failure and passes the server message to
     * onFailure. A success with non-null data saves the user and closes the screen. A success with
     * null data only ends with the dialog hidden.
     */
    private AsyncHttpResponseHandler mRegisterHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                String responseStr = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<UserVo> responseMsg = gson.fromJson(responseStr, new TypeToken<ResponseMsg<UserVo>>() {
                }.getType());
                if (responseMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS) {
                    onFailure(statusCode, headers, responseBody, new RuntimeException(responseMsg.getMsg()));
                } else {
                    UserVo user = responseMsg.getData();
                    if (user != null) {
                        // The user is saved before handleRegistSuccess broadcasts the change, so
                        // receivers can read the new user.
                        handleRigistBean(user);
                        handleRegistSuccess();
                    }
                }
            } catch (JsonIOException ex) {
                onFailure(statusCode, headers, responseBody, new RuntimeException("数据解析错误"));
            } catch (Exception ex) {
                ex.printStackTrace();
                onFailure(statusCode, headers, responseBody, ex);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              byte[] responseBody, Throwable error) {
            AppContext.showToast("注册失败，原因是：" + error.getMessage());
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // onFinish runs after either outcome, so the wait dialog shown on the register click
            // is hidden both ways.
            hideWaitDialog();
        }
    };


    /**
     * 点击注册
     */
    private View.OnClickListener mBtnRegisterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (beforeRegister()) {
                showWaitDialog("正在注册");
                // pwdStr is sent; by this point beforeRegister has checked that the confirmation
                // matches it.
                LanvetoApi.companyRegist(nameStr, phoneStr, pwdStr, provinceStr, cityStr, mRegisterHandler);
            }
        }
    };

    /**
     * 初始化Cookie和用户信息
     *
     * @param registBean
     */
    private void handleRigistBean(UserVo registBean) {
        // 保存cookie
        AsyncHttpClient httpClient = ApiHttpClient.getHttpClient();
        // Reads the cookie store the client's HTTP context holds under "http.cookie-store"; the
        // block is skipped if there is none.
        CookieStore cookieStores = (CookieStore) httpClient.getHttpContext()
                .getAttribute("http.cookie-store");
        if (cookieStores != null) {
            // Joins the cookies as "name=value;" pairs: cookies a=1 and b=2 give "a=1;b=2;", and
            // an empty store gives "".
            String tmpcookies = "";
            for (Cookie c : cookieStores.getCookies()) {
                tmpcookies += (c.getName() + "=" + c.getValue()) + ";";
            }
            AppContext.getInstance().setProperty("cookie", tmpcookies);
            ApiHttpClient.setCookie(ApiHttpClient.getCookie());
            HttpConfig.sCookie = tmpcookies;
        }
        // Attaches the typed password and sets remember-me before the user record is saved through
        // AppContext.
        registBean.setPwd(pwdStr);
        registBean.setIsRememberMe(true);
        AppContext.getInstance().saveUserInfo(registBean);

    }

    /**
     * 注册成功报文
     */
    private void handleRegistSuccess() {
        Intent data = new Intent();
        // The reply arrives asynchronously, so the fragment may already be detached; both uses of
        // getActivity() are null-checked.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, data);
        }

        // 发出用户变更广播
        Intent loadedIntent = new Intent(
                "cn.com.lanveto.action.USER_CHANGE");
        // Sent through the application context, so the broadcast goes out even when no activity is
        // attached.
        BaseApplication.context().sendBroadcast(loadedIntent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


}
