/*
 * Binds the item_sides layout's views to typed fields so callers can use them without their own
 * lookups. Either inflate overload creates the layout and passes its root to bind. bind looks up
 * ten child views in a fixed order and builds the binding only when every one is found. The first
 * absent view stops the lookups and fails the call, so a built binding never holds a null field.
 * Every field is final and points into the same view tree that getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class ItemSidesBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to LinearLayout, so a root of another type
   * fails there with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addToOrder;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llItemAdded;

  @NonNull
  public final LinearLayout llPizzaPro;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private ItemSidesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addToOrder,
      @NonNull ImageView btnAdd, @NonNull ImageView btnMinus, @NonNull ImageView ivImage,
      @NonNull LinearLayout llItemAdded, @NonNull LinearLayout llPizzaPro, @NonNull TextView tvDesc,
      @NonNull TextView tvPrice, @NonNull TextView tvQty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addToOrder = addToOrder;
    this.btnAdd = btnAdd;
    this.btnMinus = btnMinus;
    this.ivImage = ivImage;
    this.llItemAdded = llItemAdded;
    this.llPizzaPro = llPizzaPro;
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
  public static ItemSidesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so parent only supplies layout params here. Any attaching
    // is done separately below, and the returned binding wraps the inflated root either way.
    View root = inflater.inflate(R.layout.item_sides, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSidesBinding bind(@NonNull View rootView) {
    // Holds the ID looked up most recently. After a break it still names the view that came back
    // null, which the error path below reports.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the remaining
    // lookups and the constructor; only a full pass reaches the return. For example, if tv_price
    // is absent, id is left as R.id.tv_price and tv_qty and tv_title are never searched.
    missingId: {
      id = R.id.add_to_order;
      // findChildViewById searches the children of rootView, so each required ID must sit below
      // the root, not on the root itself.
      LinearLayout addToOrder = ViewBindings.findChildViewById(rootView, id);
      if (addToOrder == null) {
        break missingId;
      }

      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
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

      id = R.id.llPizzaPro;
      LinearLayout llPizzaPro = ViewBindings.findChildViewById(rootView, id);
      if (llPizzaPro == null) {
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

      // The root cast happens only after all ten lookups succeed, so a missing child is reported
      // before a wrongly typed root is.
      return new ItemSidesBinding((LinearLayout) rootView, addToOrder, btnAdd, btnMinus, ivImage,
          llItemAdded, llPizzaPro, tvDesc, tvPrice, tvQty, tvTitle);
    }
    // Names the missing view by resource name, e.g. "com.renvovia.dominos:id/tv_qty". It fails
    // with an unchecked NullPointerException, not a checked error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
