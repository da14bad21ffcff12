/*
 * Collects feedback text. On submit it only shows a success toast and closes; this code neither
 * sends nor stores the text. Tapping submit with an empty box does nothing and shows no message.
 */
package com.garratix.uxg.ui.my;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.garratix.uxg.R;
import com.garratix.uxg.base.BaseActivity;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.databinding.ActivityFeedBackBinding;
import com.garratix.uxg.util.HeadCommonUtil;
import com.garratix.uxg.util.ToastUtil;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity<ActivityFeedBackBinding, IBasePresenter> {
    @Override
    protected ActivityFeedBackBinding getViewBinding() {
        return ActivityFeedBackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        new HeadCommonUtil(mBinding.includeFeedbackHeader)
                .setTitleContent(getString(R.string.string_my_feedback))
                .setBackVisibility(View.VISIBLE)
                .setBackOnClickListener(null);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.btnFeedback.setOnClickListener(view -> {
            // TextUtils.isEmpty rejects only a null or zero-length string, so text made only of
            // spaces still counts as content and closes the screen.
            if (!TextUtils.isEmpty(mBinding.etFeedbackContent.getText().toString())) {
                ToastUtil.showToast(StringUtils.getString(R.string.string_submit_success));
                // finish ends this activity, returning to whichever screen started it.
                finish();
            }
        });

    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }
}
