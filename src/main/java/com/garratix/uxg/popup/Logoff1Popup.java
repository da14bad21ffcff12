/*
 * A confirmation popup for the first logoff step that slides in from the bottom of the screen. The
 * confirm button calls LogoffListener.logoffStep1 and then closes the popup, and the cancel button
 * only closes it. Call setListener before the user can tap confirm, or the tap does nothing.
 */
package com.garratix.uxg.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.garratix.uxg.R;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.base.MyBasePopupWindow;
import com.garratix.uxg.databinding.PopLogoff1Binding;
import com.garratix.uxg.listener.LogoffListener;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class Logoff1Popup extends MyBasePopupWindow<PopLogoff1Binding, IBasePresenter> {

    /**
     * This stays null until setListener is called. It is read on every confirm tap, so it can be
     * replaced while the popup is showing.
     */
    private LogoffListener mListener;

    public void setListener(LogoffListener mListener) {
        this.mListener = mListener;
    }

    public Logoff1Popup(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        mBinding.tvLogoff1Submit.setOnClickListener(v -> {
            // With no listener, a confirm tap does nothing and the popup stays open. When there is
            // one, logoffStep1 runs before dismiss.
            if (null != mListener){
                mListener.logoffStep1();
                dismiss();
            }
        });
        mBinding.tvLogoff1Cancel.setOnClickListener(v -> {
            dismiss();
        });

    }

    @Override
    protected PopLogoff1Binding initViewBinding(View view) {
        return PopLogoff1Binding.bind(view);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // This mirrors the show animation, so the panel leaves the way it came in.
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.pop_logoff1;
    }

    @Override
    protected IBasePresenter getPresenter() {
        // There is no presenter because the popup makes no requests of its own.
        return null;
    }
}
