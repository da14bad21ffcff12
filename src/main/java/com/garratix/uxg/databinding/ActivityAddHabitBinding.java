/*
 * Binds the ten child views of the activity_add_habit layout into final typed fields. The root is
 * exposed only through getRoot. Both inflate overloads end in bind, which looks up each child in
 * order. bind throws NullPointerException naming the first missing one, or builds the binding once
 * all are found. There is no included layout here, so every field is a plain view.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.garratix.uxg.R;

public final class ActivityAddHabitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnHabitNext;

  @NonNull
  public final ImageView ivAftLine;

  @NonNull
  public final ImageView ivPreLine;

  @NonNull
  public final RecyclerView rvHabitClass;

  @NonNull
  public final RecyclerView rvHabitTemplate;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDefaultCustom;

  @NonNull
  public final TextView tvPublish;

  /**
   * vwCustom and vwTop are typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View vwCustom;

  @NonNull
  public final View vwTop;

  private ActivityAddHabitBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnHabitNext, @NonNull ImageView ivAftLine,
      @NonNull ImageView ivPreLine, @NonNull RecyclerView rvHabitClass,
      @NonNull RecyclerView rvHabitTemplate, @NonNull TextView tvCustom,
      @NonNull TextView tvDefaultCustom, @NonNull TextView tvPublish, @NonNull View vwCustom,
      @NonNull View vwTop) {
    this.rootView = rootView;
    this.btnHabitNext = btnHabitNext;
    this.ivAftLine = ivAftLine;
    this.ivPreLine = ivPreLine;
    this.rvHabitClass = rvHabitClass;
    this.rvHabitTemplate = rvHabitTemplate;
    this.tvCustom = tvCustom;
    this.tvDefaultCustom = tvDefaultCustom;
    this.tvPublish = tvPublish;
    this.vwCustom = vwCustom;
    this.vwTop = vwTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent rather than this layout's root. So
    // attaching is done by hand below, and bind always receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_add_habit, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHabitBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order. The first null sets id and skips the
      // rest, so views after it are never checked.
      id = R.id.btn_habit_next;
      QMUIRoundButton btnHabitNext = ViewBindings.findChildViewById(rootView, id);
      if (btnHabitNext == null) {
        break missingId;
      }

      id = R.id.iv_aft_line;
      ImageView ivAftLine = ViewBindings.findChildViewById(rootView, id);
      if (ivAftLine == null) {
        break missingId;
      }

      id = R.id.iv_pre_line;
      ImageView ivPreLine = ViewBindings.findChildViewById(rootView, id);
      if (ivPreLine == null) {
        break missingId;
      }

      id = R.id.rv_habit_class;
      // This class sets no adapter or layout manager on either RecyclerView, so callers supply
      // them after binding.
      RecyclerView rvHabitClass = ViewBindings.findChildViewById(rootView, id);
      if (rvHabitClass == null) {
        break missingId;
      }

      id = R.id.rv_habit_template;
      RecyclerView rvHabitTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvHabitTemplate == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_default_custom;
      TextView tvDefaultCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultCustom == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.vw_custom;
      View vwCustom = ViewBindings.findChildViewById(rootView, id);
      if (vwCustom == null) {
        break missingId;
      }

      id = R.id.vw_top;
      View vwTop = ViewBindings.findChildViewById(rootView, id);
      if (vwTop == null) {
        break missingId;
      }

      // The root cast happens only here, after every child is found. A root that is a ViewGroup
      // but not a ConstraintLayout therefore throws ClassCastException, not the missing-view
      // error.
      return new ActivityAddHabitBinding((ConstraintLayout) rootView, btnHabitNext, ivAftLine,
          ivPreLine, rvHabitClass, rvHabitTemplate, tvCustom, tvDefaultCustom, tvPublish, vwCustom,
          vwTop);
    }
    // For example, a missing vw_top gives "Missing required view with ID:
    // com.garratix.uxg:id/vw_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
