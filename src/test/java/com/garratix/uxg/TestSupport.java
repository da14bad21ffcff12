/*
 * Static helpers shared by the Robolectric screen tests. Each test starts with app(), which makes
 * sure the backend server is up and empties the cached preferences. The login helpers then create
 * a member, and optionally a bound device, on that server over OkHttp and put them into CacheUtil
 * as the app would. Answers come back on Rx io threads, so waitFor and settle keep pumping the
 * main looper in a loop with a 10 s limit, and settle also polls thread stacks until no app or
 * request code is running. The remaining helpers drive views (tabs, touches, list rows) and read
 * toasts and text.
 */
package com.garratix.uxg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garratix.uxg.ui.main.MainActivity;
import com.garratix.uxg.util.CacheUtil;
import com.landaria.service.dto.MemberInfo;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the screen tests: a member logged in (and a device bound) on the backend stand-in
 * and cached as the app caches them, waiting for answers, and reading toasts.
 */
public final class TestSupport {

    /**
     * One client is reused for every helper request, so its connection pool and threads are shared
     * across the whole run.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    private TestSupport() {
    }

    /**
     * Each test's start: the backend stand-in, and blankj's SPUtils emptied (its instance is static and
     * keeps the first test's preferences for the whole run).
     */
    public static Application app() {
        // Called first so the server address property is set before any app class reads it.
        TestBackend.get();
        Application app = RuntimeEnvironment.getApplication();
        // Utils.init gives blankj's helpers this application before SPUtils is used on the next
        // line.
        Utils.init(app);
        SPUtils.getInstance().clear();
        return app;
    }

    /** The agreement was accepted on an earlier start: the splash screen shows no dialog. */
    public static void notFirstStart() {
        // commit() writes synchronously, unlike apply(), so the flag is stored before the activity
        // under test reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("HM_FIRST_START", Context.MODE_PRIVATE)
                .edit().putBoolean("FIRST_START", false).commit();
    }

