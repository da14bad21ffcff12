/*
 * Write-only request body for a member's task chip. It holds the chip type, the target device, a
 * reward per completion, a name and description, a start and end date, and a focus duration in
 * seconds.
 */
package com.landaria.service.dto;

import java.io.Serializable;

//'任务碎片'
public class MemberHabitChip implements Serializable {
    private String chipType;
    private String deviceId;
    /**
     * eachReward is a primitive and sends 0 if never set. duration is a Long and stays null unless
     * setDuration is called, so the two fields behave differently when omitted.
     */
    private int eachReward;
    private String eventName;
    private String eventDesc;
    private String startDate;
    private String endDate;
    /*专注时长，单位秒*/
    private Long duration;

    public void setChipType(String chipType) {
        this.chipType = chipType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEachReward(int eachReward) {
        this.eachReward = eachReward;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }
}
