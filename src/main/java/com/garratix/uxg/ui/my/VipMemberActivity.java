/*
 * Shows a member-centre screen with only a header; nothing is loaded, and no listeners beyond the
 * base ones are added. It implements the same two-step logoff callbacks as the settings screen:
 * logoffStep1 opens the second confirmation popup with this activity as its listener, and
 * logoffStep2 clears the cached login, opens login and finishes.
 */
package com.garratix.uxg.ui.my;

import android.view.View;

import com.garratix.uxg.base.BaseActivity;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.databinding.ActivityVipBinding;
import com.garratix.uxg.listener.LogoffListener;
import com.garratix.uxg.popup.Logoff2Popup;
import com.garratix.uxg.util.CacheUtil;
import com.garratix.uxg.util.HeadCommonUtil;
import com.garratix.uxg.util.JumpUtil;

/**
 * 会员中心
 */
public class VipMemberActivity extends BaseActivity<ActivityVipBinding, IBasePresenter> implements LogoffListener {

    @Override
    protected ActivityVipBinding getViewBinding() {
        return ActivityVipBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        new HeadCommonUtil(mBinding.includeSetHeader)
                .setTitleContent("会员中心")
                .setBackVisibility(View.VISIBLE)
                .setBackOnClickListener(null);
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
    }

    @Override
    public void logoffStep1() {
        Logoff2Popup logoff2Popup = new Logoff2Popup(this);
        logoff2Popup.setListener(this);
        logoff2Popup.showPopupWindow();
    }

    @Override
    public void logoffStep2() {
        CacheUtil.getInstance().loginOut();
        JumpUtil.jumLogin();
        // finish removes the member screen so it is not left behind the login screen.
        finish();
    }
}
