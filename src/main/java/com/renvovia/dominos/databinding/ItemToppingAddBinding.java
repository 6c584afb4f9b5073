/*
 * Binds the item_topping_add layout's views to typed fields. inflate creates the layout and hands
 * its root to bind. bind finds four child views by ID and reuses the root itself as llTopping. A
 * missing child stops binding with a NullPointerException naming its ID, so a built binding has no
 * null fields.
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

public final class ItemToppingAddBinding implements ViewBinding {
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
   * bind passes the same LinearLayout as both rootView and llTopping, so the two fields always
   * refer to one view.
   */
  private ItemToppingAddBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbSelect, @NonNull LinearLayout llTopping,
      @NonNull ImageView remove, @NonNull RelativeLayout rlSelect,
      @NonNull ImageView toppingImage, @NonNull TextView toppingName) {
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
  public static ItemToppingAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToppingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only lends layout params. Attaching, if requested, happens
    // next and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_topping_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToppingAddBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps to the error path with id still set to the failing ID. The return is
    // reached only when all four lookups succeed.
    missingId: {
      id = R.id.cb_select;
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root that is not a LinearLayout throws
      // ClassCastException. id keeps R.id.cb_select, which has already been found.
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

      return new ItemToppingAddBinding((LinearLayout) rootView, cbSelect, llTopping, remove,
          rlSelect, toppingImage, toppingName);
    }
    // getResourceName turns the int ID into its package-qualified name, for example one ending in
    // ":id/remove" when that lookup failed, so the message names a view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
