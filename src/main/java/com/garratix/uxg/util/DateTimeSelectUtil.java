/*
 * Opens wheel-picker dialogs for choosing a date, a time of day or a number, each attached to the
 * activity ActivityUtils reports on top. Every method builds a fresh picker and applies the same
 * look: a 240 body width, an indicator line, fixed colors for indicator, selected and other text,
 * and five visible rows. It then disables cancel, wires the caller's listener and shows the
 * dialog, so the choice arrives only through that listener. The singleton keeps no picker state
 * between calls.
 */
package com.garratix.uxg.util;

import com.blankj.utilcode.util.ActivityUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.NumberPicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

public class DateTimeSelectUtil {

    private static DateTimeSelectUtil dateTimeSelectUtil;

    public static DateTimeSelectUtil getInstance() {
        if (dateTimeSelectUtil == null) {
            synchronized (DateTimeSelectUtil.class) {
                if (dateTimeSelectUtil == null) {
                    dateTimeSelectUtil = new DateTimeSelectUtil();
                }
            }
        }
        return dateTimeSelectUtil;
    }

    private DateTimeSelectUtil() {

    }

    /**
     * description 日期选择控件
     */
    public void dateInit(OnDatePickedListener onDatePickedListener) {
        // getTopActivity supplies the host window, so call these while an activity is in front.
        DatePicker picker = new DatePicker(ActivityUtils.getTopActivity());
        picker.setBodyWidth(240);
        DateWheelLayout dateWheelLayout = picker.getWheelLayout();
        dateWheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        dateWheelLayout.setDateFormatter(new UnitDateFormatter());
        // Years run from 2021 through 2050, with today's date selected initially.
        dateWheelLayout.setRange(DateEntity.target(2021, 1, 1), DateEntity.target(2050, 12, 31), DateEntity.today());
        dateWheelLayout.setCurtainEnabled(false);
        dateWheelLayout.setIndicatorEnabled(true);
        dateWheelLayout.setIndicatorColor(0xFF7566FF);
        dateWheelLayout.setTextColor(0xFF999999);
        dateWheelLayout.setSelectedTextColor(0xFF7566FF);
        // Cyclic wheels wrap around, so scrolling past the last entry continues from the first.
        picker.getWheelLayout().setCyclicEnabled(true);
        dateWheelLayout.setVisibleItemCount(5);
        picker.disableCancel();
        // Keeps the lower wheels' positions when a higher wheel changes rather than resetting them
        // to their first item.
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.setOnDatePickedListener(onDatePickedListener);
        picker.show();
    }

    public void timeInit(OnTimePickedListener onTimePickedListener) {
        // Styled like dateInit, differing only in its time wheels.
        TimePicker picker = new TimePicker(ActivityUtils.getTopActivity());
        picker.setBodyWidth(240);
        TimeWheelLayout timeWheelLayout = picker.getWheelLayout();
        // Hour and minute wheels on a 24-hour clock, with no seconds wheel.
        timeWheelLayout.setTimeMode(TimeMode.HOUR_24_NO_SECOND);
        timeWheelLayout.setCurtainEnabled(false);
        timeWheelLayout.setIndicatorEnabled(true);
        timeWheelLayout.setIndicatorColor(0xFF7566FF);
        timeWheelLayout.setTextColor(0xFF999999);
        timeWheelLayout.setSelectedTextColor(0xFF7566FF);
        timeWheelLayout.setVisibleItemCount(5);
        picker.disableCancel();
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.getWheelLayout().setCyclicEnabled(true);
        picker.setOnTimePickedListener(onTimePickedListener);
        picker.show();
    }

    /**
     * start, last and step are passed unchanged to setRange. The picked value is delivered to
     * onNumberPickedListener.
     */
    public void numInit(OnNumberPickedListener onNumberPickedListener, int start, int last, int step) {
        NumberPicker picker = new NumberPicker(ActivityUtils.getTopActivity());
        picker.setBodyWidth(240);
        NumberWheelLayout numberWheelLayout = picker.getWheelLayout();
        // Unlike the date and time pickers, this wheel is not made cyclic.
        numberWheelLayout.setRange(start, last, step);
        numberWheelLayout.setCurtainEnabled(false);
        numberWheelLayout.setIndicatorEnabled(true);
        numberWheelLayout.setIndicatorColor(0xFF7566FF);
        numberWheelLayout.setTextColor(0xFF999999);
        numberWheelLayout.setSelectedTextColor(0xFF7566FF);
        numberWheelLayout.setVisibleItemCount(5);
        picker.disableCancel();
        picker.setOnNumberPickedListener(onNumberPickedListener);
        picker.show();
    }
}
