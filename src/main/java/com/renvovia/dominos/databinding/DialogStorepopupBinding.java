/*
 * Binds the dialog_storepopup layout, holding its RelativeLayout root, a cancel image, a header
 * text and a tvStoreTimer text view. inflate builds the tree and passes the root to bind, and bind
 * can also wrap a tree inflated elsewhere. bind looks up the three children in turn and throws
 * NullPointerException naming the first missing id, so an instance exists only when all three were
 * found.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class DialogStorepopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icCancel;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvStoreTimer;

  private DialogStorepopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icCancel,
      @NonNull TextView tvHeader, @NonNull TextView tvStoreTimer) {
    this.rootView = rootView;
    this.icCancel = icCancel;
    this.tvHeader = tvHeader;
    this.tvStoreTimer = tvStoreTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStorepopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStorepopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_storepopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStorepopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With three lookups, a missing tvStoreTimer is only reported after icCancel and tv_header
    // were found. id is then R.id.tvStoreTimer, and the message reads Missing required view with
    // ID: com.renvovia.dominos:id/tvStoreTimer.
    missingId: {
      id = R.id.icCancel;
      ImageView icCancel = ViewBindings.findChildViewById(rootView, id);
      if (icCancel == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvStoreTimer;
      TextView tvStoreTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTimer == null) {
        break missingId;
      }

      // The constructor is private, so this line is the only place an instance is made.
      return new DialogStorepopupBinding((RelativeLayout) rootView, icCancel, tvHeader,
          tvStoreTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
