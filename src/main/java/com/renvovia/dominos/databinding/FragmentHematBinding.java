/*
 * Binds the fragment_hemat layout, whose root is a FrameLayout, to typed fields for its
 * NestedScrollView and RecyclerView. inflate builds the layout and passes the root to bind. bind
 * finds both views among the root's descendants, stops with a NullPointerException naming the
 * first absent ID, and otherwise returns an instance whose fields are fixed and non-null.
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

public final class FragmentHematBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nsvHemet;

  @NonNull
  public final RecyclerView rvPaket;

  private FragmentHematBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView nsvHemet,
      @NonNull RecyclerView rvPaket) {
    this.rootView = rootView;
    this.nsvHemet = nsvHemet;
    this.rvPaket = rvPaket;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHematBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHematBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. Attaching on request is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hemat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHematBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.nsvHemet;
      NestedScrollView nsvHemet = ViewBindings.findChildViewById(rootView, id);
      if (nsvHemet == null) {
        break missingId;
      }

      // Reached only when nsvHemet was found. If both views are absent, the message names nsvHemet
      // alone.
      id = R.id.rvPaket;
      RecyclerView rvPaket = ViewBindings.findChildViewById(rootView, id);
      if (rvPaket == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of another type throws ClassCastException only
      // after both children are found.
      return new FragmentHematBinding((FrameLayout) rootView, nsvHemet, rvPaket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
