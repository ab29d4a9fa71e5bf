// A stand-in for the Baidu push SDK's image loader thread (the push SDK cannot be had here): it fetches each URI,
// decodes it scaled down to at most maxPixels pixels, and hands the bitmaps (null where a fetch failed), in the
// order of the URIs, to the callback on this thread.
package com.baidu.android.pushservice.a.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import cn.com.lanveto.android.app.utils.FileUtil;

import java.io.IOException;
import java.net.URL;

public class a extends Thread {

    public interface a_2 {
        void a(Bitmap... bitmaps);
    }

    private final int maxPixels;
    private final a_2 callback;
    private final Uri[] uris;

    public a(int maxPixels, a_2 callback, Uri[] uris) {
        this.maxPixels = maxPixels;
        this.callback = callback;
        this.uris = uris;
    }

    @Override
    public void run() {
        Bitmap[] bitmaps = new Bitmap[uris.length];
        for (int i = 0; i < uris.length; i++) {
            try {
                byte[] data = FileUtil.toBytes(new URL(uris[i].toString()).openStream());
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                int sampleSize = 1;
                while ((long) (options.outWidth / sampleSize) * (options.outHeight / sampleSize) > maxPixels) {
                    sampleSize *= 2;
                }
                options = new BitmapFactory.Options();
                options.inSampleSize = sampleSize;
                bitmaps[i] = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } catch (IOException e) {
                bitmaps[i] = null;
            }
        }
        callback.a(bitmaps);
    }
}
