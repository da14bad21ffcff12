/*
 * Request parameters for the update check. The fields have setters only and nothing here reads
 * them back, so they matter only once the object is serialized. appMiniVersion is a primitive int
 * and stays 0 if never set.
 */
package com.jalvevan.newupdate.dto;

/**
 * 检查更新请求参数
 */
public class CheckUpdateDto {

    private String channelCode;//渠道编码
    private String appDeviceType;//设备类型
    private String appSubversionCode;//子版本号
    private int appMiniVersion;//小版本号
    private String appVersionCode;//本地版本号

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setAppDeviceType(String appDeviceType) {
        this.appDeviceType = appDeviceType;
    }

    public void setAppSubversionCode(String appSubversionCode) {
        this.appSubversionCode = appSubversionCode;
    }

    public void setAppMiniVersion(int appMiniVersion) {
        this.appMiniVersion = appMiniVersion;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }
}
