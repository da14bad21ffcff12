/*
 * Wraps the pop_logoff2 layout in a binding object with typed references to its root and five
 * child views. inflate builds the tree from that layout and passes its root to bind. bind resolves
 * every required child by ID in a fixed order, then either returns a binding or throws a
 * NullPointerException that names the first missing ID. Apart from these final references the
 * binding holds nothing, so callers work with the public fields and attach or display the view
 * returned by getRoot.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

/**
 * Pop_logoff2视图绑定类
 */
public final class PopLogoff2Binding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given View to ConstraintLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glLogoff2;

  @NonNull
  public final TextView tvLogoff2Cancel;

  @NonNull
  public final TextView tvLogoff2Content;

  @NonNull
  public final TextView tvLogoff2Submit;

  @NonNull
  public final TextView tvLogoff2Title;

  /**
   * Reachable only from bind, which passes views that have already been checked for null, so every
   * public field is non-null for the binding's lifetime.
   */
  private PopLogoff2Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline glLogoff2,
      @NonNull TextView tvLogoff2Cancel, @NonNull TextView tvLogoff2Content,
      @NonNull TextView tvLogoff2Submit, @NonNull TextView tvLogoff2Title) {
    this.rootView = rootView;
    this.glLogoff2 = glLogoff2;
    this.tvLogoff2Cancel = tvLogoff2Cancel;
    this.tvLogoff2Content = tvLogoff2Content;
    this.tvLogoff2Submit = tvLogoff2Submit;
    this.tvLogoff2Title = tvLogoff2Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLogoff2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: there is no parent, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLogoff2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_logoff2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLogoff2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any step skips the return and reaches the throw below with id still set to the
    // ID that failed.
    missingId: {
      id = R.id.gl_logoff2;
      Guideline glLogoff2 = ViewBindings.findChildViewById(rootView, id);
      if (glLogoff2 == null) {
        break missingId;
      }

      id = R.id.tv_logoff2_cancel;
      TextView tvLogoff2Cancel = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoff2Cancel == null) {
        break missingId;
      }

      id = R.id.tv_logoff2_content;
      TextView tvLogoff2Content = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoff2Content == null) {
        break missingId;
      }

      id = R.id.tv_logoff2_submit;
      TextView tvLogoff2Submit = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoff2Submit == null) {
        break missingId;
      }

      id = R.id.tv_logoff2_title;
      TextView tvLogoff2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoff2Title == null) {
        break missingId;
      }

      return new PopLogoff2Binding((ConstraintLayout) rootView, glLogoff2, tvLogoff2Cancel,
          tvLogoff2Content, tvLogoff2Submit, tvLogoff2Title);
    }
    // If only tv_logoff2_submit is missing, for instance, the four earlier lookups succeed, the
    // fourth breaks, and the message reports that ID's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
