/*
 * Shows the equipment lines of a supply-asking entry, one row per item in the list given to the
 * constructor. getView reuses or inflates a row and keeps its views in a ViewHold set as the tag.
 * It then writes the quote status and the labelled name, brand, model, number, ceiling price and
 * parameters. Every holder it creates is also kept in allViews, which getAllViews hands out so
 * callers can reach the rows' views.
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
import cn.com.lanveto.vo.supplyaskingequipmentvo.SupplyAskingEquimentVo;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;

public class MySupplyAskingEquipmentAdapter extends
		ArrayAdapter<SupplyAskingEquimentVo> {
	private Context mContext;
	private final KJBitmap kjb = new KJBitmap();

	private String[] supplyTimeStrs = new String[] { "现货", "3天", "7天", "14天",
			"大于14天" };
	
	/**
	 * Each holder is added here once, when getView makes it; a recycled row keeps its holder.
	 */
	private List<ViewHold> allViews = new  ArrayList<MySupplyAskingEquipmentAdapter.ViewHold>();

	/**
	 * The layout id passed to super is the same one getView inflates. The list becomes the
	 * adapter's backing data, read through getItem.
	 */
	public MySupplyAskingEquipmentAdapter(Context context,
			List<SupplyAskingEquimentVo> supplyAskingEquimentVos) {
		super(context, R.layout.list_cell_my_supplyaskingequipment,
				supplyAskingEquimentVos);
		this.mContext = context;
	}
	
	/**
	 * Returns the live list, not a copy. It holds one holder per row view ever inflated, which can
	 * be fewer than the item count because rows are reused.
	 */
	public List<ViewHold> getAllViews(){
		return allViews;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHold vh;
		// A reused view with no tag has no holder, so it is inflated again and its new holder is
		// also added to allViews.
		if (convertView != null && convertView.getTag() != null) {
			vh = (ViewHold) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.list_cell_my_supplyaskingequipment, null);
			vh = new ViewHold(convertView);
			convertView.setTag(vh);
			allViews.add(vh);
		}

		SupplyAskingEquimentVo supplyAskingEquimentVo = getItem(position);
		
		
		// The status shows one of three labels. A nonzero quote count with state "yes" gives
		// "[已经中标]", a nonzero count with any other state gives "【已有报价】", and zero gives "【暂无报价】".
		// For example, quoteNumber 2 with state "no" shows "【已有报价】".
		if (supplyAskingEquimentVo.getQuoteNumber()!= 0 ) {
			if("yes".equals(supplyAskingEquimentVo.getState())){
				
				vh.mTvEqState.setText("[已经中标]");
			}else{
				
				vh.mTvEqState.setText("【已有报价】");
			}
			
		   } else {
				
				vh.mTvEqState.setText("【暂无报价】");
			
		   }
		 
			
		vh.mTvEqName.setText("设备名称: " + supplyAskingEquimentVo.getName());
		vh.mTvEqBrand.setText("品牌: " + supplyAskingEquimentVo.getBrand());
		vh.mTvEqModel.setText("型号: " + supplyAskingEquimentVo.getModel());
		// The number and the ceiling price go through String.valueOf, so they appear in Java's
		// default text form with no added formatting.
		vh.mTvEqNumber
				.setText("数量: " + String.valueOf(supplyAskingEquimentVo.getNumber()));
		vh.mTvEqCeilPrice.setText("上限价:¥ "
				+ String.valueOf(supplyAskingEquimentVo.getCeilingPrice()));
		vh.mTvEqParam.setText("主要参数: "
				+ supplyAskingEquimentVo.getParameters());
		

		return convertView;
	}

	public static class ViewHold {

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

		public ViewHold(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
