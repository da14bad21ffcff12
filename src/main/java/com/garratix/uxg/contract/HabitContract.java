/*
 * Declares a presenter that loads a device's tasks for one day or its calendar for one month. Its
 * view is given a HomeTask list, a list of integers for the calendar, or one of two separate error
 * callbacks.
 */
package com.garratix.uxg.contract;

import com.landaria.service.dto.HomeTask;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.base.IBaseView;

import java.util.List;

public class HabitContract {

    public interface IView extends IBaseView {

        void setTask(List<HomeTask> taskList);

        void fail(String errMessage);

        void setCalendar(List<Integer> dayList);

        void taskFail(String errMessage);

    }

    public interface IPresent extends IBasePresenter {

        void getTaskOneDay(String deviceId, String monthDay);

        /**
         * The month is a plain string; this interface fixes no format.
         */
        void getTaskCalendar(String deviceId, String month);

    }

}
