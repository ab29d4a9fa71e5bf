/*
 * Fills an engineering document list row from an EngineerDocVo: a preview image, name,
 * description, industry names and update time. getRealView reuses the tagged holder of a recycled
 * row, or inflates list_cell_engineerdoc with a new holder. It then binds the item at the position
 * in mDatas.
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
import cn.com.lanveto.vo.engineerDocVo.EngineerDocVo;

import org.kymjs.kjframe.KJBitmap;

public class EngineerDocAdapter extends ListBaseAdapter<EngineerDocVo> {

	private final KJBitmap kjb = new KJBitmap();

	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		ViewHold holder = null;
		if (convertView == null || convertView.getTag() == null) {
			convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_cell_engineerdoc, null);
			holder = new ViewHold(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHold) convertView.getTag();
		}

		final EngineerDocVo engineerDocVo = mDatas.get(position);

		// When the image-loading setting is on (it defaults to true), kjb loads the getMasterpla
		// image; otherwise the default document drawable is set in its place.
		if (AppContext.get("KEY_LOAD_IMAGE", true)) {
			kjb.display(holder.img, engineerDocVo.getMasterpla());
		} else {
			holder.img.setImageResource(R.drawable.default_document);
		}

		holder.name.setText(engineerDocVo.getDname());
		holder.description.setText(engineerDocVo.getDescription());
		// getIndustryname must not be null. Semicolons become spaces, so "A;B;C" displays as "A B
		// C".
		holder.industryname.setText(engineerDocVo.getIndustryname().replace(";", " "));
		holder.updatetime.setText(engineerDocVo.getUpdatetime());

		return convertView;
	}

	/** ViewHolder内部类 */
	static class ViewHold {
		/** 图片 */
		@InjectView(R.id.img_engineerdoc_img)
		ImageView img;
		/** 名称 */
		@InjectView(R.id.tv_engineerdoc_dname)
		TextView name;
		/** 描述 */
		@InjectView(R.id.tv_engineerdoc_description)
		TextView description;
		/** 行业 */
		@InjectView(R.id.tv_engineerdoc_industryname)
		TextView industryname;
		/** 时间 */
		@InjectView(R.id.tv_engineerdoc_updatetime)
		TextView updatetime;

		public ViewHold(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
