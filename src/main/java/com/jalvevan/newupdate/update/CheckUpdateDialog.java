/*
 * Update dialog that picks its body from values stored before it is shown: a picture, a web page
 * or the default text layout. The setters only record strings and listeners, and onCreate reads
 * them when the dialog is first shown, so they must be called before show(). Only setTitle also
 * updates a view that already exists. The force flag goes to UpdateDialog; when it is set, or when
 * no "later" listener exists, the later button is hidden.
 */
package com.jalvevan.newupdate.update;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvevan.newupdate.R;

/**
 * 升级对话框：纯文字、图片、网页三种样式，强制更新时没有“稍后”和关闭按钮
 */
public class CheckUpdateDialog extends UpdateDialog {

    public TextView yes;//升级按钮
    private TextView no;//稍后按钮
    private TextView tvTitle;
    public ImageView mIvImg;//图片样式的图片，点击升级
    private WebView mWebView;
    private ProgressBar mProgressBar;
    private View llText;

    private CharSequence titleStr;
    private String yesStr;
    private String noStr;
    private String pictureUrl;
    private String webUrl;
    /**
     * This object is exposed to the update page as "appObj" when a web URL is shown.
     */
    private Object webMethod;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public CheckUpdateDialog(Context context, boolean force) {
        super(context, force);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        llText = findViewById(R.id.ll_update_text);
        tvTitle = findViewById(R.id.tv_title);
        yes = findViewById(R.id.tv_update);
        no = findViewById(R.id.tv_no);
        mIvImg = findViewById(R.id.iv_img);
        mWebView = findViewById(R.id.wv_update);
        mProgressBar = findViewById(R.id.pb_update);

        if (titleStr != null) {
            tvTitle.setText(titleStr);
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        // 强制更新没有“稍后”
        no.setVisibility(isForce || noOnclickListener == null ? View.GONE : View.VISIBLE);
        // The listener is read at click time, but visibility was already fixed from the values
        // present during onCreate.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });

        // A picture takes precedence over a web URL when both are set; with neither, the text
        // layout stays.
        if (pictureUrl != null) {//图片
            llText.setVisibility(View.GONE);
            mIvImg.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(pictureUrl).into(mIvImg);
            // Tapping the image acts as the upgrade button and calls the same yes listener.
            mIvImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (yesOnclickListener != null) {
                        yesOnclickListener.onYesClick();
                    }
                }
            });
        } else if (webUrl != null) {//网页
            llText.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.getSettings().setJavaScriptEnabled(true);
            // JavaScript is enabled before the page loads so its scripts can call webMethod's
            // @JavascriptInterface methods through appObj.
            mWebView.addJavascriptInterface(webMethod, "appObj");
            mWebView.loadUrl(webUrl);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleStr = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        yesStr = str;
        yesOnclickListener = onYesOnclickListener;
        // The listener is also handed to the inherited one-argument setYesOnclickListener.
        setYesOnclickListener(onYesOnclickListener);
    }

    /**
     * The text shows only if it is set before onCreate, and the listener's presence at that point
     * decides whether the later button is visible.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        noStr = str;
        noOnclickListener = onNoOnclickListener;
    }

    public void setPictureUrl(String url) {
        pictureUrl = url;
    }

    public void setWebMethod(Object webMethod) {
        this.webMethod = webMethod;
    }

    public void setWebUrl(String url) {
        webUrl = url;
    }

    /**
     * Returns null until onCreate has run.
     */
    public ProgressBar getProgressBar() {
        return mProgressBar;
    }
}
