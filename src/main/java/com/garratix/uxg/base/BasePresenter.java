/*
 * Subclasses pass up the screen and its context once; both are kept as given for as long as the
 * presenter lives.
 */
package com.garratix.uxg.base;

import android.content.Context;

/**
 * Holds the view a presenter reports to and the context its requests run in.
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter {
    protected V mView;
    protected Context mContext;

    public BasePresenter(V view, Context context) {
        this.mView = view;
        this.mContext = context;
    }
}
