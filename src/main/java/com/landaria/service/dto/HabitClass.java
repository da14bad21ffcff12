/*
 * Habit category whose id and name are read-only. A mutable check flag marks selection; being a
 * primitive, it starts false.
 */
package com.landaria.service.dto;

import java.io.Serializable;

//'习惯分类'
public class HabitClass implements Serializable {
    private Integer id;
    private String className;
    private boolean check;

    public Integer getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
