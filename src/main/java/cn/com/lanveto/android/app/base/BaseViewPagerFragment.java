/*
 * Builds a tabbed page in a fixed order. onCreateView inflates the layout from getLayoutId.
 * onViewCreated then finds the pager, creates the adapter on the child fragment manager, lets the
 * subclass add its tabs, and only then attaches the adapter.
 */
package cn.com.lanveto.android.app.base;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.adapter.ViewPageFragmentAdapter;

/**
 * A page of tabs: the layout holds a ViewPager with id pager (with a PagerTabStrip in it), and
 * subclasses add the tabs in onSetupTabAdapter.
 */
public abstract class BaseViewPagerFragment extends BaseFragment {

    protected ViewPageFragmentAdapter mTabsAdapter;
    protected ViewPager mViewPager;

    protected int getLayoutId() {
        return R.layout.fragment_base_viewpager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called only so BaseFragment keeps the inflater; the view it returns is dropped.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        // The child fragment manager ties the tab fragments to this page rather than to the
        // activity.
        mTabsAdapter = new ViewPageFragmentAdapter(getChildFragmentManager(), getActivity());
        // Tabs are added before setAdapter, so the pager sees the full tab count on its first
        // layout.
        onSetupTabAdapter(mTabsAdapter);
        mViewPager.setAdapter(mTabsAdapter);
    }

    protected abstract void onSetupTabAdapter(ViewPageFragmentAdapter adapter);
}
