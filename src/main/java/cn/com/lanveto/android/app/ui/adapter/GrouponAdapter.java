/*
 * Fills group-buy cells from layout_groupon_list with the GrouponVo at each position of the
 * inherited mDatas list. getRealView reuses or creates a tagged ViewHold. It then sets the image,
 * a name joined from equipment, brand and model, the group price, the struck-through original
 * price, the buyer count and a countdown. The detail button is shown only while getOffTimeInt is
 * positive.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.android.app.ui.fragment.GrouponDetailFragment;
import cn.com.lanveto.android.app.ui.widget.TimeTextView;
import cn.com.lanveto.android.app.utils.StringUtils;
import cn.com.lanveto.vo.product.GrouponVo;

import org.kymjs.kjframe.KJBitmap;

/**
 * 团购数据列表适配器
 */
public class GrouponAdapter extends ListBaseAdapter<GrouponVo> {

	private final KJBitmap kjb = new KJBitmap();

		@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		final ViewHold vh;
		if (convertView != null && convertView.getTag() != null) {
			vh = (ViewHold) convertView.getTag();
		} else {

			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.layout_groupon_list, null);
			vh = new ViewHold(convertView);
			convertView.setTag(vh);
		}
		final GrouponVo grouponVo = mDatas.get(position);

		if (AppContext.get("KEY_LOAD_IMAGE", true)) {
			kjb.display(vh.mImg, grouponVo.getImg());
		} else {
			vh.mImg.setImageResource(R.drawable.ic_product_default_img);
		}
		vh.mTvName.setText(grouponVo.getEquipment() + " "
				+ grouponVo.getBrand()+" "+grouponVo.getModel());
		// A positive price shows the fullwidth yen sign followed by Double.toString's form, so
		// 1299 shows as "￥1299.0". A zero or negative price shows "暂无".
		if (grouponVo.getGrouponPrice() > 0) {
			vh.mTvPrice.setText("\uffe5"
					+ Double.toString(grouponVo.getGrouponPrice()));
		} else {
			vh.mTvPrice.setText("暂无");
		}
		// The original price is written without any check. Because the strike-through flag is OR'd
		// in on each bind, repeating it on a recycled cell changes nothing.
		vh.tv_oriprice.setText("\uffe5"+grouponVo.getOriginalPrice());
		// The strike-through flag is added to the paint's existing flags.
		vh.tv_oriprice.setPaintFlags(vh.tv_oriprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); 
		vh.tv_sellperson.setText(grouponVo.getPersonNum()+"人已抢");
		long[] longstr=StringUtils.getTimeToLong(grouponVo.getOffTimeInt());
		vh.temai_timeTextView.setTimes(longstr);
		// run is called only when isRun reports false, so a recycled cell whose timer is already
		// running is not started a second time after setTimes.
		if(!vh.temai_timeTextView.isRun()){
			vh.temai_timeTextView.run();
		}

		// The listener is replaced on every bind, so a click opens the detail for this row's id,
		// captured through the final grouponVo. When getOffTimeInt is zero or less, the button is
		// hidden instead.
		if(grouponVo.getOffTimeInt()>0)
		{
			vh.btn_inventory_push.setVisibility(View.VISIBLE);	
			vh.btn_inventory_push.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					GrouponDetailFragment.actionStart(getContext(), grouponVo.getId());
				}
			});
		}
		else
		{
			vh.btn_inventory_push.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class ViewHold {
		@InjectView(R.id.iv_image)
		ImageView mImg;
		@InjectView(R.id.tv_name)
		TextView mTvName;
		@InjectView(R.id.tv_price)
		TextView mTvPrice;
		@InjectView(R.id.tv_sellperson)
		TextView tv_sellperson;
		@InjectView(R.id.tv_oriprice)
		TextView tv_oriprice;
		@InjectView(R.id.temai_timeTextView)
		TimeTextView temai_timeTextView;
		@InjectView(R.id.btn_inventory_push)
		Button btn_inventory_push;


		public ViewHold(View view) {
			ButterKnife.inject(this, view);
		}
	}
	
	
}
