/*
 * Injects the right-list holder: the view with id id_flowlayout1 is required in the source and
 * cast into tv_fenlei_text, and reset nulls that field to release the view.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.widget.AutoNextLineLinearlayout;

public class CategoryRightListAdapter$ViewHold$$ViewInjector<T extends CategoryRightListAdapter.ViewHold> implements ButterKnife.Injector<T> {

    @Override 
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_flowlayout1, "field 'tv_fenlei_text'");
        target.tv_fenlei_text = finder.castView(view, R.id.id_flowlayout1, "field 'tv_fenlei_text'");
    }

    @Override 
    public void reset(T target) {
        target.tv_fenlei_text = null;
    }
}
