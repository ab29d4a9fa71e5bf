/*
 * Looks up the error layout, the swipe refresh layout and the list view by id in the given source
 * and stores them in the target's fields; reset clears the same three fields.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

/**
 * Binds the views every list layout holds. Subclass injectors call super first.
 */
public class BaseListFragment$$ViewInjector<T extends BaseListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the field description when an id is absent, so every layout a
    // list fragment inflates must hold all three ids.
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
  }

  @Override public void reset(T target) {
    target.mErrorLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
  }
}
