/*
 * Builds standard dialogs and returns them without showing them, so the caller can add to a
 * builder and then show it. Each Cancel or OK button set with a null listener just closes the
 * dialog.
 */
package cn.com.lanveto.android.app.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import cn.com.lanveto.R;

/**
 * Builds the app's dialogs.
 */
public class DialogHelper {

    /**
     * Only the message is set; the caller shows and dismisses the dialog.
     */
    public static ProgressDialog getWaitDialog(Context context, String message) {
        ProgressDialog waitDialog = new ProgressDialog(context);
        waitDialog.setMessage(message);
        return waitDialog;
    }

    public static AlertDialog.Builder getSelectDialog(Context context, String title, String[] items,
                                                      DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        // The listener gets the index in items of the tapped entry, and the list closes after a
        // tap.
        builder.setItems(items, listener);
        builder.setNegativeButton(R.string.cancel, null);
        return builder;
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onOkClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        // Only OK runs onOkClickListener; Cancel has no listener.
        builder.setPositiveButton(R.string.ok, onOkClickListener);
        builder.setNegativeButton(R.string.cancel, null);
        return builder;
    }

    public static AlertDialog.Builder getMessageDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, null);
        return builder;
    }
}
