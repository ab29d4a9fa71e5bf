/*
 * Runs a two-step password reset screen: step one sends an SMS code to the entered phone number
 * and checks the typed code, and step two collects a new password twice and posts it. The send
 * listener makes a four-digit code locally, keeps it in confirmedCodeStr, and posts it with the
 * number. It then starts a countdown on the main-thread Handler that keeps the send button
 * disabled for 60 seconds. beforeNextStep compares the typed code with confirmedCodeStr before
 * swapping layouts, and beforeResetPwd validates the passwords before LanvetoApi.resetPwd is
 * called. A successful reply stores cookies and the user, sets the activity result and broadcasts
 * a user change.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import org.kymjs.kjframe.http.HttpConfig;

public class ResetPwdFragment extends BaseFragment{
	@InjectView(R.id.layout_step_one)
	View mLoStepOne;
	
	@InjectView(R.id.et_phone)
	EditText mEtPhone;
	@InjectView(R.id.et_confirmed_code)
	EditText mEtconfirmedCode;
	@InjectView(R.id.btn_send_confirm_code)
	Button mBtnSendConfirmCode;
	@InjectView(R.id.btn_next_step)
	Button mBtnNextStep;
	
	@InjectView(R.id.layout_step_two)
	View mLoStepTwo;
	
	@InjectView(R.id.et_pwd)
	EditText mEtpwd;
	@InjectView(R.id.et_confirmedpwd_pwd)
	EditText mEtConfirmedpwd;
	@InjectView(R.id.btn_reset_pwd)
	Button mBtnResetPwd;
	
	@InjectView(R.id.img_back)
	ImageView mImgBack;
	
	/**
	 * Set only when the send button passes validation; resetPwd sends this value, not whatever is
	 * in the phone box at that moment.
	 */
	private String phoneStr;
	private String pwdStr;
	/**
	 * Stays null until a code has been sent, which is how beforeNextStep tells that no code was
	 * requested.
	 */
	private String confirmedCodeStr;
	private String confirmedpwdStr;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_reset_pwd, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Must run before any m* field is used, since they stay null until injected.
		ButterKnife.inject(this, view);
		
		//显示当前默认用户名
		mEtPhone.setText(AppContext.getInstance().getProperty(
				"user.mobile"));
		
		//发送验证码按钮监听
		mBtnSendConfirmCode.setOnClickListener(mBtnSendSmsListener);
		//下一步按钮监听
		mBtnNextStep.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The layouts swap only when validation passes; nothing in this class shows step
				// one again.
				if(beforeNextStep()){
					mLoStepOne.setVisibility(View.GONE);
					mLoStepTwo.setVisibility(View.VISIBLE);
				}
			}
		});
		
		//完成按钮监听
		mBtnResetPwd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(beforeResetPwd()){
					showWaitDialog("重置密码中");
					// The wait dialog is hidden in mResetPwdHandler.onFinish.
					LanvetoApi.resetPwd(phoneStr, pwdStr, mResetPwdHandler);
				}
			}
		});
		
		mImgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();//返回
			}
		});
		
	};
	
	
	/**
	 * 短信验证码发送回调
	 */
	private AsyncHttpResponseHandler mSmsHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try{
				String json = new String(responseBody); //将返回的字节信息转化为字符串
				Gson gson = new Gson();//使用gson对json转对象
				SmsVo sms = gson.fromJson(json,	new TypeToken<SmsVo>(){}.getType());
				//然后获得返回状态，判断是否发送成功
				if("true".equals(sms.getStatus())){
					Toast.makeText(BaseApplication.context(), "短信已发送", Toast.LENGTH_SHORT).show();
				}else {
					Toast.makeText(BaseApplication.context(), "服务器繁忙,请稍后尝试重发", Toast.LENGTH_LONG).show();
				}
			}catch(JsonIOException e){
				// A parse problem is passed to onFailure so one toast path reports every error.
				onFailure(statusCode, headers, responseBody, new RuntimeException("数据解析错误"));
			}catch(Exception e){
				e.printStackTrace();
				onFailure(statusCode, headers, responseBody, e);
			}
		}
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			AppContext.showToast("网络服务器连接错误，原因是："+error.getMessage());
		}
		@Override
		public void onFinish() {
			super.onFinish();
		}
	};
	
	
	/**
	 * 获得验证码监听
	 */
	private View.OnClickListener mBtnSendSmsListener = new View.OnClickListener() {
		public void onClick(View view) {
			// Only an empty box is caught here; any other text, spaces included, is left to the
			// pattern check below.
			if(mEtPhone.length() == 0){
				mEtPhone.setError(getResources().getString(R.string.tip_please_input_username));
				mEtPhone.requestFocus();
				return;
			}else {
				phoneStr = mEtPhone.getText().toString();
				//判断是否为手机号  
			    if(!phoneStr.matches("^[1][34578][0-9]{9}$")){
		    	   mEtPhone.setError(getResources().getString(R.string.tip_please_input_right_username));
			       mEtPhone.requestFocus();
			       return;
			    }
			    
				RequestParams params = new RequestParams();
				//生成四位验证码
				int iCount = new SecureRandom().nextInt(9999);
				if(iCount < 1000)
					iCount = iCount + 1000;
				confirmedCodeStr = "" + iCount;
				params.put("mobile", phoneStr);
				params.put("smscode", confirmedCodeStr);
				//开始获取短信验证码
				AsyncHttpClient client = new AsyncHttpClient();
				client.post("http://www.shop.example/smsverification/getSmsMessage.htm", params, mSmsHandler);
				// The button is disabled before the countdown starts, and the countdown's last
				// tick enables it again.
				mBtnSendConfirmCode.setClickable(false); //失能再次发送按钮
				mBtnSendConfirmCode.setBackgroundResource(R.drawable.btn_red_unable); //再次发送按钮置灰
				
				//开始倒计时，60秒后可以再次点击发送
				timeCountHandler.postDelayed(onTimeCountingRunnable, 0);	
			}
		}
	};
	
	@Override
	public void onDestroyView() {
		// Stops pending ticks from touching views that are being released, and resets the counter
		// so a new view starts again from 60.
		timeCountHandler.removeCallbacks(onTimeCountingRunnable);
		secondCount = 60;
		super.onDestroyView();
	}
	
	private Handler timeCountHandler = new Handler();
	private int secondCount = 60;  //倒计时60秒后可再次发送
	private Runnable onTimeCountingRunnable = new Runnable() {
		@Override
		public void run() {
			// Each tick decrements the counter and reposts itself after 1000 ms. Starting from 60,
			// the ticks show 59 down to 0, and the tick one second after 0 restores the button,
			// about 60 seconds after the send.
			if(secondCount > 0){
				secondCount--;
				mBtnSendConfirmCode.setText(secondCount + "秒后可再次发送");
				timeCountHandler.postDelayed(this, 1000);
			}else {
				//重置发送按钮
				mBtnSendConfirmCode.setText("发送验证码");
				mBtnSendConfirmCode.setClickable(true); //添加点击事件
				secondCount = 60; //重置秒
				// No repost happens in this branch, so this only drops any copy still queued.
				timeCountHandler.removeCallbacks(this);//去掉当前线程
				mBtnSendConfirmCode.setBackgroundResource(R.drawable.btn_red_normal); //再次发送按钮变红
			}
		}
	};

	
	/**
	 * 下一步之前的条件验证
	 */
	private boolean beforeNextStep(){
		//判断网路状态
		if (!DeviceHelper.hasInternet()) {
			// Network is checked first, then whether a code was sent, then whether it matches.
			AppContext.showToastShort(R.string.tip_no_internet);
			return false;
		}
		//判断验证码验证
		if(StringUtils.isEmpty(confirmedCodeStr)){
			Toast.makeText(BaseApplication.context(), "您尚未发送验证码", Toast.LENGTH_LONG).show();
			return false;
		}
		//判断输入的验证码是否正确
		if(!confirmedCodeStr.equals(mEtconfirmedCode.getText().toString())){
			mEtconfirmedCode.setError(getResources().getString(R.string.tip_please_input_confirmcode));
			mEtconfirmedCode.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * 重置密码之前的条件验证
	 */
	private boolean beforeResetPwd(){
		//判断网路状态
		if (!DeviceHelper.hasInternet()) {
			AppContext.showToastShort(R.string.tip_no_internet);
			return false;
		}
		//判断密码非空
		pwdStr = mEtpwd.getText().toString();
		if(StringUtils.isEmpty(pwdStr)){
			mEtpwd.setError(getResources().getString(R.string.tip_please_input_password));
			mEtpwd.requestFocus();
			return false;
		}
		//判断确认密码
		confirmedpwdStr = mEtConfirmedpwd.getText().toString();
		if(StringUtils.isEmpty(confirmedpwdStr)){
			mEtConfirmedpwd.setError(getResources().getString(R.string.tip_please_input_password_again));
			mEtConfirmedpwd.requestFocus();
			return false;
		}
		//判断两个密码是否一致
		if(!confirmedpwdStr.equals(pwdStr)){
			mEtConfirmedpwd.setError(getResources().getString(R.string.tip_please_input_password_again_error));
			mEtConfirmedpwd.requestFocus();
			return false;
		}
		
		return true;
	}
	
	/**
	 * 密码重置回调
	 */
	private AsyncHttpResponseHandler mResetPwdHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				String json = new String(responseBody); //将返回的字节信息转化为字符串
				Gson gson = new Gson();//使用gson对json转对象
				ResponseMsg<UserVo> responseMsg = gson.fromJson(json,
						new TypeToken<ResponseMsg<UserVo>>(){}.getType());
				// A non-success flag goes to onFailure with the server's message, so the toast
				// shows that text.
				if(responseMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS){
					onFailure(statusCode, headers, responseBody, new RuntimeException(responseMsg.getMsg()));
				}else{
					UserVo user = responseMsg.getData();
					// A success reply with no data saves nothing and leaves the screen open; only
					// the dialog is hidden.
					if(user != null){
						//1.处理服务器传递过来的数据
						handleResetPwdBean(user);
						//2.处理密码重置成功
						handleResetPwdSuccess();
					}
				}		
			}catch(JsonIOException e){
				onFailure(statusCode, headers, responseBody, new RuntimeException("数据解析错误"));
			}catch(Exception e){
				e.printStackTrace();
				onFailure(statusCode, headers, responseBody, e);
			}
		}
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			AppContext.showToast("重置失败，原因是："+error.getMessage());
		}
		@Override
		public void onFinish() {
			super.onFinish();
			// onFinish follows both success and failure, so the wait dialog from the reset click
			// is always closed.
			hideWaitDialog();//隐藏进度条
		}
	};
	
	
	/**
	 * 处理服务器返回的重置密码数据
	 */
	private void handleResetPwdBean(UserVo user){
		//重置成功后，保存cookie这些参数
		AsyncHttpClient client = ApiHttpClient.getHttpClient();
		// Reads the cookie store from the shared client's context; when none is set, the cookie
		// step is skipped and only the user is saved.
		CookieStore cookieStore = (CookieStore)client.getHttpContext().getAttribute("http.cookie-store");
		if (cookieStore != null) {
			String tmpcookies = "";
			for (Cookie c : cookieStore.getCookies()) {
				// Joins cookies as name=value; pairs. For example, cookies a=1 and b=2 give
				// "a=1;b=2;", and an empty store gives "".
				tmpcookies += (c.getName() + "=" + c.getValue()) + ";";
			}
			//保存cookie到实体
			AppContext.getInstance().setProperty("cookie", tmpcookies);
			ApiHttpClient.setCookie(ApiHttpClient.getCookie());
			//设置网络请求使用的cookie
			HttpConfig.sCookie = tmpcookies;
		}
		// The newly entered password and the remember-me flag are set on the user before it is
		// saved.
		user.setPwd(pwdStr);
		user.setIsRememberMe(true);
		//保存数据信息
		AppContext.getInstance().saveUserInfo(user);
	}
	
	
	/**
	 * 重置密码成功
	 */
	private void handleResetPwdSuccess(){
		Intent data = new Intent();
		// The caller receives the phone number and the new password under these keys.
		data.putExtra("phoneStr", phoneStr);
		data.putExtra("pwdStr", pwdStr);
		// The reply can arrive after the fragment has left its activity, so both activity calls
		// are guarded.
		if (getActivity() != null) {
			getActivity().setResult(Activity.RESULT_OK, data);
		}
		//发送用户变更广播
		BaseApplication.context()
		.sendBroadcast(new Intent("cn.com.lanveto.action.USER_CHANGE"));
		//重置成功，结束当前Activity
		if (getActivity() != null) {
			getActivity().finish();
		}
	}
	
}
