/*
 * Runs the login screen for an 11-digit mobile number. Tapping the get-SMS button starts
 * checkLogin, which tries up to three member-check endpoint variants in order, moving to the next
 * one when a call fails. A positive check opens a web page for the number. Otherwise the
 * presenter's checkMember runs, and its answer, through checkResult or checkFail, either opens
 * that page or has the presenter send an SMS code. smsSuccess starts a 60-second countdown on the
 * button, and the login button hands number and code to the presenter, whose loginSuccess leads to
 * the main screen.
 */
package com.garratix.uxg.ui.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.landaria.service.base.APIUrl;
import com.landaria.service.base.BaseResponseEntity;
import com.landaria.service.base.RxTransformerHelper;
import com.garratix.uxg.MyApplication;
import com.garratix.uxg.R;
import com.garratix.uxg.api.BaseObserver;
import com.garratix.uxg.api.RetrofitHandlerNew;
import com.garratix.uxg.base.BaseActivity;
import com.garratix.uxg.constant.Constants;
import com.garratix.uxg.contract.LoginContract;
import com.garratix.uxg.databinding.ActivityLoginBinding;
import com.garratix.uxg.present.LoginPresenter;
import com.garratix.uxg.ui.main.MainActivity;
import com.garratix.uxg.util.AgreementContentUtil;
import com.garratix.uxg.util.JumpUtil;
import com.garratix.uxg.util.ToastUtil;

