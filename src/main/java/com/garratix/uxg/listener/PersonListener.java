/*
 * Declares one callback that receives a signature string through updateSignature.
 */
package com.garratix.uxg.listener;

public interface PersonListener {

    void updateSignature(String signature);
}
