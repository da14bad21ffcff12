/*
 * Presenter for SMS login. It sends a code to a mobile number, logs in with that code, and checks
 * a member's mobile number and app version. The SMS and login calls use the RetrofitHandler built
 * for APIUrl.BASE_AUTH_URL, while checkMember uses the default instance. A successful login stores
 * the returned MemberInfo in CacheUtil before the view is told. A failed login tells the view
 * first and then calls loginOut.
 */
package com.garratix.uxg.present;

import android.content.Context;

import com.google.gson.JsonObject;
import com.landaria.service.base.APIUrl;
import com.landaria.service.base.BaseResponseEntity;
import com.landaria.service.base.RxTransformerHelper;
import com.landaria.service.dto.MemberInfo;
import com.garratix.uxg.api.BaseObserver;
import com.garratix.uxg.api.RetrofitHandler;
import com.garratix.uxg.base.BasePresenter;
import com.garratix.uxg.contract.LoginContract;
import com.garratix.uxg.util.CacheUtil;

public class LoginPresenter extends BasePresenter<LoginContract.IView> implements LoginContract.IPresenter {
    public LoginPresenter(LoginContract.IView view, Context context) {
        super(view, context);
    }

    @Override
    public void sendSms(String mobile, String smsType, String terminalCode) {
        // Uses the auth base URL rather than the default instance that the other presenters use.
        RetrofitHandler.getInstance(APIUrl.BASE_AUTH_URL).getAPIService().sendSms(mobile,smsType,terminalCode)
                .compose(RxTransformerHelper.observableIO2Main(mContext))
                .subscribe(new BaseObserver<String>(mContext,false) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<String> result) {
                        // The String result is not passed on, and the view only learns that the
                        // code was sent.
                        mView.smsSuccess();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        mView.smsFail(msg);
                    }
                });
    }

    @Override
    public void smsLogin(String mobile, String smsCode, String terminalCode) {
        RetrofitHandler.getInstance(APIUrl.BASE_AUTH_URL).getAPIService().smsLogin(mobile,smsCode,terminalCode)
                .compose(RxTransformerHelper.observableIO2Main(mContext))
                .subscribe(new BaseObserver<MemberInfo>(mContext,false) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<MemberInfo> result) {
                        // Cached before loginSuccess, so the view can read the member info from
                        // CacheUtil as soon as it is notified.
                        CacheUtil.getInstance().setMemberInfo(result.getData());
                        mView.loginSuccess();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // The view gets the message first, and the cached login state is cleared
                        // after it.
                        mView.loginFail(msg);
                        CacheUtil.getInstance().loginOut();
                    }
                });
    }

    @Override
    public void checkMember(String mobile, String appVersion) {
        // This goes through the default instance, not the auth URL used by the two calls above.
        RetrofitHandler.getInstance().getAPIService().checkMember(mobile, appVersion)
                .compose(RxTransformerHelper.observableIO2Main(mContext))
                .subscribe(new BaseObserver<JsonObject>(mContext,false) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<JsonObject> result) {
                        // The raw JsonObject is passed on without parsing, so reading its fields
                        // is left to the view.
                        mView.checkResult(result.getData());
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // Both the code and the message are dropped, and checkFail gets no
                        // details.
                        mView.checkFail();
                    }
                });
    }
}
