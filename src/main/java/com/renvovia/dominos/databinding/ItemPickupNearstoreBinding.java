/*
 * Binds one store row of the item_pickup_nearstore layout, whose RelativeLayout root holds four
 * text views for the store's delivery status, distance, name and time. inflate creates the view
 * tree and passes the root to bind, which resolves the four ids in field order. The constructor
 * runs only when every lookup succeeds; the first missing view ends binding with an exception
 * naming its id. Callers fill the text views through the public fields and attach getRoot.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class ItemPickupNearstoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvStoreDeliveryStatus;

  @NonNull
  public final TextView tvStoreDis;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreTime;

  /**
   * Private, so instances come only from bind with all four views present.
   */
  private ItemPickupNearstoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvStoreDeliveryStatus, @NonNull TextView tvStoreDis,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreTime) {
    this.rootView = rootView;
    this.tvStoreDeliveryStatus = tvStoreDeliveryStatus;
    this.tvStoreDis = tvStoreDis;
    this.tvStoreName = tvStoreName;
    this.tvStoreTime = tvStoreTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupNearstoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupNearstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns this row's root; the view is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pickup_nearstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupNearstoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If tvStoreName is the first id absent from the tree, the block is left with id equal to
    // R.id.tvStoreName; tvStoreTime is never looked up, and the throw below reports tvStoreName.
    missingId: {
      id = R.id.tvStoreDeliveryStatus;
      TextView tvStoreDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.tvStoreDis;
      TextView tvStoreDis = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDis == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvStoreTime;
      TextView tvStoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTime == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ItemPickupNearstoreBinding((RelativeLayout) rootView, tvStoreDeliveryStatus,
          tvStoreDis, tvStoreName, tvStoreTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
