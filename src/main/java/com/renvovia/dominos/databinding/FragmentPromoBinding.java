/*
 * Inflates fragment_promo and binds six descendants to final fields: two LinearLayouts, a
 * NestedScrollView, two RecyclerViews and a plain View. The root is cast to CoordinatorLayout, and
 * getRoot returns it with that type. All construction runs through bind, so an instance exists
 * only after every lookup succeeded.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class FragmentPromoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llAppExclusive;

  @NonNull
  public final LinearLayout llPromo;

  @NonNull
  public final NestedScrollView nsvPromo;

  @NonNull
  public final RecyclerView rvAppExclusive;

  @NonNull
  public final RecyclerView rvPromo;

  /**
   * Typed as plain View, so any widget placed under R.id.viewSpace satisfies the lookup, and
   * callers get only View methods.
   */
  @NonNull
  public final View viewSpace;

  private FragmentPromoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llAppExclusive, @NonNull LinearLayout llPromo,
      @NonNull NestedScrollView nsvPromo, @NonNull RecyclerView rvAppExclusive,
      @NonNull RecyclerView rvPromo, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.llAppExclusive = llAppExclusive;
    this.llPromo = llPromo;
    this.nsvPromo = nsvPromo;
    this.rvAppExclusive = rvAppExclusive;
    this.rvPromo = rvPromo;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the root; a true attachToParent adds it
    // once below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in field order, and a break carries the failed id to the throw. With both
    // ll_promo and rvPromo missing, only ll_promo is reported because it is checked first.
    missingId: {
      // The resource ids ll_appExclusive and ll_promo use underscores while their fields are
      // camelCase; renaming the layout id means changing these constants.
      id = R.id.ll_appExclusive;
      LinearLayout llAppExclusive = ViewBindings.findChildViewById(rootView, id);
      if (llAppExclusive == null) {
        break missingId;
      }

      id = R.id.ll_promo;
      LinearLayout llPromo = ViewBindings.findChildViewById(rootView, id);
      if (llPromo == null) {
        break missingId;
      }

      id = R.id.nsvPromo;
      NestedScrollView nsvPromo = ViewBindings.findChildViewById(rootView, id);
      if (nsvPromo == null) {
        break missingId;
      }

      id = R.id.rvAppExclusive;
      RecyclerView rvAppExclusive = ViewBindings.findChildViewById(rootView, id);
      if (rvAppExclusive == null) {
        break missingId;
      }

      id = R.id.rvPromo;
      RecyclerView rvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvPromo == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentPromoBinding((CoordinatorLayout) rootView, llAppExclusive, llPromo,
          nsvPromo, rvAppExclusive, rvPromo, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
