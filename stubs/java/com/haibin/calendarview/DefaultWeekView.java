// Stand-in for com.haibin.calendarview.DefaultWeekView of CalendarView (com.haibin:calendarview is not served
// here): the week view a CalendarView uses when its layout names no week_view.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Fills the selected cell and the scheme cells, and writes the day number.
 */
public final class DefaultWeekView extends WeekView {

    public DefaultWeekView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawRect(x, 0, x + mItemWidth, mItemHeight, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        canvas.drawRect(x, 0, x + mItemWidth, mItemHeight, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                isSelected ? mSelectTextPaint : hasScheme ? mSchemeTextPaint : calendar.isCurrentDay()
                        ? mCurDayTextPaint : mCurMonthTextPaint);
    }
}
