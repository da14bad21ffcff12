/*
 * Carries one habit task a member created and is sent whole as the body of createMemberHabit in
 * ObservableAPI. It holds identity, device and template links, start and end values kept as two
 * separate strings each, and rate and lock settings. It also holds bell, reminder and timing
 * choices and the stage chips. Every accessor only reads or writes its field, with no parsing,
 * validation or derived values, so keeping related fields consistent is up to the caller.
 */
package com.landaria.service.dto;

import java.io.Serializable;
import java.util.List;

//'自己创建的习惯任务清单'
public class MemberHabit implements Serializable {
    /**
     * Boxed fields such as id, templateId, days and duration stay null until set, unlike the
     * primitive fields further down, which start at 0 or false.
     */
    private Long id;
    private String habitSource;
    private String deviceId;
    private Long templateId;
    private String habitName;
    private String habitDescribe;
    /*标开始时间*/
    private String startDate;

    /*开始时间str*/
    private String startDateStr;
    /**
     * days sits beside endDate with no link between them, since nothing here computes one from the
     * other.
     */
    private Integer days;
    private String endDate;

    /**
     * endDateStr and startDateStr are independent strings; setting endDate or startDate never
     * updates them.
     */
    private String endDateStr;
    /*doRate设置*/
    private String doRate;
    /*rate时间*/
    private String rateDate;
    /**
     * doStatus is a free-form String, so any value is accepted and stored unchecked.
     */
    private String doStatus;
    /*doLock状态*/
    private Boolean isDoLock;
    /*doLock时间*/
    private String doLockTime;
    private Long duration;
    /**
     * These ints default to 0 when never set, so a serialized habit cannot tell an unset reward,
     * remind time or maximum from an explicit 0.
     */
    private int eachReward;
    private int remindTime;
    private String remindBell;
    private String startBell;
    private int startMax;
    /**
     * setStageChipsList stores the given list reference itself and the getter returns that same
     * object, so the caller and this habit share one list.
     */
    private List<StageChips> stageChipsList;/*列表属性*/
    private String endBell;
    private int endMax;
    private String timingMethod;
    /**
     * auto is a primitive that defaults to false, so it is always sent even if never set.
     */
    private boolean auto;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHabitSource() {
        return habitSource;
    }

    public void setHabitSource(String habitSource) {
        this.habitSource = habitSource;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getHabitName() {
        return habitName;
    }

    public void setHabitName(String habitName) {
        this.habitName = habitName;
    }

    public String getHabitDescribe() {
        return habitDescribe;
    }

    public void setHabitDescribe(String habitDescribe) {
        this.habitDescribe = habitDescribe;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public String getDoRate() {
        return doRate;
    }

    public void setDoRate(String doRate) {
        this.doRate = doRate;
    }

    public String getRateDate() {
        return rateDate;
    }

    public void setRateDate(String rateDate) {
        this.rateDate = rateDate;
    }

    public String getDoStatus() {
        return doStatus;
    }

    public void setDoStatus(String doStatus) {
        this.doStatus = doStatus;
    }

    /**
     * The accessors drop the is prefix, so bean-based tools see a doLock property while
     * field-based serializers write isDoLock. The getter returns null when the lock was never set.
     */
    public Boolean getDoLock() {
        return isDoLock;
    }

    public void setDoLock(Boolean doLock) {
        isDoLock = doLock;
    }

    public String getDoLockTime() {
        return doLockTime;
    }

    public void setDoLockTime(String doLockTime) {
        this.doLockTime = doLockTime;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public int getEachReward() {
        return eachReward;
    }

    public void setEachReward(int eachReward) {
        this.eachReward = eachReward;
    }

    public int getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(int remindTime) {
        this.remindTime = remindTime;
    }

    public String getRemindBell() {
        return remindBell;
    }

    public void setRemindBell(String remindBell) {
        this.remindBell = remindBell;
    }

    public String getStartBell() {
        return startBell;
    }

    public void setStartBell(String startBell) {
        this.startBell = startBell;
    }

    public int getStartMax() {
        return startMax;
    }

    public void setStartMax(int startMax) {
        this.startMax = startMax;
    }

    public String getEndBell() {
        return endBell;
    }

    public void setEndBell(String endBell) {
        this.endBell = endBell;
    }

    public int getEndMax() {
        return endMax;
    }

    public void setEndMax(int endMax) {
        this.endMax = endMax;
    }

    public List<StageChips> getStageChipsList() {
        return stageChipsList;
    }

    public void setStageChipsList(List<StageChips> stageChipsList) {
        this.stageChipsList = stageChipsList;
    }

    /**
     * isAuto follows the primitive boolean getter convention, unlike getDoLock, which returns a
     * nullable Boolean.
     */
    public boolean isAuto() {
        return auto;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public String getTimingMethod() {
        return timingMethod;
    }

    public void setTimingMethod(String timingMethod) {
        this.timingMethod = timingMethod;
    }
}
