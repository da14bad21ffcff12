// Stand-in for com.espressif.provisioning.WiFiAccessPoint (espressif/esp-idf-provisioning-android, not served
// here): one Wi-Fi network a device reports, security 0 meaning open.
package com.espressif.provisioning;

public class WiFiAccessPoint {
    private String wifiName;
    private int rssi;
    private int security;

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getSecurity() {
        return security;
    }

    public void setSecurity(int security) {
        this.security = security;
    }
}
