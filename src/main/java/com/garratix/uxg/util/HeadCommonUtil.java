/*
 * Fluent helper over the shared header binding: each setter changes one view and returns this so
 * calls chain, as AgentWebActivity does.
 */
package com.garratix.uxg.util;

import android.app.Activity;
import android.view.View;

import com.garratix.uxg.databinding.IncludeHeadCommonBinding;

/**
 * 公共标题栏: 标题, 返回按钮的显示和点击
 */
public class HeadCommonUtil {
    private final IncludeHeadCommonBinding mBinding;

    public HeadCommonUtil(IncludeHeadCommonBinding binding) {
        this.mBinding = binding;
    }

    //设置标题
    public HeadCommonUtil setTitleContent(String title) {
        mBinding.tvHeadTitle.setText(title);
        return this;
    }

    //返回按钮是否显示
    public HeadCommonUtil setBackVisibility(int visibility) {
        mBinding.ivHeadBack.setVisibility(visibility);
        return this;
    }

    //返回按钮点击事件, 为null时关闭当前页面
    public HeadCommonUtil setBackOnClickListener(View.OnClickListener listener) {
        if (listener != null) {
            mBinding.ivHeadBack.setOnClickListener(listener);
        } else {
            // With no listener, a click closes the hosting screen, but only when the button's
            // context is an Activity; otherwise the click does nothing.
            mBinding.ivHeadBack.setOnClickListener(v -> {
                if (v.getContext() instanceof Activity) {
                    ((Activity) v.getContext()).finish();
                }
            });
        }
        return this;
    }
}
