/*
 * Alarm request body that is filled through setters only. It holds a name, the device the alarm is
 * for, a time of day, a repeat rule made of a type plus a cycle list, and a date range.
 */
package com.landaria.service.dto;

import java.io.Serializable;

//'闹钟'
public class AlarmClock implements Serializable {
    private String alarmName;
    private String deviceId;
    /*HH:mm:ss*/
    private String alarmTime;
    /*once / day / week / month*/
    private String cycleType;
    /*周几或每月几号，如1,3,5*/
    private String cycle;
    /**
     * startDate and endDate bound the days the alarm applies. TestSupport.alarm sends both as the
     * same ISO yyyy-MM-dd day, with cycle empty, for a once or daily alarm on one day.
     */
    private String startDate;
    private String endDate;

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setCycleType(String cycleType) {
        this.cycleType = cycleType;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
