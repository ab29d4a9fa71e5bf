// A stand-in for Umeng's push SDK (com.umeng.message.PushAgent): there is no push service here,
// so getting the agent and reporting the app start do nothing; it keeps whether push is enabled.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    private boolean enabled = true;

    public void onAppStart() {
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
