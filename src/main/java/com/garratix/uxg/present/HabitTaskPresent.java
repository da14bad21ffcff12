/*
 * Presenter that creates a member habit by sending a MemberHabit to the API. It reports success or
 * the failure message to the view.
 */
package com.garratix.uxg.present;

import android.content.Context;

import com.landaria.service.base.BaseResponseEntity;
import com.landaria.service.base.RxTransformerHelper;
import com.landaria.service.dto.MemberHabit;
import com.garratix.uxg.api.BaseObserver;
import com.garratix.uxg.api.RetrofitHandler;
import com.garratix.uxg.base.BasePresenter;
import com.garratix.uxg.contract.HabitTaskContract;

public class HabitTaskPresent extends BasePresenter<HabitTaskContract.IView> implements HabitTaskContract.IPresent {

    public HabitTaskPresent(HabitTaskContract.IView view, Context context) {
        super(view, context);
    }

    @Override
    public void createMemberHabit(MemberHabit memberHabit) {
        // The memberHabit object is sent to the API as it is passed in.
        RetrofitHandler.getInstance().getAPIService()
                .createMemberHabit(memberHabit)
                .compose(RxTransformerHelper.observableIO2Main(mContext))
                .subscribe(new BaseObserver<String>(mContext, true) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<String> baseResponseEntity) {
                        // The returned String is ignored.
                        mView.success();
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        mView.fail(message);
                    }
                });
    }
}
