/*
 * Inflates the activity_new_menu layout, or wraps one that is already inflated, and holds typed
 * references to seventeen of its views beside the CoordinatorLayout root. Both inflate overloads
 * end in bind. bind looks up sixteen views by resource ID in a fixed order and takes the
 * seventeenth, mainCl, from the root itself. It builds the binding only when every lookup
 * succeeds; otherwise it throws NullPointerException naming the first missing ID, so a partly
 * bound object is never returned. All fields are final and set once in the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renvovia.dominos.R;

public final class ActivityNewMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cvBeverage;

  @NonNull
  public final CardView cvPizza;

  @NonNull
  public final CardView cvPromo;

  @NonNull
  public final CardView cvSides;

  @NonNull
  public final CardView cvValue;

  @NonNull
  public final RelativeLayout footerPrice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenuDelivery;

  @NonNull
  public final LinearLayout llAllProduct;

  @NonNull
  public final LinearLayout llMenuHeader;

  /**
   * Refers to the same object as rootView, because bind casts the root itself to fill it instead
   * of searching for it.
   */
  @NonNull
  public final CoordinatorLayout mainCl;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView totalItem;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvMenuAddress;

  @NonNull
  public final TextView tvMenuDelivery;

  @NonNull
  public final ViewPager2 vpMenu;

  private ActivityNewMenuBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cvBeverage,
      @NonNull CardView cvPizza, @NonNull CardView cvPromo, @NonNull CardView cvSides,
      @NonNull CardView cvValue, @NonNull RelativeLayout footerPrice, @NonNull ImageView ivBack,
      @NonNull ImageView ivMenuDelivery, @NonNull LinearLayout llAllProduct,
      @NonNull LinearLayout llMenuHeader, @NonNull CoordinatorLayout mainCl,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView totalItem,
      @NonNull TextView totalPrice, @NonNull TextView tvMenuAddress, @NonNull TextView tvMenuDelivery,
      @NonNull ViewPager2 vpMenu) {
    this.rootView = rootView;
    this.cvBeverage = cvBeverage;
    this.cvPizza = cvPizza;
    this.cvPromo = cvPromo;
    this.cvSides = cvSides;
    this.cvValue = cvValue;
    this.footerPrice = footerPrice;
    this.ivBack = ivBack;
    this.ivMenuDelivery = ivMenuDelivery;
    this.llAllProduct = llAllProduct;
    this.llMenuHeader = llMenuHeader;
    this.mainCl = mainCl;
    this.shimmer = shimmer;
    this.totalItem = totalItem;
    this.totalPrice = totalPrice;
    this.tvMenuAddress = tvMenuAddress;
    this.tvMenuDelivery = tvMenuDelivery;
    this.vpMenu = vpMenu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so layout
    // attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root rather than parent, which the
    // CoordinatorLayout casts in bind rely on; parent is used only for layout parameters here.
    View root = inflater.inflate(R.layout.activity_new_menu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the ID that was not
    // found. Lookups run in the order written, so if several views are absent, only the first in
    // that order is reported.
    missingId: {
      id = R.id.cvBeverage;
      CardView cvBeverage = ViewBindings.findChildViewById(rootView, id);
      if (cvBeverage == null) {
        break missingId;
      }

      id = R.id.cvPizza;
      CardView cvPizza = ViewBindings.findChildViewById(rootView, id);
      if (cvPizza == null) {
        break missingId;
      }

      id = R.id.cvPromo;
      CardView cvPromo = ViewBindings.findChildViewById(rootView, id);
      if (cvPromo == null) {
        break missingId;
      }

      id = R.id.cvSides;
      CardView cvSides = ViewBindings.findChildViewById(rootView, id);
      if (cvSides == null) {
        break missingId;
      }

      id = R.id.cvValue;
      CardView cvValue = ViewBindings.findChildViewById(rootView, id);
      if (cvValue == null) {
        break missingId;
      }

      // The resource ID is footer_price while the field is footerPrice; renaming the ID in the
      // layout needs the matching change in this line and in iv_back, total_item and total_price
      // below.
      id = R.id.footer_price;
      RelativeLayout footerPrice = ViewBindings.findChildViewById(rootView, id);
      if (footerPrice == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMenuDelivery;
      ImageView ivMenuDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuDelivery == null) {
        break missingId;
      }

      id = R.id.llAllProduct;
      LinearLayout llAllProduct = ViewBindings.findChildViewById(rootView, id);
      if (llAllProduct == null) {
        break missingId;
      }

      id = R.id.llMenuHeader;
      LinearLayout llMenuHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMenuHeader == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root itself. If the root is not a
      // CoordinatorLayout, this cast throws ClassCastException before the remaining lookups run.
      CoordinatorLayout mainCl = (CoordinatorLayout) rootView;

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.total_item;
      TextView totalItem = ViewBindings.findChildViewById(rootView, id);
      if (totalItem == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tvMenuAddress;
      TextView tvMenuAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuAddress == null) {
        break missingId;
      }

      id = R.id.tvMenuDelivery;
      TextView tvMenuDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuDelivery == null) {
        break missingId;
      }

      id = R.id.vpMenu;
      ViewPager2 vpMenu = ViewBindings.findChildViewById(rootView, id);
      if (vpMenu == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded. rootView is cast again here, so
      // rootView and mainCl end up as the same object.
      return new ActivityNewMenuBinding((CoordinatorLayout) rootView, cvBeverage, cvPizza, cvPromo,
          cvSides, cvValue, footerPrice, ivBack, ivMenuDelivery, llAllProduct, llMenuHeader,
          mainCl, shimmer, totalItem, totalPrice, tvMenuAddress, tvMenuDelivery, vpMenu);
    }
    // Turns the numeric ID into its resource name. For example, a missing vpMenu is reported as
    // "Missing required view with ID: com.renvovia.dominos:id/vpMenu".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, the same type a null dereference would
    // throw, so the message is what tells the two apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
