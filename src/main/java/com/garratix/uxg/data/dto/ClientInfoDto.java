/*
 * Like ClientInfo it has only setters; it adds the member's cardCode and the sub-version, package
 * name and serial name fields to the device fields.
 */
package com.garratix.uxg.data.dto;

/**
 * 上传至h5后台的设备信息
 */
public class ClientInfoDto {

    /**
     * Ties the device data to a member; MemberDto carries a cardCode field too.
     */
    private String cardCode;

    private String subVersion;

    private String appVersion;

    private String brand;

    private String model;

    private String packageName;

    private String serialName;

    private String channel;

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setSubVersion(String subVersion) {
        this.subVersion = subVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
