/*
 * Lets the user pick a region in two steps and saves the choice. The first list loads the regions
 * under the parent "ROOT". Tapping one scrolls the ScrollLayout to the second screen and loads
 * that region's children there. Tapping a child joins the two codes and the two names with "-",
 * stores them as AppContext properties, sends a broadcast and finishes the activity. mCurrentTag
 * chooses the parent id for each request. mState tells a response to replace the list's contents.
 * curScreen drives back navigation, and the EmptyLayout shows loading, error and no-data states.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.adapter.RegionAdpter;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;
import cn.com.lanveto.android.app.ui.widget.ScrollLayout;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.common.persistence.Page;
import cn.com.lanveto.vo.product.RegionVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class RegionChooseFragment extends BaseFragment implements
        AbsListView.OnScrollListener {

    /**
     * Indexes of the two screens in the ScrollLayout. curScreen holds one of them and
     * scrollToScreen takes it.
     */
    private static final int SCREEN_CATALOG_0 = 0;
    private static final int SCREEN_CATALOG_1 = 1;

    private ListView mLvCatalog0;
    private ListView mLvCatalog1;

    private EmptyLayout mEmptyView;

    /**
     * Set to 1 by sendRequestCatalogData and back to 0 by each handler's onFinish, which runs
     * after onSuccess. While it is 1, getRegionData clears the adapter before adding, so a
     * response replaces the list instead of appending. Being static, it and the fields below are
     * shared by every instance of this class.
     */
    private static int mState = 0;

    private RegionAdpter mRegionAdapter0;
    private RegionAdpter mRegionAdapter1;

    private static Page page;
    private static int mCurrentPage;
    /**
     * Parent id passed to getRegionsByParentId. It is "ROOT" for the first list and the tapped
     * region's id for the second.
     */
    private static String mCurrentTag;
    private static int curScreen = SCREEN_CATALOG_0;
    private ScrollLayout mScrollLayout;

    /**
     * Property keys under which the final code and name are saved in AppContext.
     */
    public static String REGION_CODE = "region.code";
    public static String REGION_NAME = "region.name";

    /**
     * Hold the first-level id and short name until a second-level item extends them. For example,
     * "11" and "A", then "01" and "B", give "11-01" and "A-B".
     */
    private String regioncode;
    private String regionname;

    /**
     * Response handler for the first-level list, feeding mRegionAdapter0.
     */
    private AsyncHttpResponseHandler mCatalog0Handler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            getRegionData(responseBody, mRegionAdapter0);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        @Override
        public void onFinish() {
            mState = 0;
        }
    };

    /**
     * Response handler for the second-level list, feeding mRegionAdapter1.
     */
    private AsyncHttpResponseHandler mCatalog1Handler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            getRegionData(bytes, mRegionAdapter1);
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        @Override
        public void onFinish() {
             mState = 0;
        }
    };

    /**
     * Parses the body as a ResponseMsg wrapping a List<RegionVo>. Any flag other than
     * FLAG_CODE_SUCCESS shows NETWORK_ERROR and leaves the adapter untouched. Otherwise the items
     * go into the given adapter and the empty layout is hidden.
     */
    private void getRegionData(byte[] bytes, RegionAdpter adapter){
        try {
            // A null or unparsable body, a null message or null data all throw inside this try and
            // end in NETWORK_ERROR.
            String jsonString = new String(bytes);
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
            // RegionVo elements rather than untyped maps.
            ResponseMsg<List<RegionVo>> responseMsg = gson.fromJson(jsonString, new TypeToken<ResponseMsg<List<RegionVo>>>() {
            }.getType());
            int code =responseMsg.getFlag();
            if (code !=ResponseMsg.FLAG_CODE_SUCCESS){
                mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                return;
            }
            List<RegionVo> data = responseMsg.getData();
            if (mState == 1)
                adapter.clear();
            adapter.addData(data);
            mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // An empty first page shows NODATA rather than an empty list.
            if (data.size() == 0 && mState == 1) {
                mEmptyView.setErrorType(EmptyLayout.NODATA);

            } else {
                adapter.setState(ListBaseAdapter.STATE_LESS_ONE_PAGE);
            }
        } catch (JsonIOException e) {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }catch (Exception e){
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * Opens SimpleBackActivity on the REGIONCHOOSE page. FLAG_ACTIVITY_NEW_TASK lets a Context
     * that is not an Activity start it.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.REGIONCHOOSE.getValue());
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_region_catalog_list, container, false);
        initView(view);
        return view;
    }

    @Override
    public void initView(View view) {
        mScrollLayout = (ScrollLayout) view.findViewById(R.id.scroll_layout);
        mScrollLayout.setIsScroll(false);

        mEmptyView = (EmptyLayout) view.findViewById(R.id.error_layout);
        mEmptyView.setOnLayoutClickListener(mEmptyViewClick);

        mLvCatalog0 = (ListView) view.findViewById(R.id.lv_catalog0);
        mLvCatalog0.setOnItemClickListener(mCatalog0OnItemClick);
        mLvCatalog1 = (ListView) view.findViewById(R.id.lv_catalog1);
        mLvCatalog1.setOnItemClickListener(mCatalog1OnItemClick);

        mRegionAdapter0 = new RegionAdpter();
        mLvCatalog0.setAdapter(mRegionAdapter0);

        // Starts on the first screen and loads the top level. mRegionAdapter0 is attached before
        // the request so the handler has a target.
        curScreen = SCREEN_CATALOG_0;
        mCurrentTag = "ROOT";
        sendRequestCatalogData(mCatalog0Handler);

        mRegionAdapter1 = new RegionAdpter();
        mLvCatalog1.setAdapter(mRegionAdapter1);
    }

    /**
     * Runs only on NETWORK_ERROR, so taps on the loading or no-data states do nothing.
     */
    private View.OnClickListener mEmptyViewClick = new View.OnClickListener(){

        public void onClick(View v) {
            // Only NETWORK_ERROR, the state the failure paths set, retries. A retry restarts from the
            // first screen.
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

    /**
     * Items with a null or empty id are ignored. Otherwise the id and short name are remembered,
     * the view moves to the second screen and the children of that id are requested. The response
     * replaces whatever the second list held before.
     */
    private AdapterView.OnItemClickListener mCatalog0OnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            RegionVo type = mRegionAdapter0.getItem(position);
            if (type != null){
                if ( type.getId() == null || type.getId().equals("") )
                    return;
                regioncode = type.getId();
                regionname = type.getShortname();

                curScreen = SCREEN_CATALOG_1;
                mScrollLayout.scrollToScreen(curScreen);
                mCurrentTag = type.getId();
                sendRequestCatalogData(mCatalog1Handler);
            }
        }
    };

    /**
     * Appends this item's id and short name to the first-level values. The properties are set
     * before the broadcast is sent.
     */
    private AdapterView.OnItemClickListener mCatalog1OnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            RegionVo type = mRegionAdapter1.getItem(position);
            if (type != null){
                if ( type.getId() == null || type.getId().equals("") )
                    return;
                regioncode = regioncode + "-" + type.getId();
                regionname = regionname + "-" + type.getShortname();

                AppContext.getInstance().setProperty(REGION_CODE,regioncode);
                AppContext.getInstance().setProperty(REGION_NAME,regionname);
                getActivity().sendBroadcast(new Intent("cn.com.lanveto.action.REGION_CHOOSE"));
                getActivity().finish();
            }
        }
    };

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * On the second screen, it goes back to the first, hides any error or loading view and returns
     * true. On the first screen it returns false.
     */
    @Override
    public boolean onBackPressed() {
        mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mCurrentPage = 1;

        switch (curScreen) {
            case SCREEN_CATALOG_0:
                return false;
            case SCREEN_CATALOG_1:
                curScreen = SCREEN_CATALOG_0;
                mScrollLayout.scrollToScreen(SCREEN_CATALOG_0);
                return true;
        }
        // Reached only if curScreen holds neither screen index; this class assigns it only those
        // two values.
        return super.onBackPressed();
    }

    /**
     * Callers must set mCurrentTag first, since it is read here as the parent id. Setting mState
     * before the request ensures the response replaces the list.
     */
    private void sendRequestCatalogData(AsyncHttpResponseHandler handler) {
        mState = 1;
        mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        LanvetoApi.getRegionsByParentId(mCurrentTag, handler);
    }


    @Override
    protected ProgressDialog showWaitDialog() {
        return super.showWaitDialog();
    }
}
