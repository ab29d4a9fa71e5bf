/*
 * Shows a paged list of supply-and-demand entries that can be filtered by two criteria: sort order
 * and type. The spinner listeners and the popup list all write into one shared query object, and
 * each change sends a fresh request through the base class's handler. The fragment type from the
 * arguments picks the cache key. A broadcast receiver is registered in onCreate and unregistered
 * in onDestroy, and it reloads the list when the user changes or a push arrives.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.adapter.SupplyAskingAdapter;
import cn.com.lanveto.android.app.utils.ListViewUtils;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.SupplyAskingQryParam;
import cn.com.lanveto.vo.product.SupplyAskingVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 *供求列表
 */
public class SupplyAskingListFragment extends BaseListFragment<SupplyAskingVo>{
	protected final String TAG = SupplyAskingListFragment.class.getSimpleName();
	public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";
	/**
	 * Joined with productType in getCacheKeyPrefix, so each fragment type caches its own list.
	 */
	private static final String CACHE_KEY_PREFIX = "product_list_";
	/**
	 * Package-private, not private, because the view injector assigns these fields directly.
	 */
	@InjectView(R.id.sp_order) Spinner mSpOrder;
	@InjectView(R.id.sp_type) Spinner mSpType;
	@InjectView(R.id.tv_type) TextView mTvType;
	@InjectView(R.id.tv_order) TextView mTvOrder;
	@InjectView(R.id.img_back) ImageView mImgBack;
	ArrayAdapter<String> mOrderAdpter;
	ArrayAdapter<String> mTypeAdpter;
	/**
	 * Reassigned each time a popup is built, so it only ever refers to the newest popup's list.
	 */
	ListView mLvFilterTerms;

	/**
	 * Kept only when there are no arguments. If the bundle lacks BUNDLE_PRODUCT, getString returns
	 * null and replaces this default.
	 */
	private String productType = "recommend"; // 产品类型
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Registration here is paired with the unregister call in onDestroy. Both use the
		// activity, so the receiver lives from create to destroy.
		IntentFilter filter = new IntentFilter("cn.com.lanveto.action.LOGOUT");
		filter.addAction("cn.com.lanveto.action.USER_CHANGE");
		filter.addAction("cn.com.lanveto.action.QUOTE_PUSH");
		getActivity().registerReceiver(mReceiver, filter);
		
