/*
 * Binds the five filter and back views of ProjectRequirementsListFragment by resource id after the
 * base list views, and clears them again on reset.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class ProjectRequirementsListFragment$$ViewInjector<T extends ProjectRequirementsListFragment> extends BaseListFragment$$ViewInjector<T>   {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The base injector runs first, so the inherited list views are bound before these.
    super.inject(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent from the layout and names the field in its
    // message. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.sp_state, "field 'mSpState'");
      target.mSpState = finder.castView(view, R.id.sp_state, "field 'mSpState'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
      target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
      target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.sp_type, "field 'mSpType'");
      target.mSpType = finder.castView(view, R.id.sp_type, "field 'mSpType'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
      target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
  }

  @Override public void reset(T target) {
    super.reset(target);
    
    // Nulling these after the base reset drops the fragment's references to the views.
    target.mSpState = null;
    target.mTvState = null;
    target.mImgBack = null;
    target.mSpType = null;
    target.mTvType = null;
  }
}
