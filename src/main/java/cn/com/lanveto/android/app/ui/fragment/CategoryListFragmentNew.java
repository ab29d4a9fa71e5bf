/*
 * Builds the sub-category screen from two panes on the activity's fragment manager and points the
 * left pane at the category id carried in the hosting activity's intent. The options menu comes
 * from the shared main menu with the message item hidden.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;

/**
 * 下级分类：左边是所给分类的子分类，右边是所选子分类的下级分类和它们的商品。
 */
public class CategoryListFragmentNew extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * The search item is handled by the right pane.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_activity_menu, menu);
        menu.findItem(R.id.message).setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_panes, container, false);
        // An existing left pane in fl_left is reused; if there is none, both panes are added, with
        // the right one tagged.
        CategorySecondLeftFragment left = (CategorySecondLeftFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.fl_left);
        // CategorySecondLeftFragment looks the right pane up by this tag on the activity's fragment manager.
        if (left == null) {
            left = new CategorySecondLeftFragment();
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_left, left)
                    .add(R.id.fl_right, new CategorySecondRightFragment(), "categorysecondrightfragment")
                    .commit();
        }
        // refresh runs on every view creation, for a reused or a new left pane, with the id stored
        // under EQUIPATTRIBUTES_ID; because commit is asynchronous, a new pane receives the id
        // before its transaction has run.
        left.refresh(getActivity().getIntent().getStringExtra(CategorySecondLeftFragment.EQUIPATTRIBUTES_ID));
        return view;
    }

    /**
     * Delegates starting to CategorySecondLeftFragment.actionStart with the same arguments.
     */
    public static void actionStart(Context context, String equipattributesId) {
        CategorySecondLeftFragment.actionStart(context, equipattributesId);
    }
}
