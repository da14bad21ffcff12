/*
 * Wraps the activity_vip layout's button, header include, price container and two RelativeLayouts
 * as typed final references. inflate loads the layout and passes its root to bind. bind checks
 * five ids in order, binds the header through IncludeHeadCommonBinding and builds an instance only
 * when none are missing. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOpenVip;

  /**
   * Binding object for the included header, found under include_set_header, which is the same id
   * and binding class that ActivitySetBinding uses.
   */
  @NonNull
  public final IncludeHeadCommonBinding includeSetHeader;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RelativeLayout rlVipPrivilegeTitle;

  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOpenVip,
      @NonNull IncludeHeadCommonBinding includeSetHeader, @NonNull LinearLayout llPriceContainer,
      @NonNull RelativeLayout rlBanner, @NonNull RelativeLayout rlVipPrivilegeTitle) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.includeSetHeader = includeSetHeader;
    this.llPriceContainer = llPriceContainer;
    this.rlBanner = rlBanner;
    this.rlVipPrivilegeTitle = rlVipPrivilegeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching; a given parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the id of the failed lookup, for the shared error path below.
    missingId: {
      id = R.id.btn_open_vip;
      Button btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.include_set_header;
      View includeSetHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeSetHeader == null) {
        break missingId;
      }
      // Runs before ll_price_container and the later ids are looked up, so an exception from the
      // header binding comes first.
      IncludeHeadCommonBinding bindingIncludeSetHeader = IncludeHeadCommonBinding.bind(includeSetHeader);

      id = R.id.ll_price_container;
      LinearLayout llPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rl_vip_privilege_title;
      RelativeLayout rlVipPrivilegeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlVipPrivilegeTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityVipBinding((ConstraintLayout) rootView, btnOpenVip, bindingIncludeSetHeader,
          llPriceContainer, rlBanner, rlVipPrivilegeTitle);
    }
    // If rl_banner were absent, for example, the message would end with the name id/rl_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
