/*
 * Binds the layout_recyclerview layout, whose root is a RelativeLayout, to typed fields for a
 * divider, two text views and a RecyclerView. inflate creates the layout and passes its root to
 * bind. bind looks up the four children in order and builds the binding only when all are found. A
 * missing child ends binding with a NullPointerException naming its ID.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class LayoutRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDevider;

  @NonNull
  public final TextView noList;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final TextView tvNoDataFound;

  /**
   * Called only from bind, with each child already checked for null.
   */
  private LayoutRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDevider, @NonNull TextView noList, @NonNull RecyclerView rvAll,
      @NonNull TextView tvNoDataFound) {
    this.rootView = rootView;
    this.llDevider = llDevider;
    this.noList = noList;
    this.rvAll = rvAll;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The addView below does it on request and requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.layout_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path can name the failing ID.
    int id;
    // Lookups run llDevider, no_list, rvAll, tvNoDataFound. The first null breaks out, skipping
    // the later lookups and the constructor.
    missingId: {
      id = R.id.llDevider;
      LinearLayout llDevider = ViewBindings.findChildViewById(rootView, id);
      if (llDevider == null) {
        break missingId;
      }

      id = R.id.no_list;
      TextView noList = ViewBindings.findChildViewById(rootView, id);
      if (noList == null) {
        break missingId;
      }

      id = R.id.rvAll;
      // Found like the other views; bind sets no adapter or layout manager on it.
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after every lookup passes, so a root of another type
      // throws ClassCastException here.
      return new LayoutRecyclerviewBinding((RelativeLayout) rootView, llDevider, noList, rvAll,
          tvNoDataFound);
    }
    // For example, if rvAll is missing, id still equals R.id.rvAll, tvNoDataFound is never
    // searched, and the message ends with ":id/rvAll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
