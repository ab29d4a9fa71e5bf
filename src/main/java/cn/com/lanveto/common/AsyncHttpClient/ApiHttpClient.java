/*
 * Holds one shared AsyncHttpClient in static state and sends GET and POST requests through it to
 * the API host. setHttpClient must run first, because the request methods and setCookie use the
 * stored client. Relative paths are expanded into API_URL, and absolute http or https URLs pass
 * through unchanged. A cookie value is loaded lazily from the app's stored properties and cached.
 */
package cn.com.lanveto.common.AsyncHttpClient;

import android.net.Uri;
import android.os.Build;
import android.util.Log;

import cn.com.lanveto.android.app.application.AppContext;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.auth.AuthScope;

import java.util.Locale;

public class ApiHttpClient {
	public static final String WEB_SITE_URL = "http://www.shop.example/";
	public static final String API_URL = "http://api.shop.example/%s";
	private static final String API_USERNAME = "android";
	private static final String API_PASSWORD = "API_PASSWORD_PLACEHOLDER";
	
	
	private static AsyncHttpClient client;
	private static String appCookie;
	
	private ApiHttpClient(){
    }
	
    public static AsyncHttpClient getHttpClient(){
    	return client;
    }
    
    public static void setHttpClient(AsyncHttpClient client){
        ApiHttpClient.client = client;
        Uri api = Uri.parse(API_URL);
        // A URI without an explicit port reports -1, so 80 is used and a host with no port becomes
        // host:80.
        String host = api.getHost() + ":" + (api.getPort() == -1 ? 80 : api.getPort());
        client.addHeader("Accept-Language", Locale.getDefault().toString());
        client.addHeader("Host", host);
        client.addHeader("Connection", "Keep-Alive");
        // Lets the underlying client follow redirects that revisit a URL it has already seen.
        client.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);
        client.setUserAgent(getUserAgent());
        // Basic auth is scoped to the same host and port as the Host header, for any realm.
        setBasicAuth();
    }
    
    public static void get(String urlString, AsyncHttpResponseHandler res) {
        String URL = getAbsoluteApiUrl(urlString);
		client.get(URL, res);
		Log.d("BaseApi", "GET " + URL);
    }

    public static void get(String urlString, RequestParams params, AsyncHttpResponseHandler res) {
        String URL = getAbsoluteApiUrl(urlString);
		client.get(URL, params, res);
		// The logged text appends the parameters after an ampersand only as a trace; it is not the
		// URL that was sent.
		Log.d("BaseApi", "GET " + URL + "&" + params);
    }
    
	public static void post(String urlString, AsyncHttpResponseHandler res) {
        String URL = getAbsoluteApiUrl(urlString);
		client.post(URL, res);
		Log.d("BaseApi", "POST " + URL);
    }
	
    public static void post(String urlString, RequestParams params, AsyncHttpResponseHandler res) {
        String URL = getAbsoluteApiUrl(urlString);
		client.post(URL, params, res);
		Log.d("BaseApi", "POST " + URL + "&" + params);
    }
    
    public static String getCookie() {
        // Reloads from the stored cookie property when nothing is cached or after cleanCookie has
        // cleared it.
        if(appCookie == null || appCookie == ""){
            appCookie = AppContext.getInstance().getProperty("cookie");
        }
        return appCookie;
    }

	public static void setCookie(String cookies) {
        // Only adds a header to the shared client; the cached appCookie is not updated.
        client.addHeader("Cookie", cookies);
    }
	
    public static void cleanCookie() {
        appCookie = "";
    }
    
    private static void setBasicAuth(){
        Uri api = Uri.parse(API_URL);
        client.setBasicAuth(API_USERNAME, API_PASSWORD,
                new AuthScope(api.getHost(), (api.getPort() == -1 ? 80 : api.getPort()), AuthScope.ANY_REALM));
    }
    
    private static String getAbsoluteApiUrl(String relativeUrl) {
        String url = relativeUrl;
        if (!relativeUrl.startsWith("http:") && !relativeUrl.startsWith("https:"))
        	url = String.format(API_URL, relativeUrl);
        Log.d("BASE_CLIENT", "request:" + url);
        return url;
    }
    
    private static String getUserAgent() {
        StringBuilder ua = new StringBuilder();
        ua.append('/' + AppContext.getInstance().getPackageInfo().versionName + '_'
                + AppContext.getInstance().getPackageInfo().versionCode);//app版本信息
        ua.append("/Android");//手机系统平台
        ua.append("/" + Build.VERSION.RELEASE);//手机系统版本
        ua.append("/" + Build.MODEL); //手机型号
        ua.append("/" + AppContext.getInstance().getAppId());//客户端唯一标识

        Uri api = Uri.parse(API_URL);
        // The result has the form host/versionName_versionCode/Android/release/model/appId.
        return api.getHost() + ua.toString();
    }
}
