/*
 * Lists the user's messages; each row shows a date, a type name, the content, and an icon picked
 * by message type. getRealView reuses or inflates a list_my_message_all row and reads the
 * SysUserNewsVo at that position in mDatas. It sets the icon by comparing getType, ignoring case,
 * against five type constants of SysUserNewsVo.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.vo.product.SysUserNewsVo;

import org.kymjs.kjframe.KJBitmap;

public class SysUserNewsAdapter extends ListBaseAdapter<SysUserNewsVo> {

	private final KJBitmap kjb = new KJBitmap();
	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {

		final ViewHold vh;
		// Untagged recycled views are inflated again, so every row handled below has a holder.
		if (convertView == null || convertView.getTag() == null) {
			convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_my_message_all, null);
			vh = new ViewHold(convertView);
			convertView.setTag(vh);

		} else {
			vh = (ViewHold) convertView.getTag();
		}
		SysUserNewsVo sysUserNewsVo=mDatas.get(position);
		vh.tv_message_date.setText(sysUserNewsVo.getDatestr());
		vh.tv_message_title.setText(sysUserNewsVo.getTypename());
		vh.tv_message_content.setText(sysUserNewsVo.getContent());
		// The first matching constant wins. A type that matches none of the five leaves the icon
		// unset, so a recycled row keeps the icon it showed before.
		if(sysUserNewsVo.getType().equalsIgnoreCase(SysUserNewsVo.TYPE_QUOTE)){
			vh.tv_message_image.setImageResource(R.drawable.yybj);
		}else if (sysUserNewsVo.getType().equalsIgnoreCase(SysUserNewsVo.TYPE_BIDWINNING)){
			vh.tv_message_image.setImageResource(R.drawable.bjzb);
		}else if(sysUserNewsVo.getType().equalsIgnoreCase(SysUserNewsVo.TYPE_DEMANDREPLY)){
			vh.tv_message_image.setImageResource(R.drawable.xttz);
		}else if(sysUserNewsVo.getType().equalsIgnoreCase(SysUserNewsVo.TYPE_DEMANDBID)){
			vh.tv_message_image.setImageResource(R.drawable.xuqzb);
		}else if(sysUserNewsVo.getType().equalsIgnoreCase(SysUserNewsVo.TYPE_ENGINEERABOUT)){
			vh.tv_message_image.setImageResource(R.drawable.yygcs);
		}
		return convertView;
	}
	/**
	 * Holds one message row's widgets; the constructor binds them through ButterKnife right after
	 * inflation.
	 */
	static class ViewHold{
		
		@InjectView(R.id.tv_message_date) 
		TextView tv_message_date;
		@InjectView(R.id.tv_message_title) 
		TextView tv_message_title;
		@InjectView(R.id.tv_message_content) 
		TextView tv_message_content;
		@InjectView(R.id.tv_message_image) 
		ImageView tv_message_image;
		public ViewHold(View view){
			ButterKnife.inject(this, view);
		}
	}


}
