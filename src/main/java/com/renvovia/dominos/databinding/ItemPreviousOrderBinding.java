/*
 * Binds the item_previous_order row, a LinearLayout root with a title text and an amount text.
 * inflate creates the view tree, and bind finds the two views by id, amount first, then title. The
 * constructor runs only when both are found; otherwise bind throws with the resource name of the
 * first missing one. Callers set the texts through the public fields.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class ItemPreviousOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrevOrderAmount;

  @NonNull
  public final TextView tvPrevOrderTitle;

  private ItemPreviousOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPrevOrderAmount, @NonNull TextView tvPrevOrderTitle) {
    this.rootView = rootView;
    this.tvPrevOrderAmount = tvPrevOrderAmount;
    this.tvPrevOrderTitle = tvPrevOrderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviousOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviousOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that the row root is returned; addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_previous_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviousOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If tvPrevOrderAmount is missing, tvPrevOrderTitle is not checked, and the exception names
    // only tvPrevOrderAmount.
    missingId: {
      id = R.id.tvPrevOrderAmount;
      TextView tvPrevOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvPrevOrderTitle;
      TextView tvPrevOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevOrderTitle == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root of item_previous_order, or this cast throws
      // ClassCastException.
      return new ItemPreviousOrderBinding((LinearLayout) rootView, tvPrevOrderAmount,
          tvPrevOrderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
