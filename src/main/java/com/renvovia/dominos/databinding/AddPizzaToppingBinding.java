/*
 * Binds the add_pizza_topping layout, a LinearLayout row holding two images, a RelativeLayout and
 * a topping name label. A caller inflates it, with or without a parent, or passes an already
 * inflated root to bind. Either way, bind resolves the four ids once, and the resulting fields
 * point at those exact view objects. A missing id aborts the whole bind with a
 * NullPointerException, so a partly filled binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class AddPizzaToppingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final RelativeLayout rlAddTopping;

  @NonNull
  public final TextView tvToppingName;

  private AddPizzaToppingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItem,
      @NonNull ImageView ivPlus, @NonNull RelativeLayout rlAddTopping,
      @NonNull TextView tvToppingName) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivPlus = ivPlus;
    this.rlAddTopping = rlAddTopping;
    this.tvToppingName = tvToppingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPizzaToppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPizzaToppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the view is added to it below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.add_pizza_topping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPizzaToppingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last tried id names it in the error.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that was not
    // found. Moving an assignment after its lookup would report the previous view's name instead.
    missingId: {
      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.rl_addTopping;
      RelativeLayout rlAddTopping = ViewBindings.findChildViewById(rootView, id);
      if (rlAddTopping == null) {
        break missingId;
      }

      id = R.id.tv_toppingName;
      TextView tvToppingName = ViewBindings.findChildViewById(rootView, id);
      if (tvToppingName == null) {
        break missingId;
      }

      // All four children exist at this point, but the root must still be a LinearLayout or the
      // cast throws ClassCastException.
      return new AddPizzaToppingBinding((LinearLayout) rootView, ivItem, ivPlus, rlAddTopping,
          tvToppingName);
    }
    // For example, if iv_plus is absent, iv_item has already matched, and the message ends in
    // id/iv_plus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
