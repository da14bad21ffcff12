/*
 * Holds typed references to the activity_pay views: a nested header binding, the root itself and a
 * WebView. bind finds the header as a plain View and wraps it with IncludeHeadCommonBinding.bind.
 * The root layout is stored twice, as the private root and as main.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeHeadCommonBinding includePayHeader;

  /**
   * Same object that getRoot returns, since bind assigns the cast root view to it.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final WebView webView;

  private ActivityPayBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeHeadCommonBinding includePayHeader, @NonNull RelativeLayout main,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.includePayHeader = includePayHeader;
    this.main = main;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.include_pay_header;
      // Looked up as a plain View first, so if it is absent the error reports this layout's id
      // before any delegation.
      View includePayHeader = ViewBindings.findChildViewById(rootView, id);
      if (includePayHeader == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind leaves the method before web_view is looked up,
      // and it bypasses the message below.
      IncludeHeadCommonBinding binding_includePayHeader = IncludeHeadCommonBinding.bind(includePayHeader);

      // The root gets no lookup and no null check; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPayBinding((RelativeLayout) rootView, binding_includePayHeader, main,
          webView);
    }
    // id holds either include_pay_header or web_view, whichever lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
