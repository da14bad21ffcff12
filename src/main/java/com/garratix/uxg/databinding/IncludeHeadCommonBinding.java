/*
 * Gives typed access to the include_head_common header layout: its root, a back image, a
 * right-side image, a right-side text and a title. Both inflate overloads inflate the layout and
 * delegate to bind, which can also wrap a view inflated elsewhere. bind casts the root, then
 * checks four children in a fixed order, and either returns a binding with every field set or
 * throws naming the first missing id. The layout keeps the root and title of the device header and
 * adds the two right-side views.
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

public final class IncludeHeadCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the root view, set by casting in bind rather than by an id search, so it is
   * the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout ctlHead;

  @NonNull
  public final ImageView ivHeadBack;

  @NonNull
  public final ImageView ivHeadRight;

  @NonNull
  public final TextView tvHeadRight;

  @NonNull
  public final TextView tvHeadTitle;

  private IncludeHeadCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlHead, @NonNull ImageView ivHeadBack,
      @NonNull ImageView ivHeadRight, @NonNull TextView tvHeadRight,
      @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.ctlHead = ctlHead;
    this.ivHeadBack = ivHeadBack;
    this.ivHeadRight = ivHeadRight;
    this.tvHeadRight = tvHeadRight;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeadCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeadCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the header root, not the parent; this is
    // required because bind expects the layout root.
    View root = inflater.inflate(R.layout.include_head_common, parent, false);
    // If this is true while parent is null, addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeadCommonBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Because this cast comes first, a root that is not a ConstraintLayout throws
      // ClassCastException before any child id is checked.
      ConstraintLayout ctlHead = (ConstraintLayout) rootView;

      // Lookups run back image, right image, right text, then title; with only the last two
      // missing, the exception names tv_head_right.
      id = R.id.iv_head_back;
      ImageView ivHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBack == null) {
        break missingId;
      }

      id = R.id.iv_head_right;
      ImageView ivHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.tv_head_right;
      TextView tvHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadRight == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned non-null views.
      return new IncludeHeadCommonBinding((ConstraintLayout) rootView, ctlHead, ivHeadBack,
          ivHeadRight, tvHeadRight, tvHeadTitle);
    }
    // The message carries the resource name, such as package:id/iv_head_right, rather than the raw
    // int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
