/*
 * Builds the all-categories screen: an options menu from the shared main menu, plus a left pane
 * and a tagged right pane placed into fl_left and fl_right on the activity's fragment manager.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;

/**
 * 全部分类：左边是一级分类，右边是所选分类的下级分类和它们的商品。
 */
public class CategoryAllFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * The search item is handled by the right pane.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_activity_menu, menu);
        // The message item from the shared menu is hidden; the other items stay.
        menu.findItem(R.id.message).setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_panes, container, false);
        // CategoryLeftFragment looks the right pane up by this tag on the activity's fragment manager.
        if (getActivity().getSupportFragmentManager().findFragmentByTag("categoryrightfragment") == null) {
            // Both panes are added only when no tagged right pane exists yet, so a re-created view
            // reuses the pair instead of adding a second one.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_left, new CategoryLeftFragment())
                    .add(R.id.fl_right, new CategoryRightFragmentNew(), "categoryrightfragment")
                    .commit();
        }
        return view;
    }
}
