/*
 * Presenter that saves an alarm clock. It sends the whole AlarmClock object to the API's cuAlarm
 * call and reports either plain success or the failure message to the view.
 */
package com.garratix.uxg.present;

import android.content.Context;

import com.landaria.service.base.BaseResponseEntity;
import com.landaria.service.base.RxTransformerHelper;
import com.landaria.service.dto.AlarmClock;
import com.garratix.uxg.api.BaseObserver;
import com.garratix.uxg.api.RetrofitHandler;
import com.garratix.uxg.base.BasePresenter;
import com.garratix.uxg.contract.AlarmContract;

public class AlarmPresent extends BasePresenter<AlarmContract.IView> implements AlarmContract.IPresent {

    public AlarmPresent(AlarmContract.IView view, Context context) {
        super(view, context);
    }

    @Override
    public void cuAlarm(AlarmClock alarmClock) {
        RetrofitHandler.getInstance().getAPIService()
                .cuAlarm(alarmClock)
                .compose(RxTransformerHelper.observableIO2Main(mContext))
                .subscribe(new BaseObserver<String>(mContext,false) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<String> baseResponseEntity) {
                        // The String payload is ignored, and only the fact of success reaches the
                        // view.
                        mView.success();
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // The error code is dropped, and only the message goes to the view.
                        mView.fail(message);
                    }
                });
    }
}
