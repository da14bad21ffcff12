/*
 * Wraps the share_bottom_sheet layout in a binding object with a LinearLayout root, a Button and a
 * GridView. inflate builds the tree and hands its root to bind. bind resolves btn_cancel and then
 * gv_share_options, returning a binding when both exist and otherwise throwing a
 * NullPointerException with the missing ID's resource name.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

/**
 * 分享选项底部弹窗
 */
public final class ShareBottomSheetBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, and bind's cast fails with ClassCastException for any
   * other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Only the GridView itself is bound; filling it with options and handling clicks is left to the
   * caller.
   */
  @NonNull
  public final GridView gvShareOptions;

  private ShareBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull GridView gvShareOptions) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.gvShareOptions = gvShareOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent supplies only layout params; the add happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.share_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups search only the views under rootView, so the same ID name in another layout does not
    // affect this binding.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.gv_share_options;
      GridView gvShareOptions = ViewBindings.findChildViewById(rootView, id);
      if (gvShareOptions == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new ShareBottomSheetBinding((LinearLayout) rootView, btnCancel, gvShareOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
