/*
 * Binds activity_help_support to typed fields. inflate inflates the layout without attaching it,
 * adds it to the parent only on request, then hands the root to bind. bind looks up each required
 * child by ID in the order the fields are declared, and either builds the binding or throws naming
 * the first ID not found. The fields are final, so a binding always points into the one view tree
 * it was made from.
 */
package com.quarilor.umps.paymentlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarilor.umps.paymentlib.R;

/**
 * Holds typed references to the views of activity_help_support that its activity uses: the FAQ
 * list and the contact buttons below it. The root is a LinearLayout.
 */
public final class ActivityHelpSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final Button btnCallUs;

  @NonNull
  public final Button btnWhatsapp;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  @NonNull
  public final RecyclerView recyclerViewHelpSupport;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; this is what lets
   * every field be marked NonNull.
   */
  private ActivityHelpSupportBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull Button btnCallUs, @NonNull Button btnWhatsapp,
      @NonNull LinearLayout linearLayoutBottom, @NonNull RecyclerView recyclerViewHelpSupport) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.btnCallUs = btnCallUs;
    this.btnWhatsapp = btnWhatsapp;
    this.linearLayoutBottom = linearLayoutBottom;
    this.recyclerViewHelpSupport = recyclerViewHelpSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout's own root rather
    // than the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.activity_help_support, parent, false);
    // A null parent with attachToParent set throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpSupportBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.btnCallUs;
      Button btnCallUs = ViewBindings.findChildViewById(rootView, id);
      if (btnCallUs == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      Button btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      // The lookup is typed by the local variable; a view with this ID that is not a LinearLayout
      // fails the implicit cast with ClassCastException instead of reaching the missing-view
      // branch.
      id = R.id.linearLayoutBottom;
      LinearLayout linearLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottom == null) {
        break missingId;
      }

      id = R.id.recyclerViewHelpSupport;
      RecyclerView recyclerViewHelpSupport = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHelpSupport == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new ActivityHelpSupportBinding((LinearLayout) rootView, backIcon, btnCallUs,
          btnWhatsapp, linearLayoutBottom, recyclerViewHelpSupport);
    }
    // id still holds the last ID tried. If backIcon and btnCallUs are found but btnWhatsapp is
    // not, the message names btnWhatsapp, and the two lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
