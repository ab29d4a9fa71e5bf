package cn.com.lanveto.android.app.ui.fragment;

import cn.com.lanveto.android.app.base.BaseFragment;

/**
 * Has no members; all behaviour is inherited from BaseFragment.
 */
public class UserCenterFragment extends BaseFragment {

}
