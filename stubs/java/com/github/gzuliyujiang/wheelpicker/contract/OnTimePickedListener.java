// Stand-in for com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener (AndroidPicker is not served here).
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Told the picked time when OK is clicked; hour is 0 to 23.
 */
public interface OnTimePickedListener {

    void onTimePicked(int hour, int minute, int second);
}
