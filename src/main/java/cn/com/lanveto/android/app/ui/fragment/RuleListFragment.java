/*
 * Shows one paged list of channels, picking the channel from the BUNDLE_RULE argument. onCreate
 * reads that type, getCacheKeyPrefix keys the cache by it, and sendRequestData asks for page
 * mCurrentPage at 20 items per page. parseList decodes the reply into a ResponseMsg of ChannelVo,
 * and a click on an item with an id opens its detail screen.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.lanveto.android.app.base.ListBaseAdapter;
import cn.com.lanveto.android.app.ui.adapter.RuleAdapter;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.cms.ChannelVo;
import cn.com.lanveto.vo.cms.ChannelVoQryParam;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

/**
 * 规则列表Fragment
 */
public class RuleListFragment extends BaseListFragment<ChannelVo> {
	/**bundle传值的标记*/
	public static final String BUNDLE_RULE = "BUNDLE_RULE";
	protected final String TAG = RuleListFragment.class.getSimpleName();
	
	/*规则的类型*/
	private String ruleType = RuleFragment.CATALOG_GUIDE;
	private final static String CACHE_KEY_PREFIX = "rule_list_";
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// If the bundle lacks BUNDLE_RULE, getString returns null and replaces the guide
			// default.
			ruleType = bundle.getString(BUNDLE_RULE);
		}
	}

	@Override
	protected ListBaseAdapter<ChannelVo> getListAdapter() {
		//获得规则适配器
		return new RuleAdapter();
	}
	
	@Override
	protected String getCacheKeyPrefix() {
	  // For example, the guide tab uses "rule_list_jcgf", so each tab caches its list separately.
	  return CACHE_KEY_PREFIX + ruleType;
	}
	
	@Override
	protected ResponseMsg<ChannelVo[]> parseList(byte[] responseBody) throws Exception {
		String json = new String(responseBody); //将返回的字节信息转化为字符串
		Gson gson = new Gson();
		ResponseMsg<ChannelVo[]> responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<ChannelVo[]>>(){}.getType());
		return responseMsg;
	}

	@Override
	protected ResponseMsg<ChannelVo[]> readList(Serializable seri) {
		return super.readList(seri);
	}
	
	@Override
	protected void sendRequestData() {
		ChannelVoQryParam qryParam = new ChannelVoQryParam();
		// Only the two known codes set a channel code; any other ruleType leaves it unset.
		if(ruleType.equals(RuleFragment.CATALOG_GUIDE))
			qryParam.setChannelCode(RuleFragment.CATALOG_GUIDE);
		else if(ruleType.equals(RuleFragment.CATALOG_ABOUT))
			qryParam.setChannelCode(RuleFragment.CATALOG_ABOUT);
		qryParam.setPage(mCurrentPage);
		qryParam.setPageSize(20);
		LanvetoApi.getChannelList(qryParam, mHandler);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ChannelVo vo = mAdapter.getItem(position);
		// Items with no id, or an empty id, are ignored instead of opening a detail screen.
		if(vo == null || vo.getId() == null || vo.getId().equals("")){
			return;
		}
		ChannelDetailFragment.actionStart(getActivity(), vo.getId());
	}
}
