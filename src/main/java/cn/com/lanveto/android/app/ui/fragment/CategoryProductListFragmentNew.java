/*
 * Shows a paged list of products for one product type code and opens a product's detail page when
 * a row is tapped. The type code arrives as the PRODUCTTYPE_VALUE extra on the activity intent,
 * which actionStart sets. sendRequestData sends it with mCurrentPage to LanvetoApi.getProductList,
 * 20 per page and ordered by type code, and parseList decodes the reply into
 * ResponseMsg<ProductVo[]>. It swaps the base layout for one with its own title bar, whose back
 * and search views are wired in initView. The options menu shows search and hides messages.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SearchActivity;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.adapter.ProductAdapter;
import cn.com.lanveto.android.app.ui.widget.AutoNextLineLinearlayout;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.ProductVo;
import cn.com.lanveto.vo.product.ProductVoQryParam;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

import org.kymjs.kjframe.KJBitmap;

public class CategoryProductListFragmentNew extends BaseListFragment<ProductVo> {

    private final KJBitmap kjb = new KJBitmap();
    public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";
    protected final String TAG = CategoryProductListFragmentNew.class.getSimpleName();
    private static final String CACHE_KEY_PREFIX = "product_list_";
    public static final String PRODUCTTYPE_VALUE = "producttype_value";
    private String productType = "all";
    private String producttype_value;
    private AutoNextLineLinearlayout mFlowLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // With no arguments the cache key is "product_list_all"; arguments without
            // BUNDLE_PRODUCT make productType null and the key "product_list_null".
            productType = args.getString(BUNDLE_PRODUCT);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.main_activity_menu, menu);
        final MenuItem itemSearch = menu.findItem(R.id.search);
        final MenuItem itemMessage = menu.findItem(R.id.message);
        // Both items come from the shared main_activity_menu; here only search is shown and
        // message is hidden.
        itemSearch.setVisible(true);
        itemMessage.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // Search opens SearchActivity. The call still falls through to super, so the base
            // class decides the return value.
            case R.id.search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected ProductAdapter getListAdapter() {
        return new ProductAdapter();
    }

    @Override
    protected String getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX + productType;
    }

    @Override
    protected ResponseMsg<ProductVo[]> parseList(byte[] bytes) throws Exception {
        String json = new String(bytes);
        Gson gson = new Gson();
        ResponseMsg<ProductVo[]> responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<ProductVo[]>>() {
        }.getType());
        return responseMsg;
    }

    @Override
    protected ResponseMsg<ProductVo[]> readList(Serializable seri) {
        return super.readList(seri);

    }

    @Override
    protected void sendRequestData() {
        ProductVoQryParam productVoQryParam = new ProductVoQryParam();
        // The type code is taken from the activity intent; if the activity was not started through
        // actionStart, it is null.
        productVoQryParam.setTypeCode(getActivity().getIntent().getStringExtra(PRODUCTTYPE_VALUE));
        productVoQryParam.setPage(mCurrentPage);
        productVoQryParam.setPageSize(20);
        productVoQryParam.setOrderByTypeCode(true);
        LanvetoApi.getProductList(productVoQryParam, mHandler);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProductVo productVo = mAdapter.getItem(position);
        // Rows whose id is null or empty do nothing, so the detail page is only opened with a real
        // id.
        if( productVo != null && productVo.getId() != null && !productVo.getId().equals("") ){
            ProductDetailFragment.actionStart(getActivity(),productVo.getId());
        }

    }

    public static void actionStart(Context context, String producttype_value) {
        Intent intent = new Intent(context, SimpleBackActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.CATEGORYPRODUCTLIST.getValue());
        intent.putExtra(PRODUCTTYPE_VALUE, producttype_value);
        context.startActivity(intent);
    }
    //覆盖父类的布局
    @Override
    protected int getLayoutId() {
        // The replacement layout must contain img_back and lv_home_search, because initView looks
        // both up and sets listeners on them directly.
        return R.layout.fragment_product_list_with_title;
    }

    @Override
    public void initView(View view) {
        // Base view setup runs first; the divider between products is then set to 15 pixels.
        super.initView(view);
        mListView.setDividerHeight(15);
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The title bar's search view opens the same SearchActivity as the search menu item.
        view.findViewById(R.id.lv_home_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
    }
}
