/*
 * Presenter that loads the chips for one stage of a habit template. It passes the stage and
 * template ids to the API and returns the resulting list, or the failure message, to the view on
 * the main thread.
 */
package com.garratix.uxg.present;

import android.content.Context;

import com.landaria.service.base.BaseResponseEntity;
import com.landaria.service.base.RxTransformerHelper;
import com.landaria.service.dto.HabitStageChips;
import com.garratix.uxg.api.BaseObserver;
import com.garratix.uxg.api.RetrofitHandler;
import com.garratix.uxg.base.BasePresenter;
import com.garratix.uxg.contract.HabitStepContract;

import java.util.List;

public class HabitStepPresent extends BasePresenter<HabitStepContract.IView> implements HabitStepContract.IPresent {


    public HabitStepPresent(HabitStepContract.IView view, Context context) {
        super(view, context);
    }

    @Override
    public void getTemplateStage(Long stageId, Long templateId) {
        // Both ids are boxed Longs and are forwarded with no null check.
        RetrofitHandler.getInstance().getAPIService()
                .getTemplateStage(stageId, templateId)
                .compose(RxTransformerHelper.observableIO2Main(mContext))
                .subscribe(new BaseObserver<List<HabitStageChips>>(mContext,false) {
                    @Override
                    protected void onSuccess(BaseResponseEntity<List<HabitStageChips>> baseResponseEntity) {
                        // The response data goes to the view unchanged, so any empty-list handling
                        // is the view's job.
                        mView.getTemplateStageSuccess(baseResponseEntity.getData());
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        // Failure uses getTemplateFail and passes only the message.
                        mView.getTemplateFail(message);
                    }
                });
    }
}
