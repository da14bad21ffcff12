/*
 * Binds the pop_debris layout, whose root must be a ConstraintLayout, to eighteen typed fields.
 * These are two edit texts, a guideline, three image views, one plain view and eleven text views.
 * Both inflate overloads route through bind, which resolves the ids in a fixed order and throws a
 * NullPointerException naming the first absent one. A returned binding therefore holds every view,
 * each assigned once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

public final class PopDebrisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDebrisName;

  @NonNull
  public final EditText etDebrisRemark;

  /**
   * A Guideline has no visible content, yet bind still requires it and fails if the layout drops
   * it.
   */
  @NonNull
  public final Guideline glDebris;

  @NonNull
  public final ImageView ivCalendarImg;

  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final ImageView ivReward;

  /**
   * Plain View type, so bind accepts any widget carrying the repeat id without a type check.
   */
  @NonNull
  public final View repeat;

  @NonNull
  public final TextView tvDebrisAdd;

  @NonNull
  public final TextView tvDebrisAwardCount;

  @NonNull
  public final TextView tvDebrisCancel;

  @NonNull
  public final TextView tvDebrisComplete;

  @NonNull
  public final TextView tvDebrisDateEnd;

  @NonNull
  public final TextView tvDebrisDateStart;

  @NonNull
  public final TextView tvDebrisEnd;

  @NonNull
  public final TextView tvDebrisGold;

  @NonNull
  public final TextView tvDebrisStart;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationText;

  /**
   * Parameters follow the same order as the lookups in bind. They are stored without further
   * checks because bind has already rejected nulls.
   */
  private PopDebrisBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etDebrisName,
      @NonNull EditText etDebrisRemark, @NonNull Guideline glDebris, @NonNull ImageView ivCalendarImg,
      @NonNull ImageView ivDuration, @NonNull ImageView ivReward, @NonNull View repeat,
      @NonNull TextView tvDebrisAdd, @NonNull TextView tvDebrisAwardCount,
      @NonNull TextView tvDebrisCancel, @NonNull TextView tvDebrisComplete,
      @NonNull TextView tvDebrisDateEnd, @NonNull TextView tvDebrisDateStart,
      @NonNull TextView tvDebrisEnd, @NonNull TextView tvDebrisGold,
      @NonNull TextView tvDebrisStart, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationText) {
    this.rootView = rootView;
    this.etDebrisName = etDebrisName;
    this.etDebrisRemark = etDebrisRemark;
    this.glDebris = glDebris;
    this.ivCalendarImg = ivCalendarImg;
    this.ivDuration = ivDuration;
    this.ivReward = ivReward;
    this.repeat = repeat;
    this.tvDebrisAdd = tvDebrisAdd;
    this.tvDebrisAwardCount = tvDebrisAwardCount;
    this.tvDebrisCancel = tvDebrisCancel;
    this.tvDebrisComplete = tvDebrisComplete;
    this.tvDebrisDateEnd = tvDebrisDateEnd;
    this.tvDebrisDateStart = tvDebrisDateStart;
    this.tvDebrisEnd = tvDebrisEnd;
    this.tvDebrisGold = tvDebrisGold;
    this.tvDebrisStart = tvDebrisStart;
    this.tvDuration = tvDuration;
    this.tvDurationText = tvDurationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDebrisBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached with no parent to take layout params from; the caller adds the
    // root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDebrisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, comes back; parent is only
    // consulted for layout params.
    View root = inflater.inflate(R.layout.pop_debris, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDebrisBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error below can name it.
    int id;
    // Every break jumps past this block to the error path, with id left at the lookup that failed.
    missingId: {
      id = R.id.et_debris_name;
      EditText etDebrisName = ViewBindings.findChildViewById(rootView, id);
      if (etDebrisName == null) {
        break missingId;
      }

      id = R.id.et_debris_remark;
      EditText etDebrisRemark = ViewBindings.findChildViewById(rootView, id);
      if (etDebrisRemark == null) {
        break missingId;
      }

      id = R.id.gl_debris;
      Guideline glDebris = ViewBindings.findChildViewById(rootView, id);
      if (glDebris == null) {
        break missingId;
      }

      // PopCustomBinding also looks up iv_calendar_img, iv_duration, iv_reward, repeat,
      // tv_duration and tv_duration_text. Each search is confined to the rootView passed in, so
      // the same id in the other layout never interferes.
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

      id = R.id.repeat;
      View repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      // Because the lookup is generic, a view with this id that is not a TextView makes the
      // assignment throw ClassCastException.
      id = R.id.tv_debris_add;
      TextView tvDebrisAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvDebrisAdd == null) {
        break missingId;
      }

      id = R.id.tv_debris_award_count;
      TextView tvDebrisAwardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebrisAwardCount == null) {
        break missingId;
      }

      id = R.id.tv_debris_cancel;
      TextView tvDebrisCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDebrisCancel == null) {
        break missingId;
      }

      id = R.id.tv_debris_complete;
      TextView tvDebrisComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvDebrisComplete == null) {
        break missingId;
      }

      id = R.id.tv_debris_date_end;
      TextView tvDebrisDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDebrisDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_debris_date_start;
      TextView tvDebrisDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDebrisDateStart == null) {
        break missingId;
      }

      id = R.id.tv_debris_end;
      TextView tvDebrisEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDebrisEnd == null) {
        break missingId;
      }

      id = R.id.tv_debris_gold;
      TextView tvDebrisGold = ViewBindings.findChildViewById(rootView, id);
      if (tvDebrisGold == null) {
        break missingId;
      }

      id = R.id.tv_debris_start;
      TextView tvDebrisStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDebrisStart == null) {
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

      // The root cast happens only after all eighteen lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new PopDebrisBinding((ConstraintLayout) rootView, etDebrisName, etDebrisRemark,
          glDebris, ivCalendarImg, ivDuration, ivReward, repeat, tvDebrisAdd, tvDebrisAwardCount,
          tvDebrisCancel, tvDebrisComplete, tvDebrisDateEnd, tvDebrisDateStart, tvDebrisEnd,
          tvDebrisGold, tvDebrisStart, tvDuration, tvDurationText);
    }
    // getResourceName converts the numeric id to its full resource name. For example, a message
    // ending in id/et_debris_name means that was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
