/*
 * Feeds the editable shopping cart list with one row per cart line: image, name, check icon, type
 * and attribute text, price, count and a remove button. getView binds a ViewHold kept as the row's
 * tag and stored in allViews. It fills the texts from the ShopcartVo at that position and installs
 * fresh click handlers on every bind. Every handler passes the action to the OperateListener,
 * apart from the minimum-count checks done before minus and getNum. setOperateListener must
 * therefore be called before the user can tap a row.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.ui.dialog.NumModifyDialog;
import cn.com.lanveto.android.app.utils.Toolkit;
import cn.com.lanveto.vo.product.PlatformEquipAttrDetailVo;
import cn.com.lanveto.vo.product.ProductVo;
import cn.com.lanveto.vo.product.ShopcartVo;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;

public class ShoppingcartListAdapter extends  
        ArrayAdapter<ShopcartVo> {
    
   
    private NumModifyDialog.InfoGetListener infoGetListener;
    private String modifyedNum;
    private Context mContext;
    private final KJBitmap kjb = new KJBitmap();
    /**
     * Every holder created by getView, one per inflated row; entries are never removed in this
     * class.
     */
    private List<ViewHold> allViews = new ArrayList<ViewHold>();
    /**
     * Receives all row actions; the adapter ignores the boolean each callback returns.
     */
    private OperateListener operateListener;
    
    

    public ShoppingcartListAdapter(Context context,
            List<ShopcartVo> objects) {
        super(context, R.layout.list_cell_shoppingcart, objects);
        mContext = context;
    }

    

    /**
     * @param infoGetListener the infoGetListener to set
     */
    public void setInfoGetListener(NumModifyDialog.InfoGetListener infoGetListener) {
        this.infoGetListener = infoGetListener;
    }



    /**
     * @return the operateListener
     */
    public OperateListener getOperateListener() {
        return operateListener;
    }



    /**
     * @param operateListener the operateListener to set
     */
    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }



    /**
     * @return the allViews
     */
    public List<ViewHold> getAllViews() {
        return allViews;
    }



    /*
     * (non-Javadoc)
     * 
     * @see android.widget.ArrayAdapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(final int position, View convertView,
            ViewGroup parent) {

        // 缓存列表Item中的控件元素视图, 避免不必要的findViewById方法调用
        // 由于是异步加载图片，需要绑定imageview实例，防止错位
        // ViewHolder pattern by butterknife
        final ViewHold hold;
        // An untagged recycled view is dropped in favour of a newly inflated row, so the cast in
        // the else branch only meets holders set here.
        if (convertView == null || (convertView.getTag()) == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_cell_shoppingcart, null);
            hold = new ViewHold(convertView);
            convertView.setTag(hold);
            allViews.add(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }

        // 获取当前要显示的数据项（ShopcartVo）对象
        final ShopcartVo shopcartVo = getItem(position);
        final ProductVo productVo = shopcartVo.getProductVo();
        // When the image setting is off, the placeholder is set explicitly so a recycled row does
        // not keep the previous image.
        if (AppContext.get("KEY_LOAD_IMAGE", true)) {
			kjb.display(hold.mImgProductImg, productVo.getImgFilePath());
		}else{
			hold.mImgProductImg.setImageResource(R.drawable.ic_product_default_img);
		}
        hold.mTvProductName.setText(shopcartVo.getProductVo().getBrand()+" "+shopcartVo.getProductVo().getModel());
        
        // Report flag 1 shows the cart line's own price after ¥. If that price is null or empty,
        // the product price string is shown instead.
        if(1 == productVo.getReportFlag()){
            /*定制商品，直接显示商品的价格*/
            if("".equals(Toolkit.nullToStr(shopcartVo.getPrice()))){
                hold.mTvProductPrice.setText(ProductVo.getPriceStr(productVo));
            }else{
                hold.mTvProductPrice.setText("¥ "+shopcartVo.getPrice());
            }
        }else{

            // Other products use the base price when there are no attribute details. Otherwise the
            // price comes from the product, the attribute detail and the user.roleNames property.
            if(shopcartVo.getPlatformEquipAttrDetailVo() == null){
                hold.mTvProductPrice.setText("¥ "+ProductVo.getPriceStr(shopcartVo.getProductVo()));
            }else{
                hold.mTvProductPrice.setText("¥ " + ProductVo.getPriceStr(shopcartVo.getProductVo(),shopcartVo.getPlatformEquipAttrDetailVo(), AppContext.getInstance().getProperty("user.roleNames")));
            }
            // The zero check always parses the base product price, even when the attribute price
            // was displayed. For example, a base price of "0" replaces either text with 暂无. That
            // string must parse as a double.
            if(1!=shopcartVo.getProductVo().getReportFlag() && (Double.parseDouble(ProductVo.getPriceStr(shopcartVo.getProductVo()))<=0 )){
                hold.mTvProductPrice.setText("暂无");
            }
        }

       // Example: type name T with only attrval1 set, where attr1 is size and the value is L,
       // gives "T" + "  " + "  size:L  ", that is T, four spaces, size:L and two trailing spaces.
       StringBuilder s = new StringBuilder("");
       s.append(productVo.getTypeName());
      
      // 动态属性
       PlatformEquipAttrDetailVo platformEquipAttrDetailVo;
       if(shopcartVo.getPlatformEquipAttrDetailVo()!= null){
           platformEquipAttrDetailVo = shopcartVo.getPlatformEquipAttrDetailVo();
           s.append("  ");
           // Each attribute pair is added only when its value is non-null; the attribute name
           // itself is appended without a check.
           if(null!=platformEquipAttrDetailVo.getAttrval1()){
               s.append("  ");
               s.append(platformEquipAttrDetailVo.getAttr1());
               s.append(":");
               s.append(platformEquipAttrDetailVo.getAttrval1());
               s.append("  ");
           }
           if(null!=platformEquipAttrDetailVo.getAttrval2()){
               s.append("  ");
               s.append(platformEquipAttrDetailVo.getAttr2());
               s.append(":");
               s.append(platformEquipAttrDetailVo.getAttrval2());
               s.append("  ");
           }
           if(null!=platformEquipAttrDetailVo.getAttrval3()){
               s.append("  ");
               s.append(platformEquipAttrDetailVo.getAttr3());
               s.append(":");
               s.append(platformEquipAttrDetailVo.getAttrval3());
           }      
       }
      
       hold.mTvProductTypename.setText(s.toString());
       // The minus handler reads the count back from this text, so it must stay a plain integer.
       hold.mBtnProductNum.setText(shopcartVo.getNum().toString());
       
       // Handlers are recreated on each bind and capture the current position, so a recycled row
       // reports the item it shows now.
       hold.mBtnProductNumPlus.setOnClickListener(new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            operateListener.add(getItem(position), position);
            
        }
    });
       
       hold.mBtnProductNumMinus.setOnClickListener(new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // Example: with leastBuyNum "2", a shown count of 2 only shows a toast and resets the
            // text to 2, while a count of 3 calls minus. Both strings must parse with
            // Integer.parseInt.
            int num = Integer.parseInt(hold.mBtnProductNum.getText().toString());
            if(num <= Integer.parseInt(shopcartVo.getProductVo().getLeastBuyNum())){
                Toast.makeText(BaseApplication.context(), "选购数目不能少于"+shopcartVo.getProductVo().getLeastBuyNum(), Toast.LENGTH_SHORT).show();
                hold.mBtnProductNum.setText(shopcartVo.getProductVo().getLeastBuyNum());
            }else{
                operateListener.minus(getItem(position), position);
            }          
            
            
        }
    });
       
       /*更改商品状态为己选或非选*/
       if(new Boolean(true).equals(shopcartVo.getChecked())){
           // Comparing with a true Boolean means a null checked flag shows the unchecked icon.
           hold.mImgCheck.setBackgroundResource(R.drawable.ic_checked);
       }else{
           hold.mImgCheck.setBackgroundResource(R.drawable.ic_unchecked);
       }
       // Asks the listener to set the opposite state; the adapter changes neither the flag nor the
       // icon here. getChecked() is unboxed, so the flag must be non-null by the time the row is
       // tapped.
       hold.mLoSelect.setOnClickListener(new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            if(shopcartVo.getChecked()){
                operateListener.check(getItem(position),position, false);
            }else{
                operateListener.check(getItem(position),position, true);
            }
        }
    });
       
       hold.mBtnProductNum.setOnClickListener(new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // Null input is returned unchanged. A value below leastBuyNum shows a toast, resets
            // the count text and returns leastBuyNum. Any other value goes to
            // operateListener.getNum and is returned. Example: with a minimum of "5", input "3"
            // returns "5", and input "7" calls getNum with "7".
            NumModifyDialog.InfoGetListener infoGetListener = new NumModifyDialog.InfoGetListener() {
                
                @Override
                public String infoGet(String numStr) {
                    if (numStr == null) {
                        return numStr;
                    } else {
                        if(Integer.parseInt(numStr) < Integer.parseInt(shopcartVo.getProductVo().getLeastBuyNum())){
                            Toast.makeText(BaseApplication.context(), "选购数目不能少于"+shopcartVo.getProductVo().getLeastBuyNum(), Toast.LENGTH_SHORT).show();
                            hold.mBtnProductNum.setText(shopcartVo.getProductVo().getLeastBuyNum());
                            return shopcartVo.getProductVo().getLeastBuyNum();
                        }else{
                          operateListener.getNum(getItem(position), numStr);
                        }
                        
                    }
                    
                    return numStr;
                }
            };
            // The dialog starts from the item's current count, read again through getItem when the
            // button is tapped.
            NumModifyDialog dialog = new NumModifyDialog.Builder(mContext).
                    setInfoGetListener(infoGetListener).setNumStr(getItem(position).getNum().toString()).
                    setTiltlStr("修改购买数量").create();
            dialog.show();            
        }
    });
       
       hold.mBtnShopcartRemove.setOnClickListener(new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // Removal is left wholly to the listener; the adapter does not change its list here.
            operateListener.remove(getItem(position), position);
            
        }
    });

        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.inject in the constructor and stay package-visible so the
     * matching injector in this package can assign them.
     */
    public static class ViewHold {
        
        @InjectView(R.id.img_product_img)
        public ImageView mImgProductImg;      
        @InjectView(R.id.tv_product_name)
        TextView mTvProductName;
        @InjectView(R.id.img_check)
        ImageView mImgCheck;
        @InjectView(R.id.lo_select)
        View mLoSelect;
        @InjectView(R.id.tv_product_typename)
        TextView mTvProductTypename;        
        @InjectView(R.id.tv_product_price)
        TextView mTvProductPrice;
        @InjectView(R.id.btn_producnt_num_minus)
        Button   mBtnProductNumMinus;
        @InjectView(R.id.btn_producnt_num_plus)
        Button   mBtnProductNumPlus;
        @InjectView(R.id.btn_producnt_num)
        Button   mBtnProductNum;
        @InjectView(R.id.btn_shopcart_remove)
        Button mBtnShopcartRemove;

        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }

    } 
    
    
    /**
     * Row action callbacks. position is the adapter index captured at bind time, and getNum
     * receives the count text that passed the minimum check.
     */
    public interface OperateListener{
        boolean check(ShopcartVo product, int position, boolean check);
        boolean remove(ShopcartVo product, int position);
        boolean add(ShopcartVo product, int position);
        boolean minus(ShopcartVo product, int position);
        boolean getNum(ShopcartVo product, String num);
    }
   
    
}
