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
import cn.com.lanveto.vo.product.SupplyQuoteEquimentVo;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;

/**
 * Fills a list of supplier quotes for one piece of equipment, one row per SupplyQuoteEquimentVo,
 * and turns the row's action button into bid callbacks. getView reuses a row whose tag holds a
 * holder, or inflates list_cell_my_quote_equipment. It then writes the quote's fields as labelled
 * text and sets the button's label and visibility from the quote's bid flags. Clicks go to the
 * OperateListener registered with setOperateListener, which must be set before any row is clicked.
 * Every newly created holder is also kept in allViews, which getAllViews exposes.
 */
public class MySupplyQuoteEquipmentListAdapter extends ArrayAdapter<SupplyQuoteEquimentVo> {

	private Context mContext;
	private final KJBitmap kjb = new KJBitmap();
	private String[] supplyTimeStrs = { "现货", "3天", "7天", "14天", "大于14天" };

	/**
	 * Grows by one holder per inflated row and this class only appends to it, so it holds each row
	 * view created so far, not only the visible ones.
	 */
	private List<ViewHold> allViews = new ArrayList<ViewHold>();

	private OperateListener operateListener;

	public MySupplyQuoteEquipmentListAdapter(Context context,
			List<SupplyQuoteEquimentVo> supplyQuoteEquimentVoList) {
		super(context, R.layout.list_cell_my_quote_equipment,supplyQuoteEquimentVoList);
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
		// 元素显示控件
		ViewHold vh;
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.list_cell_my_quote_equipment, null);
			vh = new ViewHold(convertView);
			convertView.setTag(vh);
			allViews.add(vh);
		} else {
			vh = (ViewHold) convertView.getTag();
		}
		// A recycled row may carry a GONE button from an earlier quote, so visibility is restored
		// before the flags are checked.
		vh.mBtnOperation.setVisibility(View.VISIBLE);

		final SupplyQuoteEquimentVo supplyQuoteEquimentVo = getItem(position);

		// Worked cases: bid flag yes and state yes show 已中标; bid flag yes with any other state
		// hides the button; any other bid flag, null included, shows 中标.
		if ("yes".equals(supplyQuoteEquimentVo.getIsaskingPriceequipmentbid())) {
			if ("yes".equals(supplyQuoteEquimentVo.getState())){
				vh.mBtnOperation.setText("已中标");
				vh.mBtnOperation.setFocusable(false);
			} else{
				vh.mBtnOperation.setVisibility(View.GONE);
			}
		} else {
			vh.mBtnOperation.setText("中标");		
		}
		vh.mTvCompany.setText("公司：" + supplyQuoteEquimentVo.getCompany());
		vh.mTvLinkman.setText("联系人：" + supplyQuoteEquimentVo.getLinkman());
		vh.mTvTelephone.setText("联系方式：" + supplyQuoteEquimentVo.getTelephone());
		vh.mTvSupplytime.setText("供货："+ supplyQuoteEquimentVo.getSupplyTime());
		vh.mTvPrice.setText("单价：¥" + supplyQuoteEquimentVo.getPrice());
		vh.mTvAnnotate.setText("备注："+ supplyQuoteEquimentVo.getAnnotate());

		// The listener re-reads the button's label at click time, so a row showing 已中标 matches
		// neither branch and its click does nothing.
		vh.mBtnOperation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ("中标".equals(((Button) v).getText().toString())) {	
					operateListener.bid(supplyQuoteEquimentVo, position);
				} else if ("购买".equals(((Button) v).getText().toString())) {
					operateListener.purchase(supplyQuoteEquimentVo, position);
				}
			}
		});
		return convertView;
	}

	public interface OperateListener {
		public boolean bid(SupplyQuoteEquimentVo supplyQuoteEquimentVo,
							int position);

		public boolean purchase(SupplyQuoteEquimentVo supplyQuoteEquimentVo,
								int position);
		
	}

	public static class ViewHold {

		@InjectView(R.id.tv_company)
		public TextView mTvCompany;
		@InjectView(R.id.tv_linkman)
		public TextView mTvLinkman;
		@InjectView(R.id.tv_telephone)
		public TextView mTvTelephone;
		@InjectView(R.id.tv_supplytime)
		public TextView mTvSupplytime;
		@InjectView(R.id.tv_price)
		public TextView mTvPrice;
		@InjectView(R.id.tv_annotate)
		TextView mTvAnnotate;
		@InjectView(R.id.btn_operation)
		Button mBtnOperation;

		public ViewHold(View view) {
			ButterKnife.inject(this, view);
		}

	}
}
