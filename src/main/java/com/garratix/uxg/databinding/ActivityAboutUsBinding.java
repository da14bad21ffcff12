/*
 * Gives typed fields for the about-us layout. inflate builds the tree from activity_about_us and
 * hands its root to bind, which looks up the header include, the app name and the version text by
 * id and wraps the include in its own IncludeHeadCommonBinding. bind returns a fully set binding
 * or throws, so no field is ever null, and the root must be a ConstraintLayout.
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
 * Binds activity_about_us: the shared header, the app name and the version. All are required.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeHeadCommonBinding includeAboutUsHeader;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull IncludeHeadCommonBinding includeAboutUsHeader, @NonNull TextView tvAppName, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.includeAboutUsHeader = includeAboutUsHeader;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps root as the layout's own top
    // view; inflating with true would return the parent instead, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id, e.g. a missing tv_app_version leaves id at R.id.tv_app_version for the message.
    missingId: {
      id = R.id.include_about_us_header;
      View includeAboutUsHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeAboutUsHeader == null) {
        break missingId;
      }
      // The header's own bind checks its children in turn and throws the same way if one is
      // missing.
      IncludeHeadCommonBinding binding_includeAboutUsHeader = IncludeHeadCommonBinding.bind(includeAboutUsHeader);

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((ConstraintLayout) rootView, binding_includeAboutUsHeader, tvAppName, tvAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames one of these views therefore fails here, naming the
    // resource, rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
