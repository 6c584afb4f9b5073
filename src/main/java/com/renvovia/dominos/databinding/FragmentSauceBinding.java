/*
 * Inflates fragment_sauce and binds its NestedScrollView and RecyclerView into final fields. bind
 * is the single place views are resolved and the only caller of the private constructor. Every
 * instance therefore has both children and a FrameLayout root.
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

public final class FragmentSauceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nsvSauce;

  @NonNull
  public final RecyclerView rvSauce;

  private FragmentSauceBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView nsvSauce,
      @NonNull RecyclerView rvSauce) {
    this.rootView = rootView;
    this.nsvSauce = nsvSauce;
    this.rvSauce = rvSauce;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSauceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSauceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching; when attachToParent is true the root is
    // added once below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sauce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSauceBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Exiting by break skips the return with id left at the failed lookup, which is R.id.nsvSauce
    // if even the first child is absent.
    missingId: {
      id = R.id.nsvSauce;
      NestedScrollView nsvSauce = ViewBindings.findChildViewById(rootView, id);
      if (nsvSauce == null) {
        break missingId;
      }

      id = R.id.rvSauce;
      RecyclerView rvSauce = ViewBindings.findChildViewById(rootView, id);
      if (rvSauce == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new FragmentSauceBinding((FrameLayout) rootView, nsvSauce, rvSauce);
    }
    // getResourceName gives a readable package:type/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
