/*
 * Presenter that sends a MemberHabitChip to the API's createMemberHabitChip call. The result is
 * delivered on the main thread as either success or a failure message.
 */
package com.garratix.uxg.present;

import android.content.Context;

import com.landaria.service.base.BaseResponseEntity;
import com.landaria.service.base.RxTransformerHelper;
import com.landaria.service.dto.MemberHabitChip;
import com.garratix.uxg.api.BaseObserver;
import com.garratix.uxg.api.RetrofitHandler;
import com.garratix.uxg.base.BasePresenter;
import com.garratix.uxg.contract.DebrisContract;

public class DebrisPresent extends BasePresenter<DebrisContract.IView> implements DebrisContract.IPresent {



    public DebrisPresent(DebrisContract.IView view, Context context) {
        super(view, context);
    }

    @Override
    public void createMemberHabitChip(MemberHabitChip memberHabitChip) {
        RetrofitHandler.getInstance().getAPIService()
                .createMemberHabitChip(memberHabitChip)
                .compose(RxTransformerHelper.observableIO2Main(mContext))
                .subscribe(new BaseObserver<String>(mContext,false) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<String> baseResponseEntity) {
                        // The response body is not used, and the view only learns that the call
                        // succeeded.
                        mView.success();
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // Only the message is forwarded, and the code parameter is dropped.
                        mView.fail(message);
                    }
                });
    }
}
