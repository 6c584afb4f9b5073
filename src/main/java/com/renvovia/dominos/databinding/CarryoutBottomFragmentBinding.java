/*
 * Binds the carryout_bottom_fragment layout: a confirm button, three icons, an hours container and
 * six labels inside a LinearLayout root. inflate builds the tree, and bind resolves eleven child
 * ids in sequence. It stops at the first absent one with a NullPointerException that names it. The
 * root also serves as llBottomSheet, so two fields refer to one view. Callers get all twelve
 * public views through final fields fixed at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class CarryoutBottomFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnStoreDetailConfirm;

  @NonNull
  public final ImageView ivAccessTime;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final ImageView ivPhoneAccess;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final RelativeLayout rlHours;

  @NonNull
  public final TextView tvAddressSheet;

  @NonNull
  public final TextView tvDayAndDates;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneNumber;

  private CarryoutBottomFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnStoreDetailConfirm, @NonNull ImageView ivAccessTime,
      @NonNull ImageView ivGps, @NonNull ImageView ivPhoneAccess,
      @NonNull LinearLayout llBottomSheet, @NonNull RelativeLayout rlHours,
      @NonNull TextView tvAddressSheet, @NonNull TextView tvDayAndDates, @NonNull TextView tvHours,
      @NonNull TextView tvLocation, @NonNull TextView tvPhone, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnStoreDetailConfirm = btnStoreDetailConfirm;
    this.ivAccessTime = ivAccessTime;
    this.ivGps = ivGps;
    this.ivPhoneAccess = ivPhoneAccess;
    this.llBottomSheet = llBottomSheet;
    this.rlHours = rlHours;
    this.tvAddressSheet = tvAddressSheet;
    this.tvDayAndDates = tvDayAndDates;
    this.tvHours = tvHours;
    this.tvLocation = tvLocation;
    this.tvPhone = tvPhone;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarryoutBottomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarryoutBottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when given; attaching happens only below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.carryout_bottom_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarryoutBottomFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last tried id names it in the error.
    int id;
    // The id is assigned before each lookup, so a break leaves it on the view that was not found.
    // Only that first missing id is ever reported.
    missingId: {
      id = R.id.btnStoreDetailConfirm;
      AppCompatButton btnStoreDetailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreDetailConfirm == null) {
        break missingId;
      }

      id = R.id.iv_access_time;
      ImageView ivAccessTime = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessTime == null) {
        break missingId;
      }

      id = R.id.iv_gps;
      ImageView ivGps = ViewBindings.findChildViewById(rootView, id);
      if (ivGps == null) {
        break missingId;
      }

      id = R.id.iv_phone_access;
      ImageView ivPhoneAccess = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneAccess == null) {
        break missingId;
      }

      // The root is taken by cast instead of an id lookup, and no id is assigned. This cast runs
      // before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, even if later ids would also be missing.
      LinearLayout llBottomSheet = (LinearLayout) rootView;

      id = R.id.rl_hours;
      RelativeLayout rlHours = ViewBindings.findChildViewById(rootView, id);
      if (rlHours == null) {
        break missingId;
      }

      id = R.id.tv_address_sheet;
      TextView tvAddressSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSheet == null) {
        break missingId;
      }

      id = R.id.tv_dayAndDates;
      TextView tvDayAndDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDayAndDates == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // rootView and llBottomSheet both receive the same root, matching the earlier cast.
      return new CarryoutBottomFragmentBinding((LinearLayout) rootView, btnStoreDetailConfirm,
          ivAccessTime, ivGps, ivPhoneAccess, llBottomSheet, rlHours, tvAddressSheet, tvDayAndDates,
          tvHours, tvLocation, tvPhone, tvPhoneNumber);
    }
    // For example, if only tv_phone is absent, ten lookups succeed first and the message ends in
    // id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
