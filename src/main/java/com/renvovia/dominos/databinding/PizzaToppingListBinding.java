/*
 * Gives typed access to the views of the pizza_topping_list layout: two images, a RelativeLayout
 * and a text view under a LinearLayout root. The inflate overloads build the tree and pass its
 * root to bind, which looks up the four children in order. A binding comes back only when all are
 * present; otherwise the first missing id is reported in a NullPointerException.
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

public final class PizzaToppingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final RelativeLayout rlCurrentTopping;

  @NonNull
  public final TextView tvToppingName;

  private PizzaToppingListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItem,
      @NonNull ImageView ivMinus, @NonNull RelativeLayout rlCurrentTopping,
      @NonNull TextView tvToppingName) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivMinus = ivMinus;
    this.rlCurrentTopping = rlCurrentTopping;
    this.tvToppingName = tvToppingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PizzaToppingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached, and its layout attributes from the XML have
    // not yet become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PizzaToppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand: the inflater gets false, parent only shapes layout params, and
    // addView attaches the root, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pizza_topping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PizzaToppingListBinding bind(@NonNull View rootView) {
    // Records the id of the first missing child view.
    int id;
    // The lookup order is iv_item, iv_minus, rl_currentTopping, tv_toppingName; the first null
    // sets id and breaks out, skipping the remaining checks and the constructor.
    missingId: {
      ImageView ivItem = ViewBindings.findChildViewById(rootView, R.id.iv_item);
      if (ivItem == null) {
        id = R.id.iv_item;
        break missingId;
      }

      ImageView ivMinus = ViewBindings.findChildViewById(rootView, R.id.iv_minus);
      if (ivMinus == null) {
        id = R.id.iv_minus;
        break missingId;
      }

      // The result is assigned to a RelativeLayout, so a view with this id of an incompatible type
      // fails with a ClassCastException rather than a missing-view error.
      RelativeLayout rlCurrentTopping = ViewBindings.findChildViewById(rootView, R.id.rl_currentTopping);
      if (rlCurrentTopping == null) {
        id = R.id.rl_currentTopping;
        break missingId;
      }

      TextView tvToppingName = ViewBindings.findChildViewById(rootView, R.id.tv_toppingName);
      if (tvToppingName == null) {
        id = R.id.tv_toppingName;
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast, not searched, and must be a
      // LinearLayout.
      return new PizzaToppingListBinding((LinearLayout) rootView, ivItem, ivMinus, rlCurrentTopping,
          tvToppingName);
    }
    // id is definitely set because only a break leads here; with iv_minus and tv_toppingName both
    // absent, iv_minus is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
