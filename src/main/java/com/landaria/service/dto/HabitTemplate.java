/*
 * Habit template with an id, a name, a number of days, a per-session duration in seconds and a
 * description. It also carries three list-state fields: addTemplate, which is read-only, and check
 * and index, which can be set.
 */
package com.landaria.service.dto;

import java.io.Serializable;

//'习惯模板'
public class HabitTemplate implements Serializable {
    private Long id;
    private String name;
    private Integer days;
    /*每次时长，单位秒*/
    private Long duration;
    private String templateDesc;
    /**
     * addTemplate, check and index are primitives, so they read false, false and 0 when never
     * filled. The other fields are boxed and read null.
     */
    private boolean addTemplate;
    private boolean check;
    private int index;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getDays() {
        return days;
    }

    public Long getDuration() {
        return duration;
    }

    public String getTemplateDesc() {
        return templateDesc;
    }

    public boolean isAddTemplate() {
        return addTemplate;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
