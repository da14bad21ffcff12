// Stand-in for com.haibin.calendarview.Calendar of CalendarView (com.haibin:calendarview is not served here).
package com.haibin.calendarview;

import android.text.TextUtils;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * One day of the calendar: the date (month and day count from 1), whether it is today or in the
 * month on show, and its scheme (a mark text). Two calendars are equal when their dates are.
 */
public class Calendar {
    private static final String[] LUNAR_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九",
            "初十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十", "廿一", "廿二", "廿三", "廿四",
            "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};
    /** Mean length of a lunar month in days. */
    private static final double SYNODIC_MONTH = 29.530588853;
    /** The new moon of 2000-01-06 18:14 UTC, in days since 1970-01-01 China time (UTC+8). */
    private static final double NEW_MOON_2000 = 10963.0931;

    private int year;
    private int month;
    private int day;
    private boolean isCurrentMonth;
    private boolean isCurrentDay;
    private String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.isCurrentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.isCurrentDay = currentDay;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public boolean hasScheme() {
        return !TextUtils.isEmpty(scheme);
    }

    /**
     * The lunar day, e.g. "初五", counted from the last mean new moon (China time). The true new moon
     * can differ from the mean by some hours, so near a new moon the text may be a day off.
     */
    public String getLunar() {
        GregorianCalendar date = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        date.clear();
        date.set(year, month - 1, day);
        long epochDay = date.getTimeInMillis() / 86400000L;
        // The last new moon before the end of this day starts the lunar month on its own day.
        long newMoons = (long) Math.ceil((epochDay + 1 - NEW_MOON_2000) / SYNODIC_MONTH) - 1;
        long newMoonDay = (long) Math.floor(NEW_MOON_2000 + newMoons * SYNODIC_MONTH);
        return LUNAR_DAYS[(int) (epochDay - newMoonDay)];
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** The date as yyyyMMdd, the key of the scheme map. */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + "" + (day < 10 ? "0" + day : day);
    }
}
