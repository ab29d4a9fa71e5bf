/*
 * Declares the same two hooks as the fragment contract, except that initView takes no View
 * argument here.
 */
package cn.com.lanveto.android.app.base;

public interface BaseViewInterface {
    void initView();
    void initData();
}
