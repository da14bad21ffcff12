// Stand-in for com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout (AndroidPicker is not served here).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of android.widget.NumberPicker wheels with the shared look: text colors, cyclic scrolling,
 * the indicator lines and curtain around the selected row, which this layout draws itself.
 */
public abstract class BaseWheelLayout extends LinearLayout {
    private final List<NumberPicker> wheels = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean cyclicEnabled;
    private boolean curtainEnabled;
    private boolean indicatorEnabled = true;
    private int curtainColor = 0x88FFFFFF;
    private int indicatorColor = 0xFFC9C9C9;
    private int textColor = 0xFF888888;
    private int selectedTextColor = 0xFF000000;

    public BaseWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(getContext());
        // Values are picked by scrolling only, never typed.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Below Android 10 this call is unavailable, so any divider the wheel's theme draws stays
        // beside the lines dispatchDraw adds, while the library's wheels draw only their own
        // indicator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setSelectionDividerHeight(0);
        }
        addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.add(wheel);
        applyColors(wheel);
        return wheel;
    }

    /** Sets a wheel's range and moves it to value, kept inside the range. */
    protected void setWheelRange(NumberPicker wheel, int min, int max, int value) {
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
        wheel.setValue(Math.max(min, Math.min(max, value)));
        wheel.setWrapSelectorWheel(cyclicEnabled);
    }

    public void setCyclicEnabled(boolean cyclicEnabled) {
        this.cyclicEnabled = cyclicEnabled;
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(cyclicEnabled);
        }
    }

    public void setCurtainEnabled(boolean curtainEnabled) {
        this.curtainEnabled = curtainEnabled;
        invalidate();
    }

    public void setIndicatorEnabled(boolean indicatorEnabled) {
        this.indicatorEnabled = indicatorEnabled;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        for (NumberPicker wheel : wheels) {
            applyColors(wheel);
        }
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        for (NumberPicker wheel : wheels) {
            applyColors(wheel);
        }
    }

    /** android.widget.NumberPicker always shows three rows, so the count cannot be changed. */
    public void setVisibleItemCount(int visibleItemCount) {
    }

    private void applyColors(NumberPicker wheel) {
        // Below Android 10 only the selected row gets a color and the other rows keep the wheel's
        // own, whereas the library's wheels use textColor on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(textColor);
        }
        // The selected row is the wheel's text field.
        for (int i = 0; i < wheel.getChildCount(); i++) {
            View child = wheel.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTextColor(selectedTextColor);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The selected row is NumberPicker's 48dp band in the middle.
        float half = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        float top = getHeight() / 2f - half;
        float bottom = getHeight() / 2f + half;
        if (curtainEnabled) {
            paint.setColor(curtainColor);
            canvas.drawRect(0, top, getWidth(), bottom, paint);
        }
        if (indicatorEnabled) {
            paint.setColor(indicatorColor);
            paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    getResources().getDisplayMetrics()));
            canvas.drawLine(0, top, getWidth(), top, paint);
            canvas.drawLine(0, bottom, getWidth(), bottom, paint);
        }
    }
}
