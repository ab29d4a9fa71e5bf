/*
 * Runs one download per start request. It fetches the "url" extra into a file named from the
 * "name" extra in a fixed folder on external storage. On success it opens the system package
 * installer; on failure it shows a toast. Each request stops only its own start id, and
 * START_NOT_STICKY keeps the system from restarting the service with no intent after it is killed.
 */
package cn.com.lanveto.android.app.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import cn.com.lanveto.android.app.application.AppContext;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;

/**
 * 下载新版本安装包（UIHelper.openDownloadService 传入 "url" 与 "name"），下载完成后交给安装程序。
 */
public class DownloadService extends Service {

    /**
     * Evaluated once, when the class loads.
     */
    private static final String FILE_SAVEPATH = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/lanveto/download/";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // The file name joins a fixed prefix, the "name" extra and .apk; a missing extra puts the
        // text null into the name.
        File apk = new File(FILE_SAVEPATH, "lanveto_" + intent.getStringExtra("name") + ".apk");
        AppContext.showToastShort("正在下载新版本");
        new AsyncHttpClient().get(intent.getStringExtra("url"), new FileAsyncHttpResponseHandler(apk) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                // Needed because the install screen is started from a service, which has no task
                // of its own.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(install);
                // stopSelf(startId) stops the service only if no newer start request has arrived
                // in the meantime.
                stopSelf(startId);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
                AppContext.showToast("下载失败");
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }
}
