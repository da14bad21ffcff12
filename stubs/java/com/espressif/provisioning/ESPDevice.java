// Stand-in for com.espressif.provisioning.ESPDevice (espressif/esp-idf-provisioning-android, not served here).
// The ESP device is a device: this plain stand-in connects to any named device, reports as its Wi-Fi list the
// networks the phone's own Wi-Fi scan sees around it, and keeps the credentials it is sent; a secured network of
// that list sent with no password fails to connect.
package com.espressif.provisioning;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.espressif.provisioning.listeners.ProvisionListener;
import com.espressif.provisioning.listeners.WiFiScanListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class ESPDevice {
    private final Context context;
    private final ESPConstants.TransportType transportType;
    private final ESPConstants.SecurityType securityType;
    private String deviceName;
    private String proofOfPossession;
    private boolean connected;
    private final ArrayList<WiFiAccessPoint> wifiList = new ArrayList<>();
    private String ssid;
    private String passphrase;

    public ESPDevice(Context context, ESPConstants.TransportType transportType, ESPConstants.SecurityType securityType) {
        this.context = context;
        this.transportType = transportType;
        this.securityType = securityType;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setProofOfPossession(String pop) {
        this.proofOfPossession = pop;
    }

    /**
     * Connects and posts a DeviceConnectionEvent; a device without a name cannot be found.
     */
    public void connectToDevice() {
        connected = !TextUtils.isEmpty(deviceName);
        // The event is posted synchronously, so POSTING-mode subscribers run before
        // connectToDevice returns, whereas the library posts it later from its connection
        // callbacks.
        EventBus.getDefault().post(new DeviceConnectionEvent(connected
                ? ESPConstants.EVENT_DEVICE_CONNECTED : ESPConstants.EVENT_DEVICE_CONNECTION_FAILED));
    }

    public void disconnectDevice() {
        connected = false;
    }

    public void scanNetworks(WiFiScanListener wifiScanListener) {
        if (!connected) {
            wifiScanListener.onWiFiScanFailed(new RuntimeException("Device is not connected"));
            return;
        }
        wifiList.clear();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        for (ScanResult scanResult : wifiManager.getScanResults()) {
            if (TextUtils.isEmpty(scanResult.SSID)) {
                continue;
            }
            WiFiAccessPoint wifiAccessPoint = new WiFiAccessPoint();
            wifiAccessPoint.setWifiName(scanResult.SSID);
            wifiAccessPoint.setRssi(scanResult.level);
            wifiAccessPoint.setSecurity(security(scanResult.capabilities));
            wifiList.add(wifiAccessPoint);
        }
        wifiScanListener.onWifiListReceived(new ArrayList<>(wifiList));
    }

    /**
     * Sends the credentials and reports each step; the device keeps them, and cannot join a secured
     * network of its scan list without a password.
     */
    public void provision(String ssid, String passphrase, ProvisionListener provisionListener) {
        if (!connected) {
            provisionListener.createSessionFailed(new RuntimeException("Device is not connected"));
            return;
        }
        this.ssid = ssid;
        this.passphrase = passphrase;
        provisionListener.wifiConfigSent();
        provisionListener.wifiConfigApplied();
        // Only an empty password for a secured network from the last scan fails here. A wrong
        // password, or a name the scan never saw, still succeeds, whereas a real device reports
        // AUTH_FAILED or NETWORK_NOT_FOUND.
        for (WiFiAccessPoint wifiAccessPoint : wifiList) {
            if (wifiAccessPoint.getWifiName().equals(ssid) && wifiAccessPoint.getSecurity() != 0
                    && TextUtils.isEmpty(passphrase)) {
                provisionListener.provisioningFailedFromDevice(ESPConstants.ProvisionFailureReason.AUTH_FAILED);
                return;
            }
        }
        provisionListener.deviceProvisioningSuccess();
    }

    /**
     * The ESP Wi-Fi auth mode of a scan result: 0 open, 1 WEP, 2 WPA, 3 WPA2 or later.
     */
    private static int security(String capabilities) {
        if (capabilities == null) {
            return 0;
        }
        if (capabilities.contains("WPA2") || capabilities.contains("SAE")) {
            return 3;
        }
        if (capabilities.contains("WPA")) {
            return 2;
        }
        if (capabilities.contains("WEP")) {
            return 1;
        }
        return 0;
    }
}
