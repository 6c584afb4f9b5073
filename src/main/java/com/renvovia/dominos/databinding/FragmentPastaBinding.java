/*
 * Binds the fragment_pasta layout, whose root is a FrameLayout, to its NestedScrollView and
 * RecyclerView. Instances come only from bind, reached directly or through inflate, and bind
 * returns one only after both lookups succeed. Each field is therefore set once and never null.
 * Otherwise bind throws a NullPointerException naming the first ID it could not find.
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

public final class FragmentPastaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nsvPasta;

  @NonNull
  public final RecyclerView rvPasta;

  private FragmentPastaBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nsvPasta, @NonNull RecyclerView rvPasta) {
    this.rootView = rootView;
    this.nsvPasta = nsvPasta;
    this.rvPasta = rvPasta;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. The addView below runs only
    // when attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_pasta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.nsvPasta;
      NestedScrollView nsvPasta = ViewBindings.findChildViewById(rootView, id);
      if (nsvPasta == null) {
        break missingId;
      }

      // Reached only if nsvPasta was found. When both views are missing, the error names
      // R.id.nsvPasta alone.
      id = R.id.rvPasta;
      RecyclerView rvPasta = ViewBindings.findChildViewById(rootView, id);
      if (rvPasta == null) {
        break missingId;
      }

      // The cast to FrameLayout is the last step, so a root of another type throws
      // ClassCastException only once both children have been found.
      return new FragmentPastaBinding((FrameLayout) rootView, nsvPasta, rvPasta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
