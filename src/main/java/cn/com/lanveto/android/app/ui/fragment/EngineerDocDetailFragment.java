/*
 * Shows one engineering case fetched by id. The id arrives as an extra on the hosting activity's
 * intent. onViewCreated binds the views, hides the content and sends the request. The response
 * handler either fills the views and reveals them, or puts the empty layout into its error state.
 * The empty layout also acts as a retry button that resends the same request with the same
 * handler, and the engineer row opens that engineer's own detail page.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;
import cn.com.lanveto.android.app.utils.DeviceHelper;
import cn.com.lanveto.android.app.utils.Toolkit;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.engineerDocVo.EngineerDocVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.kymjs.kjframe.KJBitmap;

/**
 * 工程案例详情类
 */
public class EngineerDocDetailFragment extends BaseFragment {
    /**
     * Extra key shared by actionStart, which writes the id, and onCreateView, which reads it back.
     */
    public static final String ENGINEERDOC_ID = "engineerDocIdStr";
    @InjectView(R.id.layout_engineerdoc)
    View mLoEngineerdoc;
    @InjectView(R.id.img_engineerdoc_img)
    ImageView mImgEngineerdocImg;
    @InjectView(R.id.tv_engineerdoc_name)
    TextView mTvEngineerdocName;
    @InjectView(R.id.tv_engineerdoc_browsenumber)
    TextView mTvEngineerdocbrowsenumber;
    @InjectView(R.id.tv_engineerdoc_category)
    TextView mTvEngineerdoccategory;
    @InjectView(R.id.tv_engineerdoc_industry)
    TextView mTvEngineerdocindustry;
    @InjectView(R.id.lo_engineer)
    View mLoEngineer;
    @InjectView(R.id.tv_engineerdoc_engineername)
    TextView mTvEngineerdocEnName;
    @InjectView(R.id.tv_engineerdoc_desc)
    TextView mTvEngineerdocDesc;
    @InjectView(R.id.tv_engineerdoc_file)
    TextView mTvEngineerdocFile;
    //错误layout
    @InjectView(R.id.error_layout)
    EmptyLayout mEmptyView;
    /**
     * Last successfully parsed case. The engineer row's click listener reads this field at click
     * time, not when the listener is created.
     */
    private EngineerDocVo engineerDocVo;
    // image loder
    private final KJBitmap kjb = new KJBitmap();
    /**
     * Case id taken from the activity intent; it is null if the extra is absent, and it is sent as
     * is on every request and retry.
     */
    private String engineerDocIdStr;

