/*
 * Declares one method with no arguments, so an implementer gets no indication of which tab was
 * selected again.
 */
package cn.com.lanveto.android.app.base;

/**
 * tab重复选择回掉接口
 */
public interface OnTabReselectInterface {
    void onTabReselect();
}
