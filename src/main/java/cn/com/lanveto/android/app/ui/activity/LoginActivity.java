/*
 * Sends the typed mobile number and password through LanvetoApi.login and parses the JSON reply as
 * a ResponseMsg wrapping a UserVo. On success, the cookies in the shared client's store are joined
 * into one string, saved as the "cookie" property and given to HttpConfig. The user is then saved
 * with the typed password, a user-change broadcast goes out and the page closes. A failure flag or
 * a network failure only shows a toast.
 */
package cn.com.lanveto.android.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.bean.Constants;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.common.AsyncHttpClient.ApiHttpClient;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.vo.system.UserVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.cookie.Cookie;

import org.kymjs.kjframe.http.HttpConfig;

/**
 * Logs in with the mobile and password; register and reset-password pages open from here and,
 * when they succeed (they save the user themselves), this page closes too.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Used for both the register and the reset-password pages, so onActivityResult does not tell
     * them apart.
     */
    private static final int REQUEST_USER = 1;

    private EditText mEtUsername;
    private EditText mEtPassword;
    /**
     * Kept from the click so the success handler can store the password the user typed.
     */
    private String mPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mEtUsername = (EditText) findViewById(R.id.et_username);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        // Prefills the mobile number saved with the last user; on a first run the property is null
        // and the field stays empty.
        mEtUsername.setText(AppContext.getInstance().getProperty("user.mobile"));
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_reset_pwd).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                mPwd = mEtPassword.getText().toString();
                // Both fields are sent exactly as typed, with no checks here.
                LanvetoApi.login(mEtUsername.getText().toString(), mPwd, mLoginHandler);
                break;
            case R.id.tv_register:
                showPage(SimpleBackPage.REGISTER);
                break;
            case R.id.tv_reset_pwd:
                showPage(SimpleBackPage.RESETPWD);
                break;
            default:
                break;
        }
    }

    private void showPage(SimpleBackPage page) {
        Intent intent = new Intent(this, SimpleBackActivity.class);
        intent.putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, page.getValue());
        startActivityForResult(intent, REQUEST_USER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as pressing back on the register page, leaves this page open.
        if (requestCode == REQUEST_USER && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    private final AsyncHttpResponseHandler mLoginHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The body is decoded with the platform default charset before Gson maps it; the
            // TypeToken keeps the UserVo type argument, which a plain class literal would lose.
            ResponseMsg<UserVo> responseMsg = new Gson().fromJson(new String(responseBody),
                    new TypeToken<ResponseMsg<UserVo>>() {
                    }.getType());
            // A failure flag shows the server's message and keeps the user on this page with
            // nothing saved.
            if (responseMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS) {
                AppContext.showToast(responseMsg.getMsg());
                return;
            }
            // Reads the cookie store under the standard attribute name from the shared client's
            // HTTP context, so it depends on the client set up in AppContext.onCreate.
            CookieStore cookieStore = (CookieStore) ApiHttpClient.getHttpClient().getHttpContext()
                    .getAttribute("http.cookie-store");
            String tmpcookies = "";
            // Example: cookies a=1 and b=2 give "a=1;b=2;", ending with a semicolon.
            for (Cookie c : cookieStore.getCookies()) {
                tmpcookies += (c.getName() + "=" + c.getValue()) + ";";
            }
            AppContext.getInstance().setProperty("cookie", tmpcookies);
            ApiHttpClient.setCookie(ApiHttpClient.getCookie());
            HttpConfig.sCookie = tmpcookies;
            UserVo user = responseMsg.getData();
            // The password typed on this page is what gets stored, replacing whatever the response
            // carried.
            user.setPwd(mPwd);
            user.setIsRememberMe(true);
            AppContext.getInstance().saveUserInfo(user);
            // Sent only after the user is saved, so receivers that read the stored user see the
            // new one.
            BaseApplication.context().sendBroadcast(new Intent(Constants.INTENT_ACTION_USER_CHANGE));
            finish();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // The async client reports network errors and non-success HTTP statuses through this
            // method alike.
            AppContext.showToast("网络服务器连接错误，原因是：" + error.getMessage());
        }
    };
}
