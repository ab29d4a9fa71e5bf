/*
 * Binds the fragment's two filter spinners, its two filter labels and its back image to their
 * views in the layout, after the base list fragment has bound its own fields. reset undoes this by
 * dropping each reference, so the fragment keeps no views once they are released.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class SupplyAskingListFragment$$ViewInjector<T extends SupplyAskingListFragment> extends BaseListFragment$$ViewInjector<T>        {
            
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The base injector runs first, so the list and refresh views it binds are already set
        // before these filter views are looked up.
        super.inject(finder, target, source);

        View view;
          // A required lookup, so a layout that lacks this id fails the injection with the quoted
          // field name instead of leaving the field null.
          view = (View) finder.findRequiredView(source, R.id.sp_order, "field 'mSpOrder'");
          // castView checks the type, so a view of the wrong class also fails here, and the
          // message carries the id and the field name.
          target.mSpOrder = (Spinner) finder.castView(view, R.id.sp_order, "field 'mSpOrder'");
          view = (View) finder.findRequiredView(source, R.id.sp_type, "field 'mSpType'");
          target.mSpType = (Spinner) finder.castView(view, R.id.sp_type, "field 'mSpType'");
          view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
          target.mTvType = (TextView) finder.castView(view, R.id.tv_type, "field 'mTvType'");
          view = (View) finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
          target.mTvOrder = (TextView) finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
          view = (View) finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
          target.mImgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'mImgBack'");
      }

  @Override
  public void reset(T target) {
        // The base class clears its fields first, then this clears the five fields bound above.
        super.reset(target);

        target.mSpOrder = null;
        target.mSpType = null;
        target.mTvType = null;
        target.mTvOrder = null;
        target.mImgBack = null;
      }

            
}
