/*
 * Lists the child equipment attributes of a chosen parent in a list without dividers, and adds a
 * search entry to the options menu. The parent id starts empty and is replaced by refresh. refresh
 * then resets paging to the first page, marks the refresh state, shows the loading layout and
 * calls the base class's requestData. sendRequestData builds the query sent to
 * getEquipattributesList, and parseList decodes the reply for ProductRightCategoryAdapter.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.activity.SearchActivity;
import cn.com.lanveto.android.app.ui.adapter.ProductRightCategoryAdapter;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.system.EquipAttributesQryParam;
import cn.com.lanveto.vo.system.EquipAttributesVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

public class CategoryRightFragmentNew extends BaseListFragment<EquipAttributesVo> {
	
	protected final String TAG = CategoryRightFragmentNew.class.getSimpleName();

	public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";
	private String productType = "recommend";
	/**
	 * Empty rather than null, so a query sent before refresh carries an empty parent id.
	 */
	private String equipattributes_id ="";
	
	private static final String CACHE_KEY_PREFIX = "product_list_";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			productType = args.getString(BUNDLE_PRODUCT);
		}
		// Needed so that onOptionsItemSelected below receives menu clicks.
		setHasOptionsMenu(true);
	}

	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The search item opens SearchActivity. Every item, this one included, still goes on to
		// the superclass, and its result is returned.
		case R.id.search:
			Intent intent=new Intent(getActivity(),SearchActivity.class);
			startActivity(intent);
			
			break;

		default:
			break;
		}
		
		return super.onOptionsItemSelected(item);
	}



	@Override
	protected ProductRightCategoryAdapter getListAdapter() {
		ProductRightCategoryAdapter adapter =new ProductRightCategoryAdapter();
		adapter.setFooterNone(true);
		return adapter;
	}

	@Override
	protected String getCacheKeyPrefix() {
		return CACHE_KEY_PREFIX + productType;
	}
	
	@Override
	protected ResponseMsg<EquipAttributesVo[]> parseList(byte[] datas) throws Exception {
		 // Uses the platform default charset; the TypeToken below keeps the generic element type
		 // for Gson.
		 String resp=new String(datas);
		 Gson gson = new Gson();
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
		// Page size is fixed at 20; the page number comes from mCurrentPage, which refresh sets
		// back to 1.
		eqp.setPage(mCurrentPage);
		eqp.setPageSize(20);
		eqp.setOrderByValue(true);
		LanvetoApi.getEquipattributesList(eqp, mHandler);
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		// Runs after the base initView has set up mListView; zero height removes the lines between
		// rows.
		mListView.setDividerHeight(0);
	}
	
	
	@Override
	protected ProgressDialog showWaitDialog() {
		return super.showWaitDialog();
	}
	public void refresh(String equipId){
		equipattributes_id=equipId;
		// onRefresh runs first. The fields below are then set explicitly so that the request
		// starts at page 1, in the refresh state, with the loading layout shown.
		onRefresh();
        
        //重置请求数较,重新请求数据
        mCurrentPage = 1;
        mState = STATE_REFRESH;
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestData(true);
	}
}
