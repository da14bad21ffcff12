/*
 * Loads the url extra in the bound WebView with a JavaWebS bridge exposed as appObj and WebSetting
 * applied. Links and failed loads whose scheme is not http, https or ftp are handed to an external
 * app; if that throws, a JumpAliEvent with the link is posted on EventBus, and either way the
 * screen closes. File choosers open the image gallery, and onActivityResult returns the chosen
 * file to the pending callback. Certificate errors cancel the load, and the back key is swallowed.
 */
package com.garratix.uxg.ui.web;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garratix.uxg.base.BaseActivity;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.databinding.ActivityPayBinding;
import com.garratix.uxg.event.JumpAliEvent;
import com.garratix.uxg.util.GlideEngine;
import com.garratix.uxg.util.JavaWebS;
import com.garratix.uxg.util.WebSetting;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RcjAliActivity extends BaseActivity<ActivityPayBinding, IBasePresenter> {

    private long backClickTime;
    /**
     * Holds the file-chooser callback from onShowFileChooser until request 204 returns; it is
     * reset to null after each answer.
     */
    public ValueCallback<Uri[]> mUploadMsgs;


    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected ActivityPayBinding getViewBinding() {
        return ActivityPayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        String url = getIntent().getStringExtra("url");
        // The bridge is added before loadUrl so the first page can already reach appObj.
        mBinding.webView.addJavascriptInterface(new JavaWebS(this, mBinding.webView), "appObj");
        WebSetting.webSetting(mBinding.webView.getSettings(), mBinding.webView, null);

        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
                // A chooser still waiting gets null first, so its page is not left waiting, before
                // the new callback replaces it.
                if (mUploadMsgs != null) {
                    mUploadMsgs.onReceiveValue(null);
                }
                mUploadMsgs = uploadMsg;
                // Opens the gallery limited to images, loading thumbnails through GlideEngine; the
                // pick comes back to onActivityResult under request code 204.
                PictureSelector.create(RcjAliActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(new GlideEngine())
                        .forResult(204);
                // Returning true tells the WebView this activity will answer uploadMsg itself.
                return true;
            }
        });

        mBinding.webView.setWebViewClient(new WebViewClient() {
            /**
             * 是否跳转到新的应用
             *
             * @param view    View
             * @param request WebResourceRequest
             * @return 已交给其他应用处理时返回true
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (!url.toLowerCase().startsWith("http://") &&
                        !url.toLowerCase().startsWith("https://") &&
                        !url.toLowerCase().startsWith("ftp://")) {//特殊scheme
                    // The WebView is hidden before the hand-off, so nothing more of the page shows
                    // before the screen closes.
                    mBinding.webView.setVisibility(View.GONE);
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString())));
                        finish();
                    } catch (Exception e) {
                        mBinding.webView.setVisibility(View.GONE);
                        EventBus.getDefault().post(new JumpAliEvent(request.getUrl().toString()));
                        finish();
                        e.printStackTrace();
                    }
                    // Returning true stops the WebView from loading the link itself, whether the
                    // hand-off worked or not.
                    return true;
                }
                // http, https and ftp links keep loading in this WebView.
                return false;//需要跳转的链接返回true
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished url is logged at error level under the tag WebSetting.
                Log.e("WebSetting", url);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only failed loads of non-web schemes are handled, the same way as in
                // shouldOverrideUrlLoading; errors on http, https or ftp pages skip this block and
                // super entirely.
                if (!request.getUrl().toString().toLowerCase().startsWith("http://") &&
                        !request.getUrl().toString().toLowerCase().startsWith("https://") &&
                        !request.getUrl().toString().toLowerCase().startsWith("ftp://")) {//特殊scheme
                    mBinding.webView.setVisibility(View.GONE);
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString())));
                        finish();
                    } catch (Exception e) {
                        mBinding.webView.setVisibility(View.GONE);
                        EventBus.getDefault().post(new JumpAliEvent(request.getUrl().toString()));
                        finish();
                        e.printStackTrace();
                    }
                    super.onReceivedError(view, request, error);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书校验失败时不继续加载
                sslErrorHandler.cancel();
            }
        });

        // Loading starts only after both clients are set, so the first request already goes
        // through them.
        mBinding.webView.loadUrl(url);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 204 from onShowFileChooser is handled: the first chosen item's real
        // path becomes a file Uri, and an empty or null result answers null.
        if (requestCode == 204) {//监听相册照相结果
            ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result != null && result.size() > 0) {
                mUploadMsgs.onReceiveValue(new Uri[]{Uri.fromFile(new File(result.get(0).getRealPath()))});
                mUploadMsgs = null;
            } else {
                mUploadMsgs.onReceiveValue(null);
                mUploadMsgs = null;
            }
        }
    }
}
