// Stand-in for com.haibin.calendarview.DefaultMonthView of CalendarView (com.haibin:calendarview is not served
// here): the month view a CalendarView uses when its layout names no month_view.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Fills the selected cell and the scheme cells, and writes the day number.
 */
public final class DefaultMonthView extends MonthView {

    public DefaultMonthView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                              boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine + y,
                isSelected ? mSelectTextPaint : hasScheme ? mSchemeTextPaint : calendar.isCurrentDay()
                        ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }
}
