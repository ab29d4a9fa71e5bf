/*
 * Shows one engineer's profile, including photo, grade, fees, service categories and area,
 * together with a list of that engineer's documents, and lets a logged-in user send an appointment
 * request. onCreateView reads the engineer id from the host activity's intent. onViewCreated binds
 * the views, hides the profile and bottom bar, sets the empty layout to loading or error, and
 * sends two independent requests. The profile reply fills the views and calls showView; the
 * documents reply fills and resizes the list. Tapping the empty layout resends both requests. The
 * fields engineerIdStr, engineerVo and engineerDocVos are shared by the handlers and by the click
 * listeners that run later.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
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
import cn.com.lanveto.android.app.ui.adapter.EngineerDocVoAdapter;
import cn.com.lanveto.android.app.ui.dialog.StrGetDialog;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;
import cn.com.lanveto.android.app.utils.DeviceHelper;
import cn.com.lanveto.android.app.utils.UIHelper;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.engineerDocVo.EngineerDocVo;
import cn.com.lanveto.vo.engineervo.EngineerVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.kymjs.kjframe.KJBitmap;

public class EngineerDetailFragment extends BaseFragment {
    /**
     * Intent extra key for the engineer id: actionStart writes it, and onCreateView reads it back
     * from the activity's intent, not from fragment arguments.
     */
    public static final String ENGINEER_ID = "engineerIdStr";
    /**
     * Loads the engineer's photo into mImgEngineerImg when images are enabled.
     */
    private final KJBitmap kjb = new KJBitmap();
    /**
     * These annotated fields are filled by the injector, which assigns them by name, so renaming
     * one here means changing the injector too.
     */
    @InjectView(R.id.img_engineer_img)
    ImageView mImgEngineerImg;
    @InjectView(R.id.tv_engineer_name)
    TextView mTvEngineerName;
    @InjectView(R.id.tv_engineer_grade)
    TextView mTvEngineerGrade;
    @InjectView(R.id.tv_engineer_idcertification)
    TextView mTvEngineerIdCertification;
    @InjectView(R.id.tv_engineer_allvisit)
    TextView mTvEngineerAllvisit;
    @InjectView(R.id.tv_engineer_feedback)
    TextView mTvEngineerFeedback;
    @InjectView(R.id.lv_endocs)
    ListView mLvEndocs;
    @InjectView(R.id.tv_engineer_doccount)
    TextView mTvEngineerDoccount;
    @InjectView(R.id.tv_engineer_appointment)
    TextView mTvEngineerAppointment;
    @InjectView(R.id.tv_engineer_feehour)
    TextView mTvEngineerFeehour;
    @InjectView(R.id.tv_engineer_feeday)
    TextView mTvEngineerFeeday;
    @InjectView(R.id.tv_engineer_feemonth)
    TextView mTvEngineerFeemonth;
    @InjectView(R.id.tv_engineer_firstservicelevels)
    TextView mTvEngineerFirstservicelevels;
    @InjectView(R.id.tv_engineer_servicesecondlevels)
    TextView mTvEngineerSecondservicelevels;
    @InjectView(R.id.tv_engineer_servicearea)
    TextView mTvEngineerServicearea;
    @InjectView(R.id.tv_engineer_servicedesc)
    TextView mTvEngineerServicedesc;
    @InjectView(R.id.btn_appointment)
    Button mBtnAppointment;
    @InjectView(R.id.layout_engineer)
    View mLoEngineer;
    @InjectView(R.id.error_layout)
    EmptyLayout mEmptyView;
    @InjectView(R.id.lo_bottom_level)
    View mLobottom;
    private boolean isLoaded = false;
    /**
     * Set in onCreateView and then used by both requests, the retry listener, the appointment
     * request and the own-profile check in showView.
     */
    private String engineerIdStr;
    /**
     * Kept after the profile reply so that the category and area dialogs can read it each time
     * they are opened.
     */
    private EngineerVo engineerVo;
    /**
     * Indexed by list position on item click, which works because the adapter is built from this
     * same list.
     */
    private List<EngineerDocVo> engineerDocVos;
    /**
     * Binds the profile. Only flag 1 with non-null data fills the views and reveals the page. Any
     * other reply sets NETWORK_ERROR.
     */
    private AsyncHttpResponseHandler mEngineerHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Decodes the body with the platform default charset before it is parsed as JSON.
            try {
                String json = new String(responseBody);
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
                // ResponseMsg whose data is an EngineerVo. If the body is empty, Gson returns null
                // and getFlag throws; the generic catch then shows NETWORK_ERROR.
                ResponseMsg<EngineerVo> responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<EngineerVo>>() {}.getType());
                int code = responseMsg.getFlag();
                if (code == ResponseMsg.FLAG_CODE_SUCCESS) {
                    engineerVo = responseMsg.getData();
                    if (engineerVo != null) {
                        // The photo loads only when the KEY_LOAD_IMAGE setting, which defaults to
                        // true, is on and photo_show is exactly "1". In every other case the
                        // default product drawable is shown.
                        if (AppContext.get("KEY_LOAD_IMAGE", true)
                                && "1".equals(engineerVo.getPhoto_show())) {
                            kjb.display(mImgEngineerImg, engineerVo.getP_photpgraph());
                        } else {
                            mImgEngineerImg.setImageResource(R.drawable.ic_product_default_img);
                        }
                        mTvEngineerName.setText(engineerVo.getName());
                        // A null grade throws here, and the generic catch below turns that into
                        // NETWORK_ERROR. Unmatched grades fall to the default label.
                        switch (engineerVo.getGrade()) {
                            case "diamond":
                                mTvEngineerGrade.setText("五星工程师");
                                mTvEngineerGrade.setBackgroundResource(R.drawable.btn_red_normal);
                                break;
                            case "gold":
                                mTvEngineerGrade.setText("四星工程师");
                                mTvEngineerGrade.setBackgroundResource(R.drawable.btn_red_normal);
                                break;
                            case "sliver":
                                mTvEngineerGrade.setText("三星工程师");
                                mTvEngineerGrade.setBackgroundResource(R.drawable.btn_red_normal);
                                break;
                            default:
                                mTvEngineerGrade.setText("二星工程师");
                                mTvEngineerGrade.setBackgroundResource(R.drawable.btn_red_normal);
                                break;
                        }
                        // The ID-certified label is only ever hidden here, never made visible, so
                        // it stays as the layout defines it unless the status is exactly
                        // "auditthrough".
                        if (!"auditthrough".equals(engineerVo.getIdcertification())) {
                            mTvEngineerIdCertification.setVisibility(View.GONE);
                        }
                        // Both counts go through toString, so a null count throws and the page
                        // falls to NETWORK_ERROR.
                        mTvEngineerAllvisit.setText(engineerVo.getAllvisit().toString());
                        mTvEngineerFeedback.setText(engineerVo.getFeedback());
                        mTvEngineerDoccount.setText(engineerVo.getDoccount());
                        // The appointment success callback later parses this text with
                        // Integer.parseInt, so the field must keep showing a plain integer.
                        mTvEngineerAppointment.setText(engineerVo.getAppointment().toString());
                        // Only an exactly empty fee hides its label; any other value, such as
                        // "50", is shown as "¥ 50/时". The day and month fees follow the same rule.
                        if ("".equals(engineerVo.getFeescaleHour())) {
                            mTvEngineerFeehour.setVisibility(View.GONE);
                        } else {
                            mTvEngineerFeehour.setText("¥ " + engineerVo.getFeescaleHour() + "/时");
                        }
                        if ("".equals(engineerVo.getFeescaleDay())) {
                            mTvEngineerFeeday.setVisibility(View.GONE);
                        } else {
                            mTvEngineerFeeday.setText("¥ " + engineerVo.getFeescaleDay() + "/日");
                        }
                        if ("".equals(engineerVo.getFeescaleMonth())) {
                            mTvEngineerFeemonth.setVisibility(View.GONE);
                        } else {
                            mTvEngineerFeemonth.setText("¥ " + engineerVo.getFeescaleMonth() + "/月");
                        }
                        // Turns comma-separated levels into space-separated ones, so "a,b" becomes
                        // "a b". A null value throws and is caught as NETWORK_ERROR.
                        mTvEngineerFirstservicelevels.setText(engineerVo.getServiceFirstLevels().replace(",", " "));
                        mTvEngineerSecondservicelevels.setText(Html.fromHtml("服务类目：" + engineerVo.getServiceSecondLevels().replace(",", " ")));
                        mTvEngineerSecondservicelevels.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                // Each "<em>" is pushed onto a new line and commas are padded, so
                                // "<em>A</em>,<em>B</em>" becomes "<br><em> A</em>  ,  <br><em>
                                // B</em>". This runs on every tap, using the engineerVo held at
                                // that moment.
                                builder.setMessage(Html.fromHtml("<lanveto>" + engineerVo.getServiceFieldTitle().replace("<em>", "<br><em> ").replace(",", "  ,  ") + "</lanveto>"));
                                builder.setTitle("擅长类目");
                                builder.create().show();
                            }
                        });
                        // Areas are separated by semicolons. "A;B" appears as "服务区域: A B" in the
                        // label and as one area per line in the dialog.
                        mTvEngineerServicearea.setText("服务区域: " + engineerVo.getServicearea().replace(";", " "));
                        mTvEngineerServicearea.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage(Html.fromHtml("<lanveto>" + engineerVo.getServicearea().replace(";", "<br>") + "</lanveto>"));
                                builder.setTitle("服务区域");
                                builder.create().show();
                            }
                        });
                        mTvEngineerServicedesc.setText(engineerVo.getServicedescription());
                        // The appointment button works only after a successful profile load,
                        // because its listener is attached here.
                        mBtnAppointment.setOnClickListener(appointmentListener);
                        // This reads engineerDocVos, which the documents handler sets. A tap
                        // before that reply arrives finds an empty list, so there are no rows to
                        // tap.
                        mLvEndocs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                EngineerDocVo engineerDocVo = engineerDocVos.get(position);
                                EngineerDocDetailFragment.actionStart(getActivity(), engineerDocVo.getId());
                            }
                        });
                        // Reached only when the flag is success, the data is non-null and every
                        // step above finished without throwing.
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
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    };
    private View.OnClickListener emptyLoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            LanvetoApi.getEngineerById(engineerIdStr, mEngineerHandler);
            LanvetoApi.getEngineerDocsByEngineerId(engineerIdStr, mEnDocsHandler);
        }
    };
    /**
     * Errors in this handler also set NETWORK_ERROR on the shared empty layout, which can cover a
     * profile that has already loaded. A non-success flag or null data leaves the list empty and
     * shows no error.
     */
    private AsyncHttpResponseHandler mEnDocsHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                String json = new String(responseBody);
                Gson gson = new Gson();
                ResponseMsg<List<EngineerDocVo>> responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<List<EngineerDocVo>>>() {}.getType());
                int code = responseMsg.getFlag();
                if (code == ResponseMsg.FLAG_CODE_SUCCESS) {
                    engineerDocVos = responseMsg.getData();
                    if (engineerDocVos != null) {
                        EngineerDocVoAdapter engineerVoAdapter = new EngineerDocVoAdapter(getActivity(), engineerDocVos);
                        mLvEndocs.setAdapter(engineerVoAdapter);
                        // Must come after setAdapter, because fixListViewHeight measures rows
                        // through the list's current adapter.
                        fixListViewHeight(mLvEndocs);
                    }
                }
            } catch (JsonIOException e) {
                e.printStackTrace();
                mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            } catch (Exception e) {
                e.printStackTrace();
                mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    };
    /**
     * A user who is not logged in gets a toast and is sent to login. A logged-in user gets a text
     * dialog whose entered text is passed to mInfoGetListener.
     */
    View.OnClickListener appointmentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (false == AppContext.getInstance().isLogin()) {
                AppContext.showToast(R.string.un_login);
                UIHelper.showLoginActivity(getActivity());
            } else {
                StrGetDialog dialog = new StrGetDialog.Builder(getActivity())
                        .setInfoGetListener(mInfoGetListener)
                        .setTiltlStr("预约内容").create();
                dialog.show();
            }
        }
    };
    private StrGetDialog.InfoGetListener mInfoGetListener = new StrGetDialog.InfoGetListener() {
        @Override
        public String infoGet(String str) {
            // The request is asynchronous, so infoGet returns the entered text unchanged before
            // the appointment outcome is known.
            LanvetoApi.addAppointment(engineerIdStr, str, new AsyncHttpResponseHandler() {

                @Override
                public void onStart() {
                    super.onStart();
                    showWaitDialog("正在预约");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // The response body is not read, so any reply counted as success by the HTTP
                    // client increments the count.
                    Toast.makeText(BaseApplication.context(), "预约成功", Toast.LENGTH_SHORT).show();
                    // Increments the count shown on screen without reloading it, so "7" becomes
                    // "8". Text that is not an integer makes parseInt throw NumberFormatException.
                    int num = Integer.parseInt(mTvEngineerAppointment.getText().toString());
                    ++num;
                    mTvEngineerAppointment.setText(num + "");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Toast.makeText(BaseApplication.context(), "预约失败", Toast.LENGTH_SHORT).show();
                }
            });
            return str;
        }
    };

    public EngineerDetailFragment() {
        // Required empty public constructor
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_engineer_detail, container, false);
        // Reads the extra from the activity's intent, so the id is null when the activity was
        // started without ENGINEER_ID.
        engineerIdStr = getActivity().getIntent().getStringExtra(ENGINEER_ID);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        // The bottom bar and the profile stay hidden until showView runs after a good profile
        // reply.
        mLobottom.setVisibility(View.GONE);
        mEmptyView.setOnClickListener(emptyLoClickListener);
        mLoEngineer.setVisibility(View.GONE);
        // This sets only the empty layout's state; both requests below are sent whether or not
        // there is a connection.
        if (DeviceHelper.hasInternet()) {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        } else {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        LanvetoApi.getEngineerById(engineerIdStr, mEngineerHandler);
        LanvetoApi.getEngineerDocsByEngineerId(engineerIdStr, mEnDocsHandler);
        if (AppContext.getInstance().isLogin()) {
        }
    }

    public static void actionStart(Context context, String engineerIdStr) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        // The engineer id travels under ENGINEER_ID, the key onCreateView reads back from the
        // activity's intent.
        intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.ENGINEERDETAIL.getValue());
        intent.putExtra(ENGINEER_ID, engineerIdStr);
        context.startActivity(intent);
    }

    /**
     * Switches the empty view to HIDE_LAYOUT and reveals the profile. The bottom bar appears for
     * non-engineers and for engineers viewing someone else's profile. On an engineer's own profile
     * it stays hidden, as set in onViewCreated.
     */
    protected void showView() {

        // The empty layout is hidden before the profile is shown, so the two never appear
        // together.
        mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mLoEngineer.setVisibility(View.VISIBLE);
        if (!AppContext.getInstance().isEngineer()) {
            mLobottom.setVisibility(View.VISIBLE);
        } else if (!engineerIdStr.equals(AppContext.getInstance().getProperty("user.engineerid"))) {
            mLobottom.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sizes the ListView to the full height of its rows: the sum of each row's measured height
     * plus one divider between each pair of rows. For example, three rows of 100px with 2px
     * dividers give 300 + 2 × 2 = 304. A list without an adapter is left as it is.
     */
    public void fixListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        int totalHeight = 0;

        if (listAdapter != null) {// listAdapter.getCount()返回数据项的数目
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) {
                // listAdapter.getView用来获取每一个列表项的布局
                View listViewItem = listAdapter.getView(i, null, listView);

                // 计算子项View 的宽高
                listViewItem.measure(0, 0);

                // 计算所有子项的高度和
                totalHeight += listViewItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();

            // listView.getDividerHeight()获取子项间分隔符的高度
            // params.height设置ListView完全显示需要的高度值
            params.height = totalHeight + listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1);
            listView.setLayoutParams(params);
        }
    }
}
