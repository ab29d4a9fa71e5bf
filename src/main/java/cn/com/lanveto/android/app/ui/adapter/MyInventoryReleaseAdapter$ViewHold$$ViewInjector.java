/*
 * Binds the ten widgets of a MyInventoryReleaseAdapter row holder to views found by resource id:
 * the image, eight text fields and the push button. In reset it nulls every one of them.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class MyInventoryReleaseAdapter$ViewHold$$ViewInjector<T extends MyInventoryReleaseAdapter.ViewHold> implements ButterKnife.Injector<T> {
  /**
   * Lookups run in field order, and each one is required. The first id missing from the layout
   * stops injection with that field's description, and a view of the wrong class fails at
   * castView, so fields after it stay unset.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mImg'");
    target.mImg = (ImageView) finder.castView(view, R.id.iv_image, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'mTvBrand'");
    target.mTvBrand = (TextView) finder.castView(view, R.id.tv_brand, "field 'mTvBrand'");
    view = finder.findRequiredView(source, R.id.tv_model, "field 'mTvModel'");
    target.mTvModel = (TextView) finder.castView(view, R.id.tv_model, "field 'mTvModel'");
    view = finder.findRequiredView(source, R.id.tv_param, "field 'mTvParam'");
    target.mTvParam = (TextView) finder.castView(view, R.id.tv_param, "field 'mTvParam'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
    target.mTvRemark = (TextView) finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
    // The button is looked up even for rows whose push action is hidden, so the layout must always
    // contain btn_inventory_push.
    view = finder.findRequiredView(source, R.id.btn_inventory_push, "field 'btn_inventory_push'");
    target.btn_inventory_push = (Button) finder.castView(view, R.id.btn_inventory_push, "field 'btn_inventory_push'");
    view = finder.findRequiredView(source, R.id.tv_validitytime, "field 'tv_validitytime'");
    target.tv_validitytime = (TextView) finder.castView(view, R.id.tv_validitytime, "field 'tv_validitytime'");
  }

  /**
   * After reset every field is null, so the holder must be injected again before the adapter
   * touches any of its widgets.
   */
  @Override public void reset(T target) {
    target.mImg = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvNum = null;
    target.mTvBrand = null;
    target.mTvModel = null;
    target.mTvParam = null;
    target.mTvRemark = null;
    target.btn_inventory_push = null;
    target.tv_validitytime = null;
  }
}
