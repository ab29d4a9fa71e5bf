/*
 * Binds the single name TextView of a RuleAdapter.ViewHold from the tv_rule_name view, and clears
 * it on reset. The view is required, so a layout without it fails the injection rather than
 * leaving name null.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class RuleAdapter$ViewHold$$ViewInjector<T extends RuleAdapter.ViewHold> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_rule_name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.tv_rule_name, "field 'name'");
    }

    @Override
    public void reset(T target) {
        target.name = null;
    }
}
