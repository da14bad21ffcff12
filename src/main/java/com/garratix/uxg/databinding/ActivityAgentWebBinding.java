/*
 * Binds the activity_agent_web layout: a content container, an included header wrapped in its own
 * binding, and the root itself exposed as main. Both inflate overloads pass the new root to bind,
 * which throws NullPointerException naming the first missing required view.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

public final class ActivityAgentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlContent;

  @NonNull
  public final IncludeHeadCommonBinding includeWebViewHeadCommon;

  /**
   * The same object as rootView, filled by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityAgentWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlContent,
      @NonNull IncludeHeadCommonBinding includeWebViewHeadCommon, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.ctlContent = ctlContent;
    this.includeWebViewHeadCommon = includeWebViewHeadCommon;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's top view comes back, not the parent. The
    // parent is added to below only when asked.
    View root = inflater.inflate(R.layout.activity_agent_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ctl_content;
      ConstraintLayout ctlContent = ViewBindings.findChildViewById(rootView, id);
      if (ctlContent == null) {
        break missingId;
      }

      id = R.id.include_webView_head_common;
      View includeWebViewHeadCommon = ViewBindings.findChildViewById(rootView, id);
      if (includeWebViewHeadCommon == null) {
        break missingId;
      }
      // If the header binding throws, the exception propagates from bind unchanged.
      IncludeHeadCommonBinding binding_includeWebViewHeadCommon = IncludeHeadCommonBinding.bind(includeWebViewHeadCommon);

      // findChildViewById does not match the root itself, so main cannot fail as missing. A wrong
      // root type fails here as ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityAgentWebBinding((ConstraintLayout) rootView, ctlContent,
          binding_includeWebViewHeadCommon, main);
    }
    // Only ctl_content or include_webView_head_common can be named here, since they are the only
    // IDs looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
