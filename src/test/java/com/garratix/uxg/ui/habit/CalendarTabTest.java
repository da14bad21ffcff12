package com.garratix.uxg.ui.habit;

import static com.garratix.uxg.TestSupport.postJson;
import static com.garratix.uxg.TestSupport.text;
import static com.garratix.uxg.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.garratix.uxg.R;
import com.garratix.uxg.TestBackend;
import com.garratix.uxg.TestSupport;
import com.garratix.uxg.adapter.HabitAdapter;
import com.garratix.uxg.ui.main.MainActivity;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Issue 4: the calendar tab (HabitFragment) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTabTest {

    private static final LocalDate TODAY = LocalDate.now();

    @Before
    public void setUp() {
        TestBackend.get();
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private static void onceAlarm(String deviceId, String name, LocalDate day) {
        postJson("/alarm/cuAlarm", "{\"alarmName\":\"" + name + "\",\"deviceId\":\"" + deviceId
                + "\",\"alarmTime\":\"07:00:00\",\"cycleType\":\"once\",\"cycle\":\"\",\"startDate\":\""
                + day + "\",\"endDate\":\"" + day + "\"}");
    }

    private static View calendarTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = activity.findViewById(R.id.bottom_navigation_bar);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The calendar page's own root: the home page has views with the same ids.
        return (View) activity.findViewById(R.id.calendarView).getParent();
    }

    private static List<String> taskNames(View root) {
        List<String> names = new ArrayList<>();
        HabitAdapter adapter = (HabitAdapter) ((RecyclerView) root.findViewById(R.id.rv_habit)).getAdapter();
        adapter.getData().forEach(task -> names.add(task.getHostName()));
        return names;
    }

    /** Days of the month on show that the month view draws with a scheme. */
    @SuppressWarnings("unchecked")
    private static List<Integer> markedDays(CalendarView calendarView) {
        View monthView = calendarView.getChildAt(1);
        List<Calendar> shown;
        try {
            Field items = com.haibin.calendarview.BaseView.class.getDeclaredField("mItems");
            items.setAccessible(true);
            shown = (List<Calendar>) items.get(monthView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        List<Integer> days = new ArrayList<>();
        for (Calendar calendar : shown) {
            if (calendar.isCurrentMonth() && calendar.getScheme() != null) {
                days.add(calendar.getDay());
            }
        }
        return days;
    }

    private static void touch(View view, float... xy) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + i * 5L, action, xy[i], xy[i + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the cell of day (of the month on show) in the month view. */
    private static void tapDay(CalendarView calendarView, LocalDate day) {
        View monthView = calendarView.getChildAt(1);
        int index = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        float cellWidth = monthView.getWidth() / 7f;
        float cellHeight = monthView.getHeight() / 6f;
        float x = monthView.getLeft() + (index % 7 + 0.5f) * cellWidth;
        float y = monthView.getTop() + (index / 7 + 0.5f) * cellHeight;
        touch(calendarView, x, y, x, y);
    }

    @Test
    public void opensOnTodayWithItsTasksAndTheMonthsMarks() {
        TestSupport.loginWithDevice("13700000410", "DEV-410");
        onceAlarm("DEV-410", "today", TODAY);
        onceAlarm("DEV-410", "tomorrow", TODAY.plusDays(1));
        View root = calendarTab();
        CalendarView calendarView = root.findViewById(R.id.calendarView);

        assertEquals(TODAY.getMonthValue() + "月" + TODAY.getDayOfMonth() + "日", text(root, R.id.tv_month_day));
        assertEquals(String.valueOf(TODAY.getYear()), text(root, R.id.tv_year));
        assertEquals("今日", text(root, R.id.tv_lunar));
        waitFor(() -> taskNames(root).contains("today"));
        waitFor(() -> !markedDays(calendarView).isEmpty());
        List<Integer> expected = new ArrayList<>();
        expected.add(TODAY.getDayOfMonth());
        if (TODAY.plusDays(1).getMonthValue() == TODAY.getMonthValue()) {
            expected.add(TODAY.getDayOfMonth() + 1);
        }
        assertEquals(expected, markedDays(calendarView));
    }

    @Test
    public void nextMonthSelectsDayOneThenATappedDayAndTodayReturns() {
        LocalDate fifth = TODAY.plusMonths(1).withDayOfMonth(5);
        TestSupport.loginWithDevice("13700000411", "DEV-411");
        onceAlarm("DEV-411", "fifth", fifth);
        onceAlarm("DEV-411", "today", TODAY);
        View root = calendarTab();
        CalendarView calendarView = root.findViewById(R.id.calendarView);
        waitFor(() -> taskNames(root).contains("today"));

        // A leftward fling shows next month: day 1 is selected and its (empty) tasks and the marks load.
        float y = calendarView.getHeight() / 2f;
        touch(calendarView, 600, y, 450, y, 300, y, 150, y);
        assertEquals(fifth.getMonthValue() + "月1日", text(root, R.id.tv_month_day));
        waitFor(() -> root.findViewById(R.id.tv_empty_content).getVisibility() == View.VISIBLE
                && taskNames(root).isEmpty());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.string_task_day_empty),
                text(root, R.id.tv_empty_content));
        waitFor(() -> markedDays(calendarView).contains(5));
        assertEquals(1, markedDays(calendarView).size());

        // Month and day go out zero-padded ("yyyy-MM-05"), which the server needs to read the day.
        tapDay(calendarView, fifth);
        assertEquals(fifth.getMonthValue() + "月5日", text(root, R.id.tv_month_day));
        waitFor(() -> taskNames(root).contains("fifth"));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.tv_empty_content).getVisibility());

        // "today" shows today's month again and reloads its marks.
        root.findViewById(R.id.tv_current_day).performClick();
        waitFor(() -> markedDays(calendarView).contains(TODAY.getDayOfMonth()));
        assertEquals(String.valueOf(TODAY.getYear()), text(root, R.id.tv_year));
    }
}
