/*
 * Binds lo_whole as a PullRefreshLinearlayout on LyjTestFragment, failing if the id is absent, and
 * clears it on reset.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.widget.togglebutton.rebound.ui.PullRefreshLinearlayout;

public class LyjTestFragment$$ViewInjector<T extends LyjTestFragment> implements ButterKnife.Injector<T>{

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lo_whole, "field 'mLoWhole'");
        // castView checks the view against the field's PullRefreshLinearlayout type.
        target.mLoWhole = (PullRefreshLinearlayout) finder.castView(view, R.id.lo_whole, "field 'mLoWhole'");
    }

    @Override
    public void reset(T target) {
        target.mLoWhole = null;
    }
}
