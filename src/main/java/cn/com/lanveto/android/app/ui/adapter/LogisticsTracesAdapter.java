/*
 * Shows a list of logistics trace entries, one row per entry with its accept-station text and
 * accept time. getView reuses a recycled row when it carries a holder tag. Otherwise it inflates
 * the row layout, builds a ViewHold whose fields ButterKnife injects, tags the row with it and
 * records the holder in allViews.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.dialog.NumModifyDialog;
import cn.com.lanveto.vo.product.LogisticsTraceVo;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;

public class LogisticsTracesAdapter extends ArrayAdapter<LogisticsTraceVo> {

    private NumModifyDialog.InfoGetListener infoGetListener;

    private final KJBitmap kjb = new KJBitmap();
    private Context mContext;

    public LogisticsTracesAdapter(Context context, List<LogisticsTraceVo> engineerDocVos) {
        super(context, R.layout.list_cell_logistics_trace, engineerDocVos);
        mContext = context;
    }

    /**
     * Grows by one holder for each newly inflated row, not for each item, and recycled rows are
     * not added again, so its size equals the number of row views created so far.
     */
    private List<ViewHold> allViews = new ArrayList<ViewHold>();

    public List<ViewHold> getAllViews() {
        return allViews;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold vh;
        // A view without a tag is treated as not reusable and is replaced by a fresh inflation.
        if (null != convertView && null != convertView.getTag()) {
            vh = (ViewHold) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_cell_logistics_trace, null);
            vh = new ViewHold(convertView);
            convertView.setTag(vh);
            allViews.add(vh);
        }
        final LogisticsTraceVo traceVo = getItem(position);
        vh.info.setText(traceVo.getAcceptStation());
        vh.time.setText(traceVo.getAcceptTime());
        return convertView;
    }

    static class ViewHold {
        @InjectView(R.id.tv_info)
        TextView info;
        @InjectView(R.id.tv_time)
        TextView time;

        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
