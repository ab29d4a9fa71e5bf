/*
 * Feeds the order confirmation list with one row per cart line, showing image, name, type, unit
 * price, subtotal and count. The first time a row is needed, getView inflates it and wraps it in a
 * ViewHold. It stores that holder as the view's tag and records it in allViews, then reuses it for
 * recycled rows. Price and subtotal text depend on the product's report flag and on whether the
 * cart line carries platform attribute details. Each subtotal is the parsed unit price times the
 * line's count.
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
import cn.com.lanveto.android.app.utils.Toolkit;
import cn.com.lanveto.vo.product.ProductVo;
import cn.com.lanveto.vo.product.ShopcartVo;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;

public class ShopCartConfirmAdapter extends ArrayAdapter<ShopcartVo> {

    private Context mContext;
    /**
     * One image loader shared by all rows of this adapter.
     */
    private final KJBitmap kjb = new KJBitmap();
    /**
     * Every holder created by getView, one per inflated row; nothing in this class removes
     * entries, and getAllViews returns this same list.
     */
    private List<ViewHold> allViews = new ArrayList<ViewHold>();

    public ShopCartConfirmAdapter(Context context,
            List<ShopcartVo> objects) {
        super(context, R.layout.list_cell_confirmed_shopcart,  objects);
        mContext = context;
    }

    /**
     * @return the allViews
     */
    public List<ViewHold> getAllViews() {
        return allViews;
    }

    // 缓存列表Item中的控件元素，避免不必要的findViewById方法调用
    public static class ViewHold {
        @InjectView(R.id.img_product_img)
        public ImageView mImgProductImg; 
        @InjectView(R.id.tv_product_name)
        TextView mTvProductName;
        @InjectView(R.id.tv_product_typename)
        TextView mTvProductTypename;
        @InjectView(R.id.tv_product_price)
        TextView mTvProductPrice;
        @InjectView(R.id.tv_producnt_num)
        TextView mTvProductNum;
        @InjectView(R.id.tv_cost)
        TextView mTvCost;

        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.ArrayAdapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(final int position, View convertView,
            final ViewGroup parent) {

        // 缓存列表Item中的控件元素视图, 避免不必要的findViewById方法调用
        // ViewHolder pattern by butterknife
        final ViewHold hold;
        // A recycled view without a tag is treated like no view and a fresh row is inflated, so
        // the cast below only meets views tagged here.
        if (convertView == null || (convertView.getTag()) == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_cell_confirmed_shopcart, null);
            hold = new ViewHold(convertView);
            convertView.setTag(hold);
            allViews.add(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }

        // 获取当前要显示的数据项（ShopcartVo）对象
        ShopcartVo shopcartVo = getItem(position);
        ProductVo productVo = shopcartVo.getProductVo();
        // 由于是异步加载图片，需要绑定imageview实例，防止错位
        if (AppContext.get("KEY_LOAD_IMAGE", true)) {
			kjb.display(hold.mImgProductImg, productVo.getImgFilePath());
		}else{
			hold.mImgProductImg.setImageResource(R.drawable.ic_product_default_img);
		}
        hold.mTvProductName.setText(shopcartVo.getProductVo().getBrand()+" "+shopcartVo.getProductVo().getModel());
        hold.mTvProductTypename.setText(productVo.getTypeName());
        
        // With report flag 1, the row uses the price stored on the cart line. If that price is
        // null or empty, it shows the product price string, and the subtotal text is cleared.
        if(1 == productVo.getReportFlag()){
            /*定制商品，直接显示商品的价格*/
            if("".equals(Toolkit.nullToStr(shopcartVo.getPrice()))){
                hold.mTvProductPrice.setText(ProductVo.getPriceStr(productVo));
                hold.mTvCost.setText("");
            }else{
                // Example: a price of "12.5" and a count of 4 show 单价：¥ 12.5 and 小计：¥ 50.0, since
                // the product of Double.parseDouble and the count is printed through
                // String.valueOf.
                hold.mTvProductPrice.setText("单价："+"¥ "+shopcartVo.getPrice());
                /*设置小计*/
                hold.mTvCost.setText("小计：¥ "+String.valueOf(Double.parseDouble(shopcartVo.getPrice())*shopcartVo.getNum()));
            }
        }else{
            // Without attribute details the base product price is used. With them, the price comes
            // from the product, the attribute detail and the user.roleNames property. In both
            // cases the price string is parsed with Double.parseDouble, so it must be numeric or a
            // NumberFormatException is thrown.
            if(shopcartVo.getPlatformEquipAttrDetailVo() == null){
                hold.mTvProductPrice.setText("单价：¥ "+ProductVo.getPriceStr(shopcartVo.getProductVo()));
                hold.mTvCost.setText("小计：¥ "+String.valueOf(Double.parseDouble(ProductVo.getPriceStr(shopcartVo.getProductVo()))*shopcartVo.getNum()));
            }else{
                hold.mTvProductPrice.setText("单价：¥ " + ProductVo.getPriceStr(shopcartVo.getProductVo(),shopcartVo.getPlatformEquipAttrDetailVo(), AppContext.getInstance().getProperty("user.roleNames")));
                hold.mTvCost.setText("小计：¥ "+String.valueOf(Double.parseDouble(ProductVo.getPriceStr(shopcartVo.getProductVo(),shopcartVo.getPlatformEquipAttrDetailVo(), AppContext.getInstance().getProperty("user.roleNames")))*shopcartVo.getNum()));
            }           
        }
        
      
        // The count is shown through toString, so getNum() must be non-null for every cart line.
        hold.mTvProductNum.setText("购买数目:"+shopcartVo.getNum().toString());

        return convertView;
    }
}
