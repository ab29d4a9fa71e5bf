/*
 * Lists inventory entries, filling each row with image, name, price, quantity, brand, model,
 * parameters, remark and expiry text. getRealView reuses a tagged row or inflates a new one, then
 * binds the item at that position from mDatas. Expired items get a push button. Clicking it sends
 * a logged-out user to login; otherwise it calls LanvetoApi.pushInventoryRelease with the item id.
 * The shared pushInventoryHander parses the reply, shows a toast and, on success, opens the
 * message-swap page.
 */
package cn.com.lanveto.android.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.utils.UIHelper;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.InventoryReleaseVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.kymjs.kjframe.KJBitmap;

/**
 * 可推送库存发布adapter
 */
public class MyInventoryReleaseAdapter extends ListBaseAdapter<InventoryReleaseVo> {
	
	/**
	 * One bitmap loader serves all rows of this adapter.
	 */
	private final KJBitmap kjb = new KJBitmap();
	
	/**
	 * 库存推送请求的响应处理
	 */
	AsyncHttpResponseHandler pushInventoryHander = new AsyncHttpResponseHandler(){

		// Decodes the body with the platform default charset and reads it as a ResponseMsg of
		// String. Only FLAG_CODE_SUCCESS counts as success; any other flag goes to onFailure with
		// the server message.
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
                String str = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<String> msg = gson.fromJson(str, new TypeToken<ResponseMsg<String>>() {}.getType());
                if (msg.getFlag() == ResponseMsg.FLAG_CODE_SUCCESS) {        // 返回正常数据
                	Toast.makeText(BaseApplication.context(), "发布成功", Toast.LENGTH_SHORT).show();
                	UIHelper.showSimpleBack(MyInventoryReleaseAdapter.this.getContext(),SimpleBackPage.MYMESSAGESWAP);
                } else {
                    onFailure(statusCode, headers, responseBody, new RuntimeException(msg.getMsg()));
                }
            } catch (JsonIOException e) {    // 解析错误
                // A JsonIOException is reported with a fixed parse-error message instead of its
                // own text, while other exceptions are passed on unchanged.
                onFailure(statusCode, headers, responseBody, new RuntimeException("数据解析错误"));
            } catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, responseBody, e);
            }
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			error.printStackTrace();
			Toast.makeText(BaseApplication.context(), error.getMessage() + ",操作失败", Toast.LENGTH_SHORT).show();
		}
		
	};

	@Override
	protected View getRealView(int position, View convertView,
			ViewGroup container) {
		ViewHold viewHold;
		if (null != convertView && null != convertView.getTag()) {
			viewHold = (ViewHold) convertView.getTag();
		} else {
			convertView = getLayoutInflater(container.getContext()).inflate(
					R.layout.list_my_inventory_release, null);
			viewHold = new ViewHold(convertView);
			convertView.setTag(viewHold);
		}
		
		final InventoryReleaseVo inventoryReleaseVo = mDatas.get(position);

    	// KEY_LOAD_IMAGE defaults to true, so images load unless the setting was stored as false.
    	boolean isLoadImage = AppContext.get("KEY_LOAD_IMAGE", true);
        if (isLoadImage) {
        	kjb.display(viewHold.mImg, inventoryReleaseVo.getImg());		
        } else {
			viewHold.mImg.setImageResource(R.drawable.ic_product_default_img);
        }
		viewHold.mTvName.setText("名称：" + inventoryReleaseVo.getName());
		
		// Prices of zero or less are shown as a plain 0 without the currency sign; for example
		// 12.5 shows as ¥12.5 and -3 shows as 0.
		if (inventoryReleaseVo.getPrice() > 0) {
			viewHold.mTvPrice.setText("价格：¥" + Double.toString(inventoryReleaseVo.getPrice()));
		} else {
			viewHold.mTvPrice.setText("价格：" + 0);
		}
		
		viewHold.mTvNum.setText("数量：" + inventoryReleaseVo.getNumber());
		viewHold.mTvBrand.setText("品牌：" + inventoryReleaseVo.getBrand());
		viewHold.mTvModel.setText("型号：" + inventoryReleaseVo.getModel());
		viewHold.mTvParam.setText("主要参数：" + inventoryReleaseVo.getParam());
		viewHold.mTvRemark.setText("备注：" + inventoryReleaseVo.getRemark());
		viewHold.tv_validitytime.setText("有效截止:" + inventoryReleaseVo.getValiditytime());
		// The flag is compared case-insensitively with "true", so "TRUE" also shows the button;
		// the value must be non-null here.
		if(inventoryReleaseVo.getIsexpired().equalsIgnoreCase("true")){
			viewHold.btn_inventory_push.setVisibility(View.VISIBLE);
			// A fresh listener is set on every bind and replaces the one from the row's previous
			// item, so a recycled button pushes the item currently shown.
			viewHold.btn_inventory_push.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(!AppContext.getInstance().isLogin()){
								AppContext.showToast(R.string.un_login);
								UIHelper.showLoginActivity(getContext());
							}else{
								// Every push shares pushInventoryHander, so replies are handled
								// the same way whichever item was pushed.
								LanvetoApi.pushInventoryRelease(inventoryReleaseVo.getId(), pushInventoryHander);
							}
				  			
				  		}
					});
			
		}else{
			viewHold.btn_inventory_push.setVisibility(View.GONE);
		}
		
		
		return convertView;
	}
	
	/**
	 * Fields are package-private so that the injector in the same package can assign them.
	 */
	static class ViewHold {
        @InjectView(R.id.iv_image)
        ImageView mImg;
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.tv_price)
        TextView mTvPrice;
        @InjectView(R.id.tv_num)
        TextView mTvNum;
        @InjectView(R.id.tv_brand)
        TextView mTvBrand;
        @InjectView(R.id.tv_model)
        TextView mTvModel;
        @InjectView(R.id.tv_param)
        TextView mTvParam;
        @InjectView(R.id.tv_remark)
        TextView mTvRemark;
        @InjectView(R.id.btn_inventory_push)
        Button btn_inventory_push ; 
        @InjectView(R.id.tv_validitytime)
        TextView tv_validitytime ; 

        public ViewHold(View view) {
            ButterKnife.inject(this, view);
        }
    }
	

}
