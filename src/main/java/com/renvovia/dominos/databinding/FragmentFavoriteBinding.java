/*
 * Binds the fragment_favorite layout, rooted in a FrameLayout, to typed fields for a nested scroll
 * view and a recycler view. inflate builds the tree unattached, optionally adds it to a parent,
 * and passes the root to bind. bind looks up the two ids in order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nsvFavorite;

  @NonNull
  public final RecyclerView rvPizza;

  /**
   * Private, so bind is the only source of instances, and it passes only views it has checked as
   * non-null.
   */
  private FragmentFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nsvFavorite, @NonNull RecyclerView rvPizza) {
    this.rootView = rootView;
    this.nsvFavorite = nsvFavorite;
    this.rvPizza = rvPizza;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, not the parent. Attachment follows by
    // hand.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw below. The binding is returned only from inside this
    // block.
    missingId: {
      id = R.id.nsvFavorite;
      // Checked first, so if both nsvFavorite and rvPizza are absent, the message names
      // nsvFavorite.
      NestedScrollView nsvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (nsvFavorite == null) {
        break missingId;
      }

      id = R.id.rvPizza;
      RecyclerView rvPizza = ViewBindings.findChildViewById(rootView, id);
      if (rvPizza == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout, matching the rootView field.
      return new FragmentFavoriteBinding((FrameLayout) rootView, nsvFavorite, rvPizza);
    }
    // The full name, e.g. "com.renvovia.dominos:id/rvPizza", shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
