/*
 * Turns each SupplyAskingVo in mDatas into a list row. The row shows the equipment name, a
 * quote-status badge, a state corner image, the remaining time split into day, hour and minute,
 * and a quote button. getRealView either inflates the row layout and builds a ViewHold, whose
 * constructor injects the views through ButterKnife, or takes the holder from the view's tag. The
 * button's text and visibility depend on the stored user id, the item's state and whether the item
 * belongs to that user, and a click opens SupplyQuotePushFragment for the item's id.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.annotation.TargetApi;
import android.os.Build;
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
import cn.com.lanveto.android.app.ui.fragment.SupplyQuotePushFragment;
import cn.com.lanveto.android.app.utils.StringUtils;
import cn.com.lanveto.vo.product.SupplyAskingVo;

import org.kymjs.kjframe.KJBitmap;

/**
 * 供应询价信息adapter
 */
public class SupplyAskingAdapter extends ListBaseAdapter<SupplyAskingVo> {
	private final KJBitmap kjb = new KJBitmap();

	/**
	 * setBackground(Drawable) exists only from API 16, hence the Jelly Bean target.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		final ViewHold vh;
		// 初始化convertView和ViewHold
		if (null == convertView || null == convertView.getTag()) {
			convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_cell_supply_asking, null);
			vh = new ViewHold(convertView);
		} else {
			vh = (ViewHold) convertView.getTag();
		}
		// 获取对应数据
		final SupplyAskingVo supplyAskingVo = mDatas.get(position);
		vh.mTvSpEqame.setText(supplyAskingVo.getEquipmentName());
		// 是否有报价
		if (true == supplyAskingVo.getFlquo()) {
			vh.mTvSpFlquo.setText("已有报价");
			vh.mTvSpFlquo.setTextColor(getContext().getResources().getColor(R.color.asking_red));
			vh.mTvSpFlquo.setBackground(getContext().getResources().getDrawable(R.drawable.btn_supplyasking_red_border));
		} else {
			vh.mTvSpFlquo.setText("暂无报价");
			vh.mTvSpFlquo.setTextColor(getContext().getResources().getColor(R.color.asking_blue));
			vh.mTvSpFlquo.setBackground(getContext().getResources().getDrawable(R.drawable.btn_supplyasking_blue_border));
		}

		// 给询价信息显示角标 历史 或者过期
		if ("history".equals(supplyAskingVo.getState())) {
			vh.iv_supply_asking.setVisibility(View.VISIBLE);
			vh.iv_supply_asking.setBackground(getContext().getResources().getDrawable(R.drawable.ic_state_bid));
		}
		if ("overdue".equals(supplyAskingVo.getState())) {
			vh.iv_supply_asking.setVisibility(View.VISIBLE);
			vh.iv_supply_asking.setBackground(getContext().getResources().getDrawable(R.drawable.ic_state_overdue));
		}
		// 处理表示时间格式的TextView
		String[] longstr = StringUtils.getTimeToString(supplyAskingVo.getOffTimeInt());
		vh.tv_sp_endtime_day.setText(longstr[0]);
		vh.tv_sp_endtime_hour.setText(longstr[1]);
		vh.tv_sp_endtime_minu.setText(longstr[2]);
		// 处理报价的右下角button
		String uid = AppContext.getInstance().getProperty("user.id");
		if (uid == null) {
			vh.mBtnSpQuote.setText("我要报价");
			vh.mBtnSpQuote.setBackgroundResource(R.drawable.btn_supply_asking);
			vh.mBtnSpQuote.setVisibility(View.VISIBLE);
		} else if ("nooverdue".equals(supplyAskingVo.getState())) {
			if (uid.equals(supplyAskingVo.getUserId())) {
				vh.mBtnSpQuote.setVisibility(View.GONE);
			} else {
				if ("1".equals(supplyAskingVo.getFlnum())) {
					vh.mBtnSpQuote.setText("我已报价");
					vh.mBtnSpQuote.setBackgroundResource(R.drawable.btn_supply_asking);
					vh.mBtnSpQuote.setVisibility(View.VISIBLE);
				} else {
					vh.mBtnSpQuote.setText("我要报价");
					vh.mBtnSpQuote.setBackgroundResource(R.drawable.btn_supply_asking);
					vh.mBtnSpQuote.setVisibility(View.VISIBLE);
				}

			}
		} else {
			// 过期或者历史
			vh.mBtnSpQuote.setVisibility(View.GONE);
		}

		// button的响应事件
		vh.mBtnSpQuote.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 跳转到填写报价页面
				SupplyQuotePushFragment.actionStart(getContext(), supplyAskingVo.getId());
			}
		});
		return convertView;
	}

	static class ViewHold {
		@InjectView(R.id.iv_supply_asking)
		ImageView iv_supply_asking;
		@InjectView(R.id.tv_sp_endtime_day)
		TextView tv_sp_endtime_day;
		@InjectView(R.id.tv_sp_endtime_hour)
		TextView tv_sp_endtime_hour;
		@InjectView(R.id.tv_sp_endtime_minu)
		TextView tv_sp_endtime_minu;
		@InjectView(R.id.tv_sp_equipmentName)
		TextView mTvSpEqame;
		@InjectView(R.id.tv_sp_flquo)
		Button mTvSpFlquo;
		@InjectView(R.id.btn_sp_quote)
		Button mBtnSpQuote;

		public ViewHold(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
