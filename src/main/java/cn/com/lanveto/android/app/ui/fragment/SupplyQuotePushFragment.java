/*
 * Lets a logged-in user build and send a price quote for one supply asking. actionStart opens the
 * page with the asking id as an intent extra, onCreateView reads it back, and onViewCreated
 * fetches the quote. mDataFetchHandler then builds the equipment adapter, fills the contact fields
 * and wires the buttons. The adapter reports each item picked or dropped through mOperateListener
 * into supplyQuoteEquimentVoSet, and each report recomputes the shown total. Text watchers copy
 * the contact fields into mSupplyQuoteVo as they change; the submit listener serializes the quote
 * with an equipment list, posts both, then broadcasts and closes the activity on success.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.adapter.QuoteEquipmentPushListAdapter;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;
import cn.com.lanveto.android.app.ui.widget.ScrollLayout;
import cn.com.lanveto.android.app.utils.ListViewUtils;
import cn.com.lanveto.android.app.utils.UIHelper;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.SupplyQuoteEquimentVo;
import cn.com.lanveto.vo.product.SupplyQuoteVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Two-screen form inside a ScrollLayout. Screen 0 lists the equipment of a supply asking with a
 * running total, and screen 1 holds the contact fields and the submit button. Data comes from
 * LanvetoApi.feachforpush, keyed by the asking id.
 */
public class SupplyQuotePushFragment extends BaseFragment {

