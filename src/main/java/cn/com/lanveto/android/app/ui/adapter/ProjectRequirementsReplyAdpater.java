/*
 * Fills each row of the user's own replies list from a ProjectRequirementsReplyVo. getRealView
 * reuses a tagged row or inflates and tags a new one, then shows the requirement's image, contact,
 * city, validity date, details and phone. It labels the bid outcome and sets the button to open
 * the stored reply in a dialog. Unlike the requirements list, it makes no network call: the reply
 * text is already in the item.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.android.app.utils.UIHelper;
import cn.com.lanveto.vo.product.ProjectRequirementsReplyVo;

import org.kymjs.kjframe.KJBitmap;

/**
 * 我的回复适配器
 */
public class ProjectRequirementsReplyAdpater extends ListBaseAdapter<ProjectRequirementsReplyVo> {

    private final KJBitmap kjb = new KJBitmap();
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHold vh;
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.list_cell_project_requirements_myreply, null);
            vh = new ViewHold(convertView);
            // Tagging the new row lets the check above reuse its holder the next time the view is
            // recycled.
            convertView.setTag(vh);
        } else {
            vh = (ViewHold) convertView.getTag();
        }
        final ProjectRequirementsReplyVo projectRequirementsReplyVo=mDatas.get(position);
        // 设置默认图片
        if (AppContext.get("KEY_LOAD_IMAGE", true)) {
            kjb.display(vh.mImg, projectRequirementsReplyVo.getProReqPicture());
        } else {
            vh.mImg.setImageResource(R.drawable.ic_product_default_img);
        }
        vh.mBtn.setVisibility(View.VISIBLE);
        // 设置联系人姓名
        vh.mTvLinkman.setText("联系人:" + projectRequirementsReplyVo.getProReqName());
        // 设置 工程城市
        vh.mTvCityname.setText(projectRequirementsReplyVo.getProReqCityName());
        // 设置 有效期至
        vh.mTvComplete.setText("有效期至:" + projectRequirementsReplyVo.getProReqComplete().substring(0,11));
        vh.mTvtvDetailedRequirements.setText( projectRequirementsReplyVo.getProReqDetailedRequirements() );
        vh.tv_link_phone.setText("联系电话:"+projectRequirementsReplyVo.getProReqPhone());

        // Hidden first so a reused row shows no stale label when no branch below matches.
        vh.mTvExpiredState.setVisibility(View.GONE);
        // Checked in order: a won bid shows [已中标] whatever the expiry state, then overdue shows
        // [已过期], then history shows [未中标].
        if (true==projectRequirementsReplyVo.getWinBidding()) {
            vh.mTvExpiredState.setVisibility(View.VISIBLE);
            vh.mTvExpiredState.setText("[已中标]");
        } else if ("overdue".equals(projectRequirementsReplyVo.getProReqExpiredState())) {
            // 过期
            vh.mTvExpiredState.setVisibility(View.VISIBLE);
            vh.mTvExpiredState.setText("[已过期]");
        } else if ("history".equals( projectRequirementsReplyVo.getProReqExpiredState())) {
            vh.mTvExpiredState.setVisibility(View.VISIBLE);
            vh.mTvExpiredState.setText("[未中标]");
        }

        // 设置 按钮显示文字
        vh.mBtn.setText("我的回复");

       // 设置  按钮单击事件
            vh.mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 查看
                    if (true != AppContext.getInstance().isLogin()) {
                        AppContext.showToast(R.string.un_login);
                        UIHelper.showLoginActivity(getContext());
                    }else if ("我的回复".equals(((Button) v).getText().toString())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        // Shows the reply already held by the item, with a single dismiss button.
                        builder.setMessage(projectRequirementsReplyVo.getReply());
                        builder.setTitle("我的回复");
                        builder.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();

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
        @InjectView(R.id.tv_linkman)
        TextView mTvLinkman;
        @InjectView(R.id.tv_cityname)
        TextView mTvCityname;
        @InjectView(R.id.tv_complete)
        TextView mTvComplete;
        @InjectView(R.id.tv_detailedRequirements)
        TextView mTvtvDetailedRequirements;
        @InjectView(R.id.tv_expiredState)
        TextView mTvExpiredState;
        @InjectView(R.id.btn_project_requirements)
        Button mBtn;
        @InjectView(R.id.tv_link_phone)
        TextView tv_link_phone;

        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
