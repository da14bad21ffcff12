/*
 * Draws each day cell of a month calendar: a circle behind selected or scheme days, an outline
 * ring on today, and a small dot under each scheme day that is gray before today and red
 * otherwise. The constructor sets the paints once, onPreviewHook sizes the circles and records
 * today's date, and the draw callbacks use those values with the cell origin x, y to centre
 * everything in the cell.
 */
package com.garratix.uxg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.haibin.calendarview.MonthView;
import com.garratix.uxg.R;

import java.util.Calendar;
import java.util.Date;

public class CustomMonthView extends MonthView {

    private Paint mCurrentDayPaint = new Paint();
    private Paint mTaskPaint = new Paint();
    private Paint mPreTaskPaint = new Paint();
    /**
     * Radius shared by the selected, scheme and today circles, set in onPreviewHook from the cell
     * size.
     */
    private int mRadius;
    private float mTaskRadius;

    // 用于比较时间，假如之前时间有任务
    private int day;
    private int month;
    private int year;

    public CustomMonthView(Context context) {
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
        // The today paint is stroked, so today shows as a 2px outline, while the inherited scheme
        // and selected paints only get a color and width here.
        mCurrentDayPaint.setColor(ColorUtils.getColor(R.color.color_7566ff));

        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStrokeWidth(2);
        mSchemePaint.setColor(ColorUtils.getColor(R.color.color_dfd7ff));

        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStrokeWidth(2);
        mSelectedPaint.setColor(ColorUtils.getColor(R.color.color_7566ff));
    }

    @Override
    protected void onPreviewHook() {
        // Integer division rounds down before doubling: with a 90 by 72 cell, 72 / 5 = 14, and
        // times 2 gives 28.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mTaskRadius = SizeUtils.dp2px(2);
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so one is added before the packed date comparison in
        // onDrawScheme.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean
            hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return true;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The test below packs each date as year*10000 + month*100 + day so one integer compare
        // orders them: year 5, month 12, day 31 gives 51231, which is below 60101 for year 6,
        // month 1, day 1.
        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);

        // 假如任务在之前
        if (calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay() < year * 10000 + month * 100 + day) {
            // A gray dot marks a scheme date earlier than today, and a red dot marks any other.
            // Both sit 20dp below the cell center.
            canvas.drawCircle(cx, cy + SizeUtils.dp2px(20), mTaskRadius, mPreTaskPaint);
        } else {
            canvas.drawCircle(cx, cy + SizeUtils.dp2px(20), mTaskRadius, mTaskPaint);

        }
    }


    @Override
    protected void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme,
                              boolean isSelected) {

        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2 + y;
        float baselineY = mTextBaseLine + y;

        // The ring is left out when today is selected, and mRadius - 1 pulls the stroke just
        // inside the circle size used for other days.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, mRadius - 1, mCurrentDayPaint);
        }

        // Today shows the character 今 in place of its day number.
        String str = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
        if (isSelected) {
            canvas.drawText(str,
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            // Scheme days outside the shown month fall back to the other-month text paint.
            canvas.drawText(str,
                    cx,
                    baselineY,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(str, cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
