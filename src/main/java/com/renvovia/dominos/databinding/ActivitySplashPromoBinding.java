/*
 * Gives typed references to the activity_splash_promo layout, whose root is a CoordinatorLayout
 * holding two TextViews, an ImageView and four LinearLayouts. The inflate overloads create the
 * tree and pass its root to bind, which finds the seven children by ID in order and returns a
 * binding, or throws naming the first ID it could not find.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class ActivitySplashPromoBinding implements ViewBinding {
  /**
   * The root type is CoordinatorLayout, so getRoot returns a CoordinatorLayout and bind casts to
   * it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView carryOutTitle;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final ImageView ivLogo;

  /**
   * llCarryout, llDelivery, llLogo and llPromoSplash are LinearLayouts found inside the root,
   * distinct from the root itself.
   */
  @NonNull
  public final LinearLayout llCarryout;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llPromoSplash;

  private ActivitySplashPromoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView carryOutTitle, @NonNull TextView deliveryTitle, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llCarryout, @NonNull LinearLayout llDelivery,
      @NonNull LinearLayout llLogo, @NonNull LinearLayout llPromoSplash) {
    this.rootView = rootView;
    this.carryOutTitle = carryOutTitle;
    this.deliveryTitle = deliveryTitle;
    this.ivLogo = ivLogo;
    this.llCarryout = llCarryout;
    this.llDelivery = llDelivery;
    this.llLogo = llLogo;
    this.llPromoSplash = llPromoSplash;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CoordinatorLayout root that bind casts;
    // any attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_splash_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashPromoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Each failed lookup leaves its ID in id: if carry_out_title and delivery_title are found
      // but ivLogo is not, the message names ivLogo and the four LinearLayouts are skipped.
      id = R.id.carry_out_title;
      TextView carryOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (carryOutTitle == null) {
        break missingId;
      }

      id = R.id.delivery_title;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_carryout;
      LinearLayout llCarryout = ViewBindings.findChildViewById(rootView, id);
      if (llCarryout == null) {
        break missingId;
      }

      id = R.id.ll_delivery;
      LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.llLogo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.llPromoSplash;
      LinearLayout llPromoSplash = ViewBindings.findChildViewById(rootView, id);
      if (llPromoSplash == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root; a layout whose root is another type passes every
      // lookup yet throws ClassCastException here.
      return new ActivitySplashPromoBinding((CoordinatorLayout) rootView, carryOutTitle,
          deliveryTitle, ivLogo, llCarryout, llDelivery, llLogo, llPromoSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resolved resource name, such as
    // package:id/llLogo, so the missing view can be traced in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
