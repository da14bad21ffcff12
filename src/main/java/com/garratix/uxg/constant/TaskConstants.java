/*
 * Fixed codes for tasks: three int kinds, then string values for repeat period, habit source,
 * timing method, chip type and task status.
 */
package com.garratix.uxg.constant;

public class TaskConstants {

    /**
     * ALARM, TEMP and HABIT are 0, 1 and 2, so a single int field can tell the three task kinds
     * apart.
     */
    public static final int ALARM = 0;

    public static final int TEMP = 1;

    public static final int HABIT = 2;

    //重复频率/周期
    public static final String ONCE = "once"; //一次性

    public static final String DAY = "day"; //每天

    public static final String WEEK = "week"; //每周

    public static final String MONTH = "month"; //每月

    //习惯来源
    public static final String TEMPLATE_SOURCE = "template"; //模板创建

    public static final String CUSTOM_SOURCE = "custom"; //自定义创建

    //时间方式
    public static final String TIME_METHOD_DESC = "countDown"; //倒序

    public static final String TIME_METHOD_ASC = "countUp"; //正序

    //任务类型标记
    public static final String CHIP_TYPE = "normal"; //普通类型

    //任务状态
    public static final String COMPLETE = "complete"; //完成

    public static final String SKIP = "skip"; //跳过

    public static final String MISS = "miss"; //错过

    public static final String WAIT = "wait"; //待进行

    public static final String INVALID = "invalid"; //失效

    public static final String RUNNING = "runing"; //进行中

    public static final String VALID = "valid"; //有效的




}
