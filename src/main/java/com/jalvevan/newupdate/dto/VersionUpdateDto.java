/*
 * Update-check response, read-only in this code: with no setters or constructor, values arrive
 * only through reflective deserialization such as the Gson call in UpdateHttpUtil.
 */
package com.jalvevan.newupdate.dto;

/**
 * 服务器端返回的版本升级参数
 */
public class VersionUpdateDto {

    /**
     * coerce and homePopup are boxed, so they stay null when the server omits them and unboxing
     * them in a condition throws NullPointerException. progressBar is primitive and reads false
     * when absent.
     */
    private Boolean coerce;//是否强制更新
    private Boolean homePopup;//是否大弹窗
    private boolean progressBar;//是否有进度条
    private String showType;//弹窗样式 text 纯文字、picture 图片、webUrl 网页
    private String updateTitle;//升级标题
    private String updateExplain;//升级说明
    private String pictureUrl;//图片地址
    private String pageUrl;//网页地址
    private String buttonText;//升级按钮文字
    /**
     * When this is jumpStation, CheckUpdateInterface.jumpStation is the hook that receives the
     * in-app target.
     */
    private String buttonSkipType;//升级按钮类型 download、browserJump、jumpStation
    private String buttonSkipUrl;//跳转地址
    private String downloadCode;//下载编码

    public Boolean getCoerce() {
        return coerce;
    }

    public Boolean getHomePopup() {
        return homePopup;
    }

    public boolean isProgressBar() {
        return progressBar;
    }

    public String getShowType() {
        return showType;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public String getUpdateExplain() {
        return updateExplain;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonSkipType() {
        return buttonSkipType;
    }

    public String getButtonSkipUrl() {
        return buttonSkipUrl;
    }

    public String getDownloadCode() {
        return downloadCode;
    }
}
