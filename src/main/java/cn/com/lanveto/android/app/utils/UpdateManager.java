/*
 * Asks the server whether a newer app version exists and tells the user through dialogs.
 * checkUpdate may show a wait dialog and then sends the request. The response handler parses the
 * reply into ResponseMsg<VersionVo>, stores the version and calls onFinshCheck, which compares
 * version codes and picks the dialog. isShow marks a check the user asked for: when it is false,
 * the wait, up-to-date and failure dialogs are skipped, but a found update is still offered.
 */
package cn.com.lanveto.android.app.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import cn.com.lanveto.android.app.application.AppContext;
import cn.com.lanveto.common.AsyncHttpClient.ResponseMsg;
import cn.com.lanveto.common.AsyncHttpClient.LanvetoApi;
import cn.com.lanveto.vo.android.VersionVo;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class UpdateManager {
    private Context mContext;
    
    //服务器返回的最新版本信息
    private VersionVo mVersion;

    private ProgressDialog _waitDialog;
    private boolean isShow = false;
    public UpdateManager(Context context, boolean isShow){
        mContext = context;
        this.isShow = isShow;
    }
    
    /**
     * 是否有新版本
     */
    public boolean haveNew(){
    	boolean result = false;
    	if(mVersion!=null){
    		// Example: installed code 5 and server code 6 give true; equal codes give false, and
    		// so does a null mVersion.
    		int curVersionCode = DeviceHelper.getVersionCode(AppContext.getInstance().getPackageName());
    		if(curVersionCode<mVersion.getCode()){
    			result = true;
    		}
    	}
    	return result;
    }
    
    /**
     * 检查版本更新
     */
    public void checkUpdate(){
    	if(isShow){
    		showCheckDialog();
    	}
    	// The request runs asynchronously, so its result arrives later in mCheckUpdateHandle and
    	// not on return.
    	LanvetoApi.checkVersion(mCheckUpdateHandle);
    }
    
    /**
     * 完成检查更新
     */
    private void onFinshCheck(){
		if(haveNew()){
			//有新版本
            showUpdateInfo();
		}else{
			//无新版本
			if(isShow)
				showLatestDialog();
		}
    }
    
    /**
     * 检查版本更新dialog
     */
    private void showCheckDialog(){
        if(_waitDialog==null)
        {
          _waitDialog = DialogHelper.getWaitDialog(mContext, "正在获取新版本信息...");
        }
        _waitDialog.setCancelable(false);
        _waitDialog.show();
    }
    
    /**
     * 隐藏检查更新dialog
     */
    private void hideCheckDialog(){
    	if(_waitDialog!=null){
    		_waitDialog.dismiss();
    	}
    }
    
    /**
     * 显示新版本信息
     */
    private void showUpdateInfo(){
    	if(mVersion!=null){
        	//更新提示
        	AlertDialog.Builder dialog = DialogHelper.getConfirmDialog(mContext, mVersion.getUpdateLog(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					//下载最新的版本
					UIHelper.openDownloadService(mVersion.getDownloadUrl(),mVersion.getName());
				}
			});
        	dialog.setTitle("发现新版本");
			// Not cancellable, so back press or an outside tap cannot dismiss the update prompt.
			dialog.setCancelable(false);
			dialog.show();
    	}
    }
    
    /**
     * 显示已是最新版本
     */
    private void showLatestDialog(){
    	DialogHelper.getMessageDialog(mContext, "已经是最新版本了").show();
    }
    
    /**
     * 显示失败提示
     */
    private void showFaileDialog(String errorMsg){
    	DialogHelper.getMessageDialog(mContext, errorMsg).show();
    }
    

    /**
     * 检查版本更新处理回调函数
     */
    private AsyncHttpResponseHandler mCheckUpdateHandle = new AsyncHttpResponseHandler() {
    	
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
			hideCheckDialog();
			try {
				// Decoded with the platform default charset. For an empty body Gson returns null,
				// and the NullPointerException from getFlag reaches the generic catch below.
				String strResponse = new String(responseBytes);
				Gson gson = new Gson();
				ResponseMsg<VersionVo> responseMsg = gson.fromJson (strResponse,new TypeToken<ResponseMsg<VersionVo>>(){}.getType() );
				if(responseMsg.getFlag()==ResponseMsg.FLAG_CODE_SUCCESS){
					mVersion = responseMsg.getData();
					onFinshCheck();
				}else{
					// A failure flag from the server is reported through onFailure, with the
					// server's message as the reason.
					onFailure(statusCode,headers,responseBytes,new RuntimeException(responseMsg.getMsg()));
				}
            } catch (JsonIOException e) {
				onFailure(statusCode,headers,responseBytes,new RuntimeException("数据解析错误"));
            } catch (Exception e) {
                e.printStackTrace();
				onFailure(statusCode,headers,responseBytes,e);
            }
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
			hideCheckDialog();
			// Every failure path ends here; the reason is shown only for a check the user asked
			// for.
			if(isShow)
				showFaileDialog("网络服务器连接错误，原因是："+error.getMessage());
		}
		
	};
	
}
