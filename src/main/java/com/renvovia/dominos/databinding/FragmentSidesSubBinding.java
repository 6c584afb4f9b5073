/*
 * Binds the fragment_sides_sub layout, a FrameLayout root holding the nsvSideSub scroll view and
 * the rvSides list, to typed fields. Both inflate overloads end in bind. bind resolves every child
 * by id before the constructor runs, so a binding it returns never has a null field.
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

public final class FragmentSidesSubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nsvSideSub;

  @NonNull
  public final RecyclerView rvSides;

  private FragmentSidesSubBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nsvSideSub, @NonNull RecyclerView rvSides) {
    this.rootView = rootView;
    this.nsvSideSub = nsvSideSub;
    this.rvSides = rvSides;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSidesSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSidesSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs, while
    // parent still supplies layout params; attaching is done by hand below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_sides_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSidesSubBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // The first null lookup leaves this block with id still set to that view's id. For example, a
    // missing rvSides yields a message ending in its resource name, of the form
    // package:id/rvSides.
    missingId: {
      id = R.id.nsvSideSub;
      NestedScrollView nsvSideSub = ViewBindings.findChildViewById(rootView, id);
      if (nsvSideSub == null) {
        break missingId;
      }

      id = R.id.rvSides;
      RecyclerView rvSides = ViewBindings.findChildViewById(rootView, id);
      if (rvSides == null) {
        break missingId;
      }

      return new FragmentSidesSubBinding((FrameLayout) rootView, nsvSideSub, rvSides);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
