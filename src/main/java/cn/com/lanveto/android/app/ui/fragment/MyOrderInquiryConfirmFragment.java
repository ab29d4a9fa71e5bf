/*
 * Shows an order-confirmation screen for quoted equipment, plus an address picker on a second
 * screen. The caller passes the chosen quote items and the asking record as JSON strings in the
 * launching intent. The view parses the asking record and calls the server, and the load handler
 * then fills the item list, the total with its postage rule, and the delivery address pane.
 * curScreen tracks which ScrollLayout screen is shown, and the address pane, the picker callbacks
 * and back presses move it. Address dialogs post to the server and then patch the list that backs
 * the picker adapter. Submitting posts the items and chosen address, posts a message for the
 * seller's phone and opens a payment activity.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.adapter.MyQuoteEquiForOrderAdapter;
import cn.com.lanveto.android.app.ui.adapter.SysUserAddressChoseAdapter;
import cn.com.lanveto.android.app.ui.dialog.AddressModifyDialog;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;
import cn.com.lanveto.android.app.ui.widget.ScrollLayout;
import cn.com.lanveto.android.app.utils.ListViewUtils;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.common.persistence.Page;
import cn.com.lanveto.vo.product.OrderInquiryVo;
import cn.com.lanveto.vo.product.SupplyAskingVo;
import cn.com.lanveto.vo.product.SupplyQuoteEquimentVo;
import cn.com.lanveto.vo.product.SysUserAddressVo;

import com.alipay.sdk.pay.demo.PayDemoActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 我的报价 确认订单页面
 */
public class MyOrderInquiryConfirmFragment extends BaseFragment implements AbsListView.OnScrollListener {
	
    /**
     * Intent extra key for the JSON list of quote items; actionStart writes it and onCreateView
     * reads it back, so both sides must use this same key.
     */
    public static String QUOTE_EQUIPMETS_STR = "quoteEquipmentsStr";
    
    /**
     * Intent extra key for the JSON asking record, written by actionStart and read in
     * onCreateView.
     */
    public static String SUPPLY_ASKING_STR = "supplyaskingStr";

    /**
     * ScrollLayout screen indexes: 0 is the order screen and 1 is the address list that the
     * address pane scrolls to.
     */
    private static final int SCREEN_CATALOG_0 = 0;
    private static final int SCREEN_CATALOG_1 = 1;
    
    /**
     * Set to 1 when a load starts and back to 0 in each handler's onFinish; being static, it is
     * shared by every instance of this fragment.
     */
    private static int mState = 0;
    private static String mCurrentTag;
    private static int mCurrentPage;
    /**
     * Index of the screen currently shown; static, so its value is shared across instances rather
     * than reset per fragment.
     */
    private static int curScreen = SCREEN_CATALOG_0;
    /**
     * Parsed from quoteEquipmentsStr in the load handler; it drives the total and is serialized
     * whole on submit, where element 0 supplies the seller contact.
     */
    private List<SupplyQuoteEquimentVo> quoteEquimentVoList;
    private SupplyAskingVo askingVo;
    private EmptyLayout mEmptyView;
    private ListView mLvQuoteEquipment;
    private ListView mLvAddress;
    private View mLoAddress;
    private View mLoAddAddress;
    private static Page page;
    private TextView mTvSumLarge;
    private TextView mTvSumSmall;
    private TextView mTvPostFee;
    private Button mBtnOrderSubmit;
    /**
     * Address shown on the order screen and sent on submit; it stays null until the load returns a
     * non-empty list, the user picks one or adds one, and submit refuses while it is null.
     */
    private SysUserAddressVo choosenAddress;
    /**
     * Parsed from the load response and passed to the picker adapter; the add and delete callbacks
     * read and insert through this list directly.
     */
    private List<SysUserAddressVo> sysUserAddressVoList;
    private SysUserAddressChoseAdapter sysUserAddressChoseAdapter;
    /**
     * Row index of the last address the picker acted on; the delete and modify callbacks read it
     * again inside their async success handlers to find that row.
     */
    private int choosenPosition;
    
    private ScrollLayout mScrollLayout;
    
    private String quoteEquipmentsStr;
    
