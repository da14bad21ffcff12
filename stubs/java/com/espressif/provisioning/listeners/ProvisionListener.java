// Stand-in for com.espressif.provisioning.listeners.ProvisionListener (espressif/esp-idf-provisioning-android,
// not served here): the steps of sending Wi-Fi credentials to a device.
package com.espressif.provisioning.listeners;

import com.espressif.provisioning.ESPConstants;

public interface ProvisionListener {

    void createSessionFailed(Exception e);

    void wifiConfigSent();

    void wifiConfigFailed(Exception e);

    void wifiConfigApplied();

    void wifiConfigApplyFailed(Exception e);

    void provisioningFailedFromDevice(ESPConstants.ProvisionFailureReason failureReason);

    void deviceProvisioningSuccess();

    void onProvisioningFailed(Exception e);
}
