/*
 * Binds the fragment_login_info layout, whose root is a LinearLayout, to three EditText fields and
 * two TextView fields. inflate inflates without attaching, adds the root to the parent only when
 * asked, then calls bind; bind can also be called directly on an existing root. bind checks each
 * ID in a fixed order and builds the object only once all five are found, so no field is ever
 * null, and the first absent ID is reported in a NullPointerException.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class FragmentLoginInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirmPass;

  @NonNull
  public final EditText etNewPass;

  @NonNull
  public final EditText etOldPass;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvSaveUpdate;

  /**
   * All three EditText parameters share a type, so swapping etConfirmPass, etNewPass or etOldPass
   * in the call from bind would compile but fill the wrong field.
   */
  private FragmentLoginInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etConfirmPass, @NonNull EditText etNewPass, @NonNull EditText etOldPass,
      @NonNull TextView tvEmail, @NonNull TextView tvSaveUpdate) {
    this.rootView = rootView;
    this.etConfirmPass = etConfirmPass;
    this.etNewPass = etNewPass;
    this.etOldPass = etOldPass;
    this.tvEmail = tvEmail;
    this.tvSaveUpdate = tvSaveUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from XML and stays detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_confirmPass;
      EditText etConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPass == null) {
        break missingId;
      }

      id = R.id.et_newPass;
      EditText etNewPass = ViewBindings.findChildViewById(rootView, id);
      if (etNewPass == null) {
        break missingId;
      }

      id = R.id.et_oldPass;
      EditText etOldPass = ViewBindings.findChildViewById(rootView, id);
      if (etOldPass == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_saveUpdate;
      TextView tvSaveUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveUpdate == null) {
        break missingId;
      }

      return new FragmentLoginInfoBinding((LinearLayout) rootView, etConfirmPass, etNewPass,
          etOldPass, tvEmail, tvSaveUpdate);
    }
    // For example, if et_newPass is missing, the check after et_confirmPass breaks out with id
    // equal to R.id.et_newPass, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
