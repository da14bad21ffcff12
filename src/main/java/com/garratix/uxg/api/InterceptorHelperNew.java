/*
 * Builds the OkHttp interceptors that the clients in this package install: a signing header
 * interceptor, a logger, an offline cache rule and a single retry on a server retry code. The
 * clients add them in that order, so the header interceptor runs first and the retry interceptor,
 * added last, is the first to see each response. The header interceptor reads the token and card
 * code from SPUtils on every request, so changes to those values apply without rebuilding the
 * client.
 */
package com.garratix.uxg.api;

import android.util.Log;

import cn.hutool.crypto.SecureUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jalvevan.newupdate.update.UpdateCommfun;
import com.landaria.service.HttpCode;
import com.landaria.service.HttpLogger;
import com.landaria.service.base.BaseResponseEntity;
import com.garratix.uxg.MyApplication;
import com.garratix.uxg.constant.Constants;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

public class InterceptorHelperNew {
    public static String TAG = "Interceptor";


    //HttpLoggingInterceptor --- 日志拦截器
    public static HttpLoggingInterceptor getLogInterceptor(boolean isDebug) {
        // Output goes to HttpLogger; with isDebug false the level is NONE and nothing is logged.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        if (isDebug) {
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        return logInterceptor;
    }

    //CacheControl --- 无网络时只使用缓存
    public static Interceptor getCacheInterceptor() {

        return (Interceptor.Chain chain) -> {

            Request request = chain.request();
            // When offline, the request is rewritten to be served only from cache, accepting
            // entries up to 40320 seconds stale; if nothing usable is cached, OkHttp answers with
            // a 504 response instead of going to the network.
            if (!NetworkUtils.isConnected()) {
                CacheControl cacheControl = new CacheControl.Builder()
                        .onlyIfCached()
                        .maxStale(40320, TimeUnit.SECONDS)
                        .build();
                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build();
            }

            // When online, the request passes through unchanged.
            return chain.proceed(request);

        };

    }


    //重试拦截
    public static Interceptor getRetryInterceptor() {
        return chain -> {

            Request request = chain.request();
            Response response = chain.proceed(request);
            try {
                BufferedSource source = response.body().source();
                // Buffers the whole body and reads a clone of the buffer, so the body remains
                // unread for the Gson converter further along.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                String responseBody = buffer.clone().readString(Charset.forName("UTF-8"));
                // Only the code field is used here; a non-JSON or missing body throws, is caught
                // below, and the original response is returned.
                BaseResponseEntity baseResponseEntity = GsonUtils.fromJson(responseBody, BaseResponseEntity.class);
                int code = baseResponseEntity.getCode();
                // Retries exactly once after a one-second pause, closing the first response to
                // free its connection; the second response is returned whatever its code.
                if (code == HttpCode.RETRY_CODE) {
                    Log.d(TAG, "LogInterceptor---------: 重试" + request.url().toString());
                    Thread.sleep(1000L);
                    response.close();
                    response = chain.proceed(request);
                }

                if (code == HttpCode.TOKEN_FAIL_CODE) {
                    if (Constants.isRefreshToken == false) {
                    }
                }

            } catch (Exception e) {
                // Any failure here, including an interrupted sleep, is printed, and the response
                // obtained so far is returned.
                e.printStackTrace();
            }
            return response;
        };
    }


    //设置请求头
    public static Interceptor getHeaderInterceptor(HashMap<String,Object> params) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Read on each request, so a newly stored webToken takes effect on the next call;
                // missing keys yield empty strings.
                String accessToken = SPUtils.getInstance().getString("webToken", "");
                String appVersion = ""+UpdateCommfun.getVersionCode(MyApplication.getContext());
                String timestamp = String.valueOf(System.currentTimeMillis());
                String appClient = "Android";
                String appPackage = "SQ";
                String cardCode = SPUtils.getInstance().getString("cardCode", "");
                // The signature input starts as timestamp&cardCode&; with null or empty params it
                // stays that way, trailing ampersand included.
                String sign = timestamp + "&" + cardCode +"&";
                StringBuffer buffer = new StringBuffer();
                if (params!=null && params.size()>0){
                    // Entries are appended in the HashMap's own iteration order, not in insertion
                    // order.
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        // The data entry is appended raw; every other entry becomes
                        // key=URL-encoded value.
                        if (entry.getKey().equals("data")) {
                            buffer.append(entry.getValue());
                        } else {
                            buffer.append(entry.getKey() + "=" + URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                        }
                        buffer.append("&");
                    }
                    // Drops the final ampersand. For params {page=1}, with timestamp T and card
                    // code C, the input becomes T&C&page=1.
                    sign = sign + buffer.substring(0, (buffer.toString().length() - 1));
                }
                // Each custom header is removed before it is added, so a value set by the caller
                // is replaced rather than duplicated; only_sign carries the MD5 hex of the string
                // built above.
                request = request.newBuilder()
                        .removeHeader("only_app_version")
                        .addHeader("only_app_version", appVersion)
                        .removeHeader("only_timestamp")
                        .addHeader("only_timestamp", timestamp)
                        .removeHeader("only_app_client")
                        .addHeader("only_app_client", appClient) //ANDROID
                        .removeHeader("only_app_package")
                        .addHeader("only_app_package", appPackage)
                        .addHeader("Content-Type", "application/json;charset=utf-8")
                        .removeHeader("only-auth")
                        .addHeader("only-auth", accessToken)
                        .removeHeader("only_sign")
                        .addHeader("only_sign", SecureUtil.md5(sign))//md5(timestamp + '&' + cardCode + '&' + 参数拼接)
                        .build();
                return chain.proceed(request);
            }
        };
    }

}
