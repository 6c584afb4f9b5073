/*
 * Inflates the activity_mid_trans layout, or wraps one that is already inflated, and exposes only
 * its CoordinatorLayout root. Both inflate overloads end in bind. bind rejects a null root with a
 * NullPointerException whose message is "rootView", and a root of any other type fails the cast
 * with ClassCastException.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.renvovia.dominos.R;

public final class ActivityMidTransBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityMidTransBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMidTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMidTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is the
    // view the cast in bind needs; parent still supplies layout parameters, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_mid_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMidTransBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMidTransBinding((CoordinatorLayout) rootView);
  }
}
