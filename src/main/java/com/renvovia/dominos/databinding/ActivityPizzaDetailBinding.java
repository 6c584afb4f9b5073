/*
 * Maps the activity_pizza_detail layout to typed fields: the item image and texts, crust and size
 * spinners, two RecyclerViews, a toppings section, a scroll container and a bottom price bar. Both
 * inflate overloads build the tree and pass its root to bind. bind resolves fifteen child IDs one
 * after another and builds the instance only when every one is found. Otherwise it throws, naming
 * the first missing view. Fields are final and public, and the root stays private behind getRoot.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

/**
 * Each of the fifteen public fields is non-null, because bind refuses to construct an instance
 * while any lookup returns null.
 */
public final class ActivityPizzaDetailBinding implements ViewBinding {
  /**
   * The root view given to bind, typed as LinearLayout after the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llToppings;

  /**
   * Found by searching below the root like every other field, so a view nested inside this
   * NestedScrollView is still found by its own ID.
   */
  @NonNull
  public final NestedScrollView nsvPizza;

  @NonNull
  public final RelativeLayout rlPriceBottom;

  /**
   * rvCurrent and rvToppings are distinct RecyclerViews from rv_current and rv_toppings; bind
   * requires both.
   */
  @NonNull
  public final RecyclerView rvCurrent;

  @NonNull
  public final RecyclerView rvToppings;

  /**
   * spCrust and spSize are Spinner widgets bound from sp_crust and sp_size; they are separate from
   * the tvCrust and tvSize text views.
   */
  @NonNull
  public final Spinner spCrust;

  @NonNull
  public final Spinner spSize;

  @NonNull
  public final TextView totalItem;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvCrust;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToppings;

  /**
   * Private; it only stores its sixteen arguments, relying on bind for the null checks.
   */
  private ActivityPizzaDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llToppings, @NonNull NestedScrollView nsvPizza,
      @NonNull RelativeLayout rlPriceBottom, @NonNull RecyclerView rvCurrent,
      @NonNull RecyclerView rvToppings, @NonNull Spinner spCrust, @NonNull Spinner spSize,
      @NonNull TextView totalItem, @NonNull TextView totalPrice, @NonNull TextView tvCrust,
      @NonNull TextView tvDesc, @NonNull TextView tvSize, @NonNull TextView tvTitle,
      @NonNull TextView tvToppings) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llToppings = llToppings;
    this.nsvPizza = nsvPizza;
    this.rlPriceBottom = rlPriceBottom;
    this.rvCurrent = rvCurrent;
    this.rvToppings = rvToppings;
    this.spCrust = spCrust;
    this.spSize = spSize;
    this.totalItem = totalItem;
    this.totalPrice = totalPrice;
    this.tvCrust = tvCrust;
    this.tvDesc = tvDesc;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.tvToppings = tvToppings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPizzaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPizzaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view; that view is what bind
    // searches and what getRoot later returns.
    View root = inflater.inflate(R.layout.activity_pizza_detail, parent, false);
    // Adding to parent happens only when requested, after inflation, so the same root reaches bind
    // in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPizzaDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_image;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID, which triggers the break below.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_toppings;
      LinearLayout llToppings = ViewBindings.findChildViewById(rootView, id);
      if (llToppings == null) {
        break missingId;
      }

      id = R.id.nsv_pizza;
      NestedScrollView nsvPizza = ViewBindings.findChildViewById(rootView, id);
      if (nsvPizza == null) {
        break missingId;
      }

      id = R.id.rlPriceBottom;
      RelativeLayout rlPriceBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceBottom == null) {
        break missingId;
      }

      id = R.id.rv_current;
      RecyclerView rvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrent == null) {
        break missingId;
      }

      id = R.id.rv_toppings;
      RecyclerView rvToppings = ViewBindings.findChildViewById(rootView, id);
      if (rvToppings == null) {
        break missingId;
      }

      id = R.id.sp_crust;
      Spinner spCrust = ViewBindings.findChildViewById(rootView, id);
      if (spCrust == null) {
        break missingId;
      }

      id = R.id.sp_size;
      Spinner spSize = ViewBindings.findChildViewById(rootView, id);
      if (spSize == null) {
        break missingId;
      }

      id = R.id.total_item;
      // total_item and total_price are looked up separately; if total_price is missing, the
      // totalItem already found is discarded with the rest.
      TextView totalItem = ViewBindings.findChildViewById(rootView, id);
      if (totalItem == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv_crust;
      TextView tvCrust = ViewBindings.findChildViewById(rootView, id);
      if (tvCrust == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toppings;
      TextView tvToppings = ViewBindings.findChildViewById(rootView, id);
      if (tvToppings == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new ActivityPizzaDetailBinding((LinearLayout) rootView, ivImage, llToppings, nsvPizza,
          rlPriceBottom, rvCurrent, rvToppings, spCrust, spSize, totalItem, totalPrice, tvCrust,
          tvDesc, tvSize, tvTitle, tvToppings);
    }
    // id holds the ID of the first failed lookup; for example, if sp_size is missing, the lookups
    // from total_item onward never run, and the resource name in the message ends in id/sp_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
