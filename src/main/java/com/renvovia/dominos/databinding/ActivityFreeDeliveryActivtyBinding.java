/*
 * Gives typed access to a CoordinatorLayout screen with twenty-two children: linear and relative
 * layouts, a SearchView with a RecyclerView, text inputs and their wrapping layouts, two buttons,
 * cards, images, text views and a Toolbar. inflate creates the tree from
 * activity_free_delivery_activty and passes its root to bind. bind looks up every child by id in a
 * fixed order and returns them all as public final fields. The first missing child stops bind with
 * a NullPointerException naming that id, so a partly filled binding is never returned. Instances
 * come only from bind, because the constructor is private.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvovia.dominos.R;

public final class ActivityFreeDeliveryActivtyBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it already typed as CoordinatorLayout
   * so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout anotherSheet;

  /**
   * This is the platform android.widget.SearchView, not the AppCompat one, so listeners and
   * queries go through the framework API.
   */
  @NonNull
  public final SearchView autoSearch;

  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * This button and buttonConfirm2 share a type and are told apart only by their ids,
   * button_confirm and button_confirm2.
   */
  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final AppCompatButton buttonConfirm2;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final TextInputEditText etAddType;

  @NonNull
  public final TextInputEditText etDetail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout map;

  @NonNull
  public final CardView myLocation;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView searchAddress;

  @NonNull
  public final LinearLayout searchSheet;

  @NonNull
  public final ImageView staticMarker;

  /**
   * The androidx.appcompat Toolbar is held as a plain view, not as a nested binding, so its own
   * children are reached through the Toolbar itself.
   */
  @NonNull
  public final Toolbar tbPickup;

  /**
   * The two TextInputLayout fields and the two TextInputEditText fields are bound independently by
   * id. bind does not check which input sits inside which layout.
   */
  @NonNull
  public final TextInputLayout tilStreet;

  @NonNull
  public final TextInputLayout tilTowerNumber;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDialogAddress;

  @NonNull
  public final TextView tvHeader;

  /**
   * Takes twenty-two child arguments in field order. Several share a type, such as three
   * LinearLayouts and four TextViews, so a misordered pair of same-typed arguments would still
   * compile.
   */
  private ActivityFreeDeliveryActivtyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout anotherSheet, @NonNull SearchView autoSearch,
      @NonNull LinearLayout bottomSheet, @NonNull AppCompatButton buttonConfirm,
      @NonNull AppCompatButton buttonConfirm2, @NonNull CardView cvSearch,
      @NonNull TextInputEditText etAddType, @NonNull TextInputEditText etDetail,
      @NonNull ImageView ivBack, @NonNull RelativeLayout map, @NonNull CardView myLocation,
      @NonNull RelativeLayout rlBack, @NonNull RecyclerView rvSearch,
      @NonNull TextView searchAddress, @NonNull LinearLayout searchSheet,
      @NonNull ImageView staticMarker, @NonNull Toolbar tbPickup,
      @NonNull TextInputLayout tilStreet, @NonNull TextInputLayout tilTowerNumber,
      @NonNull TextView tvDetail, @NonNull TextView tvDialogAddress, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.anotherSheet = anotherSheet;
    this.autoSearch = autoSearch;
    this.bottomSheet = bottomSheet;
    this.buttonConfirm = buttonConfirm;
    this.buttonConfirm2 = buttonConfirm2;
    this.cvSearch = cvSearch;
    this.etAddType = etAddType;
    this.etDetail = etDetail;
    this.ivBack = ivBack;
    this.map = map;
    this.myLocation = myLocation;
    this.rlBack = rlBack;
    this.rvSearch = rvSearch;
    this.searchAddress = searchAddress;
    this.searchSheet = searchSheet;
    this.staticMarker = staticMarker;
    this.tbPickup = tbPickup;
    this.tilStreet = tilStreet;
    this.tilTowerNumber = tilTowerNumber;
    this.tvDetail = tvDetail;
    this.tvDialogAddress = tvDialogAddress;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeDeliveryActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and the caller must place it, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeDeliveryActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand below. A true attachToParent
    // therefore requires a non-null parent, while a false one ignores whether parent is null.
    View root = inflater.inflate(R.layout.activity_free_delivery_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeDeliveryActivtyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups follow the field order, and the first null wins. For example, if both rv_search and
    // tv_header are missing, the exception names rv_search and tv_header is never checked.
    missingId: {
      id = R.id.another_sheet;
      LinearLayout anotherSheet = ViewBindings.findChildViewById(rootView, id);
      if (anotherSheet == null) {
        break missingId;
      }

      id = R.id.auto_search;
      SearchView autoSearch = ViewBindings.findChildViewById(rootView, id);
      if (autoSearch == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_confirm2;
      AppCompatButton buttonConfirm2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm2 == null) {
        break missingId;
      }

      id = R.id.cv_search;
      CardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Held as a RelativeLayout. Anything placed inside it at runtime is reached through this
      // container, not through a separate field.
      id = R.id.map;
      RelativeLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.my_location;
      CardView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.search_address;
      TextView searchAddress = ViewBindings.findChildViewById(rootView, id);
      if (searchAddress == null) {
        break missingId;
      }

      id = R.id.search_sheet;
      LinearLayout searchSheet = ViewBindings.findChildViewById(rootView, id);
      if (searchSheet == null) {
        break missingId;
      }

      id = R.id.static_marker;
      ImageView staticMarker = ViewBindings.findChildViewById(rootView, id);
      if (staticMarker == null) {
        break missingId;
      }

      id = R.id.tbPickup;
      Toolbar tbPickup = ViewBindings.findChildViewById(rootView, id);
      if (tbPickup == null) {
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

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_dialog_address;
      TextView tvDialogAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAddress == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all twenty-two lookups pass, so a root of
      // another type throws ClassCastException here rather than the missing-view exception.
      return new ActivityFreeDeliveryActivtyBinding((CoordinatorLayout) rootView, anotherSheet,
          autoSearch, bottomSheet, buttonConfirm, buttonConfirm2, cvSearch, etAddType, etDetail,
          ivBack, map, myLocation, rlBack, rvSearch, searchAddress, searchSheet, staticMarker,
          tbPickup, tilStreet, tilTowerNumber, tvDetail, tvDialogAddress, tvHeader);
    }
    // Turns the integer id into its resource name for the message. For example, a missing
    // tv_header yields a message ending with the full name that getResourceName returns for that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
