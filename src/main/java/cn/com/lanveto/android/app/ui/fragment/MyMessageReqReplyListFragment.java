/*
 * Lists replies to the user's requirements as a paged list, shown as the second tab of
 * MyMessageReqFragment. sendRequestData requests the current page of twenty. parseList maps the
 * JSON reply to a ResponseMsg of ProjectRequirementsReplyVo. getCacheKeyPrefix builds the cache
 * key from the tab argument read in onCreate.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.lanveto.android.app.ui.adapter.ProjectRequirementsReplyAdpater;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.ProjectRequirementsReplyQryParam;
import cn.com.lanveto.vo.product.ProjectRequirementsReplyVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

public class MyMessageReqReplyListFragment extends
		BaseListFragment<ProjectRequirementsReplyVo> {

	public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";

	protected final String TAG = MyMessageReqReplyListFragment.class
			.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// With the argument MyMessageReqFragment passes, this becomes "message_jiedan", which
			// gives the cache key "product_list_message_jiedan" instead of the default's.
			productType = bundle.getString(BUNDLE_PRODUCT);
		}
	}

	@Override
	protected ProjectRequirementsReplyAdpater getListAdapter() {
		return new ProjectRequirementsReplyAdpater();
	}

	/**
	 * Set at construction, before onCreate runs, so it applies only when no arguments are given.
	 * In that case it shares "product_list_message_xuqiu" with the published-requirements list.
	 */
	private String productType = MyMessageReqFragment.MESSAGE_XUQIU;
	private static final String CACHE_KEY_PREFIX = "product_list_";

	@Override
	protected String getCacheKeyPrefix() {
		return CACHE_KEY_PREFIX + productType;
	}

	@Override
	protected ResponseMsg<ProjectRequirementsReplyVo[]> parseList(byte[] is)
			throws Exception {
		// Decodes the reply bytes with the platform default charset before Gson parses them.
		String json = new String(is);
		Gson gson = new Gson();
		ResponseMsg<ProjectRequirementsReplyVo[]> responseMsg = gson.fromJson(
				json,
				new TypeToken<ResponseMsg<ProjectRequirementsReplyVo[]>>() {
				}.getType());
		return responseMsg;
	}

	@Override
	protected ResponseMsg<ProjectRequirementsReplyVo[]> readList(Serializable seri) {
		return super.readList(seri);
	}

	@Override
	protected void sendRequestData() {

		// productType is not part of the query; only the paging fields and the ordering flag are
		// sent.
		ProjectRequirementsReplyQryParam qryParam = new ProjectRequirementsReplyQryParam();
		qryParam.setPage(mCurrentPage);
		qryParam.setPageSize(20);
		qryParam.setOrderByCreateTime(false);

		// 我的需求-接单
		LanvetoApi.getMyProjectRequirementsReplyList(qryParam, mHandler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final ProjectRequirementsReplyVo vo = mAdapter.getItem(position);
		if (vo != null) {
			// An item whose id is null or empty ends the tap handling at once.
			if (vo.getId() == null || vo.getId().equals("")) {
				return;
			}
		}
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		mListView.setDividerHeight(15);
	}
}
