// Stand-in for com.espressif.provisioning.ESPProvisionManager (espressif/esp-idf-provisioning-android, not
// served here): the entry point that creates the ESPDevice the app talks to.
package com.espressif.provisioning;

import android.content.Context;

public class ESPProvisionManager {
    private static ESPProvisionManager provision;

    private final Context context;
    private ESPDevice espDevice;

    public static synchronized ESPProvisionManager getInstance(Context context) {
        if (provision == null) {
            provision = new ESPProvisionManager(context.getApplicationContext());
        }
        return provision;
    }

    private ESPProvisionManager(Context context) {
        this.context = context;
    }

    public ESPDevice createESPDevice(ESPConstants.TransportType transportType, ESPConstants.SecurityType securityType) {
        espDevice = new ESPDevice(context, transportType, securityType);
        return espDevice;
    }
}
