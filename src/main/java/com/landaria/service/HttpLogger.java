/*
 * OkHttp logging hook that writes every HTTP log line to Logcat at debug level under HttpLogger.
 */
package com.landaria.service;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 *网络请求日志
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    private static final String TAG = "HttpLogger";

    @Override
    public void log(String message) {
        Log.d(TAG, message);
    }
}
