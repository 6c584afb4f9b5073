/*
 * Binds item_expanded_list, a RelativeLayout root around a single RecyclerView, to a typed field.
 * inflate builds the tree from the layout and passes the root to bind. bind looks up the
 * RecyclerView and throws with its resource name if it is absent, so a returned binding always has
 * a non-null rvExpandedRecycler.
 */
package com.quarilor.umps.paymentlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarilor.umps.paymentlib.R;

public final class ItemExpandedListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvExpandedRecycler;

  private ItemExpandedListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvExpandedRecycler) {
    this.rootView = rootView;
    this.rvExpandedRecycler = rvExpandedRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only gives the root its layout parameters, and attaching
    // is done by the addView below when requested.
    View root = inflater.inflate(R.layout.item_expanded_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandedListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // With only one lookup, a break always means rvExpandedRecycler was not found.
    missingId: {
      id = R.id.rvExpandedRecycler;
      RecyclerView rvExpandedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvExpandedRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemExpandedListBinding((RelativeLayout) rootView, rvExpandedRecycler);
    }
    // The exception text ends in the package:id/entry name for rvExpandedRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
