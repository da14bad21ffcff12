/*
 * Write-only holder of the device fields; only setters exist, and nothing in the class reads the
 * values back.
 */
package com.garratix.uxg.data.dto;

/**
 * 设备信息（不含会员信息）
 */
public class ClientInfo {

    /**
     * Unlike ClientInfoDto, this holds no cardCode, so it describes the device alone.
     */
    private String appVersion;

    private String brand;

    private String model;

    private String oaId;

    private String channel;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOaId(String oaId) {
        this.oaId = oaId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
