/*
 * Wraps a notification row whose root is a RelativeLayout, exposing a LinearLayout container and
 * three text views as final fields. inflate builds the tree from item_notification and passes its
 * root to bind. bind resolves the children in field order and builds the binding only when all
 * four are found; otherwise it throws, naming the first id that was absent. getRoot returns that
 * same RelativeLayout, and that is the view a caller should attach.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final TextView tvNPrimary;

  @NonNull
  public final TextView tvNSecondary;

  @NonNull
  public final TextView tvNewTag;

  private ItemNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNotification, @NonNull TextView tvNPrimary,
      @NonNull TextView tvNSecondary, @NonNull TextView tvNewTag) {
    this.rootView = rootView;
    this.llNotification = llNotification;
    this.tvNPrimary = tvNPrimary;
    this.tvNSecondary = tvNSecondary;
    this.tvNewTag = tvNewTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies layout params for the root here, while attachToRoot false
    // makes inflate return the root itself; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The checks run in field order. If both tv_NPrimary and tvNewTag are absent, id still holds
    // tv_NPrimary when the block is left, and that name is reported.
    missingId: {
      id = R.id.ll_notification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.tv_NPrimary;
      TextView tvNPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvNPrimary == null) {
        break missingId;
      }

      id = R.id.tv_NSecondary;
      TextView tvNSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvNSecondary == null) {
        break missingId;
      }

      id = R.id.tvNewTag;
      TextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      // The cast assumes the given view is the RelativeLayout root of item_notification; any other
      // root type throws ClassCastException here, after all four lookups have succeeded.
      return new ItemNotificationBinding((RelativeLayout) rootView, llNotification, tvNPrimary,
          tvNSecondary, tvNewTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
