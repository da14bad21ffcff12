/*
 * Declares the Retrofit endpoints for auth, member, configuration, device binding, alarm and
 * habit-task calls, each returning an RxJava Observable of BaseResponseEntity around the payload
 * type. Form endpoints send each @Field as a url-encoded pair, while @Body endpoints hand a whole
 * DTO such as MemberHabit or AlarmClock, or a prepared RequestBody, to the Retrofit converter.
 * Every path starts with a slash, so Retrofit keeps only the scheme and host of the base URL and
 * drops any path it carries. The Observable return types need an RxJava call adapter, and with it
 * each subscription issues the request.
 */
package com.landaria.service;

import com.google.gson.JsonObject;
import com.landaria.service.base.BaseResponseEntity;
import com.landaria.service.dto.AlarmClock;
import com.landaria.service.dto.AppMemberInfo;
import com.landaria.service.dto.HabitClass;
import com.landaria.service.dto.HabitStageChips;
import com.landaria.service.dto.HabitTemplate;
import com.landaria.service.dto.HomeTask;
import com.landaria.service.dto.MemberHabit;
import com.landaria.service.dto.MemberHabitChip;
import com.landaria.service.dto.MemberInfo;
import com.landaria.service.dto.TemplateStage;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ObservableAPI {

    //auth相关接口
    @FormUrlEncoded
    @POST("/app/auth/sendSms")
    Observable<BaseResponseEntity<String>> sendSms(@Field("mobile") String mobile, @Field("smsType") String smsType, @Field("terminalCode") String terminalCode);

    /**
     * The MemberInfo payload is mapped from the data part of BaseResponseEntity; the three fields
     * are sent exactly as passed, with no trimming or format check here.
     */
    @FormUrlEncoded
    @POST("/app/auth/smsLogin")
    Observable<BaseResponseEntity<MemberInfo>> smsLogin(@Field("mobile") String mobile, @Field("smsCode") String smsCode, @Field("terminalCode") String terminalCode);


    //member接口
    @FormUrlEncoded
    @POST("/appMember/getAppMember")
    Observable<BaseResponseEntity<AppMemberInfo>> getAppMember(@Field("mobile") String mobile);

    //third接口
    @FormUrlEncoded
    @POST("/third/getConfigValue")
    Observable<BaseResponseEntity<String>> getConfigValue(@Field("key") String key);

    /**
     * These check calls return a raw Gson JsonObject, so the payload is not mapped to a DTO and
     * callers must read its members by key.
     */
    @FormUrlEncoded
    @POST("/third/checkMember")
    Observable<BaseResponseEntity<JsonObject>> checkMember(@Field("mobile") String mobile, @Field("appVersion") String appVersion);

    /**
     * The three checkMemberNew methods take identical fields and differ only in path, so which
     * method is called decides the route while the form stays the same; the Boolean smsFlag is
     * written as "true" or "false" and is omitted when null.
     */
    @FormUrlEncoded
    @POST("/h5/url/hhu/shell/checkMemberByPackage")
    Observable<BaseResponseEntity<JsonObject>> checkMemberNew(@Field("appVersion") String appVersion, @Field("mobile") String mobile, @Field("packageName") String packageName, @Field("smsFlag") Boolean smsFlag);

    @FormUrlEncoded
    @POST("/bh/url/apath/shell/checkMemberByPackage")
    Observable<BaseResponseEntity<JsonObject>> checkMemberNew1(@Field("appVersion") String appVersion, @Field("mobile") String mobile, @Field("packageName") String packageName, @Field("smsFlag") Boolean smsFlag);

    @FormUrlEncoded
    @POST("/h5/path/ap/shell/checkMemberByPackage")
    Observable<BaseResponseEntity<JsonObject>> checkMemberNew2(@Field("appVersion") String appVersion, @Field("mobile") String mobile, @Field("packageName") String packageName, @Field("smsFlag") Boolean smsFlag);


    /**
     * checkLogin identifies the caller by source and checkLoginByMobile by mobile; both also carry
     * appVersion.
     */
    @FormUrlEncoded
    @POST("/third/checkLogin")
    Observable<BaseResponseEntity<JsonObject>> checkLogin(@Field("source") String source, @Field("appVersion") String appVersion);

    @FormUrlEncoded
    @POST("/third/checkLoginByMobile")
    Observable<BaseResponseEntity<JsonObject>> checkLoginByMobile(@Field("appVersion") String appVersion, @Field("mobile") String mobile);

    //lott-api-data接口
    @POST("/lott-api-data/client/saveClientInfo")
    Observable<BaseResponseEntity<String>> saveSqClientInfo(@Body RequestBody requestBody);

    /**
     * 绑定设备到账号
     * @param mobile  电话号码
     * @param deviceMac 设备mac
     */
    @FormUrlEncoded
    @POST("/appMember/binding")
    Observable<BaseResponseEntity<String>> binding(@Field("mobile") String mobile, @Field("deviceMac") String deviceMac);

    @POST("/alarm/cuAlarm")
    Observable<BaseResponseEntity<String>> cuAlarm(@Body AlarmClock alarmClock);

    @POST("/memberHabit/getHabitClassList")
    Observable<BaseResponseEntity<List<HabitClass>>> getHabitClassList();

    /**
     * classId is a boxed Integer, so a null value drops it from the form instead of sending 0.
     */
    @FormUrlEncoded
    @POST("/memberHabit/getHabitTemplateList")
    Observable<BaseResponseEntity<List<HabitTemplate>>> getHabitTemplateList(@Field("classId") Integer classId,@Field("deviceId") String deviceId);

    /**
     * A null stageId or templateId is dropped from the form rather than sent as 0.
     */
    @FormUrlEncoded
    @POST("/memberHabit/getTemplateStage")
    Observable<BaseResponseEntity<List<HabitStageChips>>> getTemplateStage(@Field("stageId") Long stageId, @Field("templateId") Long templateId);

    @FormUrlEncoded
    @POST("/memberHabit/selectTemplate")
    Observable<BaseResponseEntity<List<TemplateStage>>> selectTemplate(@Field("templateId") Long templateId);

    @POST("/memberHabit/createMemberHabit")
    Observable<BaseResponseEntity<String>> createMemberHabit(@Body MemberHabit memberHabit);

    @POST("/memberHabit/createMemberHabitChip")
    Observable<BaseResponseEntity<String>> createMemberHabitChip(@Body MemberHabitChip memberHabitChip);

    /**
     * Both this call and getTaskOneDay return List<HomeTask>; getTaskOneDay adds a monthDay string
     * that is sent unchanged.
     */
    @FormUrlEncoded
    @POST("/appMember/getHomeTask")
    Observable<BaseResponseEntity<List<HomeTask>>> getHomeTask(@Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/appMember/getHomeAlarmUpdate")
    Observable<BaseResponseEntity<String>> getHomeAlarmUpdate(@Field("alarmId") Integer alarmId,@Field("alarmStatus") String alarmStatus );

    @FormUrlEncoded
    @POST("/memberHabit/getTaskOneDay")
    Observable<BaseResponseEntity<List<HomeTask>>> getTaskOneDay(@Field("deviceId") String deviceId,@Field("monthDay") String monthDay );

    /**
     * month is passed through as given, and the payload is a plain list of Integer values.
     */
    @FormUrlEncoded
    @POST("/memberHabit/getTaskCalendar")
    Observable<BaseResponseEntity<List<Integer>>> getTaskCalendar(@Field("deviceId") String deviceId, @Field("month") String month );
}
