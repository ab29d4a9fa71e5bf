/*
 * Holds shared numeric codes and intent action strings: one request code, five codes for local
 * notification operations (update 1, create 2, add 3, clear 4, delete 5), and action names that
 * the code creating an intent and the code filtering for it must spell identically.
 */
package cn.com.lanveto.android.app.bean;

public class Constants {
    /**
     * This shares the value 1 with UPDATE_LOCAL_NOTIFICATION, so the two cannot be told apart if
     * both are compared against the same number.
     */
    public final static int REQUEST_CODE = 1;
    //本地通知
    //添加
    public final static int ADD_LOCAL_NOTIFICATION = 3;
    //创建
    public final static int CREATE_LOCAL_NOTIFICATION = 2;
    //更新
    public final static int UPDATE_LOCAL_NOTIFICATION = 1;
    //清空
    public final static int CLEAR_LOCAL_NOTIFICATION = 4;
    //删除
    public final static int DELETE_LOCAL_NOTIFICATION = 5;

    public static final String INTENT_ACTION_NOTICE = "cn.com.lanveto.action.APPWIDGET_UPDATE";
    public static final String INTENT_ACTION_LOGOUT = "cn.com.lanveto.action.LOGOUT";
    public static final String INTENT_ACTION_USER_CHANGE = "cn.com.lanveto.action.USER_CHANGE";
    public static final String INTENT_ACTION_COMMENT_CHANGED = "cn.com.lanveto.action.COMMENT_CHANGED";
    public static final String INTENT_ACTION_REGION_CHOOSE = "cn.com.lanveto.action.REGION_CHOOSE";
    public static final String INTENT_ACTON_QUOTE_PUSH = "cn.com.lanveto.action.QUOTE_PUSH";
}
