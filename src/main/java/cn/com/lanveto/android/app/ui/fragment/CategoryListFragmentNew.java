package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;

/**
 * 下级分类：左边是所给分类的子分类，右边是所选子分类的下级分类和它们的商品。
 */
public class CategoryListFragmentNew extends BaseFragment {

    public static final String EQUIPATTRIBUTES_ID = "equipattributes_id";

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
        CategorySecondLeftFragment left = new CategorySecondLeftFragment();
        // CategorySecondLeftFragment looks the right pane up by this tag on the activity's fragment manager.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_left, left)
                .add(R.id.fl_right, new CategorySecondRightFragment(), "categorysecondrightfragment")
                .commit();
        left.refresh(getActivity().getIntent().getStringExtra(EQUIPATTRIBUTES_ID));
        return view;
    }

    public static void actionStart(Context context, String equipattributesId) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.CATEGORYLIST.getValue());
        intent.putExtra(EQUIPATTRIBUTES_ID, equipattributesId);
        context.startActivity(intent);
    }
}
