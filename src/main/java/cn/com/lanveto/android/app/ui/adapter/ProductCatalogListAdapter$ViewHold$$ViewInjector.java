/*
 * Binds the holder's name field to the catalog name text view found in the given source, and
 * clears that field again on reset.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class ProductCatalogListAdapter$ViewHold$$ViewInjector<T extends ProductCatalogListAdapter.ViewHold> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field description names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.tv_product_catalog_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_product_catalog_name, "field 'name'");
  }

  @Override public void reset(T target) {
    target.name = null;
  }
}
