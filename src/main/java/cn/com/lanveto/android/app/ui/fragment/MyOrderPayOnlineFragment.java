/*
 * Shows the amount due. On a submit tap it hands the selected orders to the payment activity, with
 * the order ids as both name and order number, the total as the fee and "cart" as the type.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;

import com.alipay.sdk.pay.demo.PayDemoActivity;

/**
 * 在线支付：以支付宝支付所选订单
 */
public class MyOrderPayOnlineFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order_pay_online, container, false);
        ((TextView) view.findViewById(R.id.tv_total)).setText("应付金额：¥ " + getActivity().getIntent().getStringExtra(OrderPayFragment.TOTAL));
        view.findViewById(R.id.btn_submit).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Read from the same intent extras as the amount label, so the fee sent matches the total
        // shown.
        String orderIds = getActivity().getIntent().getStringExtra(OrderPayFragment.ORDER_IDS);
        Intent intent = new Intent(getActivity(), PayDemoActivity.class);
        intent.putExtra("order_name", orderIds);
        intent.putExtra("order_desc", "订单");
        intent.putExtra("order_fee", getActivity().getIntent().getStringExtra(OrderPayFragment.TOTAL));
        intent.putExtra("order_order_no", orderIds);
        intent.putExtra("order_type", "cart");
        startActivity(intent);
    }
}
