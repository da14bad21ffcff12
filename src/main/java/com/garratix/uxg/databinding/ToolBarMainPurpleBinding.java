/*
 * Wraps the tool_bar_main_purple layout in a binding object with an AppBarLayout root, an
 * appcompat Toolbar and three TextViews. inflate builds the tree and passes its root to bind. bind
 * resolves btn_back, btn_cancel, main_toolbar and main_toolbar_title in that order and either
 * returns a binding or throws a NullPointerException naming the first missing ID. Callers read the
 * public fields and attach the root returned by getRoot.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.garratix.uxg.R;

/**
 * 风格为紫色的工具栏
 */
public final class ToolBarMainPurpleBinding implements ViewBinding {
  /**
   * The root must be a material AppBarLayout, or the cast in bind throws ClassCastException.
   */
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Declared as TextView, so the views under btn_back and btn_cancel must be TextViews or
   * subclasses, or assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnCancel;

  /**
   * Typed as the androidx appcompat Toolbar; a view of a different toolbar class under
   * main_toolbar fails the cast in bind.
   */
  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TextView mainToolbarTitle;

  /**
   * Private; bind supplies all four children only after each was found.
   */
  private ToolBarMainPurpleBinding(@NonNull AppBarLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnCancel, @NonNull Toolbar mainToolbar,
      @NonNull TextView mainToolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.mainToolbar = mainToolbar;
    this.mainToolbarTitle = mainToolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarMainPurpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarMainPurpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.tool_bar_main_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarMainPurpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters only for the error: if btn_back and main_toolbar are both missing, the first
    // break fires at btn_back, so only that ID is reported.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.main_toolbar_title;
      TextView mainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarTitle == null) {
        break missingId;
      }

      // Both btnBack and btnCancel are TextViews, so swapping these two arguments would still
      // compile; the order must match the constructor's.
      return new ToolBarMainPurpleBinding((AppBarLayout) rootView, btnBack, btnCancel, mainToolbar,
          mainToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
