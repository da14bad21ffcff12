/*
 * Binds the pop_custom layout, whose root must be a ConstraintLayout, to thirty typed fields.
 * These cover its edit texts, image views, text views, a guideline, a recycler and two plain
 * views. Either inflate overload builds the tree and calls bind, which looks up each id in a fixed
 * order under the root. bind stops at the first id not found and throws a NullPointerException
 * naming it. Only a fully resolved set of views reaches the private constructor, so every public
 * field of a returned binding is non-null and assigned exactly once.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

/**
 * getRoot hands back the same ConstraintLayout the binding was built from, and the typed fields
 * all point into that one tree.
 */
public final class PopCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final Guideline glCustom;

  @NonNull
  public final ImageView ivCalendarImg;

  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivStartTime;

  /**
   * Typed as a plain View, so callers need a cast for anything beyond View methods. In return, any
   * widget type carrying this id satisfies bind.
   */
  @NonNull
  public final View repeat;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDateSelect;

  @NonNull
  public final TextView tvAlarmPeriod;

  @NonNull
  public final TextView tvCustomAdd;

  @NonNull
  public final TextView tvCustomCancel;

  @NonNull
  public final TextView tvCustomDateEnd;

  @NonNull
  public final TextView tvCustomDateStart;

  @NonNull
  public final TextView tvCustomEnd;

  @NonNull
  public final TextView tvCustomStart;

  @NonNull
  public final TextView tvCustomStartTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationText;

  @NonNull
  public final TextView tvHabitAwardCount;

  @NonNull
  public final TextView tvHabitComplete;

  @NonNull
  public final TextView tvHabitCountdown;

  @NonNull
  public final TextView tvHabitGold;

  @NonNull
  public final TextView tvHabitPositive;

  @NonNull
  public final TextView tvHabitTimeStyle;

  @NonNull
  public final TextView tvRepeatDay;

  @NonNull
  public final TextView tvRepeatMonth;

  @NonNull
  public final TextView tvRepeatWeek;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Like repeat, held as a plain View, so any widget type with this id passes the lookup.
   */
  @NonNull
  public final View vwAlarmPeriod;

  /**
   * Takes the root and all thirty views in the same order bind resolves them. Adding a view to
   * this binding means adding a field, a parameter, an assignment and a lookup together.
   */
  private PopCustomBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etDesc,
      @NonNull EditText etName, @NonNull Guideline glCustom, @NonNull ImageView ivCalendarImg,
      @NonNull ImageView ivDuration, @NonNull ImageView ivReward, @NonNull ImageView ivStartTime,
      @NonNull View repeat, @NonNull RecyclerView rvDateSelect, @NonNull TextView tvAlarmPeriod,
      @NonNull TextView tvCustomAdd, @NonNull TextView tvCustomCancel,
      @NonNull TextView tvCustomDateEnd, @NonNull TextView tvCustomDateStart,
      @NonNull TextView tvCustomEnd, @NonNull TextView tvCustomStart,
      @NonNull TextView tvCustomStartTime, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationText, @NonNull TextView tvHabitAwardCount,
      @NonNull TextView tvHabitComplete, @NonNull TextView tvHabitCountdown,
      @NonNull TextView tvHabitGold, @NonNull TextView tvHabitPositive,
      @NonNull TextView tvHabitTimeStyle, @NonNull TextView tvRepeatDay,
      @NonNull TextView tvRepeatMonth, @NonNull TextView tvRepeatWeek,
      @NonNull TextView tvStartTime, @NonNull View vwAlarmPeriod) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.etName = etName;
    this.glCustom = glCustom;
    this.ivCalendarImg = ivCalendarImg;
    this.ivDuration = ivDuration;
    this.ivReward = ivReward;
    this.ivStartTime = ivStartTime;
    this.repeat = repeat;
    this.rvDateSelect = rvDateSelect;
    this.tvAlarmPeriod = tvAlarmPeriod;
    this.tvCustomAdd = tvCustomAdd;
    this.tvCustomCancel = tvCustomCancel;
    this.tvCustomDateEnd = tvCustomDateEnd;
    this.tvCustomDateStart = tvCustomDateStart;
    this.tvCustomEnd = tvCustomEnd;
    this.tvCustomStart = tvCustomStart;
    this.tvCustomStartTime = tvCustomStartTime;
    this.tvDuration = tvDuration;
    this.tvDurationText = tvDurationText;
    this.tvHabitAwardCount = tvHabitAwardCount;
    this.tvHabitComplete = tvHabitComplete;
    this.tvHabitCountdown = tvHabitCountdown;
    this.tvHabitGold = tvHabitGold;
    this.tvHabitPositive = tvHabitPositive;
    this.tvHabitTimeStyle = tvHabitTimeStyle;
    this.tvRepeatDay = tvRepeatDay;
    this.tvRepeatMonth = tvRepeatMonth;
    this.tvRepeatWeek = tvRepeatWeek;
    this.tvStartTime = tvStartTime;
    this.vwAlarmPeriod = vwAlarmPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured at bind time rather than doing a new lookup, so it is the same
    // object as bind's rootView argument.
    return rootView;
  }

  @NonNull
  public static PopCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the tree is created detached and the inflater takes no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, which keeps the return value as the inflated root;
    // with attachToRoot true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.pop_custom, parent, false);
    if (attachToParent) {
      // Calling with a null parent and attachToParent true throws NullPointerException at this
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCustomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error below can name it.
    int id;
    // The labeled block gives all thirty lookups one shared exit: a break lands just after the
    // block, where the error is raised.
    missingId: {
      id = R.id.et_desc;
      // findChildViewById is generic, so if et_desc named a plain TextView rather than an
      // EditText, this assignment would throw ClassCastException instead of yielding null.
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.gl_custom;
      // Found the same way as visible widgets; removing the guideline from the layout makes bind
      // fail here even though it draws nothing.
      Guideline glCustom = ViewBindings.findChildViewById(rootView, id);
      if (glCustom == null) {
        break missingId;
      }

      id = R.id.iv_calendar_img;
      ImageView ivCalendarImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarImg == null) {
        break missingId;
      }

      id = R.id.iv_duration;
      ImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_start_time;
      ImageView ivStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTime == null) {
        break missingId;
      }

      id = R.id.repeat;
      // Looked up as View, so no type check can fail; only absence stops binding at this step.
      View repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.rv_date_select;
      RecyclerView rvDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvDateSelect == null) {
        break missingId;
      }

      id = R.id.tv_alarm_period;
      TextView tvAlarmPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmPeriod == null) {
        break missingId;
      }

      id = R.id.tv_custom_add;
      TextView tvCustomAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomAdd == null) {
        break missingId;
      }

      id = R.id.tv_custom_cancel;
      TextView tvCustomCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomCancel == null) {
        break missingId;
      }

      id = R.id.tv_custom_date_end;
      TextView tvCustomDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_custom_date_start;
      TextView tvCustomDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDateStart == null) {
        break missingId;
      }

      id = R.id.tv_custom_end;
      TextView tvCustomEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomEnd == null) {
        break missingId;
      }

      id = R.id.tv_custom_start;
      TextView tvCustomStart = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomStart == null) {
        break missingId;
      }

      id = R.id.tv_custom_start_time;
      TextView tvCustomStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomStartTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_text;
      TextView tvDurationText = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationText == null) {
        break missingId;
      }

      id = R.id.tv_habit_award_count;
      TextView tvHabitAwardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitAwardCount == null) {
        break missingId;
      }

      id = R.id.tv_habit_complete;
      TextView tvHabitComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitComplete == null) {
        break missingId;
      }

      id = R.id.tv_habit_countdown;
      TextView tvHabitCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitCountdown == null) {
        break missingId;
      }

      id = R.id.tv_habit_gold;
      TextView tvHabitGold = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitGold == null) {
        break missingId;
      }

      id = R.id.tv_habit_positive;
      TextView tvHabitPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitPositive == null) {
        break missingId;
      }

      id = R.id.tv_habit_time_style;
      TextView tvHabitTimeStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitTimeStyle == null) {
        break missingId;
      }

      id = R.id.tv_repeat_day;
      TextView tvRepeatDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatDay == null) {
        break missingId;
      }

      id = R.id.tv_repeat_month;
      TextView tvRepeatMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatMonth == null) {
        break missingId;
      }

      id = R.id.tv_repeat_week;
      TextView tvRepeatWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatWeek == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // This is the last lookup. If every earlier view was found but this one is absent, the
      // message names vw_alarm_period.
      id = R.id.vw_alarm_period;
      View vwAlarmPeriod = ViewBindings.findChildViewById(rootView, id);
      if (vwAlarmPeriod == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A different root type throws
      // ClassCastException only after all thirty lookups have succeeded.
      return new PopCustomBinding((ConstraintLayout) rootView, etDesc, etName, glCustom,
          ivCalendarImg, ivDuration, ivReward, ivStartTime, repeat, rvDateSelect, tvAlarmPeriod,
          tvCustomAdd, tvCustomCancel, tvCustomDateEnd, tvCustomDateStart, tvCustomEnd,
          tvCustomStart, tvCustomStartTime, tvDuration, tvDurationText, tvHabitAwardCount,
          tvHabitComplete, tvHabitCountdown, tvHabitGold, tvHabitPositive, tvHabitTimeStyle,
          tvRepeatDay, tvRepeatMonth, tvRepeatWeek, tvStartTime, vwAlarmPeriod);
    }
    // Only reached through a break. getResourceName renders the id as a package:type/name string,
    // so a missing tv_start_time is reported by name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
