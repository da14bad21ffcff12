/*
 * Shows a calendar of habit tasks for the cached device: picking a day loads that day's tasks into
 * a list, and changing month loads the days of that month that have tasks, drawn as scheme marks.
 * The fields year, month and day hold the selected date and are shared by the calendar listeners,
 * the today button and getData. Month and day are kept as two-digit strings, so requests read
 * year-MM-dd and year-MM. Requests go through HabitPresent, which answers through fail, taskFail,
 * setCalendar or setTask. mPresent is created in initData and must exist before any listener or
 * lazy hook calls getData.
 */
package com.garratix.uxg.ui.habit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.landaria.service.dto.HomeTask;
import com.garratix.uxg.R;
import com.garratix.uxg.adapter.HabitAdapter;
import com.garratix.uxg.base.BaseLazyFragment;
import com.garratix.uxg.contract.HabitContract;
import com.garratix.uxg.databinding.FragmentHabitBinding;
import com.garratix.uxg.present.HabitPresent;
import com.garratix.uxg.util.CacheUtil;
import com.garratix.uxg.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HabitFragment extends BaseLazyFragment<FragmentHabitBinding> implements HabitContract.IView {

    private HabitAdapter mHabitAdapter;
    private HabitPresent mPresent;
    /**
     * Selected month and day as zero-padded strings, written only through setMonth and setDay so
     * request dates stay two-digit.
     */
    private String day, month;
    private int year;
    private String selectDate;

    public static HabitFragment newInstance() {
        return new HabitFragment();
    }

    @Override
    public FragmentHabitBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentHabitBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void initView(View view) {
        // Starts with no data; setTask and taskFail replace the list later.
        mHabitAdapter = new HabitAdapter(null);
        mBinding.rvHabit.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mBinding.rvHabit.setAdapter(mHabitAdapter);
        // Moves the calendar to today and seeds the selected-date fields from it, so the first
        // getData asks for today's tasks and this month's marks.
        mBinding.calendarView.scrollToCurrent();
        year = mBinding.calendarView.getCurYear();
        setMonth(mBinding.calendarView.getCurMonth());
        setDay(mBinding.calendarView.getCurDay());
        mBinding.tvEmptyContent.setText(StringUtils.getString(R.string.string_task_day_empty));
        // The header shows month and day unpadded, unlike the stored fields.
        mBinding.tvMonthDay.setText(mBinding.calendarView.getCurMonth() + "月" + mBinding.calendarView.getCurDay() + "日");
        mBinding.tvLunar.setText("今日");
        mBinding.tvYear.setText(String.valueOf(mBinding.calendarView.getCurYear()));
    }

    @Override
    public void initListener() {
        mBinding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                mBinding.tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
                mBinding.tvYear.setText(String.valueOf(calendar.getYear()));
                mBinding.tvLunar.setText(calendar.getLunar());
                selectDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
                year = calendar.getYear();
                setMonth(calendar.getMonth());
                setDay(calendar.getDay());
                // The request uses the padded fields just set, e.g. month 3 and day 5 give
                // year-03-05, while the header above shows them unpadded.
                mPresent.getTaskOneDay(CacheUtil.getInstance().getDeviceId(),year+"-"+month+"-"+day);
            }
        });

        mBinding.tvCurrentDay.setOnClickListener(view -> {
            mBinding.calendarView.scrollToCurrent();
            year = mBinding.calendarView.getCurYear();
            setMonth(mBinding.calendarView.getCurMonth());
            setDay(mBinding.calendarView.getCurDay());
            // Reloads both today's task list and the current month's marks.
            getData();
        });

        mBinding.calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Selects day 1 of the newly shown month and resets the day field to match, then
                // asks only for that month's marked days; the fields are reached through
                // HabitFragment.this because the parameters shadow them.
                mBinding.calendarView.scrollToCalendar(year, month, 1);
                HabitFragment.this.year = year;
                setMonth(month);
                setDay(1);
                mPresent.getTaskCalendar(CacheUtil.getInstance().getDeviceId(),HabitFragment.this.year+"-"+HabitFragment.this.month);
            }
        });
        mBinding.calendarView.setOnViewChangeListener(new CalendarView.OnViewChangeListener() {
            @Override
            public void onViewChange(boolean isShowMonthView) {

            }
        });
    }

    /**
     * Sends two separate requests for the stored date, both with the cached device id: one for the
     * selected day's tasks and one for the days with tasks in its month.
     */
    private void getData() {
        mPresent.getTaskOneDay(CacheUtil.getInstance().getDeviceId(),year+"-"+month+"-"+day);
        mPresent.getTaskCalendar(CacheUtil.getInstance().getDeviceId(),year+"-"+month);
    }

    @Override
    public void initData() {
        mPresent = new HabitPresent(this, mContext);
    }

    @Override
    public void onLazyLoad() {
        getData();
    }

    @Override
    public void onLazyResume() {
        // Refetches so the list and marks are reloaded each time the page resumes.
        super.onLazyResume();
        getData();
    }

    /**
     * Builds a bare calendar day carrying a scheme text, which the calendar view uses to mark that
     * day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void fail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void taskFail(String msg) {
        // Shows the empty state and clears the list so tasks from an earlier day do not stay
        // visible after a failed load.
        mBinding.habitEmptyView.setVisibility(View.VISIBLE);
        mBinding.tvEmptyContent.setVisibility(View.VISIBLE);
        mHabitAdapter.setList(null);
        ToastUtil.showToast(msg);
    }

    @Override
    public void setCalendar(List<Integer> data) {
        // A null or empty result returns early, leaving any marks already on the calendar.
        if(CollectionUtils.isEmpty(data)){
            return;
        }
        // Each day number becomes a marked entry in the currently stored year and month, keyed by
        // the entry's string form; parseInt turns the padded month back into a number, e.g. 03
        // into 3. Duplicate days give the same key and collapse to one entry.
        Map<String, Calendar> map = new HashMap<>();
        for(Integer day:data){
           map.put(getSchemeCalendar(year, Integer.parseInt(month), day, "scheme").toString(),
                   getSchemeCalendar(year, Integer.parseInt(month), day, "scheme"));
        }
        mBinding.calendarView.setSchemeDate(map);
    }

    @Override
    public void setTask(List<HomeTask> data) {

        // Null or empty data shows the empty state; otherwise the list is filled and the empty
        // views are hidden.
        if(CollectionUtils.isEmpty(data)){
            mBinding.habitEmptyView.setVisibility(View.VISIBLE);
            mBinding.tvEmptyContent.setVisibility(View.VISIBLE);
        }else{
            mHabitAdapter.setList(data);
            mBinding.habitEmptyView.setVisibility(View.INVISIBLE);
            mBinding.tvEmptyContent.setVisibility(View.INVISIBLE);
        }
        mHabitAdapter.setList(data);
    }

    // Stores the month zero-padded to two digits
    public void setMonth(int month) {
        // For example 3 becomes 03 and 11 stays 11; there is no range check, so the value is taken
        // as given.
        if(month<10){
            this.month ="0"+ month;
        }else{
            this.month = String.valueOf(month);
        }
    }

    // Stores the day zero-padded to two digits
    public void setDay(int day) {
        if(day<10){
            this.day ="0"+ day;
        }else{
            this.day = String.valueOf(day);
        }
    }
}
