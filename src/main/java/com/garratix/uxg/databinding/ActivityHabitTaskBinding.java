/*
 * Holds typed references to the views of the activity_habit_task layout, so screen code can reach
 * each one without doing its own id lookups. The one-argument inflate delegates to the
 * three-argument inflate, which inflates the layout and hands the root to bind. bind looks up
 * every child by id in a fixed order and only then calls the private constructor, so any instance
 * that exists has all of its fields set. If the layout lacks any expected id, bind throws instead
 * of returning a partly filled object.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.garratix.uxg.R;

public final class ActivityHabitTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnHabitNext;

  @NonNull
  public final ConstraintLayout clrHabit;

  /**
   * A Guideline is an invisible ConstraintLayout anchor that other views are positioned against;
   * it draws nothing itself.
   */
  @NonNull
  public final Guideline glHabit;

  /**
   * Each Group field is a ConstraintLayout Group, so changing its visibility changes all the views
   * it references at once rather than a single widget.
   */
  @NonNull
  public final Group gpExecute;

  @NonNull
  public final Group gpGuide;

  @NonNull
  public final Group gpPurpose;

  @NonNull
  public final Group gpRequire;

  @NonNull
  public final Group gpStartDate;

  @NonNull
  public final ImageView ivHabitCalendar;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivStartDateRight;

  /**
   * A NestedScrollView lays out a single direct child, so any content added at runtime has to go
   * inside that child.
   */
  @NonNull
  public final NestedScrollView nsvMain;

  /**
   * Typed only as View because bind looks it up as a plain View, so callers must cast it before
   * calling any subclass methods.
   */
  @NonNull
  public final View repeat;

  /**
   * This class sets no adapter or layout manager on the RecyclerView fields; the caller must
   * configure them before any items appear.
   */
  @NonNull
  public final RecyclerView rvExecute;

  @NonNull
  public final RecyclerView rvGuide;

  @NonNull
  public final RecyclerView rvPurpose;

  @NonNull
  public final RecyclerView rvRequire;

  @NonNull
  public final TextView tvExecute;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvHabitDateEnd;

  @NonNull
  public final TextView tvHabitDateStart;

  @NonNull
  public final TextView tvHabitEnd;

  @NonNull
  public final TextView tvHabitStart;

  @NonNull
  public final TextView tvHabitTaskTitle;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateText;

  @NonNull
  public final TextView tvSupervise;

  @NonNull
  public final TextView tvSuperviseTime;

  @NonNull
  public final View vwExecute;

  @NonNull
  public final View vwGuide;

  @NonNull
  public final View vwMain;

  @NonNull
  public final View vwRequire;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores its
   * arguments without checks and relies on bind for the non-null guarantee.
   */
  private ActivityHabitTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnHabitNext, @NonNull ConstraintLayout clrHabit,
      @NonNull Guideline glHabit, @NonNull Group gpExecute, @NonNull Group gpGuide,
      @NonNull Group gpPurpose, @NonNull Group gpRequire, @NonNull Group gpStartDate,
      @NonNull ImageView ivHabitCalendar, @NonNull ImageView ivNext,
      @NonNull ImageView ivStartDateRight, @NonNull NestedScrollView nsvMain, @NonNull View repeat,
      @NonNull RecyclerView rvExecute, @NonNull RecyclerView rvGuide,
      @NonNull RecyclerView rvPurpose, @NonNull RecyclerView rvRequire, @NonNull TextView tvExecute,
      @NonNull TextView tvGuide, @NonNull TextView tvHabitDateEnd,
      @NonNull TextView tvHabitDateStart, @NonNull TextView tvHabitEnd,
      @NonNull TextView tvHabitStart, @NonNull TextView tvHabitTaskTitle,
      @NonNull TextView tvPurpose, @NonNull TextView tvRequire, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDateText, @NonNull TextView tvSupervise,
      @NonNull TextView tvSuperviseTime, @NonNull View vwExecute, @NonNull View vwGuide,
      @NonNull View vwMain, @NonNull View vwRequire) {
    this.rootView = rootView;
    this.btnHabitNext = btnHabitNext;
    this.clrHabit = clrHabit;
    this.glHabit = glHabit;
    this.gpExecute = gpExecute;
    this.gpGuide = gpGuide;
    this.gpPurpose = gpPurpose;
    this.gpRequire = gpRequire;
    this.gpStartDate = gpStartDate;
    this.ivHabitCalendar = ivHabitCalendar;
    this.ivNext = ivNext;
    this.ivStartDateRight = ivStartDateRight;
    this.nsvMain = nsvMain;
    this.repeat = repeat;
    this.rvExecute = rvExecute;
    this.rvGuide = rvGuide;
    this.rvPurpose = rvPurpose;
    this.rvRequire = rvRequire;
    this.tvExecute = tvExecute;
    this.tvGuide = tvGuide;
    this.tvHabitDateEnd = tvHabitDateEnd;
    this.tvHabitDateStart = tvHabitDateStart;
    this.tvHabitEnd = tvHabitEnd;
    this.tvHabitStart = tvHabitStart;
    this.tvHabitTaskTitle = tvHabitTaskTitle;
    this.tvPurpose = tvPurpose;
    this.tvRequire = tvRequire;
    this.tvStartDate = tvStartDate;
    this.tvStartDateText = tvStartDateText;
    this.tvSupervise = tvSupervise;
    this.tvSuperviseTime = tvSuperviseTime;
    this.vwExecute = vwExecute;
    this.vwGuide = vwGuide;
    this.vwMain = vwMain;
    this.vwRequire = vwRequire;
  }

  /**
   * Satisfies the ViewBinding contract; the returned root is the same object that bind received
   * and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityHabitTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabitTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here;
    // if attachment is wanted, the next line does it.
    View root = inflater.inflate(R.layout.activity_habit_task, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the view tree under rootView; rootView itself must be a ConstraintLayout, or the cast at
   * the end throws ClassCastException after every lookup has already passed.
   */
  @NonNull
  public static ActivityHabitTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block exits normally only through the return at its end; any break skips to the
    // code after it, where id still holds the identifier of the view that was not found.
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the view that failed.
      // Worked case: if both gp_guide and tv_execute are absent, gp_guide is checked first, so it
      // alone is reported.
      id = R.id.btn_habit_next;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id; the result is cast to the declared type on assignment, so an id bound to a
      // different widget class throws ClassCastException instead of reaching the null check.
      QMUIRoundButton btnHabitNext = ViewBindings.findChildViewById(rootView, id);
      if (btnHabitNext == null) {
        break missingId;
      }

      id = R.id.clr_habit;
      ConstraintLayout clrHabit = ViewBindings.findChildViewById(rootView, id);
      if (clrHabit == null) {
        break missingId;
      }

      id = R.id.gl_habit;
      Guideline glHabit = ViewBindings.findChildViewById(rootView, id);
      if (glHabit == null) {
        break missingId;
      }

      id = R.id.gp_execute;
      Group gpExecute = ViewBindings.findChildViewById(rootView, id);
      if (gpExecute == null) {
        break missingId;
      }

      id = R.id.gp_guide;
      Group gpGuide = ViewBindings.findChildViewById(rootView, id);
      if (gpGuide == null) {
        break missingId;
      }

      id = R.id.gp_purpose;
      Group gpPurpose = ViewBindings.findChildViewById(rootView, id);
      if (gpPurpose == null) {
        break missingId;
      }

      id = R.id.gp_require;
      Group gpRequire = ViewBindings.findChildViewById(rootView, id);
      if (gpRequire == null) {
        break missingId;
      }

      id = R.id.gp_start_date;
      Group gpStartDate = ViewBindings.findChildViewById(rootView, id);
      if (gpStartDate == null) {
        break missingId;
      }

      id = R.id.iv_habit_calendar;
      ImageView ivHabitCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivHabitCalendar == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_start_date_right;
      ImageView ivStartDateRight = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDateRight == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      // repeat is looked up as a plain View, so a non-null result is the only thing checked about
      // it.
      id = R.id.repeat;
      View repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.rv_execute;
      RecyclerView rvExecute = ViewBindings.findChildViewById(rootView, id);
      if (rvExecute == null) {
        break missingId;
      }

      id = R.id.rv_guide;
      RecyclerView rvGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvGuide == null) {
        break missingId;
      }

      id = R.id.rv_purpose;
      RecyclerView rvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (rvPurpose == null) {
        break missingId;
      }

      id = R.id.rv_require;
      RecyclerView rvRequire = ViewBindings.findChildViewById(rootView, id);
      if (rvRequire == null) {
        break missingId;
      }

      id = R.id.tv_execute;
      TextView tvExecute = ViewBindings.findChildViewById(rootView, id);
      if (tvExecute == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_habit_date_end;
      TextView tvHabitDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_habit_date_start;
      TextView tvHabitDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitDateStart == null) {
        break missingId;
      }

      id = R.id.tv_habit_end;
      TextView tvHabitEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitEnd == null) {
        break missingId;
      }

      id = R.id.tv_habit_start;
      TextView tvHabitStart = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitStart == null) {
        break missingId;
      }

      id = R.id.tv_habit_task_title;
      TextView tvHabitTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_purpose;
      TextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tv_require;
      TextView tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date_text;
      TextView tvStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateText == null) {
        break missingId;
      }

      id = R.id.tv_supervise;
      TextView tvSupervise = ViewBindings.findChildViewById(rootView, id);
      if (tvSupervise == null) {
        break missingId;
      }

      id = R.id.tv_supervise_time;
      TextView tvSuperviseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperviseTime == null) {
        break missingId;
      }

      id = R.id.vw_execute;
      View vwExecute = ViewBindings.findChildViewById(rootView, id);
      if (vwExecute == null) {
        break missingId;
      }

      id = R.id.vw_guide;
      View vwGuide = ViewBindings.findChildViewById(rootView, id);
      if (vwGuide == null) {
        break missingId;
      }

      id = R.id.vw_main;
      View vwMain = ViewBindings.findChildViewById(rootView, id);
      if (vwMain == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id was found.
      id = R.id.vw_require;
      View vwRequire = ViewBindings.findChildViewById(rootView, id);
      if (vwRequire == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because it is the layout's top-level view and
      // is not looked up by id.
      return new ActivityHabitTaskBinding((ConstraintLayout) rootView, btnHabitNext, clrHabit,
          glHabit, gpExecute, gpGuide, gpPurpose, gpRequire, gpStartDate, ivHabitCalendar, ivNext,
          ivStartDateRight, nsvMain, repeat, rvExecute, rvGuide, rvPurpose, rvRequire, tvExecute,
          tvGuide, tvHabitDateEnd, tvHabitDateStart, tvHabitEnd, tvHabitStart, tvHabitTaskTitle,
          tvPurpose, tvRequire, tvStartDate, tvStartDateText, tvSupervise, tvSuperviseTime,
          vwExecute, vwGuide, vwMain, vwRequire);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception goes back to whoever called bind or inflate; no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
