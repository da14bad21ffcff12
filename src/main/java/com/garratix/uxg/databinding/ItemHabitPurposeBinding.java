/*
 * Gives typed access to the item_habit_purpose layout, which is a ConstraintLayout root holding
 * one required text view. Each inflate overload inflates the layout and delegates to bind, which
 * also accepts an already inflated view. bind returns a binding with tvPurpose set or throws a
 * NullPointerException naming tv_purpose.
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

public final class ItemHabitPurposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPurpose;

  private ItemHabitPurposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPurpose) {
    this.rootView = rootView;
    this.tvPurpose = tvPurpose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent. When attachToParent
    // is true, the root is added to parent afterwards, so parent must be non-null then.
    View root = inflater.inflate(R.layout.item_habit_purpose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitPurposeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // This single lookup is the only way bind can report a missing child, and it can only name
      // tv_purpose.
      id = R.id.tv_purpose;
      TextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here and throws ClassCastException for a root of
      // any other type.
      return new ItemHabitPurposeBinding((ConstraintLayout) rootView, tvPurpose);
    }
    // The message holds the resource name of the id, of the form package:id/tv_purpose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
