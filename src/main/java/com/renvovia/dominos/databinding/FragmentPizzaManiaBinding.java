/*
 * Inflates fragment_pizza_mania and binds its two children, a NestedScrollView and a RecyclerView,
 * to final fields. The inflate overloads funnel into bind, which alone calls the private
 * constructor. A binding therefore exists only once both views are found and the root has been
 * cast to FrameLayout.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class FragmentPizzaManiaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nsvPizzaMania;

  @NonNull
  public final RecyclerView rvPizza;

  private FragmentPizzaManiaBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nsvPizzaMania, @NonNull RecyclerView rvPizza) {
    this.rootView = rootView;
    this.nsvPizzaMania = nsvPizzaMania;
    this.rvPizza = rvPizza;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPizzaManiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPizzaManiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added in the next step when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pizza_mania, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPizzaManiaBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out leaves id at the failed lookup: if nsvPizzaMania is found and rvPizza is not,
    // the message below names the rvPizza resource.
    missingId: {
      id = R.id.nsvPizzaMania;
      NestedScrollView nsvPizzaMania = ViewBindings.findChildViewById(rootView, id);
      if (nsvPizzaMania == null) {
        break missingId;
      }

      id = R.id.rvPizza;
      RecyclerView rvPizza = ViewBindings.findChildViewById(rootView, id);
      if (rvPizza == null) {
        break missingId;
      }

      return new FragmentPizzaManiaBinding((FrameLayout) rootView, nsvPizzaMania, rvPizza);
    }
    // Converts the numeric id to its package:type/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
