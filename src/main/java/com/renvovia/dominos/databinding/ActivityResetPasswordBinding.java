/*
 * Gives typed references to the activity_reset_password layout: a LinearLayout root with two
 * TextInputLayout containers and two TextInputEditText fields, one pair for the new password and
 * one for its confirmation. inflate creates the tree, and bind resolves all four children by ID;
 * it returns a binding that exposes them as final public fields, or throws when any is absent.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvovia.dominos.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText tieConfirmNewPwd;

  @NonNull
  public final TextInputEditText tieNewPassword;

  @NonNull
  public final TextInputLayout tilConfirmNewPwd;

  @NonNull
  public final TextInputLayout tilNewPassword;

  /**
   * Private, so instances only come from bind, which passes views it has already checked for null.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText tieConfirmNewPwd, @NonNull TextInputEditText tieNewPassword,
      @NonNull TextInputLayout tilConfirmNewPwd, @NonNull TextInputLayout tilNewPassword) {
    this.rootView = rootView;
    this.tieConfirmNewPwd = tieConfirmNewPwd;
    this.tieNewPassword = tieNewPassword;
    this.tilConfirmNewPwd = tilConfirmNewPwd;
    this.tilNewPassword = tilNewPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the returned view is the layout root itself, which is what bind
    // expects; parent, when present, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Edit texts are looked up before their layouts: if both tieNewPassword and tilNewPassword
      // were missing, the message would name tieNewPassword, the first to fail.
      id = R.id.tieConfirmNewPwd;
      TextInputEditText tieConfirmNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (tieConfirmNewPwd == null) {
        break missingId;
      }

      id = R.id.tieNewPassword;
      TextInputEditText tieNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tieNewPassword == null) {
        break missingId;
      }

      id = R.id.tilConfirmNewPwd;
      TextInputLayout tilConfirmNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmNewPwd == null) {
        break missingId;
      }

      id = R.id.tilNewPassword;
      TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassword == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, tieConfirmNewPwd,
          tieNewPassword, tilConfirmNewPwd, tilNewPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
