/*
 * Binds the address list fragment's add button and back image into its fields after the base list
 * bindings, and nulls both again on reset.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;

public class SysUserAddressListFragment$$ViewInjector<T extends SysUserAddressListFragment> extends BaseListFragment$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The base injector runs first, so every field the base class binds is set before these
        // two are filled; reset likewise clears the base fields first.
        super.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.bt_myaddress_add, "field 'bt_myaddress_add'");
        target.bt_myaddress_add = finder.castView(view, R.id.bt_myaddress_add, "field 'bt_myaddress_add'");
        view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
        target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    }

    @Override public void reset(T target) {
        super.reset(target);
        target.bt_myaddress_add = null;
        target.mImgBack = null;
    }
}
