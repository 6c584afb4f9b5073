/*
 * Inflates the activity_news_and_update layout, or wraps one that is already inflated, and exposes
 * only its CoordinatorLayout root. Both inflate overloads end in bind. bind throws
 * NullPointerException with the message "rootView" for a null root, and ClassCastException when
 * the root is not a CoordinatorLayout.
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

public final class ActivityNewsAndUpdateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityNewsAndUpdateBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsAndUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root rather than parent. When attachToParent is
    // true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.activity_news_and_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsAndUpdateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityNewsAndUpdateBinding((CoordinatorLayout) rootView);
  }
}
