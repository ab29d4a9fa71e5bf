/*
 * Lets the user drill down through three levels of product catalog and then page through the
 * products of the chosen leaf. All four lists sit side by side in a ScrollLayout whose own swiping
 * is turned off. Item clicks move one screen forward and fetch the next level, keyed by
 * mCurrentTag, and onBackPressed moves one screen back. The state fields are static, so curScreen,
 * mState, mCurrentTag, page and mCurrentPage are shared by every instance. mState is set to
 * refresh or load-more before a request and put back to none in each handler's onFinish, which is
 * what lets scrolling start the next product page.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.android.app.ui.adapter.ProductAdapter;
import cn.com.lanveto.android.app.ui.adapter.ProductCatalogListAdapter;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;
import cn.com.lanveto.android.app.ui.widget.ScrollLayout;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.common.persistence.Page;
import cn.com.lanveto.vo.EntityVo;
import cn.com.lanveto.vo.product.ProductVo;
import cn.com.lanveto.vo.product.ProductVoQryParam;
import cn.com.lanveto.vo.system.EquipAttributesVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductCatalogListFragment extends BaseFragment
        implements AdapterView.OnItemClickListener,AbsListView.OnScrollListener {

    /**
     * These fields belong to this instance and go away with it. initView
     * reassigns the views and adapters each time.
     */
    private ScrollLayout mScrollLayout;
    private ListView mLvCatalog0,mLvCatalog1,mLvCatalog2,mLvProduct;
    private ProductCatalogListAdapter mCatalog0Adapter,mCatalog1Adapter,mCatalog2Adapter;
    private ProductAdapter mProductAdapter;
    private  EmptyLayout mEmptyView;
    /**
     * mState stays STATE_REFRESH or STATE_LOADMORE while a request runs. onScrollStateChanged only
     * asks for another page while it is STATE_NONE.
     */
    private final static int STATE_NONE = 0;
    private final static int STATE_REFRESH = 1;
    private final static int STATE_LOADMORE = 2;
    private static int mState = STATE_NONE;

    /**
     * Index of the ScrollLayout screen on show, 0 to 3 as in the SCREEN_ constants. Click
     * listeners move it forward and onBackPressed moves it back.
     */
    private static int curScreen = 0;
    private final static int SCREEN_CATALOG_0 = 0;
    private final static int SCREEN_CATALOG_1 = 1;
    private final static int SCREEN_CATALOG_2 = 2;
    private final static int SCREEN_PRODUCT = 3;
    /**
     * Holds the chosen catalog item's id for catalog requests, ROOT for the top level, and the
     * chosen item's value when loading products.
     */
    private static String mCurrentTag;
    /**
     * Paging info from the last product response. executeOnLoadDataSuccess reads its page number
     * and page count.
     */
    private static Page page;
    /**
     * Set to 1 before a fresh product load and raised by one for each load-more. It is then
     * replaced by the page number the server returns.
     */
    private static int mCurrentPage;// 当前页
    /**
     * The three catalog handlers differ only in which adapter getCatalogData fills, so each
     * response lands in the list of its own level.
     */
    private AsyncHttpResponseHandler mCatalog0Handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            getCatalogData(responseBody,mCatalog0Adapter);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        @Override
        public void onFinish() {
            // loopj calls onFinish after onSuccess or onFailure, so mState is back to none once
            // the request is over.
            mState = STATE_NONE;
        }
    };
    private AsyncHttpResponseHandler mCatalog1Handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            getCatalogData(responseBody,mCatalog1Adapter);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        @Override
        public void onFinish() {
            mState = STATE_NONE;
        }
    };
    private AsyncHttpResponseHandler mCatalog2Handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            getCatalogData(responseBody,mCatalog2Adapter);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        @Override
        public void onFinish() {
            mState = STATE_NONE;
        }
    };
    private AsyncHttpResponseHandler mProductHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            ResponseMsg<ProductVo[]> responseMsg ;
            String json;
            // Gson reads the body into a ResponseMsg of a ProductVo array. Any failure here,
            // including a null data array that makes Arrays.asList throw, ends in the catch blocks
            // and shows the network error view.
            try {
                    json = new String(responseBody);
                    Gson gson = new Gson();
                    responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<ProductVo[]>>() {
                    }.getType());

                int code = responseMsg.getFlag();
                // A non-success flag only sets the error view. The data is still read below, and
                // executeOnLoadDataSuccess may then hide the error again.
                if (code != ResponseMsg.FLAG_CODE_SUCCESS) {
                    mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
                List<ProductVo> data = new ArrayList<>(Arrays.asList(responseMsg.getData()));
                // page must be stored before executeOnLoadDataSuccess, which reads the page number
                // and count from it.
                page = responseMsg.getPage();
                executeOnLoadDataSuccess(data);
            } catch (JsonIOException e) {
                mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            } catch (Exception e) {
                mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        @Override
        public void onFinish() {
            mState = STATE_NONE;
        }
    };

    /**
     * Tapping the empty view does nothing unless it is in the network error state. In that state,
     * paging is reset and the user goes back to the top catalog, which is loaded again from ROOT.
     */
    private View.OnClickListener mEmptyViewClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mEmptyView.getErrorState() == EmptyLayout.NETWORK_ERROR) {
                mCurrentPage = 1;
                page = null;
                mCurrentTag = "ROOT";

                curScreen = SCREEN_CATALOG_0;
                mScrollLayout.scrollToScreen(curScreen);
                sendRequestCatalogData(mCatalog0Handler);
            }
        }
    };

    private  AdapterView.OnItemClickListener  mCatalog0OnItemClick=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            EquipAttributesVo type = mCatalog0Adapter.getItem(position);
            // Items with no id are ignored. Otherwise the next screen is shown and its list is
            // loaded with the chosen id as the parent tag.
            if (type==null||type.getId() == null || type.getId().equals("")) {

            } else {
                curScreen = SCREEN_CATALOG_1;
                mScrollLayout.scrollToScreen(curScreen);
                mCurrentTag=type.getId()+"";
                // sendRequestCatalogData sets mState to refresh, so getCatalogData clears the
                // level-1 list before adding the new items instead of appending them to the
                // previous category's items.
                sendRequestCatalogData(mCatalog1Handler);
            }
        }
    };
    private  AdapterView.OnItemClickListener  mCatalog1OnItemClick=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            EquipAttributesVo type = mCatalog1Adapter.getItem(position);
            if (type==null||type.getId() == null || type.getId().equals("")) {

            } else {
                curScreen = SCREEN_CATALOG_2;
                mScrollLayout.scrollToScreen(curScreen);

                mCurrentTag = type.getId()+"";
                sendRequestCatalogData(mCatalog2Handler);
            }
        }
    };
    private  AdapterView.OnItemClickListener  mCatalog2OnItemClick=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            EquipAttributesVo type = mCatalog2Adapter.getItem(position);
            if (type==null||type.getId() == null || type.getId().equals("")) {

            } else {
                curScreen = SCREEN_PRODUCT;
                mScrollLayout.scrollToScreen(curScreen);

                // Products are keyed by the item's value, not by its id as the catalog levels are.
                mCurrentTag = type.getValue();
                mCurrentPage = 1;
                // Marks a refresh, so an empty first page shows the no-data view and load-more is
                // blocked until the handler's onFinish.
                mState = STATE_REFRESH;
                sendRequestProductData();
            }
        }
    };
    /**
     * Parses a catalog response and fills the given adapter. On a refresh the adapter is cleared
     * first. An empty refresh shows the no-data view; anything else hides the empty view and puts
     * the adapter in the less-than-one-page state, so catalog lists never ask for more pages.
     * Parse errors, a null data array and any other exception show the network error view.
     */
    private void getCatalogData(byte[] responseBody,ProductCatalogListAdapter adapter){
        ResponseMsg<EquipAttributesVo[]> responseMsg ;
        String json;
        try {
            json = new String(responseBody);
            Gson gson = new Gson();
            responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<EquipAttributesVo[]>>() {
            }.getType());

            int code = responseMsg.getFlag();
            if (code != ResponseMsg.FLAG_CODE_SUCCESS) {
                mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            List<EquipAttributesVo> data = new ArrayList<>(Arrays.asList(responseMsg.getData()));
            if(mState== STATE_REFRESH){
                adapter.clear();
            }
            adapter.addData(data);

            mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (data.size() == 0 && STATE_REFRESH == mState) {
                mEmptyView.setErrorType(EmptyLayout.NODATA);
            } else {
                // 4: less than one page, no footer
                adapter.setState(ListBaseAdapter.STATE_LESS_ONE_PAGE);
            }
        } catch (JsonIOException e) {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } catch (Exception e) {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_product_catalog_list, container,false);
        initView(view);
        return view;
    }

    @Override
    public void initView(View view) {
        mScrollLayout = (ScrollLayout) view.findViewById(R.id.scroll_layout);
        // Screens change only through the scrollToScreen calls made by clicks and back presses.
        mScrollLayout.setIsScroll(false);
        mEmptyView = (EmptyLayout) view.findViewById(R.id.error_layout);
        mEmptyView.setOnLayoutClickListener(mEmptyViewClick);

        mLvCatalog0 = (ListView) view.findViewById(R.id.lv_catalog0);
        mLvCatalog0.setOnItemClickListener(mCatalog0OnItemClick);
        mLvCatalog1 = (ListView) view.findViewById(R.id.lv_catalog1);
        mLvCatalog1.setOnItemClickListener(mCatalog1OnItemClick);
        mLvCatalog2 = (ListView) view.findViewById(R.id.lv_catalog2);
        mLvCatalog2.setOnItemClickListener(mCatalog2OnItemClick);

        // mEmptyView and mCatalog0Adapter must exist before the root request below, because
        // sendRequestCatalogData and the level-0 handler use them.
        mCatalog0Adapter=new ProductCatalogListAdapter();
        mLvCatalog0.setAdapter(mCatalog0Adapter);
        mCurrentTag="ROOT";
        sendRequestCatalogData(mCatalog0Handler);

        mCatalog1Adapter=new ProductCatalogListAdapter();
        mLvCatalog1.setAdapter(mCatalog1Adapter);
        mCatalog2Adapter=new ProductCatalogListAdapter();
        mLvCatalog2.setAdapter(mCatalog2Adapter);

        mProductAdapter=new ProductAdapter();
        mLvProduct = (ListView) view.findViewById(R.id.lv_product);
        // The product list reports clicks and scroll state to this fragment's onItemClick and
        // onScrollStateChanged.
        mLvProduct.setOnItemClickListener(this);
        mLvProduct.setOnScrollListener(this);
        mLvProduct.setAdapter(mProductAdapter);



    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail page for the tapped product's id. A null item is skipped.
        ProductVo product=mProductAdapter.getItem(position);
        if (product!=null){
            ProductDetailFragment.actionStart(getActivity(),product.getId());
        }
    }

    /**
     * Steps one screen back and returns true, and returns false at the top catalog. Leaving the
     * product screen clears the product list, so the next leaf starts empty. Example: on
     * SCREEN_PRODUCT, one press goes to SCREEN_CATALOG_2, two more reach SCREEN_CATALOG_0, and a
     * fourth returns false.
     */
    @Override
    public boolean onBackPressed() {
        mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mCurrentPage = 1;
        switch (curScreen){
            case SCREEN_PRODUCT:
                curScreen = SCREEN_CATALOG_2;
                mScrollLayout.scrollToScreen(curScreen);
                mProductAdapter.clear();
                return true;
            case SCREEN_CATALOG_2:
                curScreen = SCREEN_CATALOG_1;
                mScrollLayout.scrollToScreen(curScreen);
                return true;
            case SCREEN_CATALOG_1:
                curScreen = SCREEN_CATALOG_0;
                mScrollLayout.scrollToScreen(curScreen);
                return true;
            case SCREEN_CATALOG_0:
                return false;
            default:
                return super.onBackPressed();
        }
    }

    /**
     * Shows the loading view and fetches the children of mCurrentTag, so callers set mCurrentTag
     * first.
     */
    private void sendRequestCatalogData(AsyncHttpResponseHandler handler) {
        mState = STATE_REFRESH;
        mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        LanvetoApi.getProductCatalogList(mCurrentTag, handler);
    }

    /**
     * Asks for one page of 20 products of type mCurrentTag at mCurrentPage. It does not touch
     * mState, so callers set refresh or load-more before calling it.
     */
    private void sendRequestProductData(){
        ProductVoQryParam qryParam=new ProductVoQryParam();
        qryParam.setTypeCode(mCurrentTag);
        qryParam.setPage(mCurrentPage);
        qryParam.setPageSize(20);
        LanvetoApi.getProductList(qryParam, mProductHandler);
    }
    /**
     * Merges a product page into the adapter. mCurrentPage is taken from the server's page, page 1
     * replaces the list, and items whose id is already in the adapter are dropped. The footer
     * state then follows: nothing at all on a refresh gives the no-data view, an empty page or the
     * last page gives no-more, and anything else allows load-more.
     */
    private void executeOnLoadDataSuccess(List<ProductVo> data){
        if (data != null) {
            mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // page was set by mProductHandler just before this call. If the response carried none,
            // this throws and the handler's catch shows the network error.
            mCurrentPage = page.getPage();
            if (mCurrentPage == 1) {
                mProductAdapter.clear();
            }
            for (int i = 0; i < data.size(); i++) {
                if (containsSameId(mProductAdapter.getData(), data.get(i))) {
                    // i is stepped back after a removal so that the item that slid into slot i is
                    // checked too. Example: with adapter ids A, B and data B, C, B is removed at i
                    // = 0, i goes to -1 then 0, and C is checked and kept, leaving only C.
                    data.remove(i);
                    i--;
                }

            }
            int adapterState = ListBaseAdapter.STATE_EMPTY_ITEM;
            if (mProductAdapter.getData().size() == 0 && data.size() == 0 && mState== STATE_REFRESH) {
                adapterState = ListBaseAdapter.STATE_EMPTY_ITEM;
                mEmptyView.setErrorType(EmptyLayout.NODATA);
            } else if (data.size() == 0 || (mCurrentPage == page.getPageCount())) {
                adapterState = ListBaseAdapter.STATE_NO_MORE;
            } else {
                adapterState = ListBaseAdapter.STATE_LOAD_MORE;
            }
            mProductAdapter.setState(adapterState);
            mProductAdapter.addData(data);

        }
    }

    /**
     * Scans the list linearly and compares ids with equals. A null entity is never a duplicate.
     */
    private boolean containsSameId(List<? extends EntityVo> data, ProductVo entity) {
        int s = data.size();
        if (entity != null) {
            for (int i = 0; i < s; i++) {
                if (entity.getId().equals(data.get(i).getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only acts on the product screen, with a non-empty list and no request running.
        if (curScreen==SCREEN_PRODUCT && mProductAdapter != null
                && mProductAdapter.getCount() != 0
                && mState != STATE_LOADMORE
                && mState != STATE_REFRESH
                ) {
            boolean scrollEnd = false;
            try {
                // The end is reached when the adapter's footer view is the last visible row. Any
                // exception here counts as not at the end.
                if (view.getPositionForView(mProductAdapter.getFooterView()) == view.getLastVisiblePosition())
                    scrollEnd = true;
            } catch (Exception e) {
                scrollEnd = false;
            }

            if (mState == STATE_NONE && scrollEnd) {
                // Only a footer showing load-more or a network error starts another request, so
                // no-more and empty states stop paging. mState is set to load-more before the
                // request, so further scroll events wait until onFinish.
                if (mProductAdapter.getState() == ListBaseAdapter.STATE_LOAD_MORE
                        || mProductAdapter.getState() == ListBaseAdapter.STATE_NETWORK_ERROR) {

                    // mCurrentPage goes up by one here, and executeOnLoadDataSuccess then replaces
                    // it with the page number the server reports.
                    mCurrentPage++;
                    mState = STATE_LOADMORE;
                    sendRequestProductData();
                    mProductAdapter.setFooterViewLoading();
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    protected ProgressDialog showWaitDialog() {
        return super.showWaitDialog();
    }
}
