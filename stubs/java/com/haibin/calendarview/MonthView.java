// Stand-in for com.haibin.calendarview.MonthView of CalendarView (com.haibin:calendarview is not served here).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A month of six rows of seven days, Sunday first. Each cell is drawn through the subclass: the
 * selected mark, then the scheme mark, then the text.
 */
public abstract class MonthView extends BaseView {
    /**
     * Always six rows in this stub, unlike the library, whose month_view_show_mode can fit the
     * rows to the month.
     */
    static final int LINE_COUNT = 6;

    public MonthView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mItemHeight * LINE_COUNT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = i % 7 * mItemWidth;
            int y = i / 7 * mItemHeight;
            boolean isSelected = isSelected(calendar);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                // onDrawSelected tells whether the scheme is still drawn over the selected mark.
                if (!isSelected || onDrawSelected(canvas, calendar, x, y, true)) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    /**
     * Draws the selected mark of the cell at x, y.
     *
     * @return true to draw the scheme mark after it
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);
}
