/*
 * Splits a tab page's set-up between view creation and the page's resumes: onViewCreated runs
 * initView, initListener and initData whenever a view is built, while onResume chooses between the
 * first load and a return. mContext is kept from onAttach for subclasses that need a Context
 * before or outside the view.
 */
package com.garratix.uxg.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the main screen's tab pages. The view is built once; onLazyLoad runs the first time the
 * page shows, onLazyResume each time it shows again.
 */
public abstract class BaseLazyFragment<VB extends ViewBinding> extends Fragment {
    protected VB mBinding;
    protected Context mContext;
    /**
     * Set on the first onResume and never cleared, so onLazyLoad runs at most once per fragment
     * instance, even if its view is rebuilt.
     */
    private boolean loaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = getViewBinding(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes one, two and three give onLazyLoad, onLazyResume, onLazyResume: only the very
        // first resume loads.
        if (!loaded) {
            loaded = true;
            onLazyLoad();
        } else {
            onLazyResume();
        }
    }

    public abstract VB getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent);

    public abstract void initView(View view);

    public void initListener() {
    }

    public abstract void initData();

    public abstract void onLazyLoad();

    public void onLazyResume() {
    }
}
