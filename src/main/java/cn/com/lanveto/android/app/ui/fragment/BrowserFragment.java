/*
 * Inflates a web view and loads the site address ApiHttpClient.WEB_SITE_URL into it each time the
 * view is created.
 */
package cn.com.lanveto.android.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.lanveto.R;
import cn.com.lanveto.android.app.base.BaseFragment;
import cn.com.lanveto.common.AsyncHttpClient.ApiHttpClient;

/**
 * 浏览器: shows the web site.
 */
public class BrowserFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browser, container, false);
        WebView webView = (WebView) view.findViewById(R.id.webview);
        // Links open inside this page instead of leaving the app.
        webView.setWebViewClient(new WebViewClient());
        // savedInstanceState is not read, so a re-created view starts again at the site address
        // rather than at the last page viewed.
        webView.loadUrl(ApiHttpClient.WEB_SITE_URL);
        return view;
    }
}
