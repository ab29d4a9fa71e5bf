package cn.com.lanveto.android.app.ui.adapter;

import android.widget.BaseAdapter;

/**
 * Adapter of a CustomListView, which draws its views again on notifyDataSetChanged.
 */
public abstract class CustomAdapter extends BaseAdapter {
}
