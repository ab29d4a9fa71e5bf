/*
 * Shows one content channel: its name in a title view and its HTML body in a WebView, with an
 * EmptyLayout covering the loading and error states. The channel id arrives as an intent extra set
 * by actionStart and is read in onCreateView. onViewCreated binds the views and requests the
 * channel through LanvetoApi.getChannelByid. mChannelHandler decodes the reply, fills the views
 * and calls showView, or it switches the empty layout to its error state. Clicking that layout
 * sends the same request again through the same handler.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.android.app.bean.SimpleBackPage;
import cn.com.lanveto.android.app.ui.activity.SimpleBackActivity;
import cn.com.lanveto.android.app.ui.empty.EmptyLayout;
import cn.com.lanveto.android.app.utils.DeviceHelper;
import cn.com.lanveto.android.app.utils.Toolkit;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.cms.ChannelVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ChannelDetailFragment extends BaseFragment {

	public static final String CHANNEL_ID="channelid";
	/**
	 * Last channel decoded from a successful reply.
	 */
	private ChannelVo channelVo;
	private String channelidStr;
    @InjectView(R.id.rlo_content)RelativeLayout mRloContent;
    @InjectView(R.id.wv_channel_content)WebView mWvChannelContent;
    @InjectView(R.id.tv_title)TextView mTvtitle;
    @InjectView(R.id.error_layout)EmptyLayout mEmptyView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_channel_detail, container, false);
		// Read from the hosting activity's intent, not from the fragment arguments, so it depends
		// on the extra that actionStart puts under CHANNEL_ID.
		channelidStr = getActivity().getIntent().getStringExtra(CHANNEL_ID);
		return rootView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Must run before the fields below are used, since the injected views are null until then.
		ButterKnife.inject(this, view);
		mEmptyView.setOnClickListener(emptyLoClickListener);
		mWvChannelContent.setVisibility(View.GONE);
		
		// The request below is sent either way; without a connection the error layout shows at
		// once, and a click on it retries.
		if(DeviceHelper.hasInternet()){
			mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        }else{
        	mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
		LanvetoApi.getChannelByid(channelidStr, mChannelHandler);
	}
	
	private AsyncHttpResponseHandler mChannelHandler = new AsyncHttpResponseHandler(){
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				String resp=new String(responseBody);
				Gson gson = new Gson();
				ResponseMsg<ChannelVo> responseMsg=gson.fromJson(resp, new TypeToken<ResponseMsg<ChannelVo>>(){}.getType());
				// Any flag other than FLAG_CODE_SUCCESS shows the error layout and leaves the
				// content hidden.
				if(responseMsg.getFlag()!=ResponseMsg.FLAG_CODE_SUCCESS){
					mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
				}else{
					channelVo=responseMsg.getData();
					// A null channel changes nothing, so the loading layout stays in place.
					if(channelVo != null){
						
						String  contentHtmlStr =channelVo.getContent();
						// Only an empty string takes the else branch; null content also goes
						// through this first branch.
						if(!"".equals(contentHtmlStr)){
					    mTvtitle.setText(Toolkit.nullToStr(channelVo.getName()));
						mWvChannelContent.getSettings().setDefaultTextEncodingName("UTF-8");
						mWvChannelContent.getSettings().setTextSize(WebSettings.TextSize.LARGER);
						// Renders the HTML string directly as UTF-8, with no base URL.
						mWvChannelContent.loadDataWithBaseURL(null, contentHtmlStr, "text/html", "utf-8", null);
						WebSettings settings = mWvChannelContent.getSettings();
					    // Zoom controls, a wide viewport and overview mode let wide content fit
					    // the screen width and still be zoomed by the user.
					    settings.setBuiltInZoomControls(true);
					    settings.setSupportZoom(true);
					    settings.setUseWideViewPort(true);
					    settings.setLoadWithOverviewMode(true);
					    }else{
					    	// Empty content still clears the WebView and then reaches showView, so
					    	// an empty page is shown rather than an error.
					    	mWvChannelContent.loadData("", "text/html", "UTF-8");
					    	
					    	WebSettings settings = mWvChannelContent.getSettings();
					    	settings.setUseWideViewPort(true);
					    	settings.setLoadWithOverviewMode(true);
					    }
					    
					    showView();
					}
					
				}
			}catch(JsonIOException e){
				mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
			} catch (Exception e) {
				e.printStackTrace();
				mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,Throwable error) {
			// Failed requests and error status codes end here.
			mEmptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
		}
	};
	
	private View.OnClickListener emptyLoClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View view) {
			// Shows loading again and reuses the id read in onCreateView.
			mEmptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
			LanvetoApi.getChannelByid(channelidStr, mChannelHandler);
        }
	};
	
	
	public static void actionStart(Context context, String productinfoIdStr) {
		Intent intent = new Intent(context, SimpleBackActivity.class);
		// Starting an activity from a Context that is not an Activity needs
		// FLAG_ACTIVITY_NEW_TASK; with it, this works from any Context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("BUNDLE_KEY_PAGE",SimpleBackPage.CHANNELSHOW.getValue());
		intent.putExtra(CHANNEL_ID,productinfoIdStr);
		context.startActivity(intent);
	}
	
	
	
	/**
	 * Reveals the content container and the WebView and hides the empty layout; mChannelHandler
	 * calls it once a channel has been decoded.
	 */
	protected void showView(){
		mRloContent.setVisibility(View.VISIBLE);
		mEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
		mWvChannelContent.setVisibility(View.VISIBLE);
	}
	
}
