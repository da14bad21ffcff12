// Stand-in for com.espressif.provisioning.ESPConstants (espressif/esp-idf-provisioning-android, not served here).
package com.espressif.provisioning;

public class ESPConstants {

    public static final short EVENT_DEVICE_CONNECTED = 1;
    public static final short EVENT_DEVICE_CONNECTION_FAILED = 3;

    public enum TransportType {
        TRANSPORT_BLE,
        TRANSPORT_SOFTAP
    }

    public enum SecurityType {
        SECURITY_0,
        SECURITY_1
    }

    public enum ProvisionFailureReason {
        AUTH_FAILED,
        NETWORK_NOT_FOUND
    }
}