    private String supplyaskingStr;
    
    /**
     * Starts the host SimpleBackActivity with this fragment's page id and both JSON strings as
     * extras; the NEW_TASK flag lets a non-activity context start it.
     */
    public static void actionStart(Context context, String shopcartListStr, String supplyaskingStr) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.MYORDERINQUIRYCONFIRM.getValue());
        intent.putExtra(QUOTE_EQUIPMETS_STR, shopcartListStr);
        intent.putExtra(SUPPLY_ASKING_STR, supplyaskingStr);
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order_inquiry_confirm,
                container, false);
        // Both strings come from the host activity's intent, so the fragment depends on being
        // launched with these extra keys.
        quoteEquipmentsStr = getActivity().getIntent().getStringExtra(QUOTE_EQUIPMETS_STR);
        supplyaskingStr = getActivity().getIntent().getStringExtra(SUPPLY_ASKING_STR);
        Gson gson = new  Gson();  
        // askingVo is used only later, for the buyer name and mobile placed in the seller's
        // message.
        askingVo = gson.fromJson(supplyaskingStr, new TypeToken<SupplyAskingVo>(){}.getType());
        initView(view);
        return view;
    }

    @Override
    public void initView(View view) {
        mScrollLayout = (ScrollLayout) view.findViewById(R.id.scroll_layout);
        // Touch scrolling is turned off, so screens change only through the scrollToScreen calls
        // in this class.
        mScrollLayout.setIsScroll(false);
        mTvSumLarge = (TextView) view.findViewById(R.id.tv_sum_Large);
        mTvSumSmall = (TextView) view.findViewById(R.id.tv_sum_small);
        mEmptyView = (EmptyLayout) view.findViewById(R.id.error_layout);
        mEmptyView.setOnLayoutClickListener(mEmptyViewClick);
        mLvQuoteEquipment = (ListView) view.findViewById(R.id.lv_quoteequipments);
        mLvAddress = (ListView) view.findViewById(R.id.lv_catalog1);
        mLoAddress = (View) view.findViewById(R.id.lo_address);
        mLoAddAddress = (View) view.findViewById(R.id.lo_add_address);
        view.findViewById(R.id.tv_add_address).setOnClickListener(addAddressClicklistner);
        view.findViewById(R.id.tv_back ).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
        mBtnOrderSubmit = (Button) view.findViewById(R.id.btn_order_submit);
        mTvPostFee = (TextView) view.findViewById(R.id.tv_post_fee);
        mBtnOrderSubmit.setOnClickListener(mOrdersubmitlistener);
        mLoAddAddress.setOnClickListener(addAddressClicklistner);
        mCurrentTag = "ROOT";
		// Starts the load immediately; its handler uses the views found above, so this must come
		// after they are looked up.
		sendRequestCatalogData(mCatalog0Handler );
		// Goes through the host activity's back handling, while tv_back calls this fragment's
		// onBackPressed directly.
		view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
    }
    
    /**
     * Handles the load response, a ResponseMsg whose data is a string array; element 1 holds the
     * address list JSON, while the quote items come from the intent string, not the response.
     */
    private AsyncHttpResponseHandler mCatalog0Handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)  {
			String res = new String(responseBody);
			final Gson gson = new Gson();
			ResponseMsg<String[]> rm = gson.fromJson(res, new TypeToken<ResponseMsg<String[]>>(){}.getType());
			int code = rm.getFlag();
			// A non-success flag is routed into onFailure so the error layout shows the
			// network-error state, which makes a tap on it retry the load.
			if(code!=ResponseMsg.FLAG_CODE_SUCCESS){
				Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_SHORT).show();
				onFailure(statusCode, headers, responseBody, new RuntimeException());
				return;
			}
			String[] data = rm.getData();
			// Items are parsed here rather than in onCreateView, so the list and total appear
			// together with the addresses once the load succeeds.
			quoteEquimentVoList = gson.fromJson(quoteEquipmentsStr, new TypeToken<List<SupplyQuoteEquimentVo>>(){}.getType());
			MyQuoteEquiForOrderAdapter adapter = new MyQuoteEquiForOrderAdapter(getActivity(),quoteEquimentVoList);
			mLvQuoteEquipment.setAdapter(adapter );
			refreshsum(quoteEquimentVoList);
			sysUserAddressVoList = gson.fromJson(data[1], new TypeToken<List<SysUserAddressVo>>(){}.getType());
			// If three addresses come back, the first becomes choosenAddress and fills the pane;
			// if none come back, choosenAddress stays null and submit only shows a toast.
			if(sysUserAddressVoList.size()>0){
				choosenAddress = sysUserAddressVoList.get(0);
				refreshaddress(choosenAddress);
			}
			sysUserAddressChoseAdapter = new SysUserAddressChoseAdapter(getActivity(), sysUserAddressVoList);
			sysUserAddressChoseAdapter.setmOperateListener(mOperateListener);
			mLvAddress.setAdapter(sysUserAddressChoseAdapter);
			// The pane becomes clickable only after a successful load; each click advances
			// curScreen by one and scrolls to it, from 0 to the address list.
			mLoAddress.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					curScreen++;
					mScrollLayout.scrollToScreen(curScreen);
				}
			});
			ListViewUtils.fixListViewHeight(mLvQuoteEquipment);
			mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        @Override
        public void onFinish() {
            // Runs after success or failure, so mState always returns to 0 when a request ends.
            mState = 0;
        }
    };
    
    private AsyncHttpResponseHandler mCatalog1Handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody){
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,	byte[] responseBody, Throwable error){
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        @Override
        public void onFinish() {
            mState = 0;
        }
    };

    /**
     * Retries only from the network-error state: it resets the paging fields, returns to the order
     * screen and sends the same load again.
     */
    private View.OnClickListener mEmptyViewClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mEmptyView.getErrorState() == EmptyLayout.NETWORK_ERROR) {
                mCurrentPage = 1;
                page = null;
                mCurrentTag = "ROOT";
                curScreen = SCREEN_CATALOG_0;
                mScrollLayout.scrollToScreen(curScreen);
                sendRequestCatalogData(mCatalog0Handler);
            }
        }
    };
    
    /**
     * Prefills a new address with the logged-in user's id, name, mobile and company from
     * AppContext properties and marks it non-default; saving goes through mDialogaddListener.
     */
    private View.OnClickListener addAddressClicklistner = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			SysUserAddressVo sysUserAddressVo = new SysUserAddressVo();
			sysUserAddressVo.setUser_id(AppContext.getInstance().getProperty("user.id"));
			sysUserAddressVo.setContact_person(AppContext.getInstance().getProperty("user.name"));
			sysUserAddressVo.setPhone_number(AppContext.getInstance().getProperty("user.mobile"));
			sysUserAddressVo.setCompanyName(AppContext.getInstance().getProperty("user.belongUser.name"));
			sysUserAddressVo.setDefaultAddress("no");
			new AddressModifyDialog.Builder(getActivity()).setSysUserAddressVo(sysUserAddressVo)
			.setOpreatlistener(mDialogaddListener).create().show();
		}
	};
	
	/**
	 * Submit serializes the whole item list and the chosen address and posts them with
	 * addOrderInquiry.
	 */
	private View.OnClickListener mOrdersubmitlistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(choosenAddress==null){
				Toast.makeText(BaseApplication.context(), "您尚未选择收货地址", Toast.LENGTH_SHORT).show();
				return;
			}
			Gson gson = new Gson();
			String quoteEquimentsStr = gson.toJson(quoteEquimentVoList);
			String addressStr = gson.toJson(choosenAddress);
			LanvetoApi.addOrderInquiry(quoteEquimentsStr, addressStr, new AsyncHttpResponseHandler(){

				@Override
				public void onStart() {
					super.onStart();
					showWaitDialog("正在提交");
				}

				@Override
				public void onFinish() {
					super.onFinish();
					hideWaitDialog();
				}

				@Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

					String res = new String(responseBody);
					Gson gson = new Gson();
					ResponseMsg<OrderInquiryVo> rf = gson.fromJson(res, new TypeToken<ResponseMsg<OrderInquiryVo>>(){}.getType());
					int code = rf.getFlag();
					// A non-success flag shows a toast and falls through to this handler's
					// onFailure.
					if(code!=ResponseMsg.FLAG_CODE_SUCCESS){
						Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_SHORT).show();
						onFailure(statusCode, headers, responseBody, new RuntimeException());
						return;
					}
					// Seller name and phone come from the first quote item only; the buyer's name
					// and mobile come from askingVo.
					SupplyQuoteEquimentVo supplyQuoteEquimentVo = quoteEquimentVoList.get(0);
                    String mobileStr = "恭喜您"+supplyQuoteEquimentVo.getLinkman() + "，您对 《"+supplyQuoteEquimentVo.getName()+"》"+
            				"的报价已经中标，您可以联系买家"+askingVo.getName()+"，手机："+askingVo.getMobile()+"。 http://www.shop.example";
                    final String rm = "中标信息已发送给卖家，您可以联系卖家"+supplyQuoteEquimentVo.getLinkman()+"(手机："+supplyQuoteEquimentVo.getTelephone()+")。";
                    AsyncHttpClient client = new AsyncHttpClient();
                    RequestParams params = new RequestParams();
                    params.put("mobile", supplyQuoteEquimentVo.getTelephone());
                    params.put("smscode", mobileStr);
                    // This post does not hold up the code below: the payment screen opens right
                    // away, and this handler only reports the message result later.
                    client.post("http://www.shop.example/smsverification/getSmsMessage2.htm", params, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            Toast.makeText(BaseApplication.context(), rm, Toast.LENGTH_LONG).show();
                            // 页面可能已经关闭
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            Toast.makeText(BaseApplication.context(), "中标信息发送失败，请直接联系卖家", Toast.LENGTH_LONG).show();
                        }
                    });
					// The fragment may have been detached while the order request was in flight,
					// and getActivity is then null, so the payment step is skipped.
					if (getActivity() == null) {
						return;
					}
					OrderInquiryVo choosenOrder = rf.getData();
					// The payment activity receives the returned order's equipment name, total
					// price as a string and order number, with a fixed description and type
					// "inquiry".
					Intent intent = new Intent(getActivity(), PayDemoActivity.class);
					intent.putExtra("order_name", choosenOrder.getEquimentName());
					intent.putExtra("order_desc", "询价订单");
					intent.putExtra("order_fee", String.valueOf(choosenOrder.getTotalPrice()));
					intent.putExtra("order_order_no", choosenOrder.getOrderNumber());
					intent.putExtra("order_type", "inquiry");
					getActivity().startActivity(intent);
					// Finishing after the start means back from the payment screen does not return
					// to this confirmation.
					getActivity().finish();
				}


				@Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					Toast.makeText(BaseApplication.context(), "网络异常", Toast.LENGTH_SHORT).show();
				}} );
		}
	};

    /**
     * From the address list it returns to the order screen; from the order screen it finishes the
     * activity; both report the press as handled, and any other curScreen value defers to the base
     * class.
     */
    @Override
    public boolean onBackPressed() {
        mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mCurrentPage =  1;
        switch (curScreen) {
        case SCREEN_CATALOG_0:
        	getActivity().finish();
			break;
		case SCREEN_CATALOG_1:
			curScreen = SCREEN_CATALOG_0;
            mScrollLayout.scrollToScreen(SCREEN_CATALOG_0);
            break;
		default:
			return super.onBackPressed();
		}
        return true;
    }

    /**
     * 异步加载订单确认数据
     */
    private void sendRequestCatalogData(AsyncHttpResponseHandler handler) {
        // mState stays 1 until the handler's onFinish; the raw quote JSON from the intent is
        // posted as the request body.
        mState = 1;
        mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        LanvetoApi.closeShopcart(quoteEquipmentsStr, handler);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
    
    /**
     * Picker row callbacks; each records the row position in choosenPosition and returns false.
     */
    private SysUserAddressChoseAdapter.OperateListener mOperateListener = new SysUserAddressChoseAdapter.OperateListener() {
		
		@Override
		public boolean delete(SysUserAddressVo sysUserAddressVo, int position) {
			choosenPosition = position;
			Gson gson = new Gson();
			String sysuseraddressStr = gson.toJson(sysUserAddressVo);
			LanvetoApi.deleteAddress(sysuseraddressStr,new AsyncHttpResponseHandler(){

				@Override
				public void onStart() {
					super.onStart();
					showWaitDialog("正在保存");
				}

				@Override
				public void onFinish() {
					super.onFinish();
					hideWaitDialog();
				}

				@Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_SHORT).show();
				}

				@Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					String res = new String(responseBody);
					Gson gson = new Gson();
					ResponseMsg<SysUserAddressVo> rf = gson.fromJson(res, new TypeToken<ResponseMsg<SysUserAddressVo>>(){}.getType());
					int code = rf.getFlag();
					if(code!=ResponseMsg.FLAG_CODE_SUCCESS){
						Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_SHORT).show();
						return;
					}
					SysUserAddressVo sysuseraddressVo= sysUserAddressChoseAdapter.getItem(choosenPosition);
					sysUserAddressChoseAdapter.remove(sysuseraddressVo);
					if(sysUserAddressChoseAdapter.getCount()==0){
						sysUserAddressChoseAdapter.notifyDataSetChanged();
						curScreen--;
						choosenAddress = null;
						mScrollLayout.scrollToScreen(curScreen);
						refreshaddress(null);
					}else if(choosenAddress.getId().equals(sysuseraddressVo.getId())){
						choosenAddress = sysUserAddressVoList.get(0);
						refreshaddress(choosenAddress);
					}
					sysUserAddressChoseAdapter.notifyDataSetChanged();
					Toast.makeText(BaseApplication.context(), "删除成功", Toast.LENGTH_SHORT).show();
				}} );
			choosenPosition = position;
			return false;
		}
		
		@Override
		public boolean modify(SysUserAddressVo sysUserAddressVo, int position) {
			choosenPosition = position;
			new AddressModifyDialog.Builder(getActivity()).setSysUserAddressVo(sysUserAddressVo)
			.setOpreatlistener(mDialogmodifyListener).create().show();
			return false;
		}
		
		@Override
		public boolean choose(SysUserAddressVo sysUserAddressVo, int position) {
			choosenPosition = position;
			choosenAddress = sysUserAddressChoseAdapter.getItem(position);
			refreshaddress(choosenAddress);
			curScreen--;
			mScrollLayout.scrollToScreen(curScreen);
			return false;
		}
	};
	
	/**
	 * Posts the edited address; on success, if the returned record has the chosen address's id it
	 * replaces choosenAddress and the pane, and the list itself is only told to redraw.
	 */
	private AddressModifyDialog.Opreatlistener mDialogmodifyListener = new AddressModifyDialog.Opreatlistener() {

		@Override
		public boolean saveOrUpdate(SysUserAddressVo sysUserAddressVo) {
			Gson gson = new Gson();
			String sysuseraddressStr = gson.toJson(sysUserAddressVo);
			LanvetoApi.modifyAddress(sysuseraddressStr,new AsyncHttpResponseHandler(){

				@Override
				public void onStart() {
					super.onStart();
					showWaitDialog("正在保存");
				}

				@Override
				public void onFinish() {
					super.onFinish();
					hideWaitDialog();
				}

				@Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_SHORT).show();
				}

				@Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					String res = new String(responseBody);
					Gson gson = new Gson();
					ResponseMsg<SysUserAddressVo> rf = gson.fromJson(res, new TypeToken<ResponseMsg<SysUserAddressVo>>(){}.getType());
					int code = rf.getFlag();
					if(code!=ResponseMsg.FLAG_CODE_SUCCESS){
						onFailure(statusCode, headers, responseBody, new RuntimeException());
						return;
					}
					SysUserAddressVo oldsysuseraddressVo= sysUserAddressChoseAdapter.getItem(choosenPosition);
					SysUserAddressVo sysuseraddressVo = rf.getData();
					if(choosenAddress.getId().equals(sysuseraddressVo.getId())){
						choosenAddress = sysuseraddressVo;
						refreshaddress(choosenAddress);
					}
					sysUserAddressChoseAdapter.notifyDataSetChanged();
					Toast.makeText(BaseApplication.context(), "修改成功", Toast.LENGTH_SHORT).show();
				}} );
			return false;
		}
		
	};
	
	/**
	 * On success the returned record is inserted at the front of the list and becomes the chosen
	 * address at position 0; the screen is not changed.
	 */
	private AddressModifyDialog.Opreatlistener mDialogaddListener = new AddressModifyDialog.Opreatlistener() {

		@Override
		public boolean saveOrUpdate(SysUserAddressVo sysUserAddressVo) {
			Gson gson = new Gson();
			String sysuseraddressStr = gson.toJson(sysUserAddressVo);
			LanvetoApi.modifyAddress(sysuseraddressStr,new AsyncHttpResponseHandler(){

				@Override
				public void onStart() {
					super.onStart();
					showWaitDialog("正在保存");
				}

				@Override
				public void onFinish() {
					super.onFinish();
					hideWaitDialog();
				}

				@Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_SHORT).show();
				}

				@Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					String res = new String(responseBody);
					Gson gson = new Gson();
					ResponseMsg<SysUserAddressVo> rf = gson.fromJson(res, new TypeToken<ResponseMsg<SysUserAddressVo>>(){}.getType());
					int code = rf.getFlag();
					if(code!=ResponseMsg.FLAG_CODE_SUCCESS){
						onFailure(statusCode, headers, responseBody, new RuntimeException());
						return;
					}
					SysUserAddressVo sysuseraddressVo = rf.getData();
					sysUserAddressVoList.add(0, sysuseraddressVo);
					choosenPosition = 0;
					choosenAddress = sysUserAddressVoList.get(0);
					sysUserAddressChoseAdapter.notifyDataSetChanged();
					refreshaddress(choosenAddress);
					Toast.makeText(BaseApplication.context(), "修改成功", Toast.LENGTH_SHORT).show();
				}} );
			return false;
		}
		
	};
	
	

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
    }

    @Override
    protected ProgressDialog showWaitDialog() {
        return super.showWaitDialog();
    }
    
    /**
     * Sums number times price per item; below 2000 a flat 50 postage is added and labelled,
     * otherwise postage is free. Example: 3 × 500 = 1500 gives 1550.0, while 2 × 1000 = 2000 gives
     * 2000.0. The round-to-cents step only affects display.
     */
    private double refreshsum(List<SupplyQuoteEquimentVo> supplyQuoteEquimentVoList){
    	double sum = 0;
    	for(SupplyQuoteEquimentVo supplyQuoteEquimentVo : supplyQuoteEquimentVoList){
    		sum+=supplyQuoteEquimentVo.getNumber()*supplyQuoteEquimentVo.getPrice();
    	}
    	if(sum<2000){
    		mTvPostFee.setText("含运费（50）");
    		sum +=50;
    	}else{
    		mTvPostFee.setText("免运费");
    	}
    	mTvSumLarge.setText("合计: ¥ "+Math.round(sum * 100) / 100.0);
    	mTvSumSmall.setText("总额: ¥ "+Math.round(sum * 100) / 100.0);
		return sum;
    }
    
    /**
     * A non-null address fills the three text views in the pane, shows it and hides the add pane;
     * null hides the pane and shows the add pane instead.
     */
    private void refreshaddress(SysUserAddressVo sysUserAddressVo){
    	if(sysUserAddressVo!=null){
			TextView mtvContactPerson = (TextView) mLoAddress.findViewById(R.id.tv_contact_person);
			mtvContactPerson.setText("联系人："+sysUserAddressVo.getContact_person());
			TextView mtvPhonenumber = (TextView) mLoAddress.findViewById(R.id.tv_phone_number);
			mtvPhonenumber.setText("联系方式："+sysUserAddressVo.getPhone_number());
			TextView mtvAdrdess = (TextView) mLoAddress.findViewById(R.id.tv_address);
			mtvAdrdess.setText("收货地址："+sysUserAddressVo.getAddress());
			mLoAddress.setVisibility(View.VISIBLE);
			mLoAddAddress.setVisibility(View.GONE);
		}else{
			mLoAddress.setVisibility(View.GONE);
			mLoAddAddress.setVisibility(View.VISIBLE);
		}
    }

}
