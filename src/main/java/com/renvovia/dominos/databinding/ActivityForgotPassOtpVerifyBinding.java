/*
 * Binds the forgot-password OTP layout. inflate builds the views, optionally adds them to a
 * parent, and passes the root to bind. bind collects six TextInputEditText boxes and two TextViews
 * by id into one holder rooted at a LinearLayout. Lookups run in a fixed order, and the first
 * missing view stops bind with a NullPointerException naming that id. Nothing here links the six
 * boxes to each other, so any focus movement or joining of digits must be wired by the code that
 * uses the fields.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.renvovia.dominos.R;

public final class ActivityForgotPassOtpVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six boxes, numbered 1 to 6 in the same order they are looked up in bind.
   */
  @NonNull
  public final TextInputEditText otpEditBox1;

  @NonNull
  public final TextInputEditText otpEditBox2;

  @NonNull
  public final TextInputEditText otpEditBox3;

  @NonNull
  public final TextInputEditText otpEditBox4;

  @NonNull
  public final TextInputEditText otpEditBox5;

  @NonNull
  public final TextInputEditText otpEditBox6;

  @NonNull
  public final TextView textNotHaveAccount;

  @NonNull
  public final TextView tvTime;

  /**
   * The argument order must match the call at the end of bind. Boxes 1 to 6 are positional and
   * share one type, so swapping two of them would still compile.
   */
  private ActivityForgotPassOtpVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText otpEditBox1, @NonNull TextInputEditText otpEditBox2,
      @NonNull TextInputEditText otpEditBox3, @NonNull TextInputEditText otpEditBox4,
      @NonNull TextInputEditText otpEditBox5, @NonNull TextInputEditText otpEditBox6,
      @NonNull TextView textNotHaveAccount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.otpEditBox1 = otpEditBox1;
    this.otpEditBox2 = otpEditBox2;
    this.otpEditBox3 = otpEditBox3;
    this.otpEditBox4 = otpEditBox4;
    this.otpEditBox5 = otpEditBox5;
    this.otpEditBox6 = otpEditBox6;
    this.textNotHaveAccount = textNotHaveAccount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPassOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPassOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. When attachToParent is true, the root is added
    // in the next step, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_forgot_pass_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPassOtpVerifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Boxes are looked up 1 to 6 before the two text views. If boxes 3 and 5 are both missing,
    // only box 3's id is reported.
    missingId: {
      id = R.id.otp_edit_box1;
      TextInputEditText otpEditBox1 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditBox1 == null) {
        break missingId;
      }

      id = R.id.otp_edit_box2;
      TextInputEditText otpEditBox2 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditBox2 == null) {
        break missingId;
      }

      id = R.id.otp_edit_box3;
      TextInputEditText otpEditBox3 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditBox3 == null) {
        break missingId;
      }

      id = R.id.otp_edit_box4;
      TextInputEditText otpEditBox4 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditBox4 == null) {
        break missingId;
      }

      id = R.id.otp_edit_box5;
      TextInputEditText otpEditBox5 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditBox5 == null) {
        break missingId;
      }

      id = R.id.otp_edit_box6;
      TextInputEditText otpEditBox6 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditBox6 == null) {
        break missingId;
      }

      id = R.id.text_not_have_account;
      TextView textNotHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (textNotHaveAccount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all eight lookups pass, so a root of any other
      // type throws ClassCastException here.
      return new ActivityForgotPassOtpVerifyBinding((LinearLayout) rootView, otpEditBox1,
          otpEditBox2, otpEditBox3, otpEditBox4, otpEditBox5, otpEditBox6, textNotHaveAccount,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
