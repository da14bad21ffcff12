/*
 * Serializes any object to JSON with Gson and wraps it as a UTF-8 application/json OkHttp request
 * body.
 */
package com.garratix.uxg.util;

import com.blankj.utilcode.util.GsonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpUtil {

    /**
     * 对象转为 JSON 请求体
     */
    public static RequestBody getRequestBody(Object obj) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(obj));
    }
}
