/*
 * Shows the user's supply requests, filtered by a state string taken from the fragment arguments,
 * and lets the user step from a request to its items and from an item to its quotes. Each step
 * sets curScreen, scrolls the ScrollLayout slot chosen by state, and sends an HTTP request. The
 * request's handler parses a ResponseMsg JSON body with Gson and fills the matching ListView
 * adapter. The request list is paged, with mCurrentPage, page and mState coordinating
 * onScrollStateChanged, sendSupplyAskingData and mSupplyAskingHandler. onResume and
 * pull-to-refresh reload the current screen and the screens beneath it, and myOnBackPressed moves
 * back one screen per press.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.android.app.ui.adapter.MySupplyAskingAdapter;
import cn.com.lanveto.android.app.ui.adapter.MySupplyAskingEquipmentAdapter;
import cn.com.lanveto.android.app.ui.adapter.MySupplyQuoteEquipmentListAdapter;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;
import cn.com.lanveto.android.app.ui.widget.ScrollLayout;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.common.persistence.Page;
import cn.com.lanveto.vo.EntityVo;
import cn.com.lanveto.vo.product.SupplyAskingQryParam;
import cn.com.lanveto.vo.product.SupplyAskingVo;
import cn.com.lanveto.vo.product.SupplyQuoteEquimentVo;
import cn.com.lanveto.vo.supplyaskingequipmentvo.SupplyAskingEquimentVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the user's supply requests on three screens: the request list, the items of one request,
 * and the quotes for one item. The three ScrollLayout slots are static, so every instance of this
 * fragment shares them; each instance keeps its own screen index.
 */
public class MySupplyAskingListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {


    /**
     * Argument key for the state string read in onCreate. If a bundle is given without this key,
     * state becomes null, and the switch in initView then throws NullPointerException, because
     * Java cannot switch on a null String.
     */
    public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";

    /**
     * Slot for the "nooverdue" state. initView fills it, and onDestroyView clears it only while it
     * still points at this instance's layout.
     */
    private static ScrollLayout mScrollLayout1 = null;
    /**
     * Slot for the "overdue" state, filled and cleared the same way as mScrollLayout1.
     */
    private static ScrollLayout mScrollLayout2 = null;
    /**
     * Slot for any other state value, filled and cleared the same way as mScrollLayout1.
     */
    private static ScrollLayout mScrollLayout3 = null;
    //初始为第0屏
    private int curScreen = 0;
    /**
     * These values are passed straight to scrollToScreen as screen indices: 0 is the request list,
     * 1 the items of one request, 2 the quotes of one item.
     */
    private static final int SCREEN_SUPPLYASKING = 0;
    private static final int SCREEN_SA_EQS  = 1;
    private static final int SCREEN_SQ_EQS = 2;
    /**
     * 当前页面的状态
     *  0:空闲状态
     *  1:加载状态
     *  2:加载更多
     */
    private int mState = 0;

    private EmptyLayout mEmptyView;
    /**
     * Used when there are no fragment arguments. It is sent as the query state and picks the
     * scroll layout slot.
     */
    private String state = "nooverdue";
    /**
     * One-based page number of the request list. It is reset to 1 in initView, on back presses and
     * on an error retry, and onScrollStateChanged raises it before loading.
     * executeOnLoadDataSuccess then overwrites it with the page the server reports.
     */
    private int mCurrentPage;
    /**
     * Paging info from the last list response. executeOnLoadDataSuccess reads getPage and
     * getPageCount from it, so mSupplyAskingHandler assigns it just before that call.
     */
    private Page page;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    //供求请求列表
    private ListView mLvSupplyAsking;
    /**
     * Created once in initView and reused for every page. It is only set on mLvSupplyAsking in
     * executeOnLoadDataSuccess, after the first response arrives.
     */
    private MySupplyAskingAdapter mySupplyAskingAdapter;

    //供求询价商品List
    private ListView mLvSupplyAskingEquipment;
    private MySupplyAskingEquipmentAdapter mySupplyAskingEquipmentAdapter;

    /**
     * Items of the request shown on screen 1. Each successful item parse replaces this list.
     */
    private ArrayList<SupplyAskingEquimentVo> mSaeVos;

