/*
 * Pairs a presenter that submits one MemberHabitChip with a view that learns only of success or
 * gets a failure message string.
 */
package com.garratix.uxg.contract;

import com.landaria.service.dto.MemberHabitChip;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.base.IBaseView;

public class DebrisContract {


    public interface IView extends IBaseView {

        void success();

        void fail(String err);

    }

    public interface IPresent extends IBasePresenter {

        void createMemberHabitChip(MemberHabitChip memberHabitChip);

    }

}
