/*
 * Shows a short, centered, dark-mode toast with 16-size text through ToastUtils. Each call builds
 * its settings fresh with make().
 */
package com.garratix.uxg.util;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

public class ToastUtil {

    //显示Toast
    public static void showToast(String message) {
        ToastUtils.make()
                .setMode("dark")//DARK --- LIGHT
                .setGravity(Gravity.CENTER, 0, 0)
                .setTextSize(16)
                .setDurationIsLong(false)
                .show(message);
    }
}
