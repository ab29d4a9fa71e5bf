/*
 * Shows a user's orders as a pager of four tabs. Each tab is a MyOrderListFragment given its order
 * state under a "BUNDLE_PRODUCT" argument. The base pager fragment calls onSetupTabAdapter to fill
 * the tabs, and the back button and activity results are then routed to whichever tab is visible.
 * actionStart opens this screen inside SimpleBackActivity by its page value rather than by
 * constructing it directly.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.base.BaseViewPagerFragment;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.adapter.ViewPageFragmentAdapter;

/**
 * 订单
 */
public class MyMessageOrderFragment extends BaseViewPagerFragment{

	
	public static final String WAIT_ALL = "wait_all";
	public static final String WAIT_PAYMENT = "wait_payment";
	public static final String WAIT_DELIVERY = "wait_delivery";
	public static final String WAIT_SIGN = "wait_sign";
	public static final String WAIT_EVALUATE = "wait_evaluate";
	
	

	
	
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_with_title;
    }
    
    public static MyMessageOrderFragment newInstance() {
        return new MyMessageOrderFragment();
    }

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
    	// The tabs read entries 1 through 4 of this array, so it must hold at least five titles.
    	String[] title= getResources().getStringArray(R.array.my_order);
        adapter.addTab(title[1], WAIT_PAYMENT, MyOrderListFragment.class, getBundle(WAIT_PAYMENT));
        adapter.addTab(title[2], WAIT_DELIVERY, MyOrderListFragment.class, getBundle(WAIT_DELIVERY));
        adapter.addTab(title[3], WAIT_SIGN, MyOrderListFragment.class, getBundle(WAIT_SIGN));
        adapter.addTab(title[4], WAIT_EVALUATE, MyOrderListFragment.class, getBundle(WAIT_EVALUATE));
    }

    private Bundle getBundle(String catalog) {
        Bundle bundle = new Bundle();
        // The tab's state string travels under this key; for example, the third tab gets
        // "wait_sign".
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
        	   // Routes the title-bar back image through the activity's back handling, so it takes
        	   // the same path as the hardware back key.
        	   MyMessageOrderFragment.this.getActivity().onBackPressed();
           }
       });
    }

    @Override
    public boolean onBackPressed() {
    	// The visible tab is asked first, and the pager's default back handling runs only when
    	// that tab is not an order list.
    	BaseFragment fragment = (BaseFragment) mTabsAdapter.getItem(mViewPager.getCurrentItem());
    	if(fragment instanceof MyOrderListFragment){
    		return fragment.onBackPressed();
    	}else{
    		return super.onBackPressed();
    	}
    }

    public static void actionStart(Context context) {
		Intent intent = new Intent(context, SimpleBackActivity.class);
		// Needed because the caller may pass a context that is not an activity, and such a context
		// cannot start an activity without a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.MYMESSAGEORDER.getValue());
		context.startActivity(intent);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Forwards the result to the visible tab only, so a tab that is not shown does not receive
    	// it.
    	super.onActivityResult(requestCode,resultCode,data);
        ((BaseFragment) mTabsAdapter.getItem(mViewPager.getCurrentItem()))
        .onActivityResult(requestCode,resultCode,data);
    }
}
