/*
 * Binds the activity_terms_condition layout to its four required views, among them a WebView and a
 * RelativeLayout toolbar. Either inflate overload inflates the layout detached, optionally adds it
 * to a parent and delegates to bind. bind finds each view in a fixed order and builds the binding,
 * or throws naming the first ID it could not find.
 */
package com.quarilor.umps.paymentlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarilor.umps.paymentlib.R;

public final class ActivityTermsConditionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout linearLayoutToolbar;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final WebView webViewTermsCondition;

  /**
   * Private, so only bind creates instances and only after every view was located.
   */
  private ActivityTermsConditionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIcon, @NonNull RelativeLayout linearLayoutToolbar,
      @NonNull TextView textViewTitle, @NonNull WebView webViewTermsCondition) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.linearLayoutToolbar = linearLayoutToolbar;
    this.textViewTitle = textViewTitle;
    this.webViewTermsCondition = webViewTermsCondition;
  }

  /**
   * Returns the RelativeLayout that bind received, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root comes back detached and without container layout params.
   */
  @NonNull
  public static ActivityTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater; the parent only shapes layout params, and
   * addView attaches afterwards. That keeps the layout root as what bind receives, and means
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_terms_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs this layout's root, and that root must be a RelativeLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static ActivityTermsConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup writes its ID into id first, so after a break id names the failing view.
    // Example: if backIcon, linearLayoutToolbar and textViewTitle are found but the WebView is
    // not, id is R.id.webViewTermsCondition.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.linearLayoutToolbar;
      RelativeLayout linearLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.webViewTermsCondition;
      WebView webViewTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (webViewTermsCondition == null) {
        break missingId;
      }

      // Only reached once all four views were found.
      return new ActivityTermsConditionBinding((RelativeLayout) rootView, backIcon,
          linearLayoutToolbar, textViewTitle, webViewTermsCondition);
    }
    // Only runs after a break; the ID becomes its package:type/entry resource name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
