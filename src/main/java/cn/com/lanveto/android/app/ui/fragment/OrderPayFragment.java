/*
 * Shows an order payment screen as two pager tabs, one offline (MyOrderPayOfflineFragment) and one
 * online (MyOrderPayOnlineFragment), and both are built with the Bundle this fragment received in
 * onCreate. actionStart opens the screen through SimpleBackActivity with the order id string.
 * Activity results are handed on to the tab shown in the pager.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.lanveto.android.app.base.BaseViewPagerFragment;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.adapter.ViewPageFragmentAdapter;

public class OrderPayFragment extends BaseViewPagerFragment {
    public static final String ORDER_IDS = "orderIds";
    public static final String TOTAL = "total";

    private Bundle mBundle;

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        // Both tabs receive the same mBundle, which is the savedInstanceState captured in
        // onCreate.
        adapter.addTab("公司转账","pay_offline", MyOrderPayOfflineFragment.class, mBundle);
        adapter.addTab("在线支付","pay_online", MyOrderPayOnlineFragment.class, mBundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.mBundle = savedInstanceState;
        super.onCreate(savedInstanceState);

    }

    /**
     * The order ids travel as one string under ORDER_IDS, and BUNDLE_KEY_PAGE carries the
     * MYORDERPAY page value that SimpleBackActivity is given.
     */
    public static void actionStart(Context context, String orderIdsStr) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE",
                SimpleBackPage.MYORDERPAY.getValue());
        intent.putExtra(ORDER_IDS, orderIdsStr);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the tab the pager currently shows, looked up in mTabsAdapter by its
        // position.
        MyOrderPayOfflineFragment fragment = (MyOrderPayOfflineFragment) mTabsAdapter.getItem(mViewPager.getCurrentItem());
        if (fragment instanceof MyOrderPayOfflineFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
