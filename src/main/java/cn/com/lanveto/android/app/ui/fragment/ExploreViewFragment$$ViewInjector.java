/*
 * Binds the four clickable rows from the source to ExploreViewFragment's fields, and reset nulls
 * them again. It implements ButterKnife.Injector directly, so unlike the list injector it has no
 * superclass bindings to run.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class ExploreViewFragment$$ViewInjector<T extends ExploreViewFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the id.
    view = (View) finder.findRequiredView(source, R.id.rl_active, "field 'mRlActive'");
    target.mRlActive = view;
    view = (View) finder.findRequiredView(source, R.id.rl_find_simaller, "field 'mFindSimaller'");
    target.mFindSimaller = view;
    view = (View) finder.findRequiredView(source, R.id.rl_activities, "field 'mActivities'");
    target.mActivities = view;
    view = (View) finder.findRequiredView(source, R.id.rl_scan, "field 'mScan'");
    target.mScan = view;
  }

  @Override public void reset(T target) {
    target.mRlActive = null;
    target.mFindSimaller = null;
    target.mActivities = null;
    target.mScan = null;
  }
}
