/*
 * Bridge of methods a web page can call. Share, audio, update-check and openApi requests are
 * posted as EventBus events for whichever subscriber listens. Payment and HTML requests start a
 * screen through start, each with one string extra. saveToken writes to the default SPUtils store.
 * Methods marked @JavascriptInterface are invoked on a WebView background thread, not the main
 * thread.
 */
package com.garratix.uxg.util;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garratix.uxg.event.OpenApiEvent;
import com.garratix.uxg.event.PlayEvent;
import com.garratix.uxg.event.ShareEvent;
import com.garratix.uxg.event.UpdateEvent;
import com.garratix.uxg.ui.web.JumpAliActivity;
import com.garratix.uxg.ui.web.JumpUnionActivity;
import com.garratix.uxg.ui.web.RcjAliActivity;
import com.garratix.uxg.ui.web.WebHtmlActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * H5页面调用的原生方法，以 "appObj" 注册到 WebView
 */
public class JavaWebS {

    /**
     * Used as the Context for every Intent, so each new screen opens on top of this activity.
     */
    private Activity mActivity;

    public JavaWebS(Activity activity, WebView webView) {
        this.mActivity = activity;
    }

    /**
     * 分享，type 为 "url" 时 message 是 ShareMsg 的 JSON
     */
    @JavascriptInterface
    public void share(String type, String message) {
        EventBus.getDefault().post(new ShareEvent(type, message));
    }

    /**
     * 播放音频
     */
    @JavascriptInterface
    public void playAudio(String url) {
        EventBus.getDefault().post(new PlayEvent(url));
    }

    /**
     * 检查更新，message 为渠道号
     */
    @JavascriptInterface
    public void checkUpdate(String message) {
        EventBus.getDefault().post(new UpdateEvent(message));
    }

    /**
     * openapi推送，在隐藏的 WebView 中加载
     */
    @JavascriptInterface
    public void openApi(String url) {
        EventBus.getDefault().post(new OpenApiEvent(url));
    }

    /**
     * 跳转支付宝
     */
    @JavascriptInterface
    public void jumpAli(String url) {
        start(JumpAliActivity.class, "url", url);
    }

    /**
     * 银联支付，tn 为交易流水号
     */
    @JavascriptInterface
    public void jumpUnion(String tn) {
        start(JumpUnionActivity.class, "unionTn", tn);
    }

    /**
     * 在新页面中打开支付地址
     */
    @JavascriptInterface
    public void openRcjAli(String url) {
        start(RcjAliActivity.class, "url", url);
    }

    /**
     * 显示 html 内容
     */
    @JavascriptInterface
    public void openHtml(String html) {
        // The HTML text goes under the "url" key, the same key jumpAli and openRcjAli use, so
        // WebHtmlActivity reads it from there.
        start(WebHtmlActivity.class, "url", html);
    }

    /**
     * 保存登录信息，member 为会员 JSON（含 accessToken、cardCode），以 JSON 字符串存于 newToken
     */
    @JavascriptInterface
    public void saveToken(String member) {
        // Each call overwrites any earlier newToken value.
        SPUtils.getInstance().put("newToken", GsonUtils.toJson(member));
    }

    /**
     * Every call builds a fresh Intent carrying exactly one string extra under the given key.
     */
    private void start(Class<?> screen, String key, String value) {
        Intent intent = new Intent(mActivity, screen);
        intent.putExtra(key, value);
        mActivity.startActivity(intent);
    }
}
