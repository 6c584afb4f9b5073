/*
 * Gives typed access to the view_thumbnail view of the shimmer_layout2 layout, whose root is a
 * RelativeLayout. The inflate overloads create the tree and hand it to bind, which throws if
 * view_thumbnail is missing.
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

public final class ShimmerLayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View viewThumbnail;

  private ShimmerLayout2Binding(@NonNull RelativeLayout rootView, @NonNull View viewThumbnail) {
    this.rootView = rootView;
    this.viewThumbnail = viewThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root detached and without layout params from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only shapes layout params, and addView
    // attaches the root, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.shimmer_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLayout2Binding bind(@NonNull View rootView) {
    // The same view_thumbnail id is bound by the shimmer_image binding, but this lookup searches
    // only the shimmer_layout2 tree.
    View viewThumbnail = ViewBindings.findChildViewById(rootView, R.id.view_thumbnail);
    if (viewThumbnail == null) {
      String missingId = rootView.getResources().getResourceName(R.id.view_thumbnail);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any type other than RelativeLayout fails at this cast with a ClassCastException.
    return new ShimmerLayout2Binding((RelativeLayout) rootView, viewThumbnail);
  }
}
