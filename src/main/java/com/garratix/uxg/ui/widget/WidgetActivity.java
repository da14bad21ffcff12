/*
 * Trampoline screen with no layout: on creation it starts SplashActivity and finishes at once, so
 * only the splash screen remains.
 */
package com.garratix.uxg.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garratix.uxg.ui.splash.SplashActivity;

/**
 * Opened by the widget's forward button: opens the app at its start screen and closes.
 */
public class WidgetActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
