/*
 * Gives typed access to the item_habit_guide layout: a check image and a guide text under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and hand the root to bind, and
 * bind also works on a view inflated elsewhere. bind checks the two children in order and either
 * returns a binding with both set or throws naming the first missing id.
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

public final class ItemHabitGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideCheck;

  @NonNull
  public final TextView tvGuide;

  private ItemHabitGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideCheck, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.ivGuideCheck = ivGuideCheck;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root, which bind needs. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_habit_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitGuideBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // The check image is searched for first; if both children are missing, only iv_guide_check
      // is reported.
      id = R.id.iv_guide_check;
      ImageView ivGuideCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideCheck == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // The root is cast here, after both lookups, so a root of another type fails only once both
      // children have been found.
      return new ItemHabitGuideBinding((ConstraintLayout) rootView, ivGuideCheck, tvGuide);
    }
    // getResourceName maps the failing int id to text such as package:id/tv_guide for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
