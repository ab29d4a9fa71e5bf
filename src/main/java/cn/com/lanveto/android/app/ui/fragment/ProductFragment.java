/*
 * Builds the product area as four pager tabs: the catalog drill-down and three product lists for
 * recommend, hot and all. Back presses go first to the catalog tab when it is on screen, so it can
 * step back through its levels. Any other tab leaves back to the base pager.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.base.BaseViewPagerFragment;
import cn.com.lanveto.android.app.ui.adapter.ViewPageFragmentAdapter;

public class ProductFragment extends BaseViewPagerFragment {


    public static final String CATALOG_RECOMMEND = "recommend";
    public static final String CATALOG_HOT = "hot";

    public static final String CATALOG_ALL = "all";

    public static ProductFragment newInstance() {
        return new ProductFragment();
    }


    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        // R.array.product must hold at least four titles, one per tab, in this order.
        String[] title = getResources().getStringArray(R.array.product);
        adapter.addTab(title[0],"product_catalog", ProductCatalogListFragment.class, null);
        adapter.addTab(title[1],"product_recommend", ProductListFragment.class, getBundle(CATALOG_RECOMMEND));
        adapter.addTab(title[2],"product_hot", ProductListFragment.class, getBundle(CATALOG_HOT));
        adapter.addTab(title[3],"product_all", ProductListFragment.class, getBundle(CATALOG_ALL));
    }
    /**
     * Wraps a catalog name under the BUNDLE_PRODUCT key, the same key ProductCategoryFragment
     * reads.
     */
    private Bundle getBundle(String catalog){
        Bundle bundle=new Bundle();
        bundle.putString("BUNDLE_PRODUCT", catalog);
        return bundle;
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
    public boolean onBackPressed() {
        // The catalog tab's result is returned as is, so at its top level false is passed up
        // without calling super.
        BaseFragment fragment=(BaseFragment)mTabsAdapter.getItem(mViewPager.getCurrentItem());
        if (fragment instanceof ProductCatalogListFragment) {
            return fragment.onBackPressed();
        } else {
            return super.onBackPressed();
        }
    }
}
