/*
 * Shows a paged list of project requirements, filtered by expiry state and requirement type. A
 * single shared qryParam carries the filters. The two spinners and a full-screen popup list write
 * state or type into it, then call sendRequestData, which adds paging and sends it through
 * LanvetoApi with mHandler. Replies are parsed with Gson into ProjectRequirementsVo arrays. A
 * broadcast receiver, registered in onCreate and removed in onDestroy, reloads the list when the
 * user changes. initView must run initialSppineers before the popup is used, because the popup
 * reads the label lists filled there.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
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
import cn.com.lanveto.android.app.ui.adapter.ProjectRequirementsAdpater;
import cn.com.lanveto.android.app.utils.ListViewUtils;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.ProjectRequirementsQryParam;
import cn.com.lanveto.vo.product.ProjectRequirementsVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 项目需求列表
 * 
 */
public class ProjectRequirementsListFragment extends BaseListFragment<ProjectRequirementsVo> {
	@InjectView(R.id.sp_state)
	Spinner mSpState;
	@InjectView(R.id.tv_state)
	TextView mTvState;
	@InjectView(R.id.img_back)
	ImageView mImgBack;
	@InjectView(R.id.sp_type)
	Spinner mSpType;
	@InjectView(R.id.tv_type)
	TextView mTvType;
	ArrayAdapter<String> mStateAdpter;
	ArrayAdapter<String> mTypeAdpter;
	ListView mLvFilterTerms;
	PopupWindow popupWindow;
	/**
	 * Both LOGOUT and USER_CHANGE are registered, but only USER_CHANGE acts: it calls onRefresh
	 * and then requests data with the current filters.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if (!action.equals("cn.com.lanveto.action.LOGOUT")) {
				if (action.equals("cn.com.lanveto.action.USER_CHANGE")) {
					//用户变更后重新刷新列表
					ProjectRequirementsListFragment.this.onRefresh();
					ProjectRequirementsListFragment.this.sendRequestData();
				}
			}
		}
	};

	/**
	 * These labels double as switch keys in the listeners below, so changing the text here breaks
	 * the mapping to query values.
	 */
	private String[] defaultStateStrs = { "状态", "未过期", "已过期", "已中标" };
	/**
	 * Starts empty and is replaced in initialSppineers by a fixed-size view of defaultStateStrs.
	 * The popup's contains check on the type list relies on that replacement having happened.
	 */
	private List<String> defaultStateList = new ArrayList<String>();

	private String[] defaultTypeStrs = { "全部", "我要方案", "现场施工", "设备维护", "平台担保", "其他需求" };
	private List<String> defaultTypeList = new ArrayList<String>();

	/**
	 * Holds every active filter across requests. A filter chosen in one control therefore persists
	 * when paging or when the other control changes.
	 */
	ProjectRequirementsQryParam qryParam = new ProjectRequirementsQryParam();

