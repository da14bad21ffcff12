/*
 * Its only state is the string given to the constructor, which getMessage returns unchanged, null
 * included.
 */
package com.garratix.uxg.event;

/**
 * Carries one string, the channel code handed to the update check; getMessage returns it as is.
 */
public class UpdateEvent {
    private String msg;

    public UpdateEvent(String message) {
        this.msg = message;
    }

    public String getMessage() {
        return msg;
    }
}
