/*
 * Wraps the views of the button layout in typed fields: the arrow icon, the inner row, the
 * progress bar and the label. Callers either inflate the layout through an inflate method, which
 * ends in bind, or pass an already inflated root to bind directly. bind resolves every child id at
 * once, so a layout missing any of them fails immediately rather than on first use.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

public final class ButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final ContentLoadingProgressBar progressIndicator;

  @NonNull
  public final TextView textBtn;

  private ButtonBinding(@NonNull CardView rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout layoutBtn, @NonNull ContentLoadingProgressBar progressIndicator,
      @NonNull TextView textBtn) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutBtn = layoutBtn;
    this.progressIndicator = progressIndicator;
    this.textBtn = textBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes have no ViewGroup to build params
    // from, so the root gets params only when some later addView supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root and attaching is done by hand below. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first absent view
    // in this order. For example, with iv_arrow present but layout_btn absent, the message names
    // layout_btn.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ContentLoadingProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.text_btn;
      TextView textBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBtn == null) {
        break missingId;
      }

      // The root must itself be a CardView, or this cast throws ClassCastException.
      return new ButtonBinding((CardView) rootView, ivArrow, layoutBtn, progressIndicator, textBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
