/*
 * Wraps the habit fragment layout: a calendar view inside a calendar layout, a habit list, an
 * empty-state image and text, several date labels, and three plain background or divider views.
 * Callers inflate through an inflate method, which ends in bind, or hand an existing root to bind.
 * bind looks up the thirteen child ids in a fixed order and fails on the first one absent, so
 * every public field is non-null once construction succeeds. The object only holds references to
 * views owned by the inflated hierarchy.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.garratix.uxg.R;

/**
 * Each public field references a view inside rootView, so they stay valid only as long as that
 * hierarchy is in use.
 */
public final class FragmentHabitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CalendarLayout clView;

  @NonNull
  public final ImageView habitEmptyView;

  @NonNull
  public final RecyclerView rvHabit;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvHabit;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View vwBg;

  @NonNull
  public final View vwBottom;

  @NonNull
  public final View vwHabitCalendar;

  /**
   * Private so that only bind, which has already checked every argument, can create an instance.
   */
  private FragmentHabitBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull CalendarLayout clView,
      @NonNull ImageView habitEmptyView, @NonNull RecyclerView rvHabit,
      @NonNull TextView tvCurrentDay, @NonNull TextView tvEmptyContent, @NonNull TextView tvHabit,
      @NonNull TextView tvLunar, @NonNull TextView tvMonthDay, @NonNull TextView tvYear,
      @NonNull View vwBg, @NonNull View vwBottom, @NonNull View vwHabitCalendar) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.clView = clView;
    this.habitEmptyView = habitEmptyView;
    this.rvHabit = rvHabit;
    this.tvCurrentDay = tvCurrentDay;
    this.tvEmptyContent = tvEmptyContent;
    this.tvHabit = tvHabit;
    this.tvLunar = tvLunar;
    this.tvMonthDay = tvMonthDay;
    this.tvYear = tvYear;
    this.vwBg = vwBg;
    this.vwBottom = vwBottom;
    this.vwHabitCalendar = vwHabitCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root's layout_ attributes are not
    // turned into params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually instead of through the inflater. With attachToParent true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabitBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id still holding the
    // id it just tried. For example, if calendarView and cl_view exist but habit_empty_view does
    // not, the thrown message names habit_empty_view.
    missingId: {
      id = R.id.calendarView;
      // The assignment narrows the generic result, so a view under this id that is not a
      // CalendarView throws ClassCastException instead of breaking out.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_view;
      CalendarLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.habit_empty_view;
      ImageView habitEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (habitEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_habit;
      RecyclerView rvHabit = ViewBindings.findChildViewById(rootView, id);
      if (rvHabit == null) {
        break missingId;
      }

      id = R.id.tv_current_day;
      TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv_habit;
      TextView tvHabit = ViewBindings.findChildViewById(rootView, id);
      if (tvHabit == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.vw_bg;
      // vwBg, vwBottom and vwHabitCalendar are typed as plain View, so any view class is accepted
      // and only their presence is checked.
      View vwBg = ViewBindings.findChildViewById(rootView, id);
      if (vwBg == null) {
        break missingId;
      }

      id = R.id.vw_bottom;
      View vwBottom = ViewBindings.findChildViewById(rootView, id);
      if (vwBottom == null) {
        break missingId;
      }

      id = R.id.vw_habit_calendar;
      View vwHabitCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vwHabitCalendar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new FragmentHabitBinding((ConstraintLayout) rootView, calendarView, clView,
          habitEmptyView, rvHabit, tvCurrentDay, tvEmptyContent, tvHabit, tvLunar, tvMonthDay,
          tvYear, vwBg, vwBottom, vwHabitCalendar);
    }
    // The id variable still holds the lookup that broke out, and getResourceName expands it into
    // its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
