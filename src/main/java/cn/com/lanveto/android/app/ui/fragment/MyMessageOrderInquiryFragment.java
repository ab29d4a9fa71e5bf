/*
 * Shows the inquiry orders as a pager of four MyOrderInquiryListFragment tabs, one per order
 * stage. Each tab learns its stage from an argument bundle. Back presses and activity results go
 * to whichever tab is visible, so the list pages can handle them.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.base.BaseViewPagerFragment;
import cn.com.lanveto.android.app.ui.adapter.ViewPageFragmentAdapter;

/**
 * 询价订单
 */
public class MyMessageOrderInquiryFragment extends BaseViewPagerFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_with_title;
    }

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        // Titles come from indexes 1 to 4 of my_order, and index 0 is not used here, so the array
        // needs at least five entries.
        String[] title = getResources().getStringArray(R.array.my_order);
        adapter.addTab(title[1], MyMessageOrderFragment.WAIT_PAYMENT, MyOrderInquiryListFragment.class, getBundle(MyMessageOrderFragment.WAIT_PAYMENT));
        adapter.addTab(title[2], MyMessageOrderFragment.WAIT_DELIVERY, MyOrderInquiryListFragment.class, getBundle(MyMessageOrderFragment.WAIT_DELIVERY));
        adapter.addTab(title[3], MyMessageOrderFragment.WAIT_SIGN, MyOrderInquiryListFragment.class, getBundle(MyMessageOrderFragment.WAIT_SIGN));
        adapter.addTab(title[4], MyMessageOrderFragment.WAIT_EVALUATE, MyOrderInquiryListFragment.class, getBundle(MyMessageOrderFragment.WAIT_EVALUATE));
    }

    /**
     * Stores the stage key under BUNDLE_PRODUCT, the argument each list tab receives to tell which
     * stage it lists.
     */
    private Bundle getBundle(String catalog) {
        Bundle bundle = new Bundle();
        bundle.putString(MyOrderInquiryListFragment.BUNDLE_PRODUCT, catalog);
        return bundle;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // The visible tab decides whether the back press was consumed; the pager adds no handling
        // of its own.
        return ((BaseFragment) mTabsAdapter.getItem(mViewPager.getCurrentItem())).onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passed on to the visible tab so that a result meant for the nested list page can reach
        // it.
        super.onActivityResult(requestCode, resultCode, data);
        ((BaseFragment) mTabsAdapter.getItem(mViewPager.getCurrentItem()))
                .onActivityResult(requestCode, resultCode, data);
    }
}
