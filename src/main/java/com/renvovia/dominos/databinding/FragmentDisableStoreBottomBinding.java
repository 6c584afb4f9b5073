/*
 * Binds the fragment_disable_store_bottom layout, rooted in a FrameLayout, to typed fields for a
 * back button and an image. inflate creates the tree unattached, optionally adds it to a parent,
 * and calls bind. bind looks up btn_back and then ivLine, and throws a NullPointerException naming
 * whichever is absent first.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class FragmentDisableStoreBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final ImageView ivLine;

  /**
   * Private, so instances come only from bind, after both lookups return non-null.
   */
  private FragmentDisableStoreBottomBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull ImageView ivLine) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivLine = ivLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisableStoreBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisableStoreBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_disable_store_bottom, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisableStoreBottomBinding bind(@NonNull View rootView) {
    int id;
    // Holds the id being sought. A break from the labelled block leaves it naming the view that
    // was not found.
    missingId: {
      // Checked before ivLine, so if both are absent, the message names btn_back.
      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast needs a FrameLayout root.
      return new FragmentDisableStoreBottomBinding((FrameLayout) rootView, btnBack, ivLine);
    }
    // The full name, e.g. "com.renvovia.dominos:id/ivLine", tells which id is missing from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
