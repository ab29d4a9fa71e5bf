/*
 * Keeps a growing list of rows for a paged list and appends one extra footer row that reports the
 * load state. The footer is left out when it is turned off or when the state is
 * STATE_LESS_ONE_PAGE. getCount and getView both decide through hasFooter, so the footer sits at
 * position mDatas.size(), where getItem returns null. Rows before the footer go to getRealView,
 * which subclasses override. The footer view is inflated once, and its progress bar and text are
 * updated on each bind.
 */
package cn.com.lanveto.android.app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.lanveto.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with a footer row telling the paging state. Subclasses bind rows in getRealView.
 */
public class ListBaseAdapter<T> extends BaseAdapter {
    public static final int STATE_EMPTY_ITEM = 0;
    public static final int STATE_LOAD_MORE = 1;
    public static final int STATE_NO_MORE = 2;
    /**
     * There is no state 3, and STATE_EMPTY_ITEM has no case of its own in getView, so it falls to
     * the default footer text.
     */
    public static final int STATE_LESS_ONE_PAGE = 4;
    public static final int STATE_NETWORK_ERROR = 5;

    /**
     * Starting at STATE_LESS_ONE_PAGE means a new adapter shows no footer until the state is
     * changed.
     */
    protected int state = STATE_LESS_ONE_PAGE;
    protected List<T> mDatas = new ArrayList<T>();
    /**
     * The context of the list, taken when a row is bound.
     */
    protected Context mContext;

    private View mFooterView;
    private boolean mFooterNone;

    /**
     * Does not call notifyDataSetChanged, so a state change that adds or removes the footer shows
     * only once the list is notified.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setFooterNone(boolean footerNone) {
        mFooterNone = footerNone;
    }

    private boolean hasFooter() {
        return !mFooterNone && state != STATE_LESS_ONE_PAGE;
    }

    @Override
    public int getCount() {
        // Example: 10 rows in STATE_LOAD_MORE give a count of 11; the same rows in
        // STATE_LESS_ONE_PAGE, or with the footer turned off, give 10.
        return hasFooter() ? mDatas.size() + 1 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // Positions at or past the last row, the footer included, return null.
        if (position < mDatas.size()) {
            return mDatas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getData() {
        return mDatas;
    }

    public void addData(List<T> data) {
        // The given items are appended after the current ones; a null list throws before anything
        // is notified.
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        mDatas.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public Context getContext() {
        return mContext;
    }

    protected LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The context is refreshed on every bind, so getContext returns the list's context once
        // any row has been shown and null before that.
        mContext = parent.getContext();
        if (hasFooter() && position == mDatas.size()) {
            // The footer is one shared view, not recycled through convertView, so it is inflated
            // once and only its contents change.
            if (mFooterView == null) {
                mFooterView = getLayoutInflater(mContext).inflate(R.layout.list_cell_footer, parent, false);
            }
            ProgressBar progress = (ProgressBar) mFooterView.findViewById(R.id.progressbar);
            TextView text = (TextView) mFooterView.findViewById(R.id.text);
            // The spinner shows only while more rows are loading.
            progress.setVisibility(state == STATE_LOAD_MORE ? View.VISIBLE : View.GONE);
            switch (state) {
                case STATE_LOAD_MORE:
                    text.setText(R.string.loading);
                    break;
                case STATE_NO_MORE:
                    text.setText(R.string.loading_no_more);
                    break;
                case STATE_NETWORK_ERROR:
                    text.setText(R.string.loading_error);
                    break;
                default:
                    // STATE_EMPTY_ITEM and any unlisted value show the no-data text.
                    text.setText(R.string.loading_no_data);
                    break;
            }
            return mFooterView;
        }
        return getRealView(position, convertView, parent);
    }

    protected View getRealView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * Does nothing before the footer has been bound once; it changes only the view and not state,
     * so the next bind redraws the footer from state.
     */
    public void setFooterViewLoading() {
        if (mFooterView != null) {
            mFooterView.findViewById(R.id.progressbar).setVisibility(View.VISIBLE);
            ((TextView) mFooterView.findViewById(R.id.text)).setText(R.string.loading);
        }
    }
}
