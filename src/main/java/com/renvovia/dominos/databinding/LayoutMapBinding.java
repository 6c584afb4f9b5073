/*
 * Wraps the layout_map layout, whose root FragmentContainerView is the only bound view. There are
 * no child lookups, so bind cannot fail with a missing-view error; it fails only on a null or
 * wrongly typed root.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.renvovia.dominos.R;

public final class LayoutMapBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView frameMap;

  /**
   * frameMap and rootView are always the same FragmentContainerView.
   */
  private LayoutMapBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView frameMap) {
    this.rootView = rootView;
    this.frameMap = frameMap;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The addView that follows requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException whose message is "rootView" instead of a
    // failure on the cast. A non-null view of another type throws ClassCastException on the next
    // line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView frameMap = (FragmentContainerView) rootView;
    return new LayoutMapBinding((FragmentContainerView) rootView, frameMap);
  }
}
