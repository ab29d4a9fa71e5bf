/*
 * Screen for publishing a supply request: the user enters a contact name and phone, picks how many
 * days the request stays valid, and fills one or more equipment rows before everything is sent to
 * the server. onCreateView inflates the layout, then initView binds the views and wires the
 * listeners, and initData fills supplyAskingVo with defaults and attaches the equipment adapter.
 * Listeners copy form input into supplyAskingVo, and the adapter is built on
 * supplyAskingEquimentVoList, the same list that is validated and sent. On push, checkBeforePush
 * validates the form, a summary name is built, and the request and the equipment list are sent as
 * two Gson JSON strings. A two-screen ScrollLayout is moved only by buttons and back presses, and
 * the static curScreen tracks which screen is showing.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import cn.com.lanveto.android.app.ui.adapter.SupplyAskingEquipmentEtAdapter;
import cn.com.lanveto.android.app.ui.widget.ScrollLayout;
import cn.com.lanveto.android.app.utils.DialogHelper;
import cn.com.lanveto.android.app.utils.UIHelper;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.common.persistence.Page;
import cn.com.lanveto.vo.product.SupplyAskingVo;
import cn.com.lanveto.vo.supplyaskingequipmentvo.SupplyAskingEquimentVo;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class SupplyAskingPushFragment extends BaseFragment implements AbsListView.OnScrollListener {

    /**
     * Screen indexes inside mScrollLayout: 0 is the first screen shown, and 1 is reached only
     * after checkBeforePush passes.
     */
    private static final int SCREEN_CATALOG_0 = 0;
    private static final int SCREEN_CATALOG_1 = 1;

    /**
     * These fields are static, so one copy is shared by every instance of the fragment and keeps
     * its value after an instance closes. curScreen decides what back does; initView starts it at 0.
     */
    private static int mState = 0;
    private static Page page;
    private static int mCurrentPage;
    private static String mCurrentTag;
    private static int curScreen = 0;


    @InjectView(R.id.scroll_layout)
    ScrollLayout mScrollLayout;
    @InjectView(R.id.et_spask_name)
    EditText mEtSaskeqName;
    @InjectView(R.id.et_spask_phone)
    EditText mEtSaskeqPhone;
    @InjectView(R.id.rg_spask_endtimenums)
    RadioGroup mRgSpaskEndtimenums;
    @InjectView(R.id.rb_spask_endtimenum_one)
    RadioButton mRbSpaskEndtimeOne;
    @InjectView(R.id.rb_spask_endtimenum_three)
    RadioButton mRbSpaskEndtimeThree;
    @InjectView(R.id.rb_spask_endtimenum_five)
    RadioButton mRbSpaskEndtimeFive;
    @InjectView(R.id.btn_next_step)
    Button mBtnNextstep;
    @InjectView(R.id.btn_former_step)
    Button mBtnFormerstep;
    @InjectView(R.id.btn_add_eq)
    Button mBtnAddeq;
    @InjectView(R.id.btn_push)
    Button mBtnPush;
    @InjectView(R.id.lv_et_supplyaskingequipment)
    ListView mLvSpaskeq;
    @InjectView(R.id.lo_validdays_choose)
    View mLoValiddaysChoose;
    @InjectView(R.id.tv_validtime)
    TextView mTvValidTime;
    @InjectView(R.id.img_back)
    ImageView mImgBack;


    /**
     * The request being built. Listeners and initData write into it, and push serializes it as it
     * stands.
     */
    private SupplyAskingVo supplyAskingVo = new SupplyAskingVo();
    private SupplyAskingEquipmentEtAdapter supplyAskingEquipmentEtAdapter;
    /**
     * Equipment rows. initData hands this list to the adapter, and it is also the list that
     * checkBeforePush checks and push serializes.
     */
    private List<SupplyAskingEquimentVo> supplyAskingEquimentVoList = new ArrayList<>();


    /**
     * Called by the adapter when a row is removed. It drops the row by equals and updates the
     * request's equipment count, then refreshes the list and recomputes its fixed height so the
     * layout shrinks by one row.
     */
    private SupplyAskingEquipmentEtAdapter.OperateListener opratelistener = new SupplyAskingEquipmentEtAdapter.OperateListener() {
        @Override
        public boolean remove(SupplyAskingEquimentVo supplyAskingEquimentVo, int position) {
            supplyAskingEquimentVoList.remove(supplyAskingEquimentVo);
            supplyAskingVo.setAskEquipmentCount(supplyAskingEquimentVoList.size());
            supplyAskingEquipmentEtAdapter.notifyDataSetChanged();
            fixListViewHeight(mLvSpaskeq);
            return false;
        }

    };
    /**
     * Checks the contact fields in order and stops at the first empty one, so an empty name gets
     * an error and focus and the phone is not checked. Returns true only when both are non-empty.
     * Text is not trimmed, so a single space passes.
     */
    private boolean checkBeforeNextStep() {
        boolean flag = false;
        if (mEtSaskeqName.length() == 0) {
            mEtSaskeqName.setError("请输入联系人");
            mEtSaskeqName.requestFocus();
        } else if (mEtSaskeqPhone.length() == 0) {
            mEtSaskeqPhone.setError("请输入联系方式");
            mEtSaskeqPhone.requestFocus();
        } else {
            flag = true;
        }
        return flag;
    }


    /**
     * Runs the contact check first, and checks equipment rows only if it passes. An empty list
     * shows a toast and fails. The way rows are checked depends on the adapter's count: more than
     * three rows use the row objects, three or fewer use the on-screen text boxes.
     */
    private boolean checkBeforePush() {
        boolean flag = true;
        if (!checkBeforeNextStep()) {
            flag = false;
        } else {
            flag = true;
            if (supplyAskingEquimentVoList.size() == 0) {
                Toast.makeText(BaseApplication.context(), "请添加至少一条设备", Toast.LENGTH_SHORT).show();
                flag = false;
            }
            int count = supplyAskingEquipmentEtAdapter.getCount();
            // Here error marks are set on the adapter's view holders, but the result comes from
            // the row objects below.
            if (count > 3) {//如果数量比较多
                List<SupplyAskingEquipmentEtAdapter.ViewHold> vhs = supplyAskingEquipmentEtAdapter.getAllViews();
                int i;
                for (i = 0; i < vhs.size(); i++) {
                    EditText brand = vhs.get(i).mEtSaskeqBrand;
                    if (brand.length() == 0) {
                        brand.setError("请输入品牌");
                    }
                    EditText model = vhs.get(i).mEtSaskeqModel;
                    if (model.length() == 0) {
                        model.setError("请输入型号");
                    }
                    EditText num = vhs.get(i).mEtSaskeqNum;
                    if (num.length() == 0) {
                        num.setError("请输入数量");
                    }
                }
                // A row fails if its brand or model is null or empty, or if its number is 0. So
                // the outcome depends on what each row object holds, not on the on-screen text.
                for (i = 0; i < supplyAskingEquimentVoList.size(); i++) {
                    if ("".equals(supplyAskingEquimentVoList.get(i).getBrand()) || null == supplyAskingEquimentVoList.get(i).getBrand()) {
                        flag = false;
                    }
                    if ("".equals(supplyAskingEquimentVoList.get(i).getModel()) || null == supplyAskingEquimentVoList.get(i).getModel()) {
                        flag = false;
                    }
                    if (supplyAskingEquimentVoList.get(i).getNumber() == 0) {
                        flag = false;
                    }
                }
            } else {//如果比较少
                // getChildAt indexes the list view's current child views, so this branch reads the
                // text boxes on screen. Any empty brand, model or quantity box is marked and fails
                // the check.
                for (int i = 0; i < count; i++) {
                    View v = mLvSpaskeq.getChildAt(i);
                    EditText text = (EditText) v.findViewById(R.id.et_saskeq_name);
                    EditText brand = (EditText) v.findViewById(R.id.et_saskeq_brand);
                    if (brand.length() == 0) {
                        brand.setError("请输入品牌");
                        flag = false;
                    }
                    EditText model = (EditText) v.findViewById(R.id.et_saskeq_model);
                    if (model.length() == 0) {
                        model.setError("请输入型号");
                        flag = false;
                    }
                    EditText num = (EditText) v.findViewById(R.id.et_saskeqnum);
                    if (num.length() == 0) {
                        num.setError("请输入数量");
                        flag = false;
                    }
                }
            }

        }

        return flag;
    }

    /**
     * Entry point from other screens. A user who is not logged in gets a toast and the login
     * screen instead. Otherwise SimpleBackActivity is started with this screen's page id under
     * BUNDLE_KEY_PAGE, and FLAG_ACTIVITY_NEW_TASK lets context be a non-Activity context.
     */
    public static void actionStart(Context context) {
        if (true != AppContext.getInstance().isLogin()) {
            AppContext.showToast(R.string.un_login);
            UIHelper.showLoginActivity(context);
        } else {
            Intent intent = new Intent(context, SimpleBackActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.SUPPLYASKINGPUSH.getValue());
            context.startActivity(intent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supply_asking_push, container, false);
        // initView must run before initData, because initData sets the adapter on the list view
        // that initView binds.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        ButterKnife.inject(this, view);
        // Touch scrolling is turned off, so screens change only through the buttons and back
        // presses. curScreen is reset because it is static and may still hold the screen of an
        // earlier instance.
        mScrollLayout.setIsScroll(false);
        curScreen = SCREEN_CATALOG_0;
        mEtSaskeqName.setText(AppContext.getInstance().getProperty("user.name"));
        mEtSaskeqPhone.setText(AppContext.getInstance().getProperty("user.mobile"));
        // This button validates the whole form, equipment rows included, before moving to screen
        // 1.
        mBtnFormerstep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBeforePush()) {
                    curScreen = SCREEN_CATALOG_1;
                    mScrollLayout.scrollToScreen(curScreen);
                }
            }
        });
        // This button returns to screen 0 with no checks.
        mBtnNextstep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curScreen = SCREEN_CATALOG_0;
                mScrollLayout.scrollToScreen(curScreen);
            }
        });


        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        mLoValiddaysChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectValiddays();
            }
        });
        // Appends a blank equipment row and grows the list's fixed height to fit it. The equipment
        // count on the request is set later, by refreshSupplyAskingVo.
        mBtnAddeq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supplyAskingEquipmentEtAdapter.add(new SupplyAskingEquimentVo());
                supplyAskingEquipmentEtAdapter.notifyDataSetChanged();
                fixListViewHeight(mLvSpaskeq);
            }
        });

        // Maps the three radio buttons to 1, 3 or 5 valid days. Any other id leaves endtimeNum
        // unchanged.
        mRgSpaskEndtimenums.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mRbSpaskEndtimeOne.getId()) {
                    supplyAskingVo.setEndtimeNum(1);
                } else if (checkedId == mRbSpaskEndtimeThree.getId()) {
                    supplyAskingVo.setEndtimeNum(3);
                } else if (checkedId == mRbSpaskEndtimeFive.getId()) {
                    supplyAskingVo.setEndtimeNum(5);
                }
            }
        });

        // Keeps the request's name in step with every edit. The watcher is added after the text is
        // prefilled, and initData sets the same starting value directly.
        mEtSaskeqName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                supplyAskingVo.setName(mEtSaskeqName.getText().toString());
            }
        });

        mEtSaskeqPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                supplyAskingVo.setMobile(mEtSaskeqPhone.getText().toString());
            }
        });

        mBtnPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBeforePush()) {
                    String saName = "";
                    // num is at least 1 here because checkBeforePush rejects an empty list. The
                    // summary joins the first row's brand and model with no space. For example,
                    // two rows whose first has brand A and model B give AB followed by the
                    // multi-item suffix with 2.
                    int num = supplyAskingEquimentVoList.size();
                    switch (num) {
                        case 1:
                            saName += supplyAskingEquimentVoList.get(0).getBrand()
                                    + supplyAskingEquimentVoList.get(0).getModel();
                            saName += " 共1项设备";
                            break;
                        default:
                            saName += supplyAskingEquimentVoList.get(0).getBrand() + supplyAskingEquimentVoList.get(0).getModel();
                            saName += "等 共";
                            saName += num;
                            saName += "项设备";
                            break;
                    }
                    Gson gson = new Gson();
                    supplyAskingVo.setEquipmentName(saName);
                    // The equipment count is refreshed from the list right before serializing,
                    // because initData starts it at 0 and adding a row does not update it.
                    refreshSupplyAskingVo();
                    String supplyaskingequpments = gson.toJson(supplyAskingEquimentVoList);
                    String supplyasking = gson.toJson(supplyAskingVo);
                    // The request and the equipment list go as two separate JSON strings. The wait
                    // dialog spans onStart to onFinish. On success the hosting activity is closed
                    // only if the fragment is still attached. On failure only a toast is shown and
                    // the form stays as it was.
                    LanvetoApi.addSupplyAsking(supplyasking, supplyaskingequpments, new AsyncHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            showWaitDialog("正在发布");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            hideWaitDialog();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            Toast.makeText(BaseApplication.context(), "发布成功", Toast.LENGTH_LONG).show();
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            Toast.makeText(BaseApplication.context(), "操作失败", Toast.LENGTH_LONG).show();
                        }
                    });


                }
            }
        });

        // setOnClickListener replaces the back icon's earlier listener; both versions call
        // onBackPressed.
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    /**
     * Back behaviour depends on the static curScreen. On screen 0 the activity is finished and
     * false is returned. On screen 1 it scrolls back to screen 0 and true is returned. Any other
     * value goes to the base class. mCurrentPage is reset to 1 on every call.
     */
    @Override
    public boolean onBackPressed() {
        boolean res = true;
        mCurrentPage = 1;
        switch (curScreen) {
            case SCREEN_CATALOG_0:
                getActivity().finish();
                res = false;
                break;
            case SCREEN_CATALOG_1:
                curScreen = SCREEN_CATALOG_0;
                mScrollLayout.scrollToScreen(SCREEN_CATALOG_0);
                break;

            default:
                res = super.onBackPressed();
                break;
        }

        return res;
    }




    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Only delegates to the base wait dialog. The push flow calls the overload that takes a
     * message.
     */
    @Override
    protected ProgressDialog showWaitDialog() {
        return super.showWaitDialog();
    }

    /**
     * Sets the request defaults: 3 valid days, the user id, name and mobile from stored
     * properties, state nooverdue, and zero money and count. One blank equipment row is added
     * before the adapter is built, so the form starts with a single row. askEquipmentCount stays 0
     * until refreshSupplyAskingVo runs or a row is removed.
     */
    @Override
    public void initData() {
        super.initData();
        supplyAskingVo.setEndtimeNum(3);
        supplyAskingVo.setUserId(AppContext.getInstance().getProperty("user.id"));
        supplyAskingVo.setName(AppContext.getInstance().getProperty("user.name"));
        supplyAskingVo.setMobile(AppContext.getInstance().getProperty("user.mobile"));
        supplyAskingVo.setState("nooverdue");
        supplyAskingVo.setCountMoney(0.0);
        supplyAskingVo.setAskEquipmentCount(0);
        supplyAskingEquimentVoList.add(new SupplyAskingEquimentVo());
        supplyAskingEquipmentEtAdapter = new SupplyAskingEquipmentEtAdapter(getActivity(), supplyAskingEquimentVoList);
        supplyAskingEquipmentEtAdapter.setOperateListener(opratelistener);
        mLvSpaskeq.setAdapter(supplyAskingEquipmentEtAdapter);

    }

    /**
     * Copies the current row count into the request. Push calls it just before serializing.
     */
    public void refreshSupplyAskingVo() {
        supplyAskingVo.setAskEquipmentCount(supplyAskingEquimentVoList.size());
    }

    /**
     * Sets the list's height so that every row shows at once, with none hidden inside the list's
     * own scrolling. Each row is built fresh with getView and measured with 0 specs, which are
     * UNSPECIFIED, and one divider height is added between each pair of rows. Example: three rows
     * of 120 px and a 2 px divider give 360 + 2*2 = 364. It returns early when there is no
     * adapter, and with zero rows the height becomes 0.
     */
    public void fixListViewHeight(ListView listView) {
        // 如果没有设置数据适配器，则ListView没有子项，返回。
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int index = 0; index < len; index++) {
            View listViewItem = listAdapter.getView(index, null, listView);
            // 计算子项View 的宽高
            listViewItem.measure(0, 0);
            // 计算所有子项的高度和
            totalHeight += listViewItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // listView.getDividerHeight()获取子项间分隔符的高度
        // params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /**
     * Shows a chooser built from the projectrequirements_validdays array and maps the picked index
     * to days: 0 gives 1, 1 gives 3, and any other index gives 5. Each choice also updates the
     * valid-time label.
     */
    private void selectValiddays() {
        DialogHelper.getSelectDialog(getActivity(), "有效期", getResources().getStringArray(R.array.projectrequirements_validdays), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0:
                        supplyAskingVo.setEndtimeNum(1);
                        mTvValidTime.setText("有效期：一天");
                        break;
                    case 1:
                        supplyAskingVo.setEndtimeNum(3);
                        mTvValidTime.setText("有效期：三天");
                        break;
                    default:
                        supplyAskingVo.setEndtimeNum(5);
                        mTvValidTime.setText("有效期：五天");
                        break;
                }
            }
        }).show();

    }
}
