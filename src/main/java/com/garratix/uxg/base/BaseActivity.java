/*
 * Subclasses supply the binding and the presenter through abstract factories, and the base keeps
 * them in mBinding and mPresenter for the hooks that follow. EventBus unregistration is tied to
 * onDestroy, whatever isRegisterEventBus returned.
 */
package com.garratix.uxg.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens: inflates the binding, creates the presenter, then runs init,
 * initListener and initData in that order. Screens that return true from isRegisterEventBus are
 * subscribed to the EventBus while they live.
 */
public abstract class BaseActivity<VB extends ViewBinding, P extends IBasePresenter> extends AppCompatActivity {
    protected VB mBinding;
    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = getViewBinding();
        setContentView(mBinding.getRoot());
        // The presenter is made after setContentView, so initPresenter can already reach
        // mBinding's views.
        mPresenter = initPresenter();
        // The isRegistered check keeps a second register call, which EventBus rejects, from
        // happening if the screen is already subscribed.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // These hooks run after the presenter and the subscription exist, so each may call
        // mPresenter or expect events.
        init();
        initListener();
        initData();
    }

    protected abstract VB getViewBinding();

    protected abstract P initPresenter();

    protected abstract void init();

    protected abstract void initData();

    protected void initListener() {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Checked rather than keyed on isRegisterEventBus, so any subscription still held is
        // dropped before the activity is torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
