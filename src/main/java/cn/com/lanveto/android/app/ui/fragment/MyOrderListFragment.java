/*
 * Shows a paged, pull-to-refresh list of orders of the type named in the arguments, parses the
 * server's JSON pages with Gson, and feeds them to an adapter whose per-row actions (check, pay,
 * logistics, delete, sign) call back into the listener below. Checked orders gather in
 * mCheckedOrders, and every change recomputes the totals in the bottom bar. Paying stores the
 * order in a static field and starts the Alipay activity from the host activity; onActivityResult
 * then moves that order to "wait_delivery" and updates the two static adapters. While resumed, one
 * refresh is scheduled 15 seconds later.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.ui.adapter.MyOrderListAdapter;
import cn.com.lanveto.android.app.utils.DialogHelper;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.OrderDetailsQryParam;
import cn.com.lanveto.vo.product.OrderDetailsVo;

import com.alipay.sdk.pay.demo.PayDemoActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderListFragment extends BaseListFragment<OrderDetailsVo> {

    /**
     * Static so that a payment result handled in one instance can update both the "wait_all" and
     * the "wait_payment" lists. Each slot holds the adapter of the instance of that type created
     * last, until that instance is destroyed.
     */
    private static MyOrderListAdapter myAllOrderListAdapter;
    private static MyOrderListAdapter myPayOrderListAdapter;
    protected final String TAG = MyOrderListFragment.class.getSimpleName();
    /**
     * 选中的的订单
     */
    private List<OrderDetailsVo> mCheckedOrders = new ArrayList<>();

    /**
     * 所选中的订单的统计信息
     */
    @InjectView(R.id.cb_select_all)
    CheckBox mCbSelectAll;
    @InjectView(R.id.tv_sum_Large)
    TextView mTvSumLarge;
    @InjectView(R.id.tv_sum_small)
    TextView mTvSumSmall;
    @InjectView(R.id.btn_merge_payments)
    Button mBtnMerge_payments;
    @InjectView(R.id.lo_bottom_level)
    View mLoBottom;
    /**
     * 正在被处理的订单
     */
    private static OrderDetailsVo choosenOrder;
    /**
     * Argument key whose value becomes productType.
     */
    public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";
    /**
     * Defaults to "wait_all", for which no order-type filter is sent to the server.
     */
    private String productType = "wait_all";

    /**
     * Arguments are read once; without a bundle the default type stays.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            productType = bundle.getString(BUNDLE_PRODUCT);
        }
    }

    /**
     * 用于更新界面的Adapter
     */
    private MyOrderListAdapter myOrderListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pull_refresh_listview_myorder;
    }

    /**
     * Builds a new adapter on each call, wires the row listener and stores it in the instance
     * field. If the type is "wait_all" or "wait_payment" it also takes the matching static slot,
     * replacing whatever instance was there. A "wait_delivery" fragment, for example, fills
     * neither slot.
     */
    @Override
    protected MyOrderListAdapter getListAdapter() {
        MyOrderListAdapter myOrderListAdapter = new MyOrderListAdapter();
        myOrderListAdapter.setmOperateListener(mOperatelistener);
        if ("wait_all".equals(productType)) {
            myAllOrderListAdapter = myOrderListAdapter;
        }
        if ("wait_payment".equals(productType)) {
            myPayOrderListAdapter = myOrderListAdapter;
        }
        this.myOrderListAdapter = myOrderListAdapter;
        return myOrderListAdapter;
    }

    private static final String CACHE_KEY_PREFIX = "product_list_";

    /**
     * For example "wait_payment" gives "product_list_wait_payment", so each order type caches its
     * pages apart.
     */
    @Override
    protected String getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX + productType;
    }

    /**
     * new String(bytes) decodes with the platform default charset. The anonymous TypeToken keeps
     * the generic ResponseMsg<OrderDetailsVo[]> type that Gson needs.
     */
    @Override
    protected ResponseMsg<OrderDetailsVo[]> parseList(byte[] bytes) throws Exception {
        String result = new String(bytes);
        Gson gson = new Gson();
        ResponseMsg<OrderDetailsVo[]> t = gson.fromJson(result, new TypeToken<ResponseMsg<OrderDetailsVo[]>>() {
        }.getType());
        return t;
    }

    @Override
    protected ResponseMsg<OrderDetailsVo[]> readList(Serializable seri) {
        return super.readList(seri);
    }

    /**
     * "wait_all" in any letter case sends no order type, so all types come back; otherwise the
     * type filters the query. The page comes from mCurrentPage, the page size is fixed at 20, and
     * the reply goes to the base class's mHandler.
     */
    @Override
    protected void sendRequestData() {
        OrderDetailsQryParam qryParam = new OrderDetailsQryParam();
        if (!productType.equalsIgnoreCase("wait_all")) {
            qryParam.setOrderType(productType);
        }
        qryParam.setPage(mCurrentPage);
        qryParam.setPageSize(20);
        LanvetoApi.getMyOrderList(qryParam, mHandler);
    }

    /**
     * 该点击是指 订单点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderDetailsVo mo = mAdapter.getItem(position);
        if (mo != null && mo.getId() != null && !mo.getId().equals("")) {
        }
    }

    /**
     * Runs after super.initView, which sets up mListView and the injected views used here.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        // Rebuilds the checked list from scratch, checking or unchecking only rows of type
        // "wait_payment". For example, with 3 rows of which 2 are "wait_payment", checking adds 2
        // orders; unchecking empties the list so the sums drop to 0.
        mCbSelectAll.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCheckedOrders.clear();
                List<OrderDetailsVo> orderDetailsVos = myOrderListAdapter.getData();
                for (OrderDetailsVo orderDetailsVo : orderDetailsVos) {
                    if (orderDetailsVo.getOrderType().equalsIgnoreCase("wait_payment")) {
                        orderDetailsVo.setChecked(isChecked);
                        mCheckedOrders.add(orderDetailsVo);
                    }
                }
                myOrderListAdapter.notifyDataSetChanged();
                if (!isChecked) {
                    mCheckedOrders.clear();
                }
                refreshsum();
            }
        });
        mBtnMerge_payments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckedOrders.size() == 0) {
                    Toast.makeText(BaseApplication.context(), "您尚未勾选任何订单", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BaseApplication.context(), "敬请期待", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Divider height is in pixels.
        mListView.setDividerHeight(15);
        mListView.setFooterDividersEnabled(false);
    }

    /**
     * 刷新统计的合计信息
     */
    private void refreshsum() {
        double sum = 0;
        for (OrderDetailsVo orderDetailsVo : mCheckedOrders) {
            sum += orderDetailsVo.getTotalPrice();
            sum += orderDetailsVo.getPostage();
        }

        mTvSumLarge.setText("合计: ¥ " + Math.round(sum * 100) / 100.0);
        mTvSumSmall.setText("总额: ¥ " + Math.round(sum * 100) / 100.0);
    }

    /**
     * 当展现的是单条的订单时的支付
     */
    private void selectPaymentSolo() {
        // Option 0 of the payway array pays the single order in choosenOrder; any other index does
        // nothing.
        DialogHelper.getSelectDialog(getActivity(), "选择支付方式", getResources().getStringArray(R.array.payway), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0://支付宝
                        payAlipay();
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    /**
     * 当多条展现时的，支付
     */
    private void selectPaymentList() {
        // Option 0 only shows a toast; option 1 starts the offline-payment screen for all checked
        // orders.
        DialogHelper.getSelectDialog(getActivity(), "选择支付方式", getResources().getStringArray(R.array.payway), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0://支付宝
                        Toast.makeText(BaseApplication.context(), "敬请期待", Toast.LENGTH_SHORT).show();
                        break;
                    case 1://线下支付
                        // With no checked orders lastIndex is -1, so the loop is skipped and an
                        // empty id string with "0.0" is passed.
                        int lastIndex = mCheckedOrders.size() - 1;
                        double totalCost = 0;
                        StringBuilder projectid = new StringBuilder();//外键列表
                        // Joins ids with commas and no trailing comma, e.g. "a", "b" becomes
                        // "a,b". The total adds totalPrice only, without postage or rounding.
                        for (int i1 = 0; i1 <= lastIndex; i1++) {
                            projectid.append(mCheckedOrders.get(i1).getId());
                            if (i1 != lastIndex) {
                                projectid.append(",");
                            }
                            totalCost += mCheckedOrders.get(i1).getTotalPrice();
                        }
                        MyOrderPayOfflineFragment.actionStart(getApplication(), projectid.toString(), String.valueOf(totalCost));
                        // Closes the host activity once the offline screen is started.
                        getActivity().finish();
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    /**
     * 处理 MyOrderListAdapter 中各订单项的操作事件
     */
    private MyOrderListAdapter.OperateListener mOperatelistener = new MyOrderListAdapter.OperateListener() {

        // Keeps the checked list and the row's checked flag in step, then recomputes the sums and
        // redraws. Unchecking removes the first order equal to o.
        @Override
        public boolean check(OrderDetailsVo o, int position, boolean isChecked) {
            if (isChecked) {
                mCheckedOrders.add(o);
                myOrderListAdapter.getItem(position).setChecked(true);
            } else {//去掉某一项
                mCheckedOrders.remove(o);
                myOrderListAdapter.getItem(position).setChecked(false);
            }
            refreshsum();
            myOrderListAdapter.notifyDataSetChanged();
            return false;
        }

        // Records the order so payAlipay and onActivityResult act on it. Returns true, unlike the
        // other handlers.
        @Override
        public boolean pay(OrderDetailsVo o, int position) {
            choosenOrder = o;
            payAlipay();
            return true;
        }

        // Opens the logistics screen with the order number, carrier name and tracking number.
        @Override
        public boolean logistics(OrderDetailsVo o, int position) {
            LogisticsShowFragment.actionStart(getActivity(), o.getOrderNumber(), o.getLogisticsName(), o.getLogisticsNumber());
            return false;
        }

        // Deletes the order on the server. A wait dialog shows between onStart and onFinish. A
        // flag of 0 shows an error; any other flag removes the order from the adapter and the
        // checked list and recomputes the sums. A network failure only shows a toast and leaves
        // the list unchanged.
        @Override
        public boolean remove(final OrderDetailsVo o, int position) {
            LanvetoApi.deleteOrderDetails(o.getId(), new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    showWaitDialog("正在删除");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String result = new String(responseBody);
                    Gson gson = new Gson();
                    ResponseMsg<String> msg = gson.fromJson(result, new TypeToken<ResponseMsg<String>>() {
                    }.getType());
                    int value = msg.getFlag();
                    if (value == 0) {//失败
                        Toast.makeText(BaseApplication.context(), "后台错误", Toast.LENGTH_SHORT).show();
                    } else {
                        myOrderListAdapter.removeItem(o);
                        mCheckedOrders.remove(o);
                        myOrderListAdapter.notifyDataSetChanged();
                        refreshsum();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }

        @Override
        public boolean sign(final OrderDetailsVo o, int position) {
            // Also replaces the order a later payment result will act on.
            choosenOrder = o;
            // The callback updates o itself when the response arrives.
            LanvetoApi.modifyOrderDetailsType(o.getOrderNumber(), "wait_evaluate", new AsyncHttpResponseHandler() {
                // Only flag 1 counts as success. The row's type then changes to "wait_evaluate"
                // locally and is redrawn, without reloading from the server.
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String result = new String(responseBody);
                    Gson gson = new Gson();
                    ResponseMsg<Integer> msg = gson.fromJson(result, new TypeToken<ResponseMsg<Integer>>() {
                    }.getType());
                    int value = msg.getFlag();
                    if (value != 1) {//1 为成功
                        Toast.makeText(BaseApplication.context(), "签收失败", Toast.LENGTH_SHORT).show();
                    } else {
                        o.setOrderType("wait_evaluate");
                        myOrderListAdapter.notifyDataSetChanged();
                        Toast.makeText(BaseApplication.context(), "签收成功", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Toast.makeText(BaseApplication.context(), "签收失败", Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
    };

    /**
     * Request codes; payAlipay starts its activity with ZHIFUBAO_SOLO, and onActivityResult acts
     * on that code alone.
     */
    public static final int ZHIFUBAO_SOLO = 0x01;
    public static final int ZHIFUBAO_LIST = 0x02;

    /**
     * 大部分的操作执行完成
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        // Results other than RESULT_OK are ignored, leaving the order unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ZHIFUBAO_SOLO://单条选择时
                    // The paid order keeps its row in the all-orders list under its new type, so
                    // that adapter is only redrawn. It no longer belongs in the wait-payment list,
                    // so it is removed there. Both slots may be null if no such fragment exists or
                    // it was destroyed.
                    choosenOrder.setOrderType("wait_delivery");
                    mCheckedOrders.remove(choosenOrder);
                    refreshsum();
                    if (myAllOrderListAdapter != null) {
                        myAllOrderListAdapter.notifyDataSetChanged();
                    }
                    if (myPayOrderListAdapter != null) {
                        myPayOrderListAdapter.removeItem(choosenOrder);
                        myPayOrderListAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handler bound to the looper of the thread that constructs the fragment; it posts the delayed
     * refresh.
     */
    private final Handler mRefreshHandler = new Handler();
    private final Runnable mRefreshRunnable = new Runnable() {
        public void run() {
            // onRefresh is the base class's reload; run does not repost, so each resume yields at
            // most one refresh.
            onRefresh();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Every resume posts one delayed refresh; it is removed again on pause.
        mRefreshHandler.postDelayed(mRefreshRunnable, 15000);//表示15000毫秒之后，也就是15秒后执行
    }

    @Override
    public void onPause() {
        // Removed before super.onPause so a pending refresh cannot fire while the fragment is
        // paused.
        mRefreshHandler.removeCallbacks(mRefreshRunnable);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Clears a static slot only if it still holds this instance's adapter, so an adapter
        // registered by a newer fragment of the same type stays.
        if (myAllOrderListAdapter == myOrderListAdapter) {
            myAllOrderListAdapter = null;
        }
        if (myPayOrderListAdapter == myOrderListAdapter) {
            myPayOrderListAdapter = null;
        }
        super.onDestroy();
    }

    /**
     * choosenOrder must be set before this is called. The order number serves as both name and
     * order number, and the fee is totalPrice without postage. The activity is started from the
     * host activity with ZHIFUBAO_SOLO.
     */
    private void payAlipay() {
        Intent intent = new Intent(getActivity(), PayDemoActivity.class);
        intent.putExtra("order_name", choosenOrder.getOrderNumber());
        intent.putExtra("order_desc", "订单");
        intent.putExtra("order_fee", String.valueOf(choosenOrder.getTotalPrice()));
        intent.putExtra("order_order_no", choosenOrder.getOrderNumber());
        intent.putExtra("order_type", "cart");
        getActivity().startActivityForResult(intent, ZHIFUBAO_SOLO);
    }
}
