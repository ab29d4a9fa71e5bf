/*
 * Binds the seven views of a group-buy list cell to GrouponAdapter.ViewHold: an image, four text
 * views, a TimeTextView and a Button. The holder's constructor calls ButterKnife.inject with the
 * inflated cell, which runs inject here. reset releases the views again.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.widget.TimeTextView;

public class GrouponAdapter$ViewHold$$ViewInjector<T extends GrouponAdapter.ViewHold> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, and each result is cast into the declared field type, including the
   * TimeTextView. An absent id or a mismatched class throws, naming the quoted field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.iv_image, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_sellperson, "field 'tv_sellperson'");
    target.tv_sellperson = finder.castView(view, R.id.tv_sellperson, "field 'tv_sellperson'");
    view = finder.findRequiredView(source, R.id.tv_oriprice, "field 'tv_oriprice'");
    target.tv_oriprice = finder.castView(view, R.id.tv_oriprice, "field 'tv_oriprice'");
    view = finder.findRequiredView(source, R.id.temai_timeTextView, "field 'temai_timeTextView'");
    target.temai_timeTextView = finder.castView(view, R.id.temai_timeTextView, "field 'temai_timeTextView'");
    view = finder.findRequiredView(source, R.id.btn_inventory_push, "field 'btn_inventory_push'");
    target.btn_inventory_push = finder.castView(view, R.id.btn_inventory_push, "field 'btn_inventory_push'");
  }

  /**
   * Nulls all seven fields, dropping the holder's references to the cell's views.
   */
  @Override public void reset(T target) {
    target.mImg = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.tv_sellperson = null;
    target.tv_oriprice = null;
    target.temai_timeTextView = null;
    target.btn_inventory_push = null;
  }
}
