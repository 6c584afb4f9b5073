/*
 * Inflates fragment_previous_order and wraps its root with no child views bound, so getRoot is the
 * only view it exposes.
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

public final class FragmentPreviousOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPreviousOrderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviousOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviousOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; a true attachToParent adds the root once
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_previous_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousOrderBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is on the root itself, reported as a
    // NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentPreviousOrderBinding((FrameLayout) rootView);
  }
}
