/*
 * Inflates fragment_premium and keeps its NestedScrollView and RecyclerView children in final
 * fields. Every path goes through bind, the sole caller of the private constructor. A returned
 * binding therefore always holds both views and a FrameLayout root, and a missing child makes bind
 * throw instead.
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

public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nsvPremium;

  @NonNull
  public final RecyclerView rvPizza;

  private FragmentPremiumBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nsvPremium, @NonNull RecyclerView rvPizza) {
    this.rootView = rootView;
    this.nsvPremium = nsvPremium;
    this.rvPizza = rvPizza;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root the parent's layout params;
    // attachment, when requested, happens once below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Each break exits here with id set to the failing lookup, for example R.id.nsvPremium if the
    // first child is absent, and control passes to the throw.
    missingId: {
      id = R.id.nsvPremium;
      NestedScrollView nsvPremium = ViewBindings.findChildViewById(rootView, id);
      if (nsvPremium == null) {
        break missingId;
      }

      id = R.id.rvPizza;
      RecyclerView rvPizza = ViewBindings.findChildViewById(rootView, id);
      if (rvPizza == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentPremiumBinding((FrameLayout) rootView, nsvPremium, rvPizza);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
