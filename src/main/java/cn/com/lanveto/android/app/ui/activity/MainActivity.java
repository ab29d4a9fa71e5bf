/*
 * Switches among five tab pages by hiding the current fragment and then showing, or adding, the
 * chosen one. Each page is tagged with its class name so it can be found again. TAB_IDS and
 * TAB_PAGES are parallel arrays: the button at index i opens the page class at index i. After a
 * restore, the page that was left visible is found by tag so the first switch can hide it. Back
 * presses go to the current page first.
 */
package cn.com.lanveto.android.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.ui.fragment.ExploreViewFragment;
import cn.com.lanveto.android.app.ui.fragment.HomeViewFragment;
import cn.com.lanveto.android.app.ui.fragment.MessageViewFragment;
import cn.com.lanveto.android.app.ui.fragment.ProductFragment;
import cn.com.lanveto.android.app.ui.fragment.UserCenterFragment;

/**
 * The launcher: five tab buttons, home, products, supply and demand, explore and me. A tab's page
 * is made on its first visit and kept while other tabs show.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Must keep the same length and order as TAB_PAGES.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_product, R.id.tab_supply,
            R.id.tab_explore, R.id.tab_me};
    private static final Class<?>[] TAB_PAGES = {HomeViewFragment.class, ProductFragment.class,
            MessageViewFragment.class, ExploreViewFragment.class, UserCenterFragment.class};

    private Fragment mCurrentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // The fragment manager re-adds saved pages on its own; without finding the visible one
        // here, the home tab would be drawn on top of it.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            for (Class<?> c : TAB_PAGES) {
                Fragment f = fm.findFragmentByTag(c.getName());
                if (f != null && !f.isHidden()) {
                    mCurrentPage = f;
                }
            }
        }
        // Both startup and every restore open the home tab, whichever tab was shown before.
        onClick(findViewById(R.id.tab_home));
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            View tab = findViewById(TAB_IDS[i]);
            // Each button is marked selected only when it is the clicked view, so a tab click
            // leaves exactly one tab looking selected.
            tab.setSelected(tab == v);
            if (tab == v) {
                showPage(TAB_PAGES[i].getName());
            }
        }
    }

    private void showPage(String name) {
        FragmentManager fm = getSupportFragmentManager();
        // Looking up the class-name tag reuses a page made earlier, so its state and views survive
        // tab switches.
        Fragment page = fm.findFragmentByTag(name);
        FragmentTransaction ft = fm.beginTransaction();
        if (mCurrentPage != null) {
            ft.hide(mCurrentPage);
        }
        if (page == null) {
            // Fragment.instantiate needs a public no-argument constructor in the page class.
            page = Fragment.instantiate(this, name);
            ft.add(R.id.realtabcontent, page, name);
        } else {
            ft.show(page);
        }
        // commit runs the change later, so mCurrentPage is set right away to make the next switch
        // hide the right page.
        ft.commit();
        mCurrentPage = page;
    }

    @Override
    public void onBackPressed() {
        if (mCurrentPage instanceof BaseFragment && ((BaseFragment) mCurrentPage).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
