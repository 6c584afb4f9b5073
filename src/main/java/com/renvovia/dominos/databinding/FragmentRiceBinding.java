/*
 * Inflates fragment_rice and holds its NestedScrollView and RecyclerView children in final fields.
 * Both inflate overloads end in bind, the only caller of the private constructor. A binding is
 * therefore returned only when both views exist under a FrameLayout root.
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

public final class FragmentRiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nsvRice;

  @NonNull
  public final RecyclerView rvRice;

  private FragmentRiceBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView nsvRice,
      @NonNull RecyclerView rvRice) {
    this.rootView = rootView;
    this.nsvRice = nsvRice;
    this.rvRice = rvRice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root keeps no container layout params and is not attached; the caller
    // must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRiceBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A break carries id to the throw below; with nsvRice present but rvRice missing, id is
    // R.id.rvRice, and that name appears in the message.
    missingId: {
      id = R.id.nsvRice;
      NestedScrollView nsvRice = ViewBindings.findChildViewById(rootView, id);
      if (nsvRice == null) {
        break missingId;
      }

      id = R.id.rvRice;
      RecyclerView rvRice = ViewBindings.findChildViewById(rootView, id);
      if (rvRice == null) {
        break missingId;
      }

      return new FragmentRiceBinding((FrameLayout) rootView, nsvRice, rvRice);
    }
    // The numeric id becomes a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
