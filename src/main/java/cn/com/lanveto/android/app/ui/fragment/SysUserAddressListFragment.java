/*
 * Shows the logged-in user's saved delivery addresses as a paged list on top of BaseListFragment,
 * with this class supplying the adapter, cache key, request and response parsing. Each request
 * asks the server for one page of 20 addresses for the user id held in AppContext. The reply bytes
 * are parsed by Gson into a ResponseMsg wrapping an address array. onRefresh is called on every
 * resume, including after returning from the add screen that the add button opens, and the back
 * image pops the host activity.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.adapter.SysUserAddressAdapter;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.SysUserAddressQryParam;
import cn.com.lanveto.vo.product.SysUserAddressVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

/**
 * 用户收货地址列表
 * 
 */
public class SysUserAddressListFragment extends
		BaseListFragment<SysUserAddressVo> {

	protected final String TAG = SysUserAddressListFragment.class
			.getSimpleName();

	public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";

	private String productType = "recommend";

	private static final String CACHE_KEY_PREFIX = "product_list_";
	@InjectView(R.id.bt_myaddress_add)
	Button bt_myaddress_add;

	@InjectView(R.id.img_back)
	ImageView mImgBack;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected SysUserAddressAdapter getListAdapter() {
		return new SysUserAddressAdapter();
	}

	@Override
	protected String getCacheKeyPrefix() {
		// With productType never reassigned in this class, the key is always
		// "product_list_recommend".
		return CACHE_KEY_PREFIX + productType;
	}

	@Override
	protected ResponseMsg<SysUserAddressVo[]> parseList(byte[] bytes)
			throws Exception {
		// new String(bytes) decodes with the platform default charset, and the anonymous TypeToken
		// subclass keeps the generic element type, which a plain class literal would lose to
		// erasure.
		String json = new String(bytes);
		Gson gson = new Gson();
		ResponseMsg<SysUserAddressVo[]> rm = gson.fromJson(json,
				new TypeToken<ResponseMsg<SysUserAddressVo[]>>() {
				}.getType());
		return rm;
	}

	@Override
	protected ResponseMsg<SysUserAddressVo[]> readList(Serializable datas) {
		return super.readList(datas);
	}

	@Override
	protected void sendRequestData() {

		SysUserAddressQryParam qryParam = new SysUserAddressQryParam();
		qryParam.setUserId(AppContext.getInstance().getProperty("user.id"));
		// mCurrentPage is inherited from the base list, while the page size of 20 is fixed here.
		qryParam.setPage(mCurrentPage);
		qryParam.setPageSize(20);
		LanvetoApi.getSysUserAddressList(qryParam, mHandler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			int position, long id) {
		SysUserAddressVo mysysuseraddressvo = mAdapter.getItem(position);
		if (mysysuseraddressvo != null) {
			// Tapping a row only toasts its default-address value, and the guard skips a null item
			// from getItem.
			Toast.makeText(BaseApplication.context(),mysysuseraddressvo.getDefaultAddress(),Toast.LENGTH_SHORT).show();
		}
		if (mysysuseraddressvo != null && mysysuseraddressvo.getId() != null
				&& !mysysuseraddressvo.getId().equals("")) {
		}

	}

	public static void actionStart(Context context) {
		Intent intent = new Intent(context, SimpleBackActivity.class);
		intent.putExtra("BUNDLE_KEY_PAGE",
				SimpleBackPage.SYSUSERADDRESS.getValue());
		context.startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshing on each resume reloads the list whenever the fragment comes back to the
		// foreground, for example after AddMyAddressFragment closes.
		onRefresh();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_address_mylist;
	}

	public void initView(View view) {
		super.initView(view);

		initialSysUserAddressListTop();
		mImgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SysUserAddressListFragment.this.getActivity().onBackPressed();
			}
		});
	}

	private void initialSysUserAddressListTop() {
		bt_myaddress_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AddMyAddressFragment.actionStart(SysUserAddressListFragment.this
						.getActivity());
			}
		});
	}

}
