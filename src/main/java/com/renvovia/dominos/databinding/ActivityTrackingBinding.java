/*
 * Binds the activity_tracking layout, whose CoordinatorLayout root must contain three identified
 * views, following the same inflate, bind and constructor path as the other bindings.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.renvovia.dominos.R;

public final class ActivityTrackingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText etSearchBar;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RelativeLayout rlSearchBar;

  /**
   * Private; only bind calls it, after checking that each view is non-null.
   */
  private ActivityTrackingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText etSearchBar, @NonNull ImageView ivSearchIcon,
      @NonNull RelativeLayout rlSearchBar) {
    this.rootView = rootView;
    this.etSearchBar = etSearchBar;
    this.ivSearchIcon = ivSearchIcon;
    this.rlSearchBar = rlSearchBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent set to false so the layout's own root comes back for bind. The
    // caller's parent, if any, is attached separately just below.
    View root = inflater.inflate(R.layout.activity_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // With three lookups, a failure at the second, for example, leaves id at R.id.iv_searchIcon
    // and skips the rl_searchBar lookup.
    missingId: {
      id = R.id.et_searchBar;
      TextInputEditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.iv_searchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.rl_searchBar;
      RelativeLayout rlSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchBar == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast needs the root element to be a
      // CoordinatorLayout.
      return new ActivityTrackingBinding((CoordinatorLayout) rootView, etSearchBar, ivSearchIcon,
          rlSearchBar);
    }
    // getResourceName turns the stored id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
