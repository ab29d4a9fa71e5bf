/*
 * Shows the user's requirement messages as two tabs: a MyMessageReqListFragment for published
 * requirements and a MyMessageReqReplyListFragment for replies. Each tab receives its key under
 * BUNDLE_PRODUCT. The base pager fragment calls onSetupTabAdapter, and back presses are offered to
 * the visible tab before the default handling runs.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.base.BaseViewPagerFragment;
import cn.com.lanveto.android.app.ui.adapter.ViewPageFragmentAdapter;

public class MyMessageReqFragment extends BaseViewPagerFragment{

	
	public static final String MESSAGE_XUQIU = "message_xuqiu";
	public static final String MESSAGE_JIEDAN = "message_jiedan";
	
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_projectrequirements_with_title;
    }
    
    public static MyMessageReqFragment newInstance() {
        return new MyMessageReqFragment();
    }

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
    	// The array needs at least two entries, because entries 0 and 1 title the two tabs.
    	String[] title= getResources().getStringArray(R.array.my_requirement);
        adapter.addTab(title[0], MESSAGE_XUQIU, MyMessageReqListFragment.class, getBundle(MESSAGE_XUQIU));
        adapter.addTab(title[1], MESSAGE_JIEDAN, MyMessageReqReplyListFragment.class, getBundle(MESSAGE_JIEDAN));
        
        
    }

	private Bundle getBundle(String catalog) {
        Bundle bundle = new Bundle();
        // Both list fragments define this key as "BUNDLE_PRODUCT", so one constant serves both
        // tabs. The value sets each tab's cache key, for example "product_list_message_jiedan" for
        // the reply tab.
        bundle.putString(MyMessageReqListFragment.BUNDLE_PRODUCT, catalog);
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
        	   // Sends the title-bar back image through the activity, so it behaves the same as
        	   // the hardware back key.
        	   MyMessageReqFragment.this.getActivity().onBackPressed();
           }
       });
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
