/*
 * Lists the requirements the user has published as a paged list. sendRequestData asks for the
 * current page of twenty. parseList turns a JSON reply into a ResponseMsg of
 * ProjectRequirementsVo. getCacheKeyPrefix names the cache from the tab argument read in onCreate.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.lanveto.android.app.ui.adapter.MyProjectRequirementsAdpater;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.ProjectRequirementsQryParam;
import cn.com.lanveto.vo.product.ProjectRequirementsVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

/**
 * 我发布的需求
 * 
 */
public class MyMessageReqListFragment extends BaseListFragment<ProjectRequirementsVo> {

	public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";

	protected final String TAG = MyMessageReqListFragment.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Replaces the field default. getString returns null if the key is absent, which would
			// make the cache key "product_list_null".
			productType = bundle.getString(BUNDLE_PRODUCT);
		}
	}

	/**
	 * Field initializers run at construction, before onCreate, so this default holds only when no
	 * arguments were given.
	 */
	private String productType = MyMessageReqFragment.MESSAGE_XUQIU;
	private static final String CACHE_KEY_PREFIX = "product_list_";

	@Override
	protected MyProjectRequirementsAdpater getListAdapter() {
		return new MyProjectRequirementsAdpater();
	}

	@Override
	protected String getCacheKeyPrefix() {
		return CACHE_KEY_PREFIX + productType;
	}

	@Override
	protected ResponseMsg<ProjectRequirementsVo[]> parseList(byte[] is)
			throws Exception {
		// Uses the platform default charset to turn the reply bytes into JSON text.
		String json = new String(is);
		Gson gson = new Gson();
		ResponseMsg<ProjectRequirementsVo[]> responseMsg = gson.fromJson(json,
				new TypeToken<ResponseMsg<ProjectRequirementsVo[]>>() {
				}.getType());
		return responseMsg;
	}

	@Override
	protected ResponseMsg<ProjectRequirementsVo[]> readList(Serializable seri) {
		return super.readList(seri);
	}

	@Override
	protected void sendRequestData() {

		// Only the paging fields and the ordering flag are sent; productType affects the cache key
		// alone.
		ProjectRequirementsQryParam qryParam = new ProjectRequirementsQryParam();
		qryParam.setPage(mCurrentPage);
		qryParam.setPageSize(20);
		qryParam.setOrderByCreateTime(false);

		LanvetoApi.getMyProjectRequirementsList(qryParam, mHandler);
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		mListView.setDividerHeight(15);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final ProjectRequirementsVo vo = mAdapter.getItem(position);
		if (vo != null) {
			// A tap on an item with a null or empty id returns at once.
			if (vo.getId() == null || vo.getId().equals("")) {
				return;
			}
		}
	}
}
