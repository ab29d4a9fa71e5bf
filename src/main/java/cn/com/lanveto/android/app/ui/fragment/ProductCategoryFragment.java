/*
 * Shows a paged list of top-level equipment categories through BaseListFragment and adds a search
 * entry to the options menu. Its overrides supply the base class with the adapter, the cache key
 * prefix, the JSON parsing and the request. The request's response goes to the inherited mHandler.
 * The cache key includes the product type read from the fragment arguments.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.activity.SearchActivity;
import cn.com.lanveto.android.app.ui.adapter.ProductCategoryAdapter;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.system.EquipAttributesQryParam;
import cn.com.lanveto.vo.system.EquipAttributesVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

public class ProductCategoryFragment extends BaseListFragment<EquipAttributesVo> {

    @SuppressWarnings("unused")
    protected final String TAG = ProductCategoryFragment.class.getSimpleName();

    private static final String CACHE_KEY_PREFIX = "product_list_";
    public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";
    /**
     * Kept when there are no arguments at all. If arguments exist but lack BUNDLE_PRODUCT,
     * getString returns null and the cache key ends in "null".
     */
    private String productType = ProductFragment.CATALOG_RECOMMEND;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            productType = bundle.getString(BUNDLE_PRODUCT);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.main_activity_menu, menu);
        // The shared main menu is inflated, then search is shown and message is hidden.
        MenuItem searchItem = menu.findItem(R.id.search);
        MenuItem messageItem = menu.findItem(R.id.message);
        searchItem.setVisible(true);
        messageItem.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case R.id.search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
        }
        // Every item, including search after it opens SearchActivity, is also passed to super.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected ProductCategoryAdapter getListAdapter() {
        return new ProductCategoryAdapter();
    }

    @Override
    protected String getCacheKeyPrefix() {
        // Example: a BUNDLE_PRODUCT of hot gives the key product_list_hot, so each product type
        // keeps its own cache.
        return CACHE_KEY_PREFIX + productType;
    }

    @Override
    protected ResponseMsg<EquipAttributesVo[]> parseList(byte[] responseBody) throws Exception {
        ResponseMsg<EquipAttributesVo[]> responseMsg ;
        String json;
        json = new String(responseBody);
        Gson gson = new Gson();
        responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<EquipAttributesVo[]>>() {
        }.getType());
        return responseMsg;
    }

    @Override
    protected ResponseMsg<EquipAttributesVo[]> readList(Serializable serializable) {
        return super.readList(serializable);
    }

    @Override
    protected void sendRequestData() {
        // Requests one page of 20 children of ROOT in the EQUIPMENT_SEARCH group, ordered by
        // value, at the base class's mCurrentPage.
        EquipAttributesQryParam qryParam=new EquipAttributesQryParam();
        qryParam.setParentId("ROOT");
        qryParam.setParentCode("EQUIPMENT_SEARCH");
        qryParam.setPage(mCurrentPage);
        qryParam.setPageSize(20);
        qryParam.setOrderByValue(true);
        LanvetoApi.getEquipattributesList(qryParam, mHandler);
    }
}
