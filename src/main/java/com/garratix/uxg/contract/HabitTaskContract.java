/*
 * Pairs a presenter that creates one MemberHabit with a view that is told only of success or given
 * a failure message.
 */
package com.garratix.uxg.contract;

import com.landaria.service.dto.MemberHabit;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.base.IBaseView;

public class HabitTaskContract {

    public interface IView extends IBaseView {

        void success();

        void fail(String errMessage);

    }

    public interface IPresent extends IBasePresenter {

        void createMemberHabit(MemberHabit memberHabit);

    }

}
