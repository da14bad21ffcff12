// Stand-in for com.espressif.provisioning.listeners.WiFiScanListener (espressif/esp-idf-provisioning-android,
// not served here).
package com.espressif.provisioning.listeners;

import com.espressif.provisioning.WiFiAccessPoint;

import java.util.ArrayList;

public interface WiFiScanListener {

    void onWifiListReceived(ArrayList<WiFiAccessPoint> wifiList);

    void onWiFiScanFailed(Exception e);
}
