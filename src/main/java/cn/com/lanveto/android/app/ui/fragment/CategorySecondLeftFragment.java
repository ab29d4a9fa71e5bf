/*
 * Left-hand list of a two-pane category screen. It loads equipment attribute entries under a
 * parent id and keeps exactly one tapped row marked as checked. For each tap with a real id, it
 * tells CategorySecondRightFragment to load that entry's children. Data flows from refresh into
 * sendRequestData, through the base class's handler into parseList, and on to CategoryLeftAdapter,
 * which draws the checked state. trueEquipAttributesVo carries the current selection from one
 * click to the next.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.adapter.CategoryLeftAdapter;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.system.EquipAttributesQryParam;
import cn.com.lanveto.vo.system.EquipAttributesVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

public class CategorySecondLeftFragment extends BaseListFragment<EquipAttributesVo> {
	
	protected final String TAG = CategoryListFragment.class.getSimpleName();

	public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";
	private String productType = "recommend";
	public static final String EQUIPATTRIBUTES_ID="equipattributes_id";
	private String  equipattributes_id;
	/**
	 * Row currently marked checked, kept so the next click can uncheck it and leave at most one
	 * checked row.
	 */
	private EquipAttributesVo trueEquipAttributesVo;
	
	private static final String CACHE_KEY_PREFIX = "product_list_";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			productType = args.getString(BUNDLE_PRODUCT);
		}
	}
	

	@Override
	protected CategoryLeftAdapter getListAdapter() {
		CategoryLeftAdapter cla =new CategoryLeftAdapter();
		cla.setFooterNone(true);
		return cla;
	}

	@Override
	protected String getCacheKeyPrefix() {
		// Same key scheme as the other category lists, for example "product_list_recommend" when
		// no arguments are given.
		return CACHE_KEY_PREFIX + productType;
	}
	
	@Override
	protected ResponseMsg<EquipAttributesVo[]> parseList(byte[] datas) throws Exception {
		 String resp=new String(datas);
		 Gson gson = new Gson();
		 // Bytes are decoded with the default charset, and the TypeToken preserves the array
		 // element type for Gson.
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
		eqp.setPageSize(20);
		eqp.setOrderByValue(true);
		// Uses getCategoryList, while the right-hand pane queries getEquipattributesList.
		LanvetoApi.getCategoryList(eqp, mHandler);
	}

	public static void actionStart(Context context, String productinfoIdStr) {
		Intent intent = new Intent(context, SimpleBackActivity.class);
		intent.putExtra("BUNDLE_KEY_PAGE",SimpleBackPage.CATEGORYLIST.getValue());
		intent.putExtra(EQUIPATTRIBUTES_ID,productinfoIdStr);
		context.startActivity(intent);
	}
	
	/**
	 * Tapping row 3 after row 1 clears row 1's flag and sets row 3's, and notifyDataSetChanged
	 * makes the adapter redraw both.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (trueEquipAttributesVo!=null) {
			trueEquipAttributesVo.setChecked(false);
		}
		trueEquipAttributesVo = mAdapter.getItem(position);
		trueEquipAttributesVo.setChecked(true);
		mAdapter.notifyDataSetChanged();
		
		// Rows with a null or empty id only move the highlight. For a real id, the activity must
		// hold a CategorySecondRightFragment under the tag "categorysecondrightfragment", or the
		// cast result is null.
		if (trueEquipAttributesVo != null&&trueEquipAttributesVo.getId()!=null&&!trueEquipAttributesVo.getId().equals("")) {
			// let the right-hand list show the children of the selected category
			CategorySecondRightFragment crf=(CategorySecondRightFragment)getActivity().getSupportFragmentManager().findFragmentByTag("categorysecondrightfragment");
			crf.refresh(trueEquipAttributesVo.getId());
			
		}
		
		
	}
	
	
	/**
	 * Sends right away without resetting mCurrentPage, so whatever page number the base class
	 * holds is reused.
	 */
	public void refresh(String equipId){
		equipattributes_id=equipId;
		sendRequestData();
	}
}
