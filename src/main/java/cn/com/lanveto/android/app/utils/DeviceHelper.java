/*
 * Reads device state through the application context from BaseApplication, so callers don't need a
 * Context.
 */
package cn.com.lanveto.android.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.com.lanveto.android.app.base.BaseApplication;

/**
 * Facts about the device.
 */
public class DeviceHelper {

    public static boolean hasInternet() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.context()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // When there is no active network the result is null, which counts as offline, and so does
        // a network that is not yet connected.
        return info != null && info.isConnected();
    }

    /**
     * @return the installed version code of the package, 0 when it is not installed
     */
    public static int getVersionCode(String packageName) {
        try {
            // Flags 0 asks for the basic package info only, which already carries versionCode.
            return BaseApplication.context().getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
