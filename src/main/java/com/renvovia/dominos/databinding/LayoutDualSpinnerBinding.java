/*
 * Binds the layout_dual_spinner layout, whose root is a LinearLayout exposed both as getRoot and
 * as linearCrust. inflate creates the layout and passes its root to bind. bind then requires two
 * child text views, tv_end and tv_start. If either is missing, it throws a NullPointerException
 * that names it.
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

public final class LayoutDualSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearCrust;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  /**
   * linearCrust and rootView are the same view, since bind passes the root for both.
   */
  private LayoutDualSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearCrust, @NonNull TextView tvEnd, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.linearCrust = linearCrust;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDualSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDualSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. addView then attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dual_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDualSpinnerBinding bind(@NonNull View rootView) {
    // The first statement in the block does no lookup, but id is assigned before every break, so
    // it is always set when the error path reads it.
    int id;
    missingId: {
      // The root is reused rather than searched for, so a non-LinearLayout root fails with
      // ClassCastException here before any lookup.
      LinearLayout linearCrust = (LinearLayout) rootView;

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new LayoutDualSpinnerBinding((LinearLayout) rootView, linearCrust, tvEnd, tvStart);
    }
    // For example, if tv_start is absent after tv_end was found, the message ends with
    // ":id/tv_start".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
