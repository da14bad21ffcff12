/*
 * Gives typed access to the item_habit_require layout: a requirement text and a plain View under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind, and
 * bind can also wrap an existing view. bind checks the text before the view and either returns a
 * binding with both set or throws naming the first missing id.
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

import com.garratix.uxg.R;

public final class ItemHabitRequireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRequire;

  /**
   * This field is typed as a plain View, so the child matching vw_point may be of any View class.
   */
  @NonNull
  public final View vwPoint;

  private ItemHabitRequireBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRequire, @NonNull View vwPoint) {
    this.rootView = rootView;
    this.tvRequire = tvRequire;
    this.vwPoint = vwPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitRequireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root, not the parent, which bind needs. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_habit_require, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitRequireBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // The text is looked up before vw_point, so if both are missing the exception names
      // tv_require.
      id = R.id.tv_require;
      TextView tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
        break missingId;
      }

      id = R.id.vw_point;
      View vwPoint = ViewBindings.findChildViewById(rootView, id);
      if (vwPoint == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a non-ConstraintLayout root
      // throws ClassCastException at this line.
      return new ItemHabitRequireBinding((ConstraintLayout) rootView, tvRequire, vwPoint);
    }
    // getResourceName converts the failing id into text such as package:id/vw_point for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
