/*
 * Wraps the home fragment layout: header images and labels, a task list inside a refresh layout, a
 * flipping marquee, background views and an included empty-state block. The inflate methods
 * inflate the layout and then call bind; bind can also take a root inflated elsewhere. bind
 * resolves nineteen child ids in declaration order and throws on the first one absent. The
 * included block is not exposed as a raw view but as a second binding object built from it. The
 * result is an object whose fields all point into the same view hierarchy.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garratix.uxg.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivHomeMyHead;

  @NonNull
  public final ImageView ivInform;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivTimeBank;

  @NonNull
  public final RecyclerView rvHomeTask;

  @NonNull
  public final SmartRefreshLayout srlTask;

  /**
   * Holds a nested binding object rather than a view; bind builds it from the view found under
   * task_empty_view, so callers reach the included layout's children through it.
   */
  @NonNull
  public final IncludeEmptyViewBinding taskEmptyView;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvHomeUser;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateContent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTimeBank;

  @NonNull
  public final ViewFlipper vfHomeMarquee;

  @NonNull
  public final View vwHomeTopBg;

  @NonNull
  public final View vwInform;

  @NonNull
  public final View vwTask;

  /**
   * Private, so the only way to obtain an instance is bind, which has found every argument first.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGold,
      @NonNull ImageView ivHomeMyHead, @NonNull ImageView ivInform, @NonNull ImageView ivScan,
      @NonNull ImageView ivTimeBank, @NonNull RecyclerView rvHomeTask,
      @NonNull SmartRefreshLayout srlTask, @NonNull IncludeEmptyViewBinding taskEmptyView,
      @NonNull TextView tvGold, @NonNull TextView tvHomeUser, @NonNull TextView tvState,
      @NonNull TextView tvStateContent, @NonNull TextView tvStatus, @NonNull TextView tvTask,
      @NonNull TextView tvTimeBank, @NonNull ViewFlipper vfHomeMarquee, @NonNull View vwHomeTopBg,
      @NonNull View vwInform, @NonNull View vwTask) {
    this.rootView = rootView;
    this.ivGold = ivGold;
    this.ivHomeMyHead = ivHomeMyHead;
    this.ivInform = ivInform;
    this.ivScan = ivScan;
    this.ivTimeBank = ivTimeBank;
    this.rvHomeTask = rvHomeTask;
    this.srlTask = srlTask;
    this.taskEmptyView = taskEmptyView;
    this.tvGold = tvGold;
    this.tvHomeUser = tvHomeUser;
    this.tvState = tvState;
    this.tvStateContent = tvStateContent;
    this.tvStatus = tvStatus;
    this.tvTask = tvTask;
    this.tvTimeBank = tvTimeBank;
    this.vfHomeMarquee = vfHomeMarquee;
    this.vwHomeTopBg = vwHomeTopBg;
    this.vwInform = vwInform;
    this.vwTask = vwTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to bind, typed as ConstraintLayout for callers that need that
    // type.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root receives layout params only when
    // it is later added to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so breaking out leaves id on the first absent view.
    // For example, if the five images are found but rv_home_task is missing, the error names
    // rv_home_task and nothing after it is looked up.
    missingId: {
      id = R.id.iv_gold;
      // findChildViewById is generic; a view under this id that is not an ImageView causes
      // ClassCastException on assignment rather than a break.
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.iv_home_my_head;
      ImageView ivHomeMyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMyHead == null) {
        break missingId;
      }

      id = R.id.iv_inform;
      ImageView ivInform = ViewBindings.findChildViewById(rootView, id);
      if (ivInform == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_time_bank;
      ImageView ivTimeBank = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeBank == null) {
        break missingId;
      }

      id = R.id.rv_home_task;
      RecyclerView rvHomeTask = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeTask == null) {
        break missingId;
      }

      id = R.id.srl_task;
      SmartRefreshLayout srlTask = ViewBindings.findChildViewById(rootView, id);
      if (srlTask == null) {
        break missingId;
      }

      id = R.id.task_empty_view;
      // The included root is found like any other child but kept as a plain View. This method
      // checks only that it exists; its inner views are handled by IncludeEmptyViewBinding.bind on
      // the next line.
      View taskEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (taskEmptyView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so it is called even when a later id such as tv_gold
      // turns out to be missing.
      IncludeEmptyViewBinding binding_taskEmptyView = IncludeEmptyViewBinding.bind(taskEmptyView);

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_home_user;
      TextView tvHomeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeUser == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_content;
      TextView tvStateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStateContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_time_bank;
      TextView tvTimeBank = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBank == null) {
        break missingId;
      }

      id = R.id.vf_home_marquee;
      // The marquee must be a ViewFlipper; another view class under this id throws
      // ClassCastException here.
      ViewFlipper vfHomeMarquee = ViewBindings.findChildViewById(rootView, id);
      if (vfHomeMarquee == null) {
        break missingId;
      }

      id = R.id.vw_home_top_bg;
      View vwHomeTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vwHomeTopBg == null) {
        break missingId;
      }

      id = R.id.vw_inform;
      View vwInform = ViewBindings.findChildViewById(rootView, id);
      if (vwInform == null) {
        break missingId;
      }

      id = R.id.vw_task;
      View vwTask = ViewBindings.findChildViewById(rootView, id);
      if (vwTask == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw taskEmptyView, to the constructor. The root must be
      // a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, ivGold, ivHomeMyHead, ivInform,
          ivScan, ivTimeBank, rvHomeTask, srlTask, binding_taskEmptyView, tvGold, tvHomeUser,
          tvState, tvStateContent, tvStatus, tvTask, tvTimeBank, vfHomeMarquee, vwHomeTopBg, vwInform,
          vwTask);
    }
    // getResourceName expands the id left by the failed lookup into its full resource name, which
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