		Bundle bundle = getArguments();
		if (bundle != null) {
			productType = bundle.getString(BUNDLE_PRODUCT);
		}
	}
	@Override
	protected SupplyAskingAdapter getListAdapter() {
		return new SupplyAskingAdapter();
	}
	@Override
	protected String getCacheKeyPrefix() {
		// For example, the default type gives "product_list_recommend", while a missing argument
		// gives "product_list_null".
		return CACHE_KEY_PREFIX + productType;
	}
	
	@Override
	protected ResponseMsg<SupplyAskingVo[]> parseList(byte[] data)
			throws Exception {
		// Decodes with the platform's default charset.
		String objJsonString = new String(data);
		Gson gson = new Gson();

		// The anonymous TypeToken subclass keeps the generic array type, so Gson builds
		// SupplyAskingVo elements instead of plain maps.
		ResponseMsg<SupplyAskingVo[]> mResp = gson.fromJson(objJsonString,
				new TypeToken<ResponseMsg<SupplyAskingVo[]>>() {
				}.getType());
		return mResp;
	}

	@Override
	protected ResponseMsg<SupplyAskingVo[]> readList(Serializable seri) {
		return super.readList(seri);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_supplyasking_list_show;
	}

	/**
	 * 初始筛选条件，默认的
	 */

	private String[] defaultOrderStrs = { "排序", "发布时间", "剩余时间" };
	/**
	 * Replaced in initialSppineers by a fixed-size view over defaultOrderStrs, so adding to or
	 * removing from it would throw.
	 */
	private List<String> defaultOrderList = new ArrayList<String>();
	private String[] defaultTypeStrs = { "全部", "已经中标", "平台担保" };
	private List<String> defaultTypeList = new ArrayList<String>();

	/**
	 * Holds the filter state shared by both spinners, the popup list and sendRequestData. It
	 * persists across pages, so later pages keep the same filter.
	 */
	private SupplyAskingQryParam qryParam = new SupplyAskingQryParam();

	@Override
	protected void sendRequestData() {
		// request the supplyAsking list with the current filter

		qryParam.setPage(mCurrentPage);
		// A fixed page size of 20, paired with mCurrentPage, which the base class keeps.
		qryParam.setPageSize(20);
		// The reply goes to the base class's handler. Its body is the JSON that parseList decodes.
		LanvetoApi.getSupplyAskingList(qryParam, mHandler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SupplyAskingVo item = mAdapter.getItem(position);
		if (item == null || item.getId() == null || item.getId().equals("")) {
			return;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(mReceiver);
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		// setDividerHeight takes pixels, so the gap does not scale with screen density.
		mListView.setDividerHeight(15);

		initialSppineers();

		mImgBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				getActivity().finish();
			}
		});

		// The parent's height is only known after layout, so the trigger distance is computed in
		// the first global-layout pass.
		ViewTreeObserver vto = mSwipeRefreshLayout.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Hacky way to change the Distance to sync progress with screen
				// size.
				DisplayMetrics metrics = getResources().getDisplayMetrics();
				// The distance is 60% of the parent's height, capped at 500dp. For example, a
				// 1000px parent at density 2 gives min(600, 1000) = 600px.
				float mDistanceToTriggerSync = Math.min(
								((View) mSwipeRefreshLayout.getParent()).getHeight() * 0.6f,500 * metrics.density);
				Field field;
				try {
					// Writes a private field of SwipeRefreshLayout by reflection. If the field is
					// absent or the write fails, the exception is printed and the default distance
					// stays.
					field = SwipeRefreshLayout.class
							.getDeclaredField("mDistanceToTriggerSync");
					field.setAccessible(true);
					field.setFloat(mSwipeRefreshLayout, mDistanceToTriggerSync);
				} catch (Exception e) {
					e.printStackTrace();
				}

				ViewTreeObserver obs = mSwipeRefreshLayout
						.getViewTreeObserver();
				// Removed after the first pass so the distance is set only once. This removal
				// method needs API 16 or later.
				obs.removeOnGlobalLayoutListener(this);
			}
		});
		mTvOrder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Dismissing first keeps at most one popup open when the labels are tapped
				// repeatedly.
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				initialPopWindow(defaultOrderList);

			}
		});
		mTvType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				initialPopWindow(defaultTypeList);

			}
		});

	}

	private void initialSppineers() {
		// Both adapters use the same list that the popup uses for the order choices.
		defaultOrderList = Arrays.asList(defaultOrderStrs);
		mOrderAdpter = new ArrayAdapter<String>(BaseApplication.context(),
				R.layout.spineer_text_item, defaultOrderList);
		mSpOrder.setAdapter(mOrderAdpter);
		mSpOrder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Spinner ss = (Spinner) arg0;
				String str = ss.getItemAtPosition(arg2).toString();

				// Android also reports the initial selection at layout time, so the first entry
				// clears both order flags and a request is sent without a tap.
				switch (str) {
				case "排序":
					qryParam.setOrderByCreateTime(false);
					qryParam.setOrderByEndTime(false);
					break;
				case "发布时间":
					qryParam.setOrderByCreateTime(true);
					qryParam.setOrderByEndTime(false);
					break;
				case "剩余时间":
					qryParam.setOrderByCreateTime(false);
					qryParam.setOrderByEndTime(true);
					break;
				}
				sendRequestData();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		defaultTypeList = Arrays.asList(defaultTypeStrs);
		mTypeAdpter = new ArrayAdapter<String>(BaseApplication.context(),
				R.layout.spineer_text_item, defaultTypeList);
		mSpType.setAdapter(mTypeAdpter);
		mSpType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Spinner ss = (Spinner) arg0;
				String str = ss.getItemAtPosition(arg2).toString();
				// The cast relies on spineer_text_item having a TextView as its root.
				TextView tv = (TextView) arg1;
				tv.setTextColor(getActivity().getResources().getColor(
						R.color.black));

				switch (str) {
				case "全部":
					qryParam.setGuarantee(false);
					// The first and third entries clear the state, and the second sets "history".
					// Only the third sets the guarantee flag.
					qryParam.setState(null);
					break;
				case "已经中标":
					qryParam.setGuarantee(false);
					qryParam.setState("history");
					break;
				case "平台担保":
					qryParam.setGuarantee(true);
					qryParam.setState(null);
					break;

				}
				sendRequestData();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
	}

	public static void actionStart(Context context) {
		Intent intent = new Intent(context, SimpleBackActivity.class);
		// NEW_TASK lets this start from a context that is not an activity, such as the
		// application.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.SUPPLYASKINGLIST.getValue());

		context.startActivity(intent);

	}

	/**
	 * Holds the most recently built popup. The label handlers use it to dismiss an old popup
	 * before building a new one.
	 */
	PopupWindow popupWindow;

	/**
	 * Builds a new popup on every call, listing the given choices, sized to the whole display and
	 * anchored below the order label.
	 */
	private void initialPopWindow(List<String> strings) {
		LayoutInflater inflater = getActivity()
				.getLayoutInflater();
		View popupView = inflater
				.inflate(R.layout.popwidow_list_choose, null);

		mLvFilterTerms = (ListView) popupView.findViewById(R.id.lv);
		// Tapping the popup's root view outside the list closes it.
		popupView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();

			}
		});
		ArrayAdapter<String> mOrderAdpter = new ArrayAdapter<String>(
				BaseApplication.context(), R.layout.popwindow_filter_terms,
				strings);
		mLvFilterTerms.setAdapter(mOrderAdpter);
		ListViewUtils.fixProperListViewHeight(mLvFilterTerms);
		mLvFilterTerms.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				TextView str = (TextView) arg1;

				String item = str.getText().toString();
				// The six labels are distinct, so one switch serves both lists. Each case updates
				// qryParam and writes the label back to the matching TextView.
				switch (item) {
				case "全部":
					qryParam.setGuarantee(false);
					qryParam.setState(null);
					mTvType.setText(item);
					break;
				case "已经中标":
					qryParam.setGuarantee(false);
					qryParam.setState("history");
					mTvType.setText(item);
					break;
				case "平台担保":
					qryParam.setGuarantee(true);
					qryParam.setState(null);
					mTvType.setText(item);
					break;
				case "排序":
					qryParam.setOrderByCreateTime(false);
					qryParam.setOrderByEndTime(false);
					mTvOrder.setText(item);
					break;
				case "发布时间":
					qryParam.setOrderByCreateTime(true);
					qryParam.setOrderByEndTime(false);
					mTvOrder.setText(item);
					break;
				case "剩余时间":
					qryParam.setOrderByCreateTime(false);
					qryParam.setOrderByEndTime(true);
					mTvOrder.setText(item);
					break;

				}
				// The filter changed, so paging restarts at page 1 before the request.
				mCurrentPage = 1;
				sendRequestData();
				popupWindow.dismiss();
			}
		});

		WindowManager windowManager = (WindowManager) getActivity()
				.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		popupWindow = new PopupWindow(popupView, display.getWidth(),
				display.getHeight());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// A non-null background lets outside touches dismiss the popup on older Android versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		popupWindow.showAsDropDown(mTvOrder);
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("cn.com.lanveto.action.LOGOUT")) {
			} else if (action.equals("cn.com.lanveto.action.USER_CHANGE")) {
				// A user change and a quote push are handled alike: both reload through the base
				// class's onRefresh.
				onRefresh();
			} else if (action.equals("cn.com.lanveto.action.QUOTE_PUSH")) {
				onRefresh();
			}
		}
	};
}
