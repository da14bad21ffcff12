/*
 * Gives typed access to the views of the fragment_publish layout, so callers do not have to look
 * each view up by id themselves. Either inflate overload inflates the layout and passes the new
 * root to bind, and bind can also be called directly on a view already inflated from that layout.
 * bind searches for 13 children by id in a fixed order, then builds the binding. It either returns
 * an instance whose 14 public fields are all non-null or throws, so no partly filled binding ever
 * escapes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

public final class FragmentPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No id lookup fills this field: bind sets it to the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clTask;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivAlarmAdd;

  @NonNull
  public final ImageView ivHabit;

  @NonNull
  public final ImageView ivHabitAdd;

  @NonNull
  public final ImageView ivTemp;

  @NonNull
  public final ImageView ivTempAdd;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvHabit;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final View vwAlarm;

  @NonNull
  public final View vwHabit;

  @NonNull
  public final View vwTemp;

  /**
   * The constructor is private, so instances come only from bind and only after every lookup has
   * succeeded. The fields are final and are never changed afterwards.
   */
  private FragmentPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTask, @NonNull ImageView ivAlarm, @NonNull ImageView ivAlarmAdd,
      @NonNull ImageView ivHabit, @NonNull ImageView ivHabitAdd, @NonNull ImageView ivTemp,
      @NonNull ImageView ivTempAdd, @NonNull TextView tvAlarm, @NonNull TextView tvHabit,
      @NonNull TextView tvPublish, @NonNull TextView tvTemp, @NonNull View vwAlarm,
      @NonNull View vwHabit, @NonNull View vwTemp) {
    this.rootView = rootView;
    this.clTask = clTask;
    this.ivAlarm = ivAlarm;
    this.ivAlarmAdd = ivAlarmAdd;
    this.ivHabit = ivHabit;
    this.ivHabitAdd = ivHabitAdd;
    this.ivTemp = ivTemp;
    this.ivTempAdd = ivTempAdd;
    this.tvAlarm = tvAlarm;
    this.tvHabit = tvHabit;
    this.tvPublish = tvPublish;
    this.tvTemp = tvTemp;
    this.vwAlarm = vwAlarm;
    this.vwHabit = vwHabit;
    this.vwTemp = vwTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view handed to bind, never the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no container to apply to and
    // the view is left detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root instead of
    // the parent. The parent, if given, still supplies the layout parameters, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_publish, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // The cast runs before any child lookup and throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clTask = (ConstraintLayout) rootView;

      // The first missing child in this order ends the search. If both iv_alarm and tv_temp were
      // absent, only iv_alarm would be named in the exception.
      id = R.id.iv_alarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_alarm_add;
      ImageView ivAlarmAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmAdd == null) {
        break missingId;
      }

      id = R.id.iv_habit;
      ImageView ivHabit = ViewBindings.findChildViewById(rootView, id);
      if (ivHabit == null) {
        break missingId;
      }

      id = R.id.iv_habit_add;
      ImageView ivHabitAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivHabitAdd == null) {
        break missingId;
      }

      id = R.id.iv_temp;
      ImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.iv_temp_add;
      ImageView ivTempAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTempAdd == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_habit;
      TextView tvHabit = ViewBindings.findChildViewById(rootView, id);
      if (tvHabit == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.vw_alarm;
      View vwAlarm = ViewBindings.findChildViewById(rootView, id);
      if (vwAlarm == null) {
        break missingId;
      }

      id = R.id.vw_habit;
      View vwHabit = ViewBindings.findChildViewById(rootView, id);
      if (vwHabit == null) {
        break missingId;
      }

      id = R.id.vw_temp;
      View vwTemp = ViewBindings.findChildViewById(rootView, id);
      if (vwTemp == null) {
        break missingId;
      }

      // This line is reached only when all 13 lookups returned views, so no field of the new
      // binding is null.
      return new FragmentPublishBinding((ConstraintLayout) rootView, clTask, ivAlarm, ivAlarmAdd,
          ivHabit, ivHabitAdd, ivTemp, ivTempAdd, tvAlarm, tvHabit, tvPublish, tvTemp, vwAlarm,
          vwHabit, vwTemp);
    }
    // getResourceName turns the int id back into text of the form package:id/entry, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
