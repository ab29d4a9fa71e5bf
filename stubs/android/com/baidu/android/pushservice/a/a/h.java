// A stand-in for the Baidu push SDK's image memory cache: the most recently used bitmaps, at most maxCount of them.
package com.baidu.android.pushservice.a.a;

import android.graphics.Bitmap;
import android.util.LruCache;

public class h {

    private final LruCache<String, Bitmap> cache;

    public h(int maxCount) {
        cache = new LruCache<String, Bitmap>(maxCount);
    }

    public void a(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    public Bitmap a(String key) {
        return cache.get(key);
    }
}
