/*
 * Declares two callbacks, logoffStep1 and logoffStep2, for an implementer to supply.
 */
package com.garratix.uxg.listener;

public interface LogoffListener {
    void logoffStep1();
    void logoffStep2();
}
