/*
 * Binds the two TextViews of a LogisticsTracesAdapter row holder to their views by resource id,
 * and nulls both again in reset.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class LogisticsTracesAdapter$ViewHold$$ViewInjector<T extends LogisticsTracesAdapter.ViewHold> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout lacking tv_info or tv_time stops injection with the
    // quoted field description.
    view = finder.findRequiredView(source, R.id.tv_info, "field 'info'");
    target.info = (TextView) finder.castView(view, R.id.tv_info, "field 'info'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.tv_time, "field 'time'");
  }

  @Override public void reset(T target) {
    target.info = null;
    target.time = null;
  }
}
