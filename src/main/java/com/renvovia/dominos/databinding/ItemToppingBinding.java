/*
 * Binds the item_topping layout's views to typed fields. inflate creates the layout and passes its
 * root to bind. bind looks up four child views and uses the root itself for llTopping. It either
 * returns a binding with every field non-null or throws a NullPointerException naming the first ID
 * it could not find.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class ItemToppingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final LinearLayout llTopping;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final ImageView toppingImage;

  @NonNull
  public final TextView toppingName;

  /**
   * Reached only from bind. llTopping and rootView arrive as the same LinearLayout instance.
   */
  private ItemToppingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox cbSelect,
      @NonNull LinearLayout llTopping, @NonNull ImageView remove,
      @NonNull RelativeLayout rlSelect, @NonNull ImageView toppingImage,
      @NonNull TextView toppingName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.llTopping = llTopping;
    this.remove = remove;
    this.rlSelect = rlSelect;
    this.toppingImage = toppingImage;
    this.toppingName = toppingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToppingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root carries no container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is always the inflated view. The following addView
    // attaches on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_topping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToppingBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cb_select, remove, rl_select, topping_image, topping_name. The first null
    // breaks here with id holding that ID, and later views are not searched.
    missingId: {
      id = R.id.cb_select;
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this step cannot trigger the missing-view
      // path. A root of another type fails on this cast instead.
      LinearLayout llTopping = (LinearLayout) rootView;

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.topping_image;
      ImageView toppingImage = ViewBindings.findChildViewById(rootView, id);
      if (toppingImage == null) {
        break missingId;
      }

      id = R.id.topping_name;
      TextView toppingName = ViewBindings.findChildViewById(rootView, id);
      if (toppingName == null) {
        break missingId;
      }

      return new ItemToppingBinding((LinearLayout) rootView, cbSelect, llTopping, remove, rlSelect,
          toppingImage, toppingName);
    }
    // For example, when only topping_image is absent, id equals R.id.topping_image at this point
    // and the message ends with ":id/topping_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
