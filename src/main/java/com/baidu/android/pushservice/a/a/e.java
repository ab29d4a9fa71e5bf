/*
 * Serves bitmaps for URIs through one shared instance, trying memoryCache first and diskCache
 * second. The public load method splits a request into cached and missing URIs, answers at once
 * when none are missing, and otherwise starts an a with a BitmapLoadCallback that fills both
 * caches before answering.
 */
package com.baidu.android.pushservice.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class e
{
  public static final String a = Environment.getExternalStorageDirectory().getPath() + "/baidu/pushservice/imagecache/";
  private static e instance;
  private int maxPixels = 2073600;
  c diskCache;
  h memoryCache;

  private e()
  {
    // Built before diskCache because the c constructor receives it.
    this.memoryCache = new h(20);
    this.diskCache = new c(a, 1, this.maxPixels, this.memoryCache);
  }

  /**
   * The first call builds both caches; later calls return that same instance.
   */
  public static e a()
  {
    if (instance == null)
    {
      instance = new e();
    }
    return instance;
  }

  // Lets the load callback reach the private cache lookup.
  static Bitmap[] loadBitmaps(e cache, Uri[] uris)
  {
    return cache.loadBitmaps(uris);
  }

  /**
   * Slot i matches uris[i]; a URI rejected by g.a, or one with an empty key, keeps the default
   * null.
   */
  private Bitmap[] loadBitmaps(Uri... uris)
  {
    Bitmap[] bitmaps = new Bitmap[uris.length];
    for (int i = 0; i < bitmaps.length; i++)
    {
      String key;
      if (!g.a(uris[i]))
        bitmaps[i] = null;
      else
      {
        key = com.baidu.frontia.a.e.e.a(uris[i].toString().getBytes(), false);
        if (!TextUtils.isEmpty(key))
        {
          bitmaps[i] = this.memoryCache.a(key);
          if (bitmaps[i] == null)
            bitmaps[i] = this.diskCache.a(key);
        }
      }
    }
    return bitmaps;
  }

  public void a(Context context, a.a_2 callback, Uri... uris)
  {
    // Null or empty input calls back with no bitmaps and starts nothing.
    if ((uris == null) || (uris.length < 1))
    {
      callback.a();
      return;
    }
    // Collect the URIs found in neither the memory nor the disk cache
    List missing = new ArrayList();
    // Example: for [u1, u2, u3] with only u2 cached, missing becomes [u1, u3], but the callback
    // still gets three slots; an uncached URI listed twice is added twice.
    for (int i = 0; i < uris.length; i++)
      if (g.a(uris[i]))
      {
        String key = com.baidu.frontia.a.e.e.a(uris[i].toString().getBytes(), false);
        if (!TextUtils.isEmpty(key) && this.memoryCache.a(key) == null && this.diskCache.a(key) == null)
          missing.add(uris[i]);
      }
    if (missing.isEmpty())
    {
      callback.a(loadBitmaps(uris));
      return;
    }
    new a(this.maxPixels, new BitmapLoadCallback(this, missing, callback, uris), (Uri[])missing.toArray(new Uri[missing.size()])).start();
  }
}
