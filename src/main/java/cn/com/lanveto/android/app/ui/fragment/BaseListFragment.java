/*
 * Runs a pull-to-refresh list whose pages are requested by subclasses and answered through the
 * shared mHandler. onCreateView creates the adapter, injects the views and starts page 1. A swipe
 * or a click on the error layout restarts at page 1, and reaching the footer while idle asks for
 * the next page. mState stops a scroll from starting a load while one runs, and mHandler's
 * onFinish returns it to STATE_NONE. Each reply goes through parseList, and its page count decides
 * whether the footer offers more.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A paged list: page 1 replaces the rows, later pages (fetched when the footer scrolls into view)
 * are appended until the reply's last page. It keeps no cache.
 */
public abstract class BaseListFragment<T> extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    /**
     * STATE_REFRESH and STATE_LOADMORE mark which kind of load is running, and onFailure uses that
     * to choose where the error shows.
     */
    protected static final int STATE_NONE = 0;
    protected static final int STATE_REFRESH = 1;
    protected static final int STATE_LOADMORE = 2;

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected ListView mListView;
    protected EmptyLayout mErrorLayout;

    protected ListBaseAdapter<T> mAdapter;
    protected int mCurrentPage = 1;
    protected int mState = STATE_NONE;

    protected int getLayoutId() {
        return R.layout.fragment_pull_refresh_listview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The adapter must exist before initView hands it to the list, and injection must come
        // before initView, whose listeners go onto the injected fields.
        mAdapter = getListAdapter();
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.inject(this, view);
        initView(view);
        loadFirstPage();
        return view;
    }

    /**
     * Also the error layout's retry action; it shows the loading state there while page 1 loads.
     */
    private void loadFirstPage() {
        mCurrentPage = 1;
        mState = STATE_REFRESH;
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestData(true);
    }

    @Override
    public void initView(View view) {
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFirstPage();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        mListView.setAdapter(mAdapter);
    }

    protected abstract ListBaseAdapter<T> getListAdapter();

    /**
     * Names the list's cache in subclasses; this base keeps no cache.
     */
    protected abstract String getCacheKeyPrefix();

    protected abstract ResponseMsg<T[]> parseList(byte[] data) throws Exception;

    @SuppressWarnings("unchecked")
    protected ResponseMsg<T[]> readList(Serializable seri) {
        return (ResponseMsg<T[]>) seri;
    }

    /**
     * Sends the request for mCurrentPage with mHandler.
     */
    protected abstract void sendRequestData();

    protected void requestData(boolean refresh) {
        sendRequestData();
    }

    @Override
    public void onRefresh() {
        // A swipe during a page-1 load is ignored rather than sending a second request.
        if (mState == STATE_REFRESH) {
            return;
        }
        mCurrentPage = 1;
        mState = STATE_REFRESH;
        requestData(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // No next page is asked for while any load runs or when the adapter is empty.
        if (mState != STATE_NONE || mAdapter.getCount() == 0) {
            return;
        }
        // True when the adapter's last position is visible; for example, with getCount() 21 the
        // last visible position must be 20.
        boolean footerShown = view.getLastVisiblePosition() == mAdapter.getCount() - 1;
        // STATE_NETWORK_ERROR is accepted too, so scrolling back to the footer after a failed page
        // retries it.
        if (footerShown && (mAdapter.getState() == ListBaseAdapter.STATE_LOAD_MORE
                || mAdapter.getState() == ListBaseAdapter.STATE_NETWORK_ERROR)) {
            mCurrentPage++;
            mState = STATE_LOADMORE;
            requestData(false);
            mAdapter.setFooterViewLoading();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    protected AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            ResponseMsg<T[]> responseMsg;
            try {
                responseMsg = parseList(responseBody);
            } catch (Exception e) {
                onFailure(statusCode, headers, responseBody, e);
                return;
            }
            // A parsed reply flagged FLAG_CODE_ERROR is handled like a transport failure, with the
            // server message carried in a RuntimeException.
            if (responseMsg.getFlag() == ResponseMsg.FLAG_CODE_ERROR) {
                onFailure(statusCode, headers, responseBody, new RuntimeException(responseMsg.getMsg()));
                return;
            }
            executeOnLoadDataSuccess(responseMsg);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // A failed next page moves mCurrentPage back, for example from 3 to 2, and shows the
            // error in the footer while the loaded rows stay; a failed page-1 load shows the full
            // error layout.
            if (mState == STATE_LOADMORE) {
                mCurrentPage--;
                mAdapter.setState(ListBaseAdapter.STATE_NETWORK_ERROR);
                mAdapter.notifyDataSetChanged();
            } else {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        @Override
        public void onFinish() {
            // Runs after success or failure, ending the swipe spinner and freeing mState for the
            // next load.
            mSwipeRefreshLayout.setRefreshing(false);
            mState = STATE_NONE;
        }
    };

    private void executeOnLoadDataSuccess(ResponseMsg<T[]> responseMsg) {
        T[] data = responseMsg.getData();
        int count = data == null ? 0 : data.length;
        if (mCurrentPage == 1) {
            mAdapter.clear();
        }
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // No rows held and none received sets the no-data state in both the adapter and the error
        // layout.
        if (mAdapter.getData().size() + count == 0) {
            mAdapter.setState(ListBaseAdapter.STATE_EMPTY_ITEM);
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
        } else if (count == 0 || responseMsg.getPage() == null
                || mCurrentPage >= responseMsg.getPage().getPageCount()) {
            // No more pages when the reply is empty, has no page info, or mCurrentPage has reached
            // the page count; page 3 of 3 stops here, page 2 of 3 does not.
            mAdapter.setState(ListBaseAdapter.STATE_NO_MORE);
        } else {
            mAdapter.setState(ListBaseAdapter.STATE_LOAD_MORE);
        }
        if (count > 0) {
            mAdapter.addData(Arrays.asList(data));
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }
}
