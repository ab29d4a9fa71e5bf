/*
 * Holds parallel lists of tab titles, fragment classes, argument bundles and fragments, one entry
 * per addTab call. A tab's fragment slot stays empty until the pager first needs it, then keeps
 * whichever fragment the pager actually placed.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of a BaseViewPagerFragment. Each tab's fragment is made once, so getItem returns the
 * fragment that is shown.
 */
public class ViewPageFragmentAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    private final List<String> mTitles = new ArrayList<String>();
    private final List<Class<?>> mClasses = new ArrayList<Class<?>>();
    private final List<Bundle> mArgs = new ArrayList<Bundle>();
    private final List<Fragment> mFragments = new ArrayList<Fragment>();

    public ViewPageFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    /**
     * The tag is not stored; a tab is identified only by its position in the lists.
     */
    public void addTab(String title, String tag, Class<?> clss, Bundle args) {
        mTitles.add(title);
        mClasses.add(clss);
        mArgs.add(args);
        // The null placeholder keeps all four lists the same length, so index i names one tab in
        // each.
        mFragments.add(null);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Made once per tab with the bundle given to addTab; later calls return the same object.
        if (mFragments.get(position) == null) {
            mFragments.set(position, Fragment.instantiate(mContext, mClasses.get(position).getName(), mArgs.get(position)));
        }
        return mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After a restore, the fragment manager can hand back a fragment it already holds without
        // calling getItem, so the slot is overwritten with the fragment actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
