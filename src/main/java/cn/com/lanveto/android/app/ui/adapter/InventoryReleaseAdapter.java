/*
 * Shows InventoryReleaseVo items from the inherited mDatas list as cells of
 * list_cell_inventory_release. getRealView takes the tagged ViewHold from a recycled cell, or
 * inflates a cell and tags it with a new holder. It then sets the image and eight labelled text
 * lines from the item at that position.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.vo.product.InventoryReleaseVo;

import org.kymjs.kjframe.KJBitmap;

/**
 * 积压商品发布数据列表适配器
 * 
 */
public class InventoryReleaseAdapter extends ListBaseAdapter<InventoryReleaseVo> {
	
	private final KJBitmap kjb = new KJBitmap();

	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		final ViewHold vh;
		if (convertView != null && convertView.getTag() != null) {
			vh = (ViewHold) convertView.getTag();
		} else {

			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.list_cell_inventory_release, null);
			vh = new ViewHold(convertView);
			convertView.setTag(vh);
		}
		final InventoryReleaseVo inventoryReleaseVo = mDatas.get(position);

		// When the KEY_LOAD_IMAGE setting is true, KJBitmap displays getImg into the cell.
		// Otherwise the default product drawable replaces whatever the recycled cell showed.
		if (AppContext.get("KEY_LOAD_IMAGE", true)) {
			kjb.display(vh.mImg, inventoryReleaseVo.getImg());
		} else {
			vh.mImg.setImageResource(R.drawable.ic_product_default_img);
		}
		vh.mTvName.setText("名称："+inventoryReleaseVo.getName());
		// A price of 25.5 shows as "价格：¥25.5". A zero or negative price shows "价格：0", without the
		// sign.
		if (inventoryReleaseVo.getPrice() > 0) {
			vh.mTvPrice.setText("价格：\u00a5"
					+ Double.toString(inventoryReleaseVo.getPrice()));
		} else {
			vh.mTvPrice.setText("价格：0");
		}
		
		vh.mTvNum.setText("数量："+inventoryReleaseVo.getNumber());
		vh.mTvBrand.setText("品牌："+inventoryReleaseVo.getBrand());
		vh.mTvModel.setText("型号："+inventoryReleaseVo.getModel());
		vh.mTvParam.setText("主要参数："+inventoryReleaseVo.getParam());
		vh.mTvRemark.setText("备注："+inventoryReleaseVo.getRemark());
		// Keeps the first 11 characters of the validity time. A string shorter than 11 characters
		// makes substring throw StringIndexOutOfBoundsException.
		vh.tv_validitytime.setText("有效截止:"+inventoryReleaseVo.getValiditytime().substring(0, 11));

		return convertView;
	}

	static class ViewHold {
		@InjectView(R.id.iv_image)
		ImageView mImg;
		@InjectView(R.id.tv_name)
		TextView mTvName;
		@InjectView(R.id.tv_price)
		TextView mTvPrice;
		@InjectView(R.id.tv_num)
		TextView mTvNum;
		@InjectView(R.id.tv_brand)
		TextView mTvBrand;
		@InjectView(R.id.tv_model)
		TextView mTvModel;
		@InjectView(R.id.tv_param)
		TextView mTvParam;
		@InjectView(R.id.tv_remark)
		TextView mTvRemark;
		@InjectView(R.id.tv_validitytime)
		TextView tv_validitytime;


		public ViewHold(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
