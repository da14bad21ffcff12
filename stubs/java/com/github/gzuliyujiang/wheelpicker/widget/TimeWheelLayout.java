// Stand-in for com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout (AndroidPicker is not served here).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode;

import java.util.Calendar;

/**
 * Hour (0-23) and minute wheels shown as two digits, opening on the current time.
 */
public class TimeWheelLayout extends BaseWheelLayout {
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;

    public TimeWheelLayout(Context context) {
        super(context);
        hourWheel = addWheel();
        minuteWheel = addWheel();
        NumberPicker.Formatter twoDigits = value -> value < 10 ? "0" + value : String.valueOf(value);
        hourWheel.setFormatter(twoDigits);
        minuteWheel.setFormatter(twoDigits);
        Calendar now = Calendar.getInstance();
        setWheelRange(hourWheel, 0, 23, now.get(Calendar.HOUR_OF_DAY));
        setWheelRange(minuteWheel, 0, 59, now.get(Calendar.MINUTE));
    }

    /** HOUR_24_NO_SECOND, the only mode, is the hour and minute wheels this layout is built with. */
    public void setTimeMode(@TimeMode int timeMode) {
    }

    /** Hours and minutes always span their whole range, so one wheel never changes the other. */
    public void setResetWhenLinkage(boolean resetWhenLinkage) {
    }

    public int getSelectedHour() {
        return hourWheel.getValue();
    }

    public int getSelectedMinute() {
        return minuteWheel.getValue();
    }

    /** There is no second wheel: always 0. */
    public int getSelectedSecond() {
        return 0;
    }
}
