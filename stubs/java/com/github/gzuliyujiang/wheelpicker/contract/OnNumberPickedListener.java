// Stand-in for com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener (AndroidPicker is not served
// here).
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Told the picked number and its position in the range when OK is clicked.
 */
public interface OnNumberPickedListener {

    void onNumberPicked(int position, Number item);
}
