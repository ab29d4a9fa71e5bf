/*
 * Fetches the shipping traces of one order and shows the order number, logistics number, shipper
 * code and trace list. actionStart puts orderNumber, logisticsName and logisticsNumber into the
 * intent for SimpleBackActivity, and onCreateView reads them back from the host activity's intent.
 * onViewCreated binds the views, hides the content and calls fetchLogistics. mHandler then fills
 * the views on success or switches the empty layout to NETWORK_ERROR, and tapping the empty layout
 * retries the same request.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.adapter.LogisticsTracesAdapter;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;
import cn.com.lanveto.android.app.utils.DeviceHelper;
import cn.com.lanveto.android.app.utils.ListViewUtils;
import cn.com.lanveto.vo.product.LogisticsTraceVo;
import cn.com.lanveto.vo.product.LogisticsVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Collections;
import java.util.List;

/**
 * Shows the logistics traces of an order.
 */
public class LogisticsShowFragment extends BaseFragment {

    /**
     * Intent extra keys written by actionStart and read in onCreateView.
     */
    public static final String ORDER_NUMBER = "orderNumber";
    public static final String LOGISTICS_NAME = "logisticsName";
    public static final String LOGISTICS_NUMBER = "logisticsNumber";

    private String orderNumber;
    private String logisticsName;
    private String logisticsNumber;

    @InjectView(R.id.error_layout)
    EmptyLayout mEmptyView;
    @InjectView(R.id.lo_whole)
    View mLoWhole;
    @InjectView(R.id.tv_ordernumber)
    TextView mTvOrdernumber;
    @InjectView(R.id.tv_logistics_number)
    TextView mTvLogisticsNumber;
    @InjectView(R.id.tv_logistics_company)
    TextView mTvLogisticsCompany;
    @InjectView(R.id.lv_traces)
    ListView mLvTraces;

    /**
     * Fills the header and the trace list from a LogisticsVo. Any exception leaves the content
     * hidden and sets the empty layout to NETWORK_ERROR.
     */
    private AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                String resp = new String(responseBody);
                if (resp == null)
                    throw new Exception("111");
                Gson gson = new Gson();
                // Parses the whole body as one LogisticsVo; a malformed body throws and ends in
                // the NETWORK_ERROR state.
                LogisticsVo logisticsVo = gson.fromJson(resp,
                        new TypeToken<LogisticsVo>() {
                        }.getType());

                // Both number fields come from the intent extras; only the company text comes from
                // the response.
                mTvOrdernumber.setText(orderNumber);
                mTvLogisticsNumber.setText(logisticsNumber);
                mTvLogisticsCompany.setText(logisticsVo.getShipperCode());

                List<LogisticsTraceVo> list = logisticsVo.getTraces();
                int length = list.size()/2;
                // newest trace first
                Collections.reverse(logisticsVo.getTraces());

                // A new adapter is built on every successful response, so a retry replaces the
                // previous rows.
                LogisticsTracesAdapter logisticsTracesAdapter = new LogisticsTracesAdapter(getActivity(), logisticsVo.getTraces());
                mLvTraces.setAdapter(logisticsTracesAdapter);

                ListViewUtils.fixListViewHeight(mLvTraces);
                showView();
            } catch (JsonIOException e) {
                mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            } catch (Exception e) {
                e.printStackTrace();
                mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
            // Any failed request, including a non-2xx status, shows the error layout, which the
            // user can tap to retry.
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    };
    /**
     * Tapping the empty layout retries: it switches to NETWORK_LOADING and then refetches.
     */
    private View.OnClickListener emptyLoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Switching to loading first gives feedback while the new request runs; the result
            // again lands in mHandler.
            mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            fetchLogistics();
        }
    };


    public LogisticsShowFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logistics_show, container, false);
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();

            }
        });

        // The extras are read here because onCreateView runs before onViewCreated, which starts
        // the request with them.
        orderNumber = getActivity().getIntent().getStringExtra(ORDER_NUMBER);
        logisticsName = getActivity().getIntent().getStringExtra(LOGISTICS_NAME);
        logisticsNumber = getActivity().getIntent().getStringExtra(LOGISTICS_NUMBER);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before the listener and visibility calls below.
        ButterKnife.inject(this, view);

        mEmptyView.setOnClickListener(emptyLoClickListener);
        // Content stays hidden until showView runs after a successful parse.
        mLoWhole.setVisibility(View.GONE);

        // Connectivity only chooses the initial state; the request below is sent either way, so a
        // success still replaces an initial error.
        if (DeviceHelper.hasInternet())
            mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        else
            mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);

        fetchLogistics();
    }

    /**
     * All three values travel as string extras next to the LOGISTICSSHOW page value.
     */
    public static void actionStart(Context context, String orderNumber, String logisticsName, String logisticsNumber) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.LOGISTICSSHOW.getValue());
        intent.putExtra(ORDER_NUMBER, orderNumber);
        intent.putExtra(LOGISTICS_NAME, logisticsName);
        intent.putExtra(LOGISTICS_NUMBER, logisticsNumber);
        context.startActivity(intent);
    }

    protected void showView() {
        // Swaps the empty layout for the content container.
        mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mLoWhole.setVisibility(View.VISIBLE);
    }

    private void fetchLogistics() {
        // A new client is created on each call, and the request is a POST with logisticsName and
        // logisticsNumber as form parameters.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("logisticsName", logisticsName);
        params.put("logisticsNumber", logisticsNumber);
        client.post("http://www.mall-portal.example/logistics/inquiryLogistics.htm", params, mHandler);
    }

}
