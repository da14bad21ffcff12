/*
 * Wraps the "my" fragment layout: a header image and user name, device status, setup, about and
 * version rows, and two background views. The inflate methods inflate the layout and then call
 * bind, which also accepts a root inflated elsewhere. Unlike the other fields, clMy is the root
 * itself and is never looked up by id. The remaining twelve children are resolved in a fixed
 * order, and bind throws on the first one absent, so every field is non-null in a constructed
 * instance.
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

import com.garratix.uxg.R;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child; changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout clMy;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final ImageView ivMyHead;

  @NonNull
  public final ImageView ivSetup;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvSetup;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVer;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vwBottom;

  @NonNull
  public final View vwMy;

  /**
   * Private, so instances come only from bind after all lookups have succeeded.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMy,
      @NonNull ImageView ivAbout, @NonNull ImageView ivDeviceStatus, @NonNull ImageView ivMyHead,
      @NonNull ImageView ivSetup, @NonNull TextView tvDeviceStatus, @NonNull TextView tvMy,
      @NonNull TextView tvSetup, @NonNull TextView tvStatus, @NonNull TextView tvUserName,
      @NonNull TextView tvVer, @NonNull TextView tvVersion, @NonNull View vwBottom,
      @NonNull View vwMy) {
    this.rootView = rootView;
    this.clMy = clMy;
    this.ivAbout = ivAbout;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivMyHead = ivMyHead;
    this.ivSetup = ivSetup;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvMy = tvMy;
    this.tvSetup = tvSetup;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
    this.tvVer = tvVer;
    this.tvVersion = tvVersion;
    this.vwBottom = vwBottom;
    this.vwMy = vwMy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root's layout_ attributes are not applied until some
    // ViewGroup adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup and no id assignment happen here, so the first id the block can report is
      // iv_about. A root that is not a ConstraintLayout throws ClassCastException at this point,
      // before any child is checked.
      ConstraintLayout clMy = (ConstraintLayout) rootView;

      // From here on each id is stored before its lookup, so a break leaves the first missing
      // view's id. For example, if iv_about and iv_device_status exist but iv_my_head does not,
      // the message names iv_my_head.
      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_device_status;
      ImageView ivDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStatus == null) {
        break missingId;
      }

      id = R.id.iv_my_head;
      ImageView ivMyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHead == null) {
        break missingId;
      }

      id = R.id.iv_setup;
      ImageView ivSetup = ViewBindings.findChildViewById(rootView, id);
      if (ivSetup == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_setup;
      TextView tvSetup = ViewBindings.findChildViewById(rootView, id);
      if (tvSetup == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_ver;
      TextView tvVer = ViewBindings.findChildViewById(rootView, id);
      if (tvVer == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.vw_bottom;
      // Typed as plain View, so only presence is checked for vwBottom and vwMy, whatever their
      // view class.
      View vwBottom = ViewBindings.findChildViewById(rootView, id);
      if (vwBottom == null) {
        break missingId;
      }

      id = R.id.vw_my;
      View vwMy = ViewBindings.findChildViewById(rootView, id);
      if (vwMy == null) {
        break missingId;
      }

      // rootView and clMy are passed as the same object, filling both the private root and the
      // public clMy field.
      return new FragmentMyBinding((ConstraintLayout) rootView, clMy, ivAbout, ivDeviceStatus,
          ivMyHead, ivSetup, tvDeviceStatus, tvMy, tvSetup, tvStatus, tvUserName, tvVer, tvVersion,
          vwBottom, vwMy);
    }
    // Reached only through a break; getResourceName turns the stored int into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
