/*
 * Binds the fragment_super_value layout, a FrameLayout root with the nsvSuperValue scroll view and
 * the rvPizza list, to final fields. Inflating through either overload or binding an existing root
 * both go through bind. bind finds both children before constructing and otherwise throws, naming
 * the missing id.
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

public final class FragmentSuperValueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nsvSuperValue;

  @NonNull
  public final RecyclerView rvPizza;

  private FragmentSuperValueBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nsvSuperValue, @NonNull RecyclerView rvPizza) {
    this.rootView = rootView;
    this.nsvSuperValue = nsvSuperValue;
    this.rvPizza = rvPizza;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself rather than parent; that root is added
    // to parent only on request, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_super_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperValueBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order. If nsvSuperValue is missing, the block is left at once, rvPizza
    // is never searched, and the message names the nsvSuperValue resource.
    missingId: {
      id = R.id.nsvSuperValue;
      NestedScrollView nsvSuperValue = ViewBindings.findChildViewById(rootView, id);
      if (nsvSuperValue == null) {
        break missingId;
      }

      id = R.id.rvPizza;
      RecyclerView rvPizza = ViewBindings.findChildViewById(rootView, id);
      if (rvPizza == null) {
        break missingId;
      }

      return new FragmentSuperValueBinding((FrameLayout) rootView, nsvSuperValue, rvPizza);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
