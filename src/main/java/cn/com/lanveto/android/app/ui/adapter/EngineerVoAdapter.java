/*
 * Builds engineer cells from list_cell_engineer for the EngineerVo items in the inherited mDatas
 * list. getRealView reuses the ViewHold tagged on a recycled cell, or inflates a new cell and tags
 * it with a fresh holder. It then fills the photo, the name and five labelled lines, and it hides
 * the daily fee line when the fee is empty.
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
import cn.com.lanveto.vo.engineervo.EngineerVo;

import org.kymjs.kjframe.KJBitmap;

/**
 * 工程师数据列表适配器 
 * 
 */
public class EngineerVoAdapter extends ListBaseAdapter<EngineerVo> {

	private final KJBitmap kjb = new KJBitmap();

	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		final ViewHold vh;
		if (convertView != null && convertView.getTag() != null) {
			vh = (ViewHold) convertView.getTag();
		} else {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.list_cell_engineer, null);
			vh = new ViewHold(convertView);
			convertView.setTag(vh);
		}
		EngineerVo engineerVo = mDatas.get(position);
		// The photo loads only when the KEY_LOAD_IMAGE setting is true and getPhoto_show is
		// exactly "1". Any other value, null included, shows the nohead drawable, which also
		// clears a recycled cell's old photo.
		if (AppContext.get("KEY_LOAD_IMAGE", true) && "1".equals(engineerVo.getPhoto_show())) {
			kjb.display(vh.img, engineerVo.getP_photpgraph());
		} else {
			vh.img.setImageResource(R.drawable.nohead);
		}
		vh.name.setText(engineerVo.getName());
		vh.doccount.setText("方案数: "+engineerVo.getDoccount()+"套");
		// Commas in the category list become spaces, so "a,b" shows as "a b".
		vh.servicesecondlevels.setText("擅长类目："+engineerVo.getServiceSecondLevels().replace(",", " "));
		vh.servicedesc.setText("服务描述："+engineerVo.getServicedescription());
		vh.appointment.setText("已被"+(engineerVo.getAppointment())+"人"+"预约");
		// Only an empty fee string hides the view. Both branches set visibility because a recycled
		// cell may still have the other state. A fee of "300" shows as "¥ 300/日".
		if("".equals(engineerVo.getFeescaleDay()))
		{
			vh.feeday.setVisibility(View.GONE);
		}else{
			vh.feeday.setVisibility(View.VISIBLE);
			vh.feeday.setText("\u00a5 "+engineerVo.getFeescaleDay()+"/日");
		}
		return convertView;
	}

	static class ViewHold {
		@InjectView(R.id.img_engineer_img)
		ImageView img;
		@InjectView(R.id.tv_engineer_name)
		TextView name;
		@InjectView(R.id.tv_engineer_doccount)
		TextView doccount;
		@InjectView(R.id.tv_engineer_servicesecondlevels)
		TextView servicesecondlevels;
		@InjectView(R.id.tv_engineer_servicedesc)
		TextView servicedesc;
		@InjectView(R.id.tv_engineer_appointment)
		TextView appointment;
		@InjectView(R.id.tv_engineer_feeday)
		TextView feeday;

		public ViewHold(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
