/*
 * Settings screen with a stored image-loading switch, links to the notification settings, about
 * and feedback pages, an update check, and a logout button. Logout first asks the server. Only
 * when the server reports success does mLogoutHandler clear the stored user properties and each
 * cookie holder, broadcast the logout action and close the screen.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.bean.Constants;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.utils.UIHelper;
import cn.com.lanveto.android.app.utils.UpdateManager;
import cn.com.lanveto.common.AsyncHttpClient.ApiHttpClient;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.CookieStore;

import org.kymjs.kjframe.http.HttpConfig;

/**
 * 设置：加载图片开关、通知设置、检查更新、关于、意见反馈、退出登录
 */
public class SettingsFragment extends BaseFragment {

    public static final String KEY_LOAD_IMAGE = "KEY_LOAD_IMAGE";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        CheckBox loadImage = (CheckBox) view.findViewById(R.id.cb_load_image);
        // Defaults to true when nothing is stored yet; the listener writes the choice back as the
        // string "true" or "false".
        loadImage.setChecked(AppContext.get(KEY_LOAD_IMAGE, true));
        loadImage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppContext.getInstance().setProperty(KEY_LOAD_IMAGE, String.valueOf(isChecked));
            }
        });
        view.findViewById(R.id.rl_notification_settings).setOnClickListener(this);
        view.findViewById(R.id.rl_check_update).setOnClickListener(this);
        view.findViewById(R.id.rl_about).setOnClickListener(this);
        view.findViewById(R.id.rl_feedback).setOnClickListener(this);
        View logout = view.findViewById(R.id.btn_logout);
        // Visibility is set once, when the view is built, and does not change while the screen
        // stays open.
        logout.setVisibility(AppContext.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        logout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_notification_settings:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.SETTING_NOTIFICATION);
                break;
            case R.id.rl_check_update:
                new UpdateManager(getActivity(), true).checkUpdate();
                break;
            case R.id.rl_about:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.ABOUT);
                break;
            case R.id.rl_feedback:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.FEED_BACK);
                break;
            case R.id.btn_logout:
                // Closed by mLogoutHandler.onFinish, which runs after both success and failure.
                showWaitDialog("正在退出");
                LanvetoApi.loginOut(AppContext.getInstance().getProperty("user.id"), mLogoutHandler);
                break;
            default:
                break;
        }
    }

    private final AsyncHttpResponseHandler mLogoutHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            ResponseMsg<Object> responseMsg = new Gson().fromJson(new String(responseBody),
                    new TypeToken<ResponseMsg<Object>>() {
                    }.getType());
            // A refused logout leaves every stored value and cookie in place, so the user stays
            // logged in.
            if (responseMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS) {
                AppContext.showToast("退出失败：" + responseMsg.getMsg());
                return;
            }
            // 清除用户信息与cookie（保留手机号，登录时预填）
            for (String key : new String[]{"user.id", "user.pwd", "user.name", "user.roleNames",
                    "user.belongUser.name", "user.engineerid", "cookie"}) {
                // Each listed key is set to null one by one.
                AppContext.getInstance().setProperty(key, null);
            }
            ((CookieStore) ApiHttpClient.getHttpClient().getHttpContext().getAttribute("http.cookie-store")).clear();
            ApiHttpClient.getHttpClient().removeHeader("Cookie");
            ApiHttpClient.cleanCookie();
            HttpConfig.sCookie = null;
            // Sent on the application context so receivers registered for INTENT_ACTION_LOGOUT get
            // it whether or not this screen survives.
            BaseApplication.context().sendBroadcast(new Intent(Constants.INTENT_ACTION_LOGOUT));
            AppContext.showToastShort("已退出登录");
            // The response can arrive after the screen is gone, so the activity is checked before
            // finishing.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络服务器连接错误，原因是：" + error.getMessage());
        }

        @Override
        public void onFinish() {
            hideWaitDialog();
        }
    };
}
