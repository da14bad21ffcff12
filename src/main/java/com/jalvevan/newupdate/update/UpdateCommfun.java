/*
 * Static, stateless helpers for the update flow: a blocking HTTP GET that parses the body as JSON,
 * lookups of the installed package's version code, package name and FileProvider authority, a
 * connectivity check, and a resolver for the app that would handle an intent. doHttpGet gives null
 * on a failed request or parse, and the lookup helpers mostly answer with an empty string or false
 * rather than throwing.
 */
package com.jalvevan.newupdate.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 类名称：UpdateCommfun 功能描述: 通用功能代码
 */
public class UpdateCommfun {
    /**
     * 发送HTTP GET请求
     *
     * @param url
     * @return
     */
    public static JSONObject doHttpGet(String url) {
        // Reads the whole body line by line and joins the lines without separators, which JSON
        // tolerates because its line breaks are only whitespace, then parses it as one object. Any
        // failure, including a non-object body or an error status that makes getInputStream throw,
        // gives null. It blocks on the network, so it must not run on the main thread, where
        // Android throws NetworkOnMainThreadException.
        HttpURLConnection connection = null;
        InputStream is = null;
        BufferedReader br = null;
        JSONObject result = null;
        String line;

        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10 * 1000);
            is = connection.getInputStream();
            br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }

            result = new JSONObject(builder.toString());

        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        } finally {
            // Cleanup runs on every path; a failing close is rethrown as a RuntimeException, which
            // then reaches the caller instead of the result.
            if (connection != null) {
                connection.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        return result;
    }

    /**
     * 得到本地版本号
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Looks up the app's own package, with flags 0, since only versionCode is needed.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionCode;
    }

    /**
     * 得到本地包名
     *
     * @param context
     * @return
     */
    public static String getPackageName(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = "";
        try {
            // Goes through PackageManager and returns "" when the lookup fails.
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            packageName = packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println(e);
            packageName = "";
        }

        return packageName;
    }

    /**
     * 判断网络是否可达
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            // True as soon as any network from getAllNetworkInfo is CONNECTED; a missing service,
            // a null array or an outer exception gives false, while an exception on one entry only
            // skips that entry.
            ConnectivityManager mgrConn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mgrConn == null) {
                return false;
            }

            NetworkInfo[] allInfos = mgrConn.getAllNetworkInfo();
            if (allInfos != null) {
                for (int i = 0; i < allInfos.length; i++) {
                    try {
                        if (allInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * 获取更新时的FileProvider的authorities取值
     *
     * @param context
     * @return
     */
    public static String getUpdateFileProviderAuthority(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            String packageName = getPackageName(context);
            // GET_PROVIDERS fills packageInfo.providers; the loop returns the authority of the
            // provider whose class name equals the string below, the value installApk passes to
            // FileProvider.getUriForFile, and "" when the package is not found or nothing matches.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS);
            ProviderInfo[] providers = packageInfo.providers;
            for (ProviderInfo p : providers) {
                if (p.name.equals("com.garratix.xaonlyupdate.UpdateFileProvider")) {
                    return p.authority;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }

        return "";
    }

    /**
     * 获取手机中支持的给intent的包名
     *
     * @param context
     * @param intent
     * @return
     */
    public static String getDefaultMatchPackageName(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY limits the match to activities in the DEFAULT category, the ones
        // startActivity would use; "" when nothing resolves.
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (null != resolveInfo) {
            return resolveInfo.activityInfo.packageName;
        } else {
            return "";
        }
    }
}
