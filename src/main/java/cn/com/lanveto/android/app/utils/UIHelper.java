/*
 * Starts the app's activities and the download service, each with the extras it needs.
 */
package cn.com.lanveto.android.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.service.DownloadService;
import cn.com.lanveto.android.app.ui.activity.LoginActivity;
import cn.com.lanveto.android.app.ui.activity.ScanActivity;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;

/**
 * Opens the app's screens.
 */
public class UIHelper {

    public static void showLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * The page is passed as its getValue under SimpleBackActivity.BUNDLE_KEY_PAGE, not as the
     * object itself.
     */
    public static void showSimpleBack(Context context, SimpleBackPage page) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, page.getValue());
        context.startActivity(intent);
    }

    public static void showScanActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ScanActivity.class));
    }

    /**
     * Uses the application context, so no Activity is needed. The file address and name go in the
     * extras "url" and "name".
     */
    public static void openDownloadService(String url, String name) {
        Context context = BaseApplication.context();
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        context.startService(intent);
    }
}
