// A stand-in for the Baidu push SDK's image disk cache: one PNG file per key in the cache folder.
package com.baidu.android.pushservice.a.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class c {

    private final File dir;

    public c(String dir, int version, int maxPixels, h memoryCache) {
        this.dir = new File(dir);
    }

    public void a(String key, Bitmap bitmap) {
        dir.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(new File(dir, key));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            // the bitmap stays in the memory cache only
        }
    }

    public Bitmap a(String key) {
        File file = new File(dir, key);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
