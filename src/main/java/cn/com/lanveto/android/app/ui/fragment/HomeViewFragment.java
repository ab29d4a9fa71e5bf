/*
 * Builds a scrolling home screen that fills itself from several server lists and loads more
 * recommended products as the user scrolls. onCreateView inflates the layout, binds the views,
 * wires click targets in initView and fires six requests in initData; onViewCreated then asks for
 * product page 1. Each AsyncHttpResponseHandler parses its reply with Gson into a ResponseMsg and
 * writes to views only when the flag is success. Product paging shares productQryParam and the
 * state field among the scroll listener, the product handler and onProductPageFailed. The cart
 * count and message badge refresh on create and on each resume while logged in.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SearchActivity;
import cn.com.lanveto.android.app.ui.widget.AutoNextLineLinearlayout;
import cn.com.lanveto.android.app.ui.widget.ObserveScrollView;
import cn.com.lanveto.android.app.utils.UIHelper;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.common.persistence.Page;
import cn.com.lanveto.vo.engineerDocVo.EngineerDocQryParam;
import cn.com.lanveto.vo.engineerDocVo.EngineerDocVo;
import cn.com.lanveto.vo.engineervo.EngineerVo;
import cn.com.lanveto.vo.engineervo.EngineerVoQryParam;
import cn.com.lanveto.vo.product.DataStatisticsVo;
import cn.com.lanveto.vo.product.ProductVo;
import cn.com.lanveto.vo.product.ProductVoQryParam;
import cn.com.lanveto.vo.product.ProjectRequirementsQryParam;
import cn.com.lanveto.vo.product.ProjectRequirementsVo;
import cn.com.lanveto.vo.product.ShopcartVo;
import cn.com.lanveto.vo.product.SupplyAskingQryParam;
import cn.com.lanveto.vo.product.SupplyAskingVo;
import cn.com.lanveto.vo.product.SupplyQuoteAndEquipVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.kymjs.kjframe.KJBitmap;

/**
 * The fragment is its own click listener: the views registered in initView all route to onClick,
 * which switches on the view id. The product cards, engineer rows and document slots get their own
 * anonymous listeners instead.
 */
