/*
 * Carries one string, set in the constructor and returned by getMessage.
 */
package com.garratix.uxg.event;

public class OpenApiEvent {
    private String url;

    public OpenApiEvent(String message) {
        this.url = message;
    }

    public String getMessage() {
        return url;
    }
}
