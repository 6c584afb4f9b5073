/*
 * Binds the primary_method layout, rooted at a RelativeLayout, to typed fields for a
 * MaterialCardView, a logo image, a details LinearLayout, an AppCompatRadioButton and two text
 * views. Both inflate overloads inflate the layout, optionally add it to a parent, then hand the
 * root to bind, which resolves the six children in a fixed order. The binding is built only when
 * every child is found. Otherwise bind throws a NullPointerException naming the first absent one,
 * so a caller never holds a partly filled binding.
 */
package com.quarilor.umps.paymentlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quarilor.umps.paymentlib.R;

public final class PrimaryMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardDefaultView;

  @NonNull
  public final ImageView imgBankLogo;

  @NonNull
  public final LinearLayout layBankDetails1;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView txtBankDetails;

  @NonNull
  public final TextView txtBankName;

  private PrimaryMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardDefaultView, @NonNull ImageView imgBankLogo,
      @NonNull LinearLayout layBankDetails1, @NonNull AppCompatRadioButton radioButton,
      @NonNull TextView txtBankDetails, @NonNull TextView txtBankName) {
    this.rootView = rootView;
    this.cardDefaultView = cardDefaultView;
    this.imgBankLogo = imgBankLogo;
    this.layBankDetails1 = layBankDetails1;
    this.radioButton = radioButton;
    this.txtBankDetails = txtBankDetails;
    this.txtBankName = txtBankName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimaryMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimaryMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.primary_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimaryMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run cardDefaultView, imgBankLogo, layBankDetails1, radioButton, txtBankDetails,
    // txtBankName, stopping at the first null. For example, if radioButton is missing, id is
    // R.id.radioButton at the break and the two text views are never searched.
    missingId: {
      id = R.id.cardDefaultView;
      MaterialCardView cardDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (cardDefaultView == null) {
        break missingId;
      }

      id = R.id.imgBankLogo;
      ImageView imgBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBankLogo == null) {
        break missingId;
      }

      id = R.id.layBankDetails1;
      LinearLayout layBankDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (layBankDetails1 == null) {
        break missingId;
      }

      id = R.id.radioButton;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.txtBankDetails;
      TextView txtBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtBankDetails == null) {
        break missingId;
      }

      id = R.id.txtBankName;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout, or it fails with a
      // ClassCastException.
      return new PrimaryMethodBinding((RelativeLayout) rootView, cardDefaultView, imgBankLogo,
          layBankDetails1, radioButton, txtBankDetails, txtBankName);
    }
    // The numeric ID left in id is turned into its resource name, so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
