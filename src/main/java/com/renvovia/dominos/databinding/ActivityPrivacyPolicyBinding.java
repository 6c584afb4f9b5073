/*
 * Gives typed references to the views of the activity_privacy_policy layout, whose root is a
 * LinearLayout holding one TextView. Both inflate overloads build the tree and pass its root to
 * bind, which looks the TextView up by ID and either wraps both views in a new binding or throws
 * naming the missing ID.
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

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPolicyDesc;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPolicyDesc) {
    this.rootView = rootView;
    this.tvPolicyDesc = tvPolicyDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself rather than the parent,
    // while a non-null parent still supplies layout params; attaching is done by hand next.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_policyDesc;
      TextView tvPolicyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, tvPolicyDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
