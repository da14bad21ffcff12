/*
 * Settings screen: shows the version with a V prefix and routes taps to the policy pages,
 * feedback, about, logout and account deletion. Deletion runs through two popups that take this
 * activity as their LogoffListener: logoffStep1 opens the second popup, and logoffStep2 ends the
 * session the same way logout does. No deletion request is made in this code.
 */
package com.garratix.uxg.ui.my;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.garratix.uxg.base.BaseActivity;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.databinding.ActivitySetBinding;
import com.garratix.uxg.listener.LogoffListener;
import com.garratix.uxg.popup.Logoff1Popup;
import com.garratix.uxg.popup.Logoff2Popup;
import com.garratix.uxg.util.CacheUtil;
import com.garratix.uxg.util.HeadCommonUtil;
import com.garratix.uxg.util.JumpUtil;

/**
 * 设置
 */
public class SetActivity extends BaseActivity<ActivitySetBinding, IBasePresenter> implements LogoffListener {

    @Override
    protected ActivitySetBinding getViewBinding() {
        return ActivitySetBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        new HeadCommonUtil(mBinding.includeSetHeader)
                .setTitleContent("设置")
                .setBackVisibility(View.VISIBLE)
                .setBackOnClickListener(null);
        // For example, version name 2.3.1 shows as V2.3.1.
        mBinding.tvVersion.setText("V" + AppUtils.getAppVersionName());
    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvUserPolicyText.setOnClickListener(v -> {
            JumpUtil.jumUserPolicy();
        });
        mBinding.tvPrivacyPolicyText.setOnClickListener(v -> {
            JumpUtil.jumPrivacyPolicy();
        });
        mBinding.tvSetFeedBackText.setOnClickListener(v -> {
            ActivityUtils.startActivity(FeedBackActivity.class);
        });
        mBinding.tvSetAboutUsText.setOnClickListener(v -> {
            ActivityUtils.startActivity(AboutUsActivity.class);
        });
        mBinding.tvLogoffText.setOnClickListener(v -> {
            // A new popup is built on each tap, so no popup state carries over between attempts.
            Logoff1Popup logoff1Popup = new Logoff1Popup(this);
            logoff1Popup.setListener(this);
            logoff1Popup.showPopupWindow();
        });
        mBinding.btnLogout.setOnClickListener(v -> {
            // The cache is cleared before the login screen opens, and finish then removes settings
            // from the back stack.
            CacheUtil.getInstance().loginOut();
            JumpUtil.jumLogin();
            finish();
        });
    }

    @Override
    public void logoffStep1() {
        Logoff2Popup logoff2Popup = new Logoff2Popup(this);
        logoff2Popup.setListener(this);
        logoff2Popup.showPopupWindow();
    }

    @Override
    public void logoffStep2() {
        // Same three steps as the logout button, so a confirmed deletion only clears the local
        // login state here.
        CacheUtil.getInstance().loginOut();
        JumpUtil.jumLogin();
        finish();
    }
}
