// Stand-in for com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener (AndroidPicker is not served here).
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Told the picked date when OK is clicked; month and day count from 1.
 */
public interface OnDatePickedListener {

    void onDatePicked(int year, int month, int day);
}
