/*
 * Caches each fetched bitmap under a key made from its URI, then answers the original callback by
 * re-reading every requested URI from the caches.
 */
package com.baidu.android.pushservice.a.a;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.List;

class BitmapLoadCallback
  implements a.a_2
{
  final a.a_2 callback;
  final e cache;
  final List pendingUris;
  final Uri[] uris;

  BitmapLoadCallback(e cache, List pendingUris, a.a_2 callback, Uri[] uris)
  {
    this.cache = cache;
    this.pendingUris = pendingUris;
    this.callback = callback;
    this.uris = uris;
  }

  @Override
  public void a(Bitmap... bitmaps)
  {
    if (bitmaps != null)
      for (int i = 0; i < bitmaps.length; i++)
        if (bitmaps[i] != null)
        {
          // Bitmap i is keyed by pendingUris entry i, so bitmaps must arrive in that list's order;
          // a null bitmap leaves its URI uncached.
          String key = com.baidu.frontia.a.e.e.a(((Uri)this.pendingUris.get(i)).toString().getBytes(), false);
          this.cache.diskCache.a(key, bitmaps[i]);
          this.cache.memoryCache.a(key, bitmaps[i]);
        }
    // Re-reading all of uris keeps the result aligned with the original request.
    this.callback.a(e.loadBitmaps(this.cache, this.uris));
  }
}
