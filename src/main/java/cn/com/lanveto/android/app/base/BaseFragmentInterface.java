/*
 * Declares two fragment hooks, one taking the fragment's View and one for loading data; nothing
 * here enforces the order they run in.
 */
package cn.com.lanveto.android.app.base;

import android.view.View;

/**
 * Fragment基础接口
 */
public interface BaseFragmentInterface {
    void initView(View view);
    void initData();
}
