/*
 * Declares a presenter that loads a device's tasks, updates one task's status, and fetches the app
 * member by mobile number, along with the view callbacks for those results.
 */
package com.garratix.uxg.contract;

import com.landaria.service.dto.HomeTask;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.base.IBaseView;

import java.util.List;

public class HomeContract {

    public interface IView extends IBaseView {

        void setHomeTask(List<HomeTask> taskList);

        void taskFail(String errMessage);

        void updateSuccess();

        void fail(String errMessage);

        /**
         * getAppMemberSuccess takes no argument, so the fetched member is not handed to the view
         * through this interface.
         */
        void getAppMemberSuccess();

    }

    public interface IPresent extends IBasePresenter {

        /**
         * taskId is a boxed Integer, so null is accepted by the signature.
         */
        void updateTaskStatus(Integer taskId, String status);

        void getHomeTask(String deviceId);

        void getAppMember(String  mobile);

    }

}
