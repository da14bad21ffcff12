/*
 * Drives the publish tab's alarm popup, task chip popup, template habit screens and custom habit
 * popup through real clicks, then reads back what the backend recorded for that device and name.
 * publishTab logs in, with or without a bound device, builds MainActivity and switches to tab 2.
 * openPopup, click, type and pick fill in a popup, and addAndExpect presses its add button and
 * waits for a given toast. Each test logs in with its own mobile and device id and looks up what
 * was sent by that device id and the task name, so refused attempts can be checked with
 * assertNull.
 */
package com.garratix.uxg.ui.publish;

import static com.garratix.uxg.TestSupport.lastToast;
import static com.garratix.uxg.TestSupport.tapRow;
import static com.garratix.uxg.TestSupport.text;
import static com.garratix.uxg.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garratix.uxg.MyApplication;
import com.garratix.uxg.R;
import com.garratix.uxg.TestBackend;
import com.garratix.uxg.TestSupport;
import com.garratix.uxg.adapter.HomeTaskAdapter;
import com.garratix.uxg.data.dto.NumEntity;
import com.garratix.uxg.ui.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.landaria.service.dto.HabitClass;
import com.landaria.service.dto.HabitStageChips;
import com.landaria.service.dto.HabitTemplate;
import com.landaria.service.dto.TemplateStage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Issue 5: the publish tab's alarm, task chip, template habit and custom habit, from a logged-in
 * start with a bound device, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /**
     * Set again before every test, so each test reads strings and shadows from the current
     * application.
     */
    private Application app;

    @Before
    public void setUp() {
        app = TestSupport.app();
    }

    @After
    public void tearDown() {
        // Runs after every test, including failing ones, so work a test left pending does not leak
        // into the next test.
        TestSupport.settle();
    }

    // ---- steps ----

    private static final LocalDate TODAY = LocalDate.now();

    /**
     * A null deviceId logs in with no bound device, which actionsNeedABoundDevice relies on to get
     * the not-bound toast. Login happens before the activity is built, so MainActivity is created,
     * started and resumed in the logged-in state. Tab 2 is the tab that holds the vw_alarm,
     * vw_temp and vw_habit actions.
     */
    private MainActivity publishTab(String mobile, String deviceId) {
        if (deviceId == null) {
            TestSupport.login(mobile);
        } else {
            TestSupport.loginWithDevice(mobile, deviceId);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.tab(activity, 2);
        return activity;
    }

    /**
     * Idling the main looper lets the click's posted work run, so the popup is showing before it
     * is read. The return value is the latest popup the application saw, so the action must open a
     * PopupWindow; otherwise an older popup would be returned.
     */
    private View openPopup(Activity activity, int actionId) {
        activity.findViewById(actionId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return popupWindow().getContentView();
    }

    /**
     * Read again after an add to assert the popup was dismissed.
     */
    private PopupWindow popupWindow() {
        return shadowOf(app).getLatestPopupWindow();
    }

    /**
     * Idles after the click so handlers that post to the main thread have run before the next
     * assertion.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text straight on the EditText without key events and without idling, which is
     * enough because the add handlers read the field when pressed.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Taps a field that opens a picker, turns its wheels to the values and presses OK. */
    private static void pick(View root, int id, int... values) {
        // The wheels are filled in the depth-first order that collect finds them, so values[i]
        // goes to the i-th NumberPicker in the dialog. Passing more values than there are wheels
        // throws from wheels.get.
        click(root, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), NumberPicker.class, wheels);
        for (int i = 0; i < values.length; i++) {
            // NumberPicker.setValue clamps to the current range, so a value above the wheel's
            // maximum would be lost unless the maximum is raised first.
            if (values[i] > wheels.get(i).getMaxValue()) {
                wheels.get(i).setMaxValue(values[i]);
            }
            wheels.get(i).setValue(values[i]);
        }
        List<TextView> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), TextView.class, texts);
        // Buttons are TextViews, so the dialog's OK button is among the collected views and is
        // clicked here. Every view with that text is clicked, not only the first.
        for (TextView t : texts) {
            if ("确定".contentEquals(t.getText())) {
                t.performClick();
            }
        }
        // Lets the dialog's callback write the picked value into the field before the caller
        // asserts its text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickDate(View root, int id, LocalDate date) {
        // The date picker's wheels are year, month (1 to 12) and day of month, in that order. For
        // TODAY.minusDays(1) the three values are that day's year, month value and day.
        pick(root, id, date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    /**
     * Depth-first search that stops at a match, so views of the same type nested inside a match
     * are not collected. Subclasses count as matches, which is how Buttons end up in the TextView
     * list.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /**
     * Assumes the RecyclerView's adapter is a BaseQuickAdapter. Tests use it to read the backing
     * data list and the item count.
     */
    private static BaseQuickAdapter<?, ?> adapter(View root, int listId) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(listId)).getAdapter();
    }

    /**
     * The expected text is resolved before the click. The wait passes once the latest toast equals
     * it, so the same helper checks both success messages and refusals.
     */
    private void addAndExpect(View root, int addId, int stringId) {
        click(root, addId);
        String expected = app.getString(stringId);
        waitFor(() -> expected.equals(lastToast()));
    }

    /** Waits until the home tab lists a task of this name. */
    private static void waitHomeTask(MainActivity activity, String name) {
        // The adapter is looked up once, and waitFor re-reads its data list on every poll until a
        // task's host name equals the given name.
        TestSupport.tab(activity, 0);
        HomeTaskAdapter home = (HomeTaskAdapter) ((RecyclerView) activity.findViewById(R.id.rv_home_task)).getAdapter();
        waitFor(() -> home.getData().stream().anyMatch(task -> name.equals(task.getHostName())));
    }

    // ---- jobs ----

    @Test
    public void actionsNeedABoundDevice() {
        // The toast is reset before each action so lastToast reflects only that click. The final
        // check shows the habit action did not start AddHabitActivity.
        MainActivity activity = publishTab("13700000500", null);
        for (int action : new int[]{R.id.vw_alarm, R.id.vw_temp, R.id.vw_habit}) {
            ShadowToast.reset();
            activity.findViewById(action).performClick();
            assertEquals(app.getString(R.string.string_not_bind), lastToast());
        }
        assertNull(TestSupport.started(AddHabitActivity.class));
    }

    @Test
    public void dailyAlarmIsAddedAndShownOnHome() {
        // A new alarm popup defaults to 12:00, a start day of today and an end date one month
        // later.
        MainActivity activity = publishTab("13700000501", "DEV-501");
        View popup = openPopup(activity, R.id.vw_alarm);
        assertEquals("12 时    00 分", text(popup, R.id.tv_alarm_time));
        assertEquals(TODAY.toString(), text(popup, R.id.tv_alarm_day));
        assertEquals(TODAY.plusMonths(1).toString(), text(popup, R.id.tv_alarm_date_end));

        type(popup, R.id.et_name, "起床闹钟");
        // Switches to repeat mode, then picks daily repetition.
        click(popup, R.id.tv_repeat_type);
        click(popup, R.id.tv_repeat_day);
        addAndExpect(popup, R.id.tv_alarm_add, R.string.string_alarm_add_success);
        assertFalse(popupWindow().isShowing());

        JsonObject sent = TestBackend.get().created("DEV-501", "起床闹钟");
        // A daily alarm sends cycleType day with an empty cycle and the time with seconds
        // appended: 12 时 00 分 becomes 12:00:00.
        assertEquals("day", sent.get("cycleType").getAsString());
        assertEquals("", sent.get("cycle").getAsString());
        assertEquals("12:00:00", sent.get("alarmTime").getAsString());
        // The home tab shows it when it is back on screen.
        waitHomeTask(activity, "起床闹钟");
    }

    @Test
    public void onceAlarmAtAPassedTimeMovesToTomorrow() {
        // 00:00 is already past when a once alarm is added during the day, so its single day moves
        // to tomorrow and both startDate and endDate are today plus one.
        MainActivity activity = publishTab("13700000502", "DEV-502");
        View popup = openPopup(activity, R.id.vw_alarm);
        type(popup, R.id.et_name, "零点");
        pick(popup, R.id.tv_alarm_time, 0, 0);
        assertEquals("00 时    00 分", text(popup, R.id.tv_alarm_time));
        addAndExpect(popup, R.id.tv_alarm_add, R.string.string_alarm_add_success);

        JsonObject sent = TestBackend.get().created("DEV-502", "零点");
        assertEquals("once", sent.get("cycleType").getAsString());
        assertEquals(TODAY.plusDays(1).toString(), sent.get("startDate").getAsString());
        assertEquals(TODAY.plusDays(1).toString(), sent.get("endDate").getAsString());
    }

    @Test
    public void alarmRulesRefuseAndWeekdaysAreSorted() {
        // Refusals come in this order: an empty name, then once mode with a start day of yesterday
        // (err1), then repeat mode starting two months ahead (err2), monthly with no day picked
        // (err4), and weekly with no day picked (err3). None of them reaches the backend.
        MainActivity activity = publishTab("13700000503", "DEV-503");
        View popup = openPopup(activity, R.id.vw_alarm);
        addAndExpect(popup, R.id.tv_alarm_add, R.string.string_input_alarm_name);
        type(popup, R.id.et_name, "周闹钟");
        pickDate(popup, R.id.tv_alarm_day, TODAY.minusDays(1));
        addAndExpect(popup, R.id.tv_alarm_add, R.string.string_err1);

        click(popup, R.id.tv_repeat_type);
        pickDate(popup, R.id.tv_alarm_date_start, TODAY.plusMonths(2));
        addAndExpect(popup, R.id.tv_alarm_add, R.string.string_err2);
        pickDate(popup, R.id.tv_alarm_date_start, TODAY);
        click(popup, R.id.tv_repeat_month);
        addAndExpect(popup, R.id.tv_alarm_add, R.string.string_err4);
        click(popup, R.id.tv_repeat_week);
        addAndExpect(popup, R.id.tv_alarm_add, R.string.string_err3);
        assertNull(TestBackend.get().created("DEV-503", "周闹钟"));
        // Once mode drops a pick, and repeat mode then shows it unpicked.
        tapRow(popup, R.id.rv_date_select, 0);
        click(popup, R.id.tv_once_type);
        click(popup, R.id.tv_repeat_type);
        // Row 0 was picked in repeat mode and then once mode was chosen. Back in repeat mode it
        // shows the unpicked background.
        assertEquals(R.drawable.shape_oval_f4f4f4, ((NumEntity) adapter(popup, R.id.rv_date_select).getData().get(0)).getBackground());

        // Rows 0 to 6 stand for weekday numbers 1 to 7. Tapping rows 4, 0 and 2 in that order
        // sends 5, 1 and 3, which are sorted ascending and joined into "1,3,5".
        tapRow(popup, R.id.rv_date_select, 4); // 五
        tapRow(popup, R.id.rv_date_select, 0); // 一
        tapRow(popup, R.id.rv_date_select, 2); // 三
        addAndExpect(popup, R.id.tv_alarm_add, R.string.string_alarm_add_success);
        JsonObject sent = TestBackend.get().created("DEV-503", "周闹钟");
        assertEquals("week", sent.get("cycleType").getAsString());
        assertEquals("1,3,5", sent.get("cycle").getAsString());
    }

    @Test
    public void taskChipIsCreatedWithDurationInSeconds() {
        MainActivity activity = publishTab("13700000504", "DEV-504");
        View popup = openPopup(activity, R.id.vw_temp);
        type(popup, R.id.et_debris_name, "整理书包");
        type(popup, R.id.et_debris_remark, "放学后");
        // Wheel position 4 of the duration picker shows 30分钟 and is sent as 30 × 60 = 1800
        // seconds.
        pick(popup, R.id.tv_duration, 4);
        assertEquals("30分钟", text(popup, R.id.tv_duration));
        // The award wheel is offset by one: position 2 is sent as eachReward 3, and the custom
        // habit's position 4 is sent as 5.
        pick(popup, R.id.tv_debris_award_count, 2);
        addAndExpect(popup, R.id.tv_debris_add, R.string.string_task_create_success);
        assertFalse(popupWindow().isShowing());

        JsonObject sent = TestBackend.get().created("DEV-504", "整理书包");
        assertEquals(1800, sent.get("duration").getAsLong());
        assertEquals(3, sent.get("eachReward").getAsInt());
        // No date was picked, so the chip keeps the default range of today to one month later.
        assertEquals(TODAY.toString(), sent.get("startDate").getAsString());
        assertEquals(TODAY.plusMonths(1).toString(), sent.get("endDate").getAsString());
    }

    @Test
    public void taskChipRulesRefuse() {
        // Chip checks come in this order: the name, then the remark, then a start date two months
        // ahead (err2), then a start date of yesterday (err1).
        MainActivity activity = publishTab("13700000505", "DEV-505");
        View popup = openPopup(activity, R.id.vw_temp);
        addAndExpect(popup, R.id.tv_debris_add, R.string.string_input_task_name);
        type(popup, R.id.et_debris_name, "chip");
        addAndExpect(popup, R.id.tv_debris_add, R.string.string_input_task_desc);
        type(popup, R.id.et_debris_remark, "remark");
        pickDate(popup, R.id.tv_debris_date_start, TODAY.plusMonths(2));
        addAndExpect(popup, R.id.tv_debris_add, R.string.string_err2);
        pickDate(popup, R.id.tv_debris_date_start, TODAY.minusDays(1));
        addAndExpect(popup, R.id.tv_debris_add, R.string.string_err1);
        assertNull(TestBackend.get().created("DEV-505", "chip"));
    }

    @Test
    public void templateHabitGoesThroughItsStages() {
        MainActivity main = publishTab("13700000506", "DEV-506");
        main.findViewById(R.id.vw_habit).performClick();
        // A click only records the intent it asked to start. TestSupport.started returns that
        // intent, and the test builds the next screen from it by hand.
        AddHabitActivity add = Robolectric.buildActivity(AddHabitActivity.class, TestSupport.started(AddHabitActivity.class)).setup().get();
        View root = add.getWindow().getDecorView();
        // The first class comes checked and lists two templates. Class 1 lists one, and tapping
        // class 0 again restores the two.
        waitFor(() -> adapter(root, R.id.rv_habit_template).getData().size() == 2);
        assertTrue(((HabitClass) adapter(root, R.id.rv_habit_class).getData().get(0)).isCheck());

        click(root, R.id.btn_habit_next);
        // Next is refused while no template is picked.
        assertEquals(app.getString(R.string.error_select_template), lastToast());
        tapRow(root, R.id.rv_habit_class, 1);
        waitFor(() -> adapter(root, R.id.rv_habit_template).getData().size() == 1);
        tapRow(root, R.id.rv_habit_class, 0);
        waitFor(() -> adapter(root, R.id.rv_habit_template).getData().size() == 2);
        tapRow(root, R.id.rv_habit_template, 0);
        click(root, R.id.btn_habit_next);

        // Stage 0 of 2: texts, guide chips (the first comes selected), tap the second.
        HabitTaskActivity stage0 = Robolectric.buildActivity(HabitTaskActivity.class, TestSupport.waitStarted(HabitTaskActivity.class)).setup().get();
        View s0 = stage0.getWindow().getDecorView();
        assertEquals("适应期", text(s0, R.id.tv_habit_task_title));
        assertEquals("7天", text(s0, R.id.tv_supervise_time));
        assertEquals(2, adapter(s0, R.id.rv_execute).getItemCount());
        waitFor(() -> adapter(s0, R.id.rv_guide).getData().size() == 3);
        tapRow(s0, R.id.rv_guide, 1);
        // Chip 0 came selected. Tapping chip 1 selects it too, and both show up in stage 101's
        // chip list below.
        assertTrue(((HabitStageChips) adapter(s0, R.id.rv_guide).getData().get(1)).getSelected());
        click(s0, R.id.btn_habit_next);

        // Stage 1, the last: start date and times, then complete.
        HabitTaskActivity stage1 = Robolectric.buildActivity(HabitTaskActivity.class, TestSupport.waitStarted(HabitTaskActivity.class)).setup().get();
        View s1 = stage1.getWindow().getDecorView();
        assertEquals("巩固期", text(s1, R.id.tv_habit_task_title));
        // On the last stage the Next button reads complete and the start date group is shown.
        assertEquals(app.getString(R.string.string_complete), text(s1, R.id.btn_habit_next));
        assertEquals(View.VISIBLE, s1.findViewById(R.id.gp_start_date).getVisibility());
        assertEquals(TODAY.toString(), text(s1, R.id.tv_start_date));
        waitFor(() -> adapter(s1, R.id.rv_guide).getData().size() == 2);
        pick(s1, R.id.tv_habit_date_start, 9, 0);
        pick(s1, R.id.tv_habit_date_end, 9, 30);
        // The start and end times 09:00 and 09:30 become doLockTime 09:00:00 and a duration of 30
        // minutes, which is 1800 seconds.
        click(s1, R.id.btn_habit_next);
        waitFor(() -> app.getString(R.string.string_task_create_success).equals(lastToast()));
        // Completing finishes the add screen and both stage screens, and leaves MainActivity
        // running.
        assertTrue(add.isFinishing() && stage0.isFinishing() && stage1.isFinishing());
        assertFalse(main.isFinishing());

        JsonObject sent = TestBackend.get().created("DEV-506", "早睡早起");
        assertEquals(11, sent.get("templateId").getAsInt());
        assertEquals(21, sent.get("days").getAsInt());
        assertEquals(1800, sent.get("duration").getAsLong());
        assertEquals("09:00:00", sent.get("doLockTime").getAsString());
        // endDateStr is the start date, today, plus the template's 21 days.
        assertEquals(TODAY.plusDays(21).toString(), sent.get("endDateStr").getAsString());
        // Stage 101 carries the preselected chip 1 and the tapped chip 2. Stage 102 carries chip
        // 4, which was not tapped.
        assertEquals("[{\"stageId\":101,\"chipEventList\":[{\"id\":1,\"eventName\":\"拉开窗帘\"},{\"id\":2,\"eventName\":\"喝一杯温水\"}]},"
                + "{\"stageId\":102,\"chipEventList\":[{\"id\":4,\"eventName\":\"叠被子\"}]}]", sent.get("stageChipsList").toString());
        waitHomeTask(main, "早睡早起");
    }

    @Test
    public void stageScreenWithoutStagesCloses() {
        // Without a template_stage extra the stage screen finishes during setup.
        HabitTaskActivity stage = Robolectric.buildActivity(HabitTaskActivity.class, new Intent(app, HabitTaskActivity.class)).setup().get();
        assertTrue(stage.isFinishing());
    }

    @Test
    public void lastStageWithoutDurationEndsAnHourAfterStartAndRefusesBadTimes() {
        // Builds the last stage screen by hand: it fetches class 1's templates, takes the second
        // one, clears its duration by reflection and stores it in MyApplication.habitTemplate,
        // where the flow keeps the chosen template. It then opens step 0 of template 12's stages.
        TestSupport.loginWithDevice("13700000507", "DEV-507");
        List<HabitTemplate> templates = new Gson().fromJson(TestSupport.post("/memberHabit/getHabitTemplateList",
                "classId", "1", "deviceId", "DEV-507").get("data"), new TypeToken<List<HabitTemplate>>() {
        }.getType());
        ReflectionHelpers.setField(templates.get(1), "duration", null);
        MyApplication.getContext().habitTemplate = templates.get(1);
        List<TemplateStage> stages = new Gson().fromJson(TestSupport.post("/memberHabit/selectTemplate",
                "templateId", "12").get("data"), new TypeToken<List<TemplateStage>>() {
        }.getType());
        Intent intent = new Intent(app, HabitTaskActivity.class)
                .putExtra("step", 0).putExtra("template_stage", (Serializable) stages);
        HabitTaskActivity stage = Robolectric.buildActivity(HabitTaskActivity.class, intent).setup().get();
        View root = stage.getWindow().getDecorView();
        // With no template duration, the end time defaults to the start time plus one hour. For
        // example a start of 10:00 shows an end of 11:00.
        assertEquals(LocalTime.parse(text(root, R.id.tv_habit_date_start)).plusHours(1), LocalTime.parse(text(root, R.id.tv_habit_date_end)));

        pick(root, R.id.tv_habit_date_start, 10, 0);
        // An end time of 9:00 before a start of 10:00 is refused with err5.
        pick(root, R.id.tv_habit_date_end, 9, 0);
        click(root, R.id.btn_habit_next);
        assertEquals(app.getString(R.string.string_err5), lastToast());
        // Equal start and end times (10:00 to 10:00) get past the err5 check, and the refusal then
        // comes from the start date of yesterday (err1).
        pick(root, R.id.tv_habit_date_end, 10, 0);
        pickDate(root, R.id.tv_start_date, TODAY.minusDays(1));
        click(root, R.id.btn_habit_next);
        assertEquals(app.getString(R.string.string_err1), lastToast());
        assertNull(TestBackend.get().created("DEV-507", "饭前洗手"));
    }

    @Test
    public void customCountUpHabitOnWeekdays() {
        // The custom popup opens from AddHabitActivity's vw_custom action, not from the publish
        // tab.
        publishTab("13700000508", "DEV-508").findViewById(R.id.vw_habit).performClick();
        AddHabitActivity add = Robolectric.buildActivity(AddHabitActivity.class, TestSupport.started(AddHabitActivity.class)).setup().get();
        View popup = openPopup(add, R.id.vw_custom);
        type(popup, R.id.et_name, "跳绳");
        type(popup, R.id.et_desc, "每次一百下");
        pickDate(popup, R.id.tv_custom_date_start, TODAY.plusDays(1));
        pickDate(popup, R.id.tv_custom_date_end, TODAY.plusDays(7));
        // Count-up mode shows a duration of 0分钟, which is sent as duration 0 with timingMethod
        // countUp.
        click(popup, R.id.tv_habit_positive);
        assertEquals("0分钟", text(popup, R.id.tv_duration));
        click(popup, R.id.tv_repeat_week);
        tapRow(popup, R.id.rv_date_select, 2); // 三
        tapRow(popup, R.id.rv_date_select, 0); // 一
        pick(popup, R.id.tv_habit_award_count, 4);
        addAndExpect(popup, R.id.tv_custom_add, R.string.string_task_create_success);
        assertFalse(popupWindow().isShowing());

        JsonObject sent = TestBackend.get().created("DEV-508", "跳绳");
        assertEquals("custom", sent.get("habitSource").getAsString());
        // Starting tomorrow and ending at today plus 7 gives days 7.
        assertEquals(7, sent.get("days").getAsInt());
        assertEquals("week", sent.get("doRate").getAsString());
        // Weekday rows 2 and 0, tapped in that order, are sent sorted as "1,3".
        assertEquals("1,3", sent.get("rateDate").getAsString());
        assertEquals(0, sent.get("duration").getAsLong());
        assertEquals("countUp", sent.get("timingMethod").getAsString());
        assertEquals(5, sent.get("eachReward").getAsInt());
        // doLockTime is the start time shown in the popup with ":00" appended.
        assertEquals(text(popup, R.id.tv_start_time) + ":00", sent.get("doLockTime").getAsString());
    }

    @Test
    public void customHabitRulesRefuseAndCountdownSendsSeconds() {
        // Refusals come in this order: the name, then the description, then a start date of
        // yesterday (err1), then two months ahead (err2), then monthly with no day picked (err4).
        publishTab("13700000509", "DEV-509").findViewById(R.id.vw_habit).performClick();
        AddHabitActivity add = Robolectric.buildActivity(AddHabitActivity.class, TestSupport.started(AddHabitActivity.class)).setup().get();
        View popup = openPopup(add, R.id.vw_custom);
        addAndExpect(popup, R.id.tv_custom_add, R.string.string_input_custom_name);
        type(popup, R.id.et_name, "练字");
        addAndExpect(popup, R.id.tv_custom_add, R.string.string_input_custom_desc);
        type(popup, R.id.et_desc, "一页");
        pickDate(popup, R.id.tv_custom_date_start, TODAY.minusDays(1));
        addAndExpect(popup, R.id.tv_custom_add, R.string.string_err1);
        pickDate(popup, R.id.tv_custom_date_start, TODAY.plusMonths(2));
        addAndExpect(popup, R.id.tv_custom_add, R.string.string_err2);
        pickDate(popup, R.id.tv_custom_date_start, TODAY.plusDays(1));
        pick(popup, R.id.tv_habit_award_count, 0);
        click(popup, R.id.tv_repeat_month);
        addAndExpect(popup, R.id.tv_custom_add, R.string.string_err4);
        assertNull(TestBackend.get().created("DEV-509", "练字"));

        click(popup, R.id.tv_habit_countdown);
        // Countdown mode defaults to 25分钟, which is sent as 25 × 60 = 1500 seconds.
        assertEquals("25分钟", text(popup, R.id.tv_duration));
        tapRow(popup, R.id.rv_date_select, 14); // the 15th
        addAndExpect(popup, R.id.tv_custom_add, R.string.string_task_create_success);
        JsonObject sent = TestBackend.get().created("DEV-509", "练字");
        assertEquals(1500, sent.get("duration").getAsLong());
        assertEquals("countDown", sent.get("timingMethod").getAsString());
        assertEquals("month", sent.get("doRate").getAsString());
        // Month rows are zero-based: row 14 is day 15, sent as rateDate "15".
        assertEquals("15", sent.get("rateDate").getAsString());
    }
}
