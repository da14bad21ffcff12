// Stand-in for com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout (AndroidPicker is not served here).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

/**
 * Year, month and day wheels inside a date range. Changing the year narrows the months to the range
 * and changing the year or month sets the day wheel to the days of that month.
 */
public class DateWheelLayout extends BaseWheelLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity startValue;
    private DateEntity endValue;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        super(context);
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateMonths(resetWhenLinkage ? 0 : monthWheel.getValue());
            updateDays(resetWhenLinkage ? 0 : dayWheel.getValue());
        });
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) ->
                updateDays(resetWhenLinkage ? 0 : dayWheel.getValue()));
    }

    /** YEAR_MONTH_DAY, the only mode, shows the three wheels this layout is built with. */
    public void setDateMode(@DateMode int dateMode) {
    }

    public void setDateFormatter(DateFormatter dateFormatter) {
        yearWheel.setFormatter(dateFormatter::formatYear);
        monthWheel.setFormatter(dateFormatter::formatMonth);
        dayWheel.setFormatter(dateFormatter::formatDay);
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        setWheelRange(yearWheel, startValue.getYear(), endValue.getYear(), defaultValue.getYear());
        updateMonths(defaultValue.getMonth());
        updateDays(defaultValue.getDay());
    }

    /** false: a month or day still in range stays selected when the year or month changes. */
    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    private void updateMonths(int month) {
        int year = yearWheel.getValue();
        int min = year == startValue.getYear() ? startValue.getMonth() : 1;
        int max = year == endValue.getYear() ? endValue.getMonth() : 12;
        setWheelRange(monthWheel, min, max, month);
    }

    private void updateDays(int day) {
        int year = yearWheel.getValue();
        int month = monthWheel.getValue();
        int min = year == startValue.getYear() && month == startValue.getMonth() ? startValue.getDay() : 1;
        int max;
        if (year == endValue.getYear() && month == endValue.getMonth()) {
            max = endValue.getDay();
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month - 1, 1);
            max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        setWheelRange(dayWheel, min, max, day);
    }
}
