/*
 * Gives typed access to the single text view, text_marker, of the marker layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and hand the root to bind, which throws if
 * text_marker is missing.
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

public final class MarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textMarker;

  private MarkerBinding(@NonNull LinearLayout rootView, @NonNull TextView textMarker) {
    this.rootView = rootView;
    this.textMarker = textMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its XML layout attributes are not applied
    // as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout params, and addView attaches
    // the root, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerBinding bind(@NonNull View rootView) {
    TextView textMarker = ViewBindings.findChildViewById(rootView, R.id.text_marker);
    if (textMarker == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_marker);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast rather than looked up, so a root that is not a LinearLayout throws
    // ClassCastException here.
    return new MarkerBinding((LinearLayout) rootView, textMarker);
  }
}