	/** 产品类型 */
	public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";// 控制类型的传值key
	/**
	 * Shares the product list prefix, so the default type gives the cache key
	 * "product_list_recommend".
	 */
	private static final String CACHE_KEY_PREFIX = "product_list_";// 缓存键前缀
	protected final String TAG = ProjectRequirementsListFragment.class.getSimpleName();
	private String productType = "recommend";// 默认显示推荐产品列表

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_pull_refresh_listview_projectrequirements;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		IntentFilter intentFilter = new IntentFilter("cn.com.lanveto.action.LOGOUT");
		intentFilter.addAction("cn.com.lanveto.action.USER_CHANGE");
		// Registered on the host activity, which is why onDestroy must unregister it; otherwise
		// the registration outlives the fragment.
		getActivity().registerReceiver(mReceiver, intentFilter);
		if (bundle != null) {
			productType = bundle.getString(BUNDLE_PRODUCT);
		}
	}

	@Override
	protected ProjectRequirementsAdpater getListAdapter() {
		return new ProjectRequirementsAdpater();
	}

	@Override
	protected String getCacheKeyPrefix() {
		return CACHE_KEY_PREFIX + productType;
	}

	@Override
	protected ResponseMsg<ProjectRequirementsVo[]> parseList(
			byte[] responseString) throws Exception {
		ResponseMsg<ProjectRequirementsVo[]> list = null;
		// Decodes with the platform default charset. The TypeToken subclass keeps the generic
		// array type for Gson.
		String json = new String(responseString);
		Gson gson = new Gson();
		list = gson.fromJson(json,
				new TypeToken<ResponseMsg<ProjectRequirementsVo[]>>() {
				}.getType());
		return list;
	}

	@Override
	protected ResponseMsg<ProjectRequirementsVo[]> readList(
			Serializable readFromJsonFileSeri) {
		return super.readList(readFromJsonFileSeri);
	}

	@Override
	protected void sendRequestData() {
		// Sends the current filters with page mCurrentPage from the base class, a fixed page size
		// of 20, and orderByCreateTime set to false.
		qryParam.setPage(mCurrentPage);
		qryParam.setPageSize(20);
		qryParam.setOrderByCreateTime(false);
		LanvetoApi.getProjectRequirementsList(qryParam, mHandler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ProjectRequirementsVo p = mAdapter.getItem(position);
		if (p == null || p.getId() == null || p.getId().equals("")) {
		} else {
			
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(mReceiver);
	}
	
	/**
	 * 启动方法
	 * @param context
	 */
	public static void actionStart(Context context) {
		Intent intent = new Intent(context, SimpleBackActivity.class);
		// The NEW_TASK flag lets a non-activity context start the activity. The page id goes under
		// BUNDLE_KEY_PAGE for SimpleBackActivity to read.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("BUNDLE_KEY_PAGE",SimpleBackPage.PROJECTREQUIREMENTSLIST.getValue());
		context.startActivity(intent);
	}

	@Override
	public void initView(View view) {
		// The base view setup runs first. The spinners are then filled before the text views get
		// the listeners that open the popup.
		super.initView(view);
		//设置分割线距离
		mListView.setDividerHeight(15);
		initialSppineers();
		mImgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		mTvState.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any open popup is closed first, because each click inflates and shows a new
				// window.
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				initialPopWindow(defaultStateList);
			}
		});
		mTvType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				initialPopWindow(defaultTypeList);
			}
		});
	}

	/**
	 * 初始化状态与类型下拉框
	 */
	private void initialSppineers() {
		// Arrays.asList returns a fixed-size list backed by the array, so labels cannot be added
		// to it later.
		defaultStateList = Arrays.asList(defaultStateStrs);
		mStateAdpter = new ArrayAdapter<String>(BaseApplication.context(),
				R.layout.spineer_text_item, defaultStateList);
		mSpState.setAdapter(mStateAdpter);
		mSpState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						Spinner spinner = (Spinner) parent;
						final String orderStr = spinner.getItemAtPosition(
								position).toString();
						// The label "状态" clears the expiry filter by setting it to null. Any other
						// unlisted label leaves the filter as it was.
						switch (orderStr) {
						case "状态":
							qryParam.setExpiredstate(null);
							break;
						case "未过期":
							qryParam.setExpiredstate("nooverdue");
							break;
						case "已过期":
							qryParam.setExpiredstate("overdue");
							break;
						case "已中标":
							qryParam.setExpiredstate("history");
							break;
						default:
							break;
						}
						// Requests again using the current mCurrentPage value.
						sendRequestData();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		defaultTypeList = Arrays.asList(defaultTypeStrs);
		mTypeAdpter = new ArrayAdapter<String>(BaseApplication.context(),R.layout.spineer_text_item, defaultTypeList);
		mSpType.setAdapter(mTypeAdpter);
		mSpType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						Spinner spinner = (Spinner) parent;
						final String typeStr = spinner.getItemAtPosition(
								position).toString();
						// Assumes the spineer_text_item row is a TextView and paints it black.
						TextView tv = (TextView) view;
						tv.setTextColor(getActivity().getResources().getColor(
								R.color.black));
						// Both type filters are cleared first, so only the chosen type applies. An
						// unlisted label yields flag -1 and leaves both cleared.
						qryParam.setRequirement(null);
						qryParam.setGuarantee(false);
						int selectFlag = -1;
						// The flags follow this switch, not the array order. For example, "平台担保"
						// sits at index 4 in defaultTypeStrs but maps to flag 5, which sets
						// guarantee to true and leaves requirement null.
						switch (typeStr) {
						case "全部":
							selectFlag = 0;
							break;
						case "我要方案":
							selectFlag = 1;
							break;
						case "现场施工":
							selectFlag = 2;
							break;
						case "设备维护":
							selectFlag = 3;
							break;
						case "其他需求":
							selectFlag = 4;
							break;
						case "平台担保":
							selectFlag = 5;
							break;
						default:
							break;
						}
						switch (selectFlag) {
						case 0:   
							qryParam.setRequirement(null);
							break;
						case 1:   
							qryParam.setRequirement("solution");
							break;
						case 2:
							qryParam.setRequirement("engineer");
							break;
						case 3:
							qryParam.setRequirement("equipment");
							break;
						case 4: //other
							qryParam.setRequirement("other");
							break;
						case 5: //平台担保
							qryParam.setGuarantee(true);
							break;
				
						default:
							break;
						}
						
						sendRequestData();
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
	}

	/**
	 * 初始化PopWindow
	 */
	private void initialPopWindow(List<String> strings) {
		View view1 = getActivity().getLayoutInflater().inflate(
				R.layout.popwidow_list_choose, null);
		// A new ListView and PopupWindow are built on every call, and these fields then point at
		// the latest ones.
		mLvFilterTerms = (ListView) view1.findViewById(R.id.lv);
		// Tapping the area around the list closes the popup.
		view1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The tapped row is matched by its text. One listener serves both lists
						// because no type label equals a state label.
						String str = ((TextView) view).getText().toString();
						// A type choice clears both type filters first, as the spinner does.
						if (defaultTypeList.contains(str)) {
							qryParam.setRequirement(null);
							qryParam.setGuarantee(false);
						}
						switch (str) {
						case "全部":
							qryParam.setRequirement(null);
							mTvType.setText(str);
							break;
						case "我要方案":
							qryParam.setRequirement("solution");
							mTvType.setText(str);
							break;
						case "现场施工":
							qryParam.setRequirement("engineer");
							mTvType.setText(str);
							break;
						case "设备维护":
							qryParam.setRequirement("equipment");
							mTvType.setText(str);
							break;
						case "其他需求":
							qryParam.setRequirement("other");
							mTvType.setText(str);
							break;
						case "平台担保":
							qryParam.setGuarantee(true);
							mTvType.setText(str);
							break;
						
						
						// State labels update mTvState and the expiry filter without touching the
						// type filters.
						case "状态":
							qryParam.setExpiredstate(null);
							mTvState.setText(str);
							break;
						case "未过期":
							qryParam.setExpiredstate("nooverdue");
							mTvState.setText(str);
							break;
						case "已过期":
							qryParam.setExpiredstate("overdue");
							mTvState.setText(str);
							break;
						case "已中标":
							qryParam.setExpiredstate("history");
							mTvState.setText(str);
							break;
						
						default:
							break;
						}
						// Any new choice restarts paging at page 1 before requesting, then closes
						// the popup.
						mCurrentPage = 1;
						sendRequestData();
						popupWindow.dismiss();
					}
				});

		WindowManager m = getActivity().getWindowManager();
		Display d = m.getDefaultDisplay();
		// Sized to the full display, so the clickable root covers the screen. Being focusable and
		// having a background drawable lets outside touches and the back key dismiss it.
		popupWindow = new PopupWindow(view1, d.getWidth(), d.getHeight());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Anchored below mTvType for both the state and the type lists.
		popupWindow.showAsDropDown(mTvType);
	}
}
