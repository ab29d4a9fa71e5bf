/*
 * Search screen with a single pager tab listing the products that match the keyword in the hosting
 * activity's intent. SearchListFragment builds a paged query from that keyword and parses the
 * response into ProductVo arrays for the list base class. Tapping a result opens its product
 * detail page.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseViewPagerFragment;
import cn.com.lanveto.android.app.ui.adapter.SearchAdapter;
import cn.com.lanveto.android.app.ui.adapter.ViewPageFragmentAdapter;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.vo.product.ProductVo;
import cn.com.lanveto.vo.product.ProductVoQryParam;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 搜索页：商品搜索结果，关键字取自页面 intent 的 "keyword"。
 */
public class SearchViewPageFragment extends BaseViewPagerFragment {

    public static final String KEYWORD = "keyword";

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        // There is only one tab and it has no arguments, because the list reads its keyword
        // straight from the activity intent.
        adapter.addTab(getString(R.string.actionbar_title_search), "search_product", SearchListFragment.class, null);
    }

    /**
     * 搜索结果列表，每页20条
     */
    public static class SearchListFragment extends BaseListFragment<ProductVo> {

        @Override
        protected SearchAdapter getListAdapter() {
            return new SearchAdapter();
        }

        @Override
        protected String getCacheKeyPrefix() {
            return "search_product_list";
        }

        @Override
        protected ResponseMsg<ProductVo[]> parseList(byte[] bytes) throws Exception {
            return new Gson().fromJson(new String(bytes), new TypeToken<ResponseMsg<ProductVo[]>>() {
            }.getType());
        }

        @Override
        protected void sendRequestData() {
            ProductVoQryParam qryParam = new ProductVoQryParam();
            // Read from the intent on every request, so each page of one search uses the same
            // keyword.
            qryParam.setKeyword(getActivity().getIntent().getStringExtra(KEYWORD));
            // The page number is kept by the base list class, and each request asks for 20 results
            // of that page.
            qryParam.setPage(mCurrentPage);
            qryParam.setPageSize(20);
            qryParam.setOrderByTypeCode(true);
            LanvetoApi.getSearchProductList(qryParam, mHandler);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ProductVo productVo = mAdapter.getItem(position);
            // Items without an id are ignored instead of opening a detail page.
            if (productVo != null && productVo.getId() != null) {
                ProductDetailFragment.actionStart(getActivity(), productVo.getId());
            }
        }
    }
}
