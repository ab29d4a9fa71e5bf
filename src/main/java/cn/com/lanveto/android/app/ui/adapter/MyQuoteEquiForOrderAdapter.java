/*
 * Shows supplier quote entries as list rows of company, contact, phone, supply time, unit price,
 * remark and quantity, each text prefixed with a fixed Chinese label. getView reuses a recycled
 * row when it carries a ViewHold tag; otherwise it inflates a new row, binds its TextViews through
 * ButterKnife and tags it. Every holder created this way is also appended to allViews, which
 * getAllViews hands to callers. An OperateListener can be stored and read back through its getter
 * and setter.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.vo.product.SupplyQuoteEquimentVo;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;

public class MyQuoteEquiForOrderAdapter extends ArrayAdapter<SupplyQuoteEquimentVo> {
    private final KJBitmap kjb = new KJBitmap();

    private String[] supplyTimeStrs = new String[]{"现货", "3天", "7天", "14天", "大于14天"};

    /**
     * Grows by one holder per newly inflated row and is never cleared here, so it holds every
     * holder created during the adapter's life, not only those on screen.
     */
    private List<ViewHold> allViews = new ArrayList<>();

    private Context mContext;
    private OperateListener operateListener;

    public MyQuoteEquiForOrderAdapter(Context context, List<SupplyQuoteEquimentVo> supplyQuoteEquimentVoList) {
        super(context, R.layout.list_cell_my_quote_equipment, supplyQuoteEquimentVoList);
        mContext = context;
    }

    public OperateListener getOperateListener() {
        return operateListener;
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public List<ViewHold> getAllViews() {
        return allViews;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold vh;
        // A recycled view without a tag is handled like no view, so the fields set below always
        // belong to a bound ViewHold.
        if (convertView == null || convertView.getTag() == null) {
            // With a null parent the inflater does not apply the cell root's layout params from
            // the list.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_cell_quote_equi_confirm, null);
            vh = new ViewHold(convertView);
            convertView.setTag(vh);
            allViews.add(vh);
        } else {
            vh = (ViewHold) convertView.getTag();
        }

        // Every field is rewritten on each call because a reused row still shows the previous
        // item's text.
        final SupplyQuoteEquimentVo supplyQuoteEquimentVo = getItem(position);

        // Values are joined with plain string concatenation, so an object getter returning null
        // shows as the text "null".
        vh.mTvCompany.setText("公司：" + supplyQuoteEquimentVo.getCompany());
        vh.mTvLinkman.setText("联系人：" + supplyQuoteEquimentVo.getLinkman());
        vh.mTvTelephone.setText("联系方式："+supplyQuoteEquimentVo.getTelephone());
        vh.mTvSupplytime.setText("供货："+supplyQuoteEquimentVo.getSupplyTime());
        vh.mTvPrice.setText("单价：" + supplyQuoteEquimentVo.getPrice());

        vh.mTvAnnotate.setText("备注：" + supplyQuoteEquimentVo.getAnnotate());
        vh.mTvNum.setText("数量：" + supplyQuoteEquimentVo.getNumber());
        return convertView;
    }

    /**
     * 我的报价列表中，设备报价信息布局UI缓冲类
     */
    public static class ViewHold {
        @InjectView(R.id.tv_company)
        public TextView mTvCompany;
        @InjectView(R.id.tv_telephone)
        public TextView mTvTelephone;
        @InjectView(R.id.tv_linkman)
        public TextView mTvLinkman;
        @InjectView(R.id.tv_num)
        TextView mTvNum;
        @InjectView(R.id.tv_supplytime)
        public TextView mTvSupplytime;

        @InjectView(R.id.tv_price)
        public TextView mTvPrice;

        @InjectView(R.id.tv_annotate)
        TextView mTvAnnotate;

        /**
         * The fields start null, so this injection must finish before getView reads any of them.
         */
        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }
    }


    public interface OperateListener {

        /**
         * 查看中标信息
         * @param vo
         * @param index
         */
        boolean bid(SupplyQuoteEquimentVo vo, int index);

        /**
         * 购买
         * @param vo
         * @param index
         */
        boolean purchase(SupplyQuoteEquimentVo vo, int index);
    }

}
