/*
 * Inflates the fragment_pizza layout and resolves ten of its child views into final fields, so
 * callers reach them without repeated id lookups. Both inflate overloads end in bind. bind is the
 * only place views are resolved and the only caller of the private constructor, so an instance
 * exists only after every lookup succeeded. Otherwise bind throws, naming the first id it could
 * not find.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renvovia.dominos.R;

public final class FragmentPizzaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llPizza;

  @NonNull
  public final HorizontalScrollView llPizzaCate;

  @NonNull
  public final LinearLayout llPremium;

  @NonNull
  public final LinearLayout llSuper;

  @NonNull
  public final TextView tvFavourite;

  @NonNull
  public final TextView tvPizzaMania;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvSuperValue;

  @NonNull
  public final ViewPager2 vpPizza;

  private FragmentPizzaBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llFavorite,
      @NonNull LinearLayout llPizza, @NonNull HorizontalScrollView llPizzaCate,
      @NonNull LinearLayout llPremium, @NonNull LinearLayout llSuper, @NonNull TextView tvFavourite,
      @NonNull TextView tvPizzaMania, @NonNull TextView tvPremium, @NonNull TextView tvSuperValue,
      @NonNull ViewPager2 vpPizza) {
    this.rootView = rootView;
    this.llFavorite = llFavorite;
    this.llPizza = llPizza;
    this.llPizzaCate = llPizzaCate;
    this.llPremium = llPremium;
    this.llSuper = llSuper;
    this.tvFavourite = tvFavourite;
    this.tvPizzaMania = tvPizzaMania;
    this.tvPremium = tvPremium;
    this.tvSuperValue = tvSuperValue;
    this.vpPizza = vpPizza;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPizzaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPizzaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params for the root without
    // adding it. Adding is left to the next step so it happens at most once, and a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pizza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPizzaBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A break here skips the return and lands on the throw, with id still set to the lookup that
    // failed: if llFavorite is found but llPizza is not, id holds R.id.llPizza. Lookups run in
    // field order, so only the earliest missing view is named.
    missingId: {
      id = R.id.llFavorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.llPizza;
      LinearLayout llPizza = ViewBindings.findChildViewById(rootView, id);
      if (llPizza == null) {
        break missingId;
      }

      id = R.id.llPizzaCate;
      HorizontalScrollView llPizzaCate = ViewBindings.findChildViewById(rootView, id);
      if (llPizzaCate == null) {
        break missingId;
      }

      id = R.id.llPremium;
      LinearLayout llPremium = ViewBindings.findChildViewById(rootView, id);
      if (llPremium == null) {
        break missingId;
      }

      id = R.id.llSuper;
      LinearLayout llSuper = ViewBindings.findChildViewById(rootView, id);
      if (llSuper == null) {
        break missingId;
      }

      id = R.id.tvFavourite;
      TextView tvFavourite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourite == null) {
        break missingId;
      }

      id = R.id.tvPizzaMania;
      TextView tvPizzaMania = ViewBindings.findChildViewById(rootView, id);
      if (tvPizzaMania == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvSuperValue;
      TextView tvSuperValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperValue == null) {
        break missingId;
      }

      id = R.id.vpPizza;
      ViewPager2 vpPizza = ViewBindings.findChildViewById(rootView, id);
      if (vpPizza == null) {
        break missingId;
      }

      // Reached only when all ten lookups were non-null; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new FragmentPizzaBinding((FrameLayout) rootView, llFavorite, llPizza, llPizzaCate,
          llPremium, llSuper, tvFavourite, tvPizzaMania, tvPremium, tvSuperValue, vpPizza);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/llPizza rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
