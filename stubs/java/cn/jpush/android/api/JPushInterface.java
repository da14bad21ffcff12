// Stand-in for cn.jpush.android.api.JPushInterface (the JPush SDK is not served; push is a service not rebuilt
// here).
package cn.jpush.android.api;

import android.content.Context;

/**
 * Push SDK entry. init only records that the SDK was started; no push connection is made.
 */
public class JPushInterface {
    private static boolean sInited;

    public static void init(Context context) {
        sInited = true;
    }
}
