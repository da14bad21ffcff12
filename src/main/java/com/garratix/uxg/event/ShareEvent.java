/*
 * Carries a type string and a message string, both set in the constructor and each returned by its
 * own getter.
 */
package com.garratix.uxg.event;

public class ShareEvent {
    private String type;
    private String msg;

    public ShareEvent(String type, String message) {
        this.type = type;
        this.msg = message;
    }

    public String getMessage() {
        return msg;
    }

    public String getType() {
        return type;
    }
}
