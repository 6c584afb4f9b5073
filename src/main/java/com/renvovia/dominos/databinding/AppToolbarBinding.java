/*
 * Binds the app_toolbar layout, whose root is a Toolbar holding a back image and a header label.
 * Besides standalone inflation, other bindings call bind on an included toolbar view, as
 * ActivityVouchersListBinding does. This bind therefore accepts any tree whose root is a Toolbar
 * with both ids beneath it.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class AppToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvHeader;

  private AppToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last tried id names it in the error.
    int id;
    // Only two lookups; if iv_back is missing, tv_header is never searched, and the error names
    // iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // If the root is not a Toolbar, this cast throws ClassCastException, which also surfaces
      // through any binding that wraps this one.
      return new AppToolbarBinding((Toolbar) rootView, ivBack, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
