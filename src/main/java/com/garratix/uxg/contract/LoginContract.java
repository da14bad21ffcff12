/*
 * Declares SMS login. The presenter sends a code, logs in with mobile number, code and terminal
 * code, and checks a member by mobile number and app version.
 */
package com.garratix.uxg.contract;

import com.google.gson.JsonObject;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.base.IBaseView;

public class LoginContract {

    public interface IView extends IBaseView {

        void loginSuccess();

        void loginFail(String errMessage);

        void smsSuccess();

        void smsFail(String errMessage);

        /**
         * checkResult receives the raw Gson JsonObject, so the view reads its fields itself.
         */
        void checkResult(JsonObject obj);

        void checkFail();

    }

    public interface IPresenter extends IBasePresenter {

        void smsLogin(String mobile, String smsCode, String terminalCode);

        void sendSms(String mobile, String smsType, String terminalCode);

        void checkMember(String mobile, String appVersion);

    }

}
