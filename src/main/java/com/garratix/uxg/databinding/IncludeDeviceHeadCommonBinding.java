/*
 * Gives typed access to a header layout, include_device_head_common: its root plus a back image
 * and a title text. The inflate overloads inflate the layout and pass its root to bind, and bind
 * can also be called directly on an existing view. bind casts the root, then looks up the two
 * children in order, and either returns a complete binding or throws naming the first missing id.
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

public final class IncludeDeviceHeadCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, assigned by a cast in bind rather than by an id search, so it
   * equals getRoot().
   */
  @NonNull
  public final ConstraintLayout ctlHead;

  @NonNull
  public final ImageView ivHeadBack;

  @NonNull
  public final TextView tvHeadTitle;

  private IncludeDeviceHeadCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlHead, @NonNull ImageView ivHeadBack,
      @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.ctlHead = ctlHead;
    this.ivHeadBack = ivHeadBack;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDeviceHeadCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDeviceHeadCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the header's own root rather than the parent, so bind always
    // receives the layout root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_device_head_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDeviceHeadCommonBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before either child is searched for.
      ConstraintLayout ctlHead = (ConstraintLayout) rootView;

      // The back image is checked before the title, so if both are missing the message names
      // iv_head_back.
      id = R.id.iv_head_back;
      ImageView ivHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBack == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      return new IncludeDeviceHeadCommonBinding((ConstraintLayout) rootView, ctlHead, ivHeadBack,
          tvHeadTitle);
    }
    // The id is converted to its resource name, such as package:id/tv_head_title, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
