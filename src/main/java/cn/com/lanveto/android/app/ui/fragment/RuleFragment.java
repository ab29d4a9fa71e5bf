/*
 * Builds a two-tab pager of rule lists. Each tab is a RuleListFragment given a bundle whose
 * BUNDLE_RULE entry is one of the two channel code constants, and the list reads that entry to
 * decide which channel it loads.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseViewPagerFragment;
import cn.com.lanveto.android.app.ui.adapter.ViewPageFragmentAdapter;

/**
 * 规则
 */
public class RuleFragment extends BaseViewPagerFragment{
	/**指南tab标记值*/
	public static final String CATALOG_GUIDE = "jcgf";
	/**关于tab标记值*/
	public static final String CATALOG_ABOUT = "jcptjj";
	
	public static RuleFragment newInstance(){
		return new RuleFragment();
	}
	
	@Override
	protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
		// The rule array needs at least two entries, or title[1] throws.
		String[] title = getResources().getStringArray(R.array.rule);
		adapter.addTab(title[0],"rule_guide", RuleListFragment.class, getBundle(CATALOG_GUIDE));
		adapter.addTab(title[1], "rule_about", RuleListFragment.class, getBundle(CATALOG_ABOUT));
	}
	
	/**
	 * 获取RuleListFragment Bundle数据
	 * 
	 * @param catalog 规则类型,必须为{@link #CATALOG_GUIDE}、{@link #CATALOG_ABOUT}
	 */
	private Bundle getBundle(String catalog){
		Bundle bundle = new Bundle();
		bundle.putString(RuleListFragment.BUNDLE_RULE, catalog);
		return bundle;
	}
}
