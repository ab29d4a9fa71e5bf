package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.utils.UIHelper;

/**
 * The user's own pages, which ask a guest to log in first, then settings and the pages that nothing
 * else opens: each row's tag is the number of the page it opens.
 */
public class UserCenterFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_center, container, false);
        ViewGroup rows = (ViewGroup) ((ViewGroup) view).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        if (!AppContext.getInstance().isLogin() && !Arrays.asList("1", "5", "21", "48", "55").contains(v.getTag())) {
            AppContext.showToast(R.string.un_login);
            UIHelper.showLoginActivity(getActivity());
            return;
        }
        UIHelper.showSimpleBack(getActivity(), SimpleBackPage.getPageByValue(Integer.parseInt((String) v.getTag())));
    }
}
