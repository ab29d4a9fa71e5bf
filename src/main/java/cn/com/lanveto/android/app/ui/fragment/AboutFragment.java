/*
 * Inflates the about screen and fills its version text with 版本 followed by the versionName from
 * AppContext's package info.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseFragment;

/**
 * 关于：应用版本
 */
public class AboutFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment framework attaches the returned view, and
        // tv_version must exist in this layout.
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ((TextView) view.findViewById(R.id.tv_version)).setText("版本 "
                + AppContext.getInstance().getPackageInfo().versionName);
        return view;
    }
}
