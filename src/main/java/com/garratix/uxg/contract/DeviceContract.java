/*
 * Presenter binding takes a mobile number and a device MAC; the view gets a device number string
 * on success or an error message.
 */
package com.garratix.uxg.contract;

import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.base.IBaseView;

public class DeviceContract {

    public interface IView extends IBaseView {

        void bindSuccess(String deviceNumber);

        void fail(String errMessage);

    }

    public interface IPresent extends IBasePresenter {

        void binding(String mobile, String deviceMac);

    }

}
