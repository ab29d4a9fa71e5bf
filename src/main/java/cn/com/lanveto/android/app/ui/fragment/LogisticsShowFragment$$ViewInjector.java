/*
 * Binds six views of LogisticsShowFragment by id: the empty layout, the content container, three
 * header text views and the trace list; reset sets all six back to null. Each lookup uses
 * findRequiredView, so every id must exist in the injected view.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;

public class LogisticsShowFragment$$ViewInjector<T extends LogisticsShowFragment> implements ButterKnife.Injector<T>{

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyView'");
        // Cast to EmptyLayout so the fragment can call setErrorType on it.
        target.mEmptyView = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'mEmptyView'");
        view = finder.findRequiredView(source, R.id.lo_whole, "field 'mLoWhole'");
        // Kept as a plain View with no cast, since the fragment only toggles its visibility.
        target.mLoWhole = view;
        view = finder.findRequiredView(source, R.id.tv_ordernumber, "field 'mTvOrdernumber'");
        target.mTvOrdernumber = (TextView) finder.castView(view, R.id.tv_ordernumber, "field 'mTvOrdernumber'");
        view = finder.findRequiredView(source, R.id.tv_logistics_number, "field 'mTvLogisticsNumber'");
        target.mTvLogisticsNumber = (TextView) finder.castView(view, R.id.tv_logistics_number, "field 'mTvLogisticsNumber'");
        view = finder.findRequiredView(source, R.id.tv_logistics_company, "field 'mTvLogisticsCompany'");
        target.mTvLogisticsCompany = (TextView) finder.castView(view, R.id.tv_logistics_company, "field 'mTvLogisticsCompany'");
        view = finder.findRequiredView(source, R.id.lv_traces, "field 'mLvTraces'");
        // This ListView later receives the traces adapter once a response arrives.
        target.mLvTraces = (ListView) finder.castView(view, R.id.lv_traces, "field 'mLvTraces'");
    }

    @Override
    public void reset(T target) {
        target.mEmptyView = null;
        target.mLoWhole = null;
        target.mTvOrdernumber = null;
        target.mTvLogisticsNumber = null;
        target.mTvLogisticsCompany = null;
        target.mLvTraces = null;
    }
}
