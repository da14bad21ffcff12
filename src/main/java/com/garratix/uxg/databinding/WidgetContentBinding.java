/*
 * Wraps the widget_content layout in a binding object with a RelativeLayout root and one Button.
 * inflate builds the tree and passes the root to bind, which finds btn_forward. bind returns the
 * binding if that lookup succeeds, or throws a NullPointerException with the ID's resource name if
 * it fails. Callers use btnForward and the root from getRoot.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

/**
 * widget_content视图绑定类
 */
public final class WidgetContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnForward;

  /**
   * Private, so bind is the only way to create an instance, and it supplies a button that is not
   * null.
   */
  private WidgetContentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnForward) {
    this.rootView = rootView;
    this.btnForward = btnForward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent supplies only layout params; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    int id;

    // With a single required view, no labeled block is used and the failure is handled inline.
    id = R.id.btn_forward;
    Button btnForward = ViewBindings.findChildViewById(rootView, id);
    if (btnForward == null) {
      // The message ends with the ID's full resource name in package:type/entry form, naming the
      // entry btn_forward.
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
    return new WidgetContentBinding((RelativeLayout) rootView, btnForward);
  }
}
