/*
 * Fills each row of the project-requirements list from a ProjectRequirementsVo and wires the row's
 * action button. getRealView binds the row's views through ViewHold and shows the contact, city,
 * countdown, validity date and details. It then sets the state icon and decides whether the button
 * reads 查看, reads 接单回复 or is hidden. The click handler treats the button's own text as its state:
 * 查看 fetches the reply through LanvetoApi and shows it in a dialog. Any other text opens a
 * StrGetDialog whose reply is posted; on success the item is marked as replied and the list is
 * refreshed.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.android.app.ui.dialog.StrGetDialog;
import cn.com.lanveto.android.app.utils.StringUtils;
import cn.com.lanveto.android.app.utils.UIHelper;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.ProjectRequirementsReplyVo;
import cn.com.lanveto.vo.product.ProjectRequirementsVo;
import cn.com.lanveto.vo.system.UserVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.kymjs.kjframe.KJBitmap;

import java.lang.reflect.Type;

/**
 * 工程需求列表适配器
 */
public class ProjectRequirementsAdpater extends ListBaseAdapter<ProjectRequirementsVo> {

    /**
     * A single image loader shared by all rows of this adapter.
     */
    private final KJBitmap kjb = new KJBitmap();
    @Override
    protected View getRealView(final int position, View convertView, ViewGroup parent) {
        final ViewHold vh;
        // A view is reused only when it already carries a holder as its tag. Otherwise a fresh row
        // is inflated and its views are bound by ViewHold.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.list_cell_project_requirements, null);
            vh = new ViewHold(convertView);
        } else {
            vh = (ViewHold) convertView.getTag();
        }
        // mDatas comes from ListBaseAdapter; position indexes straight into it.
        final ProjectRequirementsVo projectRequirementsVo = mDatas.get(position);

        // 设置默认图片
        if (AppContext.get("KEY_LOAD_IMAGE", true)) {
            // The KEY_LOAD_IMAGE setting defaults to true, so images load unless the setting is
            // turned off; otherwise the fixed default drawable is shown.
            kjb.display(vh.mImg, projectRequirementsVo.getPicture());
        } else {
            vh.mImg.setImageResource(R.drawable.ic_product_default_img);
        }
        // Reset on every bind, because a reused row may still have its button hidden from an
        // earlier item.
        vh.mBtn.setVisibility(View.VISIBLE);
        // 设置联系人姓名
        vh.mTvLinkman.setText("联系人/" + projectRequirementsVo.getName());
        // 设置 工程城市
        vh.mTvCityname.setText(projectRequirementsVo.getCityName());
        // 设置倒计时,剩余时间
        String times[] = StringUtils.getTimeToString(projectRequirementsVo.getOffTimeInt());
        // The first three array elements fill the day, hour and minute views in that order, so the
        // array must hold at least three entries.
        vh.mTvEndtimeDay.setText(times[0]);
        vh.mTvEndtimeHour.setText(times[1]);
        vh.mTvEndtimeMinute.setText(times[2]);
        // 设置 有效期至
        vh.mTvComplete.setText("有效期至:" + projectRequirementsVo.getComplete().substring(0, 11));
        vh.mTvtvDetailedRequirements.setText(projectRequirementsVo.getDetailedRequirements());

        // The state label stays hidden in every branch below, so the visible state markers are the
        // label image and the button.
        vh.mTvExpiredState.setVisibility(View.GONE);
        if ("history".equals(projectRequirementsVo.getExpiredState())) {
            vh.mTvExpiredState.setVisibility(View.GONE);
            vh.mTvExpiredState.setText("[已中标]");
            vh.mImgLabel.setBackgroundResource(R.drawable.ic_state_bid);
            vh.mTvExpiredState.setTextColor(getContext().getResources().getColor(R.color.text_no_quote));
            // INVISIBLE rather than GONE keeps the button's space in the row. The branches below
            // only set text or hide, so a button hidden here stays hidden.
            vh.mBtn.setVisibility(View.INVISIBLE);
        } else if ("overdue".equals(projectRequirementsVo.getExpiredState())) {
            // 过期
            vh.mTvExpiredState.setVisibility(View.GONE);
            vh.mTvExpiredState.setTextColor(getContext().getResources().getColor(R.color.done_text_color_normal));
            vh.mTvExpiredState.setText("[已过期]");
            vh.mImgLabel.setBackgroundResource(R.drawable.ic_state_overdue);
            vh.mTvExpiredState.setTextColor(getContext().getResources().getColor(R.color.main_gray));
            vh.mBtn.setVisibility(View.INVISIBLE);
        }
        // flag 用于判断是否回复过需求 0:没回复过, 1:回复过
        // isSelf 判断需求是否为本人 0:非本人, 1:本人
        // 设置 地区
        vh.mTvCityname.setText(projectRequirementsVo.getCityName());
        // 设置 按钮显示文字
        int flag = projectRequirementsVo.getFlag();
        projectRequirementsVo.getUserId();
        int isSelf=projectRequirementsVo.getIsSelf();
        // The order decides the button: own requirement hides it, an existing reply shows 查看, a
        // logged-out user sees 接单回复, and a logged-in user sees 接单回复 only as an engineer or with
        // role A类用户, else it is hidden.
        if (isSelf > 0) {
            vh.mBtn.setVisibility(View.INVISIBLE);
        } else if (flag > 0) {
            vh.mBtn.setText("查看");
        } else if (!AppContext.getInstance().isLogin()) {
            vh.mBtn.setText("接单回复");
        } else {
            final UserVo user = AppContext.getInstance().getLoginUser();
            if (AppContext.getInstance().isEngineer() || "A类用户".equals(user.getRoleNames())) {
                vh.mBtn.setText("接单回复");
            }else {
                vh.mBtn.setVisibility(View.INVISIBLE);
            }


        }

