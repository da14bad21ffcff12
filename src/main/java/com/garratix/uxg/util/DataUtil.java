/*
 * Supplies weekday and day-of-month values for selection lists and converts weekday labels into
 * numbers, with Monday as 1 through Sunday as 7 and 0 for any unrecognised label.
 */
package com.garratix.uxg.util;

import com.garratix.uxg.data.dto.NumEntity;

import java.util.ArrayList;
import java.util.List;

public class DataUtil {

    /**
     * Accepts the two-character labels that start with 周, e.g. 周三 gives 3 and 周日 gives 7; a null
     * label throws NullPointerException because a String switch dereferences it.
     */
    public static Integer getWeek(String week) {
        switch (week) {
            case "周日":
                return 7;
            case "周一":
                return 1;
            case "周二":
                return 2;
            case "周三":
                return 3;
            case "周四":
                return 4;
            case "周五":
                return 5;
            case "周六":
                return 6;
            default:
                // Labels in the other format, such as a bare 日, also fall to 0 here.
                return 0;
        }
    }

    /**
     * Same mapping for the bare single-character labels, e.g. 五 gives 5; these are the labels
     * getWeekLst produces.
     */
    public static Integer getWeek1(String week) {
        switch (week) {
            case "日":
                return 7;
            case "一":
                return 1;
            case "二":
                return 2;
            case "三":
                return 3;
            case "四":
                return 4;
            case "五":
                return 5;
            case "六":
                return 6;
            default:
                return 0;
        }
    }

    /**
     * Lists the single-character labels Monday first, so a label's position plus one equals its
     * getWeek1 value; a new list is built on every call.
     */
    public static List<NumEntity> getWeekLst() {
        List<NumEntity> lst = new ArrayList<>();
        lst.add(new NumEntity("一"));
        lst.add(new NumEntity("二"));
        lst.add(new NumEntity("三"));
        lst.add(new NumEntity("四"));
        lst.add(new NumEntity("五"));
        lst.add(new NumEntity("六"));
        lst.add(new NumEntity("日"));

        return lst;
    }

    /**
     * Builds a new list of the day numbers 1 to 31 as strings, in order.
     */
    public static List<NumEntity> getDayLst() {
        List<NumEntity> lst = new ArrayList<>();
        lst.add(new NumEntity("1"));
        lst.add(new NumEntity("2"));
        lst.add(new NumEntity("3"));
        lst.add(new NumEntity("4"));
        lst.add(new NumEntity("5"));
        lst.add(new NumEntity("6"));
        lst.add(new NumEntity("7"));
        lst.add(new NumEntity("8"));
        lst.add(new NumEntity("9"));
        lst.add(new NumEntity("10"));
        lst.add(new NumEntity("11"));
        lst.add(new NumEntity("12"));
        lst.add(new NumEntity("13"));
        lst.add(new NumEntity("14"));
        lst.add(new NumEntity("15"));
        lst.add(new NumEntity("16"));
        lst.add(new NumEntity("17"));
        lst.add(new NumEntity("18"));
        lst.add(new NumEntity("19"));
        lst.add(new NumEntity("20"));
        lst.add(new NumEntity("21"));
        lst.add(new NumEntity("22"));
        lst.add(new NumEntity("23"));
        lst.add(new NumEntity("24"));
        lst.add(new NumEntity("25"));
        lst.add(new NumEntity("26"));
        lst.add(new NumEntity("27"));
        lst.add(new NumEntity("28"));
        lst.add(new NumEntity("29"));
        lst.add(new NumEntity("30"));
        lst.add(new NumEntity("31"));

        return lst;
    }
}
