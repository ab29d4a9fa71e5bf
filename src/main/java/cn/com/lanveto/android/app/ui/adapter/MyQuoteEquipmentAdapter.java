/*
 * Shows the supplier's quoted equipment as list rows with name, brand, model, quantity, ceiling
 * price, parameters, price, remark and supply time, plus a state label chosen from the quote
 * count, creation time, bid flag and state. getView reuses a tagged row or inflates
 * list_my_quote_equipment and binds a ViewHold through ButterKnife, appending each new holder to
 * allViews. It then shows one of the show, edit or occupied layouts and wires the remove button to
 * the OperateListener's delete with the item and its position. delete is called on whatever
 * listener is set at click time, so setOperateListener must be called before any remove button is
 * pressed.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.utils.Toolkit;
import cn.com.lanveto.vo.product.SupplyQuoteEquimentVo;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;

/**
 * 我的供货设备列表，采用自定义Adapter
 *
 * @see ArrayAdapter
 */
public class MyQuoteEquipmentAdapter extends ArrayAdapter<SupplyQuoteEquimentVo> {
    private final KJBitmap kjb = new KJBitmap();

    private String[] supplyTimeStrs = new String[]{"现货", "3天", "7天", "14天", "大于14天"};

    /**
     * Gains one holder per newly inflated row and is not cleared here, so getAllViews returns
     * every holder created, including holders since reused for other positions.
     */
    private List<ViewHold> allViews = new ArrayList<>();

    private Context mContext;
    private OperateListener operateListener;

    public MyQuoteEquipmentAdapter(Context context, List<SupplyQuoteEquimentVo> supplyQuoteEquimentVoList) {
        super(context, R.layout.list_my_quote_equipment, supplyQuoteEquimentVoList);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold vh;
        // An untagged recycled view is treated as absent, so vh is always a bound holder below.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_my_quote_equipment, null);
            vh = new ViewHold(convertView);
            convertView.setTag(vh);
            allViews.add(vh);
        } else {
            vh = (ViewHold) convertView.getTag();
        }

        final SupplyQuoteEquimentVo supplyQuoteEquimentVo = getItem(position);

        // Button visibility and label are reset first because a recycled row may still carry GONE
        // or a state text from its previous item; the branches below only override these defaults.
        vh.mBtnRemove.setVisibility(View.VISIBLE);
        vh.mTvEqState.setText("");
        // A zero quote count shows only the edit layout and leaves the state label empty.
        if (supplyQuoteEquimentVo.getQuoteNumber() != 0) {
            // When the creation time, passed through Toolkit.nullToStr, is non-empty, every flag
            // and state pair ends with the show layout visible and the edit and occupied layouts
            // hidden.
            if (!"".equals(Toolkit.nullToStr(supplyQuoteEquimentVo.getCreateTime()))) {
                // Bid flag and state both "yes" means this supplier won, and the row can no longer
                // be removed. Any flag and state pair not matched below leaves the label
                // empty.
                if ("yes".equals(supplyQuoteEquimentVo.getIsaskingPriceequipmentbid()) && "yes".equals(supplyQuoteEquimentVo.getState())) {
                    vh.mTvEqState.setText("[我已中标]");
                    vh.mBtnRemove.setVisibility(View.GONE);
                } else if ("yes".equals(supplyQuoteEquimentVo.getIsaskingPriceequipmentbid()) && "no".equals(supplyQuoteEquimentVo.getState())) {
                    vh.mTvEqState.setText("[已经中标]");
                } else if ("no".equals(supplyQuoteEquimentVo.getIsaskingPriceequipmentbid()) && "no".equals(supplyQuoteEquimentVo.getState())) {
                    vh.mTvEqState.setText("[我已报价]");
                    vh.mBtnRemove.setVisibility(View.VISIBLE);
                }
                vh.mLoEqShow.setVisibility(View.VISIBLE);
                vh.mLoEqEdit.setVisibility(View.GONE);
                vh.mLoOccupied.setVisibility(View.GONE);
            } else {
                // No creation time but a nonzero quote count: a bid flag of "yes" shows only the
                // occupied layout, while any other value, null included, shows only the edit
                // layout with the [已有报价] label.
                if ("yes".equals(supplyQuoteEquimentVo.getIsaskingPriceequipmentbid())) {
                    vh.mTvEqState.setText("[已经中标]");
                    vh.mLoEqShow.setVisibility(View.GONE);
                    vh.mLoEqEdit.setVisibility(View.GONE);
                    vh.mLoOccupied.setVisibility(View.VISIBLE);
                } else {
                    vh.mTvEqState.setText("[已有报价]");
                    vh.mLoEqShow.setVisibility(View.GONE);
                    vh.mLoEqEdit.setVisibility(View.VISIBLE);
                    vh.mLoOccupied.setVisibility(View.GONE);
                }
            }
        } else {
            vh.mLoEqShow.setVisibility(View.GONE);
            vh.mLoEqEdit.setVisibility(View.VISIBLE);
            vh.mLoOccupied.setVisibility(View.GONE);
        }

