// Stand-in for com.haibin.calendarview.CalendarView (com.haibin:calendarview is not served here).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A calendar with a row of weekday names over a month view, or over a week view of the selected
 * day's week. The layout names the view classes with app:month_view and app:week_view.
 * <p>
 * Tapping a day selects it; a day of another month also shows that month. A horizontal fling shows
 * the next or previous month (selecting its first day, or today in today's month), or in the week
 * view moves the selection a week on or back. A vertical fling up shows the week view, down the
 * month view. Each selection tells the select listener and, when the month on show changes, the
 * month change listener. Days before 1971 or after 2055 are out of range.
 */
public class CalendarView extends LinearLayout {
    /**
     * The year range is fixed in this stub; in CalendarView these are the defaults of the min_year
     * and max_year attributes.
     */
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;

    private final MonthView mMonthView;
    private final WeekView mWeekView;
    private final GestureDetector mGestureDetector;
    private Map<String, Calendar> mSchemeDates = new HashMap<>();
    /** The selected day; the month and week views read it. */
    Calendar mSelectedCalendar;
    private int mShowYear;
    private int mShowMonth;
    private boolean mShowMonthView = true;
    private OnCalendarSelectListener mCalendarSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnViewChangeListener mViewChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthViewClass = null;
        String weekViewClass = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                monthViewClass = attrs.getAttributeValue(i);
            } else if ("week_view".equals(attrs.getAttributeName(i))) {
                weekViewClass = attrs.getAttributeValue(i);
            }
        }
        // Both view classes must be named here, unlike the library, which falls back to its
        // default month and week views when the attributes are absent.
        mMonthView = (MonthView) newView(monthViewClass, context);
        mWeekView = (WeekView) newView(weekViewClass, context);
        mMonthView.mCalendarView = this;
        mWeekView.mCalendarView = this;
        addView(createWeekBar(context), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mMonthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mWeekView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mWeekView.setVisibility(GONE);
        // The library pages months and weeks with swipeable pagers and leaves the month-week
        // switch to CalendarLayout; this stub does both with flings on this view.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                BaseView view = mShowMonthView ? mMonthView : mWeekView;
                Calendar calendar = view.getIndex(e.getX() - view.getLeft(), e.getY() - view.getTop());
                if (calendar != null) {
                    select(calendar, true);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (Math.abs(dx) > Math.abs(dy)) {
                    int step = dx < 0 ? 1 : -1;
                    if (mShowMonthView) {
                        showMonth(step);
                    } else {
                        GregorianCalendar date = toDate(mSelectedCalendar);
                        date.add(GregorianCalendar.DAY_OF_MONTH, 7 * step);
                        select(create(date), false);
                    }
                } else {
                    setShowMonthView(dy > 0);
                }
                return true;
            }
        });
        mShowYear = getCurYear();
        mShowMonth = getCurMonth();
        mSelectedCalendar = create(new GregorianCalendar());
        update();
    }

    private static View newView(String className, Context context) {
        try {
            return (View) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }

    private static View createWeekBar(Context context) {
        LinearLayout weekBar = new LinearLayout(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        // Weeks always start on Sunday here, unlike the library, whose week_start_with attribute
        // can also start them on Monday or Saturday.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView textView = new TextView(context);
            textView.setText(name);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(0xFF333333);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setPadding(0, padding, 0, padding);
            weekBar.addView(textView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return weekBar;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Horizontal flings page the calendar, not a pager around it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mGestureDetector.onTouchEvent(event);
    }

    public int getCurYear() {
        return new GregorianCalendar().get(GregorianCalendar.YEAR);
    }

    public int getCurMonth() {
        return new GregorianCalendar().get(GregorianCalendar.MONTH) + 1;
    }

    public int getCurDay() {
        return new GregorianCalendar().get(GregorianCalendar.DAY_OF_MONTH);
    }

    /** Selects today and shows its month. */
    public void scrollToCurrent() {
        select(create(new GregorianCalendar()), false);
    }

    /** Selects the day and shows its month; month counts from 1. */
    public void scrollToCalendar(int year, int month, int day) {
        select(create(new GregorianCalendar(year, month - 1, day)), false);
    }

    /** Marks the days of the map (keyed by Calendar.toString()) with their schemes, replacing old marks. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates = schemeDates;
        mSelectedCalendar = create(toDate(mSelectedCalendar));
        update();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        mViewChangeListener = listener;
    }

    /** Shows the month step months on; it selects its first day, or today in today's month. */
    private void showMonth(int step) {
        GregorianCalendar date = new GregorianCalendar(mShowYear, mShowMonth - 1 + step, 1);
        GregorianCalendar today = new GregorianCalendar();
        if (date.get(GregorianCalendar.YEAR) == today.get(GregorianCalendar.YEAR)
                && date.get(GregorianCalendar.MONTH) == today.get(GregorianCalendar.MONTH)) {
            date = today;
        }
        select(create(date), false);
    }

    private void select(Calendar calendar, boolean isClick) {
        if (calendar.getYear() < MIN_YEAR || calendar.getYear() > MAX_YEAR) {
            if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        boolean monthChanged = calendar.getYear() != mShowYear || calendar.getMonth() != mShowMonth;
        mShowYear = calendar.getYear();
        mShowMonth = calendar.getMonth();
        // The month change is told first and the day scrolled to is selected last.
        if (monthChanged && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mShowYear, mShowMonth);
        }
        mSelectedCalendar = calendar;
        update();
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void setShowMonthView(boolean showMonthView) {
        if (showMonthView == mShowMonthView) {
            return;
        }
        mShowMonthView = showMonthView;
        mMonthView.setVisibility(showMonthView ? VISIBLE : GONE);
        mWeekView.setVisibility(showMonthView ? GONE : VISIBLE);
        if (mViewChangeListener != null) {
            mViewChangeListener.onViewChange(showMonthView);
        }
    }

    /** Fills the month view from the Sunday on or before the 1st, and the week view with the selected week. */
    private void update() {
        GregorianCalendar date = new GregorianCalendar(mShowYear, mShowMonth - 1, 1);
        date.add(GregorianCalendar.DAY_OF_MONTH, 1 - date.get(GregorianCalendar.DAY_OF_WEEK));
        List<Calendar> monthItems = new ArrayList<>();
        for (int i = 0; i < 7 * MonthView.LINE_COUNT; i++) {
            monthItems.add(create(date));
            date.add(GregorianCalendar.DAY_OF_MONTH, 1);
        }
        mMonthView.setItems(monthItems);
        date = toDate(mSelectedCalendar);
        date.add(GregorianCalendar.DAY_OF_MONTH, 1 - date.get(GregorianCalendar.DAY_OF_WEEK));
        List<Calendar> weekItems = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            weekItems.add(create(date));
            date.add(GregorianCalendar.DAY_OF_MONTH, 1);
        }
        mWeekView.setItems(weekItems);
    }

    /**
     * The day of date, marked as today and as in the month on show if it is, with its scheme from the
     * scheme map.
     */
    private Calendar create(GregorianCalendar date) {
        Calendar calendar = new Calendar();
        calendar.setYear(date.get(GregorianCalendar.YEAR));
        calendar.setMonth(date.get(GregorianCalendar.MONTH) + 1);
        calendar.setDay(date.get(GregorianCalendar.DAY_OF_MONTH));
        GregorianCalendar today = new GregorianCalendar();
        calendar.setCurrentDay(calendar.getYear() == today.get(GregorianCalendar.YEAR)
                && calendar.getMonth() == today.get(GregorianCalendar.MONTH) + 1
                && calendar.getDay() == today.get(GregorianCalendar.DAY_OF_MONTH));
        calendar.setCurrentMonth(calendar.getYear() == mShowYear && calendar.getMonth() == mShowMonth);
        Calendar scheme = mSchemeDates.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
        }
        return calendar;
    }

    private static GregorianCalendar toDate(Calendar calendar) {
        return new GregorianCalendar(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
    }

    public interface OnCalendarSelectListener {

        /** A tapped or scrolled-to day lies outside 1971 to 2055. */
        void onCalendarOutOfRange(Calendar calendar);

        /** A day was selected; isClick tells a tap from a scroll. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {

        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {

        /** true: the month view is shown; false: the week view. */
        void onViewChange(boolean isMonthView);
    }
}
