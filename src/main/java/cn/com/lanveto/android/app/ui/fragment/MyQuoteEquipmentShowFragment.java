/*
 * Shows and edits one supply quote together with its equipment list. onCreateView reads the asking
 * id from the host activity's intent, and onViewCreated fetches the quote through
 * LanvetoApi.feachforpush. mDataFetchHandler then fills the list, the contact fields and the
 * button and text listeners. The adapter's operate listener keeps a set of chosen equipment,
 * recomputes the total and deletes rows on the server. Submit checks the contact fields and sends
 * the quote and its equipment as JSON. The static curScreen tracks which of the two ScrollLayout
 * screens is showing and drives back handling.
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
import cn.com.lanveto.android.app.ui.adapter.MyQuoteEquipmentAdapter;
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
 * Two-screen form inside a ScrollLayout: screen 0 lists the equipment of one supply asking, screen
 * 1 holds the contact fields and the submit button. The quote and its equipment come from
 * LanvetoApi.feachforpush.
 */
public class MyQuoteEquipmentShowFragment extends BaseFragment {

    /**
     * Intent extra key: actionStart writes the asking id under it and onCreateView reads it back.
     */
    public static final String SUPPLYASKINGID = "supplyaskingid";

    private static int mCurrentPage;


    /**
     * curScreen is static, and each new view of this fragment resets it to screen 0.
     */
    private static String mCurrentTag;


    private static int mState = 0;

    /**
     * Passed to every feachforpush call, and stored as the quote's supplyAskingId when the quote
     * is new.
     */
    private String mSupplyaskingIdStr;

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

    @InjectView(R.id.scroll_layout)
    ScrollLayout mScrollLayout;

    /**
     * Full equipment list from the last successful fetch, handed to the adapter and summed by
     * refreshSum; null until that fetch succeeds.
     */
    private List<SupplyQuoteEquimentVo> mQuoteEquipmentVoList;

    private MyQuoteEquipmentAdapter myQuoteEquipmentAdapter;

    private List<SupplyQuoteEquimentVo> tobeSubmitVolist = new ArrayList<>();

    private List<SupplyQuoteEquimentVo> mQuoteEquipmentVotobeCountedList = new ArrayList<>();

    /**
     * Equipment the user ticked through add and remove. As a HashSet it holds each equal item
     * once, and its size is the count used on submit.
     */
    private Set<SupplyQuoteEquimentVo> supplyQuoteEquimentVoSet = new HashSet<>();

    /**
     * Screen indices for mScrollLayout: 0 is the equipment list, 1 is the contact form.
     */
    private static final int SCREEN_CATALOG_0    = 0;
    private static final int SCREEN_CATALOG_1     = 1;

    /**
     * Moved one step at a time by toNextPage and toFormerPage and read by onBackPressed; a value
     * other than 0 or 1 falls to the default branch there.
     */
    private static int curScreen = SCREEN_CATALOG_0;

    /**
     * A null id marks a new quote. The text watchers write the contact fields into it and submit
     * serializes it.
     */
    private SupplyQuoteVo mSupplyQuoteVo;

    public MyQuoteEquipmentShowFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Taken from the activity intent rather than fragment arguments, because actionStart puts
        // the extra on the SimpleBackActivity intent.
        mSupplyaskingIdStr =  getActivity().getIntent().getStringExtra(SUPPLYASKINGID);
        return inflater.inflate(R.layout.fragment_my_quote_equipment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Must run before any use of the @InjectView fields below; until then they are null.
        ButterKnife.inject(this, view);

        // Each new view starts on the equipment list, whatever screen an earlier instance left in
        // the static curScreen.
        mScrollLayout.setIsScroll(false);
        curScreen = SCREEN_CATALOG_0;

        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // NETWORK_LOADING is set before every fetch, both here and on retry. The success path sets
        // HIDE_LAYOUT, failures set NETWORK_ERROR, and flag 2 sets NODATA.
        mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        mLoBottom.setVisibility(View.GONE);

        // A tap on the error layout repeats the same fetch with the same handler.
        mEmptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
                LanvetoApi.feachforpush(mSupplyaskingIdStr, mDataFetchHandler);
            }
        });
        LanvetoApi.feachforpush(mSupplyaskingIdStr, mDataFetchHandler);
    }

    /**
     * Logged-out users get a toast and the login screen. Otherwise SimpleBackActivity opens this
     * page with the asking id in its intent.
     */
    public static void actionStart(Context context,String supplyaskingid) {
        if (true != AppContext.getInstance().isLogin()) {
            AppContext.showToast(R.string.un_login);
            // 跳转到登录界面
            UIHelper.showLoginActivity(context);
        } else {
            Intent intent = new Intent(context, SimpleBackActivity.class);
            intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.MYQUOTEEQUIPMENTSHOW.getValue());
            intent.putExtra(SUPPLYASKINGID,supplyaskingid);
            context.startActivity(intent);
        }
    }

    /**
     * add and remove update the chosen set and recompute the total; every callback here returns
     * false.
     */
    private MyQuoteEquipmentAdapter.OperateListener mOperateListener = new MyQuoteEquipmentAdapter.OperateListener() {
        @Override
        public boolean add(SupplyQuoteEquimentVo supplyQuoteEquimentVo, int position) {
            supplyQuoteEquimentVoSet.add(supplyQuoteEquimentVo);
            refreshSum();
            return false;
        }

        @Override
        public boolean remove(SupplyQuoteEquimentVo supplyQuoteEquimentVo, int position) {
            supplyQuoteEquimentVoSet.remove(supplyQuoteEquimentVo);
            refreshSum();
            return false;
        }

        @Override
        public boolean delete(final SupplyQuoteEquimentVo supplyQuoteEquimentVo, int position) {

            // The adapter row goes only after the server answers without the error flag; on an
            // HTTP failure only a toast shows and the list is unchanged.
            LanvetoApi.deleteQuoteEquipment(supplyQuoteEquimentVo.getId(), new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String json = new String(responseBody);
                    Gson gson = new Gson();
                    ResponseMsg<Integer> responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<Integer>>() {
                    }.getType());
                    int code = responseMsg.getFlag();
                    if (code == ResponseMsg.FLAG_CODE_ERROR) {
                        Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_LONG).show();
                        mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                    } else {
                        // fixListViewHeight runs after notifyDataSetChanged so it sees the updated
                        // rows.
                        myQuoteEquipmentAdapter.remove(supplyQuoteEquimentVo);
                        refreshSum();
                        myQuoteEquipmentAdapter.notifyDataSetChanged();
                        ListViewUtils.fixListViewHeight(mLvQuoteEquipments);
                        // no equipment left in this quote
                        if(responseMsg.getData().intValue() == 0) {
                            // When the returned count is zero, MyMessageQuoteFragment.removeQuote
                            // is called and the host closes. getActivity is checked because the
                            // callback can arrive after the fragment is detached.
                            MyMessageQuoteFragment.removeQuote();
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Toast.makeText(BaseApplication.context(), "未知错误，请重新操作", Toast.LENGTH_LONG).show();
                }
            });
            return false;
        }
    };

    private View.OnClickListener mSubmitQuoteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (checkBeforesubmit()) {
                Gson gson = new Gson();

                List<SupplyQuoteEquimentVo> supplyQuoteEquimentVos;

                 // An existing quote sends only the chosen set and adds its size to the stored
                 // count, so 3 plus 2 chosen gives 5. A new quote sends the whole fetched list
                 // with the count set to the chosen size, so 4 listed and 2 chosen gives 2.
                 if (mSupplyQuoteVo.getId() != null) {
                     supplyQuoteEquimentVos = new ArrayList<>(supplyQuoteEquimentVoSet);
                     int i = mSupplyQuoteVo.getQuoEquipmentCount();
                     i += supplyQuoteEquimentVoSet.size();
                     mSupplyQuoteVo.setQuoEquipmentCount(i);

                } else {
                     supplyQuoteEquimentVos = mQuoteEquipmentVoList;
                     mSupplyQuoteVo.setQuoEquipmentCount(supplyQuoteEquimentVoSet.size());
                }

                   // The watchers have already copied the field text into mSupplyQuoteVo, so the
                   // JSON carries the values that were just checked.
                   String supplyQuoteVoStr = gson.toJson(mSupplyQuoteVo);


                  String supplyQuoteEquimentVoListStr = gson.toJson(supplyQuoteEquimentVos);

                    LanvetoApi.addOrModiftSupplyQuote(supplyQuoteVoStr, supplyQuoteEquimentVoListStr, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            // On success a QUOTE_PUSH broadcast is sent and the host closes. On
                            // failure the form stays open, so the user can submit again.
                            BaseApplication.context().sendBroadcast(new Intent("cn.com.lanveto.action.QUOTE_PUSH"));
                            if (getActivity() != null) {
                                getActivity().finish();
                            }

                        }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        Toast.makeText(BaseApplication.context(), "fail", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }
    };

    // response data: [0] the quote as JSON, [1] its equipment list as JSON
    private AsyncHttpResponseHandler mDataFetchHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

            try {
                String json = new String(responseBody);
                Gson gson = new Gson();
                // data is an array of two JSON strings, and each one is parsed again below.
                ResponseMsg<String[]> responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<String[]>>() {
                }.getType());
                int code = responseMsg.getFlag();
                if (code == ResponseMsg.FLAG_CODE_ERROR) {
                    Toast.makeText(BaseApplication.context(), "未知错误", Toast.LENGTH_LONG).show();
                    mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                } else if (code == ResponseMsg.FLAG_NO_DATA) {
                    Toast.makeText(BaseApplication.context(), "数据不存在", Toast.LENGTH_LONG).show();
                    mEmptyView.setErrorType(EmptyLayout.NODATA);
                } else {

                    String[] strs = responseMsg.getData();

                    mSupplyQuoteVo = gson.fromJson(strs[0], new TypeToken<SupplyQuoteVo>() {
                    }.getType());

                    mQuoteEquipmentVoList = gson.fromJson(strs[1], new TypeToken<List<SupplyQuoteEquimentVo>>() {
                    }.getType());

                    myQuoteEquipmentAdapter = new MyQuoteEquipmentAdapter(getActivity(), mQuoteEquipmentVoList);
                    myQuoteEquipmentAdapter.setOperateListener(mOperateListener);

                    // An existing quote shows its total and its saved contact values. A new quote
                    // is filled from the logged-in user's properties, and those are written into
                    // the vo directly: the watchers are added only later, so these setText calls
                    // never reach it.
                    if(mSupplyQuoteVo.getId()!=null){

                        refreshSum();

                        mEtLinkman.setText(mSupplyQuoteVo.getLinkMan());
                        mEtCompany.setText(mSupplyQuoteVo.getCompanyName());
                        mEtTelephone.setText(mSupplyQuoteVo.getPhone());

                    } else{

                        mEtLinkman.setText(AppContext.getInstance().getProperty("user.name"));
                        mSupplyQuoteVo.setLinkMan(AppContext.getInstance().getProperty("user.name"));

                        mEtCompany.setText(AppContext.getInstance().getProperty("user.belongUser.name"));
                        mSupplyQuoteVo.setCompanyName(AppContext.getInstance().getProperty("user.belongUser.name"));

                        mEtTelephone.setText(AppContext.getInstance().getProperty("user.mobile"));
                        mSupplyQuoteVo.setPhone(AppContext.getInstance().getProperty("user.mobile"));

                        mSupplyQuoteVo.setSupplyAskingId(mSupplyaskingIdStr);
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

                    // Each watcher copies the whole field text into mSupplyQuoteVo after every
                    // edit.
                    mEtLinkman.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            mSupplyQuoteVo.setLinkMan(mEtLinkman.getText().toString());

                        }
                    });

                    mEtTelephone.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            mSupplyQuoteVo.setPhone(mEtTelephone.getText().toString());

                        }
                    });

                    mEtCompany.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            mSupplyQuoteVo.setCompanyName(mEtCompany.getText().toString());
                        }
                    });

                    // The error layout is hidden before the adapter is set, and the height is
                    // fixed once the rows exist.
                    mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    mLvQuoteEquipments.setAdapter(myQuoteEquipmentAdapter);

                    ListViewUtils.fixListViewHeight(mLvQuoteEquipments);

                    mLvQuoteEquipments.setVisibility(View.VISIBLE);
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
            Toast.makeText(BaseApplication.context(), error.getMessage(), Toast.LENGTH_SHORT).show();
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * Sums price times number over the whole fetched list, not just the chosen set: 2.5×4 plus
     * 10×1 gives 20.0. The display rounds to two decimals, so 12.3456 becomes 1234.56, rounds to
     * 1235 and shows as 12.35. An empty list leaves the vo's total unchanged.
     */
    private void refreshSum(){
        double sum = 0.00;
        for (SupplyQuoteEquimentVo supplyQuoteEquimentVo : mQuoteEquipmentVoList) {
            if (!"".equals(supplyQuoteEquimentVo.getPrice())) {
                double temp = supplyQuoteEquimentVo.getPrice() * supplyQuoteEquimentVo.getNumber();
                sum += temp;
                mSupplyQuoteVo.setTotalPrices(sum);
            }
        }
        mTvSumLarge.setText("合计: ¥ " + Math.round(sum * 100) / 100.0);
        mTvSumSmall.setText("总额: ¥ " + Math.round(sum * 100) / 100.0);
    }

    private void toFormerPage() {
        curScreen--;
        mScrollLayout.scrollToScreen(curScreen);
    }

    private void toNextPage() {
        curScreen++;
        mScrollLayout.scrollToScreen(curScreen);
    }

    /**
     * Screen 0 returns false. Screen 1 scrolls back to the list and returns true, consuming the
     * press.
     */
    @Override
    public boolean onBackPressed() {
        boolean result = true;
        mCurrentPage = 1;
        switch (curScreen) {
            case SCREEN_CATALOG_0:
                result = false;
                break;
            case SCREEN_CATALOG_1:
                curScreen = SCREEN_CATALOG_0;
                mScrollLayout.scrollToScreen(SCREEN_CATALOG_0);
                break;
            default:
                result = super.onBackPressed();
                break;
        }

        return result;
    }

    /**
     * Checks every field instead of stopping at the first one, so each empty field shows its own
     * error. A new quote with nothing chosen also goes one screen back to the list: with the
     * company empty and no item ticked, both the company error and the toast appear, and the
     * result is false.
     */
    private boolean checkBeforesubmit() {

        boolean judge = true;

        if(mEtCompany.length() == 0){
            mEtCompany.setError("请填写公司名称");
            judge = false;
        }

        if (mEtTelephone.length() == 0) {
            mEtTelephone.setError("请填写联系方式");
            judge = false;
        }

        if(mEtLinkman.length() == 0){
            mEtLinkman.setError("请填写联系人");
            judge = false;
        }

        if(mSupplyQuoteVo.getId() == null && supplyQuoteEquimentVoSet.size() == 0) {
            toFormerPage();
            Toast.makeText(BaseApplication.context(), "您至少需要对一条设备进行报价", Toast.LENGTH_SHORT).show();
            judge = false;
        }

       return judge;
    }

}
