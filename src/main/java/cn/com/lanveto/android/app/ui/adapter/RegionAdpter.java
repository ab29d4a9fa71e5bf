/*
 * Shows each region as one list row with its short name, reusing a recycled view's tagged holder
 * instead of inflating a new cell.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.vo.product.RegionVo;

public class RegionAdpter extends ListBaseAdapter<RegionVo> {

  
    
  @Override
  protected View getRealView(int position, View convertView, ViewGroup parent) {
    ViewHold vh;
    if (convertView != null && convertView.getTag() != null) {
        vh = (ViewHold) convertView.getTag();
    } else {
        convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_cell_region, null);
    
        vh = new ViewHold(convertView);
        
        convertView.setTag(vh);
    }
    // The row is bound from mDatas by position, so position has to lie within that list.
    RegionVo vo  = mDatas.get(position);
    vh.name.setText(vo.getShortname());
    return convertView;
  }

  static class ViewHold{
    
    @InjectView(R.id.tv_region_name)
    TextView name;
    
    public ViewHold(View view){
        ButterKnife.inject(this, view);
    }
}

}
