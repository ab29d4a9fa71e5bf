/*
 * Builds a three-tab pager hosting SupplyAskingListFragment, ProjectRequirementsListFragment and
 * InventoryReleaseListFragment, with tab labels taken from the supply_demand string array. Back
 * presses go to the current tab only when it is a ProductCatalogListFragment; otherwise the base
 * pager handles them.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.base.BaseViewPagerFragment;
import cn.com.lanveto.android.app.ui.adapter.ViewPageFragmentAdapter;

/**
 * Supply and demand tabs.
 */
public class MessageViewFragment extends BaseViewPagerFragment {

    public static final String CATALOG_RECOMMEND = "recommend";
    public static final String CATALOG_HOT = "hot";
    public static final String CATALOG_ALL = "all";

    public static MessageViewFragment newInstance() {
        MessageViewFragment fragment = new MessageViewFragment();
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        // Indices 0 to 2 are read, so the array needs at least three entries, or this throws
        // ArrayIndexOutOfBoundsException.
        String[] catalogs = getResources().getStringArray(R.array.supply_demand);

        adapter.addTab(catalogs[0], "product_catalog", SupplyAskingListFragment.class, null);
        // The second and third tabs get BUNDLE_PRODUCT set to "recommend" and "hot", and
        // InventoryReleaseListFragment turns "hot" into the cache key prefix "product_list_hot";
        // the first tab gets null arguments.
        adapter.addTab(catalogs[1], "product_recommend", ProjectRequirementsListFragment.class, getBundle(CATALOG_RECOMMEND));
        adapter.addTab(catalogs[2], "product_hot", InventoryReleaseListFragment.class, getBundle(CATALOG_HOT));
    }

    private Bundle getBundle(String catalog) {
        Bundle bundle = new Bundle();
        bundle.putString(InventoryReleaseListFragment.BUNDLE_PRODUCT, catalog);
        return bundle;
    }

    @Override
    public boolean onBackPressed() {
        BaseFragment fragment = (BaseFragment) mTabsAdapter.getItem(mViewPager.getCurrentItem());
        if (fragment instanceof ProductCatalogListFragment) {
            return fragment.onBackPressed();
        } else
            return super.onBackPressed();
    }

}
