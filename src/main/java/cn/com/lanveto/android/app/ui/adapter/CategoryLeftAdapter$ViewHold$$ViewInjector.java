/*
 * Binds the left category row holder's views: inject looks up tv_category and rl_left_bg in the
 * given source and stores them on the holder, and reset clears both fields so the holder no longer
 * references those views.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class CategoryLeftAdapter$ViewHold$$ViewInjector<T extends CategoryLeftAdapter.ViewHold> implements ButterKnife.Injector<T> {

    @Override 
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_category, "field 'tv_category'");
        target.tv_category = finder.castView(view, R.id.tv_category, "field 'tv_category'");
        view = finder.findRequiredView(source, R.id.rl_left_bg, "field 'rl_left_bg'");
        target.rl_left_bg = view;
    }

    @Override 
    public void reset(T target) {
        target.tv_category = null;
        target.rl_left_bg = null;
    }
}
