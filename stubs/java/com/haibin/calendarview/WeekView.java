// Stand-in for com.haibin.calendarview.WeekView of CalendarView (com.haibin:calendarview is not served here).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * One row of the seven days, Sunday first, of the selected day's week. Each cell is drawn through
 * the subclass: the selected mark, then the scheme mark, then the text.
 */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = i * mItemWidth;
            boolean isSelected = isSelected(calendar);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                // onDrawSelected tells whether the scheme is still drawn over the selected mark.
                if (!isSelected || onDrawSelected(canvas, calendar, x, true)) {
                    onDrawScheme(canvas, calendar, x);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, false);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    /**
     * Draws the selected mark of the cell at x.
     *
     * @return true to draw the scheme mark after it
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
