/*
 * Hosts three tabs of MySupplyAskingListFragment that differ only in the state string passed in
 * each tab's arguments: not overdue, history and overdue. Back presses go first to the tab
 * currently shown, and the header's back image forwards to the activity's back handling.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseViewPagerFragment;
import cn.com.lanveto.android.app.ui.adapter.ViewPageFragmentAdapter;

/**
 * 描述：我的询价
 */
public class MyMessageInquiryFragment extends BaseViewPagerFragment{

    public static final String STATE_NOOVERDUE = "nooverdue";// 未过期
    public static final String STATE_HISTORY = "history";// 历史
    public static final String STATE_OVERDUE = "overdue";// 过期

    public static MyMessageInquiryFragment newInstance() {
        MyMessageInquiryFragment fragment = new MyMessageInquiryFragment();
        return fragment;
    }


    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        // The string array must hold at least three titles; their order sets the tab order, paired
        // with the three state constants.
        String[] title = getResources().getStringArray(R.array.my_inquiry);
        adapter.addTab(title[0], "state_nooverdue", MySupplyAskingListFragment.class, getBundle(STATE_NOOVERDUE));
        adapter.addTab(title[1], "state_history", MySupplyAskingListFragment.class, getBundle(STATE_HISTORY));
        adapter.addTab(title[2], "state_overdue", MySupplyAskingListFragment.class, getBundle(STATE_OVERDUE));
    }

    private Bundle getBundle(String catalog) {
        Bundle bundle = new Bundle();
        // A fresh Bundle per tab carries its state under the key BUNDLE_PRODUCT.
        bundle.putString("BUNDLE_PRODUCT", catalog);
        return bundle;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onBackPressed() {
        // Lets the visible tab decide; the parent's handling runs only when the adapter returns
        // null for the current position, since instanceof is false for null.
        MySupplyAskingListFragment f = (MySupplyAskingListFragment) mTabsAdapter.getItem(mViewPager.getCurrentItem());
        if (f instanceof MySupplyAskingListFragment)
            return f.myOnBackPressed();
        return super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_title_my_supplyasking;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView mImgBack = (ImageView) view.findViewById(R.id.img_back);
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }
}
