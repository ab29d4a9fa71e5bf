package cn.com.lanveto.android.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AppCompatActivity;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.ui.fragment.ExploreViewFragment;
import cn.com.lanveto.android.app.ui.fragment.HomeViewFragment;
import cn.com.lanveto.android.app.ui.fragment.MessageViewFragment;
import cn.com.lanveto.android.app.ui.fragment.ProductFragment;
import cn.com.lanveto.android.app.ui.fragment.UserCenterFragment;

/**
 * The launcher: five tabs, home, products, supply and demand, explore and me.
 */
public class MainActivity extends AppCompatActivity {

    private FragmentTabHost mTabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        addTab("home", R.string.main_tab_home, HomeViewFragment.class);
        addTab("product", R.string.main_tab_product, ProductFragment.class);
        addTab("supply", R.string.main_tab_supply, MessageViewFragment.class);
        addTab("explore", R.string.main_tab_explore, ExploreViewFragment.class);
        addTab("me", R.string.main_tab_me, UserCenterFragment.class);
    }

    private void addTab(String tag, int title, Class<?> clss) {
        mTabHost.addTab(mTabHost.newTabSpec(tag).setIndicator(getString(title)), clss, null);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag());
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
