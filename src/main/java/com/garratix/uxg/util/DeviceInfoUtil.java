/*
 * Collects device and app details into client-info objects: build brand and model, installed
 * version code, stored identifiers and the channel. addInfo also unpacks the saved member token
 * and caches its access token and card code as separate preferences.
 */
package com.garratix.uxg.util;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jalvevan.newupdate.update.UpdateCommfun;
import com.garratix.uxg.constant.Constants;
import com.garratix.uxg.data.dto.ClientInfo;
import com.garratix.uxg.data.dto.ClientInfoDto;
import com.garratix.uxg.data.dto.MemberDto;

public class DeviceInfoUtil {

    public static String getSystemVersion(){
        return Build.VERSION.RELEASE;
    }

    public static String getOsVersion() {
        // Delegates to CustomRomVersionUtils for the vendor ROM version, unlike getSystemVersion,
        // which returns the Android release.
        return CustomRomVersionUtils.INSTANCE.getCustomRomVersion();
    }

    public static String getSystemModel(){
        return Build.MODEL;
    }

    public static String getDeviceBrand(){
        return Build.BRAND;
    }

    public static ClientInfo addTelInfo(Context context) {
        ClientInfo clientInfo=new ClientInfo();
        clientInfo.setAppVersion(""+ UpdateCommfun.getVersionCode(context));
        clientInfo.setBrand(getDeviceBrand());
        clientInfo.setModel(getSystemModel());
        clientInfo.setOaId(SPUtils.getInstance().getString("oaId"));
        clientInfo.setChannel(Constants.getChannel(context));
        return clientInfo;
    }

    public static ClientInfoDto addInfo(Context context) {
        // the stored token is a JSON string that itself holds the member JSON
        String memberJson = GsonUtils.fromJson(SPUtils.getInstance().getString("newToken"), String.class);
        MemberDto memberDto = GsonUtils.fromJson(memberJson, MemberDto.class);
        // Every call rewrites webToken and cardCode in the default SPUtils store from the decoded
        // member.
        SPUtils.getInstance().put("webToken", memberDto.getAccessToken());
        SPUtils.getInstance().put("cardCode", memberDto.getCardCode());
        ClientInfoDto clientInfo = new ClientInfoDto();
        clientInfo.setCardCode(memberDto.getCardCode());
        clientInfo.setSubVersion(SPUtils.getInstance().getString("subVersion"));
        clientInfo.setAppVersion("" + UpdateCommfun.getVersionCode(context));
        clientInfo.setBrand(getDeviceBrand());
        clientInfo.setModel(getSystemModel());
        clientInfo.setPackageName("com.garratix.uxg");
        clientInfo.setSerialName(SPUtils.getInstance().getString("oaId"));
        // The channel gets an _RCJ suffix here, whereas addTelInfo sends the bare channel;
        // serialName carries the same stored oaId that addTelInfo puts in oaId.
        clientInfo.setChannel(Constants.getChannel(context) + "_RCJ");
        return clientInfo;
    }
}
