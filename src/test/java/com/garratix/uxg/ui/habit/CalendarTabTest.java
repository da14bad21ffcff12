/*
 * Robolectric tests of the calendar tab (tab 1 of MainActivity), run against the backend that
 * TestSupport and TestBackend drive. Each test logs in with a device and seeds task chips and
 * alarms over JSON before it builds the activity, so the first load already sees them. It then
 * reads the result from the views. State the views don't expose is read by helpers: task names
 * come from the HabitAdapter, marked days from the month view's private cell list by reflection,
 * and dot colours from drawing into a recording Canvas. Asynchronous answers are awaited with
 * waitFor, and tearDown settles pending work so a late answer can't reach the next test.
 */
package com.garratix.uxg.ui.habit;

import static com.garratix.uxg.TestSupport.text;
import static com.garratix.uxg.TestSupport.touch;
import static com.garratix.uxg.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garratix.uxg.R;
import com.garratix.uxg.TestSupport;
import com.garratix.uxg.adapter.HabitAdapter;
import com.garratix.uxg.ui.main.MainActivity;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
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

    /**
     * Every expected day, month and year comes from this single value, so the assertions within
     * one run agree with each other.
     */
    private static final LocalDate TODAY = LocalDate.now();

    @Before
    public void setUp() {
        // TestSupport.app() prepares the application before each test; its return value is not
        // needed here.
        TestSupport.app();
    }

    @After
    public void tearDown() {
        // Lets queued requests and callbacks finish so a late answer cannot change state that the
        // next test reads.
        TestSupport.settle();
    }

    /** A task chip of this one day, as DebrisPopup sends it. */
    private static void chip(String deviceId, String name, LocalDate day) {
        // The chip covers one day only (startDate equals endDate), with a 600 s duration and an
        // empty description. LocalDate prints in zero-padded ISO form. Name and device id are
        // pasted into the JSON unescaped, so they must not contain quotes.
        TestSupport.postJson("/memberHabit/createMemberHabitChip", "{\"eventName\":\"" + name + "\",\"deviceId\":\""
                + deviceId + "\",\"eventDesc\":\"\",\"duration\":600,\"startDate\":\"" + day + "\",\"endDate\":\"" + day + "\"}");
    }

    private static View calendarTab() {
        // Runs MainActivity through its whole setup lifecycle before switching tabs, so the
        // calendar fragment exists and starts its first load.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 of the bottom tabs is the calendar page.
        TestSupport.tab(activity, 1);
        // The calendar page's own root: the home page has views with the same ids.
        return (View) activity.findViewById(R.id.calendarView).getParent();
    }

    private static List<String> taskNames(View root) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than the bound rows, so names count even when rows are
        // not laid out. Each task's host name is the name given when it was seeded.
        HabitAdapter adapter = (HabitAdapter) ((RecyclerView) root.findViewById(R.id.rv_habit)).getAdapter();
        adapter.getData().forEach(task -> names.add(task.getHostName()));
        return names;
    }

    /** Days of the month on show that the month view draws with a scheme. */
    @SuppressWarnings("unchecked")
    private static List<Integer> markedDays(CalendarView calendarView) {
        // Child 1 of the CalendarView is taken as the month grid. Its mItems list holds every
        // drawn cell, including days of the neighbouring months.
        View monthView = calendarView.getChildAt(1);
        List<Calendar> shown;
        try {
            // The field is private to the library's BaseView, so it is read by reflection; a
            // rename there surfaces as the IllegalStateException below.
            Field items = com.haibin.calendarview.BaseView.class.getDeclaredField("mItems");
            items.setAccessible(true);
            shown = (List<Calendar>) items.get(monthView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        List<Integer> days = new ArrayList<>();
        for (Calendar calendar : shown) {
            // Neighbouring-month cells are dropped, so the result holds only day numbers of the
            // month on show, in cell order (ascending).
            if (calendar.isCurrentMonth() && calendar.getScheme() != null) {
                days.add(calendar.getDay());
            }
        }
        return days;
    }

    /** Colours of the task dots (the 2 dp circles) that the view draws. */
    private static List<Integer> dotColors(View view) {
        List<Integer> colors = new ArrayList<>();
        // The anonymous Canvas has no bitmap and only records circles; every other draw call goes
        // to the base Canvas.
        view.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                // Only circles whose radius is exactly 2 dp (dp2px gives an int) are task dots;
                // larger circles, such as a selection background, are ignored.
                if (radius == SizeUtils.dp2px(2)) {
                    colors.add(paint.getColor());
                }
            }
        });
        return colors;
    }

    /** Taps the cell of day (of the month on show) in the month view. */
    private static void tapDay(CalendarView calendarView, LocalDate day) {
        View monthView = calendarView.getChildAt(1);
        // getValue() is 1 for Monday up to 7 for Sunday, so % 7 puts Sunday in column 0 of a
        // Sunday-first grid. Example: the month starts on a Wednesday (3) and day 5 is wanted,
        // giving index 3 + 5 - 1 = 7, which is row 1, column 0, the Sunday.
        int index = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        float cellWidth = monthView.getWidth() / 7f;
        // The grid is taken as six rows of equal height filling the month view.
        float cellHeight = monthView.getHeight() / 6f;
        // Touch coordinates are relative to calendarView, so the month view's offset is added; the
        // +0.5 aims at the centre of the cell.
        float x = monthView.getLeft() + (index % 7 + 0.5f) * cellWidth;
        float y = monthView.getTop() + (index / 7 + 0.5f) * cellHeight;
        // Start and end are the same point, so the gesture is a tap and not a drag.
        touch(calendarView, x, y, x, y);
    }

    @Test
    public void opensOnTodayWithItsTasksAndTheMonthsMarks() {
        TestSupport.loginWithDevice("13700000410", "DEV-410");
        chip("DEV-410", "today", TODAY);
        chip("DEV-410", "tomorrow", TODAY.plusDays(1));
        // Alarms stay on the home tab: neither the day's list nor the marks hold them.
        TestSupport.alarm("DEV-410", "alarm", "once", TODAY.withDayOfMonth(TODAY.getDayOfMonth() > 2 ? 1 : 5));
        TestSupport.alarm("DEV-410", "alarm", "once", TODAY);
        View root = calendarTab();
        CalendarView calendarView = root.findViewById(R.id.calendarView);

        // The header shows the selected day as month and day with CJK units; the year and lunar
        // fields are checked separately.
        assertEquals(TODAY.getMonthValue() + "月" + TODAY.getDayOfMonth() + "日", text(root, R.id.tv_month_day));
        assertEquals(String.valueOf(TODAY.getYear()), text(root, R.id.tv_year));
        assertEquals("今日", text(root, R.id.tv_lunar));
        // The wait only proves that the load arrived; the exact equality then shows that neither
        // tomorrow's chip nor today's alarm is in the list.
        waitFor(() -> taskNames(root).contains("today"));
        assertEquals(List.of("today"), taskNames(root));
        waitFor(() -> !markedDays(calendarView).isEmpty());
        List<Integer> expected = new ArrayList<>();
        expected.add(TODAY.getDayOfMonth());
        // Tomorrow's mark is expected only when it is still in this month. On the last day of a
        // month, tomorrow is a next-month cell and is filtered out, so only today's day is
        // expected.
        if (TODAY.plusDays(1).getMonthValue() == TODAY.getMonthValue()) {
            expected.add(TODAY.getDayOfMonth() + 1);
        }
        assertEquals(expected, markedDays(calendarView));
    }

    @Test
    public void nextMonthSelectsDayOneThenATappedDayAndTodayReturns() {
        // The fifth of next month always lies after today, whatever today's day number.
        LocalDate fifth = TODAY.plusMonths(1).withDayOfMonth(5);
        TestSupport.loginWithDevice("13700000411", "DEV-411");
        chip("DEV-411", "fifth", fifth);
        chip("DEV-411", "today", TODAY);
        View root = calendarTab();
        CalendarView calendarView = root.findViewById(R.id.calendarView);
        // Both first loads are awaited before the fling, so their answers cannot land after the
        // month change and overwrite it.
        waitFor(() -> taskNames(root).contains("today") && markedDays(calendarView).contains(TODAY.getDayOfMonth()));

        // A leftward fling shows next month: day 1 is selected and its (empty) tasks and the marks load.
        float y = calendarView.getHeight() / 2f;
        // Four points from x=600 to x=150 at half height make a leftward drag across calendarView,
        // which moves the grid to the next month.
        touch(calendarView, 600, y, 450, y, 300, y, 150, y);
        assertEquals(fifth.getMonthValue() + "月1日", text(root, R.id.tv_month_day));
        waitFor(() -> root.findViewById(R.id.tv_empty_content).getVisibility() == View.VISIBLE
                && taskNames(root).isEmpty());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.string_task_day_empty),
                text(root, R.id.tv_empty_content));
        waitFor(() -> markedDays(calendarView).contains(5));
        // Only day 5 is marked: today's chip belongs to the previous month.
        assertEquals(1, markedDays(calendarView).size());
        // The fifth is still to come, whatever today's day number: its dot has the task colour, not the past grey.
        assertEquals(List.of(ColorUtils.getColor(R.color.color_ff4b4b)), dotColors(calendarView.getChildAt(1)));
        // Day 1 was asked for twice (the month change selects it too): let both answers land first.
        TestSupport.settle();

        // Month and day go out zero-padded ("yyyy-MM-05"), which the server needs to read the day.
        tapDay(calendarView, fifth);
        // The tap reaches the fifth's cell through tapDay's grid arithmetic, and the header
        // follows the selection.
        assertEquals(fifth.getMonthValue() + "月5日", text(root, R.id.tv_month_day));
        waitFor(() -> taskNames(root).contains("fifth"));
        // With tasks present, the empty text is made INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.tv_empty_content).getVisibility());

        // "today" shows today's month again with today selected last (after the month change selects
        // day 1) and its marks. Which day's answer lands last is up to the network.
        root.findViewById(R.id.tv_current_day).performClick();
        // Waiting for today's mark shows that the marks for today's month have been reloaded; the
        // header checks then show that today, not day 1, is the selection.
        waitFor(() -> markedDays(calendarView).contains(TODAY.getDayOfMonth()));
        assertEquals(String.valueOf(TODAY.getYear()), text(root, R.id.tv_year));
        assertEquals(TODAY.getMonthValue() + "月" + TODAY.getDayOfMonth() + "日", text(root, R.id.tv_month_day));
    }
}
