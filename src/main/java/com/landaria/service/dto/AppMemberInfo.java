/*
 * Read-only view of a member as the backend returns it: the bound device id and that device's
 * state, a time total in seconds and a reward total.
 */
package com.landaria.service.dto;

import java.io.Serializable;

//'会员及其绑定设备'
public class AppMemberInfo implements Serializable {
    private String deviceId;
    /*unbound / online / offline*/
    private String deviceState;
    /*时间银行，单位秒*/
    private Long sumTime;
    /**
     * sumTime and sumReward are boxed, so they are null when absent, and callers must check before
     * unboxing.
     */
    private Integer sumReward;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public Long getSumTime() {
        return sumTime;
    }

    public Integer getSumReward() {
        return sumReward;
    }
}
