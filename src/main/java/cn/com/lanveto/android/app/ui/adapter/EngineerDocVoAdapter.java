/*
 * Turns a list of EngineerDocVo items into cells built from list_cell_engineerdoc. When getView
 * receives a recycled view carrying a tag, it reuses that view's ViewHold. Otherwise it inflates
 * the layout, binds a new holder, tags the view with it and records the holder in allViews. It
 * then fills the image and the four text views from the item at the given position.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.ui.dialog.NumModifyDialog;
import cn.com.lanveto.vo.engineerDocVo.EngineerDocVo;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;

/**
 * 工程方案数据列表适配器
 * 
 */
public class EngineerDocVoAdapter extends ArrayAdapter<EngineerDocVo> {

	private final KJBitmap kjb = new KJBitmap();
	/**
	 * Grows by one holder for each cell that is inflated. Recycled cells are not added again, and
	 * no code here removes entries.
	 */
	private List<ViewHold> allViews = new ArrayList<ViewHold>();// 缓存
	@SuppressWarnings("unused")
	private Context mContext;
	@SuppressWarnings("unused")
	private NumModifyDialog.InfoGetListener infoGetListener;

	public EngineerDocVoAdapter(Context context, List<EngineerDocVo> objects) {
		super(context, R.layout.list_cell_engineerdoc, objects);
		this.mContext = context;

	}

	/**
	 * Returns the list itself, so callers also see holders added after the call.
	 */
	public List<ViewHold> getAllViews() {
		return allViews;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHold vh;
		if (convertView != null && convertView.getTag() != null) {
			vh = (ViewHold) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.list_cell_engineerdoc, null);
			vh = new ViewHold(convertView);
			convertView.setTag(vh);
			allViews.add(vh);
		}
		final EngineerDocVo engineerDocVo = getItem(position);

		// When AppContext.get for KEY_LOAD_IMAGE returns true (true is the default argument),
		// KJBitmap displays getMasterpla into the cell. Otherwise the default product drawable is
		// set, which also replaces an image left from the recycled cell's previous row.
		if (AppContext.get("KEY_LOAD_IMAGE", true)) {
			kjb.display(vh.img, engineerDocVo.getMasterpla());
		} else {
			vh.img.setImageResource(R.drawable.ic_product_default_img);
		}

		vh.name.setText(engineerDocVo.getDname());
		vh.description.setText(engineerDocVo.getDescription());
		// Semicolons in the industry name become spaces, so "A;B" shows as "A B".
		vh.industryname.setText(engineerDocVo.getIndustryname().replace(";", " "));
		vh.updatetime.setText(engineerDocVo.getUpdatetime());
		return convertView;

	}

	static class ViewHold {

		@InjectView(R.id.img_engineerdoc_img)
		ImageView img;
		@InjectView(R.id.tv_engineerdoc_dname)
		TextView name;
		@InjectView(R.id.tv_engineerdoc_description)
		TextView description;
		@InjectView(R.id.tv_engineerdoc_industryname)
		TextView industryname;
		@InjectView(R.id.tv_engineerdoc_updatetime)
		TextView updatetime;

		public ViewHold(View view) {

			ButterKnife.inject(this, view);
		}
	}
}
