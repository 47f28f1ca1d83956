/*
 * Hosts a WebView with JavaScript enabled and exposes a JSInterface to page scripts under JS_NAME,
 * whose backToIndex posts an EventJSBackToIndex on the default EventBus. The url can be set before
 * the view exists, and reloadUrl loads it once both are present.
 */
package com.pelnenia.haiantrip.uis.web;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnenia.haiantrip.events.EventJSBackToIndex;

import org.greenrobot.eventbus.EventBus;

/**
 * 网页
 */
public class WebFragment extends Fragment {
    public static final String JS_NAME = "tnt"; // 网页 JavaScript 中本应用的名字

    private String mUrl; // 当前网址，实时查车页在选择 tab 时才有
    private WebView mWebView;

    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        // Held only in a field, not in arguments, so only this instance carries the url.
        fragment.mUrl = url;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new WebView(getActivity());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new JSInterface(), JS_NAME);
        // Without a WebViewClient, clicked links would leave the WebView for another app.
        mWebView.setWebViewClient(new WebViewClient()); // 链接在本页打开
        reloadUrl();
        return mWebView;
    }

    /**
     * 重新加载当前网址；页面尚未创建时，创建后加载
     */
    public void reloadUrl() {
        // Does nothing until both the view and a url exist; onCreateView calls it, so a url set
        // earlier loads then.
        if (null != mWebView && null != mUrl) {
            mWebView.loadUrl(mUrl);
        }
    }

    public void reloadUrl(String url) {
        mUrl = url;
        reloadUrl();
    }

    /**
     * The WebView calls these methods on its own background thread, so the EventBus post happens
     * off the main thread.
     */
    public static class JSInterface {
        @JavascriptInterface // 网页要求回到首页
        public void backToIndex() {
            EventBus.getDefault().post(new EventJSBackToIndex());
        }
    }
}
