/*
 * Gives typed access to the views of the shimmer_layout layout: a RelativeLayout and two plain
 * views nested under a RelativeLayout root. The inflate overloads create the tree and pass it to
 * bind, which looks up rl_main, view_name and view_thumbnail in that order. All three must be
 * present; otherwise a NullPointerException names the first missing one.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class ShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewThumbnail;

  private ShimmerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlMain,
      @NonNull View viewName, @NonNull View viewThumbnail) {
    this.rootView = rootView;
    this.rlMain = rlMain;
    this.viewName = viewName;
    this.viewThumbnail = viewThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, and its layout attributes are not yet applied
    // as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps attachment out of the inflater; parent only shapes layout params,
    // and addView attaches the root, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLayoutBinding bind(@NonNull View rootView) {
    // Records the id of the first missing child view.
    int id;
    // A failed lookup records its id and breaks out, so the constructor runs only when all three
    // children exist; a layout missing both view_name and view_thumbnail reports view_name.
    missingId: {
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, R.id.rl_main);
      if (rlMain == null) {
        id = R.id.rl_main;
        break missingId;
      }

      View viewName = ViewBindings.findChildViewById(rootView, R.id.view_name);
      if (viewName == null) {
        id = R.id.view_name;
        break missingId;
      }

      View viewThumbnail = ViewBindings.findChildViewById(rootView, R.id.view_thumbnail);
      if (viewThumbnail == null) {
        id = R.id.view_thumbnail;
        break missingId;
      }

      // rlMain is a child found by id, distinct from the root, which is only cast and must itself
      // be a RelativeLayout.
      return new ShimmerLayoutBinding((RelativeLayout) rootView, rlMain, viewName, viewThumbnail);
    }
    // Reached only through a break, so id is always assigned before its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
