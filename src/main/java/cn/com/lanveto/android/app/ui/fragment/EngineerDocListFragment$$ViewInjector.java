/*
 * Extends the base list injector, so the inherited list views are bound first; then the two filter
 * spinners are found by id and cast to Spinner. reset clears the base fields first, then both
 * spinner fields.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class EngineerDocListFragment$$ViewInjector<T extends EngineerDocListFragment>
        extends BaseListFragment$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Base list views are bound before the spinners, and a missing required id in either step
        // throws from findRequiredView.
        super.inject(finder, target, source);
        View view = finder.findRequiredView(source, R.id.sp_category
                , "field 'mSpCategory'");
        target.mSpCategory = finder.castView(view, R.id.sp_category
                , "field 'mSpCategory'");
        view = finder.findRequiredView(source, R.id.sp_industry
                , "field 'mSpIndustry'");
        target.mSpIndustry = finder.castView(view, R.id.sp_industry
                , "field 'mSpIndustry'");
    }

    @Override public void reset(T target) {
        super.reset(target);
        target.mSpCategory = null;
        target.mSpIndustry = null;
    }
}
