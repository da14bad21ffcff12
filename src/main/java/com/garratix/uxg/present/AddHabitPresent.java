/*
 * Presenter for adding a habit. It fetches the list of habit classes, the templates for a class
 * and device, and the stages of a chosen template, all through the shared Retrofit API service.
 * Each request goes through the IO-to-main transformer, and its result is handed to the view. The
 * view's callbacks are where any UI update happens. Failures for classes and templates share the
 * view's fail callback. A failed template selection goes to selectTemplateFail instead, so the
 * view can treat it separately.
 */
package com.garratix.uxg.present;

import android.content.Context;

import com.landaria.service.base.BaseResponseEntity;
import com.landaria.service.base.RxTransformerHelper;
import com.landaria.service.dto.HabitClass;
import com.landaria.service.dto.HabitTemplate;
import com.landaria.service.dto.TemplateStage;
import com.garratix.uxg.api.BaseObserver;
import com.garratix.uxg.api.RetrofitHandler;
import com.garratix.uxg.base.BasePresenter;
import com.garratix.uxg.contract.AddHabitContract;

import java.util.List;

public class AddHabitPresent extends BasePresenter<AddHabitContract.IView> implements AddHabitContract.IPresent {

    public AddHabitPresent(AddHabitContract.IView view, Context context) {
        super(view, context);
    }

    @Override
    public void getHabitClassList() {
        // Uses the default RetrofitHandler instance, not the auth base URL used by the login
        // calls.
        RetrofitHandler.getInstance().getAPIService()
                .getHabitClassList()
                .compose(RxTransformerHelper.observableIO2Main(mContext))
                .subscribe(new BaseObserver<List<HabitClass>>(mContext,false) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<List<HabitClass>> baseResponseEntity) {
                        // getData is passed straight through with no null or empty check, so that
                        // handling is up to the view.
                        mView.getClassSuccess(baseResponseEntity.getData());
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // Only the message reaches the view, and the numeric code is dropped.
                        mView.fail(message);
                    }
                });
    }

    @Override
    public void getHabitTemplateList(Integer classId, String deviceId) {
        // classId and deviceId are forwarded to the API unchanged, with no null check.
        RetrofitHandler.getInstance().getAPIService()
                .getHabitTemplateList(classId, deviceId)
                .compose(RxTransformerHelper.observableIO2Main(mContext))
                .subscribe(new BaseObserver<List<HabitTemplate>>(mContext,false) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<List<HabitTemplate>> baseResponseEntity) {
                        // The template list goes to the view as it came from the response.
                        mView.getTemplateSuccess(baseResponseEntity.getData());
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        mView.fail(message);
                    }
                });
    }

    @Override
    public void selectTemplate(Long templateId) {
        RetrofitHandler.getInstance().getAPIService()
                .selectTemplate(templateId)
                .compose(RxTransformerHelper.observableIO2Main(mContext))
                .subscribe(new BaseObserver<List<TemplateStage>>(mContext,false) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<List<TemplateStage>> baseResponseEntity) {
                        // Delivers the stage list of the chosen template to the view.
                        mView.selectTemplateSuccess(baseResponseEntity.getData());
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // Routed to its own callback rather than fail, unlike the other two
                        // requests in this class.
                        mView.selectTemplateFail(message);
                    }
                });
    }
}
