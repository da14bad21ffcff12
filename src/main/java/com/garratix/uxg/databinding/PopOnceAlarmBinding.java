/*
 * Wraps the pop_once_alarm layout in a binding object with typed references to its root and
 * twenty-five child views, including an EditText, two Groups, a RecyclerView and plain Views.
 * inflate builds the tree and hands the root to bind. bind resolves each child by ID in
 * declaration order and stops at the first miss with a NullPointerException naming it; otherwise
 * it returns a binding whose final public fields callers use directly. The binding keeps no other
 * state, and getRoot returns the tree for display or attachment.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

/**
 * 创建闹钟时弹窗
 */
public final class PopOnceAlarmBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given View to ConstraintLayout, so it must be one, or
   * creation fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final Guideline glAlarm;

  /**
   * Declared as a ConstraintLayout Group, so the view found under gp_once must be a Group or a
   * subclass; the same applies to gpRepeat.
   */
  @NonNull
  public final Group gpOnce;

  @NonNull
  public final Group gpRepeat;

  @NonNull
  public final ImageView ivCalendarImg;

  /**
   * Typed only as View, so any view class under the repeat ID passes the lookup; callers need
   * their own cast to use anything more specific.
   */
  @NonNull
  public final View repeat;

  /**
   * Only the RecyclerView itself is bound; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvDateSelect;

  @NonNull
  public final TextView tvAlarmAdd;

  @NonNull
  public final TextView tvAlarmCancel;

  @NonNull
  public final TextView tvAlarmDate;

  @NonNull
  public final TextView tvAlarmDateEnd;

  @NonNull
  public final TextView tvAlarmDateStart;

  @NonNull
  public final TextView tvAlarmDay;

  @NonNull
  public final TextView tvAlarmEnd;

  @NonNull
  public final TextView tvAlarmPeriod;

  @NonNull
  public final TextView tvAlarmStart;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvOnceType;

  @NonNull
  public final TextView tvRepeatDay;

  @NonNull
  public final TextView tvRepeatMonth;

  @NonNull
  public final TextView tvRepeatType;

  @NonNull
  public final TextView tvRepeatWeek;

  /**
   * Like repeat, these two fields are plain Views, so the lookup checks only that the IDs exist,
   * not what kind of view they are.
   */
  @NonNull
  public final View vwAlarmPeriod;

  @NonNull
  public final View vwAlarmType;

  /**
   * Private, so instances come only from bind, which fills every parameter with a looked-up view
   * that is not null.
   */
  private PopOnceAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName,
      @NonNull Guideline glAlarm, @NonNull Group gpOnce, @NonNull Group gpRepeat,
      @NonNull ImageView ivCalendarImg, @NonNull View repeat,
      @NonNull RecyclerView rvDateSelect, @NonNull TextView tvAlarmAdd,
      @NonNull TextView tvAlarmCancel, @NonNull TextView tvAlarmDate,
      @NonNull TextView tvAlarmDateEnd, @NonNull TextView tvAlarmDateStart,
      @NonNull TextView tvAlarmDay, @NonNull TextView tvAlarmEnd, @NonNull TextView tvAlarmPeriod,
      @NonNull TextView tvAlarmStart, @NonNull TextView tvAlarmTime, @NonNull TextView tvAlarmType,
      @NonNull TextView tvOnceType, @NonNull TextView tvRepeatDay, @NonNull TextView tvRepeatMonth,
      @NonNull TextView tvRepeatType, @NonNull TextView tvRepeatWeek,
      @NonNull View vwAlarmPeriod, @NonNull View vwAlarmType) {
    this.rootView = rootView;
    this.etName = etName;
    this.glAlarm = glAlarm;
    this.gpOnce = gpOnce;
    this.gpRepeat = gpRepeat;
    this.ivCalendarImg = ivCalendarImg;
    this.repeat = repeat;
    this.rvDateSelect = rvDateSelect;
    this.tvAlarmAdd = tvAlarmAdd;
    this.tvAlarmCancel = tvAlarmCancel;
    this.tvAlarmDate = tvAlarmDate;
    this.tvAlarmDateEnd = tvAlarmDateEnd;
    this.tvAlarmDateStart = tvAlarmDateStart;
    this.tvAlarmDay = tvAlarmDay;
    this.tvAlarmEnd = tvAlarmEnd;
    this.tvAlarmPeriod = tvAlarmPeriod;
    this.tvAlarmStart = tvAlarmStart;
    this.tvAlarmTime = tvAlarmTime;
    this.tvAlarmType = tvAlarmType;
    this.tvOnceType = tvOnceType;
    this.tvRepeatDay = tvRepeatDay;
    this.tvRepeatMonth = tvRepeatMonth;
    this.tvRepeatType = tvRepeatType;
    this.tvRepeatWeek = tvRepeatWeek;
    this.vwAlarmPeriod = vwAlarmPeriod;
    this.vwAlarmType = vwAlarmType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOnceAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOnceAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: the inflater uses parent only for
    // layout params and the add happens below, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_once_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOnceAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step writes its ID to id before the lookup, so if a step breaks out of this block, id
    // identifies the missing view for the message below.
    missingId: {
      id = R.id.et_name;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under et_name throws ClassCastException here instead of taking the
      // missing-view path.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.gl_alarm;
      Guideline glAlarm = ViewBindings.findChildViewById(rootView, id);
      if (glAlarm == null) {
        break missingId;
      }

      id = R.id.gp_once;
      Group gpOnce = ViewBindings.findChildViewById(rootView, id);
      if (gpOnce == null) {
        break missingId;
      }

      id = R.id.gp_repeat;
      Group gpRepeat = ViewBindings.findChildViewById(rootView, id);
      if (gpRepeat == null) {
        break missingId;
      }

      id = R.id.iv_calendar_img;
      ImageView ivCalendarImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarImg == null) {
        break missingId;
      }

      // Checked the same way as every other child: a missing repeat ID breaks out even though the
      // field is only a View.
      id = R.id.repeat;
      View repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.rv_date_select;
      RecyclerView rvDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvDateSelect == null) {
        break missingId;
      }

      id = R.id.tv_alarm_add;
      TextView tvAlarmAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmAdd == null) {
        break missingId;
      }

      id = R.id.tv_alarm_cancel;
      TextView tvAlarmCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCancel == null) {
        break missingId;
      }

      id = R.id.tv_alarm_date;
      TextView tvAlarmDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDate == null) {
        break missingId;
      }

      id = R.id.tv_alarm_date_end;
      TextView tvAlarmDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_alarm_date_start;
      TextView tvAlarmDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDateStart == null) {
        break missingId;
      }

      id = R.id.tv_alarm_day;
      TextView tvAlarmDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDay == null) {
        break missingId;
      }

      id = R.id.tv_alarm_end;
      TextView tvAlarmEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmEnd == null) {
        break missingId;
      }

      id = R.id.tv_alarm_period;
      TextView tvAlarmPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmPeriod == null) {
        break missingId;
      }

      id = R.id.tv_alarm_start;
      TextView tvAlarmStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmStart == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type;
      TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_once_type;
      TextView tvOnceType = ViewBindings.findChildViewById(rootView, id);
      if (tvOnceType == null) {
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

      id = R.id.tv_repeat_type;
      TextView tvRepeatType = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatType == null) {
        break missingId;
      }

      id = R.id.tv_repeat_week;
      TextView tvRepeatWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatWeek == null) {
        break missingId;
      }

      id = R.id.vw_alarm_period;
      View vwAlarmPeriod = ViewBindings.findChildViewById(rootView, id);
      if (vwAlarmPeriod == null) {
        break missingId;
      }

      id = R.id.vw_alarm_type;
      View vwAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (vwAlarmType == null) {
        break missingId;
      }

      // Many parameters share the TextView type, so a wrong argument order would still compile and
      // silently bind fields to the wrong views; this order must match the constructor's.
      return new PopOnceAlarmBinding((ConstraintLayout) rootView, etName, glAlarm, gpOnce, gpRepeat,
          ivCalendarImg, repeat, rvDateSelect, tvAlarmAdd, tvAlarmCancel, tvAlarmDate, tvAlarmDateEnd,
          tvAlarmDateStart, tvAlarmDay, tvAlarmEnd, tvAlarmPeriod, tvAlarmStart, tvAlarmTime,
          tvAlarmType, tvOnceType, tvRepeatDay, tvRepeatMonth, tvRepeatType, tvRepeatWeek,
          vwAlarmPeriod, vwAlarmType);
    }
    // For example, if every lookup before tv_alarm_time succeeds and that one returns null, id
    // holds R.id.tv_alarm_time and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
