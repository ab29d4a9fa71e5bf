/*
 * Shows a paged list of inquiry orders, grouped into combined entries, and lets the user confirm
 * receipt of, delete, select and pay for individual orders. Each page is requested with LanvetoApi
 * and the JSON reply is parsed with Gson into ComBinedOrderInquiryVo arrays that the base list
 * fragment displays. The adapter reports row actions through mOperatelistener, and each action
 * changes the shared item objects and then redraws the list. Ticked orders are collected in
 * mCheckedOrders, and refreshsum totals them. A payment starts PayDemoActivity for a result;
 * onActivityResult then updates the static choosenOrder and the adapters held in the static slots
 * for the "wait_all" and "wait_payment" tabs, which may belong to other instances.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.ui.adapter.MyOrderInquiryListAdapter;
import cn.com.lanveto.android.app.utils.DialogHelper;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.ComBinedOrderInquiryVo;
import cn.com.lanveto.vo.product.OrderInquiryQryParam;
import cn.com.lanveto.vo.product.OrderInquiryVo;

import com.alipay.sdk.pay.demo.PayDemoActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderInquiryListFragment extends BaseListFragment<ComBinedOrderInquiryVo> {

    protected final String TAG = MyOrderListFragment.class.getSimpleName();

    /**
     * Argument key whose string value becomes productType in onCreate and so selects the tab's
     * order filter.
     */
    public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";
    /**
     * Request code that payAlipay passes to startActivityForResult and that onActivityResult
     * matches.
     */
    public static final int ZHIFUBAO_SOLO = 1;
    /**
     * Joined with productType so each tab caches under its own key, for example
     * "product_list_wait_payment".
     */
    private static final String CACHE_KEY_PREFIX = "product_list_";
    @InjectView(R.id.lo_bottom_level)
    View mLoBottom;
    @InjectView(R.id.cb_select_all)
    CheckBox mCbSelectAll;
    @InjectView(R.id.tv_sum_Large)
    TextView mTvSumLarge;
    @InjectView(R.id.tv_sum_small)
    TextView mTvSumSmall;
    @InjectView(R.id.btn_merge_payments)
    Button mBtnMerge_payments;
    OrderInquiryQryParam orderInquiryQryParam;
    /**
     * Stays "wait_all" only when the fragment has no arguments; otherwise onCreate replaces it
     * with the bundle value.
     */
    private String productType = "wait_all";
    private MyOrderInquiryListAdapter myOrderInquiryListAdapter;
    /**
     * Holds the adapter of whichever instance shows "wait_payment", so a payment result can remove
     * the paid order from that tab. onDestroy clears it only while it still points to this
     * instance's adapter.
     */
    private static MyOrderInquiryListAdapter myPayOrderListAdapter;
    /**
     * Holds the adapter of the "wait_all" instance, which only needs redrawing after a payment
     * because it shares the order objects.
     */
    private static MyOrderInquiryListAdapter myAllOrderListAdapter;
    /**
     * The orders currently ticked, which refreshsum totals. Entries are removed with List.remove,
     * so only the first element equal to the given order goes.
     */
    private List<OrderInquiryVo> mCheckedOrders = new ArrayList<>();
    /**
     * Static, shared by all instances. sign() and pay() set it, and onActivityResult reads it
     * later.
     */
    private static OrderInquiryVo choosenOrder;


    /**
     * Installed on each new adapter in getListAdapter. Every callback returns false except pay,
     * which returns true.
     */
    private MyOrderInquiryListAdapter.OperateListener mOperatelistener = new MyOrderInquiryListAdapter.OperateListener() {
        @Override
        public boolean check(OrderInquiryVo item, int position, boolean ischecked) {
            // Keeps the item's checked flag and its membership in mCheckedOrders in step, then
            // recomputes the totals.
            if (ischecked) {
                mCheckedOrders.add(item);
                item.setChecked(true);
            } else {
                mCheckedOrders.remove(item);
                item.setChecked(false);
            }
            refreshsum();
            myOrderInquiryListAdapter.notifyDataSetChanged();
            return false;
        }


        @Override
        public boolean logistics(OrderInquiryVo orderInquiryVo, int index) {
            LogisticsShowFragment.actionStart(MyOrderInquiryListFragment.this.getActivity(), orderInquiryVo.getOrderNumber(), orderInquiryVo.getLogisticsName(), orderInquiryVo.getLogisticsNumber());
            return false;
        }

        @Override
        public boolean sign(final OrderInquiryVo orderInquiryVo, final int index) {
            // The success callback updates orderInquiryVo itself when the response arrives.
            choosenOrder = orderInquiryVo;
            // A reply counts as success only if its flag equals FLAG_CODE_SUCCESS. Any other flag,
            // or an HTTP failure, only shows a failure toast and leaves the local state as it was.
            LanvetoApi.modifyOrderInquiryState(orderInquiryVo.getOrderNumber(), "wait_evaluate", new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String json = new String(responseBody);
                    Gson gson = new Gson();
                    ResponseMsg<Integer> gsonResponseMsg = gson.fromJson(json,
                            new TypeToken<ResponseMsg<Integer>>() {
                            }.getType());
                    if (gsonResponseMsg.getFlag() != ResponseMsg.FLAG_CODE_SUCCESS) {
                        Toast.makeText(BaseApplication.context(), "签收失败", Toast.LENGTH_SHORT).show();
                    } else {
                        orderInquiryVo.setState("wait_evaluate");
                        myOrderInquiryListAdapter.notifyDataSetChanged();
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

        @Override
        public boolean remove(final OrderInquiryVo orderInquiryVo, final int index) {
            // onStart and onFinish bracket the request with a wait dialog, so the dialog closes on
            // both success and failure.
            LanvetoApi.removeOrderInquiry(orderInquiryVo.getId(), new AsyncHttpResponseHandler() {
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
                public void onSuccess(final int i, final Header[] headers, final byte[] bytes) {
                    final String json = new String(bytes);
                    Gson gson = new Gson();
                    ResponseMsg<String> gsonResponseMsg = gson.fromJson(json,
                            new TypeToken<ResponseMsg<String>>() {
                            }.getType());
                    int code = gsonResponseMsg.getFlag();
                    // Only FLAG_CODE_ERROR aborts; any other flag is treated as a successful
                    // delete.
                    if (code == ResponseMsg.FLAG_CODE_ERROR) {
                        Toast.makeText(BaseApplication.context(), "后台错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Removes the order from the first group that contains it, and drops that
                    // group once it is empty. The break is required because removing from
                    // comBinedOrderInquiryVos inside the for-each would otherwise make the next
                    // iteration throw ConcurrentModificationException.
                    List<ComBinedOrderInquiryVo> comBinedOrderInquiryVos = myOrderInquiryListAdapter.getData();
                    for (ComBinedOrderInquiryVo comBinedOrderInquiryVo : comBinedOrderInquiryVos) {
                        if (comBinedOrderInquiryVo.getOrderInquiryVoList().contains(orderInquiryVo)) {
                            comBinedOrderInquiryVo.getOrderInquiryVoList().remove(orderInquiryVo);
                            if (comBinedOrderInquiryVo.getOrderInquiryVoList().size() == 0) {
                                comBinedOrderInquiryVos.remove(comBinedOrderInquiryVo);
                            }
                            break;
                        }
                    }
                    // Dropping the order from the checked list keeps the deleted order out of the
                    // total that refreshsum computes next.
                    mCheckedOrders.remove(orderInquiryVo);
                    myOrderInquiryListAdapter.notifyDataSetChanged();
                    refreshsum();
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }

        @Override
        public boolean pay(OrderInquiryVo orderInquiryVo, int index) {
            // Must be set before payAlipay, which reads choosenOrder for the intent extras, and
            // onActivityResult reads it later when the payment returns.
            choosenOrder = orderInquiryVo;
            payAlipay();
            myOrderInquiryListAdapter.notifyDataSetChanged();
            return true;
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments the default "wait_all" stays in effect.
        if (bundle != null) {
            productType = bundle.getString(BUNDLE_PRODUCT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order_inquiry_list;
    }

    @Override
    protected MyOrderInquiryListAdapter getListAdapter() {
        // Creates a new adapter on every call and, for the two tab types, publishes it in the
        // matching static slot. Any other productType is never published, so payment results do
        // not touch that adapter.
        myOrderInquiryListAdapter = new MyOrderInquiryListAdapter();
        myOrderInquiryListAdapter.setmOperateListener(mOperatelistener);

        if ("wait_all".equals(productType))
            myAllOrderListAdapter = myOrderInquiryListAdapter;
        if ("wait_payment".equals(productType))
            myPayOrderListAdapter = myOrderInquiryListAdapter;

        return myOrderInquiryListAdapter;
    }

    @Override
    protected String getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX + productType;
    }

    @Override
    protected ResponseMsg<ComBinedOrderInquiryVo[]> parseList(byte[] bytes) throws Exception {
        // Gson's TypeToken keeps the generic ResponseMsg<ComBinedOrderInquiryVo[]> type, so the
        // payload deserialises as an array of groups.
        String json = new String(bytes);
        Gson gson = new Gson();
        ResponseMsg<ComBinedOrderInquiryVo[]> gsonResponseMsg = gson.fromJson(json,
                                        new TypeToken<ResponseMsg<ComBinedOrderInquiryVo[]>>(){}.getType());
        return gsonResponseMsg;
    }

    @Override
    protected ResponseMsg<ComBinedOrderInquiryVo[]> readList(Serializable serializable) {
        // Adds nothing to the base implementation.
        return super.readList(serializable);
    }

    @Override
    protected void sendRequestData() {
        // A new query is built for every request. orderType is left unset for "wait_all" so that
        // tab is not filtered by type. The page number comes from the base class's mCurrentPage,
        // the page size is fixed at 20, and the reply goes to the base mHandler.
        orderInquiryQryParam = new OrderInquiryQryParam();
        if (!(productType.equalsIgnoreCase("wait_all"))) orderInquiryQryParam.setOrderType(productType);
        orderInquiryQryParam.setPage(mCurrentPage);
        orderInquiryQryParam.setPageSize(20);
        orderInquiryQryParam.setUserId(AppContext.getInstance().getProperty("user.id"));
        LanvetoApi.getOrderInquiryList(orderInquiryQryParam, mHandler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns early for a missing, id-less or empty-id group; no other action follows for
        // valid items either.
        ComBinedOrderInquiryVo item = mAdapter.getItem(position);
        if (item == null || item.getId() == null || item.getId().equals(""))
            return;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (productType.equalsIgnoreCase("wait_all") || productType.equalsIgnoreCase("wait_payment")) {
            mLoBottom.setVisibility(View.GONE);
        } else {
            mLoBottom.setVisibility(View.GONE);
        }
        mCbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Rebuilds the selection from scratch: each order in state "wait_payment" gets the
                // new checked flag and is added. When unchecking, the list is emptied afterwards,
                // so the total drops to 0. For example, with three orders of which two await
                // payment, checking leaves two entries.
                mCheckedOrders.clear();
                List<ComBinedOrderInquiryVo> comBinedOrderInquiryVos = myOrderInquiryListAdapter.getData();
                for (ComBinedOrderInquiryVo comBinedOrderInquiryVo : comBinedOrderInquiryVos) {
                    for (OrderInquiryVo orderInquiryVo : comBinedOrderInquiryVo.getOrderInquiryVoList()) {
                        if (orderInquiryVo.getState().equalsIgnoreCase("wait_payment")) {
                            orderInquiryVo.setChecked(isChecked);
                            mCheckedOrders.add(orderInquiryVo);
                        }
                    }
                }
                myOrderInquiryListAdapter.notifyDataSetChanged();
                if (!isChecked) {
                    mCheckedOrders.clear();
                }
                refreshsum();
            }
        });
        mBtnMerge_payments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection only shows a toast; otherwise the payment-method chooser
                // opens.
                if (mCheckedOrders.size() == 0) {
                    Toast.makeText(BaseApplication.context(), "您尚未勾选任何订单",Toast.LENGTH_SHORT).show();
                } else {
                    selectPaymentList();
                }
            }
        });
        mListView.setDividerHeight(15);
        mListView.setFooterDividersEnabled(false);
    }

    /**
     * Adds equipment count times parsed equipment price for each checked order. For example, 2
     * units at "150.5" give 301.0, shown as "¥ 301.0" in both labels.
     */
    private void refreshsum() {
        double sum = 0;
        for (OrderInquiryVo orderInquiryVo : mCheckedOrders) {
            sum += orderInquiryVo.getEquimentNumber() * Double.parseDouble(orderInquiryVo.getEquimentPrice());
        }
        mTvSumLarge.setText("合计: " + "¥ " + sum);
        mTvSumSmall.setText("总额: " + "¥ " + sum);
    }

    private void selectPaymentSolo() {
        DialogHelper.getSelectDialog(this.getActivity(),
                "选择支付方式",
                this.getResources().getStringArray(R.array.payway),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choice 0 pays the current choosenOrder through payAlipay; every other
                        // index only shows a toast.
                        switch (which) {
                            case 0:
                                payAlipay();
                                break;
                            default:
                                Toast.makeText(BaseApplication.context(), "敬请期待", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
    }

    private void selectPaymentList() {
        DialogHelper.getSelectDialog(this.getActivity(),
                "选择支付方式",
                this.getResources().getStringArray(R.array.payway),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Every choice shows the same toast, so no payment starts from a
                        // multi-order selection.
                        Toast.makeText(BaseApplication.context(), "敬请期待", Toast.LENGTH_SHORT).show();
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        // Only RESULT_OK is handled, and only for ZHIFUBAO_SOLO; cancelled or failed payments
        // change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ZHIFUBAO_SOLO:
                    // The all-orders tab shares this object, so setting the state and redrawing is
                    // enough there. The payment tab needs the order removed from its group as
                    // well.
                    choosenOrder.setState("wait_delivery");
                    mCheckedOrders.remove(choosenOrder);
                    if(myAllOrderListAdapter != null) {
                        myAllOrderListAdapter.notifyDataSetChanged();
                    }
                    if(myPayOrderListAdapter != null) {
                        List<ComBinedOrderInquiryVo> comBinedOrderInquiryVos = myPayOrderListAdapter.getData();
                        // Uses the same group removal as a delete: the first containing group
                        // loses the order, an emptied group is dropped, and the break avoids
                        // iterating after the list has changed.
                        for (ComBinedOrderInquiryVo comBinedOrderInquiryVo : comBinedOrderInquiryVos) {
                            if (comBinedOrderInquiryVo.getOrderInquiryVoList().contains(choosenOrder)) {
                                comBinedOrderInquiryVo.getOrderInquiryVoList().remove(choosenOrder);
                                if (comBinedOrderInquiryVo.getOrderInquiryVoList().size() == 0) {
                                    comBinedOrderInquiryVos.remove(comBinedOrderInquiryVo);
                                }
                                break;
                            }
                        }
                        myPayOrderListAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // The static slots are cleared only if they still hold this instance's adapter, so a newer
        // instance that registered its own adapter keeps it.
        if (myAllOrderListAdapter == myOrderInquiryListAdapter) myAllOrderListAdapter = null;
        if (myPayOrderListAdapter == myOrderInquiryListAdapter) myPayOrderListAdapter = null;
        super.onDestroy();
    }

    private void payAlipay() {
        // Sends the order name, a fixed description, the total price as a string via
        // String.valueOf, the order number and the type "inquiry". The activity is started through
        // the hosting activity with request code ZHIFUBAO_SOLO.
        Intent payIntent = new Intent(getActivity(), PayDemoActivity.class);
        payIntent.putExtra("order_name", choosenOrder.getEquimentName());
        payIntent.putExtra("order_desc", "询价订单");
        payIntent.putExtra("order_fee", String.valueOf(choosenOrder.getTotalPrice()));
        payIntent.putExtra("order_order_no", choosenOrder.getOrderNumber());
        payIntent.putExtra("order_type", "inquiry");
        getActivity().startActivityForResult(payIntent, ZHIFUBAO_SOLO);
    }

}
