/*
 * Wraps the activity_set layout, a ConstraintLayout that holds a logout button, a shared header
 * include and rows of images, texts and plain views, as typed final references. inflate loads the
 * layout, optionally attaches it, and then calls bind. bind looks up eighteen ids in order, binds
 * the header through IncludeHeadCommonBinding, and builds an instance only if every lookup
 * succeeded. The first absent id ends bind with a NullPointerException naming it.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.uxg.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an instance exists.
 */
public final class ActivitySetBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the root it receives, so that root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogout;

  /**
   * A binding object, not a view; the header's own views are reached through it.
   * ActivityVipBinding uses the same class under the same id, include_set_header.
   */
  @NonNull
  public final IncludeHeadCommonBinding includeSetHeader;

  @NonNull
  public final ImageView ivLogoffImg;

  @NonNull
  public final ImageView ivPrivacyPolicyImg;

  @NonNull
  public final ImageView ivSetAboutUsImg;

  @NonNull
  public final ImageView ivSetFeedBackImg;

  @NonNull
  public final ImageView ivUserPolicyImg;

  @NonNull
  public final TextView tvLogoffText;

  @NonNull
  public final TextView tvPrivacyPolicyText;

  @NonNull
  public final TextView tvSetAboutUsText;

  @NonNull
  public final TextView tvSetFeedBackText;

  @NonNull
  public final TextView tvUserPolicyText;

  @NonNull
  public final TextView tvVersion;

  /**
   * The vw fields are typed as plain View, so any view class at these ids passes bind, while the
   * typed fields above require a matching class.
   */
  @NonNull
  public final View vwAboutUs;

  @NonNull
  public final View vwPrivacyPolicyBlack;

  @NonNull
  public final View vwSet;

  @NonNull
  public final View vwSetFeedBack;

  @NonNull
  public final View vwUserPolicyBlack;

  /**
   * Stores references only; all checks are done in bind before this runs.
   */
  private ActivitySetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogout,
      @NonNull IncludeHeadCommonBinding includeSetHeader, @NonNull ImageView ivLogoffImg,
      @NonNull ImageView ivPrivacyPolicyImg, @NonNull ImageView ivSetAboutUsImg,
      @NonNull ImageView ivSetFeedBackImg, @NonNull ImageView ivUserPolicyImg,
      @NonNull TextView tvLogoffText, @NonNull TextView tvPrivacyPolicyText,
      @NonNull TextView tvSetAboutUsText, @NonNull TextView tvSetFeedBackText,
      @NonNull TextView tvUserPolicyText, @NonNull TextView tvVersion, @NonNull View vwAboutUs,
      @NonNull View vwPrivacyPolicyBlack, @NonNull View vwSet, @NonNull View vwSetFeedBack,
      @NonNull View vwUserPolicyBlack) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.includeSetHeader = includeSetHeader;
    this.ivLogoffImg = ivLogoffImg;
    this.ivPrivacyPolicyImg = ivPrivacyPolicyImg;
    this.ivSetAboutUsImg = ivSetAboutUsImg;
    this.ivSetFeedBackImg = ivSetFeedBackImg;
    this.ivUserPolicyImg = ivUserPolicyImg;
    this.tvLogoffText = tvLogoffText;
    this.tvPrivacyPolicyText = tvPrivacyPolicyText;
    this.tvSetAboutUsText = tvSetAboutUsText;
    this.tvSetFeedBackText = tvSetFeedBackText;
    this.tvUserPolicyText = tvUserPolicyText;
    this.tvVersion = tvVersion;
    this.vwAboutUs = vwAboutUs;
    this.vwPrivacyPolicyBlack = vwPrivacyPolicyBlack;
    this.vwSet = vwSet;
    this.vwSetFeedBack = vwSetFeedBack;
    this.vwUserPolicyBlack = vwUserPolicyBlack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root unchanged.
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's XML layout attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a non-null parent only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failing lookup leaves the root inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding the id that failed, and the code after
    // the block reports it.
    missingId: {
      id = R.id.btn_logout;
      // The lookup's result type is taken from the variable, so a view of another class at
      // btn_logout fails with a ClassCastException instead of reaching the null check.
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.include_set_header;
      View includeSetHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeSetHeader == null) {
        break missingId;
      }
      // The include is bound right after its lookup, so anything IncludeHeadCommonBinding.bind
      // throws surfaces before any later id is checked.
      IncludeHeadCommonBinding bindingIncludeSetHeader = IncludeHeadCommonBinding.bind(includeSetHeader);

      id = R.id.iv_logoff_img;
      ImageView ivLogoffImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoffImg == null) {
        break missingId;
      }

      id = R.id.iv_privacy_policy_img;
      ImageView ivPrivacyPolicyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicyImg == null) {
        break missingId;
      }

      id = R.id.iv_set_about_us_img;
      ImageView ivSetAboutUsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSetAboutUsImg == null) {
        break missingId;
      }

      id = R.id.iv_set_feed_back_img;
      ImageView ivSetFeedBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSetFeedBackImg == null) {
        break missingId;
      }

      id = R.id.iv_user_policy_img;
      ImageView ivUserPolicyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPolicyImg == null) {
        break missingId;
      }

      id = R.id.tv_logoff_text;
      TextView tvLogoffText = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoffText == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_text;
      TextView tvPrivacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyText == null) {
        break missingId;
      }

      id = R.id.tv_set_about_us_text;
      TextView tvSetAboutUsText = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAboutUsText == null) {
        break missingId;
      }

      id = R.id.tv_set_feed_back_text;
      TextView tvSetFeedBackText = ViewBindings.findChildViewById(rootView, id);
      if (tvSetFeedBackText == null) {
        break missingId;
      }

      id = R.id.tv_user_policy_text;
      TextView tvUserPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPolicyText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // If vw_about_us and vw_set were both absent, the break here would skip every later lookup,
      // so the message would name only vw_about_us.
      id = R.id.vw_about_us;
      View vwAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (vwAboutUs == null) {
        break missingId;
      }

      id = R.id.vw_privacy_policy_black;
      View vwPrivacyPolicyBlack = ViewBindings.findChildViewById(rootView, id);
      if (vwPrivacyPolicyBlack == null) {
        break missingId;
      }

      id = R.id.vw_set;
      View vwSet = ViewBindings.findChildViewById(rootView, id);
      if (vwSet == null) {
        break missingId;
      }

      id = R.id.vw_set_feed_back;
      View vwSetFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (vwSetFeedBack == null) {
        break missingId;
      }

      id = R.id.vw_user_policy_black;
      View vwUserPolicyBlack = ViewBindings.findChildViewById(rootView, id);
      if (vwUserPolicyBlack == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null views.
      return new ActivitySetBinding((ConstraintLayout) rootView, btnLogout, bindingIncludeSetHeader,
          ivLogoffImg, ivPrivacyPolicyImg, ivSetAboutUsImg, ivSetFeedBackImg, ivUserPolicyImg,
          tvLogoffText, tvPrivacyPolicyText, tvSetAboutUsText, tvSetFeedBackText, tvUserPolicyText,
          tvVersion, vwAboutUs, vwPrivacyPolicyBlack, vwSet, vwSetFeedBack, vwUserPolicyBlack);
    }
    // getResourceName turns the int id into a readable name, such as one ending in id/tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, to keep the @NonNull return; callers that need to handle
    // a partial layout must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
