/*
 * Gives typed access to the views of the layout_single_spinner layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind,
 * which resolves the one required child, tv_start, and throws at once if it is absent.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class LayoutSingleSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearCrust;

  @NonNull
  public final TextView tvStart;

  private LayoutSingleSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearCrust, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.linearCrust = linearCrust;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root while parent still supplies layout
    // params; the addView below attaches it instead, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_single_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleSpinnerBinding bind(@NonNull View rootView) {
    // The root itself is exposed as linearCrust, so both fields point at the same LinearLayout; a
    // root of any other type fails here with a ClassCastException.
    LinearLayout linearCrust = (LinearLayout) rootView;

    TextView tvStart = ViewBindings.findChildViewById(rootView, R.id.tv_start);
    if (tvStart == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_start);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutSingleSpinnerBinding((LinearLayout) rootView, linearCrust, tvStart);
  }
}
