/*
 * Gives typed access to the views of the dialog_pickup layout: a header text, a cancel image and
 * two AppCompatButton views. Both inflate overloads turn the layout into a view tree and pass its
 * root to bind. bind finds the four children by id and fails before building an instance if any of
 * them is missing. All fields are final and fixed from construction on.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class DialogPickupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCarPark;

  @NonNull
  public final AppCompatButton btnStore;

  @NonNull
  public final ImageView icCancel;

  @NonNull
  public final TextView tvHeader;

  private DialogPickupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCarPark, @NonNull AppCompatButton btnStore,
      @NonNull ImageView icCancel, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnCarPark = btnCarPark;
    this.btnStore = btnStore;
    this.icCancel = icCancel;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view the dialog_pickup root, which bind
    // needs. Attaching is then done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The four lookups run in the order btnCarPark, btnStore, icCancel, tv_header. If only
    // btnStore were absent, the break leaves id at R.id.btnStore and the message ends in
    // id/btnStore; icCancel and tv_header are never looked up.
    missingId: {
      id = R.id.btnCarPark;
      // The result gets its type from this assignment, so a view with this id that is not an
      // AppCompatButton throws ClassCastException here rather than yielding null.
      AppCompatButton btnCarPark = ViewBindings.findChildViewById(rootView, id);
      if (btnCarPark == null) {
        break missingId;
      }

      id = R.id.btnStore;
      AppCompatButton btnStore = ViewBindings.findChildViewById(rootView, id);
      if (btnStore == null) {
        break missingId;
      }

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

      // Reached only when all four lookups gave non-null views; the cast also requires the root to
      // be a RelativeLayout.
      return new DialogPickupBinding((RelativeLayout) rootView, btnCarPark, btnStore, icCancel,
          tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
