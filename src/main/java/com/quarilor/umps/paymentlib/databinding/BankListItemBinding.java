/*
 * Binds the bank_list_item layout to its eight required views: a MaterialCardView, two ImageViews,
 * a LinearLayout, an AppCompatRadioButton and three TextViews. The two inflate overloads inflate
 * the layout without letting the inflater attach it, add it to a parent only on request, and pass
 * the root to bind. bind looks up each view by ID in declaration order. It then returns a binding
 * whose fields point into that one tree, or throws naming the first ID it could not find.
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

public final class BankListItemBinding implements ViewBinding {
  /**
   * Private root of the item tree, exposed through getRoot; bind casts the received view to
   * RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardDefaultView;

  @NonNull
  public final ImageView imgBankLogo;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout layBankDetails1;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView txtBankDetails;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtBankType;

  /**
   * Private, so the only way to obtain an instance is bind, which checks every view for null
   * beforehand and so keeps the NonNull annotations true.
   */
  private BankListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardDefaultView, @NonNull ImageView imgBankLogo,
      @NonNull ImageView imgMore, @NonNull LinearLayout layBankDetails1,
      @NonNull AppCompatRadioButton radioButton, @NonNull TextView txtBankDetails,
      @NonNull TextView txtBankName, @NonNull TextView txtBankType) {
    this.rootView = rootView;
    this.cardDefaultView = cardDefaultView;
    this.imgBankLogo = imgBankLogo;
    this.imgMore = imgMore;
    this.layBankDetails1 = layBankDetails1;
    this.radioButton = radioButton;
    this.txtBankDetails = txtBankDetails;
    this.txtBankName = txtBankName;
    this.txtBankType = txtBankType;
  }

  /**
   * Returns the exact root instance bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root lacks container layout params and remains detached.
   */
  @NonNull
  public static BankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root the parent's layout params without
   * adding it. Passing true also adds it through addView, which needs a non-null parent. Either
   * way the returned binding wraps the item root, not the parent.
   */
  @NonNull
  public static BankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be this layout's root and a RelativeLayout; otherwise every lookup may succeed
   * yet the final cast throws ClassCastException.
   */
  @NonNull
  public static BankListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Setting id before each lookup lets the single error path after the block report the failing
    // view. Example: if cardDefaultView and imgBankLogo are found but imgMore is not, id stays
    // R.id.imgMore and the remaining five lookups are skipped.
    missingId: {
      id = R.id.cardDefaultView;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none carries the ID, which triggers the break.
      MaterialCardView cardDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (cardDefaultView == null) {
        break missingId;
      }

      id = R.id.imgBankLogo;
      ImageView imgBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBankLogo == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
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

      id = R.id.txtBankType;
      TextView txtBankType = ViewBindings.findChildViewById(rootView, id);
      if (txtBankType == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new BankListItemBinding((RelativeLayout) rootView, cardDefaultView, imgBankLogo,
          imgMore, layBankDetails1, radioButton, txtBankDetails, txtBankName, txtBankType);
    }
    // Only runs after a break; converts the numeric ID into its full resource name, for example
    // one ending in id/txtBankType, and throws NotFoundException if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view makes binding fail at once rather than when a field is first used; only the
    // first missing ID in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
