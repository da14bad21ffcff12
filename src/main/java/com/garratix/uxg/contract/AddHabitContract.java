/*
 * Declares both sides of adding a habit. The presenter loads habit classes, loads templates for a
 * class id and device id, and selects a template by id. The view has a success callback for each
 * of these, a shared fail for the two lists, and selectTemplateFail for selection.
 */
package com.garratix.uxg.contract;

import com.landaria.service.dto.HabitClass;
import com.landaria.service.dto.HabitTemplate;
import com.landaria.service.dto.TemplateStage;
import com.garratix.uxg.base.IBasePresenter;
import com.garratix.uxg.base.IBaseView;

import java.util.List;

public class AddHabitContract {

    public interface IView extends IBaseView {

        void getClassSuccess(List<HabitClass> classList);

        void getTemplateSuccess(List<HabitTemplate> templateList);

        void fail(String err);

        void selectTemplateSuccess(List<TemplateStage> templateStageList);

        void selectTemplateFail(String err);

    }

    public interface IPresent extends IBasePresenter {

        void getHabitClassList();

        void getHabitTemplateList(Integer classId, String deviceId);

        void selectTemplate(Long templateId);

    }

}
