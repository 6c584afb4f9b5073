/*
 * Connects the activity_pickup layout to typed fields: a toolbar with a back icon and header, a
 * map container, and a bottom sheet listing stores in a RecyclerView. The inflate overloads build
 * the tree and pass its root to bind. bind resolves eight child IDs in a fixed order and
 * constructs the binding only when every one is found, otherwise it throws with the missing ID's
 * resource name.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

/**
 * The instance holds eight children plus the CoordinatorLayout root, all non-null and fixed once
 * constructed.
 */
public final class ActivityPickupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout map;

  @NonNull
  public final RecyclerView rvPickUpStore;

  @NonNull
  public final Toolbar tbPickup;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPickupNear;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Private; instances come only from bind, which supplies values it has already checked for null.
   */
  private ActivityPickupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView ivBack, @NonNull RelativeLayout map,
      @NonNull RecyclerView rvPickUpStore, @NonNull Toolbar tbPickup, @NonNull TextView tvHeader,
      @NonNull TextView tvPickupNear, @NonNull View view1) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.ivBack = ivBack;
    this.map = map;
    this.rvPickUpStore = rvPickUpStore;
    this.tbPickup = tbPickup;
    this.tvHeader = tvHeader;
    this.tvPickupNear = tvPickupNear;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that bind cast to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPickupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and no parent-derived layout parameters apply
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root and not parent, which keeps bind
    // searching from the right view.
    View root = inflater.inflate(R.layout.activity_pickup, parent, false);
    // Attaching is done only on request; the root is added as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.map;
      RelativeLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rvPickUpStore;
      RecyclerView rvPickUpStore = ViewBindings.findChildViewById(rootView, id);
      if (rvPickUpStore == null) {
        break missingId;
      }

      id = R.id.tbPickup;
      Toolbar tbPickup = ViewBindings.findChildViewById(rootView, id);
      if (tbPickup == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPickupNear;
      TextView tvPickupNear = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupNear == null) {
        break missingId;
      }

      id = R.id.view1;
      // Because the target type is View, any view carrying the view1 ID satisfies this lookup,
      // whatever its class.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new ActivityPickupBinding((CoordinatorLayout) rootView, bottomSheet, ivBack, map,
          rvPickUpStore, tbPickup, tvHeader, tvPickupNear, view1);
    }
    // Only a break reaches this point; if, say, rvPickUpStore is missing, the three views found
    // before it are dropped, tbPickup and later IDs are never looked up, and the message names
    // rvPickUpStore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
