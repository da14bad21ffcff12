/*
 * Base for the app's popups: the subclass names a layout and fills in three factories, and the
 * base builds the typed binding and optional presenter before handing control to initView.
 */
package com.garratix.uxg.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 * A BasePopupWindow whose content is getLayoutViewId(). Once the content exists, mBinding comes
 * from initViewBinding, mPresenter from getPresenter, and then initView runs.
 */
public abstract class MyBasePopupWindow<VB extends ViewBinding, P extends IBasePresenter> extends BasePopupWindow {
    protected VB mBinding;
    protected P mPresenter;

    public MyBasePopupWindow(Context context) {
        super(context);
        // Subclass constructors count on the content being set here: JumpAliDialog reads mBinding
        // right after super(context) returns.
        setContentView(getLayoutViewId());
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        // The binding comes before the presenter and both before initView, so initView may use
        // either.
        mBinding = initViewBinding(contentView);
        mPresenter = getPresenter();
        initView();
    }

    protected abstract int getLayoutViewId();

    protected abstract VB initViewBinding(View view);

    protected abstract P getPresenter();

    protected abstract void initView();
}
