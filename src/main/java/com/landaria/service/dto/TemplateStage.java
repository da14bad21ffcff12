/*
 * Read-only stage of a habit template: its id, the id of the template it belongs to, a name and a
 * day count. Three text fields each pack several entries separated by '$'.
 */
package com.landaria.service.dto;

import java.io.Serializable;

//'模板阶段'
public class TemplateStage implements Serializable {
    private Long id;
    private Long templateId;
    private String stageName;
    /*以$分隔*/
    private String taskName;
    /*以$分隔*/
    private String taskDescribe;
    /*以$分隔*/
    private String stageAsk;
    private Integer days;

    public Long getId() {
        return id;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public String getStageName() {
        return stageName;
    }

    /**
     * Returns the packed string unsplit. String.split takes a regex in which a bare $ matches only
     * the end, so a caller splitting on it must escape it, for example "\\$".
     */
    public String getTaskName() {
        return taskName;
    }

    public String getTaskDescribe() {
        return taskDescribe;
    }

    public String getStageAsk() {
        return stageAsk;
    }

    public Integer getDays() {
        return days;
    }
}
