/*
 * Presenter for the home screen. It loads the signed-in member by mobile number and caches it in
 * CacheUtil, it loads the home task list for a device, and it updates one task's status.
 * getAppMember is the only call here that writes to CacheUtil, and the cached device id it stores
 * is presumably what callers later pass to getHomeTask. Member and update failures go to fail,
 * while task-list failures go to taskFail.
 */
package com.garratix.uxg.present;

import android.content.Context;

import com.landaria.service.base.BaseResponseEntity;
import com.landaria.service.base.RxTransformerHelper;
import com.landaria.service.dto.AppMemberInfo;
import com.landaria.service.dto.HomeTask;
import com.garratix.uxg.api.BaseObserver;
import com.garratix.uxg.api.RetrofitHandler;
import com.garratix.uxg.base.BasePresenter;
import com.garratix.uxg.contract.HomeContract;
import com.garratix.uxg.util.CacheUtil;

import java.util.List;

public class HomePresent extends BasePresenter<HomeContract.IView> implements HomeContract.IPresent {
    public HomePresent(HomeContract.IView view, Context context) {
        super(view, context);
    }

    @Override
    public void getAppMember(String mobile) {
        RetrofitHandler.getInstance().getAPIService()
                .getAppMember(mobile)
                .compose(RxTransformerHelper.observableIO2Main(mContext))
                .subscribe(new BaseObserver<AppMemberInfo>(mContext,false) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<AppMemberInfo> baseResponseEntity) {
                        // The data is read without a null check before its device id is taken.
                        AppMemberInfo info = baseResponseEntity.getData();
                        // The member record and its device id are cached before the view is told.
                        // That way getAppMemberSuccess can read them back from CacheUtil.
                        CacheUtil.getInstance().setAppMemberInfo(info);
                        CacheUtil.getInstance().setDeviceId(info.getDeviceId());
                        mView.getAppMemberSuccess();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // The cached member info is cleared on failure so a member from an earlier
                        // success is not left behind. The cached device id is not touched.
                        CacheUtil.getInstance().setAppMemberInfo(null);
                        mView.fail(msg);
                    }
                });
    }

    @Override
    public void getHomeTask(String deviceId) {
        // deviceId is passed straight to the API, with no fallback to the cached value.
        RetrofitHandler.getInstance().getAPIService()
                .getHomeTask(deviceId)
                .compose(RxTransformerHelper.observableIO2Main(mContext))
                .subscribe(new BaseObserver<List<HomeTask>>(mContext,false) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<List<HomeTask>> baseResponseEntity) {
                        mView.setHomeTask(baseResponseEntity.getData());
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        mView.taskFail(message);
                    }
                });
    }

    @Override
    public void updateTaskStatus(Integer taskId, String status) {
        // taskId and status are sent to the API's getHomeAlarmUpdate call unchanged.
        RetrofitHandler.getInstance().getAPIService()
                .getHomeAlarmUpdate(taskId, status)
                .compose(RxTransformerHelper.observableIO2Main(mContext))
                .subscribe(new BaseObserver<String>(mContext,false) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<String> baseResponseEntity) {
                        // The response payload is ignored, and the view only learns that the
                        // update succeeded.
                        mView.updateSuccess();
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // A failed update uses the general fail callback, not taskFail.
                        mView.fail(message);
                    }
                });
    }
}
