/*
 * Binds each view field of the project-requirements row holder to its view by resource id, and
 * releases them again. ButterKnife.inject, called from the ViewHold constructor, finds this class
 * by its generated name and calls inject with the row view as source. reset is the counterpart: it
 * drops every reference the holder holds.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class ProjectRequirementsAdpater$ViewHold$$ViewInjector<T extends ProjectRequirementsAdpater.ViewHold>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each lookup is followed by a cast into the
        // matching holder field, so the order of pairs does not matter.
        View view;
        // findRequiredView fails with an exception naming the quoted field if the layout lacks the
        // id. castView then casts to the field's declared type, so a layout whose view type
        // differs from the field type fails here rather than later in the adapter.
        view = finder.findRequiredView(source, R.id.iv_image, "field 'mImg'");
        target.mImg = finder.castView(view, R.id.iv_image, "field 'mImg'");
        view = finder.findRequiredView(source, R.id.iv_image_label, "field 'mImgLabel'");
        target.mImgLabel = finder.castView(view, R.id.iv_image_label, "field 'mImgLabel'");
        view = finder.findRequiredView(source, R.id.tv_linkman, "field 'mTvLinkman'");
        target.mTvLinkman = finder.castView(view, R.id.tv_linkman, "field 'mTvLinkman'");
        view = finder.findRequiredView(source, R.id.tv_cityname, "field 'mTvCityname'");
        target.mTvCityname = finder.castView(view, R.id.tv_cityname, "field 'mTvCityname'");
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete'");
        target.mTvComplete = finder.castView(view, R.id.tv_complete, "field 'mTvComplete'");
        view = finder.findRequiredView(source, R.id.tv_endtime_day, "field 'mTvEndtimeDay'");
        target.mTvEndtimeDay = finder.castView(view, R.id.tv_endtime_day, "field 'mTvEndtimeDay'");
        view = finder.findRequiredView(source, R.id.tv_endtime_hour, "field 'mTvEndtimeHour'");
        target.mTvEndtimeHour = finder.castView(view, R.id.tv_endtime_hour, "field 'mTvEndtimeHour'");
        view = finder.findRequiredView(source, R.id.tv_endtime_minute, "field 'mTvEndtimeMinute'");
        target.mTvEndtimeMinute = finder.castView(view, R.id.tv_endtime_minute, "field 'mTvEndtimeMinute'");
        view = finder.findRequiredView(source, R.id.tv_expiredState, "field 'mTvExpiredState'");
        target.mTvExpiredState = finder.castView(view, R.id.tv_expiredState, "field 'mTvExpiredState'");
        view = finder.findRequiredView(source, R.id.tv_detailedRequirements, "field 'mTvtvDetailedRequirements'");
        target.mTvtvDetailedRequirements = finder.castView(view, R.id.tv_detailedRequirements, "field 'mTvtvDetailedRequirements'");
        view = finder.findRequiredView(source, R.id.btn_project_requirements, "field 'mBtn'");
        target.mBtn = finder.castView(view, R.id.btn_project_requirements, "field 'mBtn'");
    }

    /**
     * Nulls every field set by inject, which keeps the two lists matched. A field added to one
     * method needs adding to the other, or the holder keeps a stale view.
     */
    @Override
    public void reset(T target) {
        target.mImg = null;
        target.mImgLabel = null;
        target.mTvLinkman = null;
        target.mTvCityname = null;
        target.mTvComplete = null;
        target.mTvEndtimeDay = null;
        target.mTvEndtimeHour = null;
        target.mTvEndtimeMinute = null;
        target.mTvExpiredState = null;
        target.mTvtvDetailedRequirements = null;
        target.mBtn = null;
    }
}
