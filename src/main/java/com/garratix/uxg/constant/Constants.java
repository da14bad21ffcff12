/*
 * Holds app-wide values. These are fixed final settings and keys, plus mutable static fields that
 * any class in the process can read and overwrite, such as the page counters and refresh flags.
 * getChannel reads the install channel from the manifest.
 */
package com.garratix.uxg.constant;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Constants {

    public static String h5Url = ""; //自定义的h5路径

    public static final boolean isDebug = true;

    public static final String platform = "android";

    public static final String SMS_TYPE = "LOGIN_SMS";

    public static int isFirstLoad = 1; //是否是第一次加载

    public static boolean isRefreshToken = true;; //是否刷新token值 true-刷新，false-不刷新

    public static boolean isRefreshUrl = false; //是否刷新h5链接，默认未false

    public static final String TAG_DATA = "tag_data"; //问题标签

    public static final String MN_DATA = "mn_data"; //动态标签

    public static final String ALIAS_DATA = "alias_data"; //别名标签

    public static final String MAIN_TAB_BEAN_LIST = "main_tab_bean_list";//底部tab

    public static int page = 1; //页码

    public static int pageSize = 10;

    /**
     * Looks up MARKET_CODE in the application's manifest meta-data and returns it. A missing key
     * yields "default". Any exception, including a null meta-data bundle, is printed and also
     * yields "default", so the result is never null.
     */
    public static String getChannel(Context context) {
        String channel = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("MARKET_CODE", "default");//default是当获取不到时的默认值
        } catch (Exception e) {
            e.printStackTrace();
            channel = "default";
        }

        return channel;
    }

}