        // Captured by the reply callback so it can switch the button text once the post succeeds.
        final ViewHold hold = vh;

        // A new listener replaces the old one on every bind, so a reused row always acts on its
        // current item.
        vh.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 查看
                if (true != AppContext.getInstance().isLogin()) {
                    AppContext.showToast(R.string.un_login);
                    UIHelper.showLoginActivity(getContext());
                }
                else if ("查看".equals(((Button) v).getText().toString())) {
                    LanvetoApi.getReplyByPrIdAnduid(projectRequirementsVo.getId(),
                            new AsyncHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                    // new String without a charset decodes the body with the
                                    // platform default charset.
                                    String json = new String(responseBody);
                                    Gson gson = new Gson();
                                    // The anonymous TypeToken subclass keeps the generic type, so
                                    // Gson builds the data field as a ProjectRequirementsReplyVo
                                    // rather than a map.
                                    Type type = new TypeToken<ResponseMsg<ProjectRequirementsReplyVo>>() {}.getType();
                                    ResponseMsg<ProjectRequirementsReplyVo> responseMsg = gson.fromJson(json, type);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ProjectRequirementsAdpater.this.getContext());
                                    builder.setMessage(responseMsg.getData().getReply());
                                    builder.setTitle("查看回复");

                                    // Both dialog buttons only dismiss; neither changes the item.
                                    builder.setPositiveButton(
                                            "确认",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });

                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });

                                    builder.create().show();

                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                    // Any failure, whatever its status code, gets the same generic
                                    // toast.
                                    Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_SHORT).show();
                                }
                            });

                } else {

                    //回复
                    StrGetDialog.InfoGetListener mInfoGetListener = new StrGetDialog.InfoGetListener() {
                        @Override
                        public String infoGet(String string) {
                            // The reply object carries only the requirement id and the entered
                            // text. The requirement itself is serialized alongside it, and both
                            // JSON strings go to the same call.
                            Gson gson = new Gson();
                            final ProjectRequirementsReplyVo projectRequirementsReplyVo = new ProjectRequirementsReplyVo();
                            projectRequirementsReplyVo.setProRequirementsId(projectRequirementsVo.getId());
                            projectRequirementsReplyVo.setReply(string);

                            final String projectRequirementsReplyVostr = gson.toJson(projectRequirementsReplyVo);
                            final String projectRequirementsVostr = gson.toJson(projectRequirementsVo);

                            LanvetoApi.addProjectRequirementsReply(projectRequirementsReplyVostr, projectRequirementsVostr, new AsyncHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                    Toast.makeText(BaseApplication.context(), "回复成功", Toast.LENGTH_SHORT).show();
                                    // Setting flag to 1 makes the next bind take the 查看 branch.
                                    // notifyDataSetChanged forces that rebind for every visible
                                    // row.
                                    projectRequirementsVo.setFlag(1);
                                    hold.mBtn.setText("查看");
                                    ProjectRequirementsAdpater.this.notifyDataSetChanged();
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                    Toast.makeText(BaseApplication.context(), "回复失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                            // The entered text is returned unchanged, before the post completes.
                            return string;
                        }
                    };
                    // The dialog only collects text; the post happens in infoGet above.
                    StrGetDialog dialog = new StrGetDialog.Builder(getContext()).setInfoGetListener(mInfoGetListener).setTiltlStr("接单回复").create();
                    dialog.show();
                }
            }
        });
        return convertView;
    }


    /**
     * Holds one row's views, filled by the generated injector when constructed with the row view.
     */
    static class ViewHold {
        @InjectView(R.id.iv_image)
        ImageView mImg;
        @InjectView(R.id.iv_image_label)
        ImageView mImgLabel;
        @InjectView(R.id.tv_linkman)
        TextView mTvLinkman;
        @InjectView(R.id.tv_cityname)
        TextView mTvCityname;
        @InjectView(R.id.tv_complete)
        TextView mTvComplete;
        @InjectView(R.id.tv_endtime_day)
        TextView mTvEndtimeDay;
        @InjectView(R.id.tv_endtime_hour)
        TextView mTvEndtimeHour;
        @InjectView(R.id.tv_endtime_minute)
        TextView mTvEndtimeMinute;
        @InjectView(R.id.tv_expiredState)
        TextView mTvExpiredState;
        @InjectView(R.id.tv_detailedRequirements)
        TextView mTvtvDetailedRequirements;
        @InjectView(R.id.btn_project_requirements)
        Button mBtn;


        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
