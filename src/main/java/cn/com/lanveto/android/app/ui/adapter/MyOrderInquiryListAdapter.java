/*
 * Lists combined inquiry groups. Each row shows the asking equipment name and a nested list of
 * that group's order inquiries. On each bind, getRealView builds a new OrderInquiryAdapter over
 * the group's order list and passes it the listener set through setmOperateListener. It then
 * attaches that adapter to the row's inner ListView and calls
 * ListViewUtils.fixProperListViewHeight on it.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.android.app.utils.ListViewUtils;
import cn.com.lanveto.vo.product.ComBinedOrderInquiryVo;
import cn.com.lanveto.vo.product.OrderInquiryVo;

import org.kymjs.kjframe.KJBitmap;

public class MyOrderInquiryListAdapter extends ListBaseAdapter<ComBinedOrderInquiryVo> {

    private final KJBitmap kjb = new KJBitmap();

    /**
     * Each bind hands the current value to a new OrderInquiryAdapter, so it must be set before
     * rows are bound; rows bound earlier keep the old listener.
     */
    private OperateListener mOperateListener;

    public void setmOperateListener(OperateListener mOperateListener) {
        this.mOperateListener = mOperateListener;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected View getRealView(int position, View convertView, ViewGroup container) {
        ViewHold viewHold;
        if (null != convertView && null != convertView.getTag()) {
            viewHold = (ViewHold) convertView.getTag();
        } else {
            convertView = getLayoutInflater(container.getContext()).inflate(
                    R.layout.list_cell_my_order_inquiry, null);
            viewHold = new ViewHold(convertView);
        }

        final ComBinedOrderInquiryVo comBinedOrderInquiryVo = mDatas.get(position);
        viewHold.mTvName.setText("询价名称：" + comBinedOrderInquiryVo.getSupplyAskingVo().getEquipmentName());
        // A new nested adapter is made on every bind, so the inner list always shows the current
        // group's orders.
        OrderInquiryAdapter orderInquiryAdapter = new OrderInquiryAdapter(mContext, comBinedOrderInquiryVo.getOrderInquiryVoList());
        orderInquiryAdapter.setOperateListener(mOperateListener);
        viewHold.mLvOrderInquiry.setAdapter(orderInquiryAdapter);
        // Runs after setAdapter so that it works on the adapter just attached.
        ListViewUtils.fixProperListViewHeight(viewHold.mLvOrderInquiry);

        return convertView;
    }

    /**
     * 定义接口，操作订单
     */
    public static interface OperateListener {

        /**
         * Each operation receives the order inquiry and a position and returns a boolean.
         */
        public boolean sign(OrderInquiryVo item, int position);

        /**
         * 勾选订单
         *
         * @param checked 是否勾选
         */
        public boolean check(OrderInquiryVo item, int position, boolean checked);

        public boolean pay(OrderInquiryVo item, int position);

        public boolean logistics(OrderInquiryVo item, int position);

        public boolean remove(OrderInquiryVo item, int position);
    }

    public static class ViewHold {
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.lv_order_inquiry)
        ListView mLvOrderInquiry;

        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
