/*
 * Keeps login state and cached account data in the default MMKV store, alongside a login flag and
 * a device id. Member, app-member and QR-code objects are saved as Gson JSON strings under fixed
 * keys and parsed back on read. Saving an empty object stores an empty string, which the getters
 * turn into null, and setMemberInfo keeps the login flag in step with whether member data exists.
 * loginOut deletes the four session keys but leaves deviceId in place.
 */
package com.garratix.uxg.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.tencent.mmkv.MMKV;
import com.landaria.service.dto.AppMemberInfo;
import com.landaria.service.dto.MemberInfo;
import com.garratix.uxg.data.dto.QrCodeInfo;

public class CacheUtil {
    private static CacheUtil cacheUtil;

    /**
     * Lazily creates the single shared instance; it holds no state, as every method goes straight
     * to MMKV.
     */
    public static synchronized CacheUtil getInstance() {
        if (cacheUtil == null) {
            synchronized (CacheUtil.class) {
                if (cacheUtil == null) {
                    cacheUtil = new CacheUtil();
                }
            }
        }
        return cacheUtil;
    }

    private CacheUtil() {

    }

    /**
     * description 是否登录
     */
    public boolean isLogin() {
        return MMKV.defaultMMKV().decodeBool("login", false);
    }

    public void setIsLogin(Boolean isLogin) {
        // Unboxing means a null argument throws NullPointerException.
        MMKV.defaultMMKV().encode("login", isLogin.booleanValue());
    }
    /**
     * description 清楚缓存
     */
    public void loginOut() {
        MMKV.defaultMMKV().removeValuesForKeys(new String[]{"login", "memberInfo", "appMemberInfo", "qrCodeInfo"});
    }


    /**
     * description member信息存入缓存
     */
    public void setMemberInfo(MemberInfo memberInfo) {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        if (ObjectUtils.isEmpty(memberInfo)) {
            defaultMMKV.encode("memberInfo", "");
            setIsLogin(false);
        } else {
            defaultMMKV.encode("memberInfo", GsonUtils.toJson(memberInfo));
            setIsLogin(true);
        }
    }

    public MemberInfo getMemberInfo() {
        // decodeString without a default yields null for an absent key, which isEmpty treats the
        // same as the stored empty string.
        String memberInfo = MMKV.defaultMMKV().decodeString("memberInfo");
        if (TextUtils.isEmpty(memberInfo)) {
            return null;
        }
        return GsonUtils.fromJson(memberInfo, MemberInfo.class);
    }

    public AppMemberInfo getAppMemberInfo() {
        String appMemberInfo = MMKV.defaultMMKV().decodeString("appMemberInfo");
        if (TextUtils.isEmpty(appMemberInfo)) {
            return null;
        }
        return GsonUtils.fromJson(appMemberInfo, AppMemberInfo.class);
    }

    public void setAppMemberInfo(AppMemberInfo appMemberInfo) {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        if (ObjectUtils.isEmpty(appMemberInfo)) {
            defaultMMKV.encode("appMemberInfo", "");
        } else {
            defaultMMKV.encode("appMemberInfo", GsonUtils.toJson(appMemberInfo));
        }
    }

    /**
     * description 设置设备id
     */
    public void setDeviceId(String deviceId) {
        MMKV.defaultMMKV().encode("deviceId", deviceId);
    }

    public String getDeviceId() {
        // Falls back to an empty string when no device id has been saved.
        return MMKV.defaultMMKV().decodeString("deviceId", "");
    }

    public void setQrCodeInfo(QrCodeInfo qrCodeInfo) {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        if (ObjectUtils.isEmpty(qrCodeInfo)) {
            defaultMMKV.encode("qrCodeInfo", "");
        } else {
            defaultMMKV.encode("qrCodeInfo", GsonUtils.toJson(qrCodeInfo));
        }
    }

    public QrCodeInfo getQrCodeInfo() {
        String qrCodeInfo = MMKV.defaultMMKV().decodeString("qrCodeInfo");
        if (TextUtils.isEmpty(qrCodeInfo)) {
            return null;
        }
        return GsonUtils.fromJson(qrCodeInfo, QrCodeInfo.class);
    }

    /**
     * Reads any caller-chosen key, returning defaultName when the key is absent.
     */
    public String getAppUserName(String key, String defaultName) {
        return MMKV.defaultMMKV().decodeString(key, defaultName);
    }

    /**
     * Reads a boolean under any caller-chosen key, with defaultValue when it is absent.
     */
    public boolean getSecurityType(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }
}
