/*
 * Fills each row in a list of replies to a project requirement with the reply text, the replier's
 * name and phone, and either a won or not-won tag or a bid button. When the requirement's expired
 * state is "history", the row compares the reply's id with the requirement's chosen reply id to
 * pick the tag; otherwise the button is labelled for awarding. Tapping that button while logged
 * in, and confirming a dialog, sends a ProjectRequirementsVo built from the reply to
 * LanvetoApi.myRequirementsBid. The response goes to the shared mBidHandler, which parses a
 * ResponseMsg with Gson, shows a toast and, on success, opens the MYMESSAGEREQ page.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.utils.UIHelper;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.ProjectRequirementsReplyVo;
import cn.com.lanveto.vo.product.ProjectRequirementsVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.kymjs.kjframe.KJBitmap;

public class RequirementsReplyAdapter extends ListBaseAdapter<ProjectRequirementsReplyVo> {

    private final KJBitmap kjb = new KJBitmap();

    static class ViewHold {

        @InjectView(R.id.tv_reply_content)
        TextView tv_reply_content;

        @InjectView(R.id.tv_reply_name)
        TextView tv_reply_name;

        @InjectView(R.id.tv_expiredState)
        TextView mTvExpiredState;
        @InjectView(R.id.tv_reply_mobile)
        TextView tv_reply_mobile;

        @InjectView(R.id.btn_reply_bid)
        Button btn_reply_bid;

        /**
         * Keeps the tag's text colours as inflated from the layout, so a recycled row that was
         * coloured for a won reply can be put back to the default for a not-won one.
         */
        final ColorStateList expiredStateColors;

        public ViewHold(View view) {
            ButterKnife.inject(this, view);
            // Must come after inject, because mTvExpiredState is null until ButterKnife binds it.
            expiredStateColors = mTvExpiredState.getTextColors();
        }

    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHold vh;
        // A recycled row carries its holder as its tag. A null convertView, or one without a tag,
        // is inflated fresh, so the view lookups run once per row view.
        if (convertView != null && convertView.getTag() != null) {
            vh = (ViewHold) convertView.getTag();
        } else {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.list_cell_requirements_reply, null);
            vh = new ViewHold(convertView);
            convertView.setTag(vh);
        }

        // Final because the click and dialog listeners below read it after getRealView has
        // returned.
        final ProjectRequirementsReplyVo projectRequirementsReplyVo = mDatas.get(position);

        vh.tv_reply_content.setText("回复内容: " + projectRequirementsReplyVo.getReply());
        vh.tv_reply_name.setText("联系人:"
                + projectRequirementsReplyVo.getReplyUserName());
        vh.tv_reply_mobile.setText("电话:"
                + projectRequirementsReplyVo.getReplyUserPhone());


        // 中标 未中标 显示
        if ("history".equals(projectRequirementsReplyVo.getProReqExpiredState())) {
            // A reply has won when its own id matches the requirement's prrId, ignoring case; for
            // example, id "a1" with prrId "A1" shows [已中标] in swiperefresh_color3.
            if (projectRequirementsReplyVo.getId().equalsIgnoreCase(projectRequirementsReplyVo.getProReqPrrId())) {
                vh.mTvExpiredState.setVisibility(View.VISIBLE);
                vh.mTvExpiredState.setText("[已中标]");
                vh.mTvExpiredState.setTextColor(getContext().getResources().getColor(R.color.swiperefresh_color3));
                vh.btn_reply_bid.setVisibility(View.GONE);
            } else {
                vh.mTvExpiredState.setVisibility(View.VISIBLE);
                vh.mTvExpiredState.setText("[未中标]");
                // Restores the colours saved at inflation, undoing the won colour a recycled row
                // may still carry.
                vh.mTvExpiredState.setTextColor(vh.expiredStateColors);
                vh.btn_reply_bid.setVisibility(View.GONE);
            }

        } else {
            vh.mTvExpiredState.setVisibility(View.GONE);
            // The button's label doubles as the switch read by the click listener: only a button
            // whose text equals 中标 opens the confirm dialog.
            vh.btn_reply_bid.setText("中标");
        }

        /*
            中标,弹出对话框，确认以后通过 mBidHandler 提交中标请求
         */
        vh.btn_reply_bid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login, the tap only shows a toast and opens the login screen; no
                // request is sent.
                if (true != AppContext.getInstance().isLogin()) {
                    AppContext.showToast(R.string.un_login);// 提示未登录
                    UIHelper.showLoginActivity(RequirementsReplyAdapter.this
                            .getContext());
                } else {
                    /** 判断 是否点击 中标**/
                    if ("中标".equals(((Button) v).getText().toString())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RequirementsReplyAdapter.this.getContext());
                        builder.setMessage(projectRequirementsReplyVo.getReply());
                        builder.setTitle("中标选择");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The request names the requirement by proRequirementsId and the
                                // chosen reply by its own id. It marks state "yes" and
                                // expiredState "history", the same expired state that rows test to
                                // show the won or not-won tag.
                                ProjectRequirementsVo requirementsVo = new ProjectRequirementsVo();
                                requirementsVo.setId(projectRequirementsReplyVo.getProRequirementsId());
                                requirementsVo.setState("yes");
                                requirementsVo.setExpiredState("history");
                                requirementsVo.setPrrId(projectRequirementsReplyVo.getId());
                                // Returns before the response arrives; the outcome comes later
                                // through mBidHandler, which every row shares.
                                LanvetoApi.myRequirementsBid(requirementsVo, mBidHandler);
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * 中标请求 处理
     */
    AsyncHttpResponseHandler mBidHandler = new AsyncHttpResponseHandler() {

        // onStart and onFinish only defer to the superclass.
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              byte[] responseBody) {
            try {
                // Decodes the body with the platform default charset.
                String json = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<String> responseMsg = gson.fromJson(json,
                        new TypeToken<ResponseMsg<String>>() {
                        }.getType());
                // A flag other than FLAG_CODE_SUCCESS is routed into onFailure with the server's
                // msg as the error text, so the toast reads that message followed by ,操作失败.
                if (responseMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS) {
                    onFailure(statusCode, headers, responseBody,
                            new RuntimeException(responseMsg.getMsg()));
                } else {
                    Toast.makeText(BaseApplication.context(), "操作成功", Toast.LENGTH_SHORT)
                            .show();
                    //回到发布列表
                    UIHelper.showSimpleBack(getContext(), SimpleBackPage.MYMESSAGEREQ);
                }
            } catch (JsonIOException e) {
                // A JsonIOException is reported with a fixed parse-error message instead of its
                // own.
                onFailure(statusCode, headers, responseBody, new RuntimeException("数据解析错误"));
            } catch (Exception e) {
                e.printStackTrace();
                // Any other exception is passed on unchanged, so its own message ends up in the
                // toast.
                onFailure(statusCode, headers, responseBody, e);

            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              byte[] responseBody, Throwable error) {
            error.printStackTrace();
            // The toast uses the application context, so no row or activity is needed here; a null
            // error message shows as "null,操作失败".
            Toast.makeText(BaseApplication.context(), error.getMessage() + ",操作失败", Toast.LENGTH_SHORT).show();
        }
    };

}
