/*
 * Right-hand pane of the two-pane category screen. It lists the children of the parent id handed
 * over by CategorySecondLeftFragment's refresh call, with a search menu entry and no list
 * dividers. refresh swaps the id, returns to page 1 and calls sendRequestData, which queries
 * getEquipattributesList. The base class's mHandler receives the reply, and parseList decodes it
 * for ProductRightCategoryAdapter.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.activity.SearchActivity;
import cn.com.lanveto.android.app.ui.adapter.ProductRightCategoryAdapter;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.system.EquipAttributesQryParam;
import cn.com.lanveto.vo.system.EquipAttributesVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

public class CategorySecondRightFragment extends BaseListFragment<EquipAttributesVo> {
	
	protected final String TAG = CategorySecondRightFragment.class.getSimpleName();

	public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";
	private String productType = "recommend";
	/**
	 * Parent id queried until the left pane first calls refresh.
	 */
	private String equipattributes_id ="32183d73-aef5-11e5-9abc-02004c4f4f50";
	
	private static final String CACHE_KEY_PREFIX = "product_list_";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			productType = args.getString(BUNDLE_PRODUCT);
		}
		// Lets onOptionsItemSelected receive menu clicks such as the search item.
		setHasOptionsMenu(true);
	}

	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.search:
			Intent intent=new Intent(getActivity(),SearchActivity.class);
			startActivity(intent);
			
			break;

		default:
			break;
		}
		
		// Returned for every item; for search, this happens after SearchActivity has started.
		return super.onOptionsItemSelected(item);
	}



	@Override
	protected ProductRightCategoryAdapter getListAdapter() {
		ProductRightCategoryAdapter cla =new ProductRightCategoryAdapter();
		cla.setFooterNone(true);
		return cla;
	}

	@Override
	protected String getCacheKeyPrefix() {
		return CACHE_KEY_PREFIX + productType;
	}
	
	@Override
	protected ResponseMsg<EquipAttributesVo[]> parseList(byte[] datas) throws Exception {
		 String resp=new String(datas);
		 Gson gson = new Gson();
		 // The default-charset text is parsed into a ResponseMsg whose data is an
		 // EquipAttributesVo array, with the type kept by the TypeToken.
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
		// Page size 20; after refresh, mCurrentPage is 1, so the first 20 children are asked for.
		eqp.setPage(mCurrentPage);
		eqp.setPageSize(20);
		eqp.setOrderByValue(true);
		// The reply goes to the base class's mHandler, not to a handler in this fragment.
		LanvetoApi.getEquipattributesList(eqp, mHandler);
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		// Called after the base initView so that mListView exists; zero height removes row
		// dividers.
		mListView.setDividerHeight(0);
	}
	

	public void refresh(String equipId){
		equipattributes_id=equipId;
		// Starts again from the first page and requests immediately with the new id.
		mCurrentPage = 1;
		sendRequestData();
	}
}
