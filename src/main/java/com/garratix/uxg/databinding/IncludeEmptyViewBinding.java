/*
 * Gives typed access to the include_empty_view layout: a button, an image and a text under a
 * ConstraintLayout root. Each inflate overload inflates the layout and passes its root to bind,
 * and bind may also be given an already inflated view. bind finds the three children in order and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. No public field refers to the root, so the root is reachable only through getRoot.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

public final class IncludeEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEmptyJump;

  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final TextView tvEmptyContent;

  private IncludeEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEmptyJump, @NonNull ImageView ivEmptyImg,
      @NonNull TextView tvEmptyContent) {
    this.rootView = rootView;
    this.btnEmptyJump = btnEmptyJump;
    this.ivEmptyImg = ivEmptyImg;
    this.tvEmptyContent = tvEmptyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs. When
    // attachToParent is true, the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.include_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Here the root is not cast until the constructor call below, so all three lookups happen
      // first. A root of the wrong type passes the lookups and only fails at the final cast.
      id = R.id.btn_empty_jump;
      Button btnEmptyJump = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyJump == null) {
        break missingId;
      }

      id = R.id.iv_empty_img;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImg == null) {
        break missingId;
      }

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children were found.
      return new IncludeEmptyViewBinding((ConstraintLayout) rootView, btnEmptyJump, ivEmptyImg,
          tvEmptyContent);
    }
    // Builds the message from the resource name of the failing id, for example
    // package:id/btn_empty_jump when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
