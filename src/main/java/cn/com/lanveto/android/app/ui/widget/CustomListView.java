/*
 * Shows every view of a CustomAdapter inside the wrapping rows of its parent layout, as a list
 * that does not scroll. setAdapter registers a data observer, and each adapter change calls
 * bindViews, which drops all child views and asks the adapter for fresh ones without reusing any.
 * The divider setters map onto the parent's row and column gaps. A click on a row goes to
 * OnItemClickListener with its position.
 */
package cn.com.lanveto.android.app.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import cn.com.lanveto.android.app.ui.adapter.CustomAdapter;

/**
 * Shows all views of its adapter in wrapping lines, and draws them again when the adapter
 * changes.
 */
public class CustomListView extends AutoNextLineLinearlayout {

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private CustomAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindViews();
        }
    };

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDividerHeight(int height) {
        mVerticalSpacing = height;
        requestLayout();
    }

    public void setDividerWidth(int width) {
        mHorizontalSpacing = width;
        requestLayout();
    }

    /**
     * The observer is removed from the previous adapter first, so that adapter's changes no longer
     * rebuild this view.
     */
    public void setAdapter(CustomAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mObserver);
        bindViews();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void bindViews() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final View view = mAdapter.getView(i, null, this);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The listener is read at click time, so one set after setAdapter still
                        // gets clicks. parent is always null here, and id comes from the adapter.
                        mOnItemClickListener.onItemClick(null, view, position, mAdapter.getItemId(position));
                    }
                }
            });
            addView(view);
        }
    }
}
