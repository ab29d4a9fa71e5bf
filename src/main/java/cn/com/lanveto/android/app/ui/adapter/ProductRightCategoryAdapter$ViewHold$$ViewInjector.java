/*
 * Binds the right-side category row's title text view and its clickable bar view from the given
 * source, and nulls both fields on reset.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class ProductRightCategoryAdapter$ViewHold$$ViewInjector<T extends ProductRightCategoryAdapter.ViewHold> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_fenlei_text, "field 'tv_fenlei_text'");
    target.tv_fenlei_text = finder.castView(view, R.id.tv_fenlei_text, "field 'tv_fenlei_text'");
    // The bar is stored as a plain View without a cast, since only its click handling is used.
    view = finder.findRequiredView(source, R.id.lv_fenlei_text, "field 'lv_fenlei_text'");
    target.lv_fenlei_text = view;
  }

  @Override public void reset(T target) {
    target.tv_fenlei_text = null;
    target.lv_fenlei_text = null;
  }
}
