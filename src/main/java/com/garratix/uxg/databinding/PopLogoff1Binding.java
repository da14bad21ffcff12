/*
 * Wraps the pop_logoff1 layout in a binding object with typed references to its root and five
 * child views. Either inflate overload builds the view tree from that layout and passes its root
 * to bind. bind looks up each required child by ID and either returns a binding holding all of
 * them or throws. The binding keeps no state beyond these final references, so callers read the
 * views through its public fields and display the tree returned by getRoot.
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
 * Pop_logoff1视图绑定类
 */
public final class PopLogoff1Binding implements ViewBinding {
  /**
   * Root of the tree, cast from the View passed to bind; bind throws ClassCastException if that
   * root is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glLogoff1;

  @NonNull
  public final TextView tvLogoff1Cancel;

  @NonNull
  public final TextView tvLogoff1Content;

  @NonNull
  public final TextView tvLogoff1Submit;

  @NonNull
  public final TextView tvLogoff1Title;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private PopLogoff1Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline glLogoff1,
      @NonNull TextView tvLogoff1Cancel, @NonNull TextView tvLogoff1Content,
      @NonNull TextView tvLogoff1Submit, @NonNull TextView tvLogoff1Title) {
    this.rootView = rootView;
    this.glLogoff1 = glLogoff1;
    this.tvLogoff1Cancel = tvLogoff1Cancel;
    this.tvLogoff1Content = tvLogoff1Content;
    this.tvLogoff1Submit = tvLogoff1Submit;
    this.tvLogoff1Title = tvLogoff1Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLogoff1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built without layout params from any parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLogoff1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater uses parent only
    // to create the root's layout params and the add is done below; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_logoff1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLogoff1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so when a break leaves this block, id names
    // the first view that was not found; lookups run in this fixed order and stop at the first
    // miss.
    missingId: {
      id = R.id.gl_logoff1;
      Guideline glLogoff1 = ViewBindings.findChildViewById(rootView, id);
      if (glLogoff1 == null) {
        break missingId;
      }

      id = R.id.tv_logoff1_cancel;
      TextView tvLogoff1Cancel = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoff1Cancel == null) {
        break missingId;
      }

      id = R.id.tv_logoff1_content;
      TextView tvLogoff1Content = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoff1Content == null) {
        break missingId;
      }

      id = R.id.tv_logoff1_submit;
      TextView tvLogoff1Submit = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoff1Submit == null) {
        break missingId;
      }

      id = R.id.tv_logoff1_title;
      TextView tvLogoff1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoff1Title == null) {
        break missingId;
      }

      return new PopLogoff1Binding((ConstraintLayout) rootView, glLogoff1, tvLogoff1Cancel,
          tvLogoff1Content, tvLogoff1Submit, tvLogoff1Title);
    }
    // If tv_logoff1_content is absent, for example, id still holds R.id.tv_logoff1_content and the
    // exception message ends with that ID's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
