// Stand-in for com.github.gzuliyujiang.wheelpicker.contract.DateFormatter (AndroidPicker is not served here).
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Turns the values of the date wheels into the text they show.
 */
public interface DateFormatter {

    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
