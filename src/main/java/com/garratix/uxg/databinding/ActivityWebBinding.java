/*
 * Typed access to the web screen's layout: bind checks error_layout, wv_gone and wv_view in that
 * order and stops at the first missing one. The returned binding exposes both web views and the
 * error container, all non-null, with the root as a ConstraintLayout.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garratix.uxg.R;

/**
 * Binds activity_web: the error view and the two web views, the visible one and a hidden one. All are required.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final WebView wvGone;

  @NonNull
  public final WebView wvView;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout errorLayout, @NonNull WebView wvGone, @NonNull WebView wvView) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.wvGone = wvGone;
    this.wvView = wvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so root is the layout's top view; adding to parent is a separate
    // step.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.wv_gone;
      WebView wvGone = ViewBindings.findChildViewById(rootView, id);
      if (wvGone == null) {
        break missingId;
      }

      id = R.id.wv_view;
      // wv_view is checked last, so a layout missing both it and an earlier view reports the
      // earlier one.
      WebView wvView = ViewBindings.findChildViewById(rootView, id);
      if (wvView == null) {
        break missingId;
      }

      return new ActivityWebBinding((ConstraintLayout) rootView, errorLayout, wvGone, wvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resource name, e.g. the full name of wv_gone when only that
    // view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
