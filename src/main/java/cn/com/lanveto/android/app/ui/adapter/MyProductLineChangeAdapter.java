/*
 * Shows each product as its brand and model on one text row. Rows whose checked flag is TRUE get
 * one color and all others the normal text color. The adapter reads the list it was given
 * directly, so changes to that list show after notifyDataSetChanged.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.lanveto.R;
import cn.com.lanveto.vo.product.ProductVo;

import java.util.List;

/**
 * Lists the brands and models of the products of a matrix part group; checked products show in blue.
 */
public class MyProductLineChangeAdapter extends CustomAdapter {

    private final Context con;
    private final List<ProductVo> list;

    public MyProductLineChangeAdapter(Context con, List<ProductVo> list) {
        this.con = con;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ProductVo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their view, and both text and color are reset on each bind, so a row
        // reused from a checked product does not keep the checked color.
        if (convertView == null) {
            convertView = LayoutInflater.from(con).inflate(R.layout.list_cell_plain_text, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.adapter_text);
        ProductVo product = list.get(position);
        // A null brand or model shows as the word null.
        tv.setText(product.getBrand() + " " + product.getModel());
        // Boolean.TRUE.equals treats a null flag as unchecked instead of failing on unboxing.
        if (Boolean.TRUE.equals(product.getChecked())) {
            tv.setTextColor(con.getResources().getColor(R.color.blue));
        } else {
            tv.setTextColor(con.getResources().getColor(R.color.done_text_color_normal));
        }
        return convertView;
    }
}
