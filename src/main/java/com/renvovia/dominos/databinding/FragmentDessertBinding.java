/*
 * Binds the fragment_dessert layout, rooted in a FrameLayout, to typed fields for a nested scroll
 * view, a recycler view and a plain view. Callers use either inflate, which builds the tree and
 * calls bind, or bind directly on an existing tree. bind looks up the three ids in order and
 * throws a NullPointerException naming the first one absent beneath the root.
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

public final class FragmentDessertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nsvDessert;

  @NonNull
  public final RecyclerView rvDessert;

  /**
   * Held as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDessert;

  private FragmentDessertBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nsvDessert, @NonNull RecyclerView rvDessert,
      @NonNull View viewDessert) {
    this.rootView = rootView;
    this.nsvDessert = nsvDessert;
    this.rvDessert = rvDessert;
    this.viewDessert = viewDessert;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDessertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDessertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, then attaches by hand if asked.
    // A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_dessert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDessertBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out to the throw after the block. When all three succeed, the
    // block returns.
    missingId: {
      id = R.id.nsvDessert;
      // Checked first, so if both nsvDessert and rvDessert are absent, the message names
      // nsvDessert.
      NestedScrollView nsvDessert = ViewBindings.findChildViewById(rootView, id);
      if (nsvDessert == null) {
        break missingId;
      }

      id = R.id.rvDessert;
      RecyclerView rvDessert = ViewBindings.findChildViewById(rootView, id);
      if (rvDessert == null) {
        break missingId;
      }

      id = R.id.viewDessert;
      View viewDessert = ViewBindings.findChildViewById(rootView, id);
      if (viewDessert == null) {
        break missingId;
      }

      // Reached only with all three views non-null. The cast requires a FrameLayout root.
      return new FragmentDessertBinding((FrameLayout) rootView, nsvDessert, rvDessert, viewDessert);
    }
    // The full resource name, e.g. "com.renvovia.dominos:id/rvDessert", shows which id the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
