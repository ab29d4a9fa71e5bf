// A stand-in for the Baidu push SDK's image URI check: only http, https and file URIs can be loaded.
package com.baidu.android.pushservice.a.a;

import android.net.Uri;

public class g {

    public static boolean a(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        return "http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme);
    }
}
