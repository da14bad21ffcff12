/*
 * Wraps the activity_wifi_scan layout as typed final references: a refresh image, a header
 * include, a RecyclerView, two texts and a ProgressBar. inflate loads the layout and passes its
 * root to bind. bind looks up six ids in order, binds the include through
 * IncludeDeviceHeadCommonBinding, and builds an instance only if all of them are present.
 * Otherwise a NullPointerException names the first missing id.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

public final class ActivityWifiScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView: bind casts the view at btn_refresh to this type, so the layout must place an
   * ImageView or a subclass there.
   */
  @NonNull
  public final ImageView btnRefresh;

  /**
   * Binding object for the included header; its class differs from the IncludeHeadCommonBinding
   * used by the settings and VIP bindings.
   */
  @NonNull
  public final IncludeDeviceHeadCommonBinding includeWifiList;

  /**
   * bind only finds this list; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvWifiList;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvWifiMessage;

  @NonNull
  public final ProgressBar wifiProgressIndicator;

  private ActivityWifiScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRefresh, @NonNull IncludeDeviceHeadCommonBinding includeWifiList,
      @NonNull RecyclerView rvWifiList, @NonNull TextView tvNetwork,
      @NonNull TextView tvWifiMessage, @NonNull ProgressBar wifiProgressIndicator) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.includeWifiList = includeWifiList;
    this.rvWifiList = rvWifiList;
    this.tvNetwork = tvNetwork;
    this.tvWifiMessage = tvWifiMessage;
    this.wifiProgressIndicator = wifiProgressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here; a non-null parent only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_wifi_scan, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup leaves the root in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWifiScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out with id still holding its id, and the code after the block
    // reports it.
    missingId: {
      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.include_wifi_list;
      View includeWifiList = ViewBindings.findChildViewById(rootView, id);
      if (includeWifiList == null) {
        break missingId;
      }
      // The include is bound before rv_wifi_list and later ids are checked, so its failures
      // surface first.
      IncludeDeviceHeadCommonBinding bindingIncludeWifiList = IncludeDeviceHeadCommonBinding.bind(includeWifiList);

      id = R.id.rv_wifi_list;
      RecyclerView rvWifiList = ViewBindings.findChildViewById(rootView, id);
      if (rvWifiList == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_wifi_message;
      TextView tvWifiMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiMessage == null) {
        break missingId;
      }

      id = R.id.wifi_progress_indicator;
      ProgressBar wifiProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wifiProgressIndicator == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast needs a ConstraintLayout root.
      return new ActivityWifiScanBinding((ConstraintLayout) rootView, btnRefresh,
          bindingIncludeWifiList, rvWifiList, tvNetwork, tvWifiMessage, wifiProgressIndicator);
    }
    // If wifi_progress_indicator were absent, for example, the message would end with
    // id/wifi_progress_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, matching the @NonNull return; callers must catch it to
    // survive a layout without one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
