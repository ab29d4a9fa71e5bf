/*
 * Declares callbacks for two buttons: a flag button with no data, and a send button that receives
 * an Editable, a mutable text buffer rather than a String.
 */
package cn.com.lanveto.android.app.base;

import android.text.Editable;

public interface OnSendClickInterface {
    void onClickFlagButton();
    void onClickSendButton(Editable params);
}
