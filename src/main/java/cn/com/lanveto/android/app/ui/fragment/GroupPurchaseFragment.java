/*
 * Shows a paged list of released groupon offers, with the loading, caching and paging done by
 * BaseListFragment and this class supplying the pieces it asks for. sendRequestData asks for the
 * current page, parseList turns the reply bytes into a ResponseMsg holding a GrouponVo array,
 * GrouponAdapter renders the rows, and cache keys start with CACHE_KEY_PREFIX. actionStart opens
 * the list inside SimpleBackActivity.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.adapter.GrouponAdapter;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.GrouponQryParam;
import cn.com.lanveto.vo.product.GrouponVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

public class GroupPurchaseFragment extends BaseListFragment<GrouponVo> {
	protected final String		TAG					= GroupPurchaseFragment.class.getSimpleName();
	public final static String	BUNDLE_PRODUCT		= "BUNDLE_PRODUCT";
	private static final String	CACHE_KEY_PREFIX	= "product_list_";
	/**
	 * Starts as "state_nohistory" and is replaced in onCreate when arguments are present.
	 */
	private String	productType		= "state_nohistory";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if(bundle!=null){
			// If arguments exist but lack BUNDLE_PRODUCT, getString returns null, and that null
			// replaces the default.
			productType =	bundle.getString(BUNDLE_PRODUCT);
		}
	}

	@Override
	protected GrouponAdapter getListAdapter() {
		return new GrouponAdapter();
	}

	@Override
	protected String getCacheKeyPrefix() {
		return CACHE_KEY_PREFIX;
	}

	@Override
	protected ResponseMsg<GrouponVo[]> parseList(byte[] data) throws Exception {
		// The bytes are decoded with the platform default charset.
		String jsonString = new String(data);
		Gson gson = new Gson();
		// The anonymous TypeToken subclass keeps the full generic type, so Gson fills data as a
		// GrouponVo array instead of a generic map.
		ResponseMsg<GrouponVo[]> response = gson.fromJson(jsonString,new TypeToken<ResponseMsg<GrouponVo[]>>() {}.getType());
		return response;
	}

	@Override
	protected ResponseMsg<GrouponVo[]> readList(Serializable seri) {
		return super.readList(seri);
	}

	@Override
	protected void sendRequestData() {
		// Every request asks for "release" state only, 20 records per page, not ordered by
		// creation time.
		GrouponQryParam qryParam = new GrouponQryParam();
		qryParam.setState("release");
		// mCurrentPage is kept by the base list, so the same query serves both the first page and
		// later pages.
		qryParam.setPage(mCurrentPage);
		qryParam.setPageSize(20);
		qryParam.setOrderByCreateTime(false);
		// The reply goes to the base class's mHandler.
		LanvetoApi.getGrouponList(qryParam, mHandler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GrouponVo vo = mAdapter.getItem(position);
		if (vo != null && vo.getId() != null && !vo.getId().equals("")) {
		}
	}

	public static void actionStart(Context context) {
		Intent intent = new Intent(context, SimpleBackActivity.class);
		// The page value tells SimpleBackActivity to host the GROUPPURCHASE page.
		intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.GROUPPURCHASE.getValue());
		context.startActivity(intent);
	}
}
