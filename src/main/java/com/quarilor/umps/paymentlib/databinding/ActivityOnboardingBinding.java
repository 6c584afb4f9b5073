/*
 * Binds activity_onboarding to typed fields. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates without attaching, attaches by hand only
 * on request, and passes the root to bind, which resolves the start button, the progress bar and
 * both text views by ID. bind returns a complete binding or throws for the first ID it cannot
 * find.
 */
package com.quarilor.umps.paymentlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quarilor.umps.paymentlib.R;

/**
 * Holds typed references to the views of activity_onboarding that its activity uses: the start
 * button, the progress bar and the two policy links. The root is a LinearLayout.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton materialButtonStart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textViewPrivacyPolicy;

  /**
   * Reached only from bind, once all four lookups have returned non-null views.
   */
  private ActivityOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton materialButtonStart, @NonNull ProgressBar progressBar,
      @NonNull TextView textView6, @NonNull TextView textViewPrivacyPolicy) {
    this.rootView = rootView;
    this.materialButtonStart = materialButtonStart;
    this.progressBar = progressBar;
    this.textView6 = textView6;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater use its layout parameters, even though attaching is
    // left to the step below.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // A null parent with attachToParent set throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The lookups run in field order, so when several views are missing only the first one,
      // starting with materialButtonStart, is reported.
      id = R.id.materialButtonStart;
      MaterialButton materialButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonStart == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textViewPrivacyPolicy;
      TextView textViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyPolicy == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new ActivityOnboardingBinding((LinearLayout) rootView, materialButtonStart,
          progressBar, textView6, textViewPrivacyPolicy);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown to the root's
    // resources, in place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
