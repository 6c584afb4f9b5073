/*
 * Wraps the activity_item_detail_page layout, whose root is a CoordinatorLayout. The binding
 * exposes only that root, because bind looks up no children. inflate builds the tree, optionally
 * adds it to a parent, and passes the root to bind.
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

public final class ActivityItemDetailPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityItemDetailPageBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the root is added by hand after
    // inflating with attach false.
    View root = inflater.inflate(R.layout.activity_item_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemDetailPageBinding bind(@NonNull View rootView) {
    // In Java, casting null succeeds, and there are no child lookups that would touch rootView
    // first. Without this check, a binding holding a null root could be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityItemDetailPageBinding((CoordinatorLayout) rootView);
  }
}
