/*
 * Gives typed access to the views of the tracking_bottom layout: a CardView root holding six
 * CardView circles and eighteen TextViews. inflate builds the view and hands it to bind. bind
 * looks up each required child by resource ID and builds the binding only if every lookup
 * succeeds. The first missing child stops the lookups and is reported by its resource name in a
 * NullPointerException, so a layout edit that drops or renames one of these IDs fails at bind time
 * rather than later. The root itself is exposed both through getRoot() and as bottomSheet.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class TrackingBottomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the root to CardView and also stores it under this name,
   * so it is not a separate child view.
   */
  @NonNull
  public final CardView bottomSheet;

  @NonNull
  public final CardView cvCircle1;

  @NonNull
  public final CardView cvCircle2;

  @NonNull
  public final CardView cvCircle3;

  @NonNull
  public final CardView cvCircle4;

  @NonNull
  public final CardView cvCircle5;

  @NonNull
  public final CardView cvCircle6;

  @NonNull
  public final TextView tvDeliver;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvInTheOvenTime;

  @NonNull
  public final TextView tvMaking;

  @NonNull
  public final TextView tvMakingTime;

  @NonNull
  public final TextView tvOrderDeliver;

  @NonNull
  public final TextView tvOrderDelivered;

  @NonNull
  public final TextView tvOrderPTime;

  @NonNull
  public final TextView tvOrderPlace;

  @NonNull
  public final TextView tvOrderPlaceAddress;

  @NonNull
  public final TextView tvOrderPrepTime;

  @NonNull
  public final TextView tvOrderTracker;

  @NonNull
  public final TextView tvOutForDeliver;

  @NonNull
  public final TextView tvOutForDelivery;

  @NonNull
  public final TextView tvOven;

  @NonNull
  public final TextView tvOvenTime;

  @NonNull
  public final TextView tvReadyToDeliver;

  /**
   * Bound to R.id.tvReadyToDeliver, an ID distinct from tv_readyToDeliver, which fills
   * tvReadyToDeliver; the 1 suffix keeps the two field names apart.
   */
  @NonNull
  public final TextView tvReadyToDeliver1;

  /**
   * Only bind calls this, and only after it has found every view, so each argument is non-null.
   */
  private TrackingBottomBinding(@NonNull CardView rootView, @NonNull CardView bottomSheet,
      @NonNull CardView cvCircle1, @NonNull CardView cvCircle2, @NonNull CardView cvCircle3,
      @NonNull CardView cvCircle4, @NonNull CardView cvCircle5, @NonNull CardView cvCircle6,
      @NonNull TextView tvDeliver, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvInTheOvenTime, @NonNull TextView tvMaking, @NonNull TextView tvMakingTime,
      @NonNull TextView tvOrderDeliver, @NonNull TextView tvOrderDelivered,
      @NonNull TextView tvOrderPTime, @NonNull TextView tvOrderPlace,
      @NonNull TextView tvOrderPlaceAddress, @NonNull TextView tvOrderPrepTime,
      @NonNull TextView tvOrderTracker, @NonNull TextView tvOutForDeliver,
      @NonNull TextView tvOutForDelivery, @NonNull TextView tvOven, @NonNull TextView tvOvenTime,
      @NonNull TextView tvReadyToDeliver, @NonNull TextView tvReadyToDeliver1) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cvCircle1 = cvCircle1;
    this.cvCircle2 = cvCircle2;
    this.cvCircle3 = cvCircle3;
    this.cvCircle4 = cvCircle4;
    this.cvCircle5 = cvCircle5;
    this.cvCircle6 = cvCircle6;
    this.tvDeliver = tvDeliver;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvInTheOvenTime = tvInTheOvenTime;
    this.tvMaking = tvMaking;
    this.tvMakingTime = tvMakingTime;
    this.tvOrderDeliver = tvOrderDeliver;
    this.tvOrderDelivered = tvOrderDelivered;
    this.tvOrderPTime = tvOrderPTime;
    this.tvOrderPlace = tvOrderPlace;
    this.tvOrderPlaceAddress = tvOrderPlaceAddress;
    this.tvOrderPrepTime = tvOrderPrepTime;
    this.tvOrderTracker = tvOrderTracker;
    this.tvOutForDeliver = tvOutForDeliver;
    this.tvOutForDelivery = tvOutForDelivery;
    this.tvOven = tvOven;
    this.tvOvenTime = tvOvenTime;
    this.tvReadyToDeliver = tvReadyToDeliver;
    this.tvReadyToDeliver1 = tvReadyToDeliver1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below attaches the view just as the inflater would. It
    // also keeps root pointing at the inflated view, since an attaching inflate returns parent
    // instead.
    View root = inflater.inflate(R.layout.tracking_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingBottomBinding bind(@NonNull View rootView) {
    // A root that is not a CardView fails here with ClassCastException, before any child lookup
    // runs.
    CardView bottomSheet = (CardView) rootView;

    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Labelled block: a failed lookup breaks out to the error code after the block, while the
    // success path returns from inside it. The code after the block therefore runs only when a
    // view is missing.
    missingId: {
      id = R.id.cvCircle1;
      // findChildViewById searches within the root's children and returns null when no view has
      // that ID. A view found with the wrong type fails the generic cast with ClassCastException.
      CardView cvCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (cvCircle1 == null) {
        break missingId;
      }

      id = R.id.cvCircle2;
      CardView cvCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (cvCircle2 == null) {
        break missingId;
      }

      id = R.id.cvCircle3;
      CardView cvCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (cvCircle3 == null) {
        break missingId;
      }

      id = R.id.cvCircle4;
      CardView cvCircle4 = ViewBindings.findChildViewById(rootView, id);
      if (cvCircle4 == null) {
        break missingId;
      }

      id = R.id.cvCircle5;
      CardView cvCircle5 = ViewBindings.findChildViewById(rootView, id);
      if (cvCircle5 == null) {
        break missingId;
      }

      id = R.id.cvCircle6;
      CardView cvCircle6 = ViewBindings.findChildViewById(rootView, id);
      if (cvCircle6 == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first absent ID; if both tv_deliver and
      // tv_oven were missing, only tv_deliver would be reported.
      id = R.id.tv_deliver;
      TextView tvDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliver == null) {
        break missingId;
      }

      id = R.id.tv_deliveryTime;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_inTheOvenTime;
      TextView tvInTheOvenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInTheOvenTime == null) {
        break missingId;
      }

      id = R.id.tv_making;
      TextView tvMaking = ViewBindings.findChildViewById(rootView, id);
      if (tvMaking == null) {
        break missingId;
      }

      id = R.id.tv_makingTime;
      TextView tvMakingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMakingTime == null) {
        break missingId;
      }

      id = R.id.tv_orderDeliver;
      TextView tvOrderDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeliver == null) {
        break missingId;
      }

      id = R.id.tv_orderDelivered;
      TextView tvOrderDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDelivered == null) {
        break missingId;
      }

      id = R.id.tv_orderPTime;
      TextView tvOrderPTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPTime == null) {
        break missingId;
      }

      id = R.id.tv_orderPlace;
      TextView tvOrderPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlace == null) {
        break missingId;
      }

      id = R.id.tv_orderPlaceAddress;
      TextView tvOrderPlaceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlaceAddress == null) {
        break missingId;
      }

      id = R.id.tv_orderPrepTime;
      TextView tvOrderPrepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrepTime == null) {
        break missingId;
      }

      id = R.id.tv_order_tracker;
      TextView tvOrderTracker = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTracker == null) {
        break missingId;
      }

      id = R.id.tv_outForDeliver;
      TextView tvOutForDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvOutForDeliver == null) {
        break missingId;
      }

      id = R.id.tv_outForDelivery;
      TextView tvOutForDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvOutForDelivery == null) {
        break missingId;
      }

      id = R.id.tv_oven;
      TextView tvOven = ViewBindings.findChildViewById(rootView, id);
      if (tvOven == null) {
        break missingId;
      }

      id = R.id.tv_ovenTime;
      TextView tvOvenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOvenTime == null) {
        break missingId;
      }

      id = R.id.tv_readyToDeliver;
      TextView tvReadyToDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyToDeliver == null) {
        break missingId;
      }

      id = R.id.tvReadyToDeliver;
      TextView tvReadyToDeliver1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyToDeliver1 == null) {
        break missingId;
      }

      // Reached only when all 24 lookups have found a view.
      return new TrackingBottomBinding((CardView) rootView, bottomSheet, cvCircle1, cvCircle2,
          cvCircle3, cvCircle4, cvCircle5, cvCircle6, tvDeliver, tvDeliveryTime, tvInTheOvenTime,
          tvMaking, tvMakingTime, tvOrderDeliver, tvOrderDelivered, tvOrderPTime, tvOrderPlace,
          tvOrderPlaceAddress, tvOrderPrepTime, tvOrderTracker, tvOutForDeliver, tvOutForDelivery,
          tvOven, tvOvenTime, tvReadyToDeliver, tvReadyToDeliver1);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_oven gives a
    // message ending in :id/tv_oven. It can itself throw Resources.NotFoundException if the ID is
    // unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
