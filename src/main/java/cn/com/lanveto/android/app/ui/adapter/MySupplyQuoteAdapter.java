/*
 * Fills the rows of a list of the user's supply quotes from mDatas. getRealView takes a row's
 * ViewHold from its tag, or inflates the row and attaches a new holder. It then writes the asking
 * entry's equipment name, contact person, phone, creation date and validity end date.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.android.app.utils.StringUtils;
import cn.com.lanveto.vo.product.SupplyQuoteVo;

import org.kymjs.kjframe.KJBitmap;

/**
 * 我的供应报价列表适配器
 * 
 */
public class MySupplyQuoteAdapter extends ListBaseAdapter<SupplyQuoteVo> {

	private final KJBitmap kjb = new KJBitmap();

	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		final ViewHold vh;
		// A reused view without a tag is treated as new and inflated again.
		if (convertView != null && convertView.getTag() != null) {
			vh = (ViewHold) convertView.getTag();
		} else {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.list_cell_my_supply_quote, null);
			vh = new ViewHold(convertView);
			convertView.setTag(vh);
		}

		// position indexes mDatas directly, so it must be below the list's size.
		final SupplyQuoteVo supplyQuoteVo = mDatas.get(position);
		vh.mTvName.setText(supplyQuoteVo.getSupplyAskingEquipName());
		vh.mTvLinkman.setText("联系人:  " + supplyQuoteVo.getSupplyAskingName());
		vh.mTvTelephone.setText("联系方式:  " + supplyQuoteVo.getSupplyAskingMoblie());

		// Both dates go through friendly_ymd. The end time is labelled as the validity limit and
		// the creation time as the publish date.
		vh.mTvEndtime.setText("有效期至："+StringUtils.friendly_ymd(supplyQuoteVo.getSupplyAskingEndtime()));
		vh.mTvCreateTime.setText("发布日期："+StringUtils.friendly_ymd(supplyQuoteVo.getSupplyAskingCreatetime()));
		return convertView;
	}

	/**
	 * Holds the row's five text views, bound once by ButterKnife.inject when the row is inflated.
	 */
	static class ViewHold {
		
		@InjectView(R.id.tv_name)
		TextView mTvName;
		@InjectView(R.id.tv_linkman)
		TextView mTvLinkman;
		@InjectView(R.id.tv_telephone)
		TextView mTvTelephone;
		
		@InjectView(R.id.tv_createtime)
		TextView mTvCreateTime;
		@InjectView(R.id.tv_endtime)
		TextView mTvEndtime;
		
		public ViewHold(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
