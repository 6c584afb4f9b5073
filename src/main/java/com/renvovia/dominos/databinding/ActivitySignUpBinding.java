/*
 * Gives typed references to the activity_sign_up layout under a LinearLayout root: a Facebook
 * LoginButton, a RadioGroup with three RadioButtons, a TextView, and eight TextInputLayout
 * containers, each paired with a TextInputEditText. inflate builds the tree and hands the root to
 * bind, which looks up all twenty-two children by ID in a fixed order. It returns a binding only
 * when every one is present, and otherwise throws naming the first missing ID.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvovia.dominos.R;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * LoginButton comes from the Facebook SDK; the binding only holds the reference, and any login
   * setup is left to the code using it.
   */
  @NonNull
  public final LoginButton facebookButton;

  /**
   * radioGroupContact and the three radio buttons are bound as separate fields; each button is
   * looked up from the root, not through the group.
   */
  @NonNull
  public final RadioGroup radioGroupContact;

  @NonNull
  public final RadioButton radioHome;

  @NonNull
  public final RadioButton radioMobile;

  @NonNull
  public final RadioButton radioOffice;

  @NonNull
  public final TextView textHaveAccount;

  /**
   * The tie fields are the editable inputs; each has a til field with the same suffix, such as
   * tieEmail and tilEmail, and the two are bound independently.
   */
  @NonNull
  public final TextInputEditText tieConPass;

  @NonNull
  public final TextInputEditText tieDob;

  @NonNull
  public final TextInputEditText tieEmail;

  @NonNull
  public final TextInputEditText tieFirstName;

  @NonNull
  public final TextInputEditText tieHomeNo;

  @NonNull
  public final TextInputEditText tieLastName;

  @NonNull
  public final TextInputEditText tieNumber;

  @NonNull
  public final TextInputEditText tiePassword;

  @NonNull
  public final TextInputLayout tilConPass;

  @NonNull
  public final TextInputLayout tilDob;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilHomeNo;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilNumber;

  @NonNull
  public final TextInputLayout tilPassword;

  /**
   * The constructor takes the root plus all twenty-two views in declaration order; bind must pass
   * them in exactly this order, since many share a type and a swapped pair would still compile.
   */
  private ActivitySignUpBinding(@NonNull LinearLayout rootView,
      @NonNull LoginButton facebookButton, @NonNull RadioGroup radioGroupContact,
      @NonNull RadioButton radioHome, @NonNull RadioButton radioMobile,
      @NonNull RadioButton radioOffice, @NonNull TextView textHaveAccount,
      @NonNull TextInputEditText tieConPass, @NonNull TextInputEditText tieDob,
      @NonNull TextInputEditText tieEmail, @NonNull TextInputEditText tieFirstName,
      @NonNull TextInputEditText tieHomeNo, @NonNull TextInputEditText tieLastName,
      @NonNull TextInputEditText tieNumber, @NonNull TextInputEditText tiePassword,
      @NonNull TextInputLayout tilConPass, @NonNull TextInputLayout tilDob,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilFirstName,
      @NonNull TextInputLayout tilHomeNo, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilNumber, @NonNull TextInputLayout tilPassword) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.radioGroupContact = radioGroupContact;
    this.radioHome = radioHome;
    this.radioMobile = radioMobile;
    this.radioOffice = radioOffice;
    this.textHaveAccount = textHaveAccount;
    this.tieConPass = tieConPass;
    this.tieDob = tieDob;
    this.tieEmail = tieEmail;
    this.tieFirstName = tieFirstName;
    this.tieHomeNo = tieHomeNo;
    this.tieLastName = tieLastName;
    this.tieNumber = tieNumber;
    this.tiePassword = tiePassword;
    this.tilConPass = tilConPass;
    this.tilDob = tilDob;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilHomeNo = tilHomeNo;
    this.tilLastName = tilLastName;
    this.tilNumber = tilNumber;
    this.tilPassword = tilPassword;
  }

  /**
   * Returns the same LinearLayout that bind received, the view the caller attaches to show this
   * layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached for the caller to attach
    // via getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate returns the layout root only because attachToRoot is false; with true it would
    // return the parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      // The view is added to the parent before bind runs, so if bind then throws for a missing
      // view, the inflated tree stays attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order is the Facebook button, then the radio group and its buttons, then the text,
      // then all eight edit texts, then all eight layouts; the first null decides which ID the
      // error names.
      id = R.id.facebook_button;
      LoginButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.radioGroupContact;
      RadioGroup radioGroupContact = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupContact == null) {
        break missingId;
      }

      id = R.id.radioHome;
      RadioButton radioHome = ViewBindings.findChildViewById(rootView, id);
      if (radioHome == null) {
        break missingId;
      }

      id = R.id.radioMobile;
      RadioButton radioMobile = ViewBindings.findChildViewById(rootView, id);
      if (radioMobile == null) {
        break missingId;
      }

      id = R.id.radioOffice;
      RadioButton radioOffice = ViewBindings.findChildViewById(rootView, id);
      if (radioOffice == null) {
        break missingId;
      }

      id = R.id.text_have_account;
      TextView textHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (textHaveAccount == null) {
        break missingId;
      }

      id = R.id.tie_con_pass;
      TextInputEditText tieConPass = ViewBindings.findChildViewById(rootView, id);
      if (tieConPass == null) {
        break missingId;
      }

      // If tie_dob is missing, the seven earlier lookups succeed, the break leaves id at
      // R.id.tie_dob, and the remaining fourteen views are never searched.
      id = R.id.tie_dob;
      TextInputEditText tieDob = ViewBindings.findChildViewById(rootView, id);
      if (tieDob == null) {
        break missingId;
      }

      id = R.id.tie_email;
      TextInputEditText tieEmail = ViewBindings.findChildViewById(rootView, id);
      if (tieEmail == null) {
        break missingId;
      }

      id = R.id.tie_first_name;
      TextInputEditText tieFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tieFirstName == null) {
        break missingId;
      }

      id = R.id.tie_HomeNo;
      TextInputEditText tieHomeNo = ViewBindings.findChildViewById(rootView, id);
      if (tieHomeNo == null) {
        break missingId;
      }

      id = R.id.tie_last_name;
      TextInputEditText tieLastName = ViewBindings.findChildViewById(rootView, id);
      if (tieLastName == null) {
        break missingId;
      }

      id = R.id.tie_number;
      TextInputEditText tieNumber = ViewBindings.findChildViewById(rootView, id);
      if (tieNumber == null) {
        break missingId;
      }

      id = R.id.tie_password;
      TextInputEditText tiePassword = ViewBindings.findChildViewById(rootView, id);
      if (tiePassword == null) {
        break missingId;
      }

      // The layouts are checked only after every edit text was found, so a missing edit text is
      // reported ahead of any missing layout.
      id = R.id.til_con_pass;
      TextInputLayout tilConPass = ViewBindings.findChildViewById(rootView, id);
      if (tilConPass == null) {
        break missingId;
      }

      id = R.id.til_dob;
      TextInputLayout tilDob = ViewBindings.findChildViewById(rootView, id);
      if (tilDob == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_first_name;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.til_HomeNo;
      TextInputLayout tilHomeNo = ViewBindings.findChildViewById(rootView, id);
      if (tilHomeNo == null) {
        break missingId;
      }

      id = R.id.til_last_name;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.til_number;
      TextInputLayout tilNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilNumber == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      // All twenty-two lookups passed; the root cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new ActivitySignUpBinding((LinearLayout) rootView, facebookButton, radioGroupContact,
          radioHome, radioMobile, radioOffice, textHaveAccount, tieConPass, tieDob, tieEmail,
          tieFirstName, tieHomeNo, tieLastName, tieNumber, tiePassword, tilConPass, tilDob, tilEmail,
          tilFirstName, tilHomeNo, tilLastName, tilNumber, tilPassword);
    }
    // Reached only by a break; getResourceName maps id, the failed lookup's ID, to a
    // package:id/entry name, for example one ending in id/til_dob.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
