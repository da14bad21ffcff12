/*
 * Draws each day cell of a one-row week calendar much like the month view: circles for selected
 * and scheme days, a ring on today, and a gray or red dot under scheme days before or from today.
 * Cells are placed by x alone, so every vertical position comes from the item height or the text
 * baseline.
 */
package com.garratix.uxg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.haibin.calendarview.WeekView;
import com.garratix.uxg.R;

import java.util.Calendar;
import java.util.Date;

public class SimpleWeekView extends WeekView {

    private Paint mTaskPaint = new Paint();
    private Paint mPreTaskPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();

    private int day;
    private int month;
    private int year;
    /**
     * Shared circle radius, set in onPreviewHook to two fifths of the smaller cell side, rounded
     * down by integer division.
     */
    private int mRadius;
    private float mTaskRadius;


    public SimpleWeekView(Context context) {
        super(context);
        mTaskPaint.setTextSize(SizeUtils.dp2px(4));
        mTaskPaint.setColor(ColorUtils.getColor(R.color.color_ff4b4b));
        mTaskPaint.setAntiAlias(true);
        mTaskPaint.setFakeBoldText(false);

        mPreTaskPaint.setTextSize(SizeUtils.dp2px(4));
        mPreTaskPaint.setColor(ColorUtils.getColor(R.color.color_d8d8d8));
        mPreTaskPaint.setAntiAlias(true);
        mPreTaskPaint.setFakeBoldText(false);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStrokeWidth(2);
        mCurrentDayPaint.setStyle(Paint.Style.STROKE);
        mCurrentDayPaint.setColor(ColorUtils.getColor(R.color.color_7566ff));
    }


    @Override
    protected void onPreviewHook() {
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mTaskRadius = SizeUtils.dp2px(2);
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Today's date, which onDrawScheme compares each scheme date with.
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // One is added because Calendar.MONTH counts from 0.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, boolean
            isSelected) {
        int cx = x + mItemWidth / 2;
        // With no row offset, the centre is half the item height, for example 36 for a 72px cell.
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        // Returns false where CustomMonthView returns true for the same hook.
        return false;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // Packing year*10000 + month*100 + day turns date order into integer order, for example
        // month 3, day 9 of year 2 gives 20309.
        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);

        // A gray dot marks a scheme date earlier than today, and a red dot marks any other, 20dp
        // below the center.
        if (calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay() < year * 10000 + month * 100 + day) {
            canvas.drawCircle(cx, cy + SizeUtils.dp2px(20), mTaskRadius, mPreTaskPaint);
        } else {
            canvas.drawCircle(cx, cy + SizeUtils.dp2px(20), mTaskRadius, mTaskPaint);

        }
    }


    @Override
    protected void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, boolean hasScheme,
                              boolean isSelected) {

        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;

        if (calendar.isCurrentDay() && !isSelected) {
            // The ring is centred at three quarters of the text baseline rather than at the cell
            // centre: a baseline of 40 puts it at 40 - 10 = 30.
            canvas.drawCircle(cx, baselineY - baselineY / 4, mRadius - 1, mCurrentDayPaint);
        }

        String str = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
        if (isSelected) {
            canvas.drawText(str,
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            // Unlike the month view, a scheme day that is today keeps the current-day text paint.
            canvas.drawText(str,
                    cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);

        } else {
            // There is no other-month case here, so every day other than today uses the
            // current-month paint.
            canvas.drawText(str, cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }
}
