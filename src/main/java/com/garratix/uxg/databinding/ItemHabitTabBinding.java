/*
 * Gives typed access to the item_habit_tab layout: a QMUIRadiusImageView check image and a
 * tab-name text under a ConstraintLayout root. Both inflate overloads inflate the layout and hand
 * its root to bind, which also accepts a view inflated elsewhere. bind looks up the two children
 * in order and either returns a complete binding or throws a NullPointerException naming the first
 * missing id.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.garratix.uxg.R;

public final class ItemHabitTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id lookup returns its match cast to QMUIRadiusImageView, so a view with this id of another
   * class would fail with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final QMUIRadiusImageView ivTabCheck;

  @NonNull
  public final TextView tvHabitTabName;

  private ItemHabitTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivTabCheck, @NonNull TextView tvHabitTabName) {
    this.rootView = rootView;
    this.ivTabCheck = ivTabCheck;
    this.tvHabitTabName = tvHabitTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the tab's own root, the view bind requires.
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_habit_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitTabBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // The check image is searched for before the name text; with both absent, only iv_tab_check
      // is reported.
      id = R.id.iv_tab_check;
      QMUIRadiusImageView ivTabCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivTabCheck == null) {
        break missingId;
      }

      id = R.id.tv_habit_tab_name;
      TextView tvHabitTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitTabName == null) {
        break missingId;
      }

      // The root is cast here, after both lookups, so a root of another type fails only when both
      // children were found.
      return new ItemHabitTabBinding((ConstraintLayout) rootView, ivTabCheck, tvHabitTabName);
    }
    // The message carries the resource name of the failing id, such as
    // package:id/tv_habit_tab_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
