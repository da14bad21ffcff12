/*
 * Binds the activity_feed_back layout: a button, a text field, a guideline and an included header
 * wrapped in its own binding, all kept as final fields. Both inflate overloads pass the inflated
 * root to bind. bind checks the four lookups in order and stops with NullPointerException at the
 * first missing ID. The root is cast to ConstraintLayout only after every lookup succeeds.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final EditText etFeedbackContent;

  /**
   * Guideline is a ConstraintLayout positioning helper that is not drawn. It is still bound and
   * required like the visible views.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * Wraps the included header in its own binding type, so its children are reached through that
   * object.
   */
  @NonNull
  public final IncludeHeadCommonBinding includeFeedbackHeader;

  private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFeedback,
      @NonNull EditText etFeedbackContent, @NonNull Guideline guideline2,
      @NonNull IncludeHeadCommonBinding includeFeedbackHeader) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.etFeedbackContent = etFeedbackContent;
    this.guideline2 = guideline2;
    this.includeFeedbackHeader = includeFeedbackHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's top view. With true, inflate
    // would return the parent and bind would be handed the wrong root.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_feedback;
      Button btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.et_feedback_content;
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      // If the guideline is removed from the layout, bind throws at this step even though nothing
      // visible is missing.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.include_feedback_header;
      View includeFeedbackHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeFeedbackHeader == null) {
        break missingId;
      }
      // An exception from the header binding propagates out of bind, and no binding is returned.
      IncludeHeadCommonBinding binding_includeFeedbackHeader = IncludeHeadCommonBinding.bind(includeFeedbackHeader);

      // This cast runs only after all four lookups pass. A root of another ViewGroup type throws
      // ClassCastException here, not the missing-view error.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, btnFeedback, etFeedbackContent,
          guideline2, binding_includeFeedbackHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
