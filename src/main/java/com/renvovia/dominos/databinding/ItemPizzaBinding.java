/*
 * Binds the item_pizza row, a LinearLayout root with fifteen child views found by id, among them a
 * crust Spinner, size and quantity texts and image controls. It also exposes the root a second
 * time as llLayout. inflate builds the tree and hands its root to bind. bind resolves the children
 * in declaration order, skipping llLayout, which it takes from the root by a cast instead. Only a
 * complete set reaches the private constructor, so every public field is non-null and the same
 * views stay reachable through this object for as long as it is held.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class ItemPizzaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a LinearLayout here, while ItemPaketBinding binds add_to_order as a CardView; the
   * type must match the view that carries this id in item_pizza.
   */
  @NonNull
  public final LinearLayout addToOrder;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView ivPizza;

  @NonNull
  public final LinearLayout llItemAdded;

  /**
   * This is not a child found by id but the root LinearLayout itself, so llLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llPizzaPro;

  @NonNull
  public final LinearLayout llSize;

  /**
   * The only Spinner in these bindings; bind just finds it and sets neither an adapter nor a
   * selection.
   */
  @NonNull
  public final Spinner spCrust;

  @NonNull
  public final TextView tvCrust;

  @NonNull
  public final TextView tvPizzaDesc;

  @NonNull
  public final TextView tvPizzaPrice;

  @NonNull
  public final TextView tvPizzaTitle;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSize;

  /**
   * Takes the root plus sixteen views, llLayout included, in the same order that bind resolves
   * them.
   */
  private ItemPizzaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addToOrder,
      @NonNull ImageView btnAdd, @NonNull LinearLayout btnEdit, @NonNull ImageView btnMinus,
      @NonNull ImageView ivPizza, @NonNull LinearLayout llItemAdded,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llPizzaPro,
      @NonNull LinearLayout llSize, @NonNull Spinner spCrust, @NonNull TextView tvCrust,
      @NonNull TextView tvPizzaDesc, @NonNull TextView tvPizzaPrice,
      @NonNull TextView tvPizzaTitle, @NonNull TextView tvQty, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.addToOrder = addToOrder;
    this.btnAdd = btnAdd;
    this.btnEdit = btnEdit;
    this.btnMinus = btnMinus;
    this.ivPizza = ivPizza;
    this.llItemAdded = llItemAdded;
    this.llLayout = llLayout;
    this.llPizzaPro = llPizzaPro;
    this.llSize = llSize;
    this.spCrust = spCrust;
    this.tvCrust = tvCrust;
    this.tvPizzaDesc = tvPizzaDesc;
    this.tvPizzaPrice = tvPizzaPrice;
    this.tvPizzaTitle = tvPizzaTitle;
    this.tvQty = tvQty;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPizzaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped until the view is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPizzaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attachToRoot makes inflate return the row root; attaching happens below only on
    // request, and fails if parent is null.
    View root = inflater.inflate(R.layout.item_pizza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPizzaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Fifteen id lookups run in order, with the llLayout cast placed between ll_item_added and
    // llPizzaPro. The first null leaves id at that view's id and jumps to the throw; for example,
    // a missing sp_crust stops before tv_crust is looked up.
    missingId: {
      id = R.id.add_to_order;
      LinearLayout addToOrder = ViewBindings.findChildViewById(rootView, id);
      if (addToOrder == null) {
        break missingId;
      }

      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.ivPizza;
      ImageView ivPizza = ViewBindings.findChildViewById(rootView, id);
      if (ivPizza == null) {
        break missingId;
      }

      id = R.id.ll_item_added;
      LinearLayout llItemAdded = ViewBindings.findChildViewById(rootView, id);
      if (llItemAdded == null) {
        break missingId;
      }

      // No lookup and no update of id happen here: the root is reused by a cast. If rootView is
      // not a LinearLayout, ClassCastException is thrown here, before llPizzaPro and later ids are
      // checked.
      LinearLayout llLayout = (LinearLayout) rootView;

      id = R.id.llPizzaPro;
      LinearLayout llPizzaPro = ViewBindings.findChildViewById(rootView, id);
      if (llPizzaPro == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.sp_crust;
      Spinner spCrust = ViewBindings.findChildViewById(rootView, id);
      if (spCrust == null) {
        break missingId;
      }

      id = R.id.tv_crust;
      TextView tvCrust = ViewBindings.findChildViewById(rootView, id);
      if (tvCrust == null) {
        break missingId;
      }

      id = R.id.tvPizzaDesc;
      TextView tvPizzaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPizzaDesc == null) {
        break missingId;
      }

      id = R.id.tvPizzaPrice;
      TextView tvPizzaPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPizzaPrice == null) {
        break missingId;
      }

      id = R.id.tvPizzaTitle;
      TextView tvPizzaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPizzaTitle == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast here repeats the one made for llLayout, so it cannot fail at this point.
      return new ItemPizzaBinding((LinearLayout) rootView, addToOrder, btnAdd, btnEdit, btnMinus,
          ivPizza, llItemAdded, llLayout, llPizzaPro, llSize, spCrust, tvCrust, tvPizzaDesc,
          tvPizzaPrice, tvPizzaTitle, tvQty, tvSize);
    }
    // The name comes from the last id assigned, which is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
