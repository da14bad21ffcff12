/*
 * Wraps an inflated layout_recyclerciew view tree and exposes six of its children as typed final
 * fields, two of them through nested include bindings. Both inflate overloads lead to bind, which
 * resolves each id under the root and passes the results to the private constructor. A missing id
 * stops binding with a NullPointerException that names it. Because the constructor is private, a
 * returned instance always has every field set.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garratix.uxg.R;

public final class LayoutRecyclerciewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding that IncludeEmptyViewBinding.bind returns for the empty_view child,
   * not the child view itself.
   */
  @NonNull
  public final IncludeEmptyViewBinding emptyView;

  @NonNull
  public final LinearLayout llFooterView;

  @NonNull
  public final LinearLayout llHeaderView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeHeadCommonBinding viewRecyclerHeader;

  private LayoutRecyclerciewBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeEmptyViewBinding emptyView, @NonNull LinearLayout llFooterView,
      @NonNull LinearLayout llHeaderView, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refresh, @NonNull IncludeHeadCommonBinding viewRecyclerHeader) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llFooterView = llFooterView;
    this.llHeaderView = llHeaderView;
    this.recycler = recycler;
    this.refresh = refresh;
    this.viewRecyclerHeader = viewRecyclerHeader;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerciewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the tree is created detached and no container supplies layout
    // params for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerciewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root rather than parent.
    // Here parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_recyclerciew, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerciewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing id. The
    // checks run in a fixed order, so if recycler and refresh were both absent, only recycler
    // would be reported.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups. If
      // a later lookup fails, it is dropped along with everything else.
      IncludeEmptyViewBinding binding_emptyView = IncludeEmptyViewBinding.bind(emptyView);

      id = R.id.ll_footer_view;
      LinearLayout llFooterView = ViewBindings.findChildViewById(rootView, id);
      if (llFooterView == null) {
        break missingId;
      }

      id = R.id.ll_header_view;
      LinearLayout llHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.view_recycler_header;
      View viewRecyclerHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerHeader == null) {
        break missingId;
      }
      IncludeHeadCommonBinding binding_viewRecyclerHeader = IncludeHeadCommonBinding.bind(viewRecyclerHeader);

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutRecyclerciewBinding((RelativeLayout) rootView, binding_emptyView,
          llFooterView, llHeaderView, recycler, refresh, binding_viewRecyclerHeader);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