    public EngineerDocDetailFragment() {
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
        View view = inflater.inflate(R.layout.fragment_engineer_doc_detail, container, false);
        // Read from the activity intent rather than from getArguments, because actionStart puts
        // the id on the intent and not in fragment arguments.
        engineerDocIdStr = this.getActivity().getIntent().getStringExtra(ENGINEERDOC_ID);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any injected field is used below, since those fields are null until this
        // call.
        ButterKnife.inject(this, view);
        mEmptyView.setOnClickListener(emptyLoClickListener);
        // Content stays hidden until a good response calls showView, so a failed load shows only
        // the empty layout.
        mLoEngineerdoc.setVisibility(View.GONE);
        // Only the first indicator depends on connectivity. The request below is sent in both
        // cases, and its callback later replaces this state.
        if (DeviceHelper.hasInternet()) {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        } else {
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

        LanvetoApi.getEngineerDocById(engineerDocIdStr , mEngineerDocHandler);
    }

    /**
     * Opens SimpleBackActivity with the page value that selects this fragment and the case id
     * under ENGINEERDOC_ID.
     */
    public static void actionStart(Context context, String engineerdocIdStr) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE",
                SimpleBackPage.ENGINEERDOCDETAIL.getValue());
        intent.putExtra(EngineerDocDetailFragment.ENGINEERDOC_ID, engineerdocIdStr);
        context.startActivity(intent);
    }

    /**
     * 根据id获取工程案例详情
     */
    private AsyncHttpResponseHandler mEngineerDocHandler = new AsyncHttpResponseHandler() {

        // Views are filled and shown only when the flag is 1 and data is non-null. Any other
        // response sets NETWORK_ERROR on the empty layout.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                String json = new String(responseBody);
                Gson gson = new Gson();
                // The anonymous TypeToken keeps the generic argument, so Gson builds an
                // EngineerDocVo for the data. Malformed JSON throws and ends in one of the catch
                // blocks below.
                ResponseMsg<EngineerDocVo> responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<EngineerDocVo>>() {
                }.getType());
                int code = responseMsg.getFlag();

                if (code == ResponseMsg.FLAG_CODE_SUCCESS) {
                    engineerDocVo = responseMsg.getData();
                    if (engineerDocVo != null) {
                        // 设置是否加载图片
                        if (AppContext.get("KEY_LOAD_IMAGE", true)) {
                            // With the image setting on, kjb loads the picture named by
                            // getMasterpla into the image view; otherwise the bundled default
                            // image is shown.
                            kjb.display(mImgEngineerdocImg, engineerDocVo.getMasterpla());
                        } else {
                            mImgEngineerdocImg.setImageResource(R.drawable.ic_product_default_img);
                        }
                        mTvEngineerdocName.setText(engineerDocVo.getDname());
                        // The browse count is an object. A null count throws here, the catch below
                        // sets NETWORK_ERROR, and the content stays hidden.
                        mTvEngineerdocbrowsenumber.setText(engineerDocVo.getBrowsenumber().toString());
                        mTvEngineerdoccategory.setText(engineerDocVo.getCategoryname());
                        // Semicolon-separated industries are shown space-separated, e.g. "政府;教育"
                        // becomes "政府 教育". A null industry name throws and ends in the error
                        // state, as the browse count does.
                        mTvEngineerdocindustry.setText(engineerDocVo.getIndustryname().replace(";", " "));
                        // String concatenation turns a null engineer name into the text null after
                        // the label.
                        mTvEngineerdocEnName.setText("工程师:   " + engineerDocVo.getEngineerName());
                        mLoEngineer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses the engineer id of the case held at tap time to open that
                                // engineer's detail page.
                                EngineerDetailFragment.actionStart(getActivity(), engineerDocVo.getEngineerid());
                            }
                        });
                        mTvEngineerdocDesc.setText(engineerDocVo.getDescription());

                        // The file row is built only when the upload path, after
                        // Toolkit.nullToStr, differs from the empty string; otherwise the row is
                        // hidden.
                        if (!"".equals(Toolkit.nullToStr(engineerDocVo.getUploadfilepath()))) {
                            // Example: path files/a.pdf and name plan give <a
                            // href="files/a.pdf">plan</a>. Html.fromHtml turns this into a link
                            // span, and LinkMovementMethod makes that span respond to taps.
                            String appHtmlStr = "<a href=\"" + engineerDocVo.getUploadfilepath() + "\">" + engineerDocVo.getUploadfilename() + "</a>";
                            mTvEngineerdocFile.setText(Html.fromHtml(appHtmlStr));
                            mTvEngineerdocFile.setMovementMethod(LinkMovementMethod.getInstance());
                        } else {
                            mTvEngineerdocFile.setVisibility(View.GONE);
                        }
                        // Reached only after every view above was set without throwing.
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
            // Transport failures and non-success HTTP statuses also end in the error state, and a
            // tap on that state retries.
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    };
    /**
     * emptylayout click listenner
     */
    private View.OnClickListener emptyLoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shows loading again and resends the same id with the same handler, so a retry goes
            // through the same success and failure paths.
            mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            LanvetoApi.getEngineerDocById(engineerDocIdStr , mEngineerDocHandler);
        }
    };

    /**
     * Switches from the empty layout to the filled content. In the shown code it is called only
     * from the success path.
     */
    protected void showView() {
        mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mLoEngineerdoc.setVisibility(View.VISIBLE);
    }
}
