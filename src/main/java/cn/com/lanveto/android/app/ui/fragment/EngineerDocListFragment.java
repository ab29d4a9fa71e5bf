/*
 * Shows a paged list of engineering cases, filtered by system category and by industry. The base
 * list class drives loading and calls sendRequestData, parseList and the adapter. This class fills
 * qryParam with the current page, a fixed page size and the two filters, then sends it with the
 * base handler. Each spinner selection writes its filter into the shared qryParam, resets the page
 * to 1 and sends a new request, so the two filters combine. Tapping a row opens the detail page
 * for that case's id.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseApplication;
import cn.com.lanveto.android.app.ui.adapter.EngineerDocAdapter;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.engineerDocVo.EngineerDocQryParam;
import cn.com.lanveto.vo.engineerDocVo.EngineerDocVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 工程案例 Fragment 类
 */
public class EngineerDocListFragment extends BaseListFragment<EngineerDocVo> {
    protected final String TAG = EngineerDocListFragment.class.getSimpleName();

    private static final String CACHE_KEY_PREFIX = "product_list_";

    private String productType = "all";

    private EngineerDocQryParam qryParam = new EngineerDocQryParam();

    @InjectView(R.id.sp_category)
    Spinner mSpCategory;
    @InjectView(R.id.sp_industry)
    Spinner mSpIndustry;

    public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";

    public EngineerDocListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    protected String getCacheKeyPrefix() {
        // productType is never changed in this class, so the key is always product_list_all.
        return CACHE_KEY_PREFIX + productType;
    }

    @Override
    protected EngineerDocAdapter getListAdapter() {
        return new EngineerDocAdapter();
    }

    /**
     * 解析json
     */
    @Override
    protected ResponseMsg<EngineerDocVo[]> parseList(byte[] responseBytes) throws Exception {
        String json = new String(responseBytes);
        Gson gson = new Gson();
        // Deserializes the whole body into a message that holds an array of cases. Parse errors
        // pass to the base class through the throws clause.
        ResponseMsg<EngineerDocVo[]> responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<EngineerDocVo[]>>() {
        }.getType());
        return responseMsg;
    }

    @Override
    protected ResponseMsg<EngineerDocVo[]> readList(Serializable serializable) {
        // Adds nothing to the base behavior, so cached data is read exactly as the base class
        // reads it.
        return super.readList(serializable);
    }

    @Override
    protected void sendRequestData() {
        // mCurrentPage comes from the base list class; the spinners reset it when a filter
        // changes. The page size is fixed at 20.
        qryParam.setPage(mCurrentPage);
        qryParam.setPageSize(20);
        // The same qryParam object is reused for every request, so filters set by the spinners
        // persist across pages and refreshes.
        LanvetoApi.getEngineerDocList(qryParam, mHandler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EngineerDocVo vo = mAdapter.getItem(position);
        // A row with a null or empty id ignores the tap instead of opening a detail page with
        // nothing to fetch.
        if (vo != null && vo.getId() != null && !vo.getId().equals("")) {
            EngineerDocDetailFragment.actionStart(getActivity(), vo.getId());
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The base initView runs first, then the spinners get their adapters and listeners.
        initialSppineers();
    }

    ArrayAdapter<String> categoryAdpter;
    ArrayAdapter<String> indutryAdpter;
    /**
     * Index 0 of each array is a heading, not a filter value; selecting it clears that filter to
     * the empty string.
     */
    private String[] defaultCategoryStrs = new String[]{"系统类目", "音视频系统", "舞台灯光系统",
            "监控系统", "智能弱电系统", "网络信息化系统", "通信电子系统", "一卡通系统", "存储服务器系统", "其它"};
    private List<String> defaultCategoryList = new ArrayList<String>();

    private String[] defaultIndustryStrs = new String[]{"行业", "政府", "教育", "交通", "广电", "能源", "通讯", "电力", "化工",
            "体育", "制造", "建筑", "水利", "气象", "军队", "航空", "林业", "商检", "公安", "其它"};
    private List<String> defaultIndutryList;

    private void initialSppineers() {
        // Arrays.asList gives a fixed-size list backed by the array, so entries can't be added to
        // or removed from the adapter.
        defaultCategoryList = Arrays.asList(defaultCategoryStrs);
        categoryAdpter = new ArrayAdapter<String>(BaseApplication.context(),
                R.layout.spineer_text_item, defaultCategoryList);
        mSpCategory.setAdapter(categoryAdpter);
        mSpCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Spinner spinner = (Spinner) parent;
                String categoryStr = spinner.getItemAtPosition(position).toString();
                // The row view is cast to TextView, which works only while spineer_text_item's
                // root is a TextView; the selected text is then colored black.
                TextView tv = (TextView) view;
                tv.setTextColor(EngineerDocListFragment.this.getActivity().getResources()
                        .getColor(R.color.black));
                // Example: choosing 监控系统 sends that name as the category, while choosing 系统类目
                // sends an empty category.
                if ("系统类目".equals(categoryStr)) {
                    qryParam.setCategoryname("");
                } else {
                    qryParam.setCategoryname(categoryStr);
                }
                // A new filter starts again from page 1, because pages of the old result no longer
                // match.
                mCurrentPage = 1;
                sendRequestData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        defaultIndutryList = Arrays.asList(defaultIndustryStrs);
        indutryAdpter = new ArrayAdapter<String>(BaseApplication.context(),
                R.layout.spineer_text_item, defaultIndutryList);
        mSpIndustry.setAdapter(indutryAdpter);
        mSpIndustry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Spinner spinner = (Spinner) parent;
                String indutryStr = spinner.getItemAtPosition(position).toString();
                TextView tv = (TextView) view;
                tv.setTextColor(EngineerDocListFragment.this.getActivity().getResources()
                        .getColor(R.color.black));
                if ("行业".equals(indutryStr)) {
                    qryParam.setIndustryname("");
                } else {
                    qryParam.setIndustryname(indutryStr);
                }
                // Same page reset as the category spinner; the category chosen earlier stays in
                // qryParam, so both filters apply.
                mCurrentPage = 1;
                sendRequestData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain sp_category and sp_industry, which the injector requires, in
        // addition to the base list views.
        return R.layout.fragment_pull_refresh_listview_engineerdoc;
    }
}
