/*
 * Shows a paged list of products and picks recommended or hot items based on the fragment
 * arguments. The base list fragment drives it. sendRequestData builds a query and passes mHandler
 * to LanvetoApi. parseList turns the reply bytes into a ResponseMsg of ProductVo through Gson.
 * Cached pages are keyed by product type. Tapping a row whose id is non-empty opens its detail
 * page.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.lanveto.android.app.ui.adapter.ProductAdapter;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.ProductVo;
import cn.com.lanveto.vo.product.ProductVoQryParam;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

/**
 * 产品列表
 * 
 */
public class ProductListFragment extends BaseListFragment<ProductVo> {

	public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";// 控制类型的传值key
	private static final String CACHE_KEY_PREFIX = "product_list_";// 缓存键前缀
	protected final String TAG = ProductListFragment.class.getSimpleName();
	private String productType = "recommend";// 默认显示推荐产品列表

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// The default is replaced only when arguments exist. The value read under
			// BUNDLE_PRODUCT decides both the cache key and the state filter.
			productType = bundle.getString(BUNDLE_PRODUCT);
		}
	}

	@Override
	protected ProductAdapter getListAdapter() {
		return new ProductAdapter();
	}

	@Override
	protected String getCacheKeyPrefix() {
		// For example, the default type gives the key "product_list_recommend", so each product
		// type is cached separately.
		return CACHE_KEY_PREFIX + productType;
	}
	
	@Override
	protected ResponseMsg<ProductVo[]> parseList(byte[] responseString)
			throws Exception {
		ResponseMsg<ProductVo[]> list = null;
		// Decodes the bytes with the platform default charset. The anonymous TypeToken keeps the
		// generic array type, which Gson could not see from a plain class literal.
		String json = new String(responseString);
		Gson gson = new Gson();
		list = gson.fromJson(json,
				new TypeToken<ResponseMsg<ProductVo[]>>() {
				}.getType());
		return list;
	}

	@Override
	protected ResponseMsg<ProductVo[]> readList(
			Serializable readFromJsonFileSeri) {
		return super.readList(readFromJsonFileSeri);
	}

	@Override
	protected void sendRequestData() {
		ProductVoQryParam qryParam = new ProductVoQryParam();
		// The type "recommend" maps to state "tj" and "hot" maps to "hot". Any other type leaves
		// the state unset. Pages hold 20 items, and mCurrentPage comes from the base class.
		if (productType.equals("recommend")) {
			qryParam.setState("tj");
		}else if(productType.equals("hot")){
			qryParam.setState("hot");
		}
		qryParam.setPage(mCurrentPage);
		qryParam.setPageSize(20);
		qryParam.setOrderByTypeCode(true);
		LanvetoApi.getProductList(qryParam, mHandler);
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ProductVo p = mAdapter.getItem(position);
		if (p == null || p.getId() == null || p.getId().equals("")) {
		} else {
			ProductDetailFragment.actionStart(getActivity(), p.getId());
		}
	}

}
