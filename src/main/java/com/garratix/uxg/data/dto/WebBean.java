/*
 * Serializable holder for a page to load: a URL plus an optional title and whether to show it.
 */
package com.garratix.uxg.data.dto;

import java.io.Serializable;

/**
 *  web跳转业务bean
 */
public class WebBean implements Serializable
{
    private String webUrl   ;//加载的URL

    private String webTitle   ;//网页标题

    private boolean isShowTitle   ;//是否显示标题

    /**
     * Sets only the URL, leaving the title null and isShowTitle false.
     */
    public WebBean(String webUrl)
    {
        this.webUrl = webUrl;
    }

    /**
     * The argument order is title, show flag, then URL, so the URL comes last, unlike the
     * one-argument form.
     */
    public WebBean(String webTitle, boolean isShowTitle, String webUrl) {
        this.webTitle = webTitle;
        this.isShowTitle = isShowTitle;
        this.webUrl = webUrl;
    }

    public String getWebTitle() {
        return webTitle;
    }

    public void setWebTitle(String webTitle) {
        this.webTitle = webTitle;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
