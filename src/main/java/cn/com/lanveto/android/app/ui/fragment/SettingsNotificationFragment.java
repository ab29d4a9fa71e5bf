/*
 * Stores whether message notifications are wanted and applies the choice to the push agent at
 * once, enabling it when checked and disabling it when unchecked.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.umeng.message.PushAgent;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseFragment;

/**
 * 通知设置：是否接收消息通知，交给推送服务
 */
public class SettingsNotificationFragment extends BaseFragment {

    public static final String KEY_NOTIFICATION_ACCEPT = "KEY_NOTIFICATION_ACCEPT";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_notification, container, false);
        CheckBox accept = (CheckBox) view.findViewById(R.id.cb_accept);
        // An unset value counts as accept, so notifications start on until the user turns them
        // off.
        accept.setChecked(AppContext.get(KEY_NOTIFICATION_ACCEPT, true));
        accept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stored string and the push agent change in the same callback, so the switch
                // shown next time reflects the last choice sent to the agent.
                AppContext.getInstance().setProperty(KEY_NOTIFICATION_ACCEPT, String.valueOf(isChecked));
                if (isChecked) {
                    PushAgent.getInstance(getActivity()).enable();
                } else {
                    PushAgent.getInstance(getActivity()).disable();
                }
            }
        });
        return view;
    }
}
