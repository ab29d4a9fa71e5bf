/*
 * Thin wrappers over android.util.Log that write under a shared tag, or a caller's tag, at debug,
 * error, info, verbose or warn level, and do nothing while DEBUG is false.
 */
package cn.com.lanveto.android.app.utils;

import android.util.Log;

public class LogHelper {
	public static final String LOG_TAG = "LANVETO";
	public static boolean DEBUG = true;

	public static final void analytics(String msg) {
		if (!DEBUG)
			return;
		// Concatenating with an empty string turns a null message into the text null.
		Log.d(LOG_TAG, "" + msg);
	}

	public static final void error(String msg) {
		if (!DEBUG)
			return;
		Log.e(LOG_TAG, "" + msg);
	}

	public static final void log(String msg) {
		if (!DEBUG)
			return;
		Log.i(LOG_TAG, "" + msg);
	}

	public static final void log(String tag, String msg) {
		if (!DEBUG)
			return;
		Log.i(tag, "" + msg);
	}

	public static final void logv(String msg) {
		if (!DEBUG)
			return;
		Log.v(LOG_TAG, "" + msg);
	}

	public static final void warn(String msg) {
		if (!DEBUG)
			return;
		Log.w(LOG_TAG, "" + msg);
	}
}
