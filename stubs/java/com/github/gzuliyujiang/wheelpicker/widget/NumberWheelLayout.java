// Stand-in for com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout (AndroidPicker is not served here).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel of the numbers from min to max in steps, opening on the first.
 */
public class NumberWheelLayout extends BaseWheelLayout {
    private final NumberPicker wheel;
    private final List<Integer> items = new ArrayList<>();

    public NumberWheelLayout(Context context) {
        super(context);
        wheel = addWheel();
    }

    /** The numbers min, min + step, ... up to max. */
    public void setRange(int min, int max, int step) {
        items.clear();
        for (int value = min; value <= max; value += step) {
            items.add(value);
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        setWheelRange(wheel, 0, items.size() - 1, 0);
        wheel.setDisplayedValues(labels);
    }

    public int getSelectedPosition() {
        return wheel.getValue();
    }

    public Integer getSelectedItem() {
        return items.get(wheel.getValue());
    }
}
