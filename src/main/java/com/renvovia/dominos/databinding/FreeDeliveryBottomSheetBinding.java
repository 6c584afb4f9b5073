/*
 * Binds the free_delivery_bottom_sheet layout to final fields: a LinearLayout root with a confirm
 * button, two TextInputEditText fields, two TextInputLayout wrappers and a TextView. Inflating and
 * binding an existing view both go through bind. bind looks up the six children in a fixed order
 * and builds the binding only once all are found; otherwise it throws, naming the first missing
 * id.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvovia.dominos.R;

public final class FreeDeliveryBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonConfirmAddress;

  @NonNull
  public final TextInputEditText etAddType;

  @NonNull
  public final TextInputEditText etDetail;

  @NonNull
  public final TextInputLayout tilStreet;

  @NonNull
  public final TextInputLayout tilTowerNumber;

  @NonNull
  public final TextView tvDialogAddress;

  private FreeDeliveryBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonConfirmAddress, @NonNull TextInputEditText etAddType,
      @NonNull TextInputEditText etDetail, @NonNull TextInputLayout tilStreet,
      @NonNull TextInputLayout tilTowerNumber, @NonNull TextView tvDialogAddress) {
    this.rootView = rootView;
    this.buttonConfirmAddress = buttonConfirmAddress;
    this.etAddType = etAddType;
    this.etDetail = etDetail;
    this.tilStreet = tilStreet;
    this.tilTowerNumber = tilTowerNumber;
    this.tvDialogAddress = tvDialogAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeDeliveryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeDeliveryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, using parent only for
    // layout params; the manual addView afterward needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.free_delivery_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeDeliveryBottomSheetBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in the order button_confirmAddress, et_add_type, et_detail, til_street,
    // til_towerNumber, tv_dialog_address. If til_street is missing, the first three succeed and id
    // is left at R.id.til_street. The error then names that resource, and the last two are never
    // looked up.
    missingId: {
      id = R.id.button_confirmAddress;
      // The generic lookup takes its type from the variable, so a view with this id that is not an
      // AppCompatButton fails with ClassCastException rather than returning null.
      AppCompatButton buttonConfirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmAddress == null) {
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

      id = R.id.tv_dialog_address;
      TextView tvDialogAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAddress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FreeDeliveryBottomSheetBinding((LinearLayout) rootView, buttonConfirmAddress,
          etAddType, etDetail, tilStreet, tilTowerNumber, tvDialogAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
