// A stand-in for Umeng's push SDK (com.umeng.message.PushAgent): there is no push service here,
// so getting the agent and reporting the app start do nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
    }
}
