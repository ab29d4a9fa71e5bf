/*
 * Shows a list of attribute values as plain text rows whose color reflects their state: light gray
 * when marked not clickable, blue when checked, and the normal text color otherwise. Rows are
 * reused through a holder kept in the view tag.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.lanveto.R;
import cn.com.lanveto.vo.product.PlatformAttrValueVo;

import java.util.List;

public class MyLineChangeAdapter extends CustomAdapter {

	private LayoutInflater inflater;
	private Context con;
	private List<PlatformAttrValueVo> list;

	public MyLineChangeAdapter(Context con, List<PlatformAttrValueVo> list) {
		super();
		this.con = con;
		this.list = list;
		this.inflater = LayoutInflater.from(con);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A null convertView is the only case that inflates; a non-null one is assumed to carry a
		// ViewHolder tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = this.inflater.inflate(
					R.layout.list_cell_plain_text, null);
			holder.tv = (TextView) convertView.findViewById(R.id.adapter_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PlatformAttrValueVo data = list.get(position);
		holder.tv.setText(data.getName());

		// Checked is compared with true by value, so null and false both count as unchecked.
		if (data.getChecked() != null&&data.getChecked().equals(new Boolean(true))) {
			holder.tv.setTextColor(con.getResources().getColor(
					R.color.blue));
		} else {
			holder.tv.setTextColor(con.getResources().getColor(
					R.color.done_text_color_normal));
		}

		// This check sets the final color and overrides the one set just above. An enableClick
		// equal to false gives light gray whatever checked is, while null or true falls through to
		// the checked rule.
		if (new Boolean(false).equals(data.getEnableClick())) {
			holder.tv.setTextColor(con.getResources().getColor(
					R.color.light_gray));
		} else {
			if (data.getChecked() != null
					&& data.getChecked().equals(new Boolean(true))) {
				holder.tv.setTextColor(con.getResources().getColor(
						R.color.blue));
			} else {
				holder.tv.setTextColor(con.getResources().getColor(
						R.color.done_text_color_normal));
			}
		}

		return convertView;
	}

	public class ViewHolder {
		public TextView tv;
	}
}