        vh.mTvEqName.setText("设备名称: " + supplyQuoteEquimentVo.getName());
        vh.mTvEqBrand.setText("品牌: " + supplyQuoteEquimentVo.getBrand());
        vh.mTvEqModel.setText("型号: " + supplyQuoteEquimentVo.getModel());
        vh.mTvEqNumber.setText("数量: " + supplyQuoteEquimentVo.getNumber());
        // An exact comparison with 0.0 treats a zero ceiling price as none set and shows the none
        // text; a price of 1200.5 instead shows as "上限价:¥ 1200.5".
        if (0.0 == (supplyQuoteEquimentVo.getCeilingPrice())) {
            vh.mTvEqCeilPrice.setText("上限价:暂无");
        } else {
            vh.mTvEqCeilPrice.setText("上限价:¥ " + supplyQuoteEquimentVo.getCeilingPrice());
        }
        vh.mTvEqParam.setText("主要参数: " + supplyQuoteEquimentVo.getParameters());
        vh.mTvEqPrice.setText("单价: " + supplyQuoteEquimentVo.getPrice());
        vh.mTvEqAnnotate.setText("备注: " + supplyQuoteEquimentVo.getAnnotate());
        // Supply time is shown as the raw value with no label prefix, unlike the other fields.
        vh.mTvEqSupplytime.setText(supplyQuoteEquimentVo.getSupplyTime());

        // A new listener replaces the old one on every bind, so a click on a recycled row acts on
        // the item it now shows; the final item and position make the capture possible.
        vh.mBtnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean result is ignored, and the adapter neither removes the item nor
                // refreshes the list; any such change must come from the listener.
                operateListener.delete(supplyQuoteEquimentVo, position);
            }
        });

        return convertView;
    }

    /**
     * 我的报价列表中，设备报价信息布局UI缓冲类
     */
    public static class ViewHold {
        @InjectView(R.id.lo_whole)
        public View mLoWhole;
        @InjectView(R.id.tv_eq_name)
        public TextView mTvEqName;
        @InjectView(R.id.tv_eq_state)
        public TextView mTvEqState;

        @InjectView(R.id.tv_eq_brand)
        public TextView mTvEqBrand;
        @InjectView(R.id.tv_eq_model)
        public TextView mTvEqModel;
        @InjectView(R.id.tv_eq_number)
        public TextView mTvEqNumber;
        @InjectView(R.id.tv_eq_ceilprice)
        TextView mTvEqCeilPrice;
        @InjectView(R.id.tv_eq_param)
        TextView mTvEqParam;
        @InjectView(R.id.lo_edit_equipment)
        View mLoEqEdit;
        @InjectView(R.id.lo_show_equipment)
        View mLoEqShow;
        @InjectView(R.id.tv_eq_price)
        TextView mTvEqPrice;
        @InjectView(R.id.tv_eq_annotate)
        TextView mTvEqAnnotate;
        @InjectView(R.id.tv_eq_supplytime)
        TextView mTvEqSupplytime;
        @InjectView(R.id.btn_remove)
        Button mBtnRemove;

        @InjectView(R.id.lo_show_occupied)
        View mLoOccupied;

        /**
         * The fields stay null until this injection runs, so getView depends on the constructor
         * binding all of them.
         */
        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }
    }


    /**
     * 我的供货设备列表，处理删除，修改报价和查看中标信息
     */
    public interface OperateListener {
        /**
         * 修改报价
         *
         * @param vo
         * @param index
         */
        boolean add(SupplyQuoteEquimentVo vo, int index);

        /**
         * 删除报价
         *
         * @param vo
         * @param index
         */
        boolean delete(SupplyQuoteEquimentVo vo, int index);

        boolean remove(SupplyQuoteEquimentVo vo, int index);
    }

}
