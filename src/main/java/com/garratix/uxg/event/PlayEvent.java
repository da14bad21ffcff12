/*
 * Carries one string, set in the constructor and returned by getMessage.
 */
package com.garratix.uxg.event;

public class PlayEvent {
    private String url;

    public PlayEvent(String message) {
        this.url = message;
    }

    public String getMessage() {
        return url;
    }
}
