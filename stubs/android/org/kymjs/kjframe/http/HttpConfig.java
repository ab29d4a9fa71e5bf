// A stand-in for KJFrame's HttpConfig (KJFrame cannot be had here): it holds only the cookie that the
// image loader (KJBitmap) sends with its requests.
package org.kymjs.kjframe.http;

public class HttpConfig {

    /** Sent as the Cookie header of every image request when set. */
    public static String sCookie;
}