    /**
     * Intent extra key under which actionStart stores the asking id and onCreateView reads it.
     */
    public static final String SUPPLYASKINGID = "supplyaskingid";
    private static final int SCREEN_CATALOG_0 = 0;
    private static final int SCREEN_CATALOG_1 = 1;
    /**
     * Static, so every instance shares one current screen. onViewCreated sets it back to 0, and
     * toNextPage, toFormerPage and onBackPressed move it.
     */
    private static int curScreen = SCREEN_CATALOG_0;
    private static int mCurrentPage = 0;
    private static int mState;
    private static String mCurrentTag;
    @InjectView(R.id.scroll_layout)
    ScrollLayout mScrollLayout;
    @InjectView(R.id.lv_quote_equipments)
    ListView mLvQuoteEquipments;
    @InjectView(R.id.error_layout)
    EmptyLayout mEmptyView;
    @InjectView(R.id.lo_bottom_level)
    View mLoBottom;
    @InjectView(R.id.tv_sum_Large)
    TextView mTvSumLarge;
    @InjectView(R.id.tv_sum_small)
    TextView mTvSumSmall;
    @InjectView(R.id.btn_fullfill_info)
    Button mBtnFullfillInfo;
    @InjectView(R.id.et_linkman)
    EditText mEtLinkman;
    @InjectView(R.id.et_telephone)
    EditText mEtTelephone;
    @InjectView(R.id.et_company)
    EditText mEtCompany;
    @InjectView(R.id.btn_former_step)
    Button mBtnformer_step;
    @InjectView(R.id.btn_submit_quote)
    Button mBtnSubmitQuote;
    private SupplyQuoteVo mSupplyQuoteVo;
    private List<SupplyQuoteEquimentVo> mQuoteEquipmentVoList;
    private QuoteEquipmentPushListAdapter mEquipmentPushListAdapter;
    private String mSupplyaskingIdStr;
    private List<SupplyQuoteEquimentVo> tobeSubmitVolist = new ArrayList<>();
    private List<SupplyQuoteEquimentVo> mQuoteEquipmentVotobeCountedList = new ArrayList<>();
    /**
     * Equipment the user has picked in the adapter. Because it is a HashSet, adding the same
     * object twice keeps one entry. Its size sets the submitted equipment count and drives the
     * check that a new quote picks at least one item.
     */
    private Set<SupplyQuoteEquimentVo> supplyQuoteEquimentVoSet = new HashSet<>();
    /**
     * The adapter calls this when an item is picked or dropped. Each call updates the set first
     * and then recomputes the displayed total.
     */
    private QuoteEquipmentPushListAdapter.OperateListener mOperateListener = new QuoteEquipmentPushListAdapter.OperateListener() {
        @Override
        public boolean add(SupplyQuoteEquimentVo vo, int pos) {
            supplyQuoteEquimentVoSet.add(vo);
            refreshSum();
            return false;
        }

        @Override
        public boolean remove(SupplyQuoteEquimentVo vo, int pos) {
            supplyQuoteEquimentVoSet.remove(vo);
            refreshSum();
            return false;
        }
    };
    /**
     * Handles the feachforpush response, both for the first load and for retries started from the
     * empty layout. The body is JSON holding a flag and, on success, a two-string data array whose
     * strings are themselves JSON.
     */
    private AsyncHttpResponseHandler mDataFetchHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                String jsonstr = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<String[]> responseMsg = gson.fromJson(jsonstr, new TypeToken<ResponseMsg<String[]>>() {
                }.getType());
                int flag = responseMsg.getFlag();
                // On an error flag or a no-data flag the list and bottom bar stay hidden. The
                // empty layout shows the matching state and can be tapped to fetch again.
                if (ResponseMsg.FLAG_CODE_ERROR == flag) {
                    Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_LONG).show();
                    mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                } else if (ResponseMsg.FLAG_NO_DATA == flag) {
                    Toast.makeText(BaseApplication.context(), "数据不存在", Toast.LENGTH_LONG).show();
                    //报价信息不存在
                    mEmptyView.setErrorType(EmptyLayout.NODATA);
                } else {
                    // data[0]: the quote, data[1]: its equipment list
                    String[] strs = responseMsg.getData();
                    mSupplyQuoteVo = gson.fromJson(strs[0], new TypeToken<SupplyQuoteVo>() {
                    }.getType());
                    mQuoteEquipmentVoList = gson.fromJson(strs[1], new TypeToken<List<SupplyQuoteEquimentVo>>() {
                    }.getType());
                    mEquipmentPushListAdapter = new QuoteEquipmentPushListAdapter(getActivity(), mQuoteEquipmentVoList);
                    mEquipmentPushListAdapter.setOperateListener(mOperateListener);
                    // A quote that already has an id shows its stored contact fields. Without an
                    // id, the fields start from the logged-in user's stored name, company and
                    // mobile, which are also copied into the quote so it holds them even if the
                    // user never edits.
                    if (null != mSupplyQuoteVo.getId()) {
                        //展现传参 跟新报价
                        refreshSum();
                        mEtLinkman.setText(mSupplyQuoteVo.getLinkMan());
                        mEtCompany.setText(mSupplyQuoteVo.getCompanyName());
                        mEtTelephone.setText(mSupplyQuoteVo.getPhone());
                    } else {
                        mEtLinkman.setText(AppContext.getInstance().getProperty("user.name"));
                        mSupplyQuoteVo.setLinkMan(AppContext.getInstance().getProperty("user.name"));
                        mEtCompany.setText(AppContext.getInstance().getProperty("user.belongUser.name"));
                        mSupplyQuoteVo.setCompanyName(AppContext.getInstance().getProperty("user.belongUser.name"));
                        mEtTelephone.setText(AppContext.getInstance().getProperty("user.mobile"));
                        mSupplyQuoteVo.setPhone(AppContext.getInstance().getProperty("user.mobile"));
                        // Ties the new quote to the asking it answers; an existing quote keeps its
                        // value as loaded.
                        mSupplyQuoteVo.setSupplyAskingId(mSupplyaskingIdStr);
                        //为新报价 参数
                    }
                    mBtnSubmitQuote.setOnClickListener(mSubmitQuoteListener);
                    mBtnFullfillInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toNextPage();
                        }
                    });

                    mBtnformer_step.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toFormerPage();
                        }
                    });
                    // Each watcher writes the field's full text into mSupplyQuoteVo after every
                    // edit, so submit never has to read the fields. The watchers are added after
                    // the setText calls above, so the prefill does not trigger them.
                    mEtLinkman.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            mSupplyQuoteVo.setLinkMan(mEtLinkman.getText().toString());
                        }
                    });
                    mEtTelephone.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            mSupplyQuoteVo.setPhone(mEtTelephone.getText().toString());
                        }
                    });
                    mEtCompany.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            mSupplyQuoteVo.setCompanyName(mEtCompany.getText().toString());
                        }
                    });
                    // The loading state is hidden only here, and the list and bottom bar that
                    // onViewCreated hid are now shown.
                    mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    mLvQuoteEquipments.setAdapter(mEquipmentPushListAdapter);
                    ListViewUtils.fixListViewHeight(mLvQuoteEquipments);
                    mLvQuoteEquipments.setVisibility(View.VISIBLE);
                    mLoBottom.setVisibility(View.VISIBLE);
                }
            } catch (JsonIOException e) {
                Toast.makeText(BaseApplication.context(), "数据解析失误", Toast.LENGTH_SHORT).show();
                mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_SHORT).show();
                mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Shows the client's error message and the retryable network-error state.
            Toast.makeText(BaseApplication.context(), error.getMessage(), Toast.LENGTH_SHORT).show();
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        @Override
        public void onFinish() {
        }

    };
    /**
     * For an existing quote, only the picked equipment is sent and the count grows by that number.
     * For a new quote, the whole loaded list is sent and the count is just the number picked.
     * Example: an existing quote with count 3 and two items picked is sent with count 5.
     */
    private View.OnClickListener mSubmitQuoteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!checkBeforesubmit()) return;
            Gson gson = new Gson();
            String jsonequiplist;
            List<SupplyQuoteEquimentVo> supplyQuoteEquimentsubmitVos;
            // Saved so that a failed request can restore the count. Without it, each retry after a
            // failure would add the picked items again, so 3 would become 5 and then 7.
            final int prevCount = mSupplyQuoteVo.getQuoEquipmentCount();
            if (null != mSupplyQuoteVo.getId()) {
                supplyQuoteEquimentsubmitVos = new ArrayList<>(supplyQuoteEquimentVoSet);
                int count = mSupplyQuoteVo.getQuoEquipmentCount();
                count = count + supplyQuoteEquimentVoSet.size();
                mSupplyQuoteVo.setQuoEquipmentCount(count);
            } else {
                supplyQuoteEquimentsubmitVos = mQuoteEquipmentVoList;
                mSupplyQuoteVo.setQuoEquipmentCount(supplyQuoteEquimentVoSet.size());
            }
            String jsonvo = gson.toJson(mSupplyQuoteVo);
            jsonequiplist = gson.toJson(supplyQuoteEquimentsubmitVos);
            LanvetoApi.addOrModiftSupplyQuote(jsonvo, jsonequiplist, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    // Announces the quote to any receiver of this action, then closes the page
                    // unless the fragment is no longer attached.
                    BaseApplication.context().sendBroadcast(new Intent("cn.com.lanveto.action.QUOTE_PUSH"));
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    mSupplyQuoteVo.setQuoEquipmentCount(prevCount);
                    Toast.makeText(BaseApplication.context(), "fail",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The asking id comes from the hosting activity's intent, where actionStart put it, not
        // from fragment arguments. It is read here, before the first fetch in onViewCreated.
        mSupplyaskingIdStr = getActivity().getIntent().getStringExtra(SUPPLYASKINGID);
        return inflater.inflate(R.layout.fragment_supply_quote_push, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be injected before any field below is used.
        ButterKnife.inject(this, view);
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Swiping is off, so screens change only through the buttons and Back, and curScreen stays
        // in step with what is shown.
        mScrollLayout.setIsScroll(false);
        curScreen = SCREEN_CATALOG_0;
        // Shows the loading state and hides the bottom bar until the response handler has data to
        // show.
        mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        mLoBottom.setVisibility(View.GONE);
        // Tapping the empty layout shows loading again and repeats the same fetch with the same
        // handler.
        mEmptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
                LanvetoApi.feachforpush(mSupplyaskingIdStr, mDataFetchHandler);
            }
        });
        LanvetoApi.feachforpush(mSupplyaskingIdStr, mDataFetchHandler);
    }

    public static void actionStart(Context context, String supplyaskingid) {
        // A user who is not logged in gets a toast and the login screen instead, and the quote
        // page is not opened.
        if (true != AppContext.getInstance().isLogin()) {
            AppContext.showToast(R.string.un_login);
            UIHelper.showLoginActivity(context);
        } else {
            Intent intent = new Intent(context, SimpleBackActivity.class);
            intent.putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, SimpleBackPage.SUPPLYQUOTEPUSH.getValue());
            intent.putExtra(SUPPLYASKINGID, supplyaskingid);
            context.startActivity(intent);
        }
    }

    /**
     * Totals price times number over the whole loaded list, not only the picked set, and stores
     * the result on the quote. Example: 4.5 × 3 plus 1.2 × 2 gives 15.9. The quote's total is
     * written only inside the loop, so an empty list leaves it unchanged while the labels show
     * 0.0.
     */
    private void refreshSum() {
        double sum = 0;
        for (SupplyQuoteEquimentVo vo : mQuoteEquipmentVoList) {
            if ("".equals(vo.getPrice()))
                continue;
            double temp = vo.getPrice() * vo.getNumber();
            sum = sum + temp;
            mSupplyQuoteVo.setTotalPrices(sum);
        }
        // Rounds to two decimals for display only: 7.456 times 100 is about 745.6, which rounds to
        // 746 and shows as 7.46.
        mTvSumLarge.setText("合计: " + "¥ " + Math.round(sum * 100) / 100.0);
        mTvSumSmall.setText("总额: " + "¥ " + Math.round(sum * 100) / 100.0);
    }

    /**
     * Steps curScreen back one and scrolls there. It is called from screen 1 by the previous-step
     * button and by a failed submit check.
     */
    private void toFormerPage() {
        curScreen--;
        mScrollLayout.scrollToScreen(curScreen);
    }

    /**
     * Steps forward one screen; the fill-info button on screen 0 uses it to reach the contact
     * form.
     */
    private void toNextPage() {
        curScreen++;
        mScrollLayout.scrollToScreen(curScreen);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false on screen 0, and returns true on screen 1 after scrolling back to the
        // list. Any other screen value defers to the base class.
        boolean flag = true;
        mCurrentPage = 1;
        switch (curScreen) {
            case SCREEN_CATALOG_0:
                flag = false;
                break;
            case SCREEN_CATALOG_1:
                curScreen = SCREEN_CATALOG_0;
                mScrollLayout.scrollToScreen(curScreen);
                break;
            default:
                flag = super.onBackPressed();
                break;
        }

        return flag;
    }

    /**
     * Checks every field instead of stopping at the first, so all missing fields show their errors
     * at once. A new quote with nothing picked also fails, and the page scrolls back to the
     * equipment list.
     */
    private boolean checkBeforesubmit() {
        boolean judge = true;
        if (mEtCompany.length() == 0) {
            mEtCompany.setError("请填写公司名称");
            judge = false;
        }
        if (mEtTelephone.length() == 0) {
            mEtTelephone.setError("请填写联系方式");
            judge = false;
        }
        if (mEtLinkman.length() == 0) {
            mEtLinkman.setError("请填写联系人");
            judge = false;
        }
        if (mSupplyQuoteVo.getId() == null && supplyQuoteEquimentVoSet.size() == 0) {
            judge = false;
            toFormerPage();
            Toast.makeText(BaseApplication.context(), "您至少需要对一条设备进行报价", Toast.LENGTH_SHORT).show();
        }
        return judge;
    }
}
