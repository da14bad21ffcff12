/*
 * Serializable tab item holding a kind name and a checked flag. The constructor's taskName
 * argument is stored as kindName, and both fields stay mutable through setters.
 */
package com.garratix.uxg.data.dto;

import java.io.Serializable;

public class HabitTabEntity implements Serializable {

    private String kindName;

    private boolean check;

    public HabitTabEntity(String taskName, boolean check) {
        this.kindName = taskName;
        this.check = check;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
