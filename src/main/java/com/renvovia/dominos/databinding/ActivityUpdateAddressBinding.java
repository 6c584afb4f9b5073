/*
 * Gives typed access to the activity_update_address layout: its CoordinatorLayout root plus 12
 * identified child views of several types, including two AppCompatButtons, two TextInputEditTexts
 * and two TextInputLayouts. The inflate overloads build the tree and pass its root to bind. bind
 * checks each of the 12 ids in order and either throws on the first absent one or builds the
 * instance through the private constructor. All fields are final, so a binding always points at
 * one fixed tree.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvovia.dominos.R;

public final class ActivityUpdateAddressBinding implements ViewBinding {
  /**
   * The same object bind received, cast to CoordinatorLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed LinearLayout, so bind needs the view with id bottom_sheet to be of that class. A view of
   * another class there fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final AppCompatButton btnDeleteAddress;

  @NonNull
  public final AppCompatButton btnSaveAddress;

  @NonNull
  public final TextInputEditText etAddType;

  @NonNull
  public final TextInputEditText etDetail;

  /**
   * The field name matches the id map, but its type is RelativeLayout. The view with that id in
   * the layout must be a RelativeLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout map;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final ImageView staticMarker;

  @NonNull
  public final TextInputLayout tilStreet;

  @NonNull
  public final TextInputLayout tilTowerNumber;

  @NonNull
  public final TextView tvChangeAddress;

  @NonNull
  public final TextView tvDialogAddress;

  /**
   * Only bind calls this private constructor, so each of the 12 references it stores has already
   * been checked as non-null.
   */
  private ActivityUpdateAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull AppCompatButton btnDeleteAddress,
      @NonNull AppCompatButton btnSaveAddress, @NonNull TextInputEditText etAddType,
      @NonNull TextInputEditText etDetail, @NonNull RelativeLayout map,
      @NonNull RelativeLayout rlBack, @NonNull ImageView staticMarker,
      @NonNull TextInputLayout tilStreet, @NonNull TextInputLayout tilTowerNumber,
      @NonNull TextView tvChangeAddress, @NonNull TextView tvDialogAddress) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnDeleteAddress = btnDeleteAddress;
    this.btnSaveAddress = btnSaveAddress;
    this.etAddType = etAddType;
    this.etDetail = etDetail;
    this.map = map;
    this.rlBack = rlBack;
    this.staticMarker = staticMarker;
    this.tilStreet = tilStreet;
    this.tilTowerNumber = tilTowerNumber;
    this.tvChangeAddress = tvChangeAddress;
    this.tvDialogAddress = tvDialogAddress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, not parent. If attachToParent is
    // true, parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_update_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // Twelve lookups share this block. Their order fixes which absent view is reported when
    // several are missing; for example, bottom_sheet is reported before static_marker.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btnDeleteAddress;
      AppCompatButton btnDeleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAddress == null) {
        break missingId;
      }

      id = R.id.btnSaveAddress;
      AppCompatButton btnSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAddress == null) {
        break missingId;
      }

      id = R.id.et_add_type;
      TextInputEditText etAddType = ViewBindings.findChildViewById(rootView, id);
      if (etAddType == null) {
        break missingId;
      }

      id = R.id.et_detail;
      TextInputEditText etDetail = ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.map;
      RelativeLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.static_marker;
      ImageView staticMarker = ViewBindings.findChildViewById(rootView, id);
      if (staticMarker == null) {
        break missingId;
      }

      id = R.id.til_street;
      TextInputLayout tilStreet = ViewBindings.findChildViewById(rootView, id);
      if (tilStreet == null) {
        break missingId;
      }

      id = R.id.til_towerNumber;
      TextInputLayout tilTowerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilTowerNumber == null) {
        break missingId;
      }

      id = R.id.tvChangeAddress;
      TextView tvChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAddress == null) {
        break missingId;
      }

      id = R.id.tv_dialog_address;
      TextView tvDialogAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAddress == null) {
        break missingId;
      }

      // Built only after all 12 lookups succeed. The argument order must follow the constructor's
      // parameters, where several share a type and a swap would still compile.
      return new ActivityUpdateAddressBinding((CoordinatorLayout) rootView, bottomSheet,
          btnDeleteAddress, btnSaveAddress, etAddType, etDetail, map, rlBack, staticMarker,
          tilStreet, tilTowerNumber, tvChangeAddress, tvDialogAddress);
    }
    // id still holds the failed lookup, giving a name such as
    // "com.renvovia.dominos:id/bottom_sheet".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never see a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
