/*
 * Gives typed references to the five views of the activity_promo_detail layout under its
 * LinearLayout root: an ImageView, a RecyclerView and three TextViews. The inflate overloads
 * create the tree and delegate to bind, which resolves each child by ID in a fixed order and
 * builds the binding only when every lookup succeeds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class ActivityPromoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView rvPromoCat;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ActivityPromoDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull RecyclerView rvPromoCat, @NonNull TextView totalPrice, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rvPromoCat = rvPromoCat;
    this.totalPrice = totalPrice;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is left detached;
    // the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root that bind needs; the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_promo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null: if iv_image and rv_promo_cat are
      // found but total_price is not, id still holds R.id.total_price at the break, and tv_desc
      // and tv_title are never searched.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rv_promo_cat;
      RecyclerView rvPromoCat = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoCat == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPromoDetailBinding((LinearLayout) rootView, ivImage, rvPromoCat,
          totalPrice, tvDesc, tvTitle);
    }
    // Reached only through a break; getResourceName turns the stored int into a readable name of
    // the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
