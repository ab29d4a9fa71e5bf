/*
 * Finds the region name text view by id in source and stores it in the holder's name field; reset
 * clears that field to null.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class RegionAdpter$ViewHold$$ViewInjector<T extends RegionAdpter.ViewHold> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_region_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_region_name, "field 'name'");
  }

  @Override public void reset(T target) {
    target.name = null;
  }
}
