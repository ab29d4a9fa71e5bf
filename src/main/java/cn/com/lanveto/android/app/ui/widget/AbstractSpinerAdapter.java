/*
 * Supplies the rows of a drop-down list from items of any type, showing each item's toString in a
 * TextView and marking one row as selected. refreshData swaps in the list and the selected index
 * together and tells the attached view to redraw, and getView then reads both.
 * IOnItemSelectListener is the callback SpinerPopWindow uses to report which row was picked.
 */
package cn.com.lanveto.android.app.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.lanveto.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a SpinerPopWindow: each item's text, the selected one marked.
 */
public abstract class AbstractSpinerAdapter<T> extends BaseAdapter {

    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }

    private final Context mContext;
    private List<T> mObjects = new ArrayList<T>();
    private int mSelectItem;

    public AbstractSpinerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list itself, not a copy, and marks selIndex. An index outside 0..count-1
     * marks no row. Call this after changing the list so that the view redraws.
     */
    public void refreshData(List<T> objects, int selIndex) {
        mObjects = objects;
        mSelectItem = selIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public T getItem(int pos) {
        return mObjects.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled convertView is reused as it is, so only the text and the selected state
            // are set again below.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.spiner_item_layout, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.textView);
        textView.setText(getItem(pos).toString());
        textView.setSelected(pos == mSelectItem);
        return convertView;
    }
}
