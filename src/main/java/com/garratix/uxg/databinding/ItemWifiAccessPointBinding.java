/*
 * Wraps the item_wifi_access_point layout: a ConstraintLayout root with two images, a text view
 * and a plain view with id vw_1. Callers either inflate it or pass an existing root to bind. bind
 * looks up the four children by id and returns a holder of final references, or throws naming the
 * first id it could not find.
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

public final class ItemWifiAccessPointBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivWifiRssi;

    @NonNull
    public final ImageView ivWifiSecurity;

    @NonNull
    public final TextView tvWifiName;

    @NonNull
    public final View vw1;

    /**
     * Private and called only after bind's null checks, so every field refers to an existing view.
     */
    private ItemWifiAccessPointBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivWifiRssi, @NonNull ImageView ivWifiSecurity,
            @NonNull TextView tvWifiName, @NonNull View vw1) {
        this.rootView = rootView;
        this.ivWifiRssi = ivWifiRssi;
        this.ivWifiSecurity = ivWifiSecurity;
        this.tvWifiName = tvWifiName;
        this.vw1 = vw1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWifiAccessPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWifiAccessPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so it returns the layout root. A non-null parent only
        // supplies layout parameters until addView below.
        View view = inflater.inflate(R.layout.item_wifi_access_point, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemWifiAccessPointBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order and stop at the first null. If only vw_1 is missing, the
        // three earlier views are found, id ends as R.id.vw_1, and the message reports it.
        missingId: {
            id = R.id.iv_wifi_rssi;
            ImageView ivWifiRssi = ViewBindings.findChildViewById(rootView, id);
            if (ivWifiRssi == null) {
                break missingId;
            }

            id = R.id.iv_wifi_security;
            ImageView ivWifiSecurity = ViewBindings.findChildViewById(rootView, id);
            if (ivWifiSecurity == null) {
                break missingId;
            }

            id = R.id.tv_wifi_name;
            TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiName == null) {
                break missingId;
            }

            id = R.id.vw_1;
            View vw1 = ViewBindings.findChildViewById(rootView, id);
            if (vw1 == null) {
                break missingId;
            }

            return new ItemWifiAccessPointBinding((ConstraintLayout) rootView, ivWifiRssi,
                    ivWifiSecurity, tvWifiName, vw1);
        }
        // Only reached after a break; the numeric id becomes its resource name in the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
