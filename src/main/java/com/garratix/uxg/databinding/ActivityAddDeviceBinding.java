/*
 * Binds the views of the activity_add_device layout into one object, so callers read typed fields
 * instead of searching by ID. Both inflate overloads create the layout and pass its root to bind.
 * bind looks up each required child in a fixed order, wraps the included header in its own
 * binding, and only then calls the private constructor. If a required view is absent, bind throws
 * NullPointerException naming that view's resource, so any binding it returns has every field set.
 * The final fields hold the same view objects that sit in the inflated tree.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.wang.avi.AVLoadingIndicatorView;
import com.garratix.uxg.R;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnGetPermission;

  @NonNull
  public final ConstraintLayout crlPermissionError;

  @NonNull
  public final ConstraintLayout ctlAddDevice;

  /**
   * Typed as a binding for the included header rather than a raw View, so the header's own
   * children are reached through this object.
   */
  @NonNull
  public final IncludeDeviceHeadCommonBinding includeAddDevice;

  @NonNull
  public final ImageView ivPermissionError;

  @NonNull
  public final AVLoadingIndicatorView loader;

  @NonNull
  public final CodeScannerView scannerResult;

  /**
   * scannerResult and scannerView are separate CodeScannerView instances, found under different
   * IDs.
   */
  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final TextView tvPermissionError;

  @NonNull
  public final TextView tvQrCode;

  @NonNull
  public final TextView tvQrCodeTxt;

  private ActivityAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnGetPermission, @NonNull ConstraintLayout crlPermissionError,
      @NonNull ConstraintLayout ctlAddDevice,
      @NonNull IncludeDeviceHeadCommonBinding includeAddDevice, @NonNull ImageView ivPermissionError,
      @NonNull AVLoadingIndicatorView loader, @NonNull CodeScannerView scannerResult,
      @NonNull CodeScannerView scannerView, @NonNull TextView tvPermissionError,
      @NonNull TextView tvQrCode, @NonNull TextView tvQrCodeTxt) {
    this.rootView = rootView;
    this.btnGetPermission = btnGetPermission;
    this.crlPermissionError = crlPermissionError;
    this.ctlAddDevice = ctlAddDevice;
    this.includeAddDevice = includeAddDevice;
    this.ivPermissionError = ivPermissionError;
    this.loader = loader;
    this.scannerResult = scannerResult;
    this.scannerView = scannerView;
    this.tvPermissionError = tvPermissionError;
    this.tvQrCode = tvQrCode;
    this.tvQrCodeTxt = tvQrCodeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching is asked for. With true, inflate would
    // return the parent instead of the layout's top view, and bind needs that top view. The parent
    // only supplies layout params here, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_get_permission;
      QMUIRoundButton btnGetPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPermission == null) {
        break missingId;
      }

      id = R.id.crl_permission_error;
      ConstraintLayout crlPermissionError = ViewBindings.findChildViewById(rootView, id);
      if (crlPermissionError == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, so the root layout is taken by cast instead.
      // A root of some other ViewGroup type throws ClassCastException here, after the first two
      // lookups have passed.
      ConstraintLayout ctlAddDevice = (ConstraintLayout) rootView;

      id = R.id.include_add_device;
      View includeAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (includeAddDevice == null) {
        break missingId;
      }
      // An exception from the header binding leaves bind as it is. No binding is built, because
      // the constructor runs only at the end of the block.
      IncludeDeviceHeadCommonBinding binding_includeAddDevice = IncludeDeviceHeadCommonBinding.bind(includeAddDevice);

      id = R.id.iv_permission_error;
      ImageView ivPermissionError = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionError == null) {
        break missingId;
      }

      id = R.id.loader;
      AVLoadingIndicatorView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.scanner_result;
      CodeScannerView scannerResult = ViewBindings.findChildViewById(rootView, id);
      if (scannerResult == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.tv_permission_error;
      TextView tvPermissionError = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionError == null) {
        break missingId;
      }

      id = R.id.tv_qr_code;
      TextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_txt;
      TextView tvQrCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeTxt == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. rootView goes in twice: once as the
      // root and once, through the earlier cast, as ctlAddDevice.
      return new ActivityAddDeviceBinding((ConstraintLayout) rootView, btnGetPermission,
          crlPermissionError, ctlAddDevice, binding_includeAddDevice, ivPermissionError, loader,
          scannerResult, scannerView, tvPermissionError, tvQrCode, tvQrCodeTxt);
    }
    // getResourceName gives the package:type/entry form, so a missing loader reports "Missing
    // required view with ID: com.garratix.uxg:id/loader". Checks run in field order, so only the
    // first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
