// Stand-in for cn.jiguang.api.utils.JCollectionAuth (the JPush/JCore SDK is not served; push is a service not
// rebuilt here).
package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Whether the user allowed the push SDK to collect data. The flag is kept for the process.
 */
public class JCollectionAuth {
    private static boolean sAuth;

    public static void setAuth(Context context, boolean auth) {
        sAuth = auth;
    }

    public static boolean getAuth(Context context) {
        return sAuth;
    }
}
