/*
 * Holds typed references to the activity_login layout's views. Both inflate overloads end in bind,
 * which resolves the eleven child views in a fixed order and throws on the first one that is
 * absent, so the private constructor only ever receives non-null views. The root view must be a
 * ConstraintLayout.
 */
package com.garratix.uxg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.garratix.uxg.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnGetSms;

  @NonNull
  public final QMUIRoundButton btnSmsLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etSms;

  @NonNull
  public final ImageView ivLoginBg;

  /**
   * Typed as RelativeLayout to match the lookup in bind; if the layout changes this container's
   * class, this type must change too or the assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llMobile;

  @NonNull
  public final RelativeLayout llSms;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final TextView tvPhoneLogin;

  /**
   * Declared as the span-touch text view subclass, so a plain TextView with this id in the layout
   * would fail the cast in bind.
   */
  @NonNull
  public final QMUISpanTouchFixTextView tvUserAgreement;

  /**
   * Only bind calls this, after all eleven lookups have succeeded; the arguments are stored as
   * they are.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnGetSms, @NonNull QMUIRoundButton btnSmsLogin,
      @NonNull CheckBox cbAgreement, @NonNull EditText etMobile, @NonNull EditText etSms,
      @NonNull ImageView ivLoginBg, @NonNull RelativeLayout llMobile,
      @NonNull RelativeLayout llSms, @NonNull TextView tv86, @NonNull TextView tvPhoneLogin,
      @NonNull QMUISpanTouchFixTextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnGetSms = btnGetSms;
    this.btnSmsLogin = btnSmsLogin;
    this.cbAgreement = cbAgreement;
    this.etMobile = etMobile;
    this.etSms = etSms;
    this.ivLoginBg = ivLoginBg;
    this.llMobile = llMobile;
    this.llSms = llSms;
    this.tv86 = tv86;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent means the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so inflate never attaches the view; when attachToParent is true the
    // next line adds it, and a null parent then throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, so if et_mobile and et_sms are both missing, only et_mobile
   * appears in the error.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup, so it still names the failing view when a break leaves the
      // block.
      id = R.id.btn_get_sms;
      // findChildViewById returns null when no descendant has the id; a view of another class
      // raises ClassCastException at this assignment instead.
      QMUIRoundButton btnGetSms = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSms == null) {
        break missingId;
      }

      id = R.id.btn_sms_login;
      QMUIRoundButton btnSmsLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsLogin == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_sms;
      EditText etSms = ViewBindings.findChildViewById(rootView, id);
      if (etSms == null) {
        break missingId;
      }

      id = R.id.iv_login_bg;
      ImageView ivLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBg == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      RelativeLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_sms;
      RelativeLayout llSms = ViewBindings.findChildViewById(rootView, id);
      if (llSms == null) {
        break missingId;
      }

      id = R.id.tv_86;
      TextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      QMUISpanTouchFixTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnGetSms, btnSmsLogin,
          cbAgreement, etMobile, etSms, ivLoginBg, llMobile, llSms, tv86, tvPhoneLogin,
          tvUserAgreement);
    }
    // Turns the numeric id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
