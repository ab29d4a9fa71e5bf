/*
 * Inflates fragment_lyj_test and binds its lo_whole view as mLoWhole once the view exists;
 * actionStart opens the fragment inside SimpleBackActivity under the LYJTEST page value.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.widget.togglebutton.rebound.ui.PullRefreshLinearlayout;

/**
 * A simple test fragment.
 */
public class LyjTestFragment extends BaseFragment {

    @InjectView(R.id.lo_whole)
    PullRefreshLinearlayout mLoWhole;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public LyjTestFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_lyj_test, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs after inflation, so mLoWhole is null until this point.
        ButterKnife.inject(this, view);
    }

    public static void actionStart(Context context, String productinfoIdStr) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.LYJTEST.getValue());
        context.startActivity(intent);
    }

}
