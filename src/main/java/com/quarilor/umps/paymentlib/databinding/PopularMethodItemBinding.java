/*
 * Binds the popular_method_item layout, rooted at a CardView, to typed fields for an expand icon,
 * a logo and a method name. Inflating through either overload ends in bind. bind resolves all
 * three children once and fails fast with a NullPointerException naming the first absent one.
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

public final class PopularMethodItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icExpand;

  @NonNull
  public final ImageView logoMethod;

  @NonNull
  public final TextView tvMethodName;

  private PopularMethodItemBinding(@NonNull CardView rootView, @NonNull ImageView icExpand,
      @NonNull ImageView logoMethod, @NonNull TextView tvMethodName) {
    this.rootView = rootView;
    this.icExpand = icExpand;
    this.logoMethod = logoMethod;
    this.tvMethodName = tvMethodName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.popular_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularMethodItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is icExpand, logoMethod, tvMethodName, and id always holds the ID of the lookup
    // last tried. So if only tvMethodName is missing, the message carries R.id.tvMethodName's
    // resource name.
    missingId: {
      id = R.id.icExpand;
      ImageView icExpand = ViewBindings.findChildViewById(rootView, id);
      if (icExpand == null) {
        break missingId;
      }

      id = R.id.logoMethod;
      ImageView logoMethod = ViewBindings.findChildViewById(rootView, id);
      if (logoMethod == null) {
        break missingId;
      }

      id = R.id.tvMethodName;
      TextView tvMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodName == null) {
        break missingId;
      }

      // Casting the root needs the layout's top view to be a CardView.
      return new PopularMethodItemBinding((CardView) rootView, icExpand, logoMethod, tvMethodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
