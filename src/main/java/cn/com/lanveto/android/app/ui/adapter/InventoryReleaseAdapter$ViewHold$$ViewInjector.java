/*
 * Binds the nine views of a stock-release list cell, one image and eight text views, to the fields
 * of InventoryReleaseAdapter.ViewHold. The holder's constructor passes the inflated cell to
 * ButterKnife.inject, which runs inject here with that cell as source. reset clears the fields
 * again.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class InventoryReleaseAdapter$ViewHold$$ViewInjector<T extends InventoryReleaseAdapter.ViewHold> implements ButterKnife.Injector<T> {
  /**
   * Each view is found by id and then cast to the field's type, and either step fails with the
   * quoted field name if the id is absent or the class does not match. The ids tv_name, tv_price
   * and iv_image are the same ones GrouponAdapter's holder uses, but here they are looked up
   * inside this adapter's own inflated layout.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.iv_image, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'mTvBrand'");
    target.mTvBrand = finder.castView(view, R.id.tv_brand, "field 'mTvBrand'");
    view = finder.findRequiredView(source, R.id.tv_model, "field 'mTvModel'");
    target.mTvModel = finder.castView(view, R.id.tv_model, "field 'mTvModel'");
    view = finder.findRequiredView(source, R.id.tv_param, "field 'mTvParam'");
    target.mTvParam = finder.castView(view, R.id.tv_param, "field 'mTvParam'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
    view = finder.findRequiredView(source, R.id.tv_validitytime, "field 'tv_validitytime'");
    target.tv_validitytime = finder.castView(view, R.id.tv_validitytime, "field 'tv_validitytime'");
  }

  /**
   * Nulls every field, so the holder stops referring to the cell's views.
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
    target.tv_validitytime = null;
  }
}
