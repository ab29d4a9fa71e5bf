/*
 * Shows one groupon offer and lets the user pick a purchase quantity. onCreateView reads the offer
 * id from the hosting activity's intent. onViewCreated then binds the views, hides the content and
 * requests the offer. mGrouponHandler parses the reply, decodes optional attribute lists from the
 * message field, fills the views and reveals them, or switches the empty layout to an error that
 * retries when tapped. Tapping the purchase area opens a side dialog, and its infoGetListener
 * stores the chosen quantity only for a logged-in user.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.MainActivity;
import cn.com.lanveto.android.app.ui.activity.SearchActivity;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.dialog.GrouponPuchaseDialog;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;
import cn.com.lanveto.android.app.utils.DeviceHelper;
import cn.com.lanveto.android.app.utils.UIHelper;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.GrouponVo;
import cn.com.lanveto.vo.product.PlatformAttrBaseVo;
import cn.com.lanveto.vo.product.PlatformAttrValueVo;
import cn.com.lanveto.vo.product.PlatformEquipAttrDetailVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;

public class GrouponDetailFragment extends BaseFragment {
	/**
	 * Intent extra key: actionStart writes it and onCreateView reads it.
	 */
	public static final String GROUPON_ID = "grouponIdStr";

	@InjectView(R.id.layout_product) View mLoProduct;
	@InjectView(R.id.img_product_img) ImageView mImgProductImg;
	@InjectView(R.id.tv_product_name) TextView mTvProductName;
	@InjectView(R.id.tv_product_price) TextView mTvProductPrice;

	@InjectView(R.id.tv_product_brand) TextView mTvProductBrand;
	@InjectView(R.id.tv_product_model) TextView mTvProductModel;
	@InjectView(R.id.lo_index) View mLoIndex;

	@InjectView(R.id.layout_purchase) View mLoPurchase;
	@InjectView(R.id.tv_purchase_num) TextView mTvPurchaseNum;
	@InjectView(R.id.btn_purchase) Button mBtnPurchase;
	@InjectView(R.id.wv_produt_desc) WebView mWvroductDesc;

	// 以下为空布局处理相关view
	@InjectView(R.id.error_layout) EmptyLayout mEmptyView;

	// 空白底部视图
	@InjectView(R.id.lo_bottom_level) View mLobottom;
	@InjectView(R.id.tv_oriprice) TextView tv_oriprice;
	@InjectView(R.id.tv_sellperson) TextView tv_sellperson;
	// 订阅重新加载数据广播
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("cn.com.lanveto.action.LOGOUT") || action.equals("cn.com.lanveto.action.USER_CHANGE")) {
			} else if (action.equals("cn.com.lanveto.action.APPWIDGET_UPDATE")) {

			}
		}
	};
	/**
	 * Set from a successful reply and passed to the purchase dialog as its product.
	 */
	private GrouponVo	grouponVo;
	/**
	 * 异步加载图片
	 */
	private final KJBitmap kjb = new KJBitmap();
	private String		grouponIdStr;
	private boolean		isLoaded					= false;
	/**
	 * Starts at "1" and is replaced by infoGet, so the dialog reopens with the last quantity
	 * chosen.
	 */
	String purchaseNumStr = "1";
	private List<PlatformAttrBaseVo> mPlatformAttrBaseVoList;
	private List<PlatformAttrValueVo> mPlatformAttrValueVoListOne;
	private List<PlatformAttrValueVo> mPlatformAttrValueVoListTwo;
	private List<PlatformAttrValueVo> mPlatformAttrValueVoListThree;
	private List<PlatformEquipAttrDetailVo> mPlatformEquipAttrDetailVoList;
	/**
	 * True when the reply's msg is non-empty. It decides whether the purchase tap opens the
	 * attribute path and whether the quantity label is updated.
	 */
	private boolean hasAttr;
	private PlatformEquipAttrDetailVo chooseAttrDetailVo;
	private AsyncHttpResponseHandler mGrouponHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				// Decoded with the platform default charset before Gson parses it.
				String jsonString = new String(responseBody);
				Gson gson = new Gson();
				ResponseMsg<GrouponVo> response = gson.fromJson(jsonString, new TypeToken<ResponseMsg<GrouponVo>>() {}.getType());
				// Only flag 1 with data fills the page. Any other reply sets NETWORK_ERROR.
				if (response.getFlag() == ResponseMsg.FLAG_CODE_SUCCESS) {
					grouponVo = response.getData();
					// A non-empty msg is read as a JSON array of three JSON strings: [0] the
					// attribute definitions, [1] the attribute values, [2] the detail
					// combinations.
					if (!"".equals(response.getMsg())) {
						hasAttr = true;
						String[] strs = gson.fromJson(response.getMsg(), new TypeToken<String[]>() {}.getType());
						mPlatformAttrBaseVoList = gson.fromJson(strs[0], new TypeToken<List<PlatformAttrBaseVo>>() {}.getType());
						// Slots 0, 1 and 2 each get a value list only when that attribute entry is
						// non-null.
						if (mPlatformAttrBaseVoList.get(0) != null) {
							mPlatformAttrValueVoListOne = new ArrayList<>();
						}
						if (mPlatformAttrBaseVoList.get(1) != null) {
							mPlatformAttrValueVoListTwo = new ArrayList<>();
						}
						if (mPlatformAttrBaseVoList.get(2) != null) {
							mPlatformAttrValueVoListThree = new ArrayList<>();
						}
						List<PlatformAttrValueVo> platformAttrValueVos = gson.fromJson(strs[1], new TypeToken<List<PlatformAttrValueVo>>() {}.getType());
						// Each value is routed by comparing its attrId with each attribute's id.
						// For attributes with ids A, B and C, a value whose attrId is B goes to
						// list Two. Values that match none are dropped.
						for (PlatformAttrValueVo platformAttrValueVo : platformAttrValueVos) {
							if (mPlatformAttrBaseVoList.get(0) != null && platformAttrValueVo.getAttrId().equals(mPlatformAttrBaseVoList.get(0).getId())) {
								mPlatformAttrValueVoListOne.add(platformAttrValueVo);
							}
							if (mPlatformAttrBaseVoList.get(1) != null && platformAttrValueVo.getAttrId().equals(mPlatformAttrBaseVoList.get(1).getId())) {
								mPlatformAttrValueVoListTwo.add(platformAttrValueVo);
							}
							if (mPlatformAttrBaseVoList.get(2) != null && platformAttrValueVo.getAttrId().equals(mPlatformAttrBaseVoList.get(2).getId())) {
								mPlatformAttrValueVoListThree.add(platformAttrValueVo);
							}
						}
						mPlatformEquipAttrDetailVoList = gson.fromJson(strs[2], new TypeToken<List<PlatformEquipAttrDetailVo>>() {}.getType());
					} else {
						hasAttr = false;
					}

					// A success flag with null data is shown as an error.
					if (grouponVo != null) {
						// The KEY_LOAD_IMAGE setting defaults to true. When it is off, a
						// placeholder image is shown and the image is not downloaded.
						if (AppContext.get("KEY_LOAD_IMAGE", true)) {
							kjb.display(mImgProductImg, grouponVo.getImg());
						} else {
							mImgProductImg.setImageResource(R.drawable.ic_product_default_img);
						}
						// Equipment, brand and model are joined with single spaces, for example
						// "Pump Acme X1".
						mTvProductName.setText(grouponVo.getEquipment() + " " + grouponVo.getBrand() + " " + grouponVo.getModel());
						mTvProductBrand.setText(grouponVo.getBrand());
						mTvProductModel.setText(grouponVo.getModel());
						// Both prices get a ￥ prefix, and the original price is struck through to
						// set it apart from the groupon price.
						mTvProductPrice.setText("￥" + grouponVo.getGrouponPrice());
						tv_oriprice.setText("￥"+grouponVo.getOriginalPrice());
						tv_oriprice.setPaintFlags(tv_oriprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
						// For example, a person count of 12 shows as "12人已抢".
						tv_sellperson.setText(grouponVo.getPersonNum()+"人已抢");
						String descHtmlStr = grouponVo.getParameter();
						// Non-empty HTML is loaded with zoom enabled. An empty parameter loads a
						// blank page without zoom controls.
						if (!"".equals(descHtmlStr)) {
							mWvroductDesc.loadData(descHtmlStr, "text/html", "UTF-8");
							WebSettings webSettings = mWvroductDesc.getSettings();
							webSettings.setBuiltInZoomControls(true);
							webSettings.setSupportZoom(true);
							webSettings.setUseWideViewPort(true);
							webSettings.setLoadWithOverviewMode(true);
						} else {
							mWvroductDesc.loadData("", "text/html", "UTF-8");
							WebSettings webSettings = mWvroductDesc.getSettings();
							webSettings.setUseWideViewPort(true);
							webSettings.setLoadWithOverviewMode(true);
						}
						// The purchase listener is attached only here, so taps on the purchase
						// area before the data arrives do nothing.
						mLoPurchase.setOnClickListener(mShowPurchaseDialogListener);
						showView();
					} else {
						mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
					}
				} else {
					mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
				}
			} catch (JsonIOException e) {
				mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
			} catch (Exception e) {
				e.printStackTrace();
				mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			// HTTP failures use the same error state as bad replies.
			mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
		}
	};

	private View.OnClickListener emptyLoClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Retry sets NETWORK_LOADING first, then requests the same id again.
			mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
			LanvetoApi.getGrouponById(grouponIdStr, mGrouponHandler);
		}
	};
	private View.OnClickListener mShowPurchaseDialogListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Without attributes the dialog is set up inline. With attributes, showAttrDialog
			// performs the same setup.
			if (!hasAttr) {
				GrouponPuchaseDialog puchaseDialog = (new GrouponPuchaseDialog.Builder(getActivity()))
						.setInfoGetListener(infoGetListener).setProductVo(grouponVo).setNumStr(purchaseNumStr)
						.create();

				WindowManager m = getActivity().getWindowManager();
				Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高

				Window dialogWindow = puchaseDialog.getWindow();
				// Right gravity with full height and 80% width makes the dialog a side panel; on a
				// 1080×1920 screen it is 864×1920.
				dialogWindow.setGravity(Gravity.RIGHT);
				WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
				p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
				p.height = d.getHeight(); // 高度设置为屏幕高度
				p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
				dialogWindow.setAttributes(p);
				puchaseDialog.show();
			}else {
				showAttrDialog();
			}
		}
	};
	// 确定采购后提示相关信息的生成
	private GrouponPuchaseDialog.InfoGetListener	infoGetListener		= new GrouponPuchaseDialog.InfoGetListener() {
																			@Override
																			public void infoGet(String numStr) {
																				// A user who is not logged in is sent to the login
																				// screen, and the chosen number is discarded.
																				if (true!=AppContext.getInstance().isLogin()) {
																					AppContext.showToast(R.string.un_login);
																					UIHelper.showLoginActivity(getActivity());
																				} else {
																					purchaseNumStr = numStr;
																					// The quantity label is updated only for offers
																					// without attributes.
																					if (!hasAttr) {
																						mTvPurchaseNum.setText("已选定数量      "+ purchaseNumStr);
																					}
																				}
																			}
																		};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 订阅注销广播
     	IntentFilter filter = new IntentFilter("cn.com.lanveto.action.LOGOUT");
     	filter.addAction("cn.com.lanveto.action.USER_CHANGE");
     	// Registration goes through the activity, so onDestroy must unregister with that same
     	// activity.
     	getActivity().registerReceiver(mReceiver, filter);
        if (getArguments()!=null) {
        }
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mReceiver);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    	super.onCreateOptionsMenu(menu, inflater);
        // Reuses the main activity menu, showing search and hiding message.
        inflater.inflate(R.menu.main_activity_menu, menu);
        MenuItem search =   menu.findItem(R.id.search);
        MenuItem message = menu.findItem(R.id.message);
        search.setVisible(true);
        message.setVisible(false);
    }
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();

		switch (id) {
		case R.id.search: {
			final Intent intent = new Intent(getActivity(), SearchActivity.class);
			startActivity(intent);
		}
			break;
		default:
			break;
		}

		// Falls through to super even after starting search, so the return value is the super
		// call's.
		return super.onOptionsItemSelected(item);
	}
    @Override
    public void onResume() {
    	super.onResume();
    	if (AppContext.getInstance().isLogin()) {
    	}
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_groupon_detail, container, false);
		// The id comes from the activity intent, not from fragment arguments. It must be set here,
		// because onViewCreated sends the request with it.
		grouponIdStr = getActivity().getIntent().getStringExtra(GROUPON_ID);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Must come before any use of the bound fields below.
		ButterKnife.inject(this, view);
		// The bottom bar and the product layout stay hidden until showView.
		mLobottom.setVisibility(View.GONE);

		// 初始化时隐藏内容
		mEmptyView.setOnClickListener(emptyLoClickListener);
		mLoProduct.setVisibility(View.GONE);
		// 请求详情数据
		if (DeviceHelper.hasInternet()) {
			mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
		}else {
			mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
		}
		LanvetoApi.getGrouponById(grouponIdStr, mGrouponHandler);
		if (AppContext.getInstance().isLogin()) {
		}
		// Tapping lo_index opens MainActivity.
		mLoIndex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		        Intent intent = new Intent(getActivity(), MainActivity.class);
		        startActivity(intent);
			}
		});
		
	}
	/**
	 * Opens the detail page inside SimpleBackActivity, passing the id as an intent extra that
	 * onCreateView reads.
	 */
	public static void actionStart(Context context, String grouponIdStr) {
		Intent intent = new Intent(context, SimpleBackActivity.class);
		intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.GROUPONDETAIL.getValue());
		intent.putExtra(GROUPON_ID, grouponIdStr);
		context.startActivity(intent);
	}
	protected void showView() {
		// HIDE_LAYOUT goes with the product and bottom layouts becoming visible.
		mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
		mLoProduct.setVisibility(View.VISIBLE);
		mLobottom.setVisibility(View.VISIBLE);
	}
	private void showAttrDialog() {
		GrouponPuchaseDialog puchaseDialog = (new GrouponPuchaseDialog.Builder(getActivity())).setInfoGetListener(infoGetListener).setProductVo(grouponVo).setNumStr(purchaseNumStr).create();
		WindowManager m = getActivity().getWindowManager();
		Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
		Window dialogWindow = puchaseDialog.getWindow();
		dialogWindow.setGravity(Gravity.RIGHT);
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		p.height = d.getHeight(); // 高度设置为屏幕高度
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		puchaseDialog.show();
	}
}
