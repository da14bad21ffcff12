/*
 * Builds the update endpoint URLs once, at class load, from BASE_URL, so uxg.server must be set
 * before Api is first used.
 */
package com.jalvevan.newupdate.http;

/**
 * 升级接口地址
 * <p>设置了系统属性 uxg.server 时，地址指向该服务（如 http://127.0.0.1:45678）。</p>
 */
public class Api {

    public static final String BASE_URL = System.getProperty("uxg.server", "https://update.example.invalid");

    /**
     * 检查更新
     */
    public static final String checkUpdate = BASE_URL + "/appVersion/checkUpdate";

    /**
     * 根据下载编码获取下载地址
     */
    public static final String getDownloadUrl = BASE_URL + "/appVersion/getDownloadUrl";
}
