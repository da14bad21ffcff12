/*
 * Wraps the Wi-Fi network dialog layout: a scroll container, an SSID field and a password field
 * with its surrounding input layout, all reachable as typed fields. The inflate methods inflate
 * the layout and then call bind, and bind may also be given a root inflated elsewhere. bind checks
 * every required id before building the object, so a returned instance never holds a null field.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garratix.uxg.R;

public final class DialogWifiNetworkBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView ScrollView01;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final EditText etSsid;

  @NonNull
  public final TextInputLayout layoutPassword;

  /**
   * Private, so instances come only from bind, after each argument has been found.
   */
  private DialogWifiNetworkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView ScrollView01, @NonNull TextInputEditText etPassword,
      @NonNull EditText etSsid, @NonNull TextInputLayout layoutPassword) {
    this.rootView = rootView;
    this.ScrollView01 = ScrollView01;
    this.etPassword = etPassword;
    this.etSsid = etSsid;
    this.layoutPassword = layoutPassword;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; if attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_wifi_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ScrollView01;
      // findChildViewById is generic, so a view found under this id but of a different class fails
      // with ClassCastException on this assignment rather than yielding null.
      NestedScrollView ScrollView01 = ViewBindings.findChildViewById(rootView, id);
      if (ScrollView01 == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_ssid;
      EditText etSsid = ViewBindings.findChildViewById(rootView, id);
      if (etSsid == null) {
        break missingId;
      }

      id = R.id.layout_password;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; another root type throws ClassCastException here
      // even when every child was found.
      return new DialogWifiNetworkBinding((CoordinatorLayout) rootView, ScrollView01, etPassword,
          etSsid, layoutPassword);
    }
    // Reached only through a break. getResourceName turns the int left in id into its full
    // resource name for the message, so the error names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
