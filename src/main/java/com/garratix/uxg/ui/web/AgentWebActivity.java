/*
 * Shows a web page described by a WebBean passed in the "web_bean" intent extra, with an optional
 * header bar. init reads the bean, shows or hides the header, then builds a WebView in code, adds
 * it to ctlContent and loads the URL. onDestroy detaches and destroys that WebView before the base
 * class tears down.
 */
package com.garratix.uxg.ui.web;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garratix.uxg.base.BaseActivity;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.data.dto.WebBean;
import com.garratix.uxg.databinding.ActivityAgentWebBinding;
import com.garratix.uxg.util.HeadCommonUtil;

/**
 * 网页(用户协议, 隐私政策等): JumpUtil.jumpWebActivity 以 "web_bean" 传入 WebBean
 */
public class AgentWebActivity extends BaseActivity<ActivityAgentWebBinding, IBasePresenter> {
    private WebView mWebView;

    @Override
    protected ActivityAgentWebBinding getViewBinding() {
        return ActivityAgentWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void init() {
        // If the extra is absent, the next line throws NullPointerException, so every caller must
        // supply the bean.
        WebBean webBean = (WebBean) getIntent().getSerializableExtra("web_bean");
        if (webBean.isShowTitle()) {
            mBinding.includeWebViewHeadCommon.getRoot().setVisibility(View.VISIBLE);
            // Passing a null listener makes the back button finish this activity.
            new HeadCommonUtil(mBinding.includeWebViewHeadCommon)
                    .setTitleContent(webBean.getWebTitle())
                    .setBackVisibility(View.VISIBLE)
                    .setBackOnClickListener(null);
        } else {
            mBinding.includeWebViewHeadCommon.getRoot().setVisibility(View.GONE);
        }
        // The WebView is created in code so onDestroy can remove and destroy it; the plain
        // WebViewClient keeps link navigation inside this view.
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mBinding.ctlContent.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.loadUrl(webBean.getWebUrl());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The view is removed from its parent before destroy(), then nulled so a second pass
            // does nothing.
            mBinding.ctlContent.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
