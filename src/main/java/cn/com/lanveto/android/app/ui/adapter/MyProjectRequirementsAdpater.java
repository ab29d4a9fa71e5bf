/*
 * Builds each row of the user's own project requirements. A row shows the image, contact, city,
 * validity date and details, plus a state badge and buttons that depend on the expired state. Both
 * buttons first check the login state: a logged-out user is sent to login with a toast, and a
 * logged-in user is taken to either the publish screen or the reply screen.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.annotation.TargetApi;
import android.os.Build;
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
import cn.com.lanveto.android.app.ui.fragment.MyRequirmentsPushFragment;
import cn.com.lanveto.android.app.ui.fragment.RequirementsReplyFragment;
import cn.com.lanveto.android.app.utils.UIHelper;
import cn.com.lanveto.vo.product.ProjectRequirementsVo;

import org.kymjs.kjframe.KJBitmap;

public class MyProjectRequirementsAdpater extends ListBaseAdapter<ProjectRequirementsVo> {
    /**
     * Image loader shared by all rows of this adapter.
     */
    private final KJBitmap kjb = new KJBitmap();

    /**
     * TargetApi covers View.setBackground, which requires API level 16.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHold vh;
        // A recycled row is reused only when its tag holds a holder. Otherwise a new row is
        // inflated.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.list_cell_project_requirements_my, null);
            vh = new ViewHold(convertView);
        } else {
            vh = (ViewHold) convertView.getTag();
        }

        //获得实体
        final ProjectRequirementsVo projectRequirementsVo = mDatas.get(position);
        // With KEY_LOAD_IMAGE off (it defaults to on), a placeholder image is shown instead of the
        // requirement picture.
        if (AppContext.get("KEY_LOAD_IMAGE", true)) {
            kjb.display(vh.mImg, projectRequirementsVo.getPicture());
        } else {
            vh.mImg.setImageResource(R.drawable.ic_product_default_img);
        }
        // The reply button is shown again first, because an overdue row reused from earlier may
        // have hidden it.
        vh.mBtn.setVisibility(View.VISIBLE);
        //设置属性
        vh.mTvLinkman.setText("联系人: " + projectRequirementsVo.getName());
        vh.mTvCityname.setText("所在地：" + projectRequirementsVo.getCityName());
        // Keeps the first 11 characters of getComplete, so the value must be at least that long.
        // For a "yyyy-MM-dd HH:mm:ss" string, this leaves "yyyy-MM-dd " (the date plus the space).
        vh.mTvComplete.setText("有效期至：" + projectRequirementsVo.getComplete().substring(0, 11));
        vh.mTvtvDetailedRequirements.setText(projectRequirementsVo.getDetailedRequirements());
        // A "history" requirement gets the bid badge, a reply button labelled "查看回复", and no add
        // button. An "overdue" one gets the overdue badge, no reply button, and an add button
        // relabelled "重新发布". Any other state leaves the badge and buttons unchanged.
        if ("history".equals(projectRequirementsVo.getExpiredState())) {
            vh.iv_image_state.setBackground(getContext().getResources().getDrawable(
                    R.drawable.ic_state_bid));
            vh.mBtn.setText("查看回复");
            vh.mBtn_add.setVisibility(View.GONE);
        } else if ("overdue".equals(projectRequirementsVo.getExpiredState())) {
            vh.iv_image_state.setBackground(getContext().getResources().getDrawable(
                    R.drawable.ic_state_overdue));
            vh.mBtn.setVisibility(View.GONE);
            vh.mBtn_add.setText("重新发布");
        }

        // Replaces the text set above with the bare city name, so the "所在地：" prefix is not shown.
        vh.mTvCityname.setText(projectRequirementsVo.getCityName());

        //添加
        vh.mBtn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (true != AppContext.getInstance().isLogin()) {
                    AppContext.showToast(R.string.un_login);
                    UIHelper.showLoginActivity(getContext());
                } else {
                    MyRequirmentsPushFragment.actionStart(v.getContext(), projectRequirementsVo);
                }
            }
        });

        //回复
        vh.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (true != AppContext.getInstance().isLogin()) {
                    AppContext.showToast(R.string.un_login);
                    UIHelper.showLoginActivity(getContext());
                } else {
                    RequirementsReplyFragment.actionStart(v.getContext(), projectRequirementsVo.getId());
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the row's widgets. The constructor fills them through ButterKnife.inject.
     */
    static class ViewHold {
        @InjectView(R.id.iv_image)
        ImageView mImg;

        //联系人
        @InjectView(R.id.tv_linkman)
        TextView mTvLinkman;

        //所在地
        @InjectView(R.id.tv_cityname)
        TextView mTvCityname;

        //有效期至
        @InjectView(R.id.tv_complete)
        TextView mTvComplete;

        //需求
        @InjectView(R.id.tv_detailedRequirements)
        TextView mTvtvDetailedRequirements;

        //回复按钮
        @InjectView(R.id.btn_project_requirements)
        Button mBtn;

        //添加按钮
        @InjectView(R.id.btn_project_requirements_add)
        Button mBtn_add;

        //状态
        @InjectView(R.id.iv_image_state)
        ImageView iv_image_state;

        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
