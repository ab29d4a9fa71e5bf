/*
 * Shows the top-level equipment categories as a list where one row is checked, and drives a
 * companion right-hand fragment. It fills in BaseListFragment's hooks: an adapter, a cache key,
 * the request and Gson parsing into ResponseMsg<EquipAttributesVo[]>. mCurrentPage and mHandler
 * are inherited from BaseListFragment. sendRequestData always asks getCategoryList for the
 * children of "ROOT" under "EQUIPMENT_SEARCH", 20 per page. Tapping a row moves the check mark to
 * it and asks the fragment tagged "categoryrightfragment" to refresh with that category's id.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.adapter.CategoryLeftAdapter;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.system.EquipAttributesQryParam;
import cn.com.lanveto.vo.system.EquipAttributesVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

public class CategoryLeftFragment extends BaseListFragment<EquipAttributesVo> {

    public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";
    protected final String TAG = CategoryListFragment.class.getSimpleName();
    private static final String CACHE_KEY_PREFIX = "product_list_";
    public static final String EQUIPATTRIBUTES_ID = "equipattributes_id";
    private String productType = "recommend";
    private String equipattributes_id;
    private EquipAttributesVo trueEquipAttributesVo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // With no arguments, productType keeps "recommend" and the cache key is
            // "product_list_recommend". If arguments exist but lack BUNDLE_PRODUCT, getString
            // returns null and the key becomes "product_list_null".
            productType = args.getString(BUNDLE_PRODUCT);
        }
    }

    @Override
    protected CategoryLeftAdapter getListAdapter() {
        CategoryLeftAdapter categoryLeftAdapter = new CategoryLeftAdapter();
        categoryLeftAdapter.setFooterNone(true);
        return categoryLeftAdapter;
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
        // Restoring a cached list is left to the base class unchanged.
        return super.readList(seri);

    }

    @Override
    protected void sendRequestData() {
        EquipAttributesQryParam equipAttributesQryParam = new EquipAttributesQryParam();
        // The parent id is fixed at the root level here, whereas CategoryListFragment reads it
        // from the activity intent.
        equipAttributesQryParam.setParentId("ROOT");
        equipAttributesQryParam.setParentCode("EQUIPMENT_SEARCH");
        equipAttributesQryParam.setPage(mCurrentPage);
        equipAttributesQryParam.setPageSize(20);
        equipAttributesQryParam.setOrderByValue(true);

        LanvetoApi.getCategoryList(equipAttributesQryParam, mHandler);
    }


    /**
     * Starts SimpleBackActivity with the CATEGORYLIST page value and puts the given id under
     * EQUIPATTRIBUTES_ID.
     */
    public static void actionStart(Context context, String productinfoIdStr) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.CATEGORYLIST.getValue());
        intent.putExtra(EQUIPATTRIBUTES_ID, productinfoIdStr);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only one row stays checked: the previous selection is unchecked before the new one is
        // stored and checked, and notifyDataSetChanged then redraws both rows.
        if (trueEquipAttributesVo != null) trueEquipAttributesVo.setChecked(false);

        trueEquipAttributesVo = mAdapter.getItem(position);
        trueEquipAttributesVo.setChecked(true);

        mAdapter.notifyDataSetChanged();
        // Only a row with a non-empty id refreshes the right side. The lookup depends on a
        // CategoryRightFragmentNew having been added to the same activity under the tag
        // "categoryrightfragment"; findFragmentByTag returns null otherwise.
        if (trueEquipAttributesVo != null && trueEquipAttributesVo.getId() != null && !trueEquipAttributesVo.getId().equals("")) {
            CategoryRightFragmentNew categoryRightFragment = (CategoryRightFragmentNew) getActivity().getSupportFragmentManager().findFragmentByTag("categoryrightfragment");
            categoryRightFragment.refresh(trueEquipAttributesVo.getId());
        }
    }
}
