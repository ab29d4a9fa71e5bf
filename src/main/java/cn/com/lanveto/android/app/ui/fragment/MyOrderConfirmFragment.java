/*
 * Runs the order confirmation screen: it shows the chosen cart items with their total and shipping
 * fee, lets the user pick, add, edit or delete a delivery address, and then creates the order and
 * starts the Alipay payment screen. The host activity's intent supplies the cart string and a
 * type; initView sends that cart string to closeShopcart, and the reply fills both the item list
 * and the address list. A ScrollLayout holds two screens, 0 for the order summary and 1 for the
 * address list, and the static curScreen tracks which one is shown; back presses, address choice
 * and deletion move it. The address callbacks share choosenPosition and choosenAddress, and
 * submitting needs choosenAddress to be non-null.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import cn.com.lanveto.android.app.ui.adapter.ShopCartConfirmAdapter;
import cn.com.lanveto.android.app.ui.adapter.SysUserAddressChoseAdapter;
import cn.com.lanveto.android.app.ui.dialog.AddressModifyDialog;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;
import cn.com.lanveto.android.app.ui.widget.ScrollLayout;
import cn.com.lanveto.android.app.utils.DialogHelper;
import cn.com.lanveto.android.app.utils.ListViewUtils;
import cn.com.lanveto.android.app.utils.Toolkit;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.common.persistence.Page;
import cn.com.lanveto.vo.product.OrderDetailsVo;
import cn.com.lanveto.vo.product.ProductVo;
import cn.com.lanveto.vo.product.ShopcartVo;
import cn.com.lanveto.vo.product.SysUserAddressVo;

import com.alipay.sdk.pay.demo.PayDemoActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class MyOrderConfirmFragment extends BaseFragment implements AbsListView.OnScrollListener {

    /**
     * Screen indices inside mScrollLayout: 0 is the order summary, 1 is the address list.
     */
    private static final int SCREEN_CATALOG_0 = 0;
    private static final int SCREEN_CATALOG_1 = 1;

    /**
     * Intent extra key whose value, TYPE_DIRECT or TYPE_SHOPCART, decides what back does on the
     * summary screen.
     */
    public static final String TYPE = "type";
    public static final String TYPE_DIRECT = "direct";
    public static final String TYPE_SHOPCART = "shopcart";
    public static String SHOPCART_LIST_STR = "shopcartListStr";


    /**
     * Opens SimpleBackActivity on the MYORDERCONFIRM page; FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start it. The cart string is later sent unchanged to both closeShopcart
     * and addOrderDetails.
     */
    public static void actionStart(Context context, String shopcartListStr,String type) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.MYORDERCONFIRM.getValue());
        intent.putExtra(TYPE,type);
        intent.putExtra(MyOrderConfirmFragment.SHOPCART_LIST_STR, shopcartListStr);
        context.startActivity(intent);
    }


    /*成员变量*/
    private static int mCurrentPage;
    private static Page page;

    private ScrollLayout mScrollLayout;
    private EmptyLayout mEmptyView;
    private ListView mLvShoppcart;
    private ListView mLvAddress;

    /**
     * Set to "ROOT" on first load and on every retry.
     */
    private static String mCurrentTag;

    /**
     * Set to 1 by sendRequestCatalogData and back to 0 in each catalog handler's onFinish; being
     * static, it is shared by every instance.
     */
    private static int mState = 0;
    /**
     * Static, so the current screen index outlives a single fragment instance and is shared with
     * any other instance.
     */
    private static int curScreen = SCREEN_CATALOG_0;//0表示当前在商品列表页面

    private TextView mTvSumLarge;
    private TextView mTvSumSmall;
    private TextView mTvPostFee;
    private String shopcartListStr;
    private static String type;
    private SysUserAddressChoseAdapter sysUserAddressChoseAdapter;
    private View mLoAddress;
    private View mLoAddAddress;
    private List<SysUserAddressVo> sysUserAddressVoList;
    private Button mBtnOrderSubmit;
    /**
     * Null until the load returns at least one address or the user picks or adds one; submit
     * refuses to proceed while it is null.
     */
    private SysUserAddressVo choosenAddress;
    private List<ShopcartVo> shopcartVoList;

    /**
     * Row callbacks from the address list adapter; each first records the row position in
     * choosenPosition, which the async success handlers read later.
     */
    private SysUserAddressChoseAdapter.OperateListener mOperateListener=new SysUserAddressChoseAdapter.OperateListener() {
        @Override
        public boolean choose(SysUserAddressVo sysUserAddressVo, int position) {
            MyOrderConfirmFragment.this.choosenPosition = position;
            MyOrderConfirmFragment.this.choosenAddress = sysUserAddressChoseAdapter.getItem(position);
            refreshaddress(choosenAddress);
            // Choosing only happens on screen 1, so this takes curScreen from 1 back to 0 and
            // shows the summary with the new address.
            curScreen--;
            mScrollLayout.scrollToScreen(curScreen);
            return false;
        }

        @Override
        public boolean delete(SysUserAddressVo sysUserAddressVo, int position) {
            MyOrderConfirmFragment.this.choosenPosition = position;
            Gson gson=new Gson();
            String sysuseraddressStr=gson.toJson(sysUserAddressVo);
            LanvetoApi.deleteAddress(sysuseraddressStr, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    // The wait dialog stays up for the whole request and onFinish hides it,
                    // whatever the outcome.
                    showWaitDialog("正在保存");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    String str=new String(bytes);
                    Gson gson=new Gson();
                    ResponseMsg<SysUserAddressVo> responseMsg=gson.fromJson(str,new TypeToken<ResponseMsg<SysUserAddressVo>>(){}.getType());
                    int code=responseMsg.getFlag();
                    if(code!=ResponseMsg.FLAG_CODE_SUCCESS){
                        Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Looks up the row by the stored choosenPosition, not the handler's own
                    // argument, because this runs after the request returns.
                    SysUserAddressVo sysUserAddressVo=sysUserAddressChoseAdapter.getItem(MyOrderConfirmFragment.this.choosenPosition);
                    sysUserAddressChoseAdapter.remove(sysUserAddressVo);
                    // When the last address is gone: back to screen 0, no chosen address, and
                    // refreshaddress(null) swaps the summary for the add-address prompt.
                    if(sysUserAddressChoseAdapter.getCount()==0){
                        sysUserAddressChoseAdapter.notifyDataSetChanged();
                        curScreen--;
                        choosenAddress=null;
                        mScrollLayout.scrollToScreen(curScreen);
                        refreshaddress(null);
                    }else if(choosenAddress.getId().equals(sysUserAddressVo.getId())){
                        choosenAddress=sysUserAddressVoList.get(0);
                        refreshaddress(choosenAddress);
                    }
                    sysUserAddressChoseAdapter.notifyDataSetChanged();
                    Toast.makeText(BaseApplication.context(), "删除成功", Toast.LENGTH_SHORT).show();
                }
            });
            MyOrderConfirmFragment.this.choosenPosition = position;
            return false;
        }

        @Override
        public boolean modify(SysUserAddressVo sysUserAddressVo,int position) {
            MyOrderConfirmFragment.this.choosenPosition=position;
            new AddressModifyDialog.Builder(getActivity()).setSysUserAddressVo(sysUserAddressVo).setOpreatlistener(mDialogmodifyListener).create().show();
            return false;
        }
    };

    private int choosenPosition;
    /**
     * Sends the edited address to modifyAddress and, on success, takes the server's returned copy;
     * if its id matches the chosen address, that copy replaces choosenAddress so the summary shows
     * the new text.
     */
    private AddressModifyDialog.Opreatlistener mDialogmodifyListener=new AddressModifyDialog.Opreatlistener() {
        @Override
        public boolean saveOrUpdate(SysUserAddressVo sysUserAddressVo) {
            Gson gson=new Gson();
            String sysuseraddressStr=gson.toJson(sysUserAddressVo);
            LanvetoApi.modifyAddress(sysuseraddressStr, new AsyncHttpResponseHandler() {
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
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    String str=new String(bytes);
                    Gson gson=new Gson();
                    ResponseMsg<SysUserAddressVo> responseMsg=gson.fromJson(str,new TypeToken<ResponseMsg<SysUserAddressVo>>(){}.getType());
                    int code=responseMsg.getFlag();
                    if(code!=ResponseMsg.FLAG_CODE_SUCCESS){
                        // A non-success flag is routed to onFailure so it shows the same error
                        // toast as a transport failure.
                        onFailure(i,headers,bytes,new RuntimeException());
                        return;
                    }
                    SysUserAddressVo sysUserAddressVo=sysUserAddressChoseAdapter.getItem(choosenPosition);
                    sysUserAddressVo=responseMsg.getData();
                    if(choosenAddress.getId().equals(sysUserAddressVo.getId())){
                        choosenAddress=sysUserAddressVo;
                        refreshaddress(choosenAddress);
                    }
                    sysUserAddressChoseAdapter.notifyDataSetChanged();
                    Toast.makeText(BaseApplication.context(), "修改成功", Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
    };
    /**
     * Save handler for a new address; it also posts to modifyAddress, and the address the server
     * returns is inserted at the front of the list.
     */
    private AddressModifyDialog.Opreatlistener mDialogaddListener=new AddressModifyDialog.Opreatlistener() {
        @Override
        public boolean saveOrUpdate(SysUserAddressVo sysUserAddressVo) {
            Gson gson=new Gson();
            String sysuseraddressStr=gson.toJson(sysUserAddressVo);
            LanvetoApi.modifyAddress(sysuseraddressStr, new AsyncHttpResponseHandler() {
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
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    String str=new String(bytes);
                    Gson gson=new Gson();
                    ResponseMsg<SysUserAddressVo> responseMsg=gson.fromJson(str,new TypeToken<ResponseMsg<SysUserAddressVo>>(){}.getType());
                    int code=responseMsg.getFlag();
                    if(code!=ResponseMsg.FLAG_CODE_SUCCESS){
                        onFailure(i,headers,bytes,new RuntimeException());
                        return;
                    }
                    SysUserAddressVo sysUserAddressVo=responseMsg.getData();
                    // The new entry goes to index 0 and becomes the chosen one; for example [A, B]
                    // becomes [N, A, B] with choosenPosition 0 and N shown in the summary.
                    sysUserAddressVoList.add(0,sysUserAddressVo);
                    choosenPosition=0;
                    choosenAddress=sysUserAddressVoList.get(0);
                    sysUserAddressChoseAdapter.notifyDataSetChanged();
                    refreshaddress(choosenAddress);
                    Toast.makeText(BaseApplication.context(), "修改成功", Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
    };

    /*handlers*/

    /*
    * 获取一级数据的broadhandler
    * */
    private AsyncHttpResponseHandler mCatalog0Handler =  new AsyncHttpResponseHandler() {
        @Override
        public void onFinish() {
            // Clears the request flag set by sendRequestCatalogData, on success and on failure
            // alike.
            mState = 0;
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            // NETWORK_ERROR is the only state in which tapping the empty view retries.
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            // The reply's data is a String array whose elements are themselves JSON: index 0 holds
            // the cart items and index 1 the user's addresses, so each is parsed a second time.
            String str=new String(bytes);
            Gson gson=new Gson();
            ResponseMsg<String[]> responseMsg=gson.fromJson(str,new TypeToken<ResponseMsg<String[]>>(){}.getType());
            int code=responseMsg.getFlag();
            if(code!=ResponseMsg.FLAG_CODE_SUCCESS){
                Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_SHORT).show();
                // After the toast, onFailure puts the empty view into NETWORK_ERROR, so a tap
                // retries the load.
                onFailure(i,headers,bytes,new RuntimeException());
                return;
            }
            String[] strs=responseMsg.getData();
            shopcartVoList=gson.fromJson(strs[0],new TypeToken<List<ShopcartVo>>(){}.getType());
            ShopCartConfirmAdapter shoppingcartListAdapter = new ShopCartConfirmAdapter(getActivity(),shopcartVoList);
            mLvShoppcart.setAdapter(shoppingcartListAdapter);
            // Totals and the shipping fee are computed once, from the items the server returned.
            refreshsum(shopcartVoList);

            sysUserAddressVoList=gson.fromJson(strs[1],new TypeToken<List<SysUserAddressVo>>(){}.getType());
            // With at least one address the first is preselected; with none, choosenAddress keeps
            // its previous value and the summary area is not updated.
            if(sysUserAddressVoList.size()>0){
                choosenAddress=sysUserAddressVoList.get(0);
                refreshaddress(choosenAddress);
            }
            sysUserAddressChoseAdapter=new SysUserAddressChoseAdapter(getActivity(),sysUserAddressVoList);
            sysUserAddressChoseAdapter.setmOperateListener(mOperateListener);
            mLvAddress.setAdapter(sysUserAddressChoseAdapter);
            // Tapping the address summary moves from screen 0 to screen 1, the address list.
            mLoAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    curScreen++;
                    mScrollLayout.scrollToScreen(curScreen);
                }
            });

            // Runs after the adapter is attached, so the rows it handles are the loaded items.
            ListViewUtils.fixListViewHeight(mLvShoppcart);

            // Hiding the empty view reveals the loaded content.
            mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    };

    /**
     * Same state handling as mCatalog0Handler, but its success callback does nothing.
     */
    private AsyncHttpResponseHandler mCatalog1Handler =  new AsyncHttpResponseHandler() {
        @Override
        public void onFinish() {
            mState = 0;
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
        }
    };

    private View.OnClickListener mEmptyViewClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only a network error retries: paging state is reset, the summary screen is shown and
            // the cart request is sent again through mCatalog0Handler.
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

    private View.OnClickListener addAddressClicklistner= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A new address is prefilled from the logged-in user's id, name, mobile and company
            // properties and marked as not the default before the add dialog opens.
            SysUserAddressVo sysUserAddressVo=new SysUserAddressVo();
            sysUserAddressVo.setUser_id(AppContext.getInstance().getProperty("user.id"));
            sysUserAddressVo.setContact_person(AppContext.getInstance().getProperty("user.name"));
            sysUserAddressVo.setPhone_number(AppContext.getInstance().getProperty("user.mobile"));
            sysUserAddressVo.setCompanyName(AppContext.getInstance().getProperty("user.belongUser.name")); //公司名称;
            sysUserAddressVo.setDefaultAddress("no");  //是否默认
            new AddressModifyDialog.Builder(getActivity()).setSysUserAddressVo(sysUserAddressVo).setOpreatlistener(mDialogaddListener).create().show();
        }
    };

    private View.OnClickListener mOrdersubmitlistener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a chosen address only a toast appears; otherwise order creation and payment
            // start directly.
            if(choosenAddress==null){
                Toast.makeText(BaseApplication.context(), "您尚未选择收货地址", Toast.LENGTH_SHORT).show();
            }else{
                payAlipay();
            }
        }
    };

    /*
    *
    * override methods 重写的方法
    *
    * */

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order_confirm, container, false);
        // The extras are read before initView because initView immediately sends the request that
        // needs shopcartListStr.
        shopcartListStr=getActivity().getIntent().getStringExtra(SHOPCART_LIST_STR);
        type=getActivity().getIntent().getStringExtra(TYPE);
        initView(view);
        return view;
    }

    @Override
    public void initView(View view) {
        mScrollLayout = (ScrollLayout) view.findViewById(R.id.scroll_layout);
        // User scrolling is turned off; this class switches screens with scrollToScreen.
        mScrollLayout.setIsScroll(false);

        mTvSumLarge = (TextView) view.findViewById(R.id.tv_sum_Large);
        mTvPostFee = (TextView) view.findViewById(R.id.tv_post_fee);
        mTvSumSmall = (TextView) view.findViewById(R.id.tv_sum_small);
        mEmptyView = (EmptyLayout) view.findViewById(R.id.error_layout);
        mEmptyView.setOnLayoutClickListener(mEmptyViewClick);

        mLvShoppcart = (ListView) view.findViewById(R.id.lv_shoppingcart);
        mLvAddress=(ListView)view.findViewById(R.id.lv_catalog1);
        mLoAddress=(View)view.findViewById(R.id.lo_address);
        mLoAddAddress=(View)view.findViewById(R.id.lo_add_address);
        // tv_back goes through this fragment's onBackPressed, so it respects the current screen;
        // img_back calls the activity's onBackPressed instead.
        view.findViewById(R.id.tv_add_address).setOnClickListener(addAddressClicklistner);
        view.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBtnOrderSubmit=(Button)view.findViewById(R.id.btn_order_submit);
        mBtnOrderSubmit.setOnClickListener(mOrdersubmitlistener);
        mLoAddAddress.setOnClickListener(addAddressClicklistner);
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        mCurrentTag = "ROOT";
        sendRequestCatalogData(mCatalog0Handler);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when handled here. On screen 1 it only returns to screen 0. On screen 0 a
        // shopcart-type order reopens the cart list and finishes the activity, while a direct
        // order just finishes it.
        mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mCurrentPage=1;
        switch(curScreen){
        case SCREEN_CATALOG_0:
            switch (type){
                case TYPE_SHOPCART:
                    ShoppingcartListShowFragment.actionStart(getActivity());
                    getActivity().finish();
                    return true;
                case TYPE_DIRECT:
                    getActivity().finish();
                    return true;
                default:
                    return super.onBackPressed();
            }
        case SCREEN_CATALOG_1:
            curScreen = SCREEN_CATALOG_0;
            mScrollLayout.scrollToScreen(curScreen);
            return true;
        default:
            return super.onBackPressed();
        }
    }

    /**
     * NETWORK_LOADING is set while the request is running. Both catalog handlers clear mState in
     * onFinish, whether the request succeeded or failed.
     */
    private void sendRequestCatalogData(AsyncHttpResponseHandler handler) {
        // lock the request
        mState = 1;
        mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The same cart string from the intent is sent on each retry, and the given handler
        // receives the reply.
        LanvetoApi.closeShopcart(shopcartListStr, handler);
    }

    /**
     * Empty; both scroll methods exist only to satisfy OnScrollListener.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Only delegates to the base class.
     */
    @Override
    protected ProgressDialog showWaitDialog(){
       return  super.showWaitDialog();
    }

    /*成员方法*/

    private double refreshsum(List<ShopcartVo> mShopcartVotobeCountedList) {
        double sum=0;
        for(ShopcartVo shopcartVo:mShopcartVotobeCountedList){
            String priceStr;
            // A reported item (reportFlag 1) with no price is left out of the total; with a price,
            // the cart line's own price is used.
            if(1 == shopcartVo.getProductVo().getReportFlag()&&"".equals(Toolkit.nullToStr(shopcartVo.getPrice()))){
                continue;
            }
            if(1 == shopcartVo.getProductVo().getReportFlag()&&!"".equals(Toolkit.nullToStr(shopcartVo.getPrice()))){
                priceStr=shopcartVo.getPrice();
            }else if(shopcartVo.getPlatformEquipAttrDetailVo()==null){
                priceStr=ProductVo.getPriceStr(shopcartVo.getProductVo());
            }else{
                priceStr=ProductVo.getPriceStr(shopcartVo.getProductVo(),shopcartVo.getPlatformEquipAttrDetailVo(),AppContext.getInstance().getProperty("user.roleNames"));
            }
            // Each line adds quantity times price; for example 3 at "120.5" adds 361.5.
            sum+=shopcartVo.getNum()*Double.parseDouble(priceStr);
        }
        // Totals under 2000 get a 50 shipping fee: 1200 becomes 1250 with the fee note, while
        // exactly 2000 ships free and stays 2000.
        if(sum<2000){
            sum+=50;
            mTvPostFee.setText("含运费(¥50)");
        }else{
            mTvPostFee.setText("免运费");
        }
        // Rounds to two decimals, e.g. 1234.567 → round(123456.7) = 123457 → 1234.57; both labels
        // show the same value.
        mTvSumLarge.setText("合计: ¥ "+ Math.round(sum * 100) / 100.0);
        mTvSumSmall.setText("总额: ¥ "+ Math.round(sum * 100) / 100.0);
        return sum;
    }

    private void refreshaddress(SysUserAddressVo sysUserAddressVo){
        // Non-null fills contact, phone and address and shows the summary block; null hides it and
        // shows the add-address prompt instead.
        if(sysUserAddressVo!=null){
            ((TextView)mLoAddress.findViewById(R.id.tv_contact_person)).setText("联系人："+sysUserAddressVo.getContact_person());
            ((TextView)mLoAddress.findViewById(R.id.tv_phone_number)).setText("联系方式："+sysUserAddressVo.getPhone_number());
            ((TextView)mLoAddress.findViewById(R.id.tv_address)).setText("收货地址："+sysUserAddressVo.getAddress());
            mLoAddress.setVisibility(View.VISIBLE);
            mLoAddAddress.setVisibility(View.GONE);
        }else{
            mLoAddress.setVisibility(View.GONE);
            mLoAddAddress.setVisibility(View.VISIBLE);
        }
    }

    private void selectPaymentSolo(){
        // Index 0 of the payway array starts Alipay, index 1 only shows a notice, and any other
        // index does nothing.
        DialogHelper.getSelectDialog(getActivity(), "选择支付方式", getResources().getStringArray(R.array.payway),new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int i){
                switch (i){
                    case 0:
                        payAlipay();
                        break;
                    case 1:
                        Toast.makeText(BaseApplication.context(), "敬请期待", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }).show();
    }

    /**
     * Request code passed to startActivityForResult when PayDemoActivity is launched.
     */
    public static final int ZHIFUBAO = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent){
        // Only a RESULT_OK with the Alipay request code acts; it leaves the screen through
        // onBackPressed, following the type and screen rules there.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ZHIFUBAO:
                {
                    onBackPressed();
                    break;
                }
                default:
                    break;
            }
        }
    }

    private void payAlipay(){
        Gson gson=new Gson();
        // The chosen address is sent as JSON with the original cart string and the fixed method
        // "alipay" to create the order.
        String addressStr=gson.toJson(choosenAddress);
        LanvetoApi.addOrderDetails(shopcartListStr,addressStr,"alipay",new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String str=new String(bytes);
                Gson gson=new Gson();
                ResponseMsg<OrderDetailsVo> responseMsg=gson.fromJson(str,new TypeToken<ResponseMsg<OrderDetailsVo>>(){}.getType());
                int code=responseMsg.getFlag();
                if(code!=ResponseMsg.FLAG_CODE_SUCCESS){
                    // The "1" suffix marks a server-side refusal, as opposed to the plain message
                    // for a transport failure.
                    Toast.makeText(BaseApplication.context(), "未知错误1", Toast.LENGTH_SHORT).show();
                    return;
                }
                // getActivity() is null if the fragment was detached while the request ran, and
                // nothing can be started then.
                if (getActivity() == null) {
                    return;
                }
                OrderDetailsVo orderDetailsVo=responseMsg.getData();
                Intent intent=new Intent(getActivity(),PayDemoActivity.class);
                int length=shopcartVoList.size();
                StringBuilder name=new StringBuilder();
                // Order name: one item gives "BrandModel共1种商品", two give "B1M1、B2M2共2种商品", and
                // three or more add "等" after the first two, e.g. "B1M1、B2M2等共3种商品".
                if(length>=2){
                    name.append(shopcartVoList.get(0).getProductVo().getBrand());
                    name.append(shopcartVoList.get(0).getProductVo().getModel());
                    name.append("、");
                    name.append(shopcartVoList.get(1).getProductVo().getBrand());
                    name.append(shopcartVoList.get(1).getProductVo().getModel());
                }else{
                    name.append(shopcartVoList.get(0).getProductVo().getBrand());
                    name.append(shopcartVoList.get(0).getProductVo().getModel());
                }
                if(length>=3){
                    name.append("等");
                }
                name.append("共");
                name.append(length);
                name.append("种商品");
                intent.putExtra("order_name",name.toString());
                intent.putExtra("order_desc",length+"种商品");
                // The fee comes from the server's order total, not from the locally computed sum.
                intent.putExtra("order_fee",String.valueOf(orderDetailsVo.getTotalPrice()));
                intent.putExtra("order_order_no",orderDetailsVo.getOrderNumber());
                intent.putExtra("order_type","cart");
                // Started from the host activity with ZHIFUBAO as the request code.
                getActivity().startActivityForResult(intent,ZHIFUBAO);
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
