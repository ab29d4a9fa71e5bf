package cn.com.lanveto.android.app.utils;

public class Toolkit {

    /**
     * @return "" for null, else the value's text
     */
    public static String nullToStr(Object value) {
        return value == null ? "" : value.toString();
    }
}
