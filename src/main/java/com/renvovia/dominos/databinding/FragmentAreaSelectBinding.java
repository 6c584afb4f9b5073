/*
 * Binds the fragment_area_select layout: a FrameLayout root holding an AppCompatButton btnClose,
 * an EditText etSearchDrop and a RecyclerView rvDrop. Both inflate overloads end in bind, which
 * resolves the three children by id and builds the binding only if all of them exist. Fields are
 * final, so a binding always refers to the one tree it was made from, and a new inflation needs a
 * new binding.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class FragmentAreaSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final EditText etSearchDrop;

  /**
   * Stored as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDrop;

  private FragmentAreaSelectBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull EditText etSearchDrop,
      @NonNull RecyclerView rvDrop) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.etSearchDrop = etSearchDrop;
    this.rvDrop = rvDrop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters here. Attaching is done by the addView below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_area_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAreaSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order is btnClose, etSearchDrop, rvDrop. With etSearchDrop absent, id is
    // R.id.etSearchDrop at the break and rvDrop is never searched.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.etSearchDrop;
      EditText etSearchDrop = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDrop == null) {
        break missingId;
      }

      id = R.id.rvDrop;
      RecyclerView rvDrop = ViewBindings.findChildViewById(rootView, id);
      if (rvDrop == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here
      // after the three lookups succeed.
      return new FragmentAreaSelectBinding((FrameLayout) rootView, btnClose, etSearchDrop, rvDrop);
    }
    // The resource name has the form package:type/entry, for example
    // "com.renvovia.dominos:id/rvDrop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
