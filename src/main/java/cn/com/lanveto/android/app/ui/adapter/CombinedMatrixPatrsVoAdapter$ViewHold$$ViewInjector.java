/*
 * Injects the combined-parts row holder: tv_name becomes the group title text view and lv_product
 * becomes the CustomListView of products. findRequiredView fails injection if either id is absent
 * from the source and names the field in its message. reset nulls both fields.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.widget.CustomListView;

public class CombinedMatrixPatrsVoAdapter$ViewHold$$ViewInjector<T extends CombinedMatrixPatrsVoAdapter.ViewHold> implements ButterKnife.Injector<T> {

    @Override 
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.lv_product, "field 'mLvProduct'");
        target.mLvProduct = finder.castView(view, R.id.lv_product, "field 'mLvProduct'");
    }

    @Override 
    public void reset(T target) {
        target.mTvName = null;
        target.mLvProduct = null;
    }
}
