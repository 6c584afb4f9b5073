/*
 * Gives typed access to the view_thumbnail view of the shimmer_image layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and delegate to bind, which throws a
 * NullPointerException naming view_thumbnail if it is absent.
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

public final class ShimmerImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View viewThumbnail;

  private ShimmerImageBinding(@NonNull RelativeLayout rootView, @NonNull View viewThumbnail) {
    this.rootView = rootView;
    this.viewThumbnail = viewThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its XML layout attributes are not yet
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout params, and addView attaches
    // the root, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerImageBinding bind(@NonNull View rootView) {
    // Typed as a plain View, so any widget class carrying this id is accepted.
    View viewThumbnail = ViewBindings.findChildViewById(rootView, R.id.view_thumbnail);
    if (viewThumbnail == null) {
      String missingId = rootView.getResources().getResourceName(R.id.view_thumbnail);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast, not looked up, and must be a RelativeLayout or a ClassCastException is
    // thrown.
    return new ShimmerImageBinding((RelativeLayout) rootView, viewThumbnail);
  }
}
