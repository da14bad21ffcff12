/*
 * Wraps the pop_permission_desc layout in a binding object with a ConstraintLayout root and two
 * TextViews. inflate builds the tree and passes the root to bind. bind finds both children by ID,
 * first tv_desc_content and then tv_desc_title, and either returns the binding or throws a
 * NullPointerException naming the first missing ID. Callers use the two public fields and display
 * getRoot.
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

/**
 * 权限说明弹窗
 */
public final class PopPermissionDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescContent;

  @NonNull
  public final TextView tvDescTitle;

  /**
   * Only bind calls this, and only after both lookups succeed, so neither field is ever null.
   */
  private PopPermissionDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDescContent, @NonNull TextView tvDescTitle) {
    this.rootView = rootView;
    this.tvDescContent = tvDescContent;
    this.tvDescTitle = tvDescTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPermissionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attachToParent true requires a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_permission_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPermissionDescBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If tv_desc_content is missing, the second lookup never runs and id still holds
    // R.id.tv_desc_content when the code reaches the throw.
    missingId: {
      id = R.id.tv_desc_content;
      TextView tvDescContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescContent == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PopPermissionDescBinding((ConstraintLayout) rootView, tvDescContent, tvDescTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
