package cn.com.lanveto.android.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.dialog.NumModifyDialog;
import cn.com.lanveto.vo.product.OrderInquiryVo;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;

/**
 * Renders a list of equipment orders, one row per OrderInquiryVo, showing order number, equipment
 * name, unit price, quantity and a total line. getView inflates list_cell_order_inquiry or reuses
 * a tagged row and fills the text. It then shows or hides the check area and action buttons
 * according to the order's state string. Checkbox changes and clicks on the logistics, sign,
 * payment and remove buttons each call the matching method of a
 * MyOrderInquiryListAdapter.OperateListener with the order and its position. That listener must be
 * set through setOperateListener before the user touches a row.
 */
public class OrderInquiryAdapter extends ArrayAdapter<OrderInquiryVo> {

    private final KJBitmap kjb = new KJBitmap();
    private String modifyedNum;
    private Context mContext;

    private List<ViewHold> allViews = new ArrayList<ViewHold>();
    /**
     * Every row callback below dereferences this listener, so it must be non-null by the first
     * check change or click.
     */
    private MyOrderInquiryListAdapter.OperateListener operateListener;

    public OrderInquiryAdapter(Context context, List<OrderInquiryVo> shopcartVos) {
        super(context, R.layout.list_cell_order_inquiry, shopcartVos);

        this.mContext = context;


    }

    private NumModifyDialog.InfoGetListener infoGetListener;
    public void setInfoGetListener(NumModifyDialog.InfoGetListener infoGetListener) {
        this.infoGetListener = infoGetListener;
    }
    public MyOrderInquiryListAdapter.OperateListener getOperateListener() {
        return operateListener;
    }

    public void setOperateListener(MyOrderInquiryListAdapter.OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public List<ViewHold> getAllViews() {
        return allViews;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // 元素显示控件
        ViewHold vh;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_cell_order_inquiry, null);
            vh = new ViewHold(convertView);
        } else {
            vh = (ViewHold) convertView.getTag();
        }

        final OrderInquiryVo orderInquiryVo = getItem(position);
        vh.tv_order_number.setText("订单编号:" + orderInquiryVo.getOrderNumber());
        LinearLayout lv_img_more = (LinearLayout) convertView.findViewById(R.id.lv_img_more);
        RelativeLayout lv_img_one = (RelativeLayout) convertView.findViewById(R.id.lv_img_one);
        LinearLayout id_gallery = (LinearLayout) convertView.findViewById(R.id.id_gallery);

        vh.tv_order_brand_model.setText("设备名称："
                + orderInquiryVo.getEquimentName());
        vh.tv_price.setText("¥" + orderInquiryVo.getEquimentPrice());

        vh.tv_number.setText("x " + orderInquiryVo.getEquimentNumber());

        // Each row starts with the check area, payment and remove buttons visible. The state
        // branches below hide what that state does not use, and a state matching none of the four
        // hides nothing.
        vh.mLoCheck.setVisibility(View.VISIBLE);
        vh.btn_order_payment.setVisibility(View.VISIBLE);
        vh.mBtnRemove.setVisibility(View.VISIBLE);
        // 状态：
        // wait_payment 待付款
        // wait_delivery 待发货
        // wait_sign 待签收
        // wait_evaluate 待评价
        if (orderInquiryVo.getState().equalsIgnoreCase("wait_payment")) {
            vh.mLoCheck.setVisibility(View.GONE);
            // getChecked() returns a Boolean, so the null test comes first; a null flag leaves the
            // box unchecked.
            if (orderInquiryVo.getChecked() != null && orderInquiryVo.getChecked()) {
                vh.mCbCheck.setChecked(true);
            } else {
                vh.mCbCheck.setChecked(false);
            }
            vh.btn_order_sign.setVisibility(View.GONE);
            vh.btn_order_logistics.setVisibility(View.GONE);
            vh.btn_order_evaluate.setVisibility(View.GONE);
            vh.mBtnRemove.setVisibility(View.VISIBLE);
        } else if (orderInquiryVo.getState().equalsIgnoreCase("wait_delivery")) {
            vh.mBtnRemove.setVisibility(View.GONE);
            vh.mLoCheck.setVisibility(View.GONE);
            vh.btn_order_payment.setVisibility(View.GONE);
            vh.btn_order_logistics.setVisibility(View.GONE);
            vh.btn_order_sign.setVisibility(View.GONE);
            vh.btn_order_evaluate.setVisibility(View.GONE);
        } else if (orderInquiryVo.getState().equalsIgnoreCase("wait_sign")) {
            vh.mLoCheck.setVisibility(View.GONE);
            vh.mBtnRemove.setVisibility(View.GONE);
            vh.btn_order_payment.setVisibility(View.GONE);
            vh.btn_order_evaluate.setVisibility(View.GONE);
        } else if (orderInquiryVo.getState().equalsIgnoreCase("wait_evaluate")) {
            vh.mLoCheck.setVisibility(View.GONE);
            vh.mBtnRemove.setVisibility(View.GONE);
            vh.btn_order_payment.setVisibility(View.GONE);
            vh.btn_order_sign.setVisibility(View.GONE);
            vh.btn_order_logistics.setVisibility(View.GONE);
        }
        // Attached after the checked state is set above, so restoring the box for this row does
        // not report through this row's callback; the callback passes the new isChecked value.
        vh.mCbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                operateListener.check(orderInquiryVo, position, isChecked);
            }
        });
        vh.btn_order_logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operateListener.logistics(orderInquiryVo, position);
            }
        });
        vh.btn_order_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operateListener.sign(orderInquiryVo, position);
            }
        });

        // Example: EquimentNumber 3 and TotalPrice 120 give 共3件商品  ¥120. The total comes from
        // getTotalPrice, not from price times quantity.
        vh.tv_order_content.setText("共" + orderInquiryVo.getEquimentNumber()
                + "件商品" + "  ¥" + orderInquiryVo.getTotalPrice());

        vh.btn_order_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operateListener.pay(orderInquiryVo, position);
            }
        });

        vh.mBtnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operateListener.remove(orderInquiryVo, position);
            }
        });

        return convertView;
    }



    /**
     * Fields are package-private except mCbCheck and are filled by ButterKnife.inject in the
     * constructor from the view's matching ids; a missing id fails there.
     */
    public static class ViewHold {
        @InjectView(R.id.tv_order_number)
        TextView tv_order_number;
        @InjectView(R.id.tv_order_brand_model)
        TextView tv_order_brand_model;
        @InjectView(R.id.tv_price)
        TextView tv_price;
        @InjectView(R.id.tv_number)
        TextView tv_number;
        @InjectView(R.id.tv_order_content)
        TextView tv_order_content;
        @InjectView(R.id.btn_order_payment)
        Button btn_order_payment;
        @InjectView(R.id.btn_order_sign)
        Button btn_order_sign;
        @InjectView(R.id.btn_order_logistics)
        Button btn_order_logistics;
        @InjectView(R.id.btn_order_evaluate)
        Button btn_order_evaluate;

        @InjectView(R.id.btn_remove)
        Button mBtnRemove;
        @InjectView(R.id.lo_check)
        View mLoCheck;
        @InjectView(R.id.cb_check)
        public CheckBox mCbCheck;

        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }

    }


}
