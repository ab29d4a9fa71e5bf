package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.adapter.SysUserNewsAdapter;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.product.SysUserNewsQryParam;
import cn.com.lanveto.vo.product.SysUserNewsVo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;

/**
 * Lists the current user's unread messages of one type. The type comes from the hosting activity's
 * intent extra MESSAGE_TYPE, not from fragment arguments.
 */
public class MyMessageListFragment extends BaseListFragment<SysUserNewsVo> {
    public static final String BUNDLE_PRODUCT = "BUNDLE_PRODUCT";
    public static final String MESSAGE_TYPE = "messageType";

    protected final String TAG    = MyMessageListFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    }

    
	private String productType = "recommend";
	private static final String CACHE_KEY_PREFIX = "product_list_";


	@Override
    protected SysUserNewsAdapter getListAdapter() {
        return new SysUserNewsAdapter();
    }

    @Override
    protected String getCacheKeyPrefix() {
        // productType is never reassigned in this class, so the key is always
        // "product_list_recommend", whatever MESSAGE_TYPE is.
        return CACHE_KEY_PREFIX + productType;
    }

    @Override
    protected ResponseMsg<SysUserNewsVo[]> parseList(byte[] is) throws Exception {
    	
    	// new String(byte[]) decodes with the platform default charset.
    	String json = new String(is);  
        Gson gson = new Gson(); 
        ResponseMsg<SysUserNewsVo[]> responseMsg =  gson.fromJson(json, new TypeToken<ResponseMsg<SysUserNewsVo[]>>(){}.getType());  
       	return responseMsg;

    }

    @Override
    protected ResponseMsg<SysUserNewsVo[]> readList(Serializable seri) {
        return super.readList(seri);
    }

    @Override
    protected void sendRequestData() {

    	SysUserNewsQryParam qryParam = new SysUserNewsQryParam();
    	qryParam.setPage(mCurrentPage);
    	qryParam.setPageSize(20);

    	// The receiver is the id stored under "user.id". Only unread messages are requested, 20
    	// per page, starting at mCurrentPage.
    	qryParam.setReceiveId(AppContext.getInstance().getProperty("user.id"));
    	qryParam.setOrderByCreateDate(false);

    	// The value is read from the intent built by actionStart. If the extra is absent,
    	// getStringExtra returns null.
    	qryParam.setType(this.getActivity().getIntent().getStringExtra(MESSAGE_TYPE));
    	qryParam.setState(SysUserNewsVo.STATE_UNREAD);
    	LanvetoApi.getMessageList(qryParam, mHandler);
    }

    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final SysUserNewsVo newsVo =  mAdapter.getItem(position);
        if(newsVo != null){
		     // An item without an id cannot be marked read, so the click is ignored.
		     if (newsVo.getId() == null || newsVo.getId().equals("")) {
		        return;
		     }
		     
		     // mark the message as read, then reload the list
		     SysUserNewsQryParam param = new SysUserNewsQryParam();
		     param.setState(SysUserNewsVo.STATE_READ);
		     param.setId(newsVo.getId());
		     LanvetoApi.updateSysUserNews(param, new AsyncHttpResponseHandler() {
					
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						String   json = new String(responseBody);   
						Gson gson = new Gson();  
						ResponseMsg<String> responseMsg = gson.fromJson(json, new TypeToken<ResponseMsg<String>>(){}.getType());  
						int code = responseMsg.getFlag();
						// The list is reloaded only when the returned flag is nonzero. A zero flag
						// or a failed request leaves the list as it is.
						if(code != ResponseMsg.FLAG_CODE_ERROR){
							onRefresh();
						}
						
					}
					
					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						
						
					}
				});
        }

    }
    
    /**
     * Opens this list inside SimpleBackActivity. No FLAG_ACTIVITY_NEW_TASK is added here, so
     * context should be an Activity.
     */
    public static void actionStart(Context context,String messageType) {
        Intent intent = new Intent(context, SimpleBackActivity.class);

        intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.MYMESSAGELIST.getValue());
        intent.putExtra(MESSAGE_TYPE, messageType);
        context.startActivity(intent);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_message_with_title;
    }
    
    @Override
    public void initView(final View view) {
        super.initView(view);
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              MyMessageListFragment.this.getActivity().onBackPressed();
            }
        });
       
    }
}
