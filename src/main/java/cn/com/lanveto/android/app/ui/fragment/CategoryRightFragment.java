/*
 * Shows a paged list of equipment attribute entries whose parent id is set from outside through
 * refresh. It builds on BaseListFragment, which supplies the paging state, the cache and the
 * response handler. refresh stores the id and sends the query built in sendRequestData. The JSON
 * reply returns through the base class's mHandler into parseList, which turns it into a
 * ResponseMsg holding EquipAttributesVo entries for CategoryRightListAdapter.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.adapter.CategoryRightListAdapter;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.system.EquipAttributesQryParam;
import cn.com.lanveto.vo.system.EquipAttributesVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

public class CategoryRightFragment extends BaseListFragment<EquipAttributesVo> {
	
	protected final String TAG = CategoryListFragment.class.getSimpleName();

	public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";
	/**
	 * Stays "recommend" unless the arguments bundle replaces it in onCreate; it only feeds the
	 * cache key.
	 */
	private String productType = "recommend";
	public static final String EQUIPATTRIBUTES_ID="equipattributes_id";
	private String  equipattributes_id;
	
	private static final String CACHE_KEY_PREFIX = "product_list_";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			productType = args.getString(BUNDLE_PRODUCT);
		}
	}
	
	/**
	 * Until this runs, equipattributes_id is null, so a request sent earlier carries no parent id.
	 */
	public void refresh(String equipId){
		equipattributes_id=equipId;
		sendRequestData();
	}

	@Override
	protected CategoryRightListAdapter getListAdapter() {
		return new CategoryRightListAdapter();
	}

	@Override
	protected String getCacheKeyPrefix() {
		// With no arguments the key is "product_list_recommend"; if the bundle lacks
		// BUNDLE_PRODUCT, getString gives null and the key becomes "product_list_null".
		return CACHE_KEY_PREFIX + productType;
	}
	
	@Override
	protected ResponseMsg<EquipAttributesVo[]> parseList(byte[] datas) throws Exception {
		 // Decodes the bytes with the platform default charset before handing the text to Gson.
		 String resp=new String(datas);
		 Gson gson = new Gson();
		 // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
		 // EquipAttributesVo elements rather than untyped maps.
		 ResponseMsg<EquipAttributesVo[]> data=gson.fromJson(resp, new TypeToken<ResponseMsg<EquipAttributesVo[]>>(){}.getType());
		return data; 
		
	}

	@Override
	protected ResponseMsg<EquipAttributesVo[]> readList(Serializable seri) {
		return super.readList(seri);
	}

	@Override
	protected void sendRequestData() {
		EquipAttributesQryParam eqp = new EquipAttributesQryParam();
		eqp.setParentId(equipattributes_id);
		eqp.setParentCode("EQUIPMENT_SEARCH");
		eqp.setPage(mCurrentPage);
		// Fixed page size of 20; the page number is the base class's mCurrentPage.
		eqp.setPageSize(20);
		eqp.setOrderByValue(true);
		LanvetoApi.getCategoryList(eqp, mHandler);
	}

	public static void actionStart(Context context, String productinfoIdStr) {
		Intent intent = new Intent(context, SimpleBackActivity.class);
		// The CATEGORYLIST page value and the id travel as extras of the SimpleBackActivity
		// intent, under BUNDLE_KEY_PAGE and EQUIPATTRIBUTES_ID.
		intent.putExtra("BUNDLE_KEY_PAGE",SimpleBackPage.CATEGORYLIST.getValue());
		intent.putExtra(EQUIPATTRIBUTES_ID,productinfoIdStr);
		context.startActivity(intent);
	}
	
}
