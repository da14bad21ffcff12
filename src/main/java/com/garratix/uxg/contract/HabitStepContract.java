/*
 * Presenter getTemplateStage takes a stage id and a template id as boxed Longs, so null passes the
 * signature. The view gets the stage's HabitStageChips list or an error message.
 */
package com.garratix.uxg.contract;

import com.landaria.service.dto.HabitStageChips;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.base.IBaseView;

import java.util.List;

public class HabitStepContract {

    public interface IView extends IBaseView {

        void getTemplateStageSuccess(List<HabitStageChips> habitStageChipsList);

        void getTemplateFail(String errMessage);

    }

    public interface IPresent extends IBasePresenter {

        void getTemplateStage(Long stageId, Long templateId);

    }

}
