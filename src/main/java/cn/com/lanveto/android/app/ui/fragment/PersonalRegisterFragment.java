/*
 * Registration screen for a person or a company. It collects a name, a phone number, a four-digit
 * SMS code, the password twice, and a province and city, then checks them locally and posts them
 * through LanvetoApi. The province spinner is filled from a remote list of names and codes, and
 * each selection reloads the city spinner for that code; mCityNumber lets late city responses be
 * dropped. A broadcast receiver can also set the region from a stored property. Sending the code
 * starts a one-second Handler countdown that keeps the send button disabled. A successful register
 * response saves cookies and the user, broadcasts a user change and finishes the activity with
 * RESULT_OK.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.utils.DeviceHelper;
import cn.com.lanveto.android.app.utils.StringUtils;
import cn.com.lanveto.android.app.utils.UIHelper;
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

public class PersonalRegisterFragment extends BaseFragment {

    /**
     * Argument key read in onCreate. Its value, one of the two type constants below, picks which
     * register API the register click calls.
     */
    public static final String REGISTER_TYPE = "register_type";
    public static final String REGISTER_TYPE_COMPNY = "register_type_company";
    public static final String REGISTER_TYPE_PERSONAL = "register_type_person";
    public static final int REQUEST_CODE_INIT = 0;
    private static final String BUNDLE_KEY_REQUEST_CODE = "BUNDLE_KEY_REQUEST_CODE";
    /**
     * The widget fields stay package-private so the generated injector can assign them in
     * onViewCreated. They are null before that point and after its reset.
     */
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
    @InjectView(R.id.lo_region_choose)
    View mLoRegionChoose;
    @InjectView(R.id.tv_region_name)
    TextView mTvRegionName;
    @InjectView(R.id.btn_register)
    Button mBtnRegister;
    @InjectView(R.id.btn_region_choose)
    Button mBtnRegionChoose;
    @InjectView(R.id.sp_province)
    Spinner mSpProvince;
    @InjectView(R.id.sp_city)
    Spinner mSpCity;
    /**
     * Form values captured as the user goes. phoneStr is set when the code is sent, and
     * provinceStr and cityStr are set by the spinners or the region broadcast; the rest are filled
     * by beforeRegister.
     */
    private String nameStr;
    private String phoneStr;
    /**
     * Code generated on the device when the SMS is requested. beforeRegister compares the typed
     * code against this value.
     */
    private String confirmedCodeStr;
    private String pwdStr;
    private String confirmedpwdStr;
    private String provinceStr;
    private String cityStr;
    private String registerType;
    private final int requestCode = REQUEST_CODE_INIT;
    /**
     * Registered in onCreate and unregistered in onDestroy, so both calls need the same attached
     * activity.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.com.lanveto.action.REGION_CHOOSE")) {
                // The stored property is split on '-': for example, 'P-C' gives provinceStr 'P'
                // and cityStr 'C'. A value without '-' has no index 1 and throws.
                String[] regionParts = AppContext.getInstance().getProperty(RegionChooseFragment.REGION_NAME).split("-");
                cityStr = regionParts[1];
                provinceStr = regionParts[0];
                mTvRegionName.setText("所在地:  " + provinceStr + "-" + cityStr);
                Toast.makeText(BaseApplication.context(), provinceStr + "-" + cityStr, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IntentFilter filter = new IntentFilter("cn.com.lanveto.action.REGION_CHOOSE");
        getActivity().registerReceiver(mReceiver, filter);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // registerType stays null when the fragment has no arguments.
            registerType = bundle.getString(REGISTER_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_register, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the calls below, because they all use injected views.
        ButterKnife.inject(this, view);
        initProvinceSpinner();
        // Starts a city load for a fixed code before the province list has arrived. A later
        // province selection calls initCitySpinner again, and mCityNumber then makes this response
        // stale if it arrives late.
        initCitySpinner("01");
        mBtnSendConfirmCode.setOnClickListener(mBtnSendSmsListener);
        mBtnRegister.setOnClickListener(mBtnRegisterListener);
        // There are two ways into region choice: this button opens the REGIONCHOOSE simple-back
        // page, and the layout row starts RegionChooseFragment directly.
        mBtnRegionChoose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.REGIONCHOOSE);
            }
        });
        mLoRegionChoose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RegionChooseFragment.actionStart(getActivity());
            }
        });
    }

    /**
     * Seeds the placeholder with code '00' before the request. LinkedHashMap keeps insertion
     * order, so the placeholder stays the first spinner item, and selecting it empties the city
     * list.
     */
    protected void initProvinceSpinner() {
        provinceMap.put("请选择", "00");
        AsyncHttpClient client = new AsyncHttpClient();
        client.get("http://www.weather.com.cn/data/list3/city.xml", new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String prevtext = new String(responseBody);
                // The response is comma-separated 'code|name' entries, stored as name -> code. For
                // example, 'c1|N1,c2|N2' adds N1->c1 and N2->c2. A repeated name keeps its first
                // position but takes the later code.
                String[] provinceAreas = prevtext.split(",");
                for (String s : provinceAreas) {
                    String[] pair = s.split("\\|");
                    provinceMap.put(pair[1], pair[0]);
                }
                Set<String> provinceNameSet = provinceMap.keySet();
                // The keys are copied in map order, so the placeholder comes first.
                String[] temp = new String[provinceNameSet.size()];
                String[] provinceNameStrs = provinceNameSet.toArray(temp);
                ArrayAdapter<String> arrayAdpter = new ArrayAdapter<String>(BaseApplication.context(),
                        R.layout.spineer_text_item, provinceNameStrs);
                mSpProvince.setAdapter(arrayAdpter);
                mSpProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        Spinner spinner = (Spinner) parent;
                        // Looks up the code by the displayed name and reloads the cities for that
                        // code.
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
                AppContext.showToast("网络服务器连接错误，原因是：" + error.getMessage());
            }
        });
    }

    // 初始化城市
    protected void initCitySpinner(final String number) {
        // Records the code of the latest request. onSuccess compares against it, so an earlier,
        // slower response for another province is discarded instead of replacing the list.
        mCityNumber = number;
        // citySet is one List reused by every load: it is cleared, seeded with the placeholder,
        // and then cleared again once copied into the adapter array.
        citySet.clear();
        citySet.add("请选择");
        // '00' is the placeholder province's code, so only the single placeholder item is shown
        // and no request is made.
        if ("00".equals(number)) {
            String[] temp = new String[citySet.size()];
            String[] cityNameStrs = citySet.toArray(temp);
            citySet.clear();
            ArrayAdapter<String> arrayAdpter = new ArrayAdapter<String>(BaseApplication.context(), R.layout.spineer_text_item,
                    cityNameStrs);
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
                    // Example: the user picks code A, then code B before A answers. mCityNumber is
                    // now B, so A's late response returns here without touching the spinner.
                    if (!number.equals(mCityNumber)) {
                        return;
                    }
                    String prevtext = new String(responseBody);
                    // Uses the same 'code|name' format as the province list. Only the names are
                    // kept, appended after the placeholder.
                    String[] provinceAreas = prevtext.split(",");
                    for (String s : provinceAreas) {
                        String[] pair = s.split("\\|");
                        citySet.add(pair[1]);
                    }
                    String[] temp = new String[citySet.size()];
                    String[] cityNameStrs = citySet.toArray(temp);
                    // Cleared after copying so the next load starts from an empty list.
                    citySet.clear();
                    ArrayAdapter<String> arrayAdpter = new ArrayAdapter<String>(BaseApplication.context(),
                            R.layout.spineer_text_item, cityNameStrs);
                    mSpCity.setAdapter(arrayAdpter);
                    mSpCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            Spinner spinner = (Spinner) parent;
                            // cityStr holds the displayed name, including the placeholder, which
                            // beforeRegister rejects.
                            cityStr = spinner.getItemAtPosition(position).toString();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    AppContext.showToast("网络服务器连接错误，原因是：" + error.getMessage());
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so the runnable no longer touches the button, then releases
        // the receiver registered in onCreate.
        timeCountHandler.removeCallbacks(onTimeCountingRunnable);
        getActivity().unregisterReceiver(mReceiver);
    }

    private Handler timeCountHandler = new Handler();
    /**
     * Each run lowers secondCount by one, shows it, and re-posts itself one second later. From 60,
     * the first run shows 59. The run that finds 0, about sixty seconds after the click, restores
     * the button and resets the count to 60.
     */
    private Runnable onTimeCountingRunnable = new Runnable() {

        @Override
        public void run() {
            if (secondCount > 0) {
                --secondCount;
                mBtnSendConfirmCode.setText(secondCount + "秒后可再次发送");
                timeCountHandler.postDelayed(this, 1000);
            } else {
                mBtnSendConfirmCode.setText("发送验证码");
                mBtnSendConfirmCode.setClickable(true);
                secondCount = 60;
                // This branch does not re-post, so the countdown ends here.
                timeCountHandler.removeCallbacks(this);
                mBtnSendConfirmCode.setBackgroundResource(R.drawable.btn_red_normal);
            }
        }
    };
    /**
     * Shared by the runnable and its reset. The send button is unclickable while counting, so a
     * second countdown cannot start from the button.
     */
    private int secondCount = 60;

    /**
     * Maps province name to code, in insertion order so the placeholder stays first in the
     * spinner.
     */
    Map<String, String> provinceMap = new LinkedHashMap<String, String>();
    List<String> citySet = new ArrayList<String>();
    private String mCityNumber;

    /**
     * Handles the SMS request response. A status string of 'true' means the message was sent; any
     * other status asks the user to retry.
     */
    private AsyncHttpResponseHandler mSmsHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
            try {
                String json = new String(responseBytes);
                Gson gson = new Gson();
                SmsVo smsvo = gson.fromJson(json, new TypeToken<SmsVo>() {
                }.getType());
                if ("true".equals(smsvo.getStatus())) {
                    Toast.makeText(BaseApplication.context(), "短信已发送", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BaseApplication.context(), "服务器繁忙,请稍后尝试重发", Toast.LENGTH_LONG).show();
                }
            } catch (JsonIOException e) {
                onFailure(statusCode, headers, responseBytes, new RuntimeException("数据解析错误"));
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseBytes, e);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
            AppContext.showToast("网络服务器连接错误，原因是：" + error.getMessage());
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    };

    private View.OnClickListener mBtnSendSmsListener = new android.view.View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Applies the same phone rules as beforeRegister: the field must not be empty, and the
            // number must be 11 digits starting with 1 with a second digit of 3, 4, 5, 7 or 8. For
            // example, 13812345678 passes and 12812345678 fails.
            if (mEtPhone.length() == 0) {
                mEtPhone.setError(getResources().getString(R.string.tip_please_input_username));
                mEtPhone.requestFocus();
            } else {
                phoneStr = mEtPhone.getText().toString();
                if (!phoneStr.matches("^[1][34578][0-9]{9}$")) {
                    mEtPhone.setError(getResources().getString(R.string.tip_please_input_right_username));
                    mEtPhone.requestFocus();
                } else {
                    RequestParams params = new RequestParams();
                    // 产生四位数的随机数
                    SecureRandom random = new SecureRandom();
                    // nextInt(9999) returns 0 to 9998. Adding 1000 to values below 1000 keeps the
                    // code at four digits, in the range 1000 to 9998; for example, 237 becomes
                    // 1237.
                    int intCount = random.nextInt(9999);
                    if (intCount < 1000) {
                        intCount += 1000;
                    }
                    // Stored before the request, so beforeRegister compares against this code
                    // whatever the SMS call returns.
                    confirmedCodeStr = intCount + "";
                    params.put("mobile", phoneStr);
                    params.put("smscode", confirmedCodeStr);
                    AsyncHttpClient client = new AsyncHttpClient();
                    // Posts the number together with the generated code; mSmsHandler shows the
                    // outcome.
                    client.post("http://www.lanveto.com.cn/smsverification/getSmsMessage.htm", params, mSmsHandler);
                    // 设置按钮不可再次点击
                    mBtnSendConfirmCode.setClickable(false);
                    mBtnSendConfirmCode.setBackgroundResource(R.drawable.btn_red_unable);
                    // 开启倒计时
                    timeCountHandler.postDelayed(onTimeCountingRunnable, 0);
                }
            }
        }
    };

    private AsyncHttpResponseHandler mRegisterHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
            try {
                String json = new String(responseBytes);
                Gson gson = new Gson();
                ResponseMsg<UserVo> userMsg = gson.fromJson(json, new TypeToken<ResponseMsg<UserVo>>() {
                }.getType());
                // Any flag other than success becomes a failure toast carrying the server message.
                // A success with null data shows nothing and leaves the screen open.
                if (userMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS) {
                    onFailure(statusCode, headers, responseBytes, new RuntimeException(userMsg.getMsg()));
                } else {
                    UserVo user = userMsg.getData();
                    if (user != null) {
                        // Saves the cookies and user first, then notifies and closes.
                        handleRigistBean(user);
                        handleRegistSuccess();
                    }
                }
            } catch (JsonIOException e) {
                onFailure(statusCode, headers, responseBytes, new RuntimeException("数据解析错误"));
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseBytes, e);
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
            AppContext.showToast("注册失败，原因是：" + error.getMessage());
        }

        @Override
        public void onFinish() {
            // onFinish runs after either success or failure, so it hides the wait dialog shown by
            // the register click.
            super.onFinish();
            hideWaitDialog();
        }
    };

    private View.OnClickListener mBtnRegisterListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // beforeRegister also fills nameStr, pwdStr and the other values passed below.
            if (beforeRegister()) {
                showWaitDialog("正在注册");
                // Any other registerType value matches no case, so no request is sent.
                switch (registerType) {
                    case REGISTER_TYPE_PERSONAL: {
                        LanvetoApi.personRegist(nameStr, phoneStr, pwdStr, provinceStr, cityStr, mRegisterHandler);
                        break;
                    }
                    case REGISTER_TYPE_COMPNY: {
                        LanvetoApi.companyRegist(nameStr, phoneStr, pwdStr, provinceStr, cityStr, mRegisterHandler);
                        break;
                    }
                    default:
                        break;
                }
            }

        }
    };

    /**
     * Runs its checks in a fixed order and stops at the first failure, which shows a field error
     * or a toast. It returns true only when internet, name, phone, code, matching passwords,
     * province and city all pass.
     */
    private boolean beforeRegister() {
        boolean result = false;
        if (!DeviceHelper.hasInternet()) {
            AppContext.showToastShort(R.string.tip_no_internet);
        } else if (mEtName.length() == 0) {
            mEtName.setError(getResources().getString(R.string.tip_please_input_name));
            mEtName.requestFocus();
        } else {
            nameStr = mEtName.getText().toString();
            if (mEtPhone.length() == 0) {
                mEtPhone.setError(getResources().getString(R.string.tip_please_input_username));
                mEtPhone.requestFocus();
            } else if (phoneStr != null && !phoneStr.matches("^[1][34578][0-9]{9}$")) {
                mEtPhone.setError(getResources().getString(R.string.tip_please_input_right_username));
                mEtPhone.requestFocus();
            } else if (StringUtils.isEmpty(confirmedCodeStr)) {
                Toast.makeText(BaseApplication.context(), "您尚未发送验证码", Toast.LENGTH_LONG).show();
            } else if (!confirmedCodeStr.equals(mEtconfirmedCode.getText().toString())) {
                mEtconfirmedCode.setError(getResources().getString(R.string.tip_please_input_confirmcode));
                mEtconfirmedCode.requestFocus();
            } else {
                pwdStr = mEtpwd.getText().toString();
                if (StringUtils.isEmpty(pwdStr)) {
                    mEtpwd.setError(getResources().getString(R.string.tip_please_input_password));
                    mEtpwd.requestFocus();
                } else {
                    confirmedpwdStr = mEtConfirmedpwd.getText().toString();
                    if (StringUtils.isEmpty(confirmedpwdStr)) {
                        mEtConfirmedpwd.setError(getResources().getString(R.string.tip_please_input_password_again));
                        mEtConfirmedpwd.requestFocus();
                    } else if (!confirmedpwdStr.equals(pwdStr)) {
                        mEtConfirmedpwd.setError(getResources().getString(R.string.tip_please_input_password_again_error));
                        mEtConfirmedpwd.requestFocus();
                    } else {
                        // '请选择' is the spinner placeholder, so leaving either spinner on it counts
                        // as no choice.
                        if (StringUtils.isEmpty(provinceStr)||"请选择".equals(provinceStr)) {
                            Toast.makeText(BaseApplication.context(), "您尚未选择所在地省区", Toast.LENGTH_LONG).show();
                        } else if (StringUtils.isEmpty(cityStr)||"请选择".equals(cityStr)) {
                            Toast.makeText(BaseApplication.context(), "您尚未选择城市", Toast.LENGTH_LONG).show();
                        } else {
                            result = true;
                        }
                    }
                }
            }
        }

        return result;
    }

    private void handleRigistBean(UserVo user) {
        AsyncHttpClient client = ApiHttpClient.getHttpClient();
        // Reads the cookie store from the shared ApiHttpClient context. When one exists, the
        // cookies are joined as 'name=value;' pairs; for example, a=1 and b=2 give 'a=1;b=2;'. The
        // result is stored as the 'cookie' property and in HttpConfig.sCookie.
        CookieStore cookies = (CookieStore) client.getHttpContext().getAttribute("http.cookie-store");
        if (cookies != null) {
            String tmpCookies = "";
            for (Cookie c : cookies.getCookies()) {
                tmpCookies += (c.getName() + "=" + c.getValue()) + ";";
            }
            AppContext.getInstance().setProperty("cookie", tmpCookies);
            ApiHttpClient.setCookie(ApiHttpClient.getCookie());
            HttpConfig.sCookie = tmpCookies;
        }
        // Sets the typed password and the remember-me flag on the returned user before saving it.
        user.setPwd(pwdStr);
        user.setIsRememberMe(true);
        AppContext.getInstance().saveUserInfo(user);
    }

    private void handleRegistSuccess() {
        Intent data = new Intent();
        // Both uses of the activity are null-checked because this runs from a network callback
        // that can arrive after the fragment is detached.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, data);
        }
        BaseApplication.context().sendBroadcast(new Intent("cn.com.lanveto.action.USER_CHANGE"));
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
