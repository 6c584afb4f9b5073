/*
 * Binds the company layout, giving typed access to an image view and a text view. inflate builds
 * the view tree and passes it to bind, which looks up iv_historyImage and then tv_history and
 * throws, naming the id, at the first one missing.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class ActivityCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHistoryImage;

  @NonNull
  public final TextView tvHistory;

  private ActivityCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHistoryImage, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.ivHistoryImage = ivHistoryImage;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout's root for bind rather than the parent;
    // attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If only tv_history is missing, id holds R.id.tv_history when the block is left, and
    // getResourceName turns it into text like com.renvovia.dominos:id/tv_history for the message.
    missingId: {
      id = R.id.iv_historyImage;
      ImageView ivHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryImage == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout.
      return new ActivityCompanyBinding((LinearLayout) rootView, ivHistoryImage, tvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
