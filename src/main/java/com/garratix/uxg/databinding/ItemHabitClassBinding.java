/*
 * Gives typed access to the item_habit_class layout: a QMUIRoundButton and a class-name text
 * inside a ConstraintLayout root. Each inflate overload inflates the layout and passes the root to
 * bind, and bind also accepts a view that is already inflated. bind checks the children in order,
 * exposes the root a second time as ctlHabitClass, and either returns a full binding or throws
 * naming the first missing id.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.garratix.uxg.R;

public final class ItemHabitClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnClassTab;

  /**
   * bind fills this field with the root view cast to ConstraintLayout, not with a child, so it is
   * the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout ctlHabitClass;

  @NonNull
  public final TextView tvClassName;

  private ItemHabitClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnClassTab, @NonNull ConstraintLayout ctlHabitClass,
      @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.btnClassTab = btnClassTab;
    this.ctlHabitClass = ctlHabitClass;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root instead of the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.item_habit_class, parent, false);
    // A true attachToParent requires a non-null parent, because the root is then added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitClassBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // The button lookup runs before the root cast, so a missing btn_class_tab is reported before
      // a wrong root type could be detected.
      id = R.id.btn_class_tab;
      QMUIRoundButton btnClassTab = ViewBindings.findChildViewById(rootView, id);
      if (btnClassTab == null) {
        break missingId;
      }

      // This cast sits between the two lookups. With the button present and a root that is not a
      // ConstraintLayout, it throws ClassCastException before tv_class_name is checked.
      ConstraintLayout ctlHabitClass = (ConstraintLayout) rootView;

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      return new ItemHabitClassBinding((ConstraintLayout) rootView, btnClassTab, ctlHabitClass,
          tvClassName);
    }
    // The failing id is turned into its resource name, such as package:id/tv_class_name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
