/*
 * Binds the layout R.layout.activity_thank_you, exposing one AppCompatButton and four TextViews
 * under a LinearLayout root. inflate creates the tree and always finishes in bind, and bind can
 * also be called on a tree inflated elsewhere. bind checks the five children in field order and
 * throws at the first missing id, so a returned binding has all five references set.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

/**
 * A view binding class that represents the XML layout file
 * {@code activity_thank_you.xml}.
 * @see #getRoot()
 * @see #bind(View)
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 */
public final class ActivityThankYouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton trackYouOrderLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvServiceMethod;

  /**
   * Private; bind is the only caller, and it calls this only after every argument has passed its
   * null check.
   */
  private ActivityThankYouBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton trackYouOrderLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvContact, @NonNull TextView tvOrderId,
      @NonNull TextView tvServiceMethod) {
    this.rootView = rootView;
    this.trackYouOrderLayout = trackYouOrderLayout;
    this.tvAddress = tvAddress;
    this.tvContact = tvContact;
    this.tvOrderId = tvOrderId;
    this.tvServiceMethod = tvServiceMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root explicitly when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThankYouBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the failed one. For example, if
    // tv_address and tv_contact exist but tv_order_id does not, the exception names tv_order_id.
    missingId: {
      id = R.id.track_you_order_layout;
      AppCompatButton trackYouOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackYouOrderLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_service_method;
      TextView tvServiceMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMethod == null) {
        break missingId;
      }

      // Cast to LinearLayout. A root of another type throws ClassCastException here even though
      // all the lookups passed.
      return new ActivityThankYouBinding((LinearLayout) rootView, trackYouOrderLayout, tvAddress,
          tvContact, tvOrderId, tvServiceMethod);
    }
    // getResourceName turns the int id into its resource name so the message identifies which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
