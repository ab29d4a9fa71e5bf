/*
 * Binds the two spinners of InventoryReleaseListFragment by view id, on top of what the base list
 * injector binds, and clears them again on reset.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class InventoryReleaseListFragment$$ViewInjector<T extends InventoryReleaseListFragment> extends BaseListFragment$$ViewInjector<T>{

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Runs the base binding first, so the inherited list views are set before the spinner
        // fields.
        super.inject(finder, target, source);
    
        View view;
        view = finder.findRequiredView(source, R.id.sp_state, "field 'mSpState'");
        target.mSpState = finder.castView(view, R.id.sp_state, "field 'mSpState'");
        view = finder.findRequiredView(source, R.id.sp_order, "field 'mSpOrder'");
        target.mSpOrder = finder.castView(view, R.id.sp_order, "field 'mSpOrder'");
    }

    @Override
    public void reset(T target) {
        // Clears the base fields as well.
        super.reset(target);
        
        target.mSpState = null;
        target.mSpOrder = null;
    }
}
