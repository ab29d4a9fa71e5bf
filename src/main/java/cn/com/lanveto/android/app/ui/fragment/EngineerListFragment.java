/*
 * Shows a paged list of engineers, narrowed by three dropdowns for region, service field and fee
 * range. Each dropdown choice writes one filter into the shared qryParam, resets mCurrentPage to 1
 * and calls sendRequestData, which sends the query through LanvetoApi with mHandler; replies are
 * parsed by parseList from JSON into ResponseMsg<EngineerVo[]>. Picking "[其他城市]" opens
 * RegionChooseFragment, and the REGION_CHOOSE broadcast that later arrives puts the chosen city at
 * the top of the region list and selects it. The receiver is registered in onCreate and
 * unregistered in onDestroy, so the two calls must stay paired.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.ui.adapter.EngineerVoAdapter;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.engineervo.EngineerVo;
import cn.com.lanveto.vo.engineervo.EngineerVoQryParam;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EngineerListFragment extends BaseListFragment<EngineerVo> {
    protected final String TAG = EngineerDocListFragment.class.getSimpleName();

    @InjectView(R.id.lo_choose)
    View mLoChoose;
    @InjectView(R.id.sp_region)
    Spinner mSpRegion;
    @InjectView(R.id.sp_fee)
    Spinner mSpFee;
    @InjectView(R.id.sp_service)
    Spinner mSpService;
    /**
     * Used only to build the cache key; nothing in this class changes it.
     */
    private String productType = "all";
    public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";

    /**
     * Handles the region picked in RegionChooseFragment, which is read back from the app
     * properties rather than from the intent.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.com.lanveto.action.REGION_CHOOSE")) {
                //判断选择框是全省还是具体城市
                String regionname = AppContext.getInstance().getProperty(RegionChooseFragment.REGION_NAME);
                // If the stored name contains 全省, the part before the first '-' is kept; otherwise
                // it must contain a '-', because the city is read from the second part (for "P-C"
                // this gives "C").
                String cityStr = regionname.contains("全省") ? regionname.split("-")[0] : regionname.split("-")[1];//获取添加城市名称
                // defaultCityList backs regionAdpter, so the adapter must be notified, and each
                // broadcast adds another entry at the top even if the city is already listed.
                defaultCityList.add(0, cityStr);//插入到第一个
                regionAdpter.notifyDataSetChanged();//刷新
                // Selecting index 0 lets the region listener set the new city as servicearea and
                // reload from page 1.
                mSpRegion.setSelection(0, true);//选中
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle params = getArguments();
        //注册广播
        IntentFilter filter = new IntentFilter("cn.com.lanveto.action.REGION_CHOOSE");
        // Registered on the Activity, so the receiver outlives the view; onDestroy must unregister
        // it, or the Activity keeps a receiver that points into a destroyed fragment.
        getActivity().registerReceiver(mReceiver, filter);
        if (params != null) {
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pull_refresh_listview_engineer;
    }

    @Override
    protected String getCacheKeyPrefix() {
        // With productType "all" the key is "product_list_all".
        return CACHE_KEY_PREFIX + productType;
    }

    private static final String CACHE_KEY_PREFIX = "product_list_";

    @Override
    protected EngineerVoAdapter getListAdapter() {
        return new EngineerVoAdapter();
    }

    @Override
    protected ResponseMsg<EngineerVo[]> parseList(byte[] datas) throws Exception {
        String responseStr = new String(datas);
        Gson gson = new Gson();
        Type type = new TypeToken<ResponseMsg<EngineerVo[]>>() {
        }.getType();
        ResponseMsg<EngineerVo[]> responseMsg = gson.fromJson(responseStr, type);
        return responseMsg;
    }

    @Override
    protected ResponseMsg<EngineerVo[]> readList(Serializable serializable) {
        return super.readList(serializable);
    }

    /**
     * Shared by all three dropdown listeners, so filters accumulate: changing the fee keeps the
     * region and service already chosen.
     */
    private EngineerVoQryParam qryParam = new EngineerVoQryParam();

    @Override
    protected void sendRequestData() {
        // The page number comes from the base class's mCurrentPage, and the page size is fixed at
        // 20.
        qryParam.setPage(mCurrentPage);
        qryParam.setPageSize(20);
        LanvetoApi.getEngineerList(qryParam, mHandler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EngineerVo engineerVo = mAdapter.getItem(position);
        // Rows with a null or empty id are ignored, since the detail screen is opened by id.
        if (engineerVo == null || engineerVo.getId() == null || engineerVo.getId().equals("")) {
            return;
        }
        EngineerDetailFragment.actionStart(getActivity(), engineerVo.getId());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The spinners can only be set up here, after super.initView, once injection has filled
        // mSpRegion, mSpService and mSpFee.
        initialSppineers();
    }

    /**
     * "全国" means no region filter, and the last entry "[其他城市]" opens the region chooser instead of
     * filtering.
     */
    private String[] defaultCityStrs = {"全国", "北京", "上海", "广州", "深圳", "济南", "南京",
            "天津", "杭州", "武汉", "成都", "西安", "苏州", "郑州", "合肥", "贵阳", "长沙", "昆明",
            "[其他城市]"};
    /**
     * An ArrayList because the receiver inserts into it; the service and fee lists come from
     * Arrays.asList and are fixed-size.
     */
    private List<String> defaultCityList = new ArrayList<String>();
    ArrayAdapter<String> regionAdpter;
    private String[] defaultServiceStrs = {"服务领域", "方案设计", "设备调试", "施工安装"};
    private List<String> defaultServiceList;
    ArrayAdapter<String> serviceAdpter;
    private String[] defaultFeeStrs = {"收费标准", "0-300元/天", "301-800元/天", "801-1200元/天",
            "大于1200元/天"};
    private List<String> defaultFeeList;
    ArrayAdapter<String> feeAdpter;

    //初始化下拉列表
    private void initialSppineers() {
        // The array is copied so the list can grow.
        for (String str : defaultCityStrs) {
            defaultCityList.add(str);
        }
        regionAdpter = new ArrayAdapter<String>(BaseApplication.context(), R.layout.spineer_text_item, defaultCityList);
        mSpRegion.setAdapter(regionAdpter);
        mSpRegion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                Spinner spinner = (Spinner) parent;
                String serviceareaStr = spinner.getItemAtPosition(pos).toString();
                // Choosing the chooser entry leaves qryParam untouched and sends no request; the
                // query runs only after the broadcast selects the chosen city.
                if ("[其他城市]".equals(serviceareaStr)) {
                    RegionChooseFragment.actionStart(getActivity());
                } else {
                    // Assumes spineer_text_item inflates to a TextView.
                    TextView tv = (TextView) view;
                    tv.setTextColor(getActivity().getResources().getColor(R.color.black));
                    // An empty servicearea clears the region filter.
                    if ("全国".equals(serviceareaStr)) {
                        qryParam.setServicearea("");
                    } else {
                        qryParam.setServicearea(serviceareaStr);
                    }
                    // A changed filter restarts paging at 1 before the reload.
                    mCurrentPage = 1;
                    sendRequestData();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        defaultServiceList = Arrays.asList(defaultServiceStrs);
        serviceAdpter = new ArrayAdapter<String>(BaseApplication.context(), R.layout.spineer_text_item, defaultServiceList);
        mSpService.setAdapter(serviceAdpter);
        mSpService.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                Spinner spinner = (Spinner) parent;
                String serviceStr = spinner.getItemAtPosition(pos).toString();
                TextView tv = (TextView) view;
                tv.setTextColor(getActivity().getResources().getColor(R.color.black));
                // The placeholder "服务领域" clears the service filter with an empty string.
                if ("服务领域".equals(serviceStr)) {
                    qryParam.setServiceFirstLevels("");
                } else {
                    qryParam.setServiceFirstLevels(serviceStr);
                }
                mCurrentPage = 1;
                sendRequestData();
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        defaultFeeList = Arrays.asList(defaultFeeStrs);
        feeAdpter = new ArrayAdapter<String>(BaseApplication.context(), R.layout.spineer_text_item, defaultFeeList);
        mSpFee.setAdapter(feeAdpter);
        mSpFee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                Spinner spinner = (Spinner) parent;
                String feeStr = spinner.getItemAtPosition(pos).toString();
                TextView tv = (TextView) view;
                tv.setTextColor(getActivity().getResources().getColor(R.color.black));
                // The placeholder "收费标准" clears the fee filter.
                if ("收费标准".equals(feeStr)) {
                    qryParam.setCostrange("");

                } else {
                    // The unit suffix is stripped from the label, e.g. "301-800元/天" becomes
                    // "301-800" and "大于1200元/天" becomes "大于1200".
                    qryParam.setCostrange(feeStr.replace("元/天", ""));

                }


                mCurrentPage = 1;
                sendRequestData();
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        super.onDestroy();
        //注销广播接收者
        getActivity().unregisterReceiver(mReceiver);
    }
}
