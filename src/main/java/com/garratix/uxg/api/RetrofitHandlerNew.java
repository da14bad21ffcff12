/*
 * Builds an ObservableAPI whose client signs requests with a parameter map from the caller,
 * against APIUrl.headUrl(APIUrl.index) or a URL passed in. Because the header interceptor captures
 * the map, every getInstance call builds a new OkHttpClient and Retrofit; only the disk Cache is
 * kept across calls. As in RetrofitHandler, the static service field is overwritten on each build,
 * so the latest call wins for all instances.
 */
package com.garratix.uxg.api;

import com.landaria.service.HttpConfig;
import com.landaria.service.ObservableAPI;
import com.landaria.service.base.APIUrl;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHandlerNew {
    private static RetrofitHandlerNew mRetrofitHandler = null;
    private static OkHttpClient mOkHttpClient = null;
    private static Retrofit mRetrofit = null;
    private static ObservableAPI mObservableAPI = null;
    private static Cache mCache = null;

    /**
     * Starts at headUrl(0) and is reassigned on every build.
     */
    private static String mBaseUrl = APIUrl.headUrl(0);

    private RetrofitHandlerNew(HashMap<String,Object> params){

        mBaseUrl =  APIUrl.headUrl(APIUrl.index);

        initRetrofit(mBaseUrl,params);
    }

    private RetrofitHandlerNew(final String baseUrl,HashMap<String,Object> params){
        mBaseUrl = baseUrl;
        initRetrofit(mBaseUrl,params);
    }

    public static synchronized RetrofitHandlerNew getInstance(HashMap<String,Object> params) {
         // Both branches build a new instance with these params, so the URL comparison does not
         // change the outcome.
         if (!mBaseUrl.equals(APIUrl.headUrl(APIUrl.index))){
             mRetrofitHandler = new RetrofitHandlerNew(params);
         }else {
             // Locks on RetrofitHandler.class, the same monitor RetrofitHandler uses, so builds in
             // the two classes do not interleave.
             synchronized (RetrofitHandler.class){
                 mRetrofitHandler = new RetrofitHandlerNew(params);
             }
         }
        return mRetrofitHandler;
    }

    public static synchronized RetrofitHandlerNew getInstance(final String baseUrl) {
        synchronized(RetrofitHandler.class) {
            // With null params, the signature covers only the timestamp and card code.
            mRetrofitHandler = new RetrofitHandlerNew(baseUrl,null);
        }
        return mRetrofitHandler;
    }

    private void initRetrofit(String baseUrl,HashMap<String,Object> params) {


        // A fresh client per build carries the params into its header interceptor.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(initTokenHttpClient(params))
                .build();


        mObservableAPI = mRetrofit.create(ObservableAPI.class);
    }

    private static OkHttpClient initTokenHttpClient(HashMap<String,Object> params) {

            // Holding the shared monitor keeps mCache from being created twice by concurrent
            // calls.
            synchronized(RetrofitHandler.class) {

                    //cache address
                    File cacheFile = new File(HttpConfig.DIR_CACHE_FILE, "HttpCache");
                    //100Mb
                    int cacheSize = 100 * 1024 * 1024;
                    // One cache on the directory, shared by each client built here.
                    if (mCache == null) {
                        mCache = new Cache(cacheFile, cacheSize);
                    }
                    // Zero timeouts disable OkHttp's connect, read and write limits; the
                    // interceptor order is the same as in RetrofitHandler.
                    return new OkHttpClient.Builder()
                            .connectTimeout(0L, TimeUnit.SECONDS)
                            .readTimeout(0L, TimeUnit.SECONDS)
                            .writeTimeout(0L, TimeUnit.SECONDS)
                            .addInterceptor(InterceptorHelperNew.getHeaderInterceptor(params))
                            .addInterceptor(InterceptorHelperNew.getLogInterceptor(false))
                            .addInterceptor(InterceptorHelperNew.getCacheInterceptor())
                            .addInterceptor(InterceptorHelperNew.getRetryInterceptor())
                            .cache(mCache)
                            .build();

            }
    }

    public ObservableAPI getAPIService(){
        return mObservableAPI;
    }

}
