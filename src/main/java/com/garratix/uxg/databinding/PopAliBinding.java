/*
 * Binds the pop_ali layout, whose root must be a LinearLayoutCompat, and exposes its single
 * imgQRCode ImageView. Both inflate overloads create the view tree and hand it to bind. bind looks
 * up that one id and throws a NullPointerException naming it when it is absent.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

public final class PopAliBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgQRCode;

  private PopAliBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView imgQRCode) {
    this.rootView = rootView;
    this.imgQRCode = imgQRCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root itself. parent, when given,
    // only shapes that root's layout params and is added to by hand below.
    View root = inflater.inflate(R.layout.pop_ali, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAliBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error below can name it.
    int id;
    missingId: {
      id = R.id.imgQRCode;
      // findChildViewById is generic, so if imgQRCode names a view that is not an ImageView, this
      // assignment throws ClassCastException instead of yielding null.
      ImageView imgQRCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRCode == null) {
        break missingId;
      }

      return new PopAliBinding((LinearLayoutCompat) rootView, imgQRCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
