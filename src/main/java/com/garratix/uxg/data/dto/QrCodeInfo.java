/*
 * Getters only: the fields are filled by Gson from the scanned text and stay null for keys the
 * code lacks. Serializable lets the parsed object be passed or stored whole.
 */
package com.garratix.uxg.data.dto;

import java.io.Serializable;

/**
 * 设备二维码信息: the JSON the device's QR code carries, e.g.
 * {"name":"PROV_A1B2C3","pop":"abcd1234","transport":"softap","mac":"24:0A:C4:A1:B2:C3"}.
 * name, pop and transport reach the device for Wi-Fi provisioning; mac binds it to the member.
 */
public class QrCodeInfo implements Serializable {
    private String name;      //设备名称
    private String pop;       //设备验证码 (proof of possession)
    /**
     * WifiScanActivity treats exactly "softap" as SoftAP and any other value, null included, as
     * BLE.
     */
    private String transport; //连接方式 ble / softap
    private String mac;       //设备mac

    public String getName() {
        return name;
    }

    public String getPop() {
        return pop;
    }

    public String getTransport() {
        return transport;
    }

    public String getMac() {
        return mac;
    }
}
