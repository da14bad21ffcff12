/*
 * Provides one shared ObservableManager through a holder class, created lazily and safely on the
 * first getInstance call.
 */
package com.landaria.service;

public class ObservableManager {

    public static ObservableManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        static final ObservableManager INSTANCE = new ObservableManager();
    }

}