    /** Runs the main looper, drains the started activities and returns the last one of this class (null if none). */
    public static Intent started(Class<?> cls) {
        // Idling first runs pending main-thread work, so activities it starts are recorded before
        // the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent found = null;
        Intent next;
        // getNextStartedActivity removes each intent as it returns it, so this loop drains the
        // queue. Intents of other classes are discarded here and a later call will not see them.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents without an explicit component are skipped. If several match, the last one
            // started wins.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                found = next;
            }
        }
        return found;
    }

    /** Waits for an activity of this class to be started and returns its intent. */
    public static Intent waitStarted(Class<?> cls) {
        // A one-element array lets the lambda store the intent it found, because locals captured
        // by a lambda must be effectively final.
        Intent[] found = new Intent[1];
        // Each poll calls started(), which drains the queue, so an intent of another class seen
        // during the wait is lost to later checks.
        waitFor(() -> (found[0] = started(cls)) != null);
        return found[0];
    }

    /** Taps the main screen's bottom tab at this position. */
    public static void tab(MainActivity activity, int position) {
        // position indexes the children of the tab layout's first child, counting from 0.
        CommonTabLayout tabs = activity.findViewById(R.id.bottom_navigation_bar);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        // Idling runs the tab switch and whatever it posts before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger on the view: down at the first (x, y), moves through the next, up at the last, 5 ms apart. */
    public static void touch(View view, float... xy) {
        // All events share this down time, as MotionEvent expects within one gesture.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // Floats are read in (x, y) pairs, and the event time is down + i*5 with i the float
            // index. For example, touch(v, 10,10, 50,10, 90,10) gives DOWN at 0 ms, MOVE at 10 ms
            // and UP at 20 ms. A single pair sends only DOWN, and an odd count of floats throws on
            // xy[i + 1].
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + i * 5L, action, xy[i], xy[i + 1], 0);
            view.dispatchTouchEvent(event);
            // The event goes back to the pool after dispatch, so the view must not keep a
            // reference to it.
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out a list and taps the row at this position. */
    public static void tapRow(View root, int listId, int position) {
        // Idling first applies adapter changes posted from earlier answers before the list is laid
        // out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = root.findViewById(listId);
        // The list is measured and laid out explicitly at 1080 wide and up to 4000 tall so that it
        // binds its rows. findViewHolderForAdapterPosition finds only rows laid out within that
        // height, so position must be one of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** POSTs form fields (k1, v1, k2, v2, ...) to the stand-in and returns its answer. */
    public static JsonObject post(String path, String... kv) {
        // Arguments are read as key/value pairs, and an odd count throws on the last key.
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        return call(path, form.build());
    }

    /** POSTs a JSON body to the stand-in and returns its answer. */
    public static JsonObject postJson(String path, String json) {
        // Sends the string as a JSON body with a UTF-8 JSON content type.
        return call(path, RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json));
    }

    private static JsonObject call(String path, RequestBody body) {
        // Every request goes through TestBackend.get(), so the server is started here if nothing
        // has started it yet.
        Request request = new Request.Builder().url(TestBackend.get().baseUrl() + path).post(body).build();
        // try-with-resources closes the response, which returns the connection to the client's
        // pool.
        try (Response response = HTTP.newCall(request).execute()) {
            // The answer must be a JSON object; any other body makes getAsJsonObject throw
            // IllegalStateException.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            // IO failures are rethrown unchecked, so tests calling these helpers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    /** SMS login on the stand-in; the member is cached as LoginPresenter caches it. */
    public static MemberInfo login(String mobile) {
        // The SMS must be requested first, because lastSmsCode reads the code the server issued
        // for this mobile and the login posts it back.
        post("/app/auth/sendSms", "mobile", mobile, "smsType", "LOGIN_SMS", "terminalCode", "1");
        JsonObject answer = post("/app/auth/smsLogin", "mobile", mobile,
                "smsCode", TestBackend.get().lastSmsCode(mobile), "terminalCode", "1");
        // Only the data field is mapped, so the envelope's code and msg are ignored. If data is
        // missing, fromJson returns null and null is cached.
        MemberInfo memberInfo = new Gson().fromJson(answer.get("data"), MemberInfo.class);
        CacheUtil.getInstance().setMemberInfo(memberInfo);
        return memberInfo;
    }

    /** An alarm at 08:00 on this day as AlarmPopup sends it (cycleType once or day). */
    public static void alarm(String deviceId, String name, String cycleType, LocalDate day) {
        // startDate and endDate are both the given day in LocalDate's ISO yyyy-MM-dd form, so the
        // alarm covers exactly that day. cycle is sent empty.
        postJson("/alarm/cuAlarm", "{\"alarmName\":\"" + name + "\",\"deviceId\":\"" + deviceId
                + "\",\"alarmTime\":\"08:00:00\",\"cycleType\":\"" + cycleType + "\",\"cycle\":\"\",\"startDate\":\""
                + day + "\",\"endDate\":\"" + day + "\"}");
    }

    /** Logs in and binds a device to the member, caching its id as the add-device screen does. */
    public static MemberInfo loginWithDevice(String mobile, String deviceId) {
        MemberInfo memberInfo = login(mobile);
        // The device id is posted as deviceMac. The binding answer is not read, and the id is
        // cached either way.
        post("/appMember/binding", "mobile", mobile, "deviceMac", deviceId);
        CacheUtil.getInstance().setDeviceId(deviceId);
        return memberInfo;
    }

    /** Runs the main looper until the condition holds (answers arrive from the io thread). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 s from now. The condition is checked after each idle, so a condition
        // that already holds returns after one idle.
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
                // Sleeping briefly lets io threads make progress and post their results between
                // polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Lets the app's background work still running (requests, downloads) end and runs what it hands to
     * the main looper, so that none of it lands in the next test: the main looper and RxAndroid's main
     * scheduler outlive a test. Call it after each test that starts requests.
     */
    public static void settle() {
        // quiet counts consecutive polls that find no background work and an idle looper. Two in a
        // row are needed, so work handed from one thread to the looper and back between polls is
        // not missed; any sign of work resets the count to 0.
        int quiet = 0;
        long end = System.currentTimeMillis() + 10000;
        while (quiet < 2) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = working() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
            // This fails the test instead of hanging when background work never stops.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("background work still running after 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Whether a thread other than this one is running app code, a request or an Rx task. */
    private static boolean working() {
        // getAllStackTraces is a snapshot, so work that starts just after it is seen on the next
        // poll of settle.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                String name = frame.getClassName();
                // Only frames under these prefixes count: app packages, Retrofit and RxJava's
                // scheduled tasks. Threads running only JDK or other library code are treated as
                // idle.
                if (name.startsWith("com.garratix.") || name.startsWith("com.jalvevan.") || name.startsWith("com.landaria.")
                        || name.startsWith("retrofit2.") || name.startsWith("io.reactivex.internal.schedulers.Scheduled")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Text of the latest toast, whether a plain one or one with a custom view. */
    public static String lastToast() {
        // Idling first registers a toast that was posted from an answer that just arrived.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // If the toast has no text, the code falls back to the first TextView found in its custom
        // view.
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        // getView may be null, and firstText treats null as no text.
        return firstText(toast.getView());
    }

    private static String firstText(View view) {
        // The search is depth-first over children in order, so the first TextView in layout order
        // wins. Buttons and EditTexts also match, since they subclass TextView.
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
        // Throws NullPointerException if the id is not in the tree and ClassCastException if the
        // view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
