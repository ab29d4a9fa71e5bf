/*
 * Lists the user's supply quotes in pages of twenty, parsed from JSON by Gson. Tapping a quote
 * stores it in a static field and opens its equipment detail. removeQuote, which is callable from
 * other classes, then drops that stored item from the static adapter. The static adapter is set
 * each time getListAdapter builds one, and onDestroy clears it only if it still belongs to this
 * fragment.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.ui.adapter.MySupplyQuoteAdapter;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.SupplyQuoteQryParam;
import cn.com.lanveto.vo.product.SupplyQuoteVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

public class MyMessageQuoteFragment extends BaseListFragment<SupplyQuoteVo> {

    public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";

    protected final String TAG    = MyMessageQuoteFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    }

    public static SupplyQuoteVo choosenSupplyQuoteVo;
	   
	public static MySupplyQuoteAdapter mySupplyQuoteAdapter;
    
    /**
     * Does nothing while no adapter is registered; otherwise it removes choosenSupplyQuoteVo and
     * refreshes the list.
     */
    public static void removeQuote (){
    	if (mySupplyQuoteAdapter != null){
    		mySupplyQuoteAdapter.removeItem(choosenSupplyQuoteVo);
    		mySupplyQuoteAdapter.notifyDataSetChanged();
    	}
    }
    
	/**
	 * This value is never reassigned here, so the cache key is always "product_list_recommend".
	 */
	private String productType = "recommend";
	private static final String CACHE_KEY_PREFIX = "product_list_";


	@Override
    protected MySupplyQuoteAdapter getListAdapter() {
		// Kept in the static field so that removeQuote can reach the list without a reference to
		// the fragment.
		mySupplyQuoteAdapter =  new MySupplyQuoteAdapter();
        return mySupplyQuoteAdapter;
    }

    @Override
    protected String getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX + productType;
    }

    @Override
    protected ResponseMsg<SupplyQuoteVo[]> parseList(byte[] is) throws Exception {
    	
    	// Decodes the reply bytes with the platform default charset before Gson maps the text into
    	// the response wrapper.
    	String json = new String(is);  
        Gson gson = new Gson(); 
        ResponseMsg<SupplyQuoteVo[]> responseMsg =  gson.fromJson(json, new TypeToken<ResponseMsg<SupplyQuoteVo[]>>(){}.getType());  
       	return responseMsg;

    }

    @Override
    protected ResponseMsg<SupplyQuoteVo[]> readList(Serializable seri) {
        return super.readList(seri);
    }

    @Override
    protected void sendRequestData() {

    	SupplyQuoteQryParam qryParam = new SupplyQuoteQryParam();
    	qryParam.setPage(mCurrentPage);
    	qryParam.setPageSize(20);
    	//我的消息-报价
    	LanvetoApi.getMyMessageQuoteList(qryParam,mHandler);
    }

    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final SupplyQuoteVo vo = mAdapter.getItem(position);
        if(vo != null){
        	   // Items with a null or empty id are ignored, and nothing is stored for them.
        	   if (vo.getId() == null || vo.getId().equals("")) {
	                return;
	           }
        	   // Must be set before the detail opens, because removeQuote later removes this exact
        	   // object from the adapter.
        	   choosenSupplyQuoteVo = vo;
        	   //设备报价详情
        	   MyQuoteEquipmentShowFragment.actionStart(getActivity(), vo.getSupplyAskingId());

        }
    }
    
    @Override
    public void initView(View view) {
        super.initView(view);
        mListView.setDividerHeight(15);
        mListView.setFooterDividersEnabled(false);
        mListView.setHeaderDividersEnabled(true);
        
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              MyMessageQuoteFragment.this.getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only if it is still this fragment's adapter, so an adapter
        // registered by a newer instance survives.
        if (mySupplyQuoteAdapter == mAdapter) mySupplyQuoteAdapter = null;
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myquote_with_title;
    }
}
