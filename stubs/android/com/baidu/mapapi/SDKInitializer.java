// A stand-in for the Baidu map SDK initializer (the Baidu map SDK cannot be had here): there is nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
