/*
 * Binds the detail fragment's eleven view fields to views found by id in the source, and clears
 * them again. inject looks up each id with findRequiredView, which throws with the quoted field
 * name in its message when the view is absent, then castView converts the view to the field's
 * declared type. reset sets the same eleven fields back to null.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;

/**
 * T is bounded by the fragment type so inject can assign its package-private fields directly,
 * which means the injector must sit in the same package as the fragment.
 */
public class EngineerDocDetailFragment$$ViewInjector<T extends EngineerDocDetailFragment>
        implements ButterKnife.Injector<T> {
    /**
     * Each lookup reuses the one local view variable. Every id must exist in whatever hierarchy
     * source refers to; a missing id throws and stops the run, and fields already assigned by then
     * keep their values.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view = finder.findRequiredView(source, R.id.layout_engineerdoc
                , "field 'mLoEngineerdoc'");
        // The two layout fields are typed plain View, so the found view is assigned without
        // castView. The other nine go through castView, which fails if the view is not the
        // declared ImageView, TextView or EmptyLayout.
        target.mLoEngineerdoc = view;
        view = finder.findRequiredView(source, R.id.img_engineerdoc_img
                , "field 'mImgEngineerdocImg'");
        target.mImgEngineerdocImg = finder.castView(view, R.id.img_engineerdoc_img
                , "field 'mImgEngineerdocImg'");
        view = finder.findRequiredView(source, R.id.tv_engineerdoc_name
                , "field 'mTvEngineerdocName'");
        target.mTvEngineerdocName = finder.castView(view, R.id.tv_engineerdoc_name
                , "field 'mTvEngineerdocName'");
        view = finder.findRequiredView(source, R.id.tv_engineerdoc_browsenumber
                , "field 'mTvEngineerdocbrowsenumber'");
        target.mTvEngineerdocbrowsenumber = finder.castView(view, R.id.tv_engineerdoc_browsenumber
                , "field 'mTvEngineerdocbrowsenumber'");
        view = finder.findRequiredView(source, R.id.tv_engineerdoc_category
                , "field 'mTvEngineerdoccategory'");
        target.mTvEngineerdoccategory = finder.castView(view, R.id.tv_engineerdoc_category
                , "field 'mTvEngineerdoccategory'");
        view = finder.findRequiredView(source, R.id.tv_engineerdoc_industry
                , "field 'mTvEngineerdocindustry'");
        target.mTvEngineerdocindustry = finder.castView(view, R.id.tv_engineerdoc_industry
                , "field 'mTvEngineerdocindustry'");
        view = finder.findRequiredView(source, R.id.lo_engineer
                , "field 'mLoEngineer'");
        target.mLoEngineer = view;
        view = finder.findRequiredView(source, R.id.tv_engineerdoc_engineername
                , "field 'mTvEngineerdocEnName'");
        target.mTvEngineerdocEnName = finder.castView(view, R.id.tv_engineerdoc_engineername
                , "field 'mTvEngineerdocEnName'");
        view = finder.findRequiredView(source, R.id.tv_engineerdoc_desc
                , "field 'mTvEngineerdocDesc'");
        target.mTvEngineerdocDesc = finder.castView(view, R.id.tv_engineerdoc_desc
                , "field 'mTvEngineerdocDesc'");
        view = finder.findRequiredView(source, R.id.tv_engineerdoc_file
                , "field 'mTvEngineerdocFile'");
        target.mTvEngineerdocFile = finder.castView(view, R.id.tv_engineerdoc_file
                , "field 'mTvEngineerdocFile'");
        // error_layout must be an EmptyLayout, because the fragment drives its loading, error and
        // hidden states through this field.
        view = finder.findRequiredView(source, R.id.error_layout
                , "field 'mEmptyView'");
        target.mEmptyView = finder.castView(view, R.id.error_layout
                , "field 'mEmptyView'");
    }

    /**
     * Clears exactly the fields that inject sets; a field added to inject needs a matching line
     * here.
     */
    @Override public void reset(T target) {
        target.mLoEngineerdoc = null;
        target.mImgEngineerdocImg = null;
        target.mTvEngineerdocName = null;
        target.mTvEngineerdocbrowsenumber = null;
        target.mTvEngineerdoccategory = null;
        target.mTvEngineerdocindustry = null;
        target.mLoEngineer = null;
        target.mTvEngineerdocEnName = null;
        target.mTvEngineerdocDesc = null;
        target.mTvEngineerdocFile = null;
        target.mEmptyView = null;
    }
}
