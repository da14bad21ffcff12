/*
 * Holds a Retrofit-backed ObservableAPI in static fields, built either against the default base
 * URL or against a URL the caller passes. Every constructor rebuilds mRetrofit and mObservableAPI,
 * so getAPIService on any instance returns the service from the most recent build. The
 * OkHttpClient is created once and reused across base URLs, and its header interceptor signs
 * requests with no params.
 */
package com.garratix.uxg.api;

import com.landaria.service.HttpConfig;
import com.landaria.service.ObservableAPI;
import com.landaria.service.base.APIUrl;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHandler {
    private static RetrofitHandler mRetrofitHandler = null;
    /**
     * Shared by every Retrofit built here; created once by initOkHttpClient.
     */
    private static OkHttpClient mOkHttpClient = null;
    private static Retrofit mRetrofit = null;
    private static ObservableAPI mObservableAPI = null;

    /**
     * Holds the URL of the last build; getInstance() compares it with the default to decide
     * whether to rebuild.
     */
    private static String mBaseUrl = APIUrl.BASE_API_URL;

    private RetrofitHandler(){

        mBaseUrl =  APIUrl.BASE_API_URL;

        initRetrofit(mBaseUrl);
    }

    private RetrofitHandler(final String baseUrl){
        mBaseUrl = baseUrl;
        initRetrofit(mBaseUrl);
    }

    public static synchronized RetrofitHandler getInstance() {
         // After getInstance(baseUrl) has switched to another URL, the next call here builds a
         // fresh instance back on the default URL.
         if (!mBaseUrl.equals(APIUrl.BASE_API_URL)){
             synchronized (RetrofitHandler.class){
                 mRetrofitHandler = new RetrofitHandler();
             }
         }else {
             // While on the default URL, the instance is built lazily once and then reused.
             if (mRetrofitHandler == null) {
                 synchronized (RetrofitHandler.class){
                     if (mRetrofitHandler == null){
                         mRetrofitHandler = new RetrofitHandler();
                     }
                 }
             }
         }
        return mRetrofitHandler;
    }

    public static synchronized RetrofitHandler getInstance(final String baseUrl) {
        synchronized(RetrofitHandler.class) {
            // Always rebuilds, even when baseUrl matches the current URL.
            mRetrofitHandler = new RetrofitHandler(baseUrl);
        }
        return mRetrofitHandler;
    }

    private void initRetrofit(String baseUrl) {

        initOkHttpClient();

        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient)
                .build();


        // Overwrites the static service, which changes what every older instance returns too.
        mObservableAPI = mRetrofit.create(ObservableAPI.class);
    }

    private static void initOkHttpClient() {
        if (mOkHttpClient == null) {
            synchronized(RetrofitHandler.class) {
                // The second null check inside the lock keeps two threads from each building a
                // client.
                if (mOkHttpClient == null) {
                    //cache address
                    File cacheFile = new File(HttpConfig.DIR_CACHE_FILE, "HttpCache");
                    //100Mb
                    int cacheSize = 100 * 1024 * 1024;
                    Cache cache = new Cache(cacheFile, cacheSize);
                    // Zero timeouts mean OkHttp applies no connect, read or write limit, and
                    // interceptors run in the order they are added here.
                    mOkHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(0L, TimeUnit.SECONDS)
                            .readTimeout(0L, TimeUnit.SECONDS)
                            .writeTimeout(0L, TimeUnit.SECONDS)
                            .addInterceptor(InterceptorHelperNew.getHeaderInterceptor(null))
                            .addInterceptor(InterceptorHelperNew.getLogInterceptor(false))
                            .addInterceptor(InterceptorHelperNew.getCacheInterceptor())
                            .addInterceptor(InterceptorHelperNew.getRetryInterceptor())
                            .cache(cache)
                            .build();

                }
            }
        }
    }

    public ObservableAPI getAPIService(){
        return mObservableAPI;
    }

}
