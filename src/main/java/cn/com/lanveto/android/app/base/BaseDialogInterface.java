/*
 * Declares a wait-dialog contract with three ways to show a ProgressDialog (default, an int
 * resource id, or text) and one way to hide it.
 */
package cn.com.lanveto.android.app.base;

import android.app.ProgressDialog;

public interface BaseDialogInterface {
    ProgressDialog showWaitDialog();
    ProgressDialog showWaitDialog(int resid);
    ProgressDialog showWaitDialog(String text);
    void hideWaitDialog();
}
