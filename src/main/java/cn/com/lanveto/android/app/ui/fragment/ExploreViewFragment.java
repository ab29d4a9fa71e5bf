/*
 * Inflates the explore page, injects its four row views and makes the fragment their click
 * listener. Only the scan row acts: it opens the scan activity through UIHelper, and clicks on the
 * other rows reach the default branch and do nothing.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.utils.UIHelper;

public class ExploreViewFragment extends BaseFragment {


    @InjectView(R.id.rl_active)
    View mRlActive;
    @InjectView(R.id.rl_find_simaller)
    View mFindSimaller;
    @InjectView(R.id.rl_activities)
    View mActivities;
    @InjectView(R.id.rl_scan)
    View mScan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so layout params on the layout's root are not applied.
        View view = inflater.inflate(R.layout.fragment_explore, null);
        ButterKnife.inject(this, view);
        initView(view);
        return view;
    }


    @Override
    public void initView(View view) {
        // The fields are filled by ButterKnife.inject in onCreateView, which must run before this,
        // or these calls hit null fields.
        mRlActive.setOnClickListener(this);
        mFindSimaller.setOnClickListener(this);
        mActivities.setOnClickListener(this);
        mScan.setOnClickListener(this);
        super.initView(view);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rl_scan:
                UIHelper.showScanActivity(this.getActivity());
                break;
            // Active, activities and find rows have no action yet.
            default:
                break;
        }
    }
}
