/*
 * Fills the rows of a list of the company's supply-asking entries and passes row actions on to a
 * listener. getRealView reuses or inflates a row and keeps its views in a ViewHold stored as the
 * row's tag. It then sets the name, quote status, state badge, deadline and remaining time from
 * the item at that position in mDatas. Button clicks go to the OperateListener with the item and
 * its position, so setmOperateListener must be called before any click. The long button's label,
 * set while binding, decides which listener method a click calls.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.android.app.utils.StringUtils;
import cn.com.lanveto.vo.product.SupplyAskingVo;

import org.kymjs.kjframe.KJBitmap;

/**
 * 我的（公司）供应求购列表适配器
 * 
 */
public class MySupplyAskingAdapter extends ListBaseAdapter<SupplyAskingVo> {

	private final KJBitmap kjb = new KJBitmap();

	/**
	 * Receives delete, view-equipment and republish requests from the row buttons. It is null
	 * until setmOperateListener is called.
	 */
	private OperateListener mOperateListener;


    public void setmOperateListener(OperateListener mOperateListener) {
		this.mOperateListener = mOperateListener;
	}

	@Override
	protected View getRealView(final int position, View convertView,
			ViewGroup parent) {
		final ViewHold vh;
		// A view whose tag is null has no holder yet, so it is inflated anew instead of being
		// cast.
		if (convertView != null && convertView.getTag() != null) {
			vh = (ViewHold) convertView.getTag();
		} else {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.list_my_supply_asking, null);
			vh = new ViewHold(convertView);
			convertView.setTag(vh);
		}

		final SupplyAskingVo supplyAskingVo = mDatas.get(position);
		vh.mTvSpEqame.setText(supplyAskingVo.getEquipmentName());
		
		// An item with a quote shows the quote label in red and hides the delete button. Otherwise
		// the label is hidden and the delete button is shown.
		if(true==supplyAskingVo.getFlquo()){
			vh.mTvSpFlquo.setText("已有报价");
			vh.mTvSpFlquo.setTextColor(getContext().getResources().getColor(R.color.asking_red));
			vh.mTvSpFlquo.setVisibility(View.VISIBLE);
			vh.mBtnDelete.setVisibility(View.GONE);
			
			LinearLayout.LayoutParams rl =(LinearLayout.LayoutParams) vh.mBtnLongText.getLayoutParams();
            // Converts 5 dp to pixels, rounded to the nearest pixel. At density 2.0 this is
            // 2.0*5+0.5 = 10.5, cast to 10 px. At density 1.5 it is 7.5+0.5 = 8.0, giving 8 px.
            int scale = (int) (getContext().getResources().getDisplayMetrics().density * 5 + 0.5f);
 
			// Only the right margin of the long-text button changes, to 5 density-independent
			// pixels. The other three margins are kept as they are.
			rl.setMargins(rl.leftMargin, rl.topMargin, scale, rl.bottomMargin);
			
		}else{
			vh.mTvSpFlquo.setVisibility(View.GONE);
			vh.mBtnDelete.setVisibility(View.VISIBLE);
		}
		// The two state checks run after the quote check, so "history" and "overdue" override the
		// label text, colour and button text set above. Both compare against the literal, so a
		// null state matches neither.
		if("history".equals(supplyAskingVo.getState())){
			vh.mTvSpFlquo.setText("已有报价");
			vh.iv_supply_asking.setVisibility(View.VISIBLE);
			vh.iv_supply_asking.setBackground(getContext().getResources().getDrawable(R.drawable.ic_state_bid));
			vh.mBtnLongText.setText("查看设备");
		}
		
		if("overdue".equals(supplyAskingVo.getState())){
			vh.iv_supply_asking.setVisibility(View.VISIBLE);
			vh.iv_supply_asking.setBackground(getContext().getResources().getDrawable(R.drawable.ic_state_overdue));
			vh.mTvSpFlquo.setTextColor(getContext().getResources().getColor(R.color.text_no_quote));
			vh.mBtnLongText.setText("重新发布");
		}
		
		vh.mTvSpEndtime.setText("截止日期: " +" "+StringUtils.friendly_ymd(supplyAskingVo.getEndtime()));
		AppContext.getInstance().getProperty("user.id");
	
			// The listener captures this item and position. It is replaced on every bind, so a
			// recycled row reports the item it currently shows.
			vh.mBtnDelete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mOperateListener.remove(supplyAskingVo, position);
				}
			});

		// The action is chosen by the button's current text: "查看设备" calls showEqs and "重新发布" calls
		// rePush. Any other text does nothing.
		vh.mBtnLongText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Button btn = (Button)v;
				
				if("查看设备".equals(btn.getText().toString())){
					mOperateListener.showEqs(supplyAskingVo, position);
				}else if("查看设备".equals(btn.getText().toString())){
					mOperateListener.showEqs(supplyAskingVo, position);
				}else if("重新发布".equals(btn.getText().toString())){
					mOperateListener.rePush(supplyAskingVo,position);
				}
			}
		});
		
		 // The array is read at indexes 0, 1 and 2 for day, hour and minute, so getTimeToString
		 // must return at least three entries.
		 String[] longstr = StringUtils.getTimeToString(supplyAskingVo.getOffTimeInt());
		 vh.tv_sp_endtime_day.setText(longstr[0]);
		 vh.tv_sp_endtime_hour.setText(longstr[1]);
		 vh.tv_sp_endtime_minu.setText(longstr[2]);
		return convertView;
	}

	/**
	 * Callbacks for row actions. Each receives the row's item and its position in the list, and
	 * the boolean results are not read here.
	 */
	public interface OperateListener {
		public boolean rePush(SupplyAskingVo supplyAskingVo,int pos);
		public boolean remove(SupplyAskingVo supplyAskingVo, int pos);
		public boolean showEqs(SupplyAskingVo supplyAskingVo, int pos);
	}

	/**
	 * Holds one row's views. ButterKnife.inject fills it from the row, so getRealView can reach
	 * the views without searching the layout again.
	 */
	static class ViewHold {
		@InjectView(R.id.tv_sp_flquo)
		TextView mTvSpFlquo;
		@InjectView(R.id.tv_sp_equipmentName)
		TextView mTvSpEqame;
		@InjectView(R.id.tv_sp_endtime)
		TextView mTvSpEndtime;

		@InjectView(R.id.btn_long_text)
		Button mBtnLongText;
		@InjectView(R.id.btn_delete)
		Button mBtnDelete;
		
		@InjectView(R.id.iv_supply_asking)
		ImageView iv_supply_asking;
		
		@InjectView(R.id.tv_sp_endtime_day)
		TextView tv_sp_endtime_day;
		@InjectView(R.id.tv_sp_endtime_hour)
		TextView tv_sp_endtime_hour;
		@InjectView(R.id.tv_sp_endtime_minu)
		TextView tv_sp_endtime_minu;
		public ViewHold(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
