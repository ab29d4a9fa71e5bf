/*
 * Declares an empty fragment that adds nothing to BaseFragment.
 */
package cn.com.lanveto.android.app.ui.fragment;

import cn.com.lanveto.android.app.base.BaseFragment;

public class QuestFragment extends BaseFragment {
}
