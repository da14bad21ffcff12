/*
 * Pairs a presenter that takes one AlarmClock in cuAlarm with a view that is told only of success
 * or given a failure message.
 */
package com.garratix.uxg.contract;

import com.landaria.service.dto.AlarmClock;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.base.IBaseView;

public class AlarmContract {

    public interface IView extends IBaseView {

        void success();

        void fail(String err);

    }

    public interface IPresent extends IBasePresenter {

        void cuAlarm(AlarmClock alarmClock);

    }

}
