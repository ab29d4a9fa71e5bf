/*
 * Shows a paged list of replies to one requirement, using the loading, caching and adapter flow of
 * BaseListFragment. actionStart puts the requirement id into the activity intent, and
 * sendRequestData reads it back from there on each request. Each request sends the base class's
 * mCurrentPage with a page size of 20. The response goes to mHandler, and parseList decodes it
 * into a ResponseMsg holding an array of replies. The cache key combines a fixed prefix with
 * productType, which comes from the BUNDLE_PRODUCT argument.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.adapter.RequirementsReplyAdapter;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.ProjectRequirementsReplyQryParam;
import cn.com.lanveto.vo.product.ProjectRequirementsReplyVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

/**
 * 主要功能：
 * 需求回复列表
 */
public class RequirementsReplyFragment extends BaseListFragment<ProjectRequirementsReplyVo> {

    protected final String TAG = RequirementsReplyFragment.class.getSimpleName();
    /**
     * Defaults to "recommend". onCreate replaces it whenever arguments exist, and Bundle.getString
     * returns null if BUNDLE_PRODUCT is absent.
     */
    private String productType = "recommend";

    public static final String REQUIREMENTS_ID = "requirementsId";
    public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";
    private static final String CACHE_KEY_PREFIX = "product_list_";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundles = getArguments();
        if (bundles != null) {
            productType = bundles.getString(BUNDLE_PRODUCT);
        }
    }

    @Override
    protected RequirementsReplyAdapter getListAdapter() {
        return new RequirementsReplyAdapter();
    }

    @Override
    protected String getCacheKeyPrefix() {
        // For example, the default type gives "product_list_recommend", and a null type gives
        // "product_list_null".
        return CACHE_KEY_PREFIX + productType;
    }

    @Override
    protected ResponseMsg<ProjectRequirementsReplyVo[]> parseList(byte[] bytes) throws Exception {
        String jsonString = new String(bytes);
        Gson gson = new Gson();
        // The TypeToken subclass keeps the generic type, so Gson builds a
        // ProjectRequirementsReplyVo array inside the message.
        ResponseMsg<ProjectRequirementsReplyVo[]> responseMsg = gson.fromJson(jsonString, new TypeToken<ResponseMsg<ProjectRequirementsReplyVo[]>>() {
        }.getType());
        return responseMsg;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_projectreply_list_with_title;
    }

    @Override
    protected ResponseMsg<ProjectRequirementsReplyVo[]> readList(Serializable seri) {
        return super.readList(seri);
    }

    @Override
    protected void sendRequestData() {
        ProjectRequirementsReplyQryParam qryParam = new ProjectRequirementsReplyQryParam();
        qryParam.setPage(mCurrentPage);
        qryParam.setPageSize(20);
        // The id comes from the hosting activity's intent, as put there by actionStart. The
        // fragment must therefore be attached when this runs.
        String requirementid = getActivity().getIntent().getStringExtra(REQUIREMENTS_ID);
        qryParam.setProRequirementsId(requirementid);
        LanvetoApi.getRequirementsReplyList(qryParam, mHandler);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // ListView.setDividerHeight takes pixels, so the gap between rows is 15 px whatever the
        // screen density.
        mListView.setDividerHeight(15);
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title's back image goes through the activity's own back handling, not a
                // direct finish.
                getActivity().onBackPressed();
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProjectRequirementsReplyVo requirements = mAdapter.getItem(position);
        if (requirements == null || requirements.getId() == null || requirements.getId().equals("")){
            return;
        }
    }

    /**
     * 显示需求回复列表界面
     *
     * @param context
     * @param requirementsId
     */
    public static void actionStart(Context context, String requirementsId) {
        // The page value under "BUNDLE_KEY_PAGE" selects this fragment in SimpleBackActivity. The
        // requirement id travels as an intent extra, not as fragment arguments.
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.RequirementsReply.getValue());
        intent.putExtra(REQUIREMENTS_ID, requirementsId);
        context.startActivity(intent);
    }
}
