/*
 * Shows a product's detail page and lets the user add it to the cart or buy it directly.
 * onCreateView reads the product id from the host activity's intent, onViewCreated injects the
 * views and requests the product, and mProductHandler fills the views from the ProductVo, then
 * attaches the purchase listeners and reveals the content. Those listeners branch on three kinds
 * of product, with attribute combinations, with bundled parts, or plain, and share productVo,
 * purchaseNumStr and chooseAttrDetailVo, the last two also written by the dialogs' callbacks. The
 * cart count is re-fetched on resume, on a user-change broadcast and after each successful add.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.MainActivity;
import cn.com.lanveto.android.app.ui.activity.SearchActivity;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.adapter.CombinedMatrixPatrsVoAdapter;
import cn.com.lanveto.android.app.ui.dialog.ProductAttrPurchaseDialog;
import cn.com.lanveto.android.app.ui.dialog.ProductPurchaseDialog;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;
import cn.com.lanveto.android.app.utils.DeviceHelper;
import cn.com.lanveto.android.app.utils.ListViewUtils;
import cn.com.lanveto.android.app.utils.Toolkit;
import cn.com.lanveto.android.app.utils.UIHelper;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.AttrStringVo;
import cn.com.lanveto.vo.product.CombinedMatixPartsVo;
import cn.com.lanveto.vo.product.PlatformAttrBaseVo;
import cn.com.lanveto.vo.product.PlatformAttrValueVo;
import cn.com.lanveto.vo.product.PlatformEquipAttrDetailVo;
import cn.com.lanveto.vo.product.ProductVo;
import cn.com.lanveto.vo.product.ShopcartVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;

public class ProductDetailFragment extends BaseFragment
{

    @InjectView(R.id.lo_matrix)
    View mLoMatrix;

    /**
     * Filled only for products with bundled parts; fixListViewHeight is called after setAdapter so
     * the height is measured against the new rows.
     */
    @InjectView(R.id.lv_combined_matrix_parts)
    ListView mLvMatrixParts;

    @InjectView(R.id.layout_product)
    View mLoProduct;
    @InjectView(R.id.img_product_img)
    ImageView mImgProductImg;
    @InjectView(R.id.tv_product_name)
    TextView mTvProductName;
    @InjectView(R.id.tv_product_typename)
    TextView mTvProductTypename;
    /**
     * Holds the price text in one of three forms: the contact text for report-flagged products,
     * the no-price text when the price is zero or below, or a yuan sign plus the price; choosing
     * an attribute combination rewrites it.
     */
    @InjectView(R.id.tv_product_price)
    TextView mTvProductPrice;
    /**
     * mLoPriceShow, the split integer and decimal price, and mTvReportPrice are toggled as a pair,
     * one VISIBLE and the other GONE, both in the load handler and in mOperatelistener.
     */
    @InjectView(R.id.lo_price_show)
    View mLoPriceShow;
    @InjectView(R.id.tv_product_price_integer)
    TextView mTvProductPriceInteger;
    @InjectView(R.id.tv_product_price_decimal)
    TextView mTvProductPriceDecimal;
    @InjectView(R.id.tv_report_price)
    TextView mTvReportPrice;
    @InjectView(R.id.tv_product_reportFlag)
    TextView mTvProductReportFlag;
    @InjectView(R.id.tv_product_brand)
    TextView mTvProductBrand;
    @InjectView(R.id.tv_product_model)
    TextView mTvProductModel;

    /**
     * Each of the three row containers holds two parameter labels and is hidden when the
     * odd-numbered parameter name of its pair is the empty string.
     */
    @InjectView(R.id.layout_pram12)
    View mLoParam12;

    @InjectView(R.id.tv_product_paramName1)
    TextView mTvProductParamName1;

    @InjectView(R.id.tv_product_paramName2)
    TextView mTvProductParamName2;

    @InjectView(R.id.layout_pram34)
    View mLoParam34;
    @InjectView(R.id.tv_product_paramName3)
    TextView mTvProductParamName3;
    @InjectView(R.id.tv_product_paramName4)
    TextView mTvProductParamName4;

    @InjectView(R.id.layout_pram56)
    View mLoParam56;
    @InjectView(R.id.tv_product_paramName5)
    TextView mTvProductParamName5;
    @InjectView(R.id.tv_product_paramName6)
    TextView mTvProductParamName6;
    @InjectView(R.id.lo_index)
    View mLoIndex;
    @InjectView(R.id.lo_client)
    View mLoClient;

    @InjectView(R.id.layout_app_invite)
    View mLoAppInvite;
    @InjectView(R.id.tv_product_appFileName)
    TextView mTvProductAppFileName;
    @InjectView(R.id.tv_product_inviteFileName)
    TextView mTvProductInviteFileName;


    @InjectView(R.id.layout_purchase)
    View mLoPurchase;
    /**
     * Shows the chosen quantity, or the chosen attribute values together with the quantity once a
     * combination has been picked.
     */
    @InjectView(R.id.tv_purchase_num)
    TextView mTvPurchaseNum;

    @InjectView(R.id.btn_purchase)
    Button mBtnPurchase;

    @InjectView(R.id.btn_purchase_direct)
    Button mBtnPurchaseDirect;
    @InjectView(R.id.wv_produt_desc)
    WebView mWvroductDesc;

    /**
     * Covers the page while loading or after an error; its click listener re-sends the product
     * request.
     */
    @InjectView(R.id.error_layout)
    EmptyLayout mEmptyView;
    @InjectView(R.id.lo_bottom_level)
    View mLobottom;
    /**
     * Its text is treated as a number: refreshShoppingcartNum parses it with Integer.parseInt and
     * the cart button compares it with "0", so only digit strings should be written here.
     */
    @InjectView(R.id.tv_shoppingcart_num)
    TextView mTvShoppingcartNum;

    @InjectView(R.id.lo_shoppingcart)
    View mLoShoppingcart;
    @InjectView(R.id.iv_product_state)
    ImageView iv_product_state;
    /**
     * Intent extra key shared by actionStart, which writes the id, and onCreateView, which reads
     * it back from the host activity's intent.
     */
    public static final String PRODUCTINFO_ID = "productinfoIdStr";
    private String productinfoIdStr;
    /**
     * Null until the first successful product response; the purchase listeners that read it are
     * attached only inside that same response, after it has been assigned.
     */
    private ProductVo productVo;
    /**
     * Set to true when the loaded product has combined matrix parts; it switches the purchase
     * paths to the bundle flow and makes the add-to-cart button open the attribute dialog.
     */
    private boolean isMatrix;
    /**
     * True when the product has combined attribute data; then every purchase needs
     * chooseAttrDetailVo set, and the quantity callback alone does not add to the cart.
     */
    private boolean hasAttr;
    private List<ProductVo> selectedMatirxPart;
    /**
     * 选择的商品属性
     */
    private PlatformEquipAttrDetailVo chooseAttrDetailVo;


    /**
     * Filled together on load: the base list always gets three entries, one per attribute slot,
     * with null for an empty slot, so its index lines up with the One, Two and Three value lists
     * below.
     */
    private List<PlatformAttrBaseVo> mPlatformAttrBaseVoList;
    private List<PlatformAttrValueVo> mPlatformAttrValueVoListOne;
    private List<PlatformAttrValueVo> mPlatformAttrValueVoListTwo;
    private List<PlatformAttrValueVo> mPlatformAttrValueVoListThree;
    /**
     * All combination records of the product, handed to the attribute dialog through
     * setAttrDetails.
     */
    private List<PlatformEquipAttrDetailVo> mPlatformEquipAttrDetailVoList;

    /**
     * Registered in onCreate for the logout and user-change actions and unregistered in onDestroy;
     * only the user-change action leads to work, re-fetching the cart count so it matches the new
     * user.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();

            if (action.equals("cn.com.lanveto.action.LOGOUT"))
            {
            }
            else if (action.equals("cn.com.lanveto.action.USER_CHANGE"))
            {
                refreShshoppingcart();

            }
            else if (action.equals("cn.com.lanveto.action.APPWIDGET_UPDATE"))
            {
            }

        }
    };
    /**
     * Image loader used for the product picture when the image-loading setting is on.
     */
    private final KJBitmap kjb = new KJBitmap();
    private boolean isLoaded = false;

    /**
     * Registers the receiver with the activity, which onDestroy undoes, so the two calls must stay
     * paired; setHasOptionsMenu(true) is what makes the framework call onCreateOptionsMenu on this
     * fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {


        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("cn.com.lanveto.action.LOGOUT");
        filter.addAction("cn.com.lanveto.action.USER_CHANGE");
        getActivity().registerReceiver(mReceiver, filter);
        if (getArguments() != null)
        {

        }

        setHasOptionsMenu(true);


    }

    @Override
    public void onDestroy()
    {
        // Must match the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        getActivity().unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * Reuses the main activity's menu resource and shows only its search item; the findItem
     * results are used without a null check, so both ids must exist in that menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.main_activity_menu, menu);
        MenuItem search = menu.findItem(R.id.search);
        MenuItem message = menu.findItem(R.id.message);
        search.setVisible(true);
        message.setVisible(false);
    }

    /**
     * The search item opens SearchActivity; every item, handled here or not, still goes to super,
     * whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch (id)
        {
            case R.id.search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Quantity kept as a string: "1" until the product loads, then the product's least-buy number,
     * then whatever the purchase dialogs report. Purchase paths reject "0" and pass it to
     * Integer.parseInt, so it must hold digits.
     */
    String purchaseNumStr = "1";

    /**
     * Re-fetches the cart count on every return to the page so items added elsewhere show up;
     * skipped when the user is not logged in.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if (AppContext.getInstance().isLogin())
        {
            refreShshoppingcart();

        }
    }

    /**
     * Besides inflating, wires the back arrow to finish the activity and reads the product id; the
     * id comes from the activity's intent, not from fragment arguments, and must be set before
     * onViewCreated sends the request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_product_detail,
                container, false);
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getActivity().finish();
            }
        });
        productinfoIdStr = getActivity().getIntent().getStringExtra(PRODUCTINFO_ID);

        return view;
    }

    /**
     * ButterKnife.inject has to run first, since every injected field used below is null until
     * then. Content and bottom bar stay GONE until showView, and the product request and the
     * cart-count request go out independently of each other.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);

        mLobottom.setVisibility(View.GONE);
        mEmptyView.setOnClickListener(emptyLoClickListener);
        mLoProduct.setVisibility(View.GONE);
        // The starting state of the empty layout depends on connectivity. NETWORK_ERROR is also
        // what every failure path here sets.
        if (DeviceHelper.hasInternet())
        {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        else
        {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

//        加载产品信息
        LanvetoApi.getProductByProductId(productinfoIdStr, mProductHandler);

//        加载购物车
        if (AppContext.getInstance().isLogin())
        {
            refreShshoppingcart();

        }
//底部栏
        mLoIndex.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
            }
        });

        // ACTION_CALL dials at once instead of opening the dialer, and on Android it requires the
        // CALL_PHONE permission.
        mLoClient.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + "4001234567"));
                startActivity(intent);
            }
        });
    }


    /**
     * Entry point for other screens: starts SimpleBackActivity with the page key for this page and
     * the product id under PRODUCTINFO_ID, the key onCreateView reads.
     */
    public static void actionStart(Context context, String productinfoIdStr)
    {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.putExtra(
                "BUNDLE_KEY_PAGE",
                SimpleBackPage.PRODUCTDETAIL
                        .getValue());
        intent.putExtra(ProductDetailFragment.PRODUCTINFO_ID,
                productinfoIdStr);
        context.startActivity(intent);
    }


    /**
     * 刷新购物车数量
     */
    protected void refreshShoppingcartNum()
    {

        // Increments the shown count locally without asking the server, e.g. text "3" becomes "4";
        // an empty or non-numeric text makes parseInt throw NumberFormatException.
        int num = Integer.parseInt(mTvShoppingcartNum.getText().toString());
        num++;
        mTvShoppingcartNum.setText(String.valueOf(num));

    }

    /**
     * 显示页面
     */
    protected void showView()
    {
        // Hides the empty layout and shows content and bottom bar together; it is called only at
        // the end of a successful parse, so a failure part-way leaves the error state up.
        mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mLoProduct.setVisibility(View.VISIBLE);
        mLobottom.setVisibility(View.VISIBLE);

    }

    /**
     * 刷新购物车数量
     */
    protected void refreShshoppingcart()
    {
        // Asks the server for the cart count of the stored user.id. A success response carrying
        // the error flag, or null data, leaves the shown number unchanged.
        LanvetoApi.refreshShoppingcart(AppContext.getInstance()
                        .getProperty("user.id"),
                new AsyncHttpResponseHandler()
                {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          byte[] responseBody)
                    {
                        // new String(byte[]) decodes the body with the platform default charset.
                        String json = new String(responseBody);
                        Gson gson = new Gson();
                        ResponseMsg<Integer> responseMsg = gson.fromJson(
                                json, new TypeToken<ResponseMsg<Integer>>()
                                {
                                }.getType());
                        int code = responseMsg.getFlag();
                        if (code == ResponseMsg.FLAG_CODE_ERROR)
                        {

                        }
                        else if (responseMsg.getData() != null)
                        {
                            // The data is an Integer, so the text becomes its decimal form, which
                            // keeps the parse in refreshShoppingcartNum valid.
                            mTvShoppingcartNum.setText(responseMsg.getData().toString());


                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          byte[] responseBody, Throwable error)
                    {
                        // A failed count request also switches the empty layout, the same as a
                        // failed product load, unless the product is already shown.
                        if (mLoProduct.getVisibility() != View.VISIBLE)
                        {
                            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }

                });
    }

    /**
     * 获取产品详细信息
     */
    private AsyncHttpResponseHandler mProductHandler = new AsyncHttpResponseHandler()
    {
        // Parses the product response and fills the whole page. Any flag other than 1 shows the
        // error state of the empty layout.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
        {
            // Everything below runs inside one try, so a malformed body, a null field or a bad
            // number lands in the catches and shows the error state instead of crashing the page.
            try
            {
                String json = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<ProductVo> responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<ProductVo>>()
                {
                }.getType());


                if (responseMsg.getFlag() == ResponseMsg.FLAG_CODE_SUCCESS)
                {
                    productVo = responseMsg.getData();
                    // A non-null parts list marks a bundle product: the parts adapter is attached
                    // and isMatrix switches the purchase paths to the bundle flow.
                    if (productVo.getCombinedMatixPartses() != null)
                    {
                        isMatrix = true;
                        selectedMatirxPart = new ArrayList<ProductVo>();
                        CombinedMatrixPatrsVoAdapter combinedMatrixPatrsVoAdapter = new CombinedMatrixPatrsVoAdapter(getActivity(), productVo.getCombinedMatixPartses());
                        mLvMatrixParts.setAdapter(combinedMatrixPatrsVoAdapter);
                        ListViewUtils.fixListViewHeight(mLvMatrixParts);
                    }
                    // Attribute data is read by fixed index 0, 1 and 2, so the list must hold at
                    // least three entries; a shorter one throws IndexOutOfBoundsException, which
                    // the generic catch turns into the error state.
                    if (productVo.getCombinedAttrVos() != null)
                    {
                        hasAttr = true;
                        mPlatformAttrBaseVoList = new ArrayList<PlatformAttrBaseVo>();
                        // A null slot still adds a null base entry, keeping slot two at index one
                        // and slot three at index two, e.g. slots [A, null, C] give the base list
                        // [A.base, null, C.base].
                        if (productVo.getCombinedAttrVos().get(0) != null)
                        {
                            mPlatformAttrBaseVoList.add(productVo.getCombinedAttrVos().get(0).getBaseVo());
                            mPlatformAttrValueVoListOne = productVo.getCombinedAttrVos().get(0).getValueVos();
                        }
                        else
                        {
                            mPlatformAttrBaseVoList.add(null);
                            mPlatformAttrValueVoListOne = null;
                        }
                        if (productVo.getCombinedAttrVos().get(1) != null)
                        {
                            mPlatformAttrBaseVoList.add(productVo.getCombinedAttrVos().get(1).getBaseVo());
                            mPlatformAttrValueVoListTwo = productVo.getCombinedAttrVos().get(1).getValueVos();
                        }
                        else
                        {
                            mPlatformAttrBaseVoList.add(null);
                            mPlatformAttrValueVoListTwo =null;
                        }
                        if (productVo.getCombinedAttrVos().get(2) != null)
                        {
                            mPlatformAttrBaseVoList.add(productVo.getCombinedAttrVos().get(2).getBaseVo());
                            mPlatformAttrValueVoListThree = productVo.getCombinedAttrVos().get(2).getValueVos();
                        }
                        else
                        {
                            mPlatformAttrBaseVoList.add(null);
                            mPlatformAttrValueVoListThree =null;
                        }
                        mPlatformEquipAttrDetailVoList = productVo.getPlatformEquipAttrDetailVos();

                    }
                    else
                    {
                        hasAttr = false;
                    }
                    if (productVo != null)
                    {

                        // The image-loading setting defaults to true when unset; when it is off, a
                        // bundled placeholder replaces the remote image.
                        if (AppContext.get("KEY_LOAD_IMAGE", true))
                        {
                            kjb.display(mImgProductImg, productVo.getImgFilePath());
                        }
                        else
                        {
                            mImgProductImg.setImageResource(R.drawable.ic_product_default_img);
                        }

                        // 产品名称
                        mTvProductName.setText(productVo.getBrand()
                                + " " + productVo.getModel()
                                + " " + productVo.getTypeName());

                        // String switch: two type codes get their own label and background, and
                        // any other code, including an empty one, falls to the industry-product
                        // label. A null code throws NullPointerException, caught below.
                        switch (productVo.getProductTypeCode())
                        {
                            case "tycp":
                                mTvProductTypename.setText("通用产品");
                                mTvProductTypename
                                        .setBackgroundResource(R.drawable.btn_gray_normal);

                                break;
                            case "zycp":
                                mTvProductTypename.setText("自营产品");
                                mTvProductTypename
                                        .setBackgroundResource(R.drawable.btn_red_narmal_no_radius);
                                break;
                            default:
                                mTvProductTypename.setText("行业产品");
                                mTvProductTypename
                                        .setBackgroundResource(R.drawable.btn_blue_narmal_noradius);
                                break;
                        }
                        // 产品价格 设置报备
                        if (1 == productVo.getReportFlag())
                        {
                            // 报备产品
                            mTvProductReportFlag.setText("是");
                            // Report-flagged products show contact text in place of a price, and
                            // the split price view is hidden in favour of mTvReportPrice.
                            mTvProductPrice
                                    .setText("电联(400-123-4567)");
                            mTvReportPrice.setVisibility(View.VISIBLE);
                            mLoPriceShow.setVisibility(View.GONE);
                            // Two state codes pick their badge drawables; any other state leaves
                            // the badge background as it was, and a null state throws inside the
                            // try.
                            if (productVo.getState().equalsIgnoreCase("bk"))
                            {
                                iv_product_state
                                        .setBackgroundResource(R.drawable.bk);
                            }
                            else if (productVo.getState().equalsIgnoreCase(
                                    "tj"))
                            {
                                iv_product_state
                                        .setBackgroundResource(R.drawable.tj);
                            }
                        }
                        else
                        {
                            // 价格为0显示暂无，否则显示
                            if (Double.parseDouble(ProductVo
                                    .getPriceStr(productVo)) <= 0)
                            {

                                // A zero or negative price is labelled like a report product and
                                // shown with the no-price text, e.g. a price string "0.00" parses
                                // to 0.0 and takes this branch.
                                mTvProductReportFlag.setText("是");
                                mTvProductPrice
                                        .setText("暂无");
                                mTvReportPrice.setVisibility(View.VISIBLE);
                                mLoPriceShow.setVisibility(View.GONE);

                            }
                            else
                            {

                                // 不是报备产品
                                mTvProductReportFlag.setText("否");

                                // Splits the price at its dot, e.g. "128.50" gives "128" and "50",
                                // shown as "128." and "50"; the string must contain a dot or
                                // reading strs[1] throws, which the catch reports as the error
                                // state.
                                String[] strs = ProductVo.getPriceStr(
                                        productVo)
                                        .split("\\.");

                                mTvReportPrice.setVisibility(View.GONE);

                                mLoPriceShow.setVisibility(View.VISIBLE);
                                mTvProductPriceInteger.setText(strs[0]
                                        + ".");
                                mTvProductPriceDecimal.setText(strs[1]);
                                mTvProductPrice
                                        .setText(" ¥ "
                                                + ProductVo
                                                .getPriceStr(productVo));

                            }

                            // The state badge is chosen the same way for priced and unpriced
                            // products as for report products.
                            if (productVo.getState().equalsIgnoreCase(
                                    "bk"))
                            {
                                iv_product_state
                                        .setBackgroundResource(R.drawable.bk);
                            }
                            else if (productVo.getState().equalsIgnoreCase(
                                    "tj"))
                            {
                                iv_product_state
                                        .setBackgroundResource(R.drawable.tj);
                            }
                        }
                        mTvProductBrand.setText(productVo.getBrand());
                        mTvProductModel.setText(productVo.getModel());

                        // A pair's row is hidden only when its odd name is the empty string; a
                        // null name keeps the row visible and prints as "null:" plus the value.
                        if ("".equals(productVo.getParamName1()))
                        {
                            mLoParam12.setVisibility(View.GONE);
                        }
                        if ("".equals(productVo.getParamName3()))
                        {
                            mLoParam34.setVisibility(View.GONE);
                        }
                        if ("".equals(productVo.getParamName5()))
                        {
                            mLoParam56.setVisibility(View.GONE);
                        }
                        // Odd-numbered labels always render name:value, while even ones show only
                        // the name when it is empty, e.g. name2 "" with value2 "5" gives "" rather
                        // than ":5".
                        mTvProductParamName1.setText(productVo.getParamName1() + ":" + productVo.getParamValue1());
                        if ("".equals(productVo.getParamName2()))
                        {
                            mTvProductParamName2.setText(productVo.getParamName2());
                        }
                        else
                        {
                            mTvProductParamName2.setText(productVo.getParamName2() + ":" + productVo.getParamValue2());
                        }
                        mTvProductParamName3.setText(productVo.getParamName3() + ":" + productVo.getParamValue3());
                        if ("".equals(productVo.getParamName4()))
                        {
                            mTvProductParamName4.setText(productVo.getParamName4());
                        }
                        else
                        {
                            mTvProductParamName4.setText(productVo.getParamName4() + ":" + productVo.getParamValue4());
                        }
                        mTvProductParamName5.setText(productVo.getParamName5() + ":" + productVo.getParamValue5());
                        if ("".equals(productVo.getParamName6()))
                        {
                            mTvProductParamName6.setText(productVo.getParamName6());
                        }
                        else
                        {
                            mTvProductParamName6.setText(productVo.getParamName6() + ":" + productVo.getParamValue6());
                        }
                        // Each file becomes an HTML anchor built from its path and display name;
                        // Html.fromHtml turns it into a link span and LinkMovementMethod makes a
                        // tap on it open the link.
                        String appHtmlStr = "<a href=\"" + productVo.getAppFilePath() + "\">" + productVo.getAppFileName() + "</a>";
                        mTvProductAppFileName.setText(Html.fromHtml(appHtmlStr));
                        mTvProductAppFileName.setMovementMethod(LinkMovementMethod.getInstance());
                        String inviteHtmlStr = "<a href=\"" + productVo.getInviteFilePath() + "\">" + productVo.getInviteFileName() + "</a>";
                        mTvProductInviteFileName.setText(Html.fromHtml(inviteHtmlStr));
                        mTvProductInviteFileName.setMovementMethod(LinkMovementMethod.getInstance());
                        // Each load resets the quantity to the product's least-buy number,
                        // replacing any value chosen before a retry.
                        purchaseNumStr = productVo.getLeastBuyNum();
                        mTvPurchaseNum.setText("已选定数量      " + purchaseNumStr);
                        // The purchase listeners are attached only here, once productVo is set, so
                        // taps on these controls before a successful load do nothing.
                        mLoPurchase.setOnClickListener(mShowPurchaseDialogListener);
                        mBtnPurchase.setOnClickListener(mPurchaseProductListener);
                        mBtnPurchaseDirect.setOnClickListener(mPurchaseDirectProductListener);
                        // Cart button: asks for login first, then refuses to open an empty cart by
                        // comparing the shown count with "0".
                        mLoShoppingcart.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                if (true != AppContext.getInstance().isLogin())
                                {
                                    AppContext.showToast(R.string.un_login);
                                    UIHelper.showLoginActivity(getActivity());
                                }
                                else
                                {
                                    if ("0".equals(mTvShoppingcartNum.getText().toString()))
                                    {
                                        Toast.makeText(BaseApplication.context(), "购物车空空如也,快去添加些商品吧",
                                                Toast.LENGTH_LONG).show();
                                    }
                                    else
                                    {
                                        ShoppingcartListShowFragment
                                                .actionStart(getActivity());
                                    }

                                }
                            }
                        });
                        showView();
                    }
                }
                else
                {
                    mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

            }
            catch (JsonIOException e)
            {
                // JsonIOException gets the error state without a stack trace; any other exception,
                // including the NullPointerException, IndexOutOfBoundsException and
                // NumberFormatException cases above, is printed first.
                mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            }


        }


        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
        {

            // Transport failures and non-2xx statuses land here and show the error state, whose
            // click sends the request again.
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);

        }

    };

    /**
     * Retry: puts the empty layout back into loading and re-sends the product request with the
     * same handler; the cart count is not re-fetched here.
     */
    private View.OnClickListener emptyLoClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            LanvetoApi.getProductByProductId(productinfoIdStr, mProductHandler);
        }
    };

    /**
     * Opens the attribute dialog for attribute or bundle products, otherwise the plain quantity
     * dialog; both report the chosen quantity back through infoGetListener.
     */
    private View.OnClickListener mShowPurchaseDialogListener = new View.OnClickListener()
    {


        @Override
        public void onClick(View v)
        {
            if (hasAttr || isMatrix)
            {
                showAttrDialog();

            }
            else
            {
                ProductPurchaseDialog dialog = new ProductPurchaseDialog.Builder(getActivity())
                        .setInfoGetListener(infoGetListener)
                        .setProductVo(productVo)
                        .setNumStr(purchaseNumStr).create();
                // Places the dialog on the right, offset down by 20% of the display height, 80% of
                // the height tall and full width, e.g. a display 1920 pixels high gives y = 384
                // and height = 1536.
                WindowManager m = getActivity().getWindowManager();
                Display d = m.getDefaultDisplay();
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.RIGHT);

                WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                p.y = (int) (d.getHeight() * 0.2); // 纵向偏移为屏幕高度的0.2
                p.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕高度的0.8
                p.width = d.getWidth(); // 宽度设置为屏幕宽度
                dialogWindow.setAttributes(p);
                // ColorDrawable(0) is fully transparent, so only the dialog's own layout is drawn
                // over the page.
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(0));
                dialog.show();
            }


        }
    };

    /**
     * Buy now: checks in order login, a "0" quantity, a missing attribute choice, the report flag
     * and a zero or negative price, and the first failing check shows a toast and stops. Otherwise
     * it builds a ShopcartVo list, serialises it with Gson and opens the order confirm screen in
     * "direct" mode without touching the server cart.
     */
    private View.OnClickListener mPurchaseDirectProductListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {

            if (true != AppContext.getInstance().isLogin())
            {
                AppContext.showToast(R.string.un_login);
                UIHelper.showLoginActivity(getActivity());
            }
            else
            {
                if ("0".equals(purchaseNumStr))
                {
                    Toast.makeText(BaseApplication.context(), "添加数量不能为0",
                            Toast.LENGTH_LONG).show();
                }
                else
                {

                    // An attribute product without a chosen combination opens the chooser instead
                    // of buying; the user has to tap buy again after choosing.
                    if (hasAttr && chooseAttrDetailVo == null)
                    {
                        showAttrDialog();
                        Toast.makeText(BaseApplication.context(), "您尚未选择商品属性",
                                Toast.LENGTH_SHORT).show();
                    }
                    else if (1 == productVo.getReportFlag())
                    {
                        Toast.makeText(BaseApplication.context(), "此产品为报备产品，无法直接购买",
                                Toast.LENGTH_SHORT).show();
                    }
                    else if (Double.parseDouble(ProductVo
                            .getPriceStr(productVo)) <= 0)
                    {
                        Toast.makeText(BaseApplication.context(), "暂无该商品",
                                Toast.LENGTH_LONG).show();
                    }
                    else
                    {

                        // Attribute product: a single list entry carrying the chosen combination,
                        // its attribute-id string and the price for that combination under the
                        // user's role names.
                        if (hasAttr)
                        {
                            List<AttrStringVo> attrStringVos = new ArrayList<>();
                            // Only combination slots whose value is non-null add an entry, named
                            // after the slot; the entry carries that slot's value id, not the
                            // value text.
                            if (chooseAttrDetailVo.getAttrval1() != null)
                            {
                                AttrStringVo attrStringVo = new AttrStringVo();
                                attrStringVo.setAttrname("ATTR_VALUE_ID_1");
                                attrStringVo.setAttrid(chooseAttrDetailVo.getAttrValueId1());
                                attrStringVos.add(attrStringVo);
                            }
                            if (chooseAttrDetailVo.getAttrval2() != null)
                            {
                                AttrStringVo attrStringVo = new AttrStringVo();
                                attrStringVo.setAttrname("ATTR_VALUE_ID_2");
                                attrStringVo.setAttrid(chooseAttrDetailVo.getAttrValueId2());
                                attrStringVos.add(attrStringVo);
                            }
                            if (chooseAttrDetailVo.getAttrval3() != null)
                            {
                                AttrStringVo attrStringVo = new AttrStringVo();
                                attrStringVo.setAttrname("ATTR_VALUE_ID_3");
                                attrStringVo.setAttrid(chooseAttrDetailVo.getAttrValueId3());
                                attrStringVos.add(attrStringVo);
                            }
                            // Joins the entries into a bracketed, comma-separated string, e.g.
                            // slots 1 and 3 set give "[" + s1 + "," + s3 + "]", where s1 and s3
                            // are the entries' toString; no slot set gives "[]".
                            StringBuilder attrids = new StringBuilder();
                            attrids.append("[");
                            for (int i = 0; i < attrStringVos.size(); i++)
                            {
                                attrids.append(attrStringVos.get(i).toString());
                                if (i != attrStringVos.size() - 1)
                                {
                                    attrids.append(",");
                                }
                            }
                            attrids.append("]");
                            String attrprice = null;
                            if (productVo.getReportFlag() != 1)
                            {
                                attrprice = ProductVo.getPriceStr(productVo, chooseAttrDetailVo, AppContext.getInstance().getProperty("user.roleNames"));
                            }
                            ShopcartVo shopcartVo = new ShopcartVo();
                            shopcartVo.setUserid(AppContext.getInstance()
                                    .getProperty("user.id"));
                            shopcartVo.setNum(Integer.parseInt(purchaseNumStr));
                            shopcartVo.setModel(ShopcartVo.DEFAULT_MODEL);
                            shopcartVo.setProductVo(productVo);
                            shopcartVo.setPricetype(ShopcartVo.PRICRTYPE_XIANHUO);
                            shopcartVo.setAttrprice(attrprice);
                            shopcartVo.setAttrIds(attrids.toString());
                            shopcartVo.setPlatformEquipAttrDetailVo(chooseAttrDetailVo);
                            List<ShopcartVo> shopcartVoList = new ArrayList<>();
                            shopcartVoList.add(shopcartVo);
                            Gson gson = new Gson();
                            MyOrderConfirmFragment.actionStart(getActivity(), gson.toJson(shopcartVoList), "direct");
                        }


                        else
                        {
                            // Bundle product: the main product comes first with the chosen
                            // quantity, then each checked part with its own least-buy number.
                            if (isMatrix)
                            {
                                List<ShopcartVo> shopcartVoList = new ArrayList<>();
                                ShopcartVo shopcartVo = new ShopcartVo();
                                shopcartVo.setUserid(AppContext.getInstance()
                                        .getProperty("user.id"));
                                shopcartVo.setNum(Integer.parseInt(purchaseNumStr));
                                shopcartVo.setEquid(productVo.getId());
                                shopcartVo.setPricetype(ShopcartVo.PRICRTYPE_XIANHUO);
                                shopcartVo.setProductVo(productVo);
                                shopcartVo.setModel(ShopcartVo.DEFAULT_MODEL);
                                shopcartVoList.add(shopcartVo);
                                for (CombinedMatixPartsVo combinedMatixPartsVo : productVo.getCombinedMatixPartses())
                                {

                                    // A report-flagged part blocks direct purchase whether it is
                                    // checked or not, while the zero-price check applies only to
                                    // checked parts; either hit returns before the confirm screen
                                    // opens and the list built so far is dropped.
                                    for (ProductVo productVo1 : combinedMatixPartsVo.getProductVos())
                                    {
                                        if (1 == productVo1.getReportFlag())
                                        {
                                            Toast.makeText(BaseApplication.context(), "您选择的配件中有报备产品，无法直接购买",
                                                    Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        else if (new Boolean(true).equals(productVo1.getChecked())
                                                && Double.parseDouble(ProductVo.getPriceStr(productVo1)) <= 0)
                                        {
                                            Toast.makeText(BaseApplication.context(), "您选择的配件中有配件已下架",
                                                    Toast.LENGTH_SHORT).show();
                                            return;
                                        }

                                        if (new Boolean(true).equals(productVo1.getChecked()))
                                        {
                                            ShopcartVo shopcartVo1 = new ShopcartVo();
                                            shopcartVo1.setUserid(AppContext.getInstance()
                                                    .getProperty("user.id"));
                                            shopcartVo1.setNum(Integer
                                                    .parseInt(productVo1.getLeastBuyNum()));
                                            shopcartVo1.setEquid(productVo1.getId());
                                            shopcartVo1.setModel(ShopcartVo.DEFAULT_MODEL);
                                            shopcartVo1.setPricetype(ShopcartVo.PRICRTYPE_XIANHUO);
                                            shopcartVo1.setProductVo(productVo1);
                                            shopcartVoList.add(shopcartVo1);


                                        }
                                    }
                                }
                                Gson g = new Gson();
                                MyOrderConfirmFragment.actionStart(getActivity(), g.toJson(shopcartVoList), "direct");

                            }
                            else
                            {
                                // Plain product: a single entry with the chosen quantity; unlike
                                // the bundle path no equid is set, only the ProductVo.
                                ShopcartVo shopcartVo = new ShopcartVo();
                                shopcartVo.setUserid(AppContext.getInstance()
                                        .getProperty("user.id"));
                                shopcartVo.setNum(Integer.parseInt(purchaseNumStr));
                                shopcartVo.setModel(ShopcartVo.DEFAULT_MODEL);
                                shopcartVo.setProductVo(productVo);
                                shopcartVo.setPricetype(ShopcartVo.PRICRTYPE_XIANHUO);
                                List<ShopcartVo> shopcartVoList = new ArrayList<>();
                                shopcartVoList.add(shopcartVo);
                                Gson gson = new Gson();
                                MyOrderConfirmFragment.actionStart(getActivity(), gson.toJson(shopcartVoList), "direct");


                            }

                        }
                    }
                }
            }
        }


    };
    /**
     * Add to cart: bundle products open the attribute dialog instead of adding; other products
     * call purchase directly, which itself opens the dialog when an attribute choice is still
     * missing.
     */
    private View.OnClickListener mPurchaseProductListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (isMatrix)
            {
                showAttrDialog();
            }
            else
            {
                purchase();
            }
        }


    };


    /**
     * 加入购物车的回调
     */
    private AsyncHttpResponseHandler mPurchaseProductHandler = new AsyncHttpResponseHandler()
    {
        // Shared by all three add-to-cart requests. A success flag re-fetches the cart count from
        // the server rather than incrementing it locally; any other flag is routed to onFailure
        // with the server message wrapped in an exception, so both kinds of failure share one
        // toast.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
        {

            String json = new String(responseBody);
            Gson gson = new Gson();
            ResponseMsg<Integer> responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<Integer>>()
            {
            }.getType());
            int code = responseMsg.getFlag();
            if (code == ResponseMsg.FLAG_CODE_SUCCESS)
            {

                // 更新购物车中商品数量
                refreShshoppingcart();
                Toast.makeText(BaseApplication.context(), "添加成功",
                        Toast.LENGTH_LONG).show();
            }
            else
            {
                onFailure(statusCode, headers, responseBody, new RuntimeException(responseMsg.getMsg()));
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
        {

            // The reason shown is the Throwable's message: the server text for flag failures, the
            // library's error otherwise; a null message prints as "null".
            AppContext.showToast("添加失败，原因是：" + error.getMessage());

        }

        // The library calls onFinish after the request succeeds or fails, which closes the wait
        // dialog that purchase opened; calling onFailure by hand from onSuccess does not trigger a
        // second onFinish.
        @Override
        public void onFinish()
        {
            hideWaitDialog();
        }
    };

    private ProductPurchaseDialog.InfoGetListener infoGetListener = new ProductPurchaseDialog.InfoGetListener()
    {
        // Receives the quantity from either purchase dialog. Without login it sends the user to
        // log in and keeps the old quantity; otherwise it stores the new one, and for products
        // without attributes updates the label and adds to the cart at once, while attribute
        // products add from mOperatelistener.Choose.
        @Override
        public void infoGet(String string)
        {
            if (true != AppContext.getInstance().isLogin())
            {
                AppContext.showToast(R.string.un_login);
                UIHelper.showLoginActivity(getActivity());
            }
            else
            {
                purchaseNumStr = string;
                if (!hasAttr)
                {
                    mTvPurchaseNum.setText("已选定数量      " + purchaseNumStr);
                    purchase();
                }
            }
        }
    };

    /**
     * Adds to the server cart. Checks run in order: login, a zero or negative price on a
     * non-report product, a "0" quantity, a missing attribute choice. Report-flagged products skip
     * the price check, e.g. flag 1 with price 0 still proceeds.
     */
    public void purchase()
    {
        if (true != AppContext.getInstance().isLogin())
        {
            AppContext.showToast(R.string.un_login);
            UIHelper.showLoginActivity(getActivity());
        }
        else
        {
            if (1 != productVo.getReportFlag() && Double.parseDouble(ProductVo
                    .getPriceStr(productVo)) <= 0)
            {
                Toast.makeText(BaseApplication.context(), "暂无该商品",
                        Toast.LENGTH_LONG).show();
            }
            else if ("0".equals(purchaseNumStr))
            {
                Toast.makeText(BaseApplication.context(), "添加数量不能为0",
                        Toast.LENGTH_LONG).show();
            }
            else
            {
                if (hasAttr && chooseAttrDetailVo == null)
                {
                    showAttrDialog();
                    Toast.makeText(BaseApplication.context(), "您尚未选择商品属性",
                            Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Shown only once all checks have passed; mPurchaseProductHandler.onFinish
                    // closes it, and the bundle loop below closes it itself when it returns
                    // without sending.
                    showWaitDialog("正在添加");
                    if (hasAttr)
                    {
                        List<AttrStringVo> attrStringVos = new ArrayList<>();
                        if (chooseAttrDetailVo.getAttrval1() != null)
                        {
                            AttrStringVo attrStringVo = new AttrStringVo();
                            attrStringVo.setAttrname("ATTR_VALUE_ID_1");
                            attrStringVo.setAttrid(chooseAttrDetailVo.getAttrValueId1());
                            attrStringVos.add(attrStringVo);
                        }
                        if (chooseAttrDetailVo.getAttrval2() != null)
                        {
                            AttrStringVo attrStringVo = new AttrStringVo();
                            attrStringVo.setAttrname("ATTR_VALUE_ID_2");
                            attrStringVo.setAttrid(chooseAttrDetailVo.getAttrValueId2());
                            attrStringVos.add(attrStringVo);
                        }
                        if (chooseAttrDetailVo.getAttrval3() != null)
                        {
                            AttrStringVo attrStringVo = new AttrStringVo();
                            attrStringVo.setAttrname("ATTR_VALUE_ID_3");
                            attrStringVo.setAttrid(chooseAttrDetailVo.getAttrValueId3());
                            attrStringVos.add(attrStringVo);
                        }
                        StringBuilder attrids = new StringBuilder();
                        attrids.append("[");
                        for (int i = 0; i < attrStringVos.size(); i++)
                        {
                            attrids.append(attrStringVos.get(i).toString());
                            if (i != attrStringVos.size() - 1)
                            {
                                attrids.append(",");
                            }
                        }
                        attrids.append("]");
                        String attrprice = null;
                        if (productVo.getReportFlag() != 1)
                        {
                            attrprice = ProductVo.getPriceStr(productVo, chooseAttrDetailVo, AppContext.getInstance().getProperty("user.roleNames"));
                        }
                        // Sends the base price string and, for attribute products, the combination
                        // price and the attribute-id string, along with user, quantity, product id
                        // and the default model and price type.
                        LanvetoApi.addProductToShopcart(AppContext.getInstance().getProperty(
                                "user.id"), purchaseNumStr,
                                productVo.getId(), ShopcartVo.DEFAULT_MODEL,
                                ShopcartVo.PRICRTYPE_XIANHUO, ProductVo.getPriceStr(productVo), attrprice, attrids.toString(), mPurchaseProductHandler);
                    }
                    else
                    {
                        // The bundle add builds the same main-plus-checked-parts list as the
                        // direct path, but without ProductVo objects on the entries, and posts it
                        // as JSON in one insertMatrix call.
                        if (isMatrix)
                        {
                            List<ShopcartVo> shopcartVoList = new ArrayList<>();
                            ShopcartVo shopcartVo = new ShopcartVo();
                            shopcartVo.setUserid(AppContext.getInstance()
                                    .getProperty("user.id"));
                            shopcartVo.setNum(Integer.parseInt(purchaseNumStr));
                            shopcartVo.setEquid(productVo.getId());
                            shopcartVo.setPricetype(ShopcartVo.PRICRTYPE_XIANHUO);
                            shopcartVo.setModel(ShopcartVo.DEFAULT_MODEL);
                            shopcartVoList.add(shopcartVo);
                            for (CombinedMatixPartsVo combinedMatixPartsVo : productVo.getCombinedMatixPartses())
                            {

                                for (ProductVo productVo1 : combinedMatixPartsVo.getProductVos())
                                {
                                    if (new Boolean(true).equals(productVo1.getChecked()))
                                    {
                                        ShopcartVo shopcartVo1 = new ShopcartVo();
                                        shopcartVo1.setUserid(AppContext.getInstance()
                                                .getProperty("user.id"));
                                        shopcartVo1.setNum(Integer
                                                .parseInt(productVo1.getLeastBuyNum()));
                                        shopcartVo1.setEquid(productVo1.getId());
                                        shopcartVo1.setModel(ShopcartVo.DEFAULT_MODEL);
                                        shopcartVo1.setPricetype(ShopcartVo.PRICRTYPE_XIANHUO);
                                        shopcartVoList.add(shopcartVo1);
                                        // Here a checked part is appended before it is tested, and
                                        // only non-report parts with a zero or negative price stop
                                        // the add; report-flagged parts go through, unlike on the
                                        // direct-buy path.
                                        if (1 != productVo1.getReportFlag()
                                                && Double.parseDouble(ProductVo.getPriceStr(productVo1)) <= 0)
                                        {
                                            // 未发出请求，等待框需在此关闭
                                            hideWaitDialog();
                                            Toast.makeText(BaseApplication.context(), "您所选配件中有商品暂无",
                                                    Toast.LENGTH_LONG).show();
                                            return;
                                        }

                                    }
                                }
                            }
                            Gson g = new Gson();
                            LanvetoApi.insertMatrix(g.toJson(shopcartVoList), mPurchaseProductHandler);
                        }
                        else
                        {

                            // Plain product: the attribute price and attribute-id arguments are
                            // both null.
                            LanvetoApi.addProductToShopcart(AppContext.getInstance().getProperty(
                                    "user.id"), purchaseNumStr,
                                    productVo.getId(), ShopcartVo.DEFAULT_MODEL,
                                    ShopcartVo.PRICRTYPE_XIANHUO, ProductVo.getPriceStr(productVo), null, null, mPurchaseProductHandler);
                        }

                    }


                }
            }

        }
    }

    /**
     * Builds the attribute dialog from the shared attribute lists, the current quantity and the
     * current choice, then sizes it the same way as the plain quantity dialog. The quantity comes
     * back through infoGetListener and the chosen combination through mOperatelistener.
     */
    private void showAttrDialog()
    {

        ProductAttrPurchaseDialog dialog = new ProductAttrPurchaseDialog.Builder(getActivity())
                .setInfoGetListener(infoGetListener)
                .setProductVo(productVo)
                .setNumStr(purchaseNumStr)
                .setValueVoListOne(mPlatformAttrValueVoListOne)
                .setMEquipAttrDetailVo(chooseAttrDetailVo)
                .setBaseVoList(mPlatformAttrBaseVoList)
                .setOperatelistener(mOperatelistener)
                .setAttrDetails(mPlatformEquipAttrDetailVoList)
                .setValueVoListTwo(mPlatformAttrValueVoListTwo)
                .setValueVoListThree(mPlatformAttrValueVoListThree)
                .create();
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.RIGHT);

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.y = (int) (d.getHeight() * 0.2); // 纵向偏移为屏幕高度的0.2
        p.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕高度的0.8
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(p);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(0));
        dialog.show();
    }

    /**
     * Called by the attribute dialog with the chosen combination or null. A choice updates the
     * label and price and then calls purchase, so picking a combination also adds it to the cart;
     * null clears the choice and restores the plain quantity label.
     */
    private ProductAttrPurchaseDialog.Operatelistener mOperatelistener = new ProductAttrPurchaseDialog.Operatelistener()
    {
        @Override
        public void Choose(PlatformEquipAttrDetailVo platformEquipAttrDetailVo)
        {
            chooseAttrDetailVo = platformEquipAttrDetailVo;
            if (chooseAttrDetailVo != null)
            {
                // The label puts two spaces between value one and value two but none between
                // values two and three, then the quantity and a piece unit.
                mTvPurchaseNum.setText("已选      " + Toolkit.nullToStr(platformEquipAttrDetailVo.getAttrval1()) + "  " + Toolkit.nullToStr(platformEquipAttrDetailVo.getAttrval2()) + Toolkit.nullToStr(platformEquipAttrDetailVo.getAttrval3()) + "  " +
                        purchaseNumStr + " 件");
                // For report products the combination price text goes into mTvProductPrice as it
                // is, without the split view.
                if (productVo.getReportFlag() == 1)
                {
                    mTvProductPrice.setText(ProductVo.getPriceStr(productVo,chooseAttrDetailVo,AppContext.getInstance().getProperty("user.roleNames")));
                    mLoPriceShow.setVisibility(View.GONE);
                    mTvReportPrice.setVisibility(View.VISIBLE);
                }
                else
                {
                    mLoPriceShow.setVisibility(View.VISIBLE);
                    mTvReportPrice.setVisibility(View.GONE);
                    // Same dot split as on load, e.g. "99.00" shows "99." and "00", here using the
                    // price for this combination and the user's role names.
                    String[] strs = ProductVo.getPriceStr(
                            productVo,chooseAttrDetailVo,AppContext.getInstance().getProperty("user.roleNames"))
                            .split("\\.");
                    mTvProductPriceInteger.setText(strs[0] + ".");
                    mTvProductPriceDecimal.setText(strs[1]);
                    mTvProductPrice.setText("¥  " + ProductVo.getPriceStr(productVo,chooseAttrDetailVo,AppContext.getInstance().getProperty("user.roleNames")));
                }
                purchase();
            }
            else
            {
                mTvPurchaseNum.setText("已选定数量      " + purchaseNumStr);
            }


        }
    };


}
