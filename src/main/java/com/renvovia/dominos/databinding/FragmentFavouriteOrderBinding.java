/*
 * Wraps the fragment_favourite_order layout, whose only bound view is its FrameLayout root. No
 * child ids are looked up. inflate builds the tree, optionally attaches it, and passes the root to
 * bind.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvovia.dominos.R;

public final class FragmentFavouriteOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentFavouriteOrderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root rather than the parent. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_favourite_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteOrderBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard: a null root throws a
    // NullPointerException with the message "rootView" instead of yielding a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with a ClassCastException if the given root is not a FrameLayout.
    return new FragmentFavouriteOrderBinding((FrameLayout) rootView);
  }
}
