/*
 * Shows the parts of a combined item as groups, each with a title and a list of selectable
 * products. getView inflates or reuses a list_cell_combined_matrix_parts row and titles it from
 * the group's dictionary name. It gives the row's product list a new MyProductLineChangeAdapter
 * built on the group's products. Clicking a product flips its checked flag and redraws that inner
 * list. An OperateListener can be set through setmOperateListener; its interface declares remove,
 * pay and check callbacks for an OrderInquiryVo and its position.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.widget.CustomListView;
import cn.com.lanveto.vo.product.CombinedMatixPartsVo;
import cn.com.lanveto.vo.product.OrderInquiryVo;
import cn.com.lanveto.vo.product.ProductVo;

import java.util.List;

import org.kymjs.kjframe.KJBitmap;

/**
 * <p/>
 * 〈组合物品明细〉
 */
public class CombinedMatrixPatrsVoAdapter extends ArrayAdapter<CombinedMatixPartsVo> {

    private OperateListener mOperateListener;
    private final KJBitmap kjb = new KJBitmap();

    private Context mContext;

    public void setmOperateListener(OperateListener mOperateListener) {
        this.mOperateListener = mOperateListener;
    }

    /**
     * The layout id given to ArrayAdapter matches the one inflated in getView, and the list
     * becomes the data that getItem reads. mContext is kept for building the inner adapters.
     */
    public CombinedMatrixPatrsVoAdapter(Context context, List<CombinedMatixPartsVo> Vos) {
        super(context, R.layout.list_cell_combined_matrix_parts, Vos);
        this.mContext = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold vh;

        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_cell_combined_matrix_parts, null);
            vh = new ViewHold(convertView);
        } else {
            vh = (ViewHold) convertView.getTag();
        }

        final CombinedMatixPartsVo comBinedOrderInquiryVo = getItem(position);

        //组名称
        vh.mTvName.setText("(可选)"+comBinedOrderInquiryVo.getDictionaryVo().getName());

        // A new inner adapter is built on every bind, so the inner list shows the current group's
        // products and their checked flags.
        final MyProductLineChangeAdapter myProductLineChangeAdapter = new MyProductLineChangeAdapter(mContext, comBinedOrderInquiryVo.getProductVos());
        //点击产品可以改变背景色
        vh.mLvProduct.setDividerHeight(10);
        vh.mLvProduct.setDividerWidth(10);
        vh.mLvProduct.setAdapter(myProductLineChangeAdapter);
        vh.mLvProduct.setOnItemClickListener(new CustomListView.OnItemClickListener() {
            // Inside this listener, position is the index of the clicked product in the inner
            // list, not the group's row position.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击条目切换选中状态，再点一次还原

                ProductVo p = (ProductVo) myProductLineChangeAdapter.getItem(position);
                // Null and false both count as unchecked and become true, and only true becomes
                // false, so a product goes null, then true, then false over two clicks.
                if (p.getChecked() == null || new Boolean(false).equals(p.getChecked())) {
                    p.setChecked(true);
                } else {
                    p.setChecked(false);
                }
                // The flag is changed on the object the inner adapter returned, so notifying that
                // adapter redraws the product with its new state.
                myProductLineChangeAdapter.notifyDataSetChanged();

            }
        });


        return convertView;
    }


    /**
     * ViewHolder内部类
     */
    public static class ViewHold {

        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.lv_product)
        CustomListView mLvProduct;

        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }

    }

    /**
     * @ClassName OperateListener
     * @Description 操作listener
     */
    public interface OperateListener {

        /**
         * @param product  操作的产品
         * @param position 操作的position
         * @Title remove
         * @Description 删除此产品
         */
        boolean remove(OrderInquiryVo product, int position);

        /**
         * @param product  操作的产品
         * @param position 操作的position
         * @Title pay
         * @Description 付款
         */
        boolean pay(OrderInquiryVo product, int position);

        /**
         * @param product  操作的产品
         * @param position 操作的position
         * @param check
         * @Title check
         * @Description 是否选中
         */
        boolean check(OrderInquiryVo product, int position, boolean check);
    }
}
