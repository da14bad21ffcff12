/*
 * Mutable item pairing a task name with a checked flag, both set in the constructor and changeable
 * through setters. Unlike HabitTabEntity, it is not Serializable.
 */
package com.garratix.uxg.data.dto;

public class HabitTaskTypeEntity {

    private String taskName;

    private boolean check;

    public HabitTaskTypeEntity(String taskName, boolean check) {
        this.taskName = taskName;
        this.check = check;
    }

    public String getTaskName() {
        return taskName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

}
