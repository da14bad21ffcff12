/*
 * A popup that slides in from the bottom, builds an AlarmClock from the user's input and hands it
 * to the presenter's cuAlarm. It has two modes, tracked by alarmType. The one-off mode uses a
 * single day, which moves to tomorrow if the chosen time has already passed today. The repeating
 * mode uses a start and end date plus a daily, weekly or monthly cycle, tracked by repeat_style.
 * The popup passes itself to DateTimeSelectUtil as the picker listener, so picked values come back
 * through onTimePicked and onDatePicked, and dateFlag, set just before a date picker opens,
 * decides which label is filled. Weekly and monthly picks collect in selectWeek and selectDay
 * through the shared TaskStyleAdapter grid. The presenter's success closes the popup, and fail
 * re-enables the add button that submitting disabled.
 */
package com.garratix.uxg.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.landaria.service.dto.AlarmClock;
import com.garratix.uxg.R;
import com.garratix.uxg.adapter.TaskStyleAdapter;
import com.garratix.uxg.base.MyBasePopupWindow;
import com.garratix.uxg.contract.AlarmContract;
import com.garratix.uxg.data.dto.NumEntity;
import com.garratix.uxg.databinding.PopOnceAlarmBinding;
import com.garratix.uxg.present.AlarmPresent;
import com.garratix.uxg.util.CacheUtil;
import com.garratix.uxg.util.DataUtil;
import com.garratix.uxg.util.DateTimeSelectUtil;
import com.garratix.uxg.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class AlarmPopup extends MyBasePopupWindow<PopOnceAlarmBinding, AlarmContract.IPresent>
        implements OnTimePickedListener, AlarmContract.IView, OnDatePickedListener {

    /**
     * Which date label the next onDatePicked fills: 1 start, 2 end, 3 the one-off day; while it is
     * still 0 a picked date changes nothing.
     */
    private int dateFlag = 0;
    /**
     * 0 daily, 1 weekly, 2 monthly; selects the list the grid shows, how item taps are read and
     * which cycleType is sent.
     */
    private int repeat_style = 0;
    /**
     * 0 means one-off and 1 repeating; switched by the two type tabs and read by the add handler
     * to choose its branch.
     */
    private int alarmType = 0; //闹钟类型，一次性还是重复
    /**
     * Backing items for the grid; tap handlers change their background and colour in place, and
     * they are replaced by fresh DataUtil lists to drop all highlights.
     */
    private List<NumEntity> weekLst;
    private List<NumEntity> dayLst;
    private TaskStyleAdapter taskStyleAdapter;
    /**
     * Holds keys from DataUtil.getWeek1; they are sorted and comma-joined into the cycle on
     * submit.
     */
    private List<Integer> selectWeek = new ArrayList<>();//重复开启周一到周日的key值
    private List<Integer> selectDay = new ArrayList<>();//重复开启的每月日期
    /**
     * Zero-padded "HH:mm"; ":00" is appended on submit, both for the alarm time and for comparing
     * against the current time of day.
     */
    private String selectTime;
    private boolean isTomorrow = false;


    public AlarmPopup(Context context) {
        super(context);
    }

    @Override
    protected AlarmContract.IPresent getPresenter() {
        // The presenter is built with whatever activity ActivityUtils reports as topmost when the
        // popup requests it.
        return new AlarmPresent(this, ActivityUtils.getTopActivity());
    }

    @Override
    protected void initView() {
        // Defaults agree with each other: 12:00 here and the "12 时 00 分" label; both day labels
        // start at today's date part of TimeUtils.getNowString.
        selectTime = "12:00";
        mBinding.tvAlarmTime.setText("12 时    00 分");
        mBinding.tvAlarmDay.setText(TimeUtils.getNowString().split(" ")[0]);
        mBinding.tvAlarmDateStart.setText(TimeUtils.getNowString().split(" ")[0]);

        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        //使用给定的 Date 设置此 Calendar 的时间
        cal.setTime(date);
        //月份加一
        cal.add(Calendar.MONTH, 1);
        String oneMoreMonth = TimeUtils.date2String(cal.getTime()).split(" ")[0];
        mBinding.tvAlarmDateEnd.setText(oneMoreMonth);

        weekLst = DataUtil.getWeekLst();
        dayLst = DataUtil.getDayLst();
        // Starts empty because the default repeat style is daily, which shows no grid items.
        taskStyleAdapter = new TaskStyleAdapter(null);
        // Seven columns, so a row of the grid holds seven items.
        mBinding.rvDateSelect.setLayoutManager(new GridLayoutManager(getContext(), 7));
        mBinding.rvDateSelect.setAdapter(taskStyleAdapter);
        // Must run after the adapter exists, because initStyleListener registers the item click
        // handler on taskStyleAdapter.
        initStyleListener();
        initListener();
    }

    @Override
    protected PopOnceAlarmBinding initViewBinding(View contentView) {
        return PopOnceAlarmBinding.bind(contentView);
    }

    @Override
    public void success() {
        ToastUtil.showToast(StringUtils.getString(R.string.string_alarm_add_success));
        // A successful save ends the flow; the add button stays disabled because the popup closes.
        dismiss();

    }

    @Override
    public void fail(String reason) {
        ToastUtil.showToast(reason);
        // Submitting disabled this button, so failure turns it back on to let the user retry.
        mBinding.tvAlarmAdd.setEnabled(true);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.pop_once_alarm;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    @Override
    public void onTimePicked(int hour, int minute, int second) {
        // Zero-padding keeps the string fixed-width, so it compares correctly as text: hour 7,
        // minute 5 gives "07:05" and the label "07 时    05 分"; seconds are ignored.
        String mm = String.valueOf(minute);
        String hh = String.valueOf(hour);
        if (minute < 10) {
            mm = "0" + mm;
        }
        if (hour < 10) {
            hh = "0" + hh;
        }
        selectTime = hh + ":" + mm;
        mBinding.tvAlarmTime.setText(hh + " 时    " + mm + " 分");

    }


    private void initListener() {
        //定时闹钟选择时间
        mBinding.tvAlarmTime.setOnClickListener(v -> {
            DateTimeSelectUtil.getInstance().timeInit(this);
        });
        //开始时间
        mBinding.tvAlarmDateStart.setOnClickListener(v -> {
            dateFlag = 1;
            DateTimeSelectUtil.getInstance().dateInit(this);
        });
        //结束时间
        mBinding.tvAlarmDateEnd.setOnClickListener(v -> {
            dateFlag = 2;
            DateTimeSelectUtil.getInstance().dateInit(this);
        });
        //单次闹钟的日期
        mBinding.tvAlarmDay.setOnClickListener(v -> {
            dateFlag = 3;
            DateTimeSelectUtil.getInstance().dateInit(this);
        });

        mBinding.tvAlarmAdd.setOnClickListener(v -> {
            // A name is required; without one nothing is built or sent.
            if (StringUtils.isEmpty(mBinding.etName.getText())) {
                ToastUtil.showToast(StringUtils.getString(R.string.string_input_alarm_name));
                return;
            }
            AlarmClock alarmClock = new AlarmClock();
            alarmClock.setAlarmName(mBinding.etName.getText().toString());
            alarmClock.setDeviceId(CacheUtil.getInstance().getDeviceId());
            // For example, "07:05" becomes "07:05:00", matching the HH:mm:ss time part of
            // TimeUtils.getNowString.
            alarmClock.setAlarmTime(selectTime + ":00");
            if (alarmType == 0) {
                //一次性闹钟
                String alarmDay = mBinding.tvAlarmDay.getText().toString();
                // Dates are zero-padded yyyy-MM-dd strings, so comparing them as text matches date
                // order and any day before today is rejected.
                if (alarmDay.compareTo(TimeUtils.getNowString().split(" ")[0]) < 0) {
                    ToastUtil.showToast(StringUtils.getString(R.string.string_err1));
                    return;
                }
                alarmClock.setCycleType("once");
                // Same day and the current time of day at or after the chosen time: now "14:30:12"
                // against "12:00:00" counts as past, and so does an exact match; the alarm moves
                // to tomorrow.
                if (TimeUtils.getNowString().split(" ")[1].compareTo(selectTime + ":00") >= 0 &&
                        alarmDay.equals(TimeUtils.getNowString().split(" ")[0])) {
                    //过去时间，顺延至第二天
                    alarmDay = TimeUtils.getStringByNow(1, TimeConstants.DAY).split(" ")[0];
                }
                // A one-off alarm uses the same day as both start and end.
                alarmClock.setStartDate(alarmDay);
                alarmClock.setEndDate(alarmDay);
            } else {
                //循环闹钟
                if (mBinding.tvAlarmDateStart.getText().toString().compareTo(TimeUtils.getNowString().split(" ")[0]) < 0) {
                    ToastUtil.showToast(StringUtils.getString(R.string.string_err1));
                    return;
                }

                // An end date equal to the start date is allowed; only a start after the end is
                // rejected.
                if (mBinding.tvAlarmDateStart.getText().toString().compareTo(mBinding.tvAlarmDateEnd.getText().toString()) > 0) {
                    ToastUtil.showToast(StringUtils.getString(R.string.string_err2));
                    return;
                }

                // Stays empty for daily, so a daily alarm is sent with an empty cycle string.
                StringBuilder stringBuilder = new StringBuilder();

                if (repeat_style == 0) {
                    //每天
                    alarmClock.setCycleType("day");
                } else if (repeat_style == 1) {
                    //每周
                    if (selectWeek.size() == 0) {
                        ToastUtil.showToast(StringUtils.getString(R.string.string_err3));
                        return;
                    }
                    //按key进行排序
                    Collections.sort(selectWeek);
                    for (Integer key : selectWeek) {
                        stringBuilder.append(key).append(",");
                    }
                    alarmClock.setCycleType("week");
                } else if (repeat_style == 2) {
                    //每月
                    if (selectDay.size() == 0) {
                        ToastUtil.showToast(StringUtils.getString(R.string.string_err4));
                        return;
                    }
                    Collections.sort(selectDay);
                    for (Integer key : selectDay) {
                        stringBuilder.append(key).append(",");
                    }
                    alarmClock.setCycleType("month");
                }
                String s = stringBuilder.toString();
                // Strips the one trailing comma, so "1,3,5," becomes "1,3,5"; an empty string is
                // left as is.
                alarmClock.setCycle(s.endsWith(",") ? s.substring(0, s.length() - 1) : s);
                alarmClock.setStartDate(mBinding.tvAlarmDateStart.getText().toString());
                alarmClock.setEndDate(mBinding.tvAlarmDateEnd.getText().toString());
            }
            Log.d("AlarmPopup", GsonUtils.toJson(alarmClock));
            // Sends first and then disables the button, which blocks repeat taps until fail
            // re-enables it or success dismisses the popup.
            mPresenter.cuAlarm(alarmClock);
            mBinding.tvAlarmAdd.setEnabled(false);
        });

        //取消按钮
        mBinding.tvAlarmCancel.setOnClickListener(v -> {
            dismiss();
        });
    }


    @Override
    public void onDatePicked(int year, int month, int day) {
        String dd = String.valueOf(day);
        String mm = String.valueOf(month);
        if (day < 10) {
            dd = "0" + dd;
        }
        if (month < 10) {
            mm = "0" + mm;
        }
        // Only the label chosen by the last date-field click is updated, and dateFlag keeps that
        // value until another date label is tapped.
        if (dateFlag == 1) {
            mBinding.tvAlarmDateStart.setText(year + "-" + mm + "-" + dd);
        } else if (dateFlag == 2) {
            mBinding.tvAlarmDateEnd.setText(year + "-" + mm + "-" + dd);
        } else if (dateFlag == 3) {
            mBinding.tvAlarmDay.setText(year + "-" + mm + "-" + dd);
        }
    }

    private void initStyleListener() {
        mBinding.tvOnceType.setOnClickListener(v -> {
            mBinding.tvOnceType.setTextColor(ColorUtils.getColor(R.color.color_262725));
            mBinding.tvRepeatType.setTextColor(ColorUtils.getColor(R.color.color_a5a5a5));
            mBinding.tvOnceType.setBackgroundResource(R.drawable.shape_10dp_white_bg);
            mBinding.tvRepeatType.setBackgroundResource(R.drawable.shape_10dp_f4f4f4);
            mBinding.gpOnce.setVisibility(View.VISIBLE);
            mBinding.gpRepeat.setVisibility(View.GONE);
            // Leaving repeat mode drops weekday and month-day picks, and their highlights with fresh lists.
            selectWeek.clear();
            selectDay.clear();
            weekLst = DataUtil.getWeekLst();
            dayLst = DataUtil.getDayLst();
            // repeat_style is left unchanged, so the hidden grid still shows the current style's
            // list, now reset, and coming back to repeat mode shows it again.
            taskStyleAdapter.setList(repeat_style == 1 ? weekLst : repeat_style == 2 ? dayLst : null);
            alarmType = 0;
        });

        mBinding.tvRepeatType.setOnClickListener(v -> {
            mBinding.tvRepeatType.setTextColor(ColorUtils.getColor(R.color.color_262725));
            mBinding.tvOnceType.setTextColor(ColorUtils.getColor(R.color.color_a5a5a5));
            mBinding.tvOnceType.setBackgroundResource(R.drawable.shape_10dp_f4f4f4);
            mBinding.tvRepeatType.setBackgroundResource(R.drawable.shape_10dp_white_bg);
            mBinding.gpOnce.setVisibility(View.GONE);
            mBinding.gpRepeat.setVisibility(View.VISIBLE);
            // Switching to repeat keeps the current repeat_style and any picks already made there.
            alarmType = 1;
        });

        mBinding.tvRepeatDay.setOnClickListener(v -> {
            //重复类型，每天、每周、每月
            mBinding.tvRepeatMonth.setTextColor(ColorUtils.getColor(R.color.color_a5a5a5));
            mBinding.tvRepeatWeek.setTextColor(ColorUtils.getColor(R.color.color_a5a5a5));
            mBinding.tvRepeatDay.setTextColor(ColorUtils.getColor(R.color.color_262725));
            mBinding.tvRepeatDay.setBackgroundResource(R.drawable.shape_10dp_white_bg);
            mBinding.tvRepeatWeek.setBackgroundResource(0);
            mBinding.tvRepeatMonth.setBackgroundResource(0);
            // Daily needs no picks, so both selections are cleared and the grid is emptied.
            repeat_style = 0;
            selectWeek.clear();
            selectDay.clear();
            taskStyleAdapter.setList(null);
        });

        mBinding.tvRepeatWeek.setOnClickListener(v -> {
            //重复类型，每天、每周、每月
            repeat_style = 1;
            mBinding.tvRepeatWeek.setBackgroundResource(R.drawable.shape_10dp_white_bg);
            mBinding.tvRepeatDay.setBackgroundResource(0);
            mBinding.tvRepeatMonth.setBackgroundResource(0);
            mBinding.tvRepeatMonth.setTextColor(ColorUtils.getColor(R.color.color_a5a5a5));
            mBinding.tvRepeatWeek.setTextColor(ColorUtils.getColor(R.color.color_262725));
            mBinding.tvRepeatDay.setTextColor(ColorUtils.getColor(R.color.color_a5a5a5));
            // A fresh list removes earlier highlights, and clearing both selections means only the
            // new style's picks can reach the cycle.
            weekLst = DataUtil.getWeekLst();
            selectWeek.clear();
            selectDay.clear();
            taskStyleAdapter.setList(weekLst);
        });

        mBinding.tvRepeatMonth.setOnClickListener(v -> {
            //重复类型，每天、每周、每月
            repeat_style = 2;

            mBinding.tvRepeatMonth.setBackgroundResource(R.drawable.shape_10dp_white_bg);
            mBinding.tvRepeatWeek.setBackgroundResource(0);
            mBinding.tvRepeatDay.setBackgroundResource(0);
            mBinding.tvRepeatMonth.setTextColor(ColorUtils.getColor(R.color.color_262725));
            mBinding.tvRepeatWeek.setTextColor(ColorUtils.getColor(R.color.color_a5a5a5));
            mBinding.tvRepeatDay.setTextColor(ColorUtils.getColor(R.color.color_a5a5a5));
            // The same reset as the weekly tab, using the month-day list.
            dayLst = DataUtil.getDayLst();
            selectWeek.clear();
            selectDay.clear();
            taskStyleAdapter.setList(dayLst);
        });

        // A tap toggles an item: if its key is not selected it is added and highlighted, otherwise
        // it is removed and greyed; position indexes the list last handed to the adapter for the
        // current style.
        taskStyleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (repeat_style == 1) {
                //选择每周
                Integer key = DataUtil.getWeek1(((NumEntity) adapter.getItem(position)).getNum());
                if (!selectWeek.contains(key)) {
                    selectWeek.add(key);
                    weekLst.get(position).setBackground(R.drawable.shape_oval_7566ff);
                    weekLst.get(position).setColor(R.color.white);
                } else {
                    // key is an Integer, so this calls remove(Object) and removes the value, not
                    // the element at that index.
                    selectWeek.remove(key);
                    weekLst.get(position).setBackground(R.drawable.shape_oval_f4f4f4);
                    weekLst.get(position).setColor(R.color.color_d1d2d4);
                }

            } else if (repeat_style == 2) {
                //选择每月
                Integer key = Integer.parseInt(((NumEntity) adapter.getItem(position)).getNum());
                if (!selectDay.contains(key)) {
                    selectDay.add(key);
                    dayLst.get(position).setBackground(R.drawable.shape_oval_7566ff);
                    dayLst.get(position).setColor(R.color.white);
                } else {
                    // remove(Object) again, because key is boxed, so the day value is removed
                    // rather than an index.
                    selectDay.remove(key);
                    dayLst.get(position).setBackground(R.drawable.shape_oval_f4f4f4);
                    dayLst.get(position).setColor(R.color.color_d1d2d4);
                }
            }
            // Only backing items changed, so a full refresh is needed to redraw the new highlight.
            taskStyleAdapter.notifyDataSetChanged();

        });
    }
}
