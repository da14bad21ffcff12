/*
 * Presenter for the habit calendar. For a device it fetches a month's list of integers for the
 * calendar view, and it fetches the task list for a single day. Both requests run through the
 * IO-to-main transformer. Both report failure through the same taskFail callback, so the view
 * cannot tell from the callback alone which request failed.
 */
package com.garratix.uxg.present;

import android.content.Context;

import com.landaria.service.base.BaseResponseEntity;
import com.landaria.service.base.RxTransformerHelper;
import com.landaria.service.dto.HomeTask;
import com.garratix.uxg.api.BaseObserver;
import com.garratix.uxg.api.RetrofitHandler;
import com.garratix.uxg.base.BasePresenter;
import com.garratix.uxg.contract.HabitContract;

import java.util.List;

public class HabitPresent extends BasePresenter<HabitContract.IView> implements HabitContract.IPresent {

    public HabitPresent(HabitContract.IView view, Context context) {
        super(view, context);
    }

    @Override
    public void getTaskCalendar(String deviceId, String month) {
        // month is forwarded as given, so its format is whatever the API expects.
        RetrofitHandler.getInstance().getAPIService()
                .getTaskCalendar(deviceId, month)
                .compose(RxTransformerHelper.observableIO2Main(mContext))
                .subscribe(new BaseObserver<List<Integer>>(mContext,false) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<List<Integer>> baseResponseEntity) {
                        // The integer list goes straight to setCalendar without being checked or
                        // changed.
                        mView.setCalendar(baseResponseEntity.getData());
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        mView.taskFail(message);
                    }
                });
    }

    @Override
    public void getTaskOneDay(String deviceId, String monthDay) {
        RetrofitHandler.getInstance().getAPIService()
                .getTaskOneDay(deviceId, monthDay)
                .compose(RxTransformerHelper.observableIO2Main(mContext))
                .subscribe(new BaseObserver<List<HomeTask>>(mContext,false) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<List<HomeTask>> baseResponseEntity) {
                        // The day's tasks are handed over unfiltered.
                        mView.setTask(baseResponseEntity.getData());
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // This shares taskFail with the calendar request above.
                        mView.taskFail(message);
                    }
                });
    }
}
