/*
 * Robolectric tests of MainActivity and its home and "my" tabs, from a logged-in start. Each test
 * logs in through TestSupport, seeds alarms, habits or a device state on the backend, then builds
 * the activity with main(), which also idles the main looper so posted work runs. Home-tab results
 * are read from the HomeTaskAdapter's data and the status views. Where Robolectric cannot drive a
 * step, the tests reach in by reflection: System.exit through a SecurityManager, and the refresh
 * listener through a private field. tearDown settles pending calls so answers do not reach the
 * next test.
 */
package com.garratix.uxg.ui.main;

import static com.garratix.uxg.TestSupport.lastToast;
import static com.garratix.uxg.TestSupport.postJson;
import static com.garratix.uxg.TestSupport.text;
import static com.garratix.uxg.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.AppUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.garratix.uxg.R;
import com.garratix.uxg.TestBackend;
import com.garratix.uxg.TestSupport;
import com.garratix.uxg.adapter.HomeTaskAdapter;
import com.garratix.uxg.ui.login.LoginActivity;
import com.garratix.uxg.util.CacheUtil;
import com.landaria.service.dto.AppMemberInfo;
import com.landaria.service.dto.HomeTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.LocalDate;

/**
 * Issue 4: the main screen and its home and "my" tabs, from a logged-in start against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Used to resolve string resources for text and toast assertions.
     */
    private Application app;

    @Before
    public void setUp() {
        app = TestSupport.app();
    }

    @After
    public void tearDown() {
        // Lets queued requests and callbacks finish so they cannot change the next test's state.
        TestSupport.settle();
    }

    /** A daily alarm, so it is on today's list. */
    private static void dailyAlarm(String deviceId, String name) {
        // The "day" repeat with today as its date makes the alarm appear on today's home list.
        TestSupport.alarm(deviceId, name, "day", LocalDate.now());
    }

    private static MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work that setup posted to the main looper, so the first loads have started before a
        // test looks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    private static HomeTaskAdapter homeAdapter(MainActivity activity) {
        // The adapter's data is the home list as loaded, which the tests read and wait on.
        return (HomeTaskAdapter) ((RecyclerView) activity.findViewById(R.id.rv_home_task)).getAdapter();
    }

    @Test
    public void tabsSwitchPagesWithoutSwiping() {
        TestSupport.loginWithDevice("13700000401", "DEV-401");
        MainActivity activity = main();
        CommonTabLayout tabs = activity.findViewById(R.id.bottom_navigation_bar);
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // Four bottom tabs; user swipes on the pager are disabled.
        assertEquals(4, tabs.getTabCount());
        assertFalse(pager.isUserInputEnabled());
        // The out-of-order sequence shows that a tap jumps straight to its page rather than
        // stepping through neighbours.
        for (int i : new int[]{3, 1, 2, 0}) {
            TestSupport.tab(activity, i);
            assertEquals(i, pager.getCurrentItem());
            assertEquals(i, tabs.getCurrentTab());
        }
    }

    @Test
    public void backOnceWarnsTwiceExits() {
        TestSupport.loginWithDevice("13700000402", "DEV-402");
        MainActivity activity = main();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed (true) and only shows the exit warning toast.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(app.getString(R.string.string_app_exit), lastToast());
        assertFalse(activity.isFinishing());

        // The second press within a second calls System.exit; a security manager stops it there.
        SecurityManager old = System.getSecurityManager();
        // checkExit turns System.exit into a SecurityException carrying the status; the empty
        // checkPermission allows every other check, including restoring the old manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // Reached only if the second press did not try to exit.
            fail("the app did not exit");
        } catch (SecurityException expected) {
            // The message carries the exit status, so this checks that the app exits with 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The old manager is always put back, so later tests in this JVM can exit normally.
            System.setSecurityManager(old);
        }
        // The activity finishes before the exit call.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeTabShowsMemberDeviceAndTodaysTasks() {
        // The seeded member has a bound device, 5430 s in the time bank and 12 gold.
        TestSupport.login("13800000000");
        // The alarm is bound to the member's existing device id.
        dailyAlarm("UXG-DEMO-0001", "home-alarm");
        // A daily habit for today only, locking at 23:00:00 for 1800 s; 1800 s is 30 minutes, so
        // the home list shows 23:00-23:30.
        postJson("/memberHabit/createMemberHabit", "{\"days\":1,\"doRate\":\"day\",\"deviceId\":\"UXG-DEMO-0001\","
                + "\"doLockTime\":\"23:00:00\",\"duration\":1800,\"startDateStr\":\"" + LocalDate.now() + "\",\"endDateStr\":\""
                + LocalDate.now() + "\",\"habitName\":\"home-habit\",\"habitDescribe\":\"desc\",\"habitSource\":\"custom\"}");
        MainActivity activity = main();
        // At least two, as the seeded member may already hold other tasks for today.
        waitFor(() -> homeAdapter(activity).getData().size() >= 2);

        assertEquals("小满", text(activity.getWindow().getDecorView(), R.id.tv_home_user));
        // 5430 s is 90.5 min: the time bank shows whole minutes.
        assertEquals("90分钟", text(activity.getWindow().getDecorView(), R.id.tv_time_bank));
        // The gold count carries a CJK unit suffix.
        assertEquals("12枚", text(activity.getWindow().getDecorView(), R.id.tv_gold));
        // The status line fills the string_status format with the online text.
        assertEquals(String.format(app.getString(R.string.string_status), app.getString(R.string.string_status_online)),
                text(activity.getWindow().getDecorView(), R.id.tv_status));
        // Loading the home tab caches the member's bound device id.
        assertEquals("UXG-DEMO-0001", CacheUtil.getInstance().getDeviceId());

        HomeTask alarm = null;
        HomeTask habit = null;
        // Entries are matched by host name, so list order does not matter.
        for (HomeTask task : homeAdapter(activity).getData()) {
            if ("home-alarm".equals(task.getHostName())) {
                alarm = task;
            } else if ("home-habit".equals(task.getHostName())) {
                habit = task;
            }
        }
        assertNotNull(alarm);
        assertNotNull(habit);
        // Alarms come back as type 0 and habits as type 2; a new alarm starts as "valid".
        assertEquals(0, alarm.getType());
        assertEquals("valid", alarm.getStatus());
        assertEquals(2, habit.getType());
        assertEquals("23:00-23:30", habit.getTimeStr());
        // With tasks present, the empty view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.task_empty_view).getVisibility());

        // The marquee falls back to a fixed notice text when there are no notices.
        ViewFlipper marquee = activity.findViewById(R.id.vf_home_marquee);
        assertEquals("无任何通知!", ((TextView) marquee.getCurrentView().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void alarmStatusIconTogglesValidAndInvalid() {
        TestSupport.loginWithDevice("13700000403", "DEV-403");
        dailyAlarm("DEV-403", "toggle");
        MainActivity activity = main();
        waitFor(() -> homeAdapter(activity).getData().size() == 1);
        RecyclerView list = activity.findViewById(R.id.rv_home_task);

        // Each tap flips the alarm's status on the server, and the list reloads with it. Waiting
        // on the adapter shows the change round-trip.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_alarm_status).performClick();
        waitFor(() -> "invalid".equals(homeAdapter(activity).getData().get(0).getStatus()));
        // The holder is looked up again because the reload rebinds the list.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_alarm_status).performClick();
        waitFor(() -> "valid".equals(homeAdapter(activity).getData().get(0).getStatus()));
    }

    @Test
    public void pullToRefreshReloadsTodaysTasks() {
        TestSupport.loginWithDevice("13700000407", "DEV-407");
        dailyAlarm("DEV-407", "first");
        MainActivity activity = main();
        waitFor(() -> homeAdapter(activity).getData().size() == 1);
        // Added after the first load, so only a refresh can bring it in.
        dailyAlarm("DEV-407", "later");

        SwipeRefreshLayout refresh = activity.findViewById(R.id.srl_task);
        float x = refresh.getWidth() / 2f;
        // A downward drag from y=10 to y=600, with a final repeat of the last point, pulls the
        // spinner past its trigger distance.
        TestSupport.touch(refresh, x, 10, x, 30, x, 300, x, 600, x, 600);
        assertTrue(refresh.isRefreshing());
        // The spinner's move-in animation tells the listener when it ends; Robolectric draws no
        // frames, so the test makes that call.
        try {
            // Reads the private listener that the app set on the layout.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The refresh is done when the new alarm is listed and the spinner has stopped.
        waitFor(() -> homeAdapter(activity).getData().size() == 2 && !refresh.isRefreshing());
    }

    @Test
    public void memberWithoutDeviceSeesUnboundAndEmptyList() {
        // login() binds no device, unlike loginWithDevice.
        TestSupport.login("13700000404");
        MainActivity activity = main();
        // Waiting for the cached member as well ensures the status line has been set from it.
        waitFor(() -> activity.findViewById(R.id.task_empty_view).getVisibility() == View.VISIBLE
                && CacheUtil.getInstance().getAppMemberInfo() != null);
        assertEquals(String.format(app.getString(R.string.string_status), app.getString(R.string.string_status_unbind)),
                text(activity.getWindow().getDecorView(), R.id.tv_status));
        // With no device, the empty view shows the home empty-list text.
        assertEquals(app.getString(R.string.string_task_empty), text(activity.findViewById(R.id.task_empty_view), R.id.tv_empty_content));
    }

    @Test
    public void offlineDeviceShowsOfflineText() {
        TestSupport.loginWithDevice("13700000405", "DEV-405");
        // The backend now reports this device as offline, so the status line takes the offline
        // text.
        TestBackend.get().deviceState("DEV-405", "offline");
        MainActivity activity = main();
        String offline = String.format(app.getString(R.string.string_status), app.getString(R.string.string_status_offline));
        waitFor(() -> offline.equals(text(activity.getWindow().getDecorView(), R.id.tv_status)));
    }

    @Test
    public void homeWithoutMemberOpensLogin() {
        // With no stored login, MainActivity opens LoginActivity.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(TestSupport.started(LoginActivity.class));
    }

    @Test
    public void myTabShowsMemberVersionAndDevice() {
        TestSupport.loginWithDevice("13700000406", "DEV-406");
        // The home tab caches the member it loads; the "my" tab reads that cache.
        CacheUtil.getInstance().setAppMemberInfo(new Gson().fromJson(
                TestSupport.post("/appMember/getAppMember", "mobile", "13700000406").get("data"), AppMemberInfo.class));
        // The member is cached before the activity is built, so the "my" tab finds it when it
        // binds.
        MainActivity activity = main();
        // Index 3 is the "my" tab.
        TestSupport.tab(activity, 3);
        View my = activity.findViewById(R.id.cl_my);

        // The user name text comes from the cached member.
        assertEquals("用户0406", text(my, R.id.tv_user_name));
        assertEquals(AppUtils.getAppVersionName(), text(my, R.id.tv_ver));
        assertEquals(String.format(app.getString(R.string.string_status), app.getString(R.string.string_status_online)),
                text(my, R.id.tv_status));
        // The version check answers with a toast saying that the app is up to date.
        my.findViewById(R.id.tv_version).performClick();
        assertEquals("已是最新版本", lastToast());
        // "setup" opens SetActivity: SettingsTest goes that way.
    }
}
