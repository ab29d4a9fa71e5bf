/*
 * Runs a keyword product search and shows the results in a pull-down list that loads further
 * pages. A submitted query resets the page to 1, clears the list and calls loadData. Each load,
 * refresh or "more" starts a worker thread. The thread publishes a fresh CountDownLatch and sends
 * the request, then blocks until productHandler's onFinish counts the latch down. productHandler
 * parses the page into cproductVoList, and the worker posts that list to mUIHandler, which appends
 * it to or replaces mproductVoList. The state these steps share is sCurrentPage, querystr,
 * cproductVoList and responseLatch.
 */
package cn.com.lanveto.android.app.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.adapter.SearchProductAdapter;
import cn.com.lanveto.android.app.ui.fragment.ProductDetailFragment;
import cn.com.lanveto.android.app.ui.widget.PullDownView;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.ProductVo;
import cn.com.lanveto.vo.product.ProductVoQryParam;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.message.PushAgent;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class SearchActivity extends Activity implements SearchView.OnQueryTextListener, PullDownView.OnPullDownListener,
        AdapterView.OnItemClickListener {
    /**
     * Built over mproductVoList itself, so every change to that list must be followed by
     * notifyDataSetChanged for the ListView to see it.
     */
    private SearchProductAdapter searchProductAdapter;

    /**
     * Message codes that tell mUIHandler to append (load, more) or replace (refresh), and which
     * pull-down indicator to end.
     */
    private static final int WHAT_DID_LOAD_DATA = 0;
    private static final int WHAT_DID_REFRESH = 1;
    private static final int WHAT_DID_MORE = 2;
    ListView lv;
    Map<String, String> categoryMap= new LinkedHashMap<String, String>();
    private List<String> mStrings = new ArrayList<String>();
    private List<String> cStrings = new ArrayList<String>();
    /**
     * mproductVoList is what the list shows. cproductVoList holds only the latest parsed page and
     * is handed to the handler by reference, which copies its items with addAll.
     */
    private List<ProductVo> mproductVoList = new ArrayList<>();
    private List<ProductVo> cproductVoList = new ArrayList<>();
    /**
     * One-based page number sent with each request. Submit and refresh reset it to 1, and onMore
     * increments it before requesting.
     */
    protected int sCurrentPage =1;
    private String querystr;
    /**
     * Written by worker threads in requestAndWait and read in productHandler.onFinish. Volatile
     * makes the latch written before the request visible when onFinish reads it.
     */
    private volatile CountDownLatch responseLatch;

    private String[] mStringArray = new String[] { "Abbaye de Belloc",
            "Abbaye du Mont des Cats", "Abertam", "Abondance", "Ackawi", "Acorn", "Adelost", "Affidelice au Chablis",
            "Afuega'l Pitu", "Airag", "Airedale", "Aisy Cendre", "Allgauer Emmentaler",
            "Alverca", "Ambert", "American Cheese" };

    /**
     * Worker threads post results here so that list changes and adapter notifications run on the
     * thread that created the activity. Each case appends only a non-null, non-empty list (a
     * refresh first empties the list when a result is posted), but always calls the matching
     * notifyDid* so the pull-down indicator ends even when nothing arrived.
     */
    private Handler mUIHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case WHAT_DID_LOAD_DATA:
                    if(msg.obj !=null){
                        List<ProductVo> productVoList = (List<ProductVo>)msg.obj;
                        if(!productVoList.isEmpty()){
                            mproductVoList.addAll(productVoList);
                            searchProductAdapter.notifyDataSetChanged();
                        }
                    }
                    mPullDownView.notifyDidLoad();
                    break;
                case WHAT_DID_REFRESH:
                    if(msg.obj !=null){
                        mproductVoList.clear();
                        searchProductAdapter.notifyDataSetChanged();
                        List<ProductVo> productVoList = (List<ProductVo>)msg.obj;
                        if(!productVoList.isEmpty()){
                            mproductVoList.addAll(productVoList);
                            searchProductAdapter.notifyDataSetChanged();
                        }
                    }
                    mPullDownView.notifyDidRefresh();
                    break;
                case WHAT_DID_MORE:
                    if(msg.obj !=null){
                        List<ProductVo> productVoList = (List<ProductVo>)msg.obj;
                        if(!productVoList.isEmpty()){
                            mproductVoList.addAll(productVoList);
                            searchProductAdapter.notifyDataSetChanged();
                        }
                    }
                    mPullDownView.notifyDidMore();
                    break;
            }
        }
    };

    private ArrayAdapter<String> mAdapter;

    private ListView mListView;

    private SimpleAdapter simpleAdapter;

    private PullDownView mPullDownView;

    /**
     * 异步加载请求数据回调
     */
    private AsyncHttpResponseHandler productHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Clearing first means a body that fails to parse, a non-success flag or an empty data
            // array all leave the page empty, so the worker posts nothing to add.
            cproductVoList.clear();
            try {
                String json = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<ProductVo[]> responseMsg =
                        gson.fromJson(json, new TypeToken<ResponseMsg<ProductVo[]>>() {}.getType());
                int code = responseMsg.getFlag();
                if (code == ResponseMsg.FLAG_CODE_SUCCESS) {
                    ProductVo[] vos = responseMsg.getData();
                    if(vos.length > 0) {
                        for (int i = 0; i < vos.length; i++) {
                            cproductVoList.add(vos[i]);
                        }
                        // A page shorter than the page size of 20 is taken as the last one, and
                        // automatic fetching is turned off. For example, 45 hits arrive as 20, 20
                        // and 5, and the third page stops further onMore calls. Submit and refresh
                        // turn fetching back on.
                        if(vos.length < 20){
                            // 关闭自动获取
                            mPullDownView.enableAutoFetchMore(false, 1);
                        }
                        searchProductAdapter.notifyDataSetChanged();
                    }
                }
            } catch (JsonIOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Failures leave cproductVoList empty, so the worker thread posts no items.
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            cproductVoList.clear();
        }

        @Override
        public void onFinish() {
            // onFinish follows success and failure alike. Counting the latch down here releases
            // the worker blocked in requestAndWait, which would otherwise wait forever. The field
            // is read once into a local so the null check and the countDown use the same latch.
            CountDownLatch latch = responseLatch;
            if (latch != null) {
                latch.countDown();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_activity);
        final SearchView searchView = (SearchView) findViewById(R.id.search);
        searchView.setOnQueryTextListener(this);
        searchView.setIconifiedByDefault(false);// 设置展开后图标的样式,这里只有两种,一种图标在搜索框外,一种在搜索框内
        searchView.setSubmitButtonEnabled(true);// 设置显示搜索按钮
        searchView.setIconified(true);// 设置true表示searchView在未点开前只是一个放大镜的图标,false表示searchView视图一直都展开的
        searchView.setFocusable(true);// 设置默认情况下是否获得焦点
        if (searchView != null) {
            // Reaches the private mSearchPlate field through reflection to make the plate behind
            // the text transparent. If the field is absent, the exception is only printed and
            // setup goes on.
            try { //--拿到字节码
                Class<?> argClass = searchView.getClass();
                //--指定某个私有属性,mSearchPlate是搜索框父布局的名字
                Field ownField = argClass.getDeclaredField("mSearchPlate");
                //--暴力反射,只有暴力反射才能拿到私有属性
                ownField.setAccessible(true);
                View mView = (View) ownField.get(searchView);
                //--设置背景
                mView.setBackgroundColor(Color.TRANSPARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                searchView.clearFocus();
                return true;
            }
        });
        if (searchView != null) {
            // The search text and magnifier views have no public id in the app's R class, so their
            // ids are looked up by full resource name.
            int id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            TextView textView = (TextView) searchView.findViewById(id);
            // 设置字体颜色
            textView.setTextColor(Color.GRAY);

            //--获取搜索图标 id
            int search_mag_icon_id = searchView.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null);
            //--获取到图标
            ImageView search_mag_image = (ImageView) searchView.findViewById(search_mag_icon_id);
            //--修改图标
            search_mag_image.setImageResource(R.drawable.ic_search);
            //此段代码是修改SearchView中的关闭按钮图片.
            //--关闭按钮类型
            Class<?> argClass = searchView.getClass();
            //  --指定某个私有属性
            Field mCloseButton = null;
            // Reflection on the private mCloseButton field, so the close button can show
            // R.drawable.delete.
            try {
                mCloseButton = argClass.getDeclaredField("mCloseButton");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            //  --暴力反射 ,只有暴力反射才能拿到
            mCloseButton.setAccessible(true);
            //  --获取他的对象
            ImageView backView = null;
            try {
                backView = (ImageView) mCloseButton.get(searchView);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            //  --修改mCloseButton属性的值
            backView.setImageResource(R.drawable.delete);


            // 展开搜索框
            searchView.onActionViewExpanded();
            searchView.clearFocus();

            mPullDownView = (PullDownView) findViewById(R.id.pull_down_view);
            mPullDownView.setOnPullDownListener(this);

            mListView = mPullDownView.getListView();
            mListView.setOnItemClickListener(this);

            // The adapter wraps mproductVoList, the same list mUIHandler fills.
            searchProductAdapter = new SearchProductAdapter(this, R.layout.list_cell_product, mproductVoList);
            mListView.setAdapter(searchProductAdapter);
            mListView.setDividerHeight(15);

            mPullDownView.enableAutoFetchMore(true, 1);
            //---友盟插件
            PushAgent mPushAgent = PushAgent.getInstance(getApplication().getBaseContext());
            mPushAgent.onAppStart();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A new search starts again at page 1. It re-enables auto fetch, which a short final page
        // of the previous query may have switched off, and it empties the visible list before
        // loading. Returning false lets SearchView also run its default submit handling.
        sCurrentPage =1;
        querystr = query;
        mPullDownView.enableAutoFetchMore(true, 1);
        mproductVoList.clear();
        searchProductAdapter.notifyDataSetChanged();
        loadData();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning true marks the text change as handled, so typing alone sends no request.
        return true;
    }

    /**
     * Puts the two rows "search0" and "search1" into lv through an ArrayAdapter and returns them.
     */
    private List<String> getData(){
        List<String> data = new ArrayList<String>();

        for(int i = 0; i < 2; i++){
            data.add("search" + i);
        }
        ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(this, R.layout.item, R.id.textView1, data);
        lv.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();

        return data;
    }

    /**
     * The request completes asynchronously. The worker thread waits until productHandler has
     * finished with the response, and the message carries what cproductVoList then holds.
     */
    private void requestAndWait() throws InterruptedException {
        // Each request gets its own latch, so a worker waits only for the onFinish that follows
        // its own request. The latch is published before sending so onFinish can find it.
        CountDownLatch latch = new CountDownLatch(1);
        responseLatch = latch;
        sendRequestData();
        latch.await();
    }

    private void loadData(){
        // Runs off the creating thread because requestAndWait blocks until the response is
        // finished. WHAT_DID_LOAD_DATA then appends the page.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestAndWait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The message is posted even after an interrupt, so the load indicator always
                // ends.
                Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
                msg.obj = cproductVoList;
                msg.sendToTarget();
            }
        }).start();
    }

    @Override
    public void onRefresh() {
        // The page counter is reset and page 1 of the last query is requested again. The handler
        // replaces the list with it and ends the refresh indicator.
        sCurrentPage =1;
        mPullDownView.enableAutoFetchMore(true, 1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // No request is sent before any query has been submitted. The refresh message
                    // is still posted so the indicator stops.
                    if (querystr != null) {
                        requestAndWait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message msg = mUIHandler.obtainMessage(WHAT_DID_REFRESH);
                msg.obj = cproductVoList;
                msg.sendToTarget();
            }
        }).start();
    }

    @Override
    public void onMore() {
       // The page is advanced before the request. For example, after page 1 this asks for page 2.
       // The counter stays advanced even if that request fails.
       sCurrentPage++;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestAndWait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message msg = mUIHandler.obtainMessage(WHAT_DID_MORE);
                msg.obj = cproductVoList;
                msg.sendToTarget();
            }
        }).start();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ProductVo vo = searchProductAdapter.getItem(position);
        // Only items with a non-empty id open the detail screen.
        if(vo != null && vo.getId() != null && !vo.getId().equals("")){
            //商品详情
            ProductDetailFragment.actionStart(this, vo.getId());
        }
    }
    /**
     * 请求搜索商品列表
     */
    protected void sendRequestData() {
        // Page, page size 20, type-code ordering and the current keyword make up the query. The
        // page size must match the 20 checked in productHandler.
        ProductVoQryParam qryParam = new ProductVoQryParam();
        qryParam.setPage(sCurrentPage);
        qryParam.setPageSize(20);//每页20条数据
        qryParam.setOrderByTypeCode(true);//按类别代码顺序 排序
        qryParam.setKeyword(querystr);

        // The response goes to productHandler, whose onFinish releases the waiting worker thread.
        LanvetoApi.getSearchProductList(qryParam, productHandler);
    }

}
