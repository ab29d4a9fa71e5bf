package cn.com.lanveto.android.app.ui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that refreshes when pulled down and, while auto fetch is on, asks for more when its last
 * rows scroll into view. The owner reports the end of each load with notifyDid*.
 */
public class PullDownView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener {

    public interface OnPullDownListener {
        void onRefresh();

        void onMore();
    }

    private final ListView mListView;
    private OnPullDownListener mOnPullDownListener;
    private boolean mEnableAutoFetchMore;
    private int mAutoFetchMoreIndex;
    private boolean mLoading;

    public PullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListView = new ListView(context);
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mListView.setOnScrollListener(this);
        setOnRefreshListener(this);
    }

    public void setOnPullDownListener(OnPullDownListener listener) {
        mOnPullDownListener = listener;
    }

    public ListView getListView() {
        return mListView;
    }

    /**
     * @param index how many rows from the end the next page is asked for
     */
    public void enableAutoFetchMore(boolean enable, int index) {
        mEnableAutoFetchMore = enable;
        mAutoFetchMoreIndex = index;
    }

    @Override
    public void onRefresh() {
        mLoading = true;
        mOnPullDownListener.onRefresh();
    }

    public void notifyDidLoad() {
        mLoading = false;
    }

    public void notifyDidRefresh() {
        mLoading = false;
        setRefreshing(false);
    }

    public void notifyDidMore() {
        mLoading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mEnableAutoFetchMore && !mLoading && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount - mAutoFetchMoreIndex + 1) {
            mLoading = true;
            mOnPullDownListener.onMore();
        }
    }
}
