/*
 * Binds EngineerListFragment's filter views from the source after the base list views are bound,
 * and clears them again on reset. findRequiredView fails with the quoted field description if a
 * layout lacks one of the ids, and castView turns the three dropdowns into Spinner.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class EngineerListFragment$$ViewInjector<T extends EngineerListFragment> extends BaseListFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds the shared list views first, so these four are added on top of them.
    super.inject(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.lo_choose, "field 'mLoChoose'");
    target.mLoChoose = view;
    view = (View) finder.findRequiredView(source, R.id.sp_region, "field 'mSpRegion'");
    target.mSpRegion = (Spinner) finder.castView(view, R.id.sp_region, "field 'mSpRegion'");
    view = (View) finder.findRequiredView(source, R.id.sp_fee, "field 'mSpFee'");
    target.mSpFee = (Spinner) finder.castView(view, R.id.sp_fee, "field 'mSpFee'");
    view = (View) finder.findRequiredView(source, R.id.sp_service, "field 'mSpService'");
    target.mSpService = (Spinner) finder.castView(view, R.id.sp_service, "field 'mSpService'");
  }

  @Override public void reset(T target) {
    // The base fields are released too, so the fragment keeps no reference to any view after
    // reset.
    super.reset(target);

    target.mLoChoose = null;
    target.mSpRegion = null;
    target.mSpFee = null;
    target.mSpService = null;
  }
}
