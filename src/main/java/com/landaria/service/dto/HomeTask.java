/*
 * Read-only task entry for the home screen and the calendar. A numeric type separates alarm,
 * reminder and habit, and status, time, host, description and event are plain strings.
 */
package com.landaria.service.dto;

import java.io.Serializable;

//'首页及日历的任务'
public class HomeTask implements Serializable {
    private Integer id;
    /*0闹钟 1任务提醒 2习惯*/
    private int type;
    private String status;
    private String timeStr;
    private String hostName;
    private String taskDsc;
    private String taskEvent;

    public Integer getId() {
        return id;
    }

    /**
     * type is a primitive int, so a missing value reads as 0, which the field's code table lists
     * as an alarm.
     */
    public int getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getHostName() {
        return hostName;
    }

    public String getTaskDsc() {
        return taskDsc;
    }

    public String getTaskEvent() {
        return taskEvent;
    }
}
