/*
 * Binds the fragment_tasty_chicken layout, a FrameLayout root holding the nsvTastyChicken scroll
 * view and the rvChicken list, to typed fields. Callers inflate through one of the overloads or
 * hand an inflated root to bind. bind resolves both children by id and throws NullPointerException
 * for the first one it cannot find.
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

public final class FragmentTastyChickenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nsvTastyChicken;

  @NonNull
  public final RecyclerView rvChicken;

  private FragmentTastyChickenBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nsvTastyChicken, @NonNull RecyclerView rvChicken) {
    this.rootView = rootView;
    this.nsvTastyChicken = nsvTastyChicken;
    this.rvChicken = rvChicken;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTastyChickenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTastyChickenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tasty_chicken, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTastyChickenBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // If nsvTastyChicken is found but rvChicken is not, id now holds R.id.rvChicken, so the error
    // names rvChicken, not the scroll view.
    missingId: {
      id = R.id.nsvTastyChicken;
      NestedScrollView nsvTastyChicken = ViewBindings.findChildViewById(rootView, id);
      if (nsvTastyChicken == null) {
        break missingId;
      }

      id = R.id.rvChicken;
      RecyclerView rvChicken = ViewBindings.findChildViewById(rootView, id);
      if (rvChicken == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentTastyChickenBinding((FrameLayout) rootView, nsvTastyChicken, rvChicken);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
