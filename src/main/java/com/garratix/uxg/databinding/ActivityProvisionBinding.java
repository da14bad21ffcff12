/*
 * Wraps the view tree of the activity_provision layout as typed final references, so callers reach
 * the toolbar, the OK button, the progress rows and the status and error texts without repeated
 * lookups. Both inflate overloads inflate the layout and hand its root to bind. bind looks up each
 * required id in a fixed order, binds the two included layouts through their own binding classes,
 * and only then builds an instance through the private constructor. A missing id stops bind with a
 * NullPointerException naming that id, so a returned instance holds every view.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

public final class ActivityProvisionBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the view it is given to CoordinatorLayout, so
   * a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout ScrollView01;

  /**
   * Holds the binding object for the included button layout, not the included view itself; the
   * views inside it are reached through this object.
   */
  @NonNull
  public final ButtonBinding btnOk;

  /**
   * Binding object for the included toolbar layout, built from the view found under
   * include_provision.
   */
  @NonNull
  public final ToolBarMainPurpleBinding includeProvision;

  @NonNull
  public final ImageView ivProvisioning;

  /**
   * ivTick1 to ivTick3, provProgress1 to provProgress3 and tvProvError1 to tvProvError3 share
   * numeric suffixes, but this class does not group them, so matching them up is left to the
   * caller.
   */
  @NonNull
  public final ImageView ivTick1;

  @NonNull
  public final ImageView ivTick2;

  @NonNull
  public final ImageView ivTick3;

  @NonNull
  public final LinearLayout layoutApplyingWifiCreds;

  @NonNull
  public final LinearLayout layoutCheckingProvisioningStatus;

  @NonNull
  public final LinearLayout layoutProvProcess;

  @NonNull
  public final LinearLayout layoutSendingWifiCreds;

  @NonNull
  public final ContentLoadingProgressBar provProgress1;

  @NonNull
  public final ContentLoadingProgressBar provProgress2;

  @NonNull
  public final ContentLoadingProgressBar provProgress3;

  @NonNull
  public final TextView tvProvError;

  @NonNull
  public final TextView tvProvError1;

  @NonNull
  public final TextView tvProvError2;

  @NonNull
  public final TextView tvProvError3;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only stores references; every null check has already happened in bind, its sole caller.
   */
  private ActivityProvisionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout ScrollView01, @NonNull ButtonBinding btnOk,
      @NonNull ToolBarMainPurpleBinding includeProvision, @NonNull ImageView ivProvisioning,
      @NonNull ImageView ivTick1, @NonNull ImageView ivTick2, @NonNull ImageView ivTick3,
      @NonNull LinearLayout layoutApplyingWifiCreds,
      @NonNull LinearLayout layoutCheckingProvisioningStatus,
      @NonNull LinearLayout layoutProvProcess, @NonNull LinearLayout layoutSendingWifiCreds,
      @NonNull ContentLoadingProgressBar provProgress1,
      @NonNull ContentLoadingProgressBar provProgress2,
      @NonNull ContentLoadingProgressBar provProgress3, @NonNull TextView tvProvError,
      @NonNull TextView tvProvError1, @NonNull TextView tvProvError2, @NonNull TextView tvProvError3,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ScrollView01 = ScrollView01;
    this.btnOk = btnOk;
    this.includeProvision = includeProvision;
    this.ivProvisioning = ivProvisioning;
    this.ivTick1 = ivTick1;
    this.ivTick2 = ivTick2;
    this.ivTick3 = ivTick3;
    this.layoutApplyingWifiCreds = layoutApplyingWifiCreds;
    this.layoutCheckingProvisioningStatus = layoutCheckingProvisioningStatus;
    this.layoutProvProcess = layoutProvProcess;
    this.layoutSendingWifiCreds = layoutSendingWifiCreds;
    this.provProgress1 = provProgress1;
    this.provProgress2 = provProgress2;
    this.provProgress3 = provProgress3;
    this.tvProvError = tvProvError;
    this.tvProvError1 = tvProvError1;
    this.tvProvError2 = tvProvError2;
    this.tvProvError3 = tvProvError3;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root that bind received, unchanged on every call.
    return rootView;
  }

  @NonNull
  public static ActivityProvisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's XML layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProvisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent is used only so the root gets
    // layout parameters suited to it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_provision, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a lookup fails the root stays attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProvisionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one shared error path; id is assigned before
    // each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.ScrollView01;
      FrameLayout ScrollView01 = ViewBindings.findChildViewById(rootView, id);
      if (ScrollView01 == null) {
        break missingId;
      }

      // For an include, this finds the included layout's root by the include id, and that view is
      // then passed to ButtonBinding.bind, which produces the object stored in btnOk.
      id = R.id.btn_ok;
      View btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }
      ButtonBinding bindingBtnOk = ButtonBinding.bind(btnOk);

      id = R.id.include_provision;
      View includeProvision = ViewBindings.findChildViewById(rootView, id);
      if (includeProvision == null) {
        break missingId;
      }
      ToolBarMainPurpleBinding bindingIncludeProvision = ToolBarMainPurpleBinding.bind(includeProvision);

      id = R.id.iv_provisioning;
      ImageView ivProvisioning = ViewBindings.findChildViewById(rootView, id);
      if (ivProvisioning == null) {
        break missingId;
      }

      // Lookups stop at the first failure: if both iv_tick_2 and tv_status were absent, only
      // iv_tick_2 would be reported, because the break at its check skips every later lookup.
      id = R.id.iv_tick_1;
      ImageView ivTick1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTick1 == null) {
        break missingId;
      }

      id = R.id.iv_tick_2;
      ImageView ivTick2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTick2 == null) {
        break missingId;
      }

      id = R.id.iv_tick_3;
      ImageView ivTick3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTick3 == null) {
        break missingId;
      }

      id = R.id.layout_applying_wifi_creds;
      LinearLayout layoutApplyingWifiCreds = ViewBindings.findChildViewById(rootView, id);
      if (layoutApplyingWifiCreds == null) {
        break missingId;
      }

      id = R.id.layout_checking_provisioning_status;
      LinearLayout layoutCheckingProvisioningStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckingProvisioningStatus == null) {
        break missingId;
      }

      id = R.id.layout_prov_process;
      LinearLayout layoutProvProcess = ViewBindings.findChildViewById(rootView, id);
      if (layoutProvProcess == null) {
        break missingId;
      }

      id = R.id.layout_sending_wifi_creds;
      LinearLayout layoutSendingWifiCreds = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendingWifiCreds == null) {
        break missingId;
      }

      id = R.id.prov_progress_1;
      ContentLoadingProgressBar provProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (provProgress1 == null) {
        break missingId;
      }

      id = R.id.prov_progress_2;
      ContentLoadingProgressBar provProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (provProgress2 == null) {
        break missingId;
      }

      id = R.id.prov_progress_3;
      ContentLoadingProgressBar provProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (provProgress3 == null) {
        break missingId;
      }

      id = R.id.tv_prov_error;
      TextView tvProvError = ViewBindings.findChildViewById(rootView, id);
      if (tvProvError == null) {
        break missingId;
      }

      id = R.id.tv_prov_error_1;
      TextView tvProvError1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProvError1 == null) {
        break missingId;
      }

      id = R.id.tv_prov_error_2;
      TextView tvProvError2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProvError2 == null) {
        break missingId;
      }

      id = R.id.tv_prov_error_3;
      TextView tvProvError3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProvError3 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the cast requires the layout root
      // to be a CoordinatorLayout.
      return new ActivityProvisionBinding((CoordinatorLayout) rootView, ScrollView01, bindingBtnOk,
          bindingIncludeProvision, ivProvisioning, ivTick1, ivTick2, ivTick3,
          layoutApplyingWifiCreds, layoutCheckingProvisioningStatus, layoutProvProcess,
          layoutSendingWifiCreds, provProgress1, provProgress2, provProgress3, tvProvError,
          tvProvError1, tvProvError2, tvProvError3, tvStatus);
    }
    // Turns the numeric id into its full resource name, so the message shows something ending in
    // id/iv_tick_2 rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, in keeping with the @NonNull return type; a caller that
    // must cope with an incomplete layout has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
