/*
 * Binds the views of the activity_o_t_p_cod_verification layout to typed fields, so callers reach
 * the mobile-number input, the six code boxes and the status texts without repeated lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind resolves every child ID in
 * a fixed order and either returns a fully populated instance or throws, naming the first view it
 * could not find. An instance holds no other state, and its fields never change after
 * construction.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.renvovia.dominos.R;

/**
 * Holds eleven child views plus the root; every public field is non-null because bind checks each
 * lookup before calling the constructor.
 */
public final class ActivityOTPCodVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final ImageView imgEditNumber;

  /**
   * otpEditBox1 to otpEditBox6 come from otp_edit_box1 to otp_edit_box6 in that order, so the
   * field number matches the box number in the layout.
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
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only after all
   * eleven lookups succeed.
   */
  private ActivityOTPCodVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etMobileNumber, @NonNull ImageView imgEditNumber,
      @NonNull TextInputEditText otpEditBox1, @NonNull TextInputEditText otpEditBox2,
      @NonNull TextInputEditText otpEditBox3, @NonNull TextInputEditText otpEditBox4,
      @NonNull TextInputEditText otpEditBox5, @NonNull TextInputEditText otpEditBox6,
      @NonNull TextView textNotHaveAccount, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etMobileNumber = etMobileNumber;
    this.imgEditNumber = imgEditNumber;
    this.otpEditBox1 = otpEditBox1;
    this.otpEditBox2 = otpEditBox2;
    this.otpEditBox3 = otpEditBox3;
    this.otpEditBox4 = otpEditBox4;
    this.otpEditBox5 = otpEditBox5;
    this.otpEditBox6 = otpEditBox6;
    this.textNotHaveAccount = textNotHaveAccount;
    this.tvMobileNumber = tvMobileNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind was given, typed as LinearLayout through the covariant override
    // of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityOTPCodVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOTPCodVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent; when
    // a parent is given it only supplies layout parameters, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_o_t_p_cod_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOTPCodVerificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.etMobileNumber;
      // findChildViewById looks only below rootView, so a view is found only if it is a
      // descendant, never rootView itself.
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.imgEditNumber;
      ImageView imgEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgEditNumber == null) {
        break missingId;
      }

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

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even when all eleven children were found.
      return new ActivityOTPCodVerificationBinding((LinearLayout) rootView, etMobileNumber,
          imgEditNumber, otpEditBox1, otpEditBox2, otpEditBox3, otpEditBox4, otpEditBox5,
          otpEditBox6, textNotHaveAccount, tvMobileNumber, tvTime);
    }
    // Reached only through a break, so id is the first missing view's ID; for example, if
    // otp_edit_box3 is absent, boxes 4 to 6 are never looked up and getResourceName, which returns
    // package:type/entry, gives a message ending in id/otp_edit_box3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
