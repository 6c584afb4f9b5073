/*
 * Inflates the activity_new_setting layout, or wraps one that is already inflated, and exposes
 * twenty of its child views as final public fields beside the CoordinatorLayout root: two buttons,
 * two images, fourteen linear layouts and two text views. Both inflate overloads delegate to bind.
 * bind resolves every view by resource ID in declaration order and constructs the binding only
 * when none is absent. The first failed lookup skips the rest and becomes a NullPointerException
 * carrying that ID's resource name, so a partly bound object is never returned.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class ActivityNewSettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final ImageView ivSettingEdit;

  @NonNull
  public final ImageView ivTest;

  /**
   * llAfterLoginView and llBeforeLoginView are both required. Lookup by ID does not depend on
   * visibility, so both must exist in the layout even if only one is shown at a time.
   */
  @NonNull
  public final LinearLayout llAfterLoginView;

  @NonNull
  public final LinearLayout llBeforeLoginView;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llDeliveryAddress;

  @NonNull
  public final LinearLayout llFavourite;

  @NonNull
  public final LinearLayout llNewAndUpdates;

  @NonNull
  public final LinearLayout llOrderHistory;

  @NonNull
  public final LinearLayout llPaymentMethod;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llSettingAccount;

  @NonNull
  public final LinearLayout llSettingLanguage;

  @NonNull
  public final LinearLayout llTermOfUses;

  @NonNull
  public final LinearLayout llUseCoupon;

  @NonNull
  public final TextView tvSettingUserName;

  @NonNull
  public final TextView tvSettingUserNumber;

  /**
   * Only bind calls this, after all twenty lookups have returned non-null. The argument order must
   * match the field order given in bind's final call.
   */
  private ActivityNewSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnLogout,
      @NonNull ImageView ivSettingEdit, @NonNull ImageView ivTest,
      @NonNull LinearLayout llAfterLoginView, @NonNull LinearLayout llBeforeLoginView,
      @NonNull LinearLayout llContactUs, @NonNull LinearLayout llDeleteAccount,
      @NonNull LinearLayout llDeliveryAddress, @NonNull LinearLayout llFavourite,
      @NonNull LinearLayout llNewAndUpdates, @NonNull LinearLayout llOrderHistory,
      @NonNull LinearLayout llPaymentMethod, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llSettingAccount, @NonNull LinearLayout llSettingLanguage,
      @NonNull LinearLayout llTermOfUses, @NonNull LinearLayout llUseCoupon,
      @NonNull TextView tvSettingUserName, @NonNull TextView tvSettingUserNumber) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.ivSettingEdit = ivSettingEdit;
    this.ivTest = ivTest;
    this.llAfterLoginView = llAfterLoginView;
    this.llBeforeLoginView = llBeforeLoginView;
    this.llContactUs = llContactUs;
    this.llDeleteAccount = llDeleteAccount;
    this.llDeliveryAddress = llDeliveryAddress;
    this.llFavourite = llFavourite;
    this.llNewAndUpdates = llNewAndUpdates;
    this.llOrderHistory = llOrderHistory;
    this.llPaymentMethod = llPaymentMethod;
    this.llPrivacy = llPrivacy;
    this.llSettingAccount = llSettingAccount;
    this.llSettingLanguage = llSettingLanguage;
    this.llTermOfUses = llTermOfUses;
    this.llUseCoupon = llUseCoupon;
    this.tvSettingUserName = tvSettingUserName;
    this.tvSettingUserNumber = tvSettingUserNumber;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so layout
    // attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root instead of parent, so the CoordinatorLayout
    // cast in bind is applied to the right view.
    View root = inflater.inflate(R.layout.activity_new_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Each id assignment comes before its lookup, so after a break id names the view that failed.
    // With several views absent, the first one in this order is the one reported.
    missingId: {
      id = R.id.btnLogin;
      // findChildViewById is generic, so the cast happens on assignment. If the layout puts a view
      // of another class under this ID, this line throws ClassCastException rather than breaking
      // out.
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.ivSettingEdit;
      ImageView ivSettingEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingEdit == null) {
        break missingId;
      }

      // The resource ID is iv_test while the field is ivTest. Renaming the ID in the layout needs
      // the matching change here.
      id = R.id.iv_test;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.llAfterLoginView;
      // This lookup and the one below both must succeed, so removing either view from the layout
      // makes bind throw.
      LinearLayout llAfterLoginView = ViewBindings.findChildViewById(rootView, id);
      if (llAfterLoginView == null) {
        break missingId;
      }

      id = R.id.llBeforeLoginView;
      LinearLayout llBeforeLoginView = ViewBindings.findChildViewById(rootView, id);
      if (llBeforeLoginView == null) {
        break missingId;
      }

      id = R.id.llContactUs;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.llDeleteAccount;
      LinearLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.llDeliveryAddress;
      LinearLayout llDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.llFavourite;
      LinearLayout llFavourite = ViewBindings.findChildViewById(rootView, id);
      if (llFavourite == null) {
        break missingId;
      }

      id = R.id.llNewAndUpdates;
      LinearLayout llNewAndUpdates = ViewBindings.findChildViewById(rootView, id);
      if (llNewAndUpdates == null) {
        break missingId;
      }

      id = R.id.llOrderHistory;
      LinearLayout llOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (llOrderHistory == null) {
        break missingId;
      }

      id = R.id.llPaymentMethod;
      LinearLayout llPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethod == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.llSettingAccount;
      LinearLayout llSettingAccount = ViewBindings.findChildViewById(rootView, id);
      if (llSettingAccount == null) {
        break missingId;
      }

      id = R.id.llSettingLanguage;
      LinearLayout llSettingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llSettingLanguage == null) {
        break missingId;
      }

      id = R.id.llTermOfUses;
      LinearLayout llTermOfUses = ViewBindings.findChildViewById(rootView, id);
      if (llTermOfUses == null) {
        break missingId;
      }

      id = R.id.llUseCoupon;
      LinearLayout llUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llUseCoupon == null) {
        break missingId;
      }

      id = R.id.tvSettingUserName;
      TextView tvSettingUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingUserName == null) {
        break missingId;
      }

      id = R.id.tvSettingUserNumber;
      TextView tvSettingUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingUserNumber == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have succeeded. This cast is the only check on the
      // root's type, and it throws ClassCastException if the layout's root stops being a
      // CoordinatorLayout.
      return new ActivityNewSettingBinding((CoordinatorLayout) rootView, btnLogin, btnLogout,
          ivSettingEdit, ivTest, llAfterLoginView, llBeforeLoginView, llContactUs, llDeleteAccount,
          llDeliveryAddress, llFavourite, llNewAndUpdates, llOrderHistory, llPaymentMethod,
          llPrivacy, llSettingAccount, llSettingLanguage, llTermOfUses, llUseCoupon,
          tvSettingUserName, tvSettingUserNumber);
    }
    // For example, a missing llUseCoupon yields "Missing required view with ID:
    // com.renvovia.dominos:id/llUseCoupon".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a dedicated type, so only its
    // message tells it apart from an ordinary null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
