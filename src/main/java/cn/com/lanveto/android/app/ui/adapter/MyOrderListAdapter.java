/*
 * Builds each row of a list of orders. Each row shows the order number, its goods, a summary line,
 * and a set of action buttons that depends on the order's state. getRealView reuses a ViewHold
 * when the recycled row has one as its tag, and parses the order's goods from a JSON string. It
 * then shows either a horizontal gallery of images or a single-item block. Button taps and
 * check-box changes are passed, together with the row's order and position, to the OperateListener
 * set through setmOperateListener.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.vo.product.OrderCommodityVo;
import cn.com.lanveto.vo.product.OrderDetailsVo;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.kymjs.kjframe.KJBitmap;

public class MyOrderListAdapter extends ListBaseAdapter<OrderDetailsVo> {

    /**
     * One image loader is shared by every row of this adapter.
     */
    private final KJBitmap kjb = new KJBitmap();
    /**
     * Receives all row actions. The click handlers call it directly, so it needs to be set before
     * rows can be tapped.
     */
    private OperateListener mOperateListener;


    public void setmOperateListener(OperateListener mOperateListener) {
        this.mOperateListener = mOperateListener;
    }

    /**
     * position indexes mDatas. The returned view is either the recycled convertView or a newly
     * inflated row.
     */
    @Override
    protected View getRealView(final int position, View convertView, ViewGroup parent) {
        ViewHold vh;
        // A recycled view is reused only when it carries a holder as its tag. Otherwise a new row
        // is inflated.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.list_my_orderlist, null);
            vh = new ViewHold(convertView);
        } else {
            vh = (ViewHold) convertView.getTag();
        }

        //第几条记录
        final OrderDetailsVo orderDetailsVo = mDatas.get(position);

        //将JSON字符串(订单商品信息模块)转换成List对象
        final String orderCommodityStr = orderDetailsVo.getOrderCommodityVo();
        // The order stores its goods as a JSON array string. fastjson turns it into a list of
        // OrderCommodityVo.
        List<OrderCommodityVo> orderCommodityVoList = JSON.parseArray(orderCommodityStr, OrderCommodityVo.class);

        vh.tv_order_number.setText("订单编号:" + orderDetailsVo.getOrderNumber());

        LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.lv_img_more);
        RelativeLayout relativeLayout = (RelativeLayout) convertView.findViewById(R.id.lv_img_one);

        LinearLayout mGallery = (LinearLayout) convertView.findViewById(R.id.id_gallery);
        // With two or more goods, the single-item block is hidden and one gallery cell is added to
        // id_gallery for each item. For example, three goods give three image cells.
        if (orderCommodityVoList.size() > 1) {
            relativeLayout.setVisibility(View.GONE);
            for (int i = 0; i < orderCommodityVoList.size(); i++) {
                View view = getLayoutInflater(parent.getContext()).inflate(
                        R.layout.activity_index_gallery_item, mGallery, false);
                ImageView mImg = (ImageView) view.findViewById(R.id.id_index_gallery_item_image);
                // The KEY_LOAD_IMAGE setting defaults to true. When it is false, a placeholder
                // drawable is shown instead of loading the network image.
                if (AppContext.get("KEY_LOAD_IMAGE", true)) {
                    kjb.display(mImg, orderCommodityVoList.get(i).getGoodsImg());
                } else {
                    mImg.setImageResource(R.drawable.ic_product_default_img);
                }
                mGallery.addView(view);
            }
        } else {
            // With one item or fewer, the gallery is hidden and only entry 0 is read, so this
            // branch expects the list to hold at least one item.
            linearLayout.setVisibility(View.GONE);
            if (AppContext.get("KEY_LOAD_IMAGE", true)) {
                kjb.display(vh.iv_image_one, orderCommodityVoList.get(0).getGoodsImg());
            } else {
                vh.iv_image_one.setImageResource(R.drawable.ic_product_default_img);
            }
            vh.tv_order_brand_model.setText(orderCommodityVoList.get(0).getName());
            vh.tv_order_typename.setText("类别:" + orderCommodityVoList.get(0).getTypename());
            vh.tv_price.setText("￥" + orderCommodityVoList.get(0).getPrice());
            vh.tv_number.setText("x " + orderCommodityVoList.get(0).getNumber());
        }

        // The payment and remove buttons are made visible again before the state checks. A
        // recycled row that hid them for another state would otherwise keep them hidden.
        vh.btn_order_payment.setVisibility(View.VISIBLE);
        vh.mBtnRemove.setVisibility(View.VISIBLE);
        // Order states are compared ignoring case. An unpaid order shows its check box, which is
        // ticked only when getChecked is non-null and true. Logistics, sign and evaluate are
        // hidden, while pay and remove stay visible.
        if (orderDetailsVo.getOrderType().equalsIgnoreCase("wait_payment")) {
            if (orderDetailsVo.getChecked() != null && orderDetailsVo.getChecked()) {
                vh.mCbCheck.setChecked(true);
            } else {
                vh.mCbCheck.setChecked(false);
            }

            vh.btn_order_logistics.setVisibility(View.GONE);
            vh.btn_order_sign.setVisibility(View.GONE);
            vh.btn_order_evaluate.setVisibility(View.GONE);

            vh.mBtnRemove.setVisibility(View.VISIBLE);
        } else if (orderDetailsVo.getOrderType().equalsIgnoreCase("wait_delivery")) {
            vh.mBtnRemove.setVisibility(View.GONE);
            vh.mLoCheck.setVisibility(View.GONE);

            vh.btn_order_payment.setVisibility(View.GONE);
            vh.btn_order_logistics.setVisibility(View.GONE);
            vh.btn_order_sign.setVisibility(View.GONE);
            vh.btn_order_evaluate.setVisibility(View.GONE);
        } else if (orderDetailsVo.getOrderType().equalsIgnoreCase("wait_sign")) {
            vh.mLoCheck.setVisibility(View.GONE);

            vh.mBtnRemove.setVisibility(View.GONE);
            vh.btn_order_payment.setVisibility(View.GONE);
            vh.btn_order_evaluate.setVisibility(View.GONE);
        } else if (orderDetailsVo.getOrderType().equalsIgnoreCase("wait_evaluate")) {
            vh.mLoCheck.setVisibility(View.GONE);

            vh.mBtnRemove.setVisibility(View.GONE);
            vh.btn_order_payment.setVisibility(View.GONE);
            vh.btn_order_logistics.setVisibility(View.GONE);
            vh.btn_order_sign.setVisibility(View.GONE);
        }

        // Each listener captures this row's orderDetailsVo and position as finals, so a callback
        // reports the row that was last bound to this view.
        vh.mCbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mOperateListener.check(orderDetailsVo, position, isChecked);
            }
        });
        //物流状态
        vh.btn_order_logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOperateListener.logistics(orderDetailsVo, position);
            }
        });

        // Summary line with the item count and total price, taken from the order itself rather
        // than summed from the parsed goods.
        vh.tv_order_content.setText("共" + orderDetailsVo.getTotalNumber() + "件商品 合计:￥" + orderDetailsVo.getTotalPrice());

        vh.btn_order_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOperateListener.pay(orderDetailsVo, position);
            }
        });

        vh.mBtnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOperateListener.remove(orderDetailsVo, position);
            }
        });

        //确认收货
        vh.btn_order_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOperateListener.sign(orderDetailsVo, position);
            }
        });
        return convertView;
    }

    /**
     * Holds the row's widgets. The constructor fills them through ButterKnife.inject.
     */
    public static class ViewHold {

        @InjectView(R.id.iv_image_one)
        ImageView iv_image_one;

        // 订单编号
        @InjectView(R.id.tv_order_number)
        TextView tv_order_number;

        @InjectView(R.id.tv_order_brand_model)
        TextView tv_order_brand_model;

        @InjectView(R.id.tv_order_typename)
        TextView tv_order_typename;

        @InjectView(R.id.tv_price)
        TextView tv_price;

        @InjectView(R.id.tv_number)
        TextView tv_number;

        @InjectView(R.id.tv_order_content)
        TextView tv_order_content;

        // 订单进度状态：付款
        @InjectView(R.id.btn_order_payment)
        Button btn_order_payment;

        // 订单进度状态：确认收货
        @InjectView(R.id.btn_order_sign)
        Button btn_order_sign;

        // 订单进度状态：物流状态
        @InjectView(R.id.btn_order_logistics)
        Button btn_order_logistics;

        // 订单进度状态：评价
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

    /**
     * Row actions passed out of the adapter. Each call receives the order shown in the row and its
     * position in mDatas.
     */
    public interface OperateListener {
        public boolean remove(OrderDetailsVo orderDetailsVo, int position);

        public boolean logistics(OrderDetailsVo orderDetailsVo, int position);

        public boolean pay(OrderDetailsVo orderDetailsVo, int position);

        public boolean sign(OrderDetailsVo orderDetailsVo, int position);

        /**
         * check is the new checked state of the row's check box.
         */
        public boolean check(OrderDetailsVo orderDetailsVo, int position, boolean check);
    }
}
