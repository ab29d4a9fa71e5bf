/*
 * Binds each view field of the my-reply row holder to its view by resource id, and clears them in
 * reset. It has the same shape as the requirements injector, but with a contact-phone view and
 * without the state label image.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class ProjectRequirementsReplyAdpater$ViewHold$$ViewInjector<T extends ProjectRequirementsReplyAdpater.ViewHold>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Every pair is a required lookup followed by a cast into the holder field named in the
        // message string. A missing id or a mismatched view type fails during inflation of the
        // row.
        View view;
        view = finder.findRequiredView(source, R.id.iv_image, "field 'mImg'");
        target.mImg = finder.castView(view, R.id.iv_image, "field 'mImg'");
        view = finder.findRequiredView(source, R.id.tv_linkman, "field 'mTvLinkman'");
        target.mTvLinkman = finder.castView(view, R.id.tv_linkman, "field 'mTvLinkman'");
        view = finder.findRequiredView(source, R.id.tv_cityname, "field 'mTvCityname'");
        target.mTvCityname = finder.castView(view, R.id.tv_cityname, "field 'mTvCityname'");
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete'");
        target.mTvComplete = finder.castView(view, R.id.tv_complete, "field 'mTvComplete'");
        view = finder.findRequiredView(source, R.id.tv_expiredState, "field 'mTvExpiredState'");
        target.mTvExpiredState = finder.castView(view, R.id.tv_expiredState, "field 'mTvExpiredState'");
        view = finder.findRequiredView(source, R.id.tv_detailedRequirements, "field 'mTvtvDetailedRequirements'");
        target.mTvtvDetailedRequirements = finder.castView(view, R.id.tv_detailedRequirements, "field 'mTvtvDetailedRequirements'");
        view = finder.findRequiredView(source, R.id.btn_project_requirements, "field 'mBtn'");
        target.mBtn = finder.castView(view, R.id.btn_project_requirements, "field 'mBtn'");
        // The phone view is the one field this holder has beyond the shared row views, and the
        // adapter writes to it on every bind.
        view = finder.findRequiredView(source, R.id.tv_link_phone, "field 'tv_link_phone'");
        target.tv_link_phone = finder.castView(view, R.id.tv_link_phone, "field 'tv_link_phone'");
    }

    /**
     * Mirrors inject field for field, so the holder stops referencing the row's views.
     */
    @Override
    public void reset(T target) {
        target.mImg = null;
        target.mTvLinkman = null;
        target.mTvCityname = null;
        target.mTvComplete = null;
        target.mTvExpiredState = null;
        target.mTvtvDetailedRequirements = null;
        target.mBtn = null;
        target.tv_link_phone = null;
    }
}
