/*
 * Shows an HTML string passed in the "url" extra in a WebView that exposes the same "appObj"
 * bridge as the main screen. Links with web or ftp schemes stay in the WebView, any other scheme
 * is handed to the system, SSL errors stop the load, and the back key is swallowed. A file chooser
 * on the page opens the image picker, and the chosen image comes back through onActivityResult to
 * the stored callback.
 */
package com.garratix.uxg.ui.web;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garratix.uxg.base.BaseActivity;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.databinding.ActivityPayBinding;
import com.garratix.uxg.util.GlideEngine;
import com.garratix.uxg.util.JavaWebS;
import com.garratix.uxg.util.WebSetting;

import java.io.File;
import java.util.ArrayList;

public class WebHtmlActivity extends BaseActivity<ActivityPayBinding, IBasePresenter> {

    @Override
    protected ActivityPayBinding getViewBinding() {
        return ActivityPayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // The extra holds markup, not an address; it is loaded at the end of init through
        // loadDataWithBaseURL.
        String webData = getIntent().getStringExtra("url");
        mBinding.webView.addJavascriptInterface(new JavaWebS(this, mBinding.webView), "appObj");
        WebSetting.webSetting(mBinding.webView.getSettings(), mBinding.webView, null);
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Same one-open-chooser rule as the main screen: a pending callback is closed with
                // null before it is replaced.
                if (mUploadMsgs != null) {
                    mUploadMsgs.onReceiveValue(null);
                }
                mUploadMsgs = filePathCallback;

                // No permission check, selection limit, crop or compression here, unlike
                // WebActivity; the result comes back under request code 204.
                PictureSelector.create(WebHtmlActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(new GlideEngine())
                        .forResult(204);
                return true;
            }
        });
        mBinding.webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String requestUrl = request.getUrl().toString();

                if (!(requestUrl.toLowerCase().startsWith("http://")
                        || requestUrl.toLowerCase().startsWith("https://")
                        || requestUrl.toLowerCase().startsWith("ftp://"))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
                    // The intent starts only if some activity resolves it, otherwise it is
                    // dropped; true is returned either way, so the WebView never tries to load
                    // such a URL.
                    if (!getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                        startActivity(intent);
                    }
                    return true; // 表示我已经处理过了
                }

                return false;
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("WebSetting", url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel aborts the load on any SSL error instead of going on.
                handler.cancel();
            }
        });
        mBinding.webView.removeCallbacks(null);
        // With a null base URL the string is rendered directly as UTF-8 text/html.
        mBinding.webView.loadDataWithBaseURL(null, webData, "text/html", "UTF-8", null);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }

    private long backClickTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Every back press is consumed, so the back key never closes this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public ValueCallback<Uri[]> mUploadMsgs;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 204) {
            ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result != null && result.size() > 0) {
                // getRealPath gives the original picked file, since no crop engine is set here.
                mUploadMsgs.onReceiveValue(new Uri[]{Uri.fromFile(new File(result.get(0).getRealPath()))});
                mUploadMsgs = null;
            } else {
                mUploadMsgs.onReceiveValue(null);
                mUploadMsgs = null;
            }
        }
    }
}
