// Stand-in for com.haibin.calendarview.CalendarLayout of CalendarView (com.haibin:calendarview is not served
// here).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The vertical container under a CalendarView. Switching between the month and the week view is
 * done by CalendarView itself (a vertical fling on it), so this container needs nothing more.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub only stacks its children, unlike the library's CalendarLayout, which drags
        // between month and week view.
        setOrientation(VERTICAL);
    }
}