import java.util.HashMap;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginContract.IPresenter> implements LoginContract.IView, View.OnClickListener {

    /**
     * Built once in init through initCountTimer, started by smsSuccess and cancelled in onDestroy,
     * so init has to run before any SMS result arrives.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected LoginContract.IPresenter initPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init() {
        // Posting defers the focus request to the view's next message-queue turn, after it has
        // been attached and laid out.
        mBinding.etMobile.post(() -> {
            mBinding.etMobile.setFocusable(true);
            mBinding.etMobile.setFocusableInTouchMode(true);
            mBinding.etMobile.requestFocus();
        });
        // Prefills the number that checkLogin saved on an earlier attempt; an empty stored value
        // leaves the field untouched.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("h5_mobile"))) {
            mBinding.etMobile.setText(SPUtils.getInstance().getString("h5_mobile"));
        }
        AgreementContentUtil.setAgreementContent(mBinding.tvUserAgreement);

        // The timer has to exist before the presenter can report smsSuccess.
        initCountTimer();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.btnGetSms.setOnClickListener(this);
        mBinding.btnSmsLogin.setOnClickListener(this);
    }

    /**
     * The index picks which checkMemberNew variant to call (0, 1 or 2). The number is saved first,
     * so even a failed attempt prefills the field next time. A failed call on 0 retries on 1, and
     * a failed call on 1 retries on 2, so at most three calls run before the presenter fallback. A
     * reply whose "code" is "1" opens the web page from "data"; any other code disables the
     * get-SMS button and hands over to mPresenter.checkMember.
     */
    private void checkLogin(int index, String mobile) {
        String versionCode = String.valueOf(AppUtils.getAppVersionCode());
        SPUtils.getInstance().put("h5_mobile", mobile);
        switch (index) {
            case 0:
                RetrofitHandlerNew.getInstance(new HashMap<>()).getAPIService().checkMemberNew(versionCode, mobile, "RCJ", true)
                        .compose(RxTransformerHelper.observableIO2Main(this)).subscribe(new BaseObserver<JsonObject>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<JsonObject> baseResult) {
                        final JsonObject jsonObject = baseResult.getData();
                        if (jsonObject.get("code").getAsString().equals("1")) {
                            // URL refresh is forced when no version is stored or the reply's
                            // version differs; for example, a stored "3" and a reply of "4" set
                            // isRefreshUrl to true, while "4" against "4" sets it false.
                            if (TextUtils.isEmpty(SPUtils.getInstance().getString("H5Version")) || !jsonObject.get("version").getAsString().equals(SPUtils.getInstance().getString("H5Version"))) {
                                Constants.isRefreshUrl = true;
                            } else {
                                Constants.isRefreshUrl = false;
                            }
                            JumpUtil.jumWebActivity(jsonObject.get("data").getAsString(), mobile);
                            // Stored after the jump, so the next check compares against this
                            // reply's version.
                            SPUtils.getInstance().put("H5Version", jsonObject.get("version").getAsString());
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Disabling the button blocks a second tap while the
                                    // presenter's check and SMS request are in flight; smsFail or
                                    // the countdown's onFinish enables it again.
                                    mBinding.btnGetSms.setEnabled(false);
                                    mPresenter.checkMember(mobile, String.valueOf(AppUtils.getAppVersionCode()));
                                }
                            });
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // Records variant 1 in the shared APIUrl.index before retrying with it.
                        APIUrl.index = 1;
                        checkLogin(1, mobile);
                    }
                });
                break;
            case 1:
                RetrofitHandlerNew.getInstance(new HashMap<>()).getAPIService().checkMemberNew1(versionCode, mobile, "RCJ", true)
                        .compose(RxTransformerHelper.observableIO2Main(this)).subscribe(new BaseObserver<JsonObject>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<JsonObject> baseResult) {
                        final JsonObject jsonObject = baseResult.getData();
                        if (jsonObject.get("code").getAsString().equals("1")) {
                            if (TextUtils.isEmpty(SPUtils.getInstance().getString("H5Version")) || !jsonObject.get("version").getAsString().equals(SPUtils.getInstance().getString("H5Version"))) {
                                Constants.isRefreshUrl = true;
                            } else {
                                Constants.isRefreshUrl = false;
                            }
                            JumpUtil.jumWebActivity(jsonObject.get("data").getAsString(), mobile);
                            SPUtils.getInstance().put("H5Version", jsonObject.get("version").getAsString());
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.btnGetSms.setEnabled(false);
                                    mPresenter.checkMember(mobile, String.valueOf(AppUtils.getAppVersionCode()));
                                }
                            });
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // Records variant 2 in the shared APIUrl.index before the last retry.
                        APIUrl.index = 2;
                        checkLogin(2, mobile);
                    }
                });
                break;
            case 2:
                RetrofitHandlerNew.getInstance(new HashMap<>()).getAPIService().checkMemberNew2(versionCode, mobile, "RCJ", true)
                        .compose(RxTransformerHelper.observableIO2Main(this)).subscribe(new BaseObserver<JsonObject>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<JsonObject> baseResult) {
                        final JsonObject jsonObject = baseResult.getData();
                        if (jsonObject.get("code").getAsString().equals("1")) {
                            if (TextUtils.isEmpty(SPUtils.getInstance().getString("H5Version")) || !jsonObject.get("version").getAsString().equals(SPUtils.getInstance().getString("H5Version"))) {
                                Constants.isRefreshUrl = true;
                            } else {
                                Constants.isRefreshUrl = false;
                            }
                            JumpUtil.jumWebActivity(jsonObject.get("data").getAsString(), mobile);
                            SPUtils.getInstance().put("H5Version", jsonObject.get("version").getAsString());
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.btnGetSms.setEnabled(false);
                                    mPresenter.checkMember(mobile, String.valueOf(AppUtils.getAppVersionCode()));
                                }
                            });
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // No variant is left after 2, so a failure here takes the same presenter
                        // path as a reply code other than "1".
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.btnGetSms.setEnabled(false);
                                mPresenter.checkMember(mobile, String.valueOf(AppUtils.getAppVersionCode()));
                            }
                        });
                    }
                });
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this check: the text must be exactly 11 characters long. Only the
        // length is tested, so "1380013800" (10 characters) is rejected, while 11 letters would
        // pass.
        String mobile = mBinding.etMobile.getText().toString();
        if (StringUtils.isEmpty(mobile) || mobile.length() != 11) {
            ToastUtil.showToast(getString(R.string.string_mobile_error));
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.btn_get_sms) {
            // The SMS is not requested here; it is only sent later, from checkResult or checkFail,
            // once the member checks have not opened the web page.
            checkLogin(0, mobile);

        } else if (viewId == R.id.btn_sms_login) {
            // The order of the checks decides which toast appears: first a missing code, then an
            // unchecked agreement box.
            String sms = mBinding.etSms.getText().toString();
            if (TextUtils.isEmpty(sms)) {
                ToastUtil.showToast(getString(R.string.input_verify_code));
                return;
            }
            //未选同意协议按钮
            if (!mBinding.cbAgreement.isChecked()) {
                ToastUtil.showToast(getString(R.string.check_agreement));
                return;
            }
            mPresenter.smsLogin(mobile, sms, String.valueOf(AppUtils.getAppVersionCode()));
        }
    }

    private void initCountTimer() {
        // The timer lasts 60000 ms and ticks every 1000 ms. Each tick shows the remaining whole
        // seconds (integer division, so 59400 ms shows 59) and keeps the button disabled. onFinish
        // restores the label and enables the button.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.btnGetSms.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
                mBinding.btnGetSms.setEnabled(false);
            }

            @Override
            public void onFinish() {
                mBinding.btnGetSms.setText(R.string.send_sms_code);
                mBinding.btnGetSms.setEnabled(true);
            }
        };
    }

    @Override
    public void smsSuccess() {
        // Called after the presenter reports the SMS as sent, so the resend wait only starts on
        // success.
        mCountDownTimer.start();
    }

    @Override
    public void smsFail(String errMsg) {
        // Enables the button again, since it was disabled before the check, so the user can retry
        // at once.
        mBinding.btnGetSms.setEnabled(true);
        ToastUtil.showToast(errMsg);
    }

    @Override
    public void loginSuccess() {
        // enterMain is set by MainActivity.init. When the main screen has already been created,
        // this screen only finishes instead of starting another MainActivity.
        if (MyApplication.getContext().enterMain) {
            finish();
        } else {
            ActivityUtils.startActivity(MainActivity.class);
        }
    }

    @Override
    public void loginFail(String errMsg) {
        ToastUtil.showToast(errMsg);
    }

    @Override
    public void checkResult(JsonObject jsonObject) {
        // Unlike the checkLogin replies, a "1" here always forces a URL refresh with no version
        // comparison, then saves the number, opens the page and closes this screen.
        if (jsonObject.get("code").getAsString().equals("1")) {
            Constants.isRefreshUrl = true;
            SPUtils.getInstance().put("h5_mobile", mBinding.etMobile.getText().toString());
            JumpUtil.jumWebActivity(jsonObject.get("data").getAsString(), mBinding.etMobile.getText().toString());
            finish();
        } else {
            // Requests a login SMS with the "LOGIN_SMS" type; the presenter answers through
            // smsSuccess or smsFail.
            mPresenter.sendSms(mBinding.etMobile.getText().toString(), "LOGIN_SMS", String.valueOf(AppUtils.getAppVersionCode()));
        }
    }

    @Override
    public void checkFail() {
        // A failed check also leads to sending the SMS, so the code is requested whether the check
        // says no or cannot complete.
        mPresenter.sendSms(mBinding.etMobile.getText().toString(), "LOGIN_SMS", String.valueOf(AppUtils.getAppVersionCode()));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the binding after the screen is gone.
        mCountDownTimer.cancel();
        mCountDownTimer = null;
        super.onDestroy();
    }

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long backClickTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second press within 1000 ms of the toast exits the app; for example, presses at t
            // and t+600 exit, while a press at t+1500 shows the toast again and resets the time.
            if (System.currentTimeMillis() - backClickTime > 1000) {
                ToastUtil.showToast(getString(R.string.string_app_exit));
                backClickTime = System.currentTimeMillis();
            } else {
                AppUtils.exitApp();
            }
            // Returning true consumes the back key, so the activity's default back handling never
            // runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
