/*
 * Carries one string, set in the constructor and returned by getMessage.
 */
package com.garratix.uxg.event;

public class JumpAliEvent {
    private String url;

    public JumpAliEvent(String message) {
        this.url = message;
    }

    public String getMessage() {
        return url;
    }
}
