// A stand-in for KJFrame's KJBitmap (KJFrame cannot be had here): a small image loader. It fetches the URL on a
// background thread (with HttpConfig.sCookie as the Cookie header when set), decodes it with BitmapFactory
// (scaled down to about the given width and height when given) and sets it on the ImageView on the main thread.
// A failed fetch leaves the view as it is.
package org.kymjs.kjframe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import cn.com.lanveto.android.app.utils.FileUtil;

import org.kymjs.kjframe.http.HttpConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class KJBitmap {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void display(ImageView imageView, String url) {
        display(imageView, url, 0, 0);
    }

    public void display(final ImageView imageView, final String url, final int width, final int height) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try {
                    bitmap = decode(fetch(url), width, height);
                } catch (IOException e) {
                    return;
                }
                if (bitmap == null) {
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        if (HttpConfig.sCookie != null) {
            conn.setRequestProperty("Cookie", HttpConfig.sCookie);
        }
        try {
            return FileUtil.toBytes(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    private static Bitmap decode(byte[] data, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sampleSize = 1;
            while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
