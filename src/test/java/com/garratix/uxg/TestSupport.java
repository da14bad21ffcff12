package com.garratix.uxg;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garratix.uxg.util.CacheUtil;
import com.landaria.service.dto.MemberInfo;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the screen tests: a member logged in (and a device bound) on the backend stand-in
 * and cached as the app caches them, waiting for answers, and reading toasts.
 */
public final class TestSupport {

    private static final OkHttpClient HTTP = new OkHttpClient();

    private TestSupport() {
    }

    /** POSTs form fields (k1, v1, k2, v2, ...) to the stand-in and returns its answer. */
    public static JsonObject post(String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        return call(path, form.build());
    }

    /** POSTs a JSON body to the stand-in and returns its answer. */
    public static JsonObject postJson(String path, String json) {
        return call(path, RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json));
    }

    private static JsonObject call(String path, RequestBody body) {
        Request request = new Request.Builder().url(TestBackend.get().baseUrl() + path).post(body).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** SMS login on the stand-in; the member is cached as LoginPresenter caches it. */
    public static MemberInfo login(String mobile) {
        post("/app/auth/sendSms", "mobile", mobile, "smsType", "LOGIN_SMS", "terminalCode", "1");
        JsonObject answer = post("/app/auth/smsLogin", "mobile", mobile,
                "smsCode", TestBackend.get().lastSmsCode(mobile), "terminalCode", "1");
        MemberInfo memberInfo = new Gson().fromJson(answer.get("data"), MemberInfo.class);
        CacheUtil.getInstance().setMemberInfo(memberInfo);
        return memberInfo;
    }

    /** Logs in and binds a device to the member, caching its id as the add-device screen does. */
    public static MemberInfo loginWithDevice(String mobile, String deviceId) {
        MemberInfo memberInfo = login(mobile);
        post("/appMember/binding", "mobile", mobile, "deviceMac", deviceId);
        CacheUtil.getInstance().setDeviceId(deviceId);
        return memberInfo;
    }

    /** Runs the main looper until the condition holds (answers arrive from the io thread). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Text of the latest toast, whether a plain one or one with a custom view. */
    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        return firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
