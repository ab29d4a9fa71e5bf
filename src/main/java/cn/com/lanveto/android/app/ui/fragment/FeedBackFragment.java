/*
 * Collects feedback text and optional contact details, and on submit sends them with the stored
 * user id as Gson JSON through LanvetoApi.addUserFeedbackInfo. A wait dialog covers the request. A
 * success flag in the reply shows a thank-you toast and closes the activity; any other outcome
 * shows a toast with the reason.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.vo.system.UserFeedbackInfoVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 意见反馈：内容与联系方式
 */
public class FeedBackFragment extends BaseFragment {

    private EditText mEtContent;
    private EditText mEtContact;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        mEtContent = (EditText) view.findViewById(R.id.et_content);
        mEtContact = (EditText) view.findViewById(R.id.et_contact);
        // The fragment itself is the submit button's click listener.
        view.findViewById(R.id.btn_submit).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Blank or whitespace-only content is rejected; the trimmed form is used only for this
        // check, and the untrimmed text is what gets sent. The contact field is not checked.
        if (mEtContent.getText().toString().trim().length() == 0) {
            mEtContent.setError("请输入反馈内容");
            mEtContent.requestFocus();
            return;
        }
        UserFeedbackInfoVo feedback = new UserFeedbackInfoVo();
        feedback.setUserId(AppContext.getInstance().getProperty("user.id"));
        feedback.setContext(mEtContent.getText().toString());
        feedback.setContactInfo(mEtContact.getText().toString());
        feedback.setDeviceType("android");
        showWaitDialog("正在提交");
        LanvetoApi.addUserFeedbackInfo(new Gson().toJson(feedback), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset and parsed as
                // ResponseMsg<Object>; only the flag and the message are read.
                ResponseMsg<Object> responseMsg = new Gson().fromJson(new String(responseBody),
                        new TypeToken<ResponseMsg<Object>>() {
                        }.getType());
                if (responseMsg.getFlag() == ResponseMsg.FLAG_CODE_SUCCESS) {
                    AppContext.showToastShort("提交成功，谢谢您的反馈");
                    // The reply can arrive after the fragment has left its activity, when
                    // getActivity() returns null.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    AppContext.showToast("提交失败：" + responseMsg.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                AppContext.showToast("网络服务器连接错误，原因是：" + error.getMessage());
            }

            @Override
            public void onFinish() {
                // Called after both success and failure, so the dialog shown before the request is
                // closed in either case.
                hideWaitDialog();
            }
        });
    }
}
