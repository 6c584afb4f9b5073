/*
 * Binds the fragment_bread layout: a FrameLayout root with a NestedScrollView nsvBread and a
 * RecyclerView rvBread. inflate builds the tree and passes the root to bind. bind resolves both
 * ids and creates the binding only when both exist; otherwise it throws NullPointerException with
 * the missing resource name.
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

public final class FragmentBreadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nsvBread;

  @NonNull
  public final RecyclerView rvBread;

  private FragmentBreadBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView nsvBread,
      @NonNull RecyclerView rvBread) {
    this.rootView = rootView;
    this.nsvBread = nsvBread;
    this.rvBread = rvBread;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters during inflation; attaching afterwards with
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id naming it, which puts for example
    // "com.renvovia.dominos:id/nsvBread" in the message.
    missingId: {
      id = R.id.nsvBread;
      NestedScrollView nsvBread = ViewBindings.findChildViewById(rootView, id);
      if (nsvBread == null) {
        break missingId;
      }

      // Reached only once nsvBread was found. If rvBread is then missing, id is R.id.rvBread and
      // the message ends in id/rvBread.
      id = R.id.rvBread;
      RecyclerView rvBread = ViewBindings.findChildViewById(rootView, id);
      if (rvBread == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, which getRoot then returns as that type. The private
      // constructor makes this the only place an instance is created.
      return new FragmentBreadBinding((FrameLayout) rootView, nsvBread, rvBread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
