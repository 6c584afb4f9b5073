/*
 * Binds the fragment_check_in layout, rooted in a FrameLayout, to typed fields for its submit
 * button, two text input fields, a cancel image and a text view. inflate creates the tree and
 * delegates to bind. bind resolves the five ids in order and throws a NullPointerException naming
 * the first one not found beneath the root.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.renvovia.dominos.R;

public final class FragmentCheckInBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type matches the cast in bind, so the layout root must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitCarDetails;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final TextInputEditText etVehicleNumber;

  @NonNull
  public final ImageView icCancel;

  @NonNull
  public final TextView textNotHaveAccount;

  private FragmentCheckInBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSubmitCarDetails, @NonNull TextInputEditText etRemarks,
      @NonNull TextInputEditText etVehicleNumber, @NonNull ImageView icCancel,
      @NonNull TextView textNotHaveAccount) {
    this.rootView = rootView;
    this.btnSubmitCarDetails = btnSubmitCarDetails;
    this.etRemarks = etRemarks;
    this.etVehicleNumber = etVehicleNumber;
    this.icCancel = icCancel;
    this.textNotHaveAccount = textNotHaveAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand afterwards, so the returned view is the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_check_in, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInBinding bind(@NonNull View rootView) {
    // Stays set to the last id tried, which is the absent one whenever the block is left by a
    // break.
    int id;
    missingId: {
      // Lookups run in field order. If both btnSubmitCarDetails and etRemarks are absent, only
      // btnSubmitCarDetails is reported.
      id = R.id.btnSubmitCarDetails;
      AppCompatButton btnSubmitCarDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitCarDetails == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      TextInputEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.etVehicleNumber;
      TextInputEditText etVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleNumber == null) {
        break missingId;
      }

      id = R.id.icCancel;
      ImageView icCancel = ViewBindings.findChildViewById(rootView, id);
      if (icCancel == null) {
        break missingId;
      }

      id = R.id.text_not_have_account;
      TextView textNotHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (textNotHaveAccount == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast fails for a root that is
      // not a FrameLayout.
      return new FragmentCheckInBinding((FrameLayout) rootView, btnSubmitCarDetails, etRemarks,
          etVehicleNumber, icCancel, textNotHaveAccount);
    }
    // The full resource name, e.g. "com.renvovia.dominos:id/etRemarks", lets the message show
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
