/*
 * Binds the method_expanded_item layout, whose root is a CardView, to typed fields for its logo
 * image and its text view. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind resolves each
 * child once, and the resulting fields are final.
 */
package com.quarilor.umps.paymentlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarilor.umps.paymentlib.R;

public final class MethodExpandedItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView logoMethod;

  @NonNull
  public final TextView tvMethod;

  private MethodExpandedItemBinding(@NonNull CardView rootView, @NonNull ImageView logoMethod,
      @NonNull TextView tvMethod) {
    this.rootView = rootView;
    this.logoMethod = logoMethod;
    this.tvMethod = tvMethod;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MethodExpandedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MethodExpandedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted, and the root is added by hand
    // below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.method_expanded_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MethodExpandedItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before checking it, so a failed lookup leaves id naming the
    // missing view. For example, a layout with logoMethod but no tvMethod reaches the throw with
    // id equal to R.id.tvMethod.
    missingId: {
      id = R.id.logoMethod;
      ImageView logoMethod = ViewBindings.findChildViewById(rootView, id);
      if (logoMethod == null) {
        break missingId;
      }

      id = R.id.tvMethod;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a CardView, or it fails with a
      // ClassCastException.
      return new MethodExpandedItemBinding((CardView) rootView, logoMethod, tvMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
