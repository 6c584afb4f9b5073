/*
 * Binds the wallet_item_view layout, rooted at a RelativeLayout, to typed fields for a card, a
 * link-status image, a logo, and name and description labels. Both inflate overloads inflate the
 * layout, optionally attach it, then pass the root to bind. bind looks up the five children in
 * order and builds the binding only when all of them exist. A missing child stops bind with a
 * NullPointerException carrying that view's resource name.
 */
package com.quarilor.umps.paymentlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarilor.umps.paymentlib.R;

public final class WalletItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView linkStatusImageView;

  @NonNull
  public final ImageView logoMethod;

  @NonNull
  public final TextView tvMethodDescription;

  @NonNull
  public final TextView tvMethodName;

  private WalletItemViewBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView linkStatusImageView, @NonNull ImageView logoMethod,
      @NonNull TextView tvMethodDescription, @NonNull TextView tvMethodName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.linkStatusImageView = linkStatusImageView;
    this.logoMethod = logoMethod;
    this.tvMethodDescription = tvMethodDescription;
    this.tvMethodName = tvMethodName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps inflate returning the inflated root itself rather than the
    // parent, which bind needs. Attaching follows by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.wallet_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is cardView, linkStatusImageView, logoMethod, tvMethodDescription, tvMethodName.
    // For example, if logoMethod is absent, id is R.id.logoMethod at the break and the two labels
    // are not searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.linkStatusImageView;
      ImageView linkStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (linkStatusImageView == null) {
        break missingId;
      }

      id = R.id.logoMethod;
      ImageView logoMethod = ViewBindings.findChildViewById(rootView, id);
      if (logoMethod == null) {
        break missingId;
      }

      id = R.id.tvMethodDescription;
      TextView tvMethodDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodDescription == null) {
        break missingId;
      }

      id = R.id.tvMethodName;
      TextView tvMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, or it fails with a ClassCastException.
      return new WalletItemViewBinding((RelativeLayout) rootView, cardView, linkStatusImageView,
          logoMethod, tvMethodDescription, tvMethodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
