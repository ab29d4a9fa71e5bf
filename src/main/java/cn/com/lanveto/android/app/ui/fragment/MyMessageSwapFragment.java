/*
 * Shows the user's inventory releases as two tabs of MyMessageSwapListFragment, one for the
 * non-history state and one for history. The tabs are told apart by the state string passed under
 * BUNDLE_PRODUCT. The list fragment turns that string into both its expiry filter and its cache
 * key.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.base.BaseViewPagerFragment;
import cn.com.lanveto.android.app.ui.adapter.ViewPageFragmentAdapter;

public class MyMessageSwapFragment extends BaseViewPagerFragment {

	
	public static final String STATE_NOHISTORY = "state_nohistory";

	public static final String STATE_HISTORY = "state_history";
	

    public static MyMessageSwapFragment newInstance() {
        return new MyMessageSwapFragment();
    }

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
    	// The array must hold at least two titles, one for each tab.
    	String[] title= getResources().getStringArray(R.array.my_swap);
        adapter.addTab(title[0], STATE_NOHISTORY, MyMessageSwapListFragment.class, getBundle(STATE_NOHISTORY));
        adapter.addTab(title[1], STATE_HISTORY, MyMessageSwapListFragment.class, getBundle(STATE_HISTORY));
    }

    private Bundle getBundle(String catalog) {
        Bundle bundle = new Bundle();
        // For example, the second tab gets "state_history", which makes its list request expired
        // entries.
        bundle.putString(MyMessageSwapListFragment.BUNDLE_PRODUCT, catalog);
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
		BaseFragment fragment = (BaseFragment) mTabsAdapter.getItem(mViewPager.getCurrentItem());
		if(fragment instanceof ProductCatalogListFragment){
			return fragment.onBackPressed();
		}else{
			return super.onBackPressed();
		}
    }
}
