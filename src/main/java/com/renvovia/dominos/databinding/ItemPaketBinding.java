/*
 * Binds the item_paket row: a LinearLayout root holding eleven named child views, among them a
 * CardView, several image and LinearLayout views, and text views for title, description, price and
 * quantity. inflate produces the view tree from the layout resource and hands its root to bind.
 * bind fetches each child by id in declaration order and stops at the first absent one, so an
 * instance is only ever built from a complete set. Callers then reach the views through the public
 * final fields and attach getRoot to their container.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class ItemPaketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CardView, while ItemPizzaBinding binds the same add_to_order id as a LinearLayout;
   * each binding's field type must match the view in its own layout.
   */
  @NonNull
  public final CardView addToOrder;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llItemAdded;

  @NonNull
  public final LinearLayout llPaket;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvTitle;

  private ItemPaketBinding(@NonNull LinearLayout rootView, @NonNull CardView addToOrder,
      @NonNull ImageView btnAdd, @NonNull LinearLayout btnEdit, @NonNull ImageView btnMinus,
      @NonNull ImageView ivImage, @NonNull LinearLayout llItemAdded, @NonNull LinearLayout llPaket,
      @NonNull TextView tvDesc, @NonNull TextView tvPrice, @NonNull TextView tvQty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addToOrder = addToOrder;
    this.btnAdd = btnAdd;
    this.btnEdit = btnEdit;
    this.btnMinus = btnMinus;
    this.ivImage = ivImage;
    this.llItemAdded = llItemAdded;
    this.llPaket = llPaket;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaketBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_paket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eleven lookups run in sequence. A layout lacking btn_minus, for example, leaves id at
    // R.id.btn_minus, skips iv_image and every later lookup, and falls through to the throw.
    missingId: {
      id = R.id.add_to_order;
      // findChildViewById returns its result cast to the declared type. A view with this id that
      // is not a CardView therefore raises ClassCastException instead of taking the missing-view
      // path.
      CardView addToOrder = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_item_added;
      LinearLayout llItemAdded = ViewBindings.findChildViewById(rootView, id);
      if (llItemAdded == null) {
        break missingId;
      }

      id = R.id.ll_paket;
      LinearLayout llPaket = ViewBindings.findChildViewById(rootView, id);
      if (llPaket == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPaketBinding((LinearLayout) rootView, addToOrder, btnAdd, btnEdit, btnMinus,
          ivImage, llItemAdded, llPaket, tvDesc, tvPrice, tvQty, tvTitle);
    }
    // getResourceName gives the package, type and entry name together, so a missing btn_minus is
    // reported as a name ending in id/btn_minus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
