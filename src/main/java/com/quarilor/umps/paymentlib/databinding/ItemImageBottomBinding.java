/*
 * Binds item_image_bottom, a LinearLayout root holding a single ImageView, to a typed field.
 * inflate creates the tree from the layout and delegates to bind. bind finds imageAdapterView by
 * id and builds the binding only if that view exists; otherwise it throws naming the id.
 */
package com.quarilor.umps.paymentlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarilor.umps.paymentlib.R;

public final class ItemImageBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAdapterView;

  private ItemImageBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAdapterView) {
    this.rootView = rootView;
    this.imageAdapterView = imageAdapterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView below attaches the root when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBottomBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A break here can only come from the imageAdapterView lookup, so that is the id reported
    // below.
    missingId: {
      id = R.id.imageAdapterView;
      ImageView imageAdapterView = ViewBindings.findChildViewById(rootView, id);
      if (imageAdapterView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemImageBottomBinding((LinearLayout) rootView, imageAdapterView);
    }
    // getResourceName yields text ending in id/imageAdapterView, which names the missing view in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
