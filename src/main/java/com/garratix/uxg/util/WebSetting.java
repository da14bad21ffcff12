/*
 * Configures a WebView for hosted pages in one static call. It sets text, cache, storage, zoom and
 * JavaScript options, then installs a Chrome client that drops JavaScript error console messages
 * and a client that handles navigation and load failures. Links with a scheme other than http,
 * https or ftp go to the system as ACTION_VIEW intents; when no app takes one, a JumpAliEvent
 * carrying the URL is posted to EventBus. Main-frame load errors reveal the optional error layout,
 * and nothing here hides it again.
 */
package com.garratix.uxg.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.garratix.uxg.event.JumpAliEvent;

import org.greenrobot.eventbus.EventBus;

public class WebSetting {

    /**
     * mWebSettings is expected to be mWebView's own settings, since the mixed-content line reads
     * mWebView.getSettings() directly. mErrorLayout may be null; then errors change no view.
     */
    public static void webSetting(WebSettings mWebSettings, WebView mWebView, LinearLayout mErrorLayout){
        mWebSettings.setDefaultTextEncodingName("utf-8");
        //如果设置了此值为true，则使webkit不再自动加载网络图片资源
        mWebSettings.setBlockNetworkImage(false);
        //可以在webview中访问文件
        mWebSettings.setAllowFileAccess(true);
        //不显示缩放工具
        mWebSettings.setBuiltInZoomControls(false);
        //默认缓存模式
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //启用或禁用 DOM 存储 API
        mWebSettings.setDomStorageEnabled(true);
        //启用或禁用地理定位
        mWebSettings.setGeolocationEnabled(true);
        //文字缩放，以百分比为单位,默认100
        mWebSettings.setTextZoom(100);
        //布局算法
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //支持 viewport 宽度
        mWebSettings.setUseWideViewPort(true);
        //缩放至屏幕大小
        mWebSettings.setLoadWithOverviewMode(true);
        //设置保存密码
        mWebSettings.setSavePassword(true);
        //设置保存表格数据
        mWebSettings.setSaveFormData(true);

        //启用或禁用 JavaScript
        mWebSettings.setJavaScriptEnabled(true);

        //请求焦点
        mWebView.requestFocus();
        //禁止竖直方向滚动条的显示
        mWebView.setVerticalScrollBarEnabled(false);
        //前进到历史记录中的下一页
        mWebView.goBackOrForward(1);


        //http 和 https 的兼容性
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //设置 Chrome 客户端处理
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                //屏蔽js错误
                if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    // Returning true marks the message handled, so ERROR-level messages never
                    // reach default console logging; other levels go to the superclass.
                    return true;
                }
                return super.onConsoleMessage(consoleMessage);
            }
        });
        //设置客户端处理
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                //是否为主框架请求
                if (request.isForMainFrame()){
                    if (mErrorLayout != null){
                        //设置加载失败界面
                        mErrorLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                //是否为主框架请求
                if (request.isForMainFrame()){
                    if (mErrorLayout != null){
                        //设置加载失败界面
                        mErrorLayout.setVisibility(View.VISIBLE);
                    }
                }
                //不是 HTTPS 或 HTTP 协议的 URL。拦截自定义协议链接
                if (!request.getUrl().toString().toLowerCase().startsWith("http://") &&
                        !request.getUrl().toString().toLowerCase().startsWith("https://") &&
                        !request.getUrl().toString().toLowerCase().startsWith("ftp://")) {
                    // The scheme check runs for every failed request, main frame or not. A URL
                    // with a custom scheme that failed to load is handed to the system to open in
                    // a matching app.
                    try {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString())));
                    } catch (Exception e) {
                        // An ActivityNotFoundException or any other failure falls back to a
                        // JumpAliEvent with the raw URL.
                        EventBus.getDefault().post(new JumpAliEvent(request.getUrl().toString()));
                        e.printStackTrace();
                    }
                    super.onReceivedError(view, request, error);
                }


            }

            //WebView 中普通网页的 url 请求，都会回调此方法。
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //获取URL
                String url = request.getUrl().toString();
                if (url.toLowerCase().startsWith("http://") ||
                        url.toLowerCase().startsWith("https://") ||
                        url.toLowerCase().startsWith("ftp://")) {
                    return false;

                } else {

                    try {
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString())));
                    } catch (Exception e) {
                        // 没有找到能处理该url的应用
                        EventBus.getDefault().post(new JumpAliEvent(request.getUrl().toString()));
                        e.printStackTrace();
                    }
                    // true is returned even when no app opened the link, so the WebView never
                    // tries to load a custom-scheme URL itself.
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Every finished URL is logged at error level under the tag WebSetting.
                Log.e("WebSetting",url);

            }

            //证书错误时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error stops that load, with no prompt and no per-error
                // exception.
                handler.cancel();
            }
        });
    }
}
