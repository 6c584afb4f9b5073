/*
 * Binds the fragment_personal_info layout, whose root is a LinearLayout, to five EditText fields,
 * one Spinner and three TextView fields. inflate inflates with attachToRoot false, adds the root
 * to the parent only when asked, then passes the root to bind. bind looks up all nine IDs in a
 * fixed order, searching only below the given root. It builds the object only if every lookup
 * succeeds, so each field is non-null and final; the first absent ID ends the call with a
 * NullPointerException.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class FragmentPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etExt;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etOldPass;

  @NonNull
  public final Spinner spinnerPersonalContact;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvSaveUpdate;

  /**
   * Private, so only bind creates instances. Five parameters share the EditText type and three
   * share TextView, so the argument order in bind must match this list exactly, since a swap would
   * compile.
   */
  private FragmentPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etExt,
      @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etMobileNumber, @NonNull EditText etOldPass,
      @NonNull Spinner spinnerPersonalContact, @NonNull TextView tvDateOfBirth,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvSaveUpdate) {
    this.rootView = rootView;
    this.etExt = etExt;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobileNumber = etMobileNumber;
    this.etOldPass = etOldPass;
    this.spinnerPersonalContact = spinnerPersonalContact;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvMobileNumber = tvMobileNumber;
    this.tvSaveUpdate = tvSaveUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Attaching is left to the caller. With no parent, the root's XML layout attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException before any
    // view is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_ext;
      EditText etExt = ViewBindings.findChildViewById(rootView, id);
      if (etExt == null) {
        break missingId;
      }

      id = R.id.et_firstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_lastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_mobileNumber;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      // R.id.et_oldPass and R.id.tv_saveUpdate are the same ID constants FragmentLoginInfoBinding
      // uses. That causes no clash because each lookup is limited to the tree under the root
      // passed in here.
      id = R.id.et_oldPass;
      EditText etOldPass = ViewBindings.findChildViewById(rootView, id);
      if (etOldPass == null) {
        break missingId;
      }

      // The Spinner type comes from this local, so a view under this ID that is not a Spinner
      // throws ClassCastException rather than the missing-view error.
      id = R.id.spinnerPersonalContact;
      Spinner spinnerPersonalContact = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPersonalContact == null) {
        break missingId;
      }

      id = R.id.tv_dateOfBirth;
      TextView tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tv_mobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_saveUpdate;
      TextView tvSaveUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveUpdate == null) {
        break missingId;
      }

      // Runs only after all nine lookups pass. The root is cast to LinearLayout last, so a root of
      // another type fails here with ClassCastException.
      return new FragmentPersonalInfoBinding((LinearLayout) rootView, etExt, etFirstName, etLastName,
          etMobileNumber, etOldPass, spinnerPersonalContact, tvDateOfBirth, tvMobileNumber,
          tvSaveUpdate);
    }
    // For example, if only tv_mobileNumber is absent, the first seven lookups succeed, id holds
    // R.id.tv_mobileNumber, and that entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
