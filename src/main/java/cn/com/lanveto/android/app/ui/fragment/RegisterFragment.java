/*
 * Hosts registration as a pager with two tabs, both showing PersonalRegisterFragment. Each tab
 * gets a different "register_type" argument. The back image finishes the hosting activity.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseViewPagerFragment;
import cn.com.lanveto.android.app.ui.adapter.ViewPageFragmentAdapter;

public class RegisterFragment extends BaseViewPagerFragment {

    ImageView mImgBack;

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        // The string array must hold at least two titles: index 0 for the personal tab and index 1
        // for the company tab.
        String[] title = getResources().getStringArray(R.array.user_register);
        adapter.addTab(title[0],"personnal_register",
                PersonalRegisterFragment.class, getBundle("register_type_person"));
        adapter.addTab(title[1], "company_register",
                PersonalRegisterFragment.class, getBundle("register_type_company"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected int getLayoutId() {
        return R.layout.fragment_register_title;
    }

    /**
     * Wraps a type value under the "register_type" key, which each tab's fragment receives as its
     * arguments.
     */
    private Bundle getBundle(String catalog) {
        Bundle bundle = new Bundle();
        bundle.putString("register_type", catalog);
        return bundle;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // img_back is looked up in the view inflated from getLayoutId.
        mImgBack = (ImageView) view.findViewById(R.id.img_back);
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }
}
