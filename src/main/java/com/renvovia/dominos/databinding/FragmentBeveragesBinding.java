/*
 * Binds the fragment_beverages layout: a FrameLayout root with a NestedScrollView nsvBeverages and
 * a RecyclerView rvBeverages. inflate creates the tree and passes its root to bind. bind finds
 * both children by id and throws NullPointerException naming the first missing one.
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

public final class FragmentBeveragesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nsvBeverages;

  @NonNull
  public final RecyclerView rvBeverages;

  private FragmentBeveragesBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nsvBeverages, @NonNull RecyclerView rvBeverages) {
    this.rootView = rootView;
    this.nsvBeverages = nsvBeverages;
    this.rvBeverages = rvBeverages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeveragesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeveragesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root for bind; addView
    // attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_beverages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeveragesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Both children are searched from rootView. If nsvBeverages is missing, the message names it
    // and rvBeverages is not checked.
    missingId: {
      id = R.id.nsvBeverages;
      NestedScrollView nsvBeverages = ViewBindings.findChildViewById(rootView, id);
      if (nsvBeverages == null) {
        break missingId;
      }

      id = R.id.rvBeverages;
      RecyclerView rvBeverages = ViewBindings.findChildViewById(rootView, id);
      if (rvBeverages == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check; a root of any other type throws
      // ClassCastException.
      return new FragmentBeveragesBinding((FrameLayout) rootView, nsvBeverages, rvBeverages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
