/*
 * Wraps the fragment_blank2 layout in a binding that holds only its FrameLayout root and no child
 * views. inflate builds the tree, and bind wraps whatever root it is given.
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

public final class FragmentBlank2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentBlank2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlank2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlank2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blank2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlank2Binding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the FrameLayout cast, because casting null
    // never throws in Java. getRoot would then return null despite its NonNull contract, and there
    // is no child lookup to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentBlank2Binding((FrameLayout) rootView);
  }
}
