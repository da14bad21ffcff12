/*
 * Gives typed access to the item_habit_execute layout, which is a ConstraintLayout root around one
 * required text view. The inflate overloads inflate the layout and delegate to bind, which can
 * also wrap an existing view. bind either returns a binding with tvExecute set or throws a
 * NullPointerException naming tv_execute.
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

public final class ItemHabitExecuteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExecute;

  private ItemHabitExecuteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExecute) {
    this.rootView = rootView;
    this.tvExecute = tvExecute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root rather than the parent, so bind gets the view it
    // expects. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_habit_execute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitExecuteBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Only one child is required, so the only failure this lookup can produce is a missing
      // tv_execute.
      id = R.id.tv_execute;
      TextView tvExecute = ViewBindings.findChildViewById(rootView, id);
      if (tvExecute == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new ItemHabitExecuteBinding((ConstraintLayout) rootView, tvExecute);
    }
    // The message holds the resource name of tv_execute, in the form package:id/tv_execute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
