/*
 * Posts a JSON string to an update endpoint on a new background thread and reports back through a
 * Handler. The result is successWhat with the decoded data, or failWhat with a message. The
 * Handler's looper decides which thread receives the result, so a main-thread Handler lets the
 * receiver touch views.
 */
package com.jalvevan.newupdate.http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 升级接口请求：子线程提交JSON，结果通过Handler发回
 */
public class UpdateHttpUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * 提交JSON请求
     *
     * @param url         接口地址
     * @param json        请求参数
     * @param handler     结果接收
     * @param successWhat 成功时的 what，obj 为 data 解析出的对象
     * @param failWhat    失败时的 what，obj 为提示信息
     * @param type        data 的类型
     */
    public void post(final String url, final String json, final Handler handler, final int successWhat, final int failWhat, final Type type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
                    Response response = new OkHttpClient().newCall(request).execute();
                    JsonObject body = new Gson().fromJson(response.body().string(), JsonObject.class);
                    // The reply must be an object with a numeric code. A missing code, or a
                    // non-200 reply without msg, throws and ends in the generic failure text.
                    if (body.get("code").getAsInt() == 200) {
                        JsonElement data = body.get("data");
                        msg.what = successWhat;
                        // Missing data or JSON null gives obj null even on success, so success
                        // handlers must allow for it.
                        msg.obj = data == null || data.isJsonNull() ? null : new Gson().fromJson(data, type);
                    } else {
                        msg.what = failWhat;
                        msg.obj = body.get("msg").getAsString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = failWhat;
                    msg.obj = "网络请求失败，请稍后重试";
                }
                // Exactly one message is sent per call, whichever branch ran.
                handler.sendMessage(msg);
            }
        }).start();
    }
}
