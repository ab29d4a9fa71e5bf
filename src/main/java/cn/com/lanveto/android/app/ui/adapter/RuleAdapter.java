/*
 * Shows a list of ChannelVo items, one row per channel with its name in a TextView. Each row
 * inflates list_cell_rule once and keeps its ViewHold as the view's tag, so a reused row skips the
 * view lookup and only has its text replaced.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.vo.cms.ChannelVo;

public class RuleAdapter extends ListBaseAdapter<ChannelVo> {

    static class ViewHold {
        @InjectView(R.id.tv_rule_name)
        TextView name;

        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHold vh;
        // Only a recycled view that already carries a holder is reused; in any other case a new
        // row is inflated and tagged.
        if (convertView != null && convertView.getTag() != null) {
            vh = (ViewHold) convertView.getTag();
        } else {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.list_cell_rule, null);
            vh = new ViewHold(convertView);
            convertView.setTag(vh);
        }
        ChannelVo vo = mDatas.get(position);

        // The text is overwritten on every call, so a recycled row never shows a previous
        // channel's name.
        vh.name.setText(vo.getName());

        return convertView;
    }
}