    /**
     * The request whose items last loaded successfully. bid sends it as JSON to the order
     * confirmation screen.
     */
    private SupplyAskingVo presentSupplyAskingVo;
    /**
     * The item whose quotes last loaded successfully. It is copied from supplyAskingEquimentVo in
     * the quote handlers.
     */
    private SupplyAskingEquimentVo presentSupplyAskingEquipmentVo;

    /**
     * Quotes of the item shown on screen 2. Each successful quote parse replaces this list.
     */
    private ArrayList<SupplyQuoteEquimentVo> mSqeVos;

    //供求询价商品的报价商品列表
    private ListView mLvSupplyQuteEquipment;
    private MySupplyQuoteEquipmentListAdapter mySupplyQuoteEquipmentListAdapter;

    /**
     * Id of the item whose quotes were last requested. onResume reloads screen 2 with it.
     */
    private String chooseid;


    
    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through onResume, so it reloads whatever screen curScreen names.
        // The spinner stops in the onFinish of the list handler or of the quote handler used on
        // screen 2.
        onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the default "nooverdue" state stays.
        Bundle bundle = getArguments();
        if (bundle != null) {
            //获得 参数，供求的状态
            state = bundle.getString(BUNDLE_PRODUCT);
        }
    }

    /**
     * Parses an item list response and shows it by building a fresh adapter over a new mSaeVos and
     * setting it on the item list. For example, a body whose data holds two items gives a two-row
     * list and hides the empty layout.
     */
    private void getSupplyAskingEquipments(byte[] responseBody, MySupplyAskingEquipmentAdapter adapter) {
        try {
            // Decodes the bytes with the platform default charset.
            String json = new String(responseBody);
            Gson gson = new Gson();
            ResponseMsg<SupplyAskingEquimentVo[]> responseMsg = gson.fromJson(json,
                    new TypeToken<ResponseMsg<SupplyAskingEquimentVo[]>>() {}.getType());

            int flag = responseMsg.getFlag();

            // If the response parses to null or has no data array, the call throws here and the
            // catch below shows NETWORK_ERROR.
            mSaeVos = new ArrayList<SupplyAskingEquimentVo>(Arrays.asList(responseMsg.getData()));

            // A new adapter is made on every load, so the list shows only the latest response and
            // never a merge of responses.
            mySupplyAskingEquipmentAdapter = new MySupplyAskingEquipmentAdapter(getActivity(), mSaeVos);

            mLvSupplyAskingEquipment.setAdapter(mySupplyAskingEquipmentAdapter);

            // HIDE_LAYOUT is set once the items are shown. NODATA replaces it only for an empty
            // result while mState is 1.
            mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);

            if (mSaeVos.size() == 0 && mState == 1){
                mEmptyView.setErrorType(EmptyLayout.NODATA);
            }
        } catch (JsonIOException jsonE) {
            jsonE.printStackTrace();
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } catch (Exception e) {
            e.printStackTrace();
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * Parses a quote list response the same way as getSupplyQuoteEquipments' item counterpart. It
     * also attaches mSqEqsOprateListerner, so the purchase and bid actions of each row reach this
     * fragment.
     */
    private  void  getSupplyQuoteEquipments(byte[] responseBody,MySupplyQuoteEquipmentListAdapter adapter)
    {
        try {
            String json = new String(responseBody);
            Gson gson = new Gson();
            ResponseMsg<SupplyQuoteEquimentVo[]> responseMsg = gson.fromJson(json,
                    new TypeToken<ResponseMsg<SupplyQuoteEquimentVo[]>>() {}.getType());

            int flag = responseMsg.getFlag();

            mSqeVos = new ArrayList<SupplyQuoteEquimentVo>(Arrays.asList(responseMsg.getData()));

            mySupplyQuoteEquipmentListAdapter = new MySupplyQuoteEquipmentListAdapter(getActivity(), mSqeVos);
            // Every parse creates a new adapter, so the listener must be attached again each time.
            mySupplyQuoteEquipmentListAdapter.setOperateListener(mSqEqsOprateListerner);
            mLvSupplyQuteEquipment.setAdapter(mySupplyQuoteEquipmentListAdapter);

            mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);

            if (mSaeVos.size() == 0 && mState == 1){
                mEmptyView.setErrorType(EmptyLayout.NODATA);
            }
        } catch (JsonIOException jsonE) {
            jsonE.printStackTrace();
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } catch (Exception e) {
            e.printStackTrace();
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment framework adds it.
        return inflater.inflate(R.layout.fragment_my_supply_asking_list_show, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView looks up every child view, so it runs only after inflation.
        initView(view);
    }

    @Override
    public void onDestroyView() {
        // Looks up this instance's own scroll layout and clears only the static slots that still
        // hold it. A slot that a newer instance of the same state has already taken is left alone.
        View own = getView() == null ? null : getView().findViewById(R.id.scroll_layout);
        if (mScrollLayout1 == own) {
            mScrollLayout1 = null;
        }
        if (mScrollLayout2 == own) {
            mScrollLayout2 = null;
        }
        if (mScrollLayout3 == own) {
            mScrollLayout3 = null;
        }
        super.onDestroyView();
    }

    @Override
    public void initView(View view) {
        // The state picks which static slot receives this view's scroll layout. scrollTo and
        // myOnBackPressed later reach the layout only through that slot.
        switch (state) {
            case "nooverdue":
                mScrollLayout1 = (ScrollLayout) view.findViewById(R.id.scroll_layout);
                // Screen changes in this class come only from scrollToScreen calls in scrollTo and
                // myOnBackPressed.
                mScrollLayout1.setIsScroll(false);
                break;
            case "overdue":
                mScrollLayout2 = (ScrollLayout) view.findViewById(R.id.scroll_layout);
                mScrollLayout2.setIsScroll(false);
                break;
            default:
                mScrollLayout3 = (ScrollLayout) view.findViewById(R.id.scroll_layout);
                mScrollLayout3.setIsScroll(false);
        }

        // Error types in this class: NETWORK_LOADING is set when a load starts, HIDE_LAYOUT once
        // data is shown, NODATA for an empty list, NETWORK_ERROR on failure. A tap on the layout
        // in NETWORK_ERROR retries.
        mEmptyView = (EmptyLayout) view.findViewById(R.id.error_layout);
        // Taps on the empty layout go to mEmptyViewClick, which acts only in NETWORK_ERROR.
        mEmptyView.setOnLayoutClickListener(mEmptyViewClick);

        //供求询价所有商品列表
        mLvSupplyAskingEquipment = (ListView) view.findViewById(R.id.lv_supplyaskingequipments);
        // A tap on an item opens its quotes on screen 2 through mSaequpmentItemClick.
        mLvSupplyAskingEquipment.setOnItemClickListener(mSaequpmentItemClick);
        mySupplyAskingAdapter = new MySupplyAskingAdapter();
        // Gives each request row its show-items, re-publish and delete actions.
        mySupplyAskingAdapter.setmOperateListener(mSAoperateListener);
        //初始化下拉刷新组件
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // The swipe gesture calls onRefresh on this fragment.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //设置顶部刷新颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        //单个询价商品的全部报价商品
        mLvSupplyQuteEquipment = (ListView) view.findViewById(R.id.lv_supplyQuoteequipments);

        mLvSupplyAsking = (ListView) view.findViewById(R.id.lv_supplyasking);

        // This fragment handles both taps on the request list and its scroll state, which drives
        // paging.
        mLvSupplyAsking.setOnItemClickListener(this);
        mLvSupplyAsking.setOnScrollListener(this);

        // Resets paging before the first load. Setting mState to 1 blocks scroll paging until
        // mSupplyAskingHandler's onFinish sets it back to 0.
        mCurrentPage = 1;    //初始化第一页
        page = null;
        mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        mState = 1;
        //填充界面
        sendSupplyAskingData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item skips navigation.
        SupplyAskingVo product = mySupplyAskingAdapter.getItem(position);
        if (product != null) {
            //跳转至商品详情Fragment
            ProductDetailFragment.actionStart(getActivity(), product.getId());
        }
    }

    /**
     *
     * @return true:代表该事件被消费掉了   false:代表该事件没有被消费掉
     */
    public boolean myOnBackPressed() {
       // mCurrentPage returns to 1 on every press, including on screen 0.
       boolean isConsume = true;
       mCurrentPage = 1;
       //当前属于第几屏
        switch (curScreen) {
            case SCREEN_SUPPLYASKING:
                //当前在第一屏，处于供求请求列表，不消费后退事件，执行父类动作
                isConsume = false;
                return  isConsume;
            default:
                // The slot of this instance's state, if its layout shows curScreen, moves back one,
                // and then curScreen goes down by one. For example, screen 2 goes to 1.
                     if("nooverdue".equals(state)&&mScrollLayout1!=null&&mScrollLayout1.getmCurScreen()==curScreen){
                         mScrollLayout1.scrollToScreen(curScreen - 1);
                     }
                     if("overdue".equals(state)&&mScrollLayout2!=null&&mScrollLayout2.getmCurScreen()==curScreen){
                         mScrollLayout2.scrollToScreen(curScreen - 1);
                     }
                     if(!"nooverdue".equals(state)&&!"overdue".equals(state)&&mScrollLayout3!=null&&mScrollLayout3.getmCurScreen()==curScreen){
                         mScrollLayout3.scrollToScreen(curScreen - 1);
                     }
                     // curScreen drops by one even when no slot matched and nothing scrolled. From
                     // screen 1 this returns to the request list, where the next press is not
                     // consumed.
                     curScreen = curScreen - 1;
        }
        return isConsume;
    }

    /**
     * Sets the loading state and asks for the product catalog of the current state, handing the
     * response to the caller's handler.
     */
    private void sendRequestCatalogData(AsyncHttpResponseHandler handler) {
        mState = 1;
        mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        LanvetoApi.getProductCatalogList(state, handler);
    }

    /**
     * 异步向网络获取数据
     */
    private void sendSupplyAskingData() {
        // mState 1 marks a request in flight, and onScrollStateChanged skips paging while it
        // lasts. mSupplyAskingHandler's onFinish sets it back to 0 after success or failure.
        mState = 1;

        SupplyAskingQryParam qryParam = new SupplyAskingQryParam();
        //设置查询条件中的供求状态；
        qryParam.setState(state);
        //设置查询条件中的当前页
        qryParam.setPage(mCurrentPage);
        //设置查询条件中每页记录数
        qryParam.setPageSize(20);

        //向网络请求询价列表
        LanvetoApi.getMySupplyAskingList(qryParam,mSupplyAskingHandler);
    }

    /**
     * 当数据data不为空时，更新视图
     * @param data Group of entity
     */
    private void executeOnLoadDataSuccess(List<SupplyAskingVo> data) {
        // Merges one page of requests into the adapter. Null data leaves the view as it is.
        if (data != null) {
            mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The server's page number replaces the local one, so a count raised in
            // onScrollStateChanged is confirmed or corrected here.
            mCurrentPage = page.getPage();
            // Page 1 clears the adapter, so a refresh or retry replaces the rows instead of
            // appending to them.
            if (mCurrentPage == 1) {
                mySupplyAskingAdapter.clear();
            }
            for (int i = 0; i < data.size(); i++) {
                // Drops rows whose id is already in the adapter. The i-- makes the next pass check
                // the element that moved into slot i. For example, with data [A, B] and A already
                // shown, A is removed, i goes back to -1 and then 0, and B is checked.
                if (containsSameId(mySupplyAskingAdapter.getData(), data.get(i))) {
                    data.remove(i);
                    i--;
                }
            }
            // The adapter state tells onScrollStateChanged whether to page. STATE_LOAD_MORE means
            // more pages, and STATE_NO_MORE means stop. For example, page 2 of a pageCount of 3
            // with new rows gives STATE_LOAD_MORE, and page 3 gives STATE_NO_MORE.
            int adapterState;
            // Both lists empty means the user has no requests at all.
            if (mySupplyAskingAdapter.getData().size() == 0 && data.size() == 0) {
                //将不会再有页面，说明该用户未请求过供求信息
                mEmptyView.setErrorType(EmptyLayout.NODATA);
                adapterState = ListBaseAdapter.STATE_EMPTY_ITEM;
            } else if (data.size() != 0 && mCurrentPage != page.getPageCount()) {
                adapterState = ListBaseAdapter.STATE_LOAD_MORE;
            } else {
                //如果当前请求到的数据量为0，或者当前页是最后一页，说明无需再次调用方法
                adapterState = ListBaseAdapter.STATE_NO_MORE;
            }

            // The state is set before the rows are added. setAdapter runs on every page and
            // re-attaches the same adapter.
            mySupplyAskingAdapter.setState(adapterState);
            //请求新的记录添加在原有的记录里，适配器之间应该是共享原有的、数据源的内存空间的
            mySupplyAskingAdapter.addData(data);
            mLvSupplyAsking.setAdapter(mySupplyAskingAdapter);
            mySupplyAskingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @param data   适配器中已有的数据
     * @param entity 新获取的供求
     * @return true:代表已存在，不用添加；false:代表不存在，需要添加
     */
    private boolean containsSameId(List<? extends EntityVo> data, SupplyAskingVo entity) {
        // Linear scan that compares ids with equals. A null entity gives false. A non-null entity
        // must have a non-null id, or getId().equals throws.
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

    /**
     * 滑动分页列表，翻页加载数据
     * @param view
     * @param scrollState 连续滑动时状态有2:SCROLL_STATE_FLING    滑动结束时 0：SCROLL_STATE_IDLE
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        //只有列表界面可以滑动查看
        if(curScreen==SCREEN_SUPPLYASKING) {
            //仅当前界面不处于正在请求和请加载数据时继续
            if (mySupplyAskingAdapter != null &&
                    mySupplyAskingAdapter.getCount() != 0 &&
                    mState != 2 &&  mState != 1) {
                // A failed footer lookup counts as not at the end, so no page loads.
                boolean scrollEnd = false;
                try {
                    if (view.getPositionForView(mySupplyAskingAdapter.getFooterView()) == view.getLastVisiblePosition())
                        scrollEnd = true;
                } catch (Exception ignored) {
                }
                // Paging runs only when idle (mState 0), the footer is the last visible row, and
                // the adapter reports STATE_LOAD_MORE or STATE_NETWORK_ERROR.
                if (mState == 0 && scrollEnd && (mySupplyAskingAdapter.getState() == ListBaseAdapter.STATE_LOAD_MORE
                        || mySupplyAskingAdapter.getState() == ListBaseAdapter.STATE_NETWORK_ERROR)) {
                    // The page count goes up before the request is sent. mState 2 keeps further
                    // scroll events from loading again until onFinish resets it.
                    mCurrentPage++;
                    //添加新数据时将 原有的状态置为 ：加载中
                    mState = 2;
                    sendSupplyAskingData();
                    //设置底部视图为：正在加载中
                    mySupplyAskingAdapter.setFooterViewLoading();
                }
            }
        }
    }

    /**
     * Paging depends only on scroll state changes, so this callback does nothing.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    protected ProgressDialog showWaitDialog() {
        return super.showWaitDialog();
    }

    /**
     * 按当前供求状态滚动到指定屏
     * @param curScreen 目标屏
     */
    protected void scrollTo(int curScreen){
        // The curScreen parameter hides the field. The state picks which static layout slot
        // moves, and that slot must have been set by initView for this state.
        state = getState();

        // The state is reread from getState before the switch, so the slot always matches this
        // instance's state.
        switch (state){
            case "nooverdue":
                mScrollLayout1.scrollToScreen(curScreen);
                break;
            case "overdue":
                mScrollLayout2.scrollToScreen(curScreen);
                break;
            default:
                mScrollLayout3.scrollToScreen(curScreen);
        }
    }

    /**
     * Returns the state from the fragment arguments, or "nooverdue" if none were given.
     */
    public String getState() {
        return state;
    }

    /**
     * 重写onResume()方法实现数据与视图的实时更新
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current screen and every screen beneath it, so going back shows fresh data.
        // For example, on screen 2 three requests go out: quotes by chooseid, items by
        // supplyAskingVo1, and the list page mCurrentPage.
        switch (curScreen){
            case SCREEN_SUPPLYASKING:
                sendSupplyAskingData();
                break;
            case SCREEN_SA_EQS:
                  // supplyAskingVo1 stays null until showEqs has run once, and then no item reload
                  // is sent.
                  if(supplyAskingVo1!=null) {
                      LanvetoApi.getSupplyAskingEquipmentBysaid(supplyAskingVo1.getId(), new AsyncHttpResponseHandler() {
                          @Override
                          public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                              // The request becomes the present one only on success. A failure
                              // here changes nothing on screen.
                              presentSupplyAskingVo = supplyAskingVo1;
                              getSupplyAskingEquipments(responseBody, mySupplyAskingEquipmentAdapter);
                          }

                          @Override
                          public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                          }
                      });
                  }
                    sendSupplyAskingData();
                break;
            case SCREEN_SQ_EQS:
                if(chooseid!=null){
                    LanvetoApi.getQuoteEquipmentsBysaeId(chooseid, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            // Takes the item from the last tap in mSaequpmentItemClick, which is
                            // the item chooseid came from.
                            presentSupplyAskingEquipmentVo = supplyAskingEquimentVo;
                            getSupplyQuoteEquipments(responseBody, mySupplyQuoteEquipmentListAdapter);

                        }
                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Stops the refresh spinner whether the quote load succeeds or fails.
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }
                if( supplyAskingVo1!=null) {
                    LanvetoApi.getSupplyAskingEquipmentBysaid(supplyAskingVo1.getId(), new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            presentSupplyAskingVo = supplyAskingVo1;
                            getSupplyAskingEquipments(responseBody, mySupplyAskingEquipmentAdapter);
                        }
                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        }
                    });
                }
                sendSupplyAskingData();
                break;
            default:
                sendSupplyAskingData();
        }
   }
    /**
     * 供求的操作：查看商品、重新发布、删除
     */
    private MySupplyAskingAdapter.OperateListener mSAoperateListener = new MySupplyAskingAdapter.OperateListener(){

        // Moves to screen 1 at once and shows loading while the items of the tapped request are
        // fetched.
        @Override
        public boolean showEqs(SupplyAskingVo supplyAskingVo,int position) {
            // presentSupplyAskingVo changes only once the item request succeeds. bid() passes it
            // on, so a failed load keeps the previous value.
            mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            curScreen = SCREEN_SA_EQS;
            //移动屏幕
            scrollTo(curScreen);
            // Stored before the request so that onResume and refresh can repeat this load.
            supplyAskingVo1 = supplyAskingVo;
            LanvetoApi.getSupplyAskingEquipmentBysaid(supplyAskingVo.getId(),new AsyncHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    presentSupplyAskingVo = supplyAskingVo1;
                    getSupplyAskingEquipments(responseBody,mySupplyAskingEquipmentAdapter);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // NETWORK_ERROR makes the empty layout tappable, and a tap returns to screen 0
                    // and reloads the list.
                    mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            });
            return false;
        }

        @Override
        public boolean rePush(final SupplyAskingVo supplyAskingVo,int position) {

            // On success the request is dropped from the adapter locally, with no list reload.
            LanvetoApi.repushSupplyAsking(supplyAskingVo.getId(),new AsyncHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    Toast.makeText(BaseApplication.context(), "发布成功", Toast.LENGTH_SHORT).show();
                    mySupplyAskingAdapter.removeItem(supplyAskingVo);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Toast.makeText(BaseApplication.context(), "发布失败", Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }

        @Override
        public boolean remove(final SupplyAskingVo supplyAskingVo, int position) {

            // On success the request is dropped from the adapter locally, as in rePush.
            LanvetoApi.deleteSupplyAsking(supplyAskingVo.getId(), new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    Toast.makeText(BaseApplication.context(), "删除成功", Toast.LENGTH_SHORT).show();
                    //从list中删除supplyAskingVo
                    mySupplyAskingAdapter.removeItem(supplyAskingVo);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Toast.makeText(BaseApplication.context(), "删除失败", Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
    };

    /**
     * 供求询价请求回复成功之后的回调对象
     */
    private AsyncHttpResponseHandler mSupplyAskingEquipmentHandler =  new AsyncHttpResponseHandler(){
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            getSupplyAskingEquipments(responseBody,mySupplyAskingEquipmentAdapter);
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
     * 供求请求回复成功之后的回调对象
     */
    private AsyncHttpResponseHandler mSupplyAskingHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
            try {
                String json = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<SupplyAskingVo[]> responseMsg = gson.fromJson(json,
                        new TypeToken<ResponseMsg<SupplyAskingVo[]>>() {}.getType());

                //错误异常
                int flag = responseMsg.getFlag();
                // A flag other than 1 marks the error state, but the data still goes through
                // executeOnLoadDataSuccess, which sets HIDE_LAYOUT again if data arrived.
                if (flag != ResponseMsg.FLAG_CODE_SUCCESS) {
                    mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

                // 用户数据
                List<SupplyAskingVo> data = new ArrayList<SupplyAskingVo>(Arrays.asList(responseMsg.getData()));

                // Assigned before executeOnLoadDataSuccess reads it. A null page makes that call
                // throw, and the catch below then shows NETWORK_ERROR.
                page = responseMsg.getPage();
                //不为空时，更新视图
                executeOnLoadDataSuccess(data);

            } catch (JsonIOException jsonE) {
                // A JSON IO error leaves the view in NETWORK_LOADING rather than NETWORK_ERROR.
                mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            } catch (Exception e) {
                mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Failed pages keep the rows already shown and only change the empty layout.
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        @Override
        public void onFinish() {
            //恢复页面初始状态
            mState = 0;

            //样式恢复正常
            mSwipeRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * Retry after an error: goes back to page 1 and screen 0, scrolls there and reloads the list.
     * Page 1 then clears the adapter in executeOnLoadDataSuccess.
     */
    private View.OnClickListener mEmptyViewClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mEmptyView.getErrorState() == EmptyLayout.NETWORK_ERROR) {
                mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
                //清空原来的数据
                mCurrentPage = 1;    //初始化第一页
                page = null;
                curScreen = SCREEN_SUPPLYASKING;
                scrollTo(curScreen);
                sendSupplyAskingData();
            }
        }
    };

    /**
     * The request last opened with showEqs. onResume reloads its items on screens 1 and 2.
     */
    SupplyAskingVo supplyAskingVo1;

    /**
     * The item last tapped on screen 1, stored even when it has no quotes.
     */
    SupplyAskingEquimentVo supplyAskingEquimentVo;

   /**
     * 每项供求询价商品的点击事件
     */
    private AdapterView.OnItemClickListener  mSaequpmentItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A null item, or one with a null or empty id, is ignored.
            supplyAskingEquimentVo = mySupplyAskingEquipmentAdapter.getItem(position);

           //供求询价商品不为空时
            if(supplyAskingEquimentVo!=null&&supplyAskingEquimentVo.getId()!=null&&!supplyAskingEquimentVo.getId().equals("")){
               // An item with zero or fewer quotes only shows a toast, and the screen does not
               // change.
               if(supplyAskingEquimentVo.getQuoteNumber()<=0){
                   Toast.makeText(BaseApplication.context(), "该商品暂无报价", Toast.LENGTH_SHORT).show();
               }else {
                   // From screen 1 this steps to screen 2.
                   curScreen++;
                   scrollTo(curScreen);
                   // Stored so that onResume can reload these quotes.
                   chooseid = supplyAskingEquimentVo.getId();
                   LanvetoApi.getQuoteEquipmentsBysaeId(supplyAskingEquimentVo.getId(), new AsyncHttpResponseHandler() {
                       @Override
                       public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                           presentSupplyAskingEquipmentVo = supplyAskingEquimentVo;
                           getSupplyQuoteEquipments(responseBody, mySupplyQuoteEquipmentListAdapter);
                       }
                       @Override
                       public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                           mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                       }
                   });
               }
           }
        }

    };

    /**
     * Actions on each quote row: purchase, and bid, which opens the order confirmation screen.
     */
    private MySupplyQuoteEquipmentListAdapter.OperateListener mSqEqsOprateListerner = new MySupplyQuoteEquipmentListAdapter.OperateListener(){
        @Override
        public boolean purchase(SupplyQuoteEquimentVo supplyQuoteEquimentVo, int position) {

            // An issend value of "yes" means the quote was already bought. The method shows a
            // toast and returns without sending a request.
            if("yes".equals(supplyQuoteEquimentVo.getIssend())){
                Toast.makeText(BaseApplication.context(), "您已购买", Toast.LENGTH_SHORT).show();
                return true;
            }
            LanvetoApi.purchaseQuoteEquipment(supplyQuoteEquimentVo.getId(),new AsyncHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    Toast.makeText(BaseApplication.context(),"操作成功",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Toast.makeText(BaseApplication.context(), "操作失败", Toast.LENGTH_SHORT).show();
                }
            });
            // Steps back one screen right after sending the purchase, without waiting for its
            // result.
            curScreen = curScreen-1;
            scrollTo(curScreen);

            return false;
        }

        @Override
        public boolean bid(SupplyQuoteEquimentVo supplyQuoteEquimentVo, int position) {

            // Sends the chosen quote as a one-element JSON array together with
            // presentSupplyAskingVo. If no item list has loaded yet, that field is null and Gson
            // writes the string null.
            Gson gson = new Gson();

            List<SupplyQuoteEquimentVo> supplyQuoteEquimentVos = new ArrayList<>();
            supplyQuoteEquimentVos.add(supplyQuoteEquimentVo);

            MyOrderInquiryConfirmFragment.actionStart(getActivity(),gson.toJson(supplyQuoteEquimentVos),gson.toJson(presentSupplyAskingVo));
            return false;
        }
    };
}
