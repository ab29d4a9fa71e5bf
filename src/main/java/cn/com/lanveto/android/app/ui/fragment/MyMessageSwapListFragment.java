/*
 * Lists the user's inventory releases in pages of twenty, filtered by expiry according to the tab
 * state read from its arguments. onCreate stores the state, and sendRequestData turns it into the
 * query's expired flag. parseList maps the JSON reply to a ResponseMsg of InventoryReleaseVo.
 * getCacheKeyPrefix keeps the caches of the two tabs apart.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.lanveto.android.app.ui.adapter.MyInventoryReleaseAdapter;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.InventoryReleaseQryParam;
import cn.com.lanveto.vo.product.InventoryReleaseVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

public class MyMessageSwapListFragment extends BaseListFragment<InventoryReleaseVo> {

    public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";

    protected final String TAG    = MyMessageSwapListFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	Bundle bundle = getArguments();
    	if(bundle != null){
    		// Both tabs built by MyMessageSwapFragment pass a non-null state, so productType is
    		// set before any request uses it.
    		productType = bundle.getString(BUNDLE_PRODUCT);
    	}
    }

    @Override
	protected MyInventoryReleaseAdapter getListAdapter() {
    	return new MyInventoryReleaseAdapter();
	}

	/**
	 * Applies only when no arguments are given, because field initializers run before onCreate.
	 */
	private String productType = MyMessageSwapFragment.STATE_NOHISTORY;
	private static final String CACHE_KEY_PREFIX = "product_list_";


	@Override
    protected String getCacheKeyPrefix() {
        // For example, the history tab uses "product_list_state_history".
        return CACHE_KEY_PREFIX + productType;
    }

    @Override
    protected ResponseMsg<InventoryReleaseVo[]> parseList(byte[] is) throws Exception {
    	
    	String json = new String(is);  
        Gson gson = new Gson(); 
        ResponseMsg<InventoryReleaseVo[]> responseMsg =  gson.fromJson(json, new TypeToken<ResponseMsg<InventoryReleaseVo[]>>(){}.getType());  
       	return responseMsg;

    }

    @Override
    protected ResponseMsg<InventoryReleaseVo[]> readList(Serializable seri) {
        return super.readList(seri);
    }

    @Override
    protected void sendRequestData() {

    	InventoryReleaseQryParam qryParam = new InventoryReleaseQryParam();
    	// The comparison ignores case. "state_history" requests expired entries, and every other
    	// value, including the default "state_nohistory", requests unexpired ones.
    	if(this.productType.equalsIgnoreCase(MyMessageSwapFragment.STATE_HISTORY)){
    		qryParam.setIsexpired(true);
    	}else{
    		qryParam.setIsexpired(false);
    	}
    	qryParam.setPage(mCurrentPage);
    	qryParam.setPageSize(20);
    	qryParam.setOrderByUpdateTime(false);
    	qryParam.setOrderByValidityTime(false);
    	LanvetoApi.getMyInventoryReleaseList(qryParam, mHandler);
    }

    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final InventoryReleaseVo vo =  mAdapter.getItem(position);
        if(vo != null){
			     // A tap on an item with a null or empty id returns at once.
			     if (vo.getId() == null || vo.getId().equals("")) {
			        return;
			     }
        }

    }

}
