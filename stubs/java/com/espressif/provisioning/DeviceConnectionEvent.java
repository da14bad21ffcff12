// Stand-in for com.espressif.provisioning.DeviceConnectionEvent (espressif/esp-idf-provisioning-android, not
// served here): posted on the default EventBus when a device connects or fails to connect.
package com.espressif.provisioning;

public class DeviceConnectionEvent {
    private final short eventType;

    public DeviceConnectionEvent(short eventType) {
        this.eventType = eventType;
    }

    public short getEventType() {
        return eventType;
    }
}
