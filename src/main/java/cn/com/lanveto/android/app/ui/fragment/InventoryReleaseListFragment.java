/*
 * Shows a paged list of inventory release entries, filtered by expiry state and sorted by publish
 * or remaining time through two spinners. Both spinner listeners write into one shared qryParam,
 * reset mCurrentPage to 1 and call sendRequestData. sendRequestData adds the page and a fixed page
 * size of 20, then hands qryParam and mHandler to LanvetoApi. parseList turns each response body
 * into a ResponseMsg of InventoryReleaseVo arrays with Gson. onCreate registers a receiver that
 * refreshes the list when the user changes, onDestroy unregisters it, and tapping a row opens a
 * dialog with the seller's contact details.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.adapter.InventoryReleaseAdapter;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.InventoryReleaseQryParam;
import cn.com.lanveto.vo.product.InventoryReleaseVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InventoryReleaseListFragment extends BaseListFragment<InventoryReleaseVo> {
    protected final String TAG = InventoryReleaseListFragment.class.getSimpleName();

    /**
     * Combined with productType in getCacheKeyPrefix, so each catalog passed in the arguments
     * caches its list under its own key.
     */
    private static final String CACHE_KEY_PREFIX = "product_list_";

    /**
     * Argument key read in onCreate; MessageViewFragment uses it to pass "recommend" or "hot".
     */
    public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";

    /**
     * Used only in the cache key, and stays "recommend" when the fragment has no arguments.
     */
    private String productType = "recommend";

    /**
     * One query object shared by both spinner listeners and sendRequestData, so a new filter keeps
     * the current sort and a new sort keeps the current filter.
     */
    private InventoryReleaseQryParam qryParam = new InventoryReleaseQryParam();

    @InjectView(R.id.sp_state) Spinner mSpState;
    @InjectView(R.id.sp_order) Spinner mSpOrder;
    ArrayAdapter<String> mStateAdpter;
    ArrayAdapter<String> mOrderAdpter;

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only USER_CHANGE triggers onRefresh; a logout is received but ignored.
            if (action.equals("cn.com.lanveto.action.LOGOUT")) {
                // nothing to refresh on logout
            } else if (action.equals("cn.com.lanveto.action.USER_CHANGE")) {
                onRefresh();
            }
        }
    };

    /**
     * Index 0 of each array is a placeholder label (state, sort) that the listeners treat as no
     * filter or no sort; the switch statements match on these exact texts, so editing a label
     * changes the behaviour.
     */
    private String[] defaultStateStrs = {"状态", "未过期", "已过期",};
    private List<String> defaultStateList = new ArrayList();
    private String[] defaultOrderStrs = {"排序", "发布时间", "剩余时间"};
    private List<String> defaultOrderList = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pull_refresh_listview_inventoryrealese;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        // Registered against the activity here and unregistered in onDestroy, so the receiver
        // lives from the fragment's creation to its destruction.
        IntentFilter filter = new IntentFilter("cn.com.lanveto.action.LOGOUT");
        filter.addAction("cn.com.lanveto.action.USER_CHANGE");
        getActivity().registerReceiver(mReceiver, filter);

        // With arguments present, productType takes the BUNDLE_PRODUCT value; for example "hot"
        // gives the cache key prefix "product_list_hot".
        if (bundle != null)
            productType = bundle.getString(BUNDLE_PRODUCT);
    }

    @Override
    protected InventoryReleaseAdapter getListAdapter() {
        return new InventoryReleaseAdapter();
    }

    @Override
    protected String getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX + productType;
    }

    @Override
    protected ResponseMsg<InventoryReleaseVo[]> parseList(byte[] responseBody) throws Exception {
        // Decodes the bytes with the platform default charset before Gson parses the JSON.
        String resp = new String(responseBody);
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the generic array type, so Gson builds InventoryReleaseVo
        // elements rather than plain maps.
        ResponseMsg<InventoryReleaseVo[]> msg = gson.fromJson(resp,
                new TypeToken<ResponseMsg<InventoryReleaseVo[]>>() {
                }.getType());
        return msg;
    }

    @Override
    protected ResponseMsg<InventoryReleaseVo[]> readList(Serializable seri) {
        return super.readList(seri);
    }

    @Override
    protected void sendRequestData() {
        // Page and page size are written into the shared qryParam on every call, next to whatever
        // filter and sort the spinners left there.
        qryParam.setPage(mCurrentPage);
        qryParam.setPageSize(20);
        LanvetoApi.getInventoryReleaseList(qryParam, mHandler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InventoryReleaseVo inventoryreleaseVo = mAdapter.getItem(position);
        // Rows with no item or an empty id open no dialog.
        if (inventoryreleaseVo == null || inventoryreleaseVo.getId() == null || inventoryreleaseVo.getId().equals(""))
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The message stacks company, contact person and telephone on three lines; the title says
        // the item can only be arranged offline.
        builder.setMessage("公司名称：" + inventoryreleaseVo.getCompany() + "\n" + "联系人：" + inventoryreleaseVo.getLinkman() + "\n" + "电  话：" + inventoryreleaseVo.getTelephone());
        builder.setTitle("卖家信息【该商品目前只支持线下联系】");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mReceiver);
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        // NEW_TASK lets the page be started from a non-Activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.INVENTORYLISTSHOW.getValue());
        context.startActivity(intent);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // setDividerHeight takes pixels, so the gap is 5 px regardless of screen density.
        mListView.setDividerHeight(5);

        initialSppineers();
    }

    private void initialSppineers() {
        // Arrays.asList gives a fixed-size list backed by the array, so entries cannot be added to
        // or removed from the adapter.
        defaultOrderList = Arrays.asList(defaultOrderStrs);
        mOrderAdpter = new ArrayAdapter<String>(BaseApplication.context(), R.layout.spineer_text_item, defaultOrderList);
        mSpOrder.setAdapter(mOrderAdpter);
        mSpOrder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The handler matches on the shown text rather than the position, so reordering
                // the labels keeps working but renaming one does not.
                Spinner spinner = (Spinner) parent;
                String orderStr = spinner.getItemAtPosition(position).toString();
                // Both flags are cleared first, so at most one sort flag is set after the switch.
                qryParam.setOrderByUpdateTime(false);
                qryParam.setOrderByValidityTime(false);
                int orderType = 0;// 0-都不排序,1-按发布时间,2-按过期时间
                // Example: choosing "剩余时间" (remaining time) gives orderType 2 and only
                // setOrderByValidityTime(true); the placeholder "排序" or any other text gives -1,
                // leaving both flags false.
                switch (orderStr) {
                    case "发布时间":
                        orderType = 1;
                        break;
                    case "剩余时间":
                        orderType = 2;
                        break;
                    case "排序":// 排序时 不排序
                    default:
                        orderType = -1;
                        break;
                }
                switch (orderType) {
                    case 1:
                        qryParam.setOrderByUpdateTime(true);
                        break;
                    case 2:
                        qryParam.setOrderByValidityTime(true);
                        break;
                    default:
                        break;
                }
                // A Spinner also reports its initial selection, so setting up each spinner
                // triggers a request. The request reloads the list from the first page.
                mCurrentPage = 1;
                sendRequestData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        defaultStateList = Arrays.asList(defaultStateStrs);
        mStateAdpter = new ArrayAdapter<String>(BaseApplication.context(), R.layout.spineer_text_item, defaultStateList);
        mSpState.setAdapter(mStateAdpter);
        mSpState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Spinner spinner = (Spinner) parent;
                String orderStr = spinner.getItemAtPosition(position).toString();
                // setIsexpired takes a nullable Boolean: false for not expired, true for expired,
                // and null for the "状态" placeholder, meaning no expiry filter; unknown text leaves
                // the previous value in place.
                switch (orderStr) {
                    case "未过期":
                        qryParam.setIsexpired(false);
                        break;
                    case "已过期":
                        qryParam.setIsexpired(true);
                        break;
                    case "状态":
                        qryParam.setIsexpired(null);
                        break;
                    default:
                        break;
                }
                // Resets to page 1 for the same reason as the order spinner before sending the new
                // query.
                mCurrentPage = 1;
                sendRequestData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
