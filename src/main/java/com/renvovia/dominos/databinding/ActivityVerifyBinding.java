/*
 * Holds direct references to the views of the activity_verify layout, so callers reach them as
 * fields instead of repeating id lookups. Either inflate overload builds the tree from
 * R.layout.activity_verify and passes its root to bind. bind looks up each required child once and
 * builds the instance through the private constructor. bind can also take a tree inflated
 * elsewhere, but that tree's root must be a LinearLayout and all five ids must be present beneath
 * it.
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
import com.google.android.material.textfield.TextInputLayout;
import com.renvovia.dominos.R;

public final class ActivityVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText tieActivation;

  @NonNull
  public final TextInputEditText tieEmail;

  @NonNull
  public final TextInputLayout tilActivation;

  @NonNull
  public final TextInputLayout tilEmail;

  private ActivityVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextInputEditText tieActivation, @NonNull TextInputEditText tieEmail,
      @NonNull TextInputLayout tilActivation, @NonNull TextInputLayout tilEmail) {
    this.rootView = rootView;
    this.description = description;
    this.tieActivation = tieActivation;
    this.tieEmail = tieEmail;
    this.tilActivation = tilActivation;
    this.tilEmail = tilEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for that
    // parent without adding the view; the add happens separately below. When attachToParent is
    // true, parent must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last tried id names it in the error.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tie_activation;
      TextInputEditText tieActivation = ViewBindings.findChildViewById(rootView, id);
      if (tieActivation == null) {
        break missingId;
      }

      id = R.id.tie_email;
      TextInputEditText tieEmail = ViewBindings.findChildViewById(rootView, id);
      if (tieEmail == null) {
        break missingId;
      }

      id = R.id.til_activation;
      TextInputLayout tilActivation = ViewBindings.findChildViewById(rootView, id);
      if (tilActivation == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException, after all five lookups have succeeded.
      return new ActivityVerifyBinding((LinearLayout) rootView, description, tieActivation, tieEmail,
          tilActivation, tilEmail);
    }
    // Reached only through a break, so id holds the first missing view in lookup order.
    // getResourceName renders it as package:type/entry; for example, the message ends in
    // id/tie_email when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