public class HomeViewFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.inject from the root view. The injector assigns these fields directly,
     * so they must stay non-private, and they are null until injection runs.
     */
    @InjectView(R.id.bt_xunjia)
    Button         bt_xunjia;
    @InjectView(R.id.tv_xunjia)
    TextView       tv_xunjia;
    @InjectView(R.id.bt_xuqiu)
    Button         bt_xuqiu;
    @InjectView(R.id.tv_xuqiu)
    TextView       tv_xuqiu;
    @InjectView(R.id.bt_kucun)
    Button         bt_kucun;
    @InjectView(R.id.tv_kucun)
    TextView       tv_kucun;

    @InjectView(R.id.rl_engineer_home)
    View           rl_engineer_home;
    @InjectView(R.id.rl_document_home)
    View           rl_document_home;

    /**
     * Three document slots (left, right-up and right-down), each with a container, an image and a
     * name. engineerDocHandler fills them from the first three entries of its reply. A slot with
     * no matching entry keeps its layout defaults and gets no click listener.
     */
    @InjectView(R.id.rl_left_document_home)
    View           rl_left_document_home;
    @InjectView(R.id.rl_left_document_image)
    ImageView      rl_left_document_image;
    @InjectView(R.id.rl_left_document_name)
    TextView       rl_left_document_name;

    @InjectView(R.id.rl_rightup_document_home)
    View           rl_rightup_document_home;
    @InjectView(R.id.rl_rightup_document_image)
    ImageView      rl_rightup_document_image;
    @InjectView(R.id.rl_rightup_document_name)
    TextView       rl_rightup_document_name;

    @InjectView(R.id.rl_rightdown_document_home)
    View           rl_rightdown_document_home;
    @InjectView(R.id.rl_rightdown_document_image)
    ImageView      rl_rightdown_document_image;
    @InjectView(R.id.rl_rightdown_document_name)
    TextView       rl_rightdown_document_name;

    /**
     * Top-bar targets. The cart number view gets the count as text, while the message number view
     * is only shown or hidden by refreshMessageInfo.
     */
    @InjectView(R.id.lv_home_message)
    View           lv_home_message;
    @InjectView(R.id.lv_home_search)
    View           lv_home_search;
    @InjectView(R.id.lv_home_shaopcart)
    View           lv_home_shaopcart;
    @InjectView(R.id.tv_shoppingcart_num)
    TextView       tv_shoppingcart_num;
    @InjectView(R.id.tv_message_num)
    TextView       tv_message_num;

    /**
     * Its background alpha starts at 0 in initView and rises with the scroll offset in
     * scrollViewListener, so the bar fades in as content moves under it.
     */
    @InjectView(R.id.lv_home_top)
    View           lo_top;
    @InjectView(R.id.observ_scrollview)
    ObserveScrollView observrScrollView;
    /**
     * Footer for product paging. changeByState looks up its child text and progress bar by id on
     * each call.
     */
    @InjectView(R.id.lo_more)
    View            mLoMore;

    /**
     * Looked up by id in initView rather than injected. messageHandler adds text views to it and
     * starts flipping.
     */
    ViewFlipper               flipper;

    /**
     * Receives one inflated row per engineer from engineerHandler. The rows are appended to
     * whatever the layout already holds.
     */
    private LinearLayout      engineerGallery;
    /**
     * Product cards from each page reply are appended here, so successive pages stack in request
     * order.
     */
    private AutoNextLineLinearlayout      mFlowLayout;

    /**
     * Paging states for the product footer. Only LOAD_MORE, NO_MORE, NORMAL and HIDE have a case
     * in changeByState. OTHER falls to the default, which leaves the footer visible with its last
     * text.
     */
    public static final int STATE_LOAD_MORE = 1;
    public static final int STATE_NO_MORE   = 2;
    public static final int STATE_NORMAL    = 3;
    public static final int STATE_HIDE      = 4;
    public static final int STATE_OTHER      = 5;
    /**
     * Starts as HIDE. It becomes LOAD_MORE before a scroll-triggered request and NORMAL or NO_MORE
     * when a reply arrives. The scroll listener sends a request only when state is neither
     * LOAD_MORE nor NO_MORE.
     */
    protected int state = STATE_HIDE;

    /**
     * Runs on every scroll change and does two jobs: it fades the top bar in, and when the bottom
     * is reached it asks for the next product page.
     */
    private ObserveScrollView.ScrollViewListener scrollViewListener = new ObserveScrollView.ScrollViewListener() {
        @Override
        public void onScrollChanged(ObserveScrollView scrollView, int x, int y, int oldx, int oldy) {
            // The fade reaches full opacity after scrolling twice the view's measured height. For
            // a height of 800, y = 400 gives rate 0.25 and alpha (int)63.75 = 63. A y of 1600 or
            // more is capped at rate 1 and alpha 255, and a negative y counts as 0.
            int height = scrollView.getMeasuredHeight();
            float rate = (float) (y < 0 ? 0 : y) / (height * 2);
            if (rate > 1f) {
                rate = 1f;
            }
            int alfa = (int) (255f * rate);
            lo_top.getBackground().setAlpha(alfa);

            // The child's bottom minus the visible bottom edge (height plus scroll offset) is the
            // distance left to scroll, and zero or less means the end is on screen. For example,
            // bottom 3000, height 800 and scrollY 2200 give 0, which triggers loading.
            View view = scrollView.getChildAt(0);
            int d = view.getBottom();
            if ((d - (scrollView.getHeight() + scrollView.getScrollY()) <= 0)) {
                // Without this guard, every scroll event at the bottom would send another request
                // while one is in flight, or after the last page.
                if (state != STATE_LOAD_MORE && state != STATE_NO_MORE) {
                    state = STATE_LOAD_MORE;
                    changeByState(state);
                    // The page is advanced in place on the shared query object. A failed reply
                    // steps it back, so the next scroll asks for this same page again.
                    productQryParam.setPage(productQryParam.getPage() + 1);
                    // Uses the same handler as the first page, so the reply appends its cards
                    // after the ones already shown.
                    LanvetoApi.getProductList(productQryParam, productRecommendHandler);

                }
            }
        }
    };

    /**
     * Makes the footer visible before the switch for every state, so only HIDE ends with it gone.
     * The other states set the text and show or hide the progress bar.
     */
    private void changeByState(int state) {
        mLoMore.setVisibility(View.VISIBLE);    //防止被隐藏
        TextView textView = (TextView) mLoMore.findViewById(R.id.text);
        ProgressBar progressBar = (ProgressBar) mLoMore
                .findViewById(R.id.progressbar);
        switch (state) {
            case STATE_LOAD_MORE:
                textView.setText("加载中...");
                textView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case STATE_NO_MORE:
                textView.setText("已无更多");
                textView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
            case STATE_NORMAL:
                textView.setText("查看更多");
                textView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
            case STATE_HIDE:
                mLoMore.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Steps the page back after a failed product reply and re-enables paging, so the next scroll
     * asks for the same page again.
     */
    private void onProductPageFailed() {
        // Undoes the +1 made by the scroll listener. If page 3 fails, page goes back to 2 and the
        // next scroll asks for 3 again. If the first request from onViewCreated fails, page drops
        // from 1 to 0 and the next scroll asks for 1.
        productQryParam.setPage(productQryParam.getPage() - 1);
        state = STATE_NORMAL;
        changeByState(state);
    }

    /**
     * Shared, mutable query for product paging. onViewCreated sets page 1, page size 8, sort order
     * and state "tj". Later requests reuse the same object, changing only the page.
     */
    ProductVoQryParam productQryParam   = new ProductVoQryParam();
    /**
     * One image loader shared by the product, engineer and document images.
     */
    private final KJBitmap kjb          = new KJBitmap();

    /**
     * Text arrays built from replies. Each stays null until its handler gets a successful reply
     * with at least one entry, and an empty reply leaves the previous array in place.
     */
    String[] deallist     = null;
    String[] xunjialist   = null;
    String[] xuqiulist   = null;

    /**
     * Inflates without a parent and looks up the gallery and flow layout by id. It then binds the
     * injected fields, wires listeners and fires the requests. The order puts every view in place
     * before any handler can write to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.fragment_home_new, null);
        engineerGallery = (LinearLayout) root.findViewById(R.id.home_engineer_gallery);
        mFlowLayout = (AutoNextLineLinearlayout) root.findViewById(R.id.id_flowlayout);
        LayoutInflater.from(getActivity());

	    // Must come before initView, which calls methods on injected fields such as bt_xunjia,
	    // observrScrollView and lo_top.
	    ButterKnife.inject(this, root);
	    initView(root);
	    initData();

        return root;
    }

	/**
	 * Registers this fragment as the listener for each option, shortcut and top-bar view, hides
	 * the paging footer and attaches the scroll listener. It also starts the top bar transparent
	 * and, when logged in, loads the cart count and message badge.
	 */
	@Override
	public void initView(View view) {
		super.initView(view);
        view.findViewById(R.id.lo_supplyasking_info).setOnClickListener(this);
        view.findViewById(R.id.lo_projectrequirements_info).setOnClickListener(this);
        view.findViewById(R.id.lo_supplyasking_push).setOnClickListener(this);
        view.findViewById(R.id.lo_projectrequirements_push).setOnClickListener(this);
        view.findViewById(R.id.ly_quick_option_text).setOnClickListener(this);
        view.findViewById(R.id.ly_quick_option_photo).setOnClickListener(this);
        view.findViewById(R.id.ly_quick_option_note).setOnClickListener(this);
        view.findViewById(R.id.ly_home_option_engineer).setOnClickListener(this);
        view.findViewById(R.id.ly_home_option_plan).setOnClickListener(this);
        view.findViewById(R.id.ly_home_option_product).setOnClickListener(this);
        view.findViewById(R.id.lv_more_asking).setOnClickListener(this);
        view.findViewById(R.id.lv_more_requirement).setOnClickListener(this);
        flipper = (ViewFlipper) view.findViewById(R.id.flipper);

        // Hidden until the first product reply sets NORMAL or NO_MORE.
        changeByState(STATE_HIDE);

        bt_xunjia.setOnClickListener(this);
        bt_xuqiu.setOnClickListener(this);
        bt_kucun.setOnClickListener(this);
        rl_engineer_home.setOnClickListener(this);
        rl_document_home.setOnClickListener(this);
        lv_home_message.setOnClickListener(this);
        lv_home_search.setOnClickListener(this);
        lv_home_shaopcart.setOnClickListener(this);
        observrScrollView.setScrollViewListener(scrollViewListener);
        // Matches the fade's starting point: at scroll offset 0 the listener would also compute
        // alpha 0.
        lo_top.getBackground().setAlpha(0);
        if(AppContext.getInstance().isLogin()) {
            refreshshoppingcart();
            refreshMessageInfo();
        }
	}

	/**
	 * Fires six independent requests. Replies can arrive in any order, and each handler writes
	 * only to its own views or field.
	 */
	@Override
	public void initData() {
		super.initData();
		LanvetoApi.getSupplyQuoteAndEquipList(messageHandler);
		LanvetoApi.getgetDataStatisticst(dataStatisticsHandler);
		LanvetoApi.getSupplyAskingList(new SupplyAskingQryParam(), supplyAskingHandler);
		LanvetoApi.getProjectRequirementsList(new ProjectRequirementsQryParam(), proRequirementsHandler);
		LanvetoApi.getEngineerList(new EngineerVoQryParam(), engineerHandler);
		LanvetoApi.getEngineerDocList(new EngineerDocQryParam(), engineerDocHandler);
	}

	/**
	 * Several ids open the same page. For example, lv_more_asking, lo_supplyasking_info and
	 * bt_xunjia all open SUPPLYASKINGLIST. An id with no case does nothing.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.ly_quick_option_text:
				SupplyAskingPushFragment.actionStart(getActivity());
				break;
			case R.id.ly_quick_option_photo:
				ProjectRequirmentsPushFragment.actionStart(getActivity());
				break;
			case R.id.ly_quick_option_note:
				InventoryPushFragment.actionStart(getActivity());
				break;
			case R.id.ly_home_option_engineer:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.ENGINEERS);
				break;
			case R.id.ly_home_option_plan:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.ENGINEERDOCS);
				break;
			case R.id.ly_home_option_product:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.CATEGORYTEST);
				break;
			case R.id.lv_more_asking:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.SUPPLYASKINGLIST);
				break;
			case R.id.lv_more_requirement:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.PROJECTREQUIREMENTSLIST);
				break;
            case R.id.lo_supplyasking_info:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.SUPPLYASKINGLIST);
                break;
            case R.id.lo_projectrequirements_info:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.PROJECTREQUIREMENTSLIST);
                break;
            case R.id.lo_supplyasking_push:
                SupplyAskingPushFragment.actionStart(getActivity());
                break;
            case R.id.lo_projectrequirements_push:
                ProjectRequirmentsPushFragment.actionStart(getActivity());
                break;
            case R.id.bt_xunjia:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.SUPPLYASKINGLIST);
                break;
            case R.id.bt_xuqiu:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.PROJECTREQUIREMENTSLIST);
                break;
            case R.id.bt_kucun:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.INVENTORYRELEASELIST);
                break;
            case R.id.rl_engineer_home:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.ENGINEERS);
                break;
            case R.id.rl_document_home:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.ENGINEERDOCS);
                break;
            case R.id.lv_home_message:
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.MYMESSAGE);
                break;
            // Search opens an activity directly instead of a SimpleBack page.
            case R.id.lv_home_search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.lv_home_shaopcart:
                ShoppingcartListShowFragment.actionStart(getActivity());
                break;
		}
	}

    /**
     * The framework recreates fragments through a public no-argument constructor, so no arguments
     * can be passed here.
     */
    public HomeViewFragment() {
        // Required empty public constructor

    }

    /**
     * Builds a plain TextView on the activity context for a flipper entry, so getActivity() has to
     * be non-null when messageHandler runs.
     */
    private TextView getTextView(String text) {
        TextView textView = new TextView(getActivity());
        textView.setText(text);
        return textView;
    }


    /**
     * Re-queries the cart count and message badge on each resume, so changes made on other screens
     * show when the user returns. When logged out it sends nothing and the views keep their last
     * values.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppContext.getInstance().isLogin()) {
            refreshshoppingcart();
            refreshMessageInfo();
        }
    }

    /**
     * Turns each record into one line for the flipper: the company name, then getNumber() times
     * getPrice() as Java prints that product, then a unit. The response body is decoded with the
     * platform default charset.
     */
    private AsyncHttpResponseHandler messageHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              byte[] responseBody) {
            try {

                String json = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<SupplyQuoteAndEquipVo[]> responseMsg = gson.fromJson(
                        json,
                        new TypeToken<ResponseMsg<SupplyQuoteAndEquipVo[]>>() {
                        }.getType());

                // Flipping starts on any success reply. With an empty list no views are added, and
                // the flipper cycles only through children it already had.
                if (responseMsg.getFlag() == ResponseMsg.FLAG_CODE_SUCCESS) {
                    SupplyQuoteAndEquipVo[] vos = responseMsg.getData();
                    if (vos.length > 0) {

                        deallist = new String[vos.length];

                        for (int i = 0; i < vos.length; i++) {
                            deallist[i] = vos[i].getCompanyName() + " 成交额 "
                                    + vos[i].getNumber() * vos[i].getPrice() + "元";
                            flipper.addView(getTextView(deallist[i]));
                        }
                        for (int i = 0; i < deallist.length; i++) {
                            flipper.addView(getTextView(deallist[i]));
                        }
                    }

                    // 循环轮流显示
                    flipper.startFlipping();
                }
            } catch (JsonIOException e) {
                e.printStackTrace();
                Toast.makeText(BaseApplication.context(),
                        "messageHandler failed1", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(BaseApplication.context(),
                        "messageHandler failed2", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              byte[] responseBody, Throwable error) {
            Toast.makeText(BaseApplication.context(), "messageHandler failed",
                    Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Writes the six counters into the top area. Each button gets a leading "+" and its T-prefixed
     * count (a count of 5 shows "+5"), and each text view gets the matching plain count.
     */
    private AsyncHttpResponseHandler dataStatisticsHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              byte[] responseBody) {
            try {

                String json = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<DataStatisticsVo> responseMsg = gson.fromJson(
                        json,
                        new TypeToken<ResponseMsg<DataStatisticsVo>>() {
                        }.getType());

                if (responseMsg.getFlag() == ResponseMsg.FLAG_CODE_SUCCESS) {
                    DataStatisticsVo vos = responseMsg.getData();
                    if (vos != null) {
                        bt_xunjia.setText("+" + vos.getTsupplyAskingCount());
                        tv_xunjia.setText(vos.getSupplyAskingCount());
                        bt_xuqiu.setText("+"
                                + vos.getTprojectRequirementsCount());
                        tv_xuqiu.setText(vos.getProjectRequirementsCount());
                        bt_kucun.setText("+" + vos.getTinventoryReleaseCount());
                        tv_kucun.setText(vos.getInventoryReleaseCount());
                    }
                }
            } catch (JsonIOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              byte[] responseBody, Throwable error) {
            Toast.makeText(BaseApplication.context(), "dataStatisticsHandler failed",
                    Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Collects getEquipmentName of each entry into xunjialist, sized to the reply. A failed or
     * empty reply leaves the earlier array unchanged.
     */
    private AsyncHttpResponseHandler supplyAskingHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              byte[] responseBody) {
            try {

                String json = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<SupplyAskingVo[]> responseMsg = gson.fromJson(
                        json,
                        new TypeToken<ResponseMsg<SupplyAskingVo[]>>() {
                        }.getType());

                int code = responseMsg.getFlag();
                if (code == ResponseMsg.FLAG_CODE_SUCCESS) {
                    SupplyAskingVo[] vos = responseMsg.getData();
                    if (vos.length > 0) {
                        xunjialist = new String[vos.length];
                        for (int i = 0; i < vos.length; i++) {
                            xunjialist[i] = vos[i].getEquipmentName();
                        }
                    }
                }
            } catch (JsonIOException e) {
                e.printStackTrace();
                Toast.makeText(BaseApplication.context(),
                        "supplyAskingHandler failed1", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(BaseApplication.context(),
                        "supplyAskingHandler failed2", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              byte[] responseBody, Throwable error) {
            Toast.makeText(BaseApplication.context(), "supplyAskingHandler failed",
                    Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Collects getDetailedRequirements of each entry into xuqiulist in reply order, with the same
     * rules for empty or failed replies as the handler above.
     */
    private AsyncHttpResponseHandler proRequirementsHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              byte[] responseBody) {
            try {

                String json = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<ProjectRequirementsVo[]> responseMsg = gson.fromJson(
                        json,
                        new TypeToken<ResponseMsg<ProjectRequirementsVo[]>>() {
                        }.getType());

                int code = responseMsg.getFlag();
                if (code == ResponseMsg.FLAG_CODE_SUCCESS) {
                    ProjectRequirementsVo[] vos = responseMsg.getData();
                    if (vos.length > 0) {
                        xuqiulist = new String[vos.length];
                        for (int i = 0; i < vos.length; i++) {
                            xuqiulist[i] = vos[i].getDetailedRequirements();
                        }
                    }
                }
            } catch (JsonIOException e) {
                e.printStackTrace();
                Toast.makeText(BaseApplication.context(),
                        "proRequirementsHandler failed1", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(BaseApplication.context(),
                        "proRequirementsHandler failed2", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              byte[] responseBody, Throwable error) {
            Toast.makeText(BaseApplication.context(), "proRequirementsHandler failed",
                    Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Runs after onCreateView returns, so mFlowLayout and the footer exist before the first page
     * is requested. The parameters set here stay on productQryParam for every later page request.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);

        //加载商品推荐
        productQryParam.setPage(1);
        productQryParam.setPageSize(8);
        productQryParam.setOrderBySortId(true);
        productQryParam.setState("tj");
        LanvetoApi.getProductList(productQryParam, productRecommendHandler);
    }

    /**
     * Appends one card per product to mFlowLayout, then sets the paging state from the reply's
     * Page. A non-success flag, a thrown exception and a network failure all end in
     * onProductPageFailed.
     */
    private AsyncHttpResponseHandler productRecommendHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                String json = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<ProductVo[]> responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<ProductVo[]>>
                        () {
                }.getType());
                int code = responseMsg.getFlag();
                if (code == ResponseMsg.FLAG_CODE_SUCCESS) {
                    ProductVo[] vos = responseMsg.getData();
                    if (vos.length > 0) {
                        for (int i = 0; i < vos.length; i++) {
                            // Copied into finals so that each card's listeners capture this
                            // product rather than reading the array later.
                            final String id = vos[i].getId();
                            final ProductVo productVo = vos[i];
                            // Inflated with mFlowLayout as parent so layout params apply, but not
                            // attached (false), so the addView below adds it exactly once.
                            final RelativeLayout tv = (RelativeLayout) mInflater.inflate(R.layout.tv, mFlowLayout, false);
                            TextView probrandView = (TextView) tv.findViewById(R.id.tv_probrand_text);
                            TextView propriceView = (TextView) tv.findViewById(R.id.tv_proprice_text);
                            ImageView imageView = (ImageView) tv.findViewById(R.id.iv_image);
                            ImageView imgAddToshopcart = (ImageView) tv.findViewById(R.id.img_add_shopcart);
                            imgAddToshopcart.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap while logged out shows a toast and opens login instead
                                    // of adding to the cart.
                                    if (!AppContext.getInstance().isLogin()) {
                                        AppContext.showToast(R.string.un_login);
                                        UIHelper.showLoginActivity(getActivity());
                                    } else {
                                        // A product whose report flag is not 1 and whose price is
                                        // 0 or less cannot be added. The price string goes through
                                        // Double.parseDouble, so a non-numeric value throws
                                        // NumberFormatException inside this click handler.
                                        if (1 != productVo.getReportFlag() && Double.parseDouble(ProductVo.getPriceStr(productVo)) <= 0) {
                                            Toast.makeText(BaseApplication.context(), "该商品暂无", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // Sends the user id, getLeastBuyNum as the quantity,
                                            // the product id, the default model and price type,
                                            // and the price string. The reply goes to
                                            // mPurchaseProductHandler, which refreshes the cart
                                            // count on success.
                                            LanvetoApi.addProductToShopcart(AppContext.getInstance().getProperty("user.id"),
                                                    productVo.getLeastBuyNum(),
                                                    id,              // 商品id
                                                    ShopcartVo.DEFAULT_MODEL,         // 型号
                                                    ShopcartVo.PRICRTYPE_XIANHUO,
                                                    ProductVo.getPriceStr(productVo),
                                                    null,
                                                    null,
                                                    mPurchaseProductHandler);
                                        }
                                    }
                                }
                            });
                            probrandView.setText(vos[i].getBrand() + " " + vos[i].getModel());
                            // The price text has three outcomes. Report flag 1 shows a fixed
                            // contact label, and a price of 0 or less shows an unavailable label.
                            // Otherwise the price follows a currency sign, so a price string of
                            // "12.5" shows "￥12.5".
                            if (1 == vos[i].getReportFlag()) {
                                propriceView.setText("电联(400-000-0000)");
                            } else {
                                if (1 != productVo.getReportFlag() && Double.parseDouble(ProductVo.getPriceStr(vos[i])) <= 0) {
                                    propriceView.setText("暂无");
                                } else {
                                    propriceView.setText("￥" + ProductVo.getPriceStr(vos[i]));
                                }
							}
                            // When the KEY_LOAD_IMAGE setting is off, a local drawable is shown
                            // and no image is fetched. The engineer and document handlers follow
                            // the same rule.
                            if (AppContext.get("KEY_LOAD_IMAGE", true)) {
                                kjb.display(imageView, vos[i].getImgFilePath());
                            } else {
                                imageView.setImageResource(R.drawable.ic_notification);
                            }
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ProductDetailFragment.actionStart(getActivity(), id);
                                }
                            });
                            mFlowLayout.addView(tv);
                        }
                    }

                    // More pages remain while page < pageCount. For example, page 2 of 5 gives
                    // NORMAL, and page 5 of 5 gives NO_MORE, which stops further scroll requests.
                    // If the flag is not 1 or parsing throws, the page steps back and a later
                    // scroll requests it again.
                    Page page = responseMsg.getPage();
                    if (page.getPage() < page.getPageCount()) {
                        state = STATE_NORMAL;
                    } else {
                        state = STATE_NO_MORE;
                    }
                    changeByState(state);
                } else {
                    onProductPageFailed();
                }
            } catch (JsonIOException e) {
                e.printStackTrace();
                onProductPageFailed();
            } catch (Exception e) {
                e.printStackTrace();
                onProductPageFailed();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Steps the page back and re-enables paging, so a later scroll asks for the same page
            // again instead of resending at once.
            onProductPageFailed();

        }
    };

    /**
     * Inflates one gallery row per engineer, and both the row and its button open the detail page
     * for that engineer's id. onFailure is empty, so a network error leaves the gallery unchanged
     * with no message.
     */
    private AsyncHttpResponseHandler engineerHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              byte[] responseBody) {
            try {

                String json = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<EngineerVo[]> responseMsg = gson.fromJson(
                        json,
                        new TypeToken<ResponseMsg<EngineerVo[]>>() {
                        }.getType());


                if (responseMsg.getFlag() == ResponseMsg.FLAG_CODE_SUCCESS) {
                    EngineerVo[] vos = responseMsg.getData();
                    for(int i = 0; i < vos.length; i++) {
                        final View view = mInflater.inflate(R.layout.home_engineer_gallery, engineerGallery, false);
                        ImageView rl_left_engineer_image = (ImageView)view.findViewById(R.id.rl_left_engineer_image);
                        TextView tv_left_engineer_name = (TextView)view.findViewById(R.id.tv_left_engineer_name);
                        Button btn_appointment_detail = (Button)view.findViewById(R.id.btn_appointment_detail);
                        // Captured as final for the two click listeners below.
                        final String engineerId = vos[i].getId();

                        if (AppContext.get("KEY_LOAD_IMAGE", true)) {
                            kjb.display(rl_left_engineer_image, vos[i].getP_photpgraph());
                        } else {
                            rl_left_engineer_image.setImageResource(R.drawable.widget_bar_home_nor);
                        }
                        tv_left_engineer_name.setText(vos[i].getName());
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EngineerDetailFragment.actionStart(getActivity(), engineerId);
                            }
                        });
                        btn_appointment_detail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EngineerDetailFragment.actionStart(getActivity(), engineerId);
                            }
                        });
                        engineerGallery.addView(view);
                    }
                }
            } catch (JsonIOException e) {
                e.printStackTrace();
                Toast.makeText(BaseApplication.context(),
                        "engineerHandler failed1", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(BaseApplication.context(),
                        "engineerHandler failed2", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              byte[] responseBody, Throwable error) {
        }
    };
    /**
     * Fills up to three fixed slots from entries 0, 1 and 2, and ignores any entries past the
     * third. A reply with two entries fills left and right-up and leaves right-down untouched. A
     * network failure changes nothing.
     */
    private AsyncHttpResponseHandler engineerDocHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              byte[] responseBody) {
            try {

                String json = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<EngineerDocVo[]> responseMsg = gson.fromJson(
                        json,
                        new TypeToken<ResponseMsg<EngineerDocVo[]>>() {
                        }.getType());

                int code = responseMsg.getFlag();
                if (code == ResponseMsg.FLAG_CODE_SUCCESS) {
                    // Final so the slot listeners can read vos[n].getId() at tap time.
                    final EngineerDocVo[] vos = responseMsg.getData();
                    if (vos.length > 0) {
                    if (AppContext.get("KEY_LOAD_IMAGE", true)) {
                        kjb.display(rl_left_document_image, vos[0].getMasterpla());
                    } else {
                        rl_left_document_image.setImageResource(R.drawable.widget_bar_home_nor);
                    }
                    rl_left_document_name.setText(vos[0].getDname());
                    rl_left_document_home.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EngineerDocDetailFragment.actionStart(getActivity(), vos[0].getId());
                        }
                    });
                    }
                    if (vos.length > 1) {
                    if (AppContext.get("KEY_LOAD_IMAGE", true)) {
                        kjb.display(rl_rightup_document_image, vos[1].getMasterpla());
                    } else {
                        rl_rightup_document_image.setImageResource(R.drawable.widget_bar_home_nor);
                    }
                    rl_rightup_document_name.setText(vos[1].getDname());
                    rl_rightup_document_home.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EngineerDocDetailFragment.actionStart(getActivity(), vos[1].getId());
                        }
                    });
                    }
                    if (vos.length > 2) {
                    if (AppContext.get("KEY_LOAD_IMAGE", true)) {
                        kjb.display(rl_rightdown_document_image, vos[2].getMasterpla());
                    } else {
                        rl_rightdown_document_image.setImageResource(R.drawable.widget_bar_home_nor);
                    }
                    rl_rightdown_document_name.setText(vos[2].getDname());
                    rl_rightdown_document_home.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EngineerDocDetailFragment.actionStart(getActivity(), vos[2].getId());
                        }
                    });
                    }
                }
            } catch (JsonIOException e) {
                e.printStackTrace();
                Toast.makeText(BaseApplication.context(),
                        "engineerDocHandler failed1", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(BaseApplication.context(),
                        "engineerDocHandler failed2", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              byte[] responseBody, Throwable error) {
        }
    };

    /**
     * Asks for the cart count of the stored user.id. Any flag other than error is accepted. A
     * positive count is shown as text (3 shows "3"), while 0 or null clears the text.
     */
    protected void refreshshoppingcart() {
        LanvetoApi.refreshShoppingcart(AppContext.getInstance().getProperty("user.id"), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String json = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<Integer> responseMsg = gson.fromJson(json,
                        new TypeToken<ResponseMsg<Integer>>() {
                        }.getType());
                int code = responseMsg.getFlag();

                if (code != ResponseMsg.FLAG_CODE_ERROR) {
                    Integer num = responseMsg.getData();
                    if (num != null && num > 0) {
                        tv_shoppingcart_num.setText(responseMsg.getData().toString());
                    } else {
                        tv_shoppingcart_num.setText("");
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            }
        });
    }

    /**
     * Shows or hides the message badge based on the count, without setting its text. This requires
     * a success flag, unlike the cart refresh, and a count of 0 hides the badge.
     */
    protected void refreshMessageInfo() {
        LanvetoApi.myMessageNum(AppContext.getInstance().getProperty("user.id"), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String json = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<Integer> responseMsg = gson.fromJson(json,
                        new TypeToken<ResponseMsg<Integer>>() {
                        }.getType());
                int code = responseMsg.getFlag();
                if (code == ResponseMsg.FLAG_CODE_SUCCESS) {
                    int num = responseMsg.getData();
                    if (num > 0) {
                        tv_message_num.setVisibility(View.VISIBLE);
                    } else {
                        tv_message_num.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            }
        });
    }

    /**
     * A success flag refreshes the cart count and shows a toast. Any other flag is routed through
     * onFailure with the server message, so both failure paths share one toast. onFinish calls
     * hideWaitDialog after either outcome.
     */
    private AsyncHttpResponseHandler mPurchaseProductHandler = new
            AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String json = new String(responseBody);
                    Gson gson = new Gson();
                    ResponseMsg<Integer> responseMsg = gson.fromJson(json,
                            new TypeToken<ResponseMsg<Integer>>() {
                            }.getType());
                    int code = responseMsg.getFlag();
                    if (code == ResponseMsg.FLAG_CODE_SUCCESS) {
                        refreshshoppingcart();
                        Toast.makeText(BaseApplication.context(), "添加成功", Toast.LENGTH_LONG).show();
                    } else {
                        // Wraps the server message in a RuntimeException only so that onFailure
                        // can show it through getMessage().
                        onFailure(statusCode, headers, responseBody, new RuntimeException(responseMsg.getMsg()));
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    AppContext.showToast("添加失败，原因是：" + throwable.getMessage());
                }

                @Override
                public void onFinish() {
                    hideWaitDialog();
                }
            };
}
