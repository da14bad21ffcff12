/*
 * Provides one reusable transformer that moves an Observable's subscription, and so its upstream
 * work, onto the io scheduler and delivers its items on the Android main thread.
 */
package com.landaria.service.base;

import android.content.Context;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 *线程切换: 请求在io线程, 结果回到主线程
 */
public class RxTransformerHelper {

    /**
     * Apply it with compose(). subscribeOn decides where the upstream runs wherever it sits in the
     * chain, while observeOn moves only what follows it, so callers' subscribers always run on the
     * main thread.
     */
    public static <T> ObservableTransformer<T, T> observableIO2Main(final Context context) {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
