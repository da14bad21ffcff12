/*
 * Presenter that binds a device by sending a mobile number and a device MAC string to the API. The
 * server's reply or its error message is passed back to the view.
 */
package com.garratix.uxg.present;

import android.content.Context;

import com.landaria.service.base.BaseResponseEntity;
import com.landaria.service.base.RxTransformerHelper;
import com.garratix.uxg.api.BaseObserver;
import com.garratix.uxg.api.RetrofitHandler;
import com.garratix.uxg.base.BasePresenter;
import com.garratix.uxg.contract.DeviceContract;

public class DevicePresent extends BasePresenter<DeviceContract.IView> implements DeviceContract.IPresent {


    public DevicePresent(DeviceContract.IView view, Context context) {
        super(view, context);
    }

    @Override
    public void binding(String mobile, String deviceMac) {
        // Both arguments go to the API unchanged, with no format or null check here.
        RetrofitHandler.getInstance().getAPIService()
                .binding(mobile, deviceMac)
                .compose(RxTransformerHelper.observableIO2Main(mContext))
                .subscribe(new BaseObserver<String>(mContext, false) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<String> baseResponseEntity) {
                        // Unlike the other write calls in this document, the String payload is
                        // passed on to the view here instead of being dropped.
                        mView.bindSuccess(baseResponseEntity.getData());
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // Failure sends only the message to the view.
                        mView.fail(message);
                    }
                });
    }
}
