/*
 * Starts a UnionPay payment for the transaction number passed as the unionTn extra and shows a
 * header with a back button while the payment control is up. The back key is swallowed, and any
 * result that carries data has its pay_result read, after which the screen closes whatever the
 * value.
 */
package com.garratix.uxg.ui.web;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.unionpay.UPPayAssistEx;
import com.garratix.uxg.R;
import com.garratix.uxg.base.BaseActivity;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.databinding.ActivityPayBinding;
import com.garratix.uxg.util.HeadCommonUtil;

public class JumpUnionActivity extends BaseActivity<ActivityPayBinding, IBasePresenter>{

    String tn="";
    String serverMode = "00";
    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected ActivityPayBinding getViewBinding() {
        return ActivityPayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        new HeadCommonUtil(mBinding.includePayHeader)
                .setTitleContent(getString(R.string.string_my_pay))
                .setBackVisibility(View.VISIBLE)
                .setBackOnClickListener(null);

        tn = getIntent().getStringExtra("unionTn");
        // tn is passed straight from the intent with serverMode; the two null arguments are passed
        // as they stand.
        UPPayAssistEx.startPay(this, null, null, tn, serverMode);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves the screen open.
        if (data == null) {
            return;
        }
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String payResult = data.getExtras().getString("pay_result");
        // pay_result is compared without regard to case against success, fail and cancel, but no
        // branch changes what happens next.
        if (!payResult.equalsIgnoreCase("success") && !payResult.equalsIgnoreCase("fail")) {
            payResult.equalsIgnoreCase("cancel");
        }
        // Every outcome that reaches here, success, fail or cancel, closes the screen.
        finish();
    }
}
