/*
 * Lists the child categories of one equipment category, taking the parent id from the hosting
 * activity's intent. It fills BaseListFragment's hooks the same way CategoryLeftFragment does: an
 * adapter, a cache key built from productType, a getCategoryList request for 20 items per page,
 * and Gson parsing into ResponseMsg<EquipAttributesVo[]>. actionStart starts SimpleBackActivity
 * with the CATEGORYLIST page value and the parent id, which is the extra sendRequestData later
 * reads back. It also adds the main menu with the search item collapsed.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.adapter.CategoryListAdapter;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.system.EquipAttributesQryParam;
import cn.com.lanveto.vo.system.EquipAttributesVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

public class CategoryListFragment extends BaseListFragment<EquipAttributesVo> {

    public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";
    protected final String TAG = CategoryListFragment.class.getSimpleName();
    private static final String CACHE_KEY_PREFIX = "product_list_";
    public static final String EQUIPATTRIBUTES_ID = "equipattributes_id";
    private String productType = "recommend";
    private String equipattributes_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // If arguments lack BUNDLE_PRODUCT, productType becomes null and the cache key reads
            // "product_list_null"; with no arguments it is "product_list_recommend".
            productType = args.getString(BUNDLE_PRODUCT);
        }
        // This is needed for the fragment's onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.main_activity_menu, menu);
        final MenuItem item = menu.findItem(R.id.search);
        // The search item starts collapsed each time the menu is built.
        item.collapseActionView();
    }

    @Override
    protected CategoryListAdapter getListAdapter() {
        return new CategoryListAdapter();
    }

    @Override
    protected String getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX + productType;
    }

    @Override
    protected ResponseMsg<EquipAttributesVo[]> parseList(byte[] bytes) throws Exception {
        String json = new String(bytes);
        Gson gson = new Gson();
        ResponseMsg<EquipAttributesVo[]> responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<EquipAttributesVo[]>>() {
        }.getType());
        return responseMsg;
    }

    @Override
    protected ResponseMsg<EquipAttributesVo[]> readList(Serializable seri) {
        return super.readList(seri);

    }

    @Override
    protected void sendRequestData() {
        EquipAttributesQryParam equipAttributesQryParam = new EquipAttributesQryParam();
        // The id is read from the activity's launching intent, not the fragment's arguments, so
        // the activity must be started as actionStart does; without that extra the parent id sent
        // is null.
        equipAttributesQryParam.setParentId(getActivity().getIntent().getStringExtra(EQUIPATTRIBUTES_ID));
        equipAttributesQryParam.setParentCode("EQUIPMENT_SEARCH");
        // The page number comes from the inherited mCurrentPage, and the page size is fixed at 20.
        equipAttributesQryParam.setPage(mCurrentPage);
        equipAttributesQryParam.setPageSize(20);
        equipAttributesQryParam.setOrderByValue(true);

        LanvetoApi.getCategoryList(equipAttributesQryParam, mHandler);
    }

    public static void actionStart(Context context, String productinfoIdStr) {
            Intent intent = new Intent(context, SimpleBackActivity.class);
            intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.CATEGORYLIST.getValue());
            intent.putExtra(EQUIPATTRIBUTES_ID, productinfoIdStr);
            context.startActivity(intent);
    }

}
