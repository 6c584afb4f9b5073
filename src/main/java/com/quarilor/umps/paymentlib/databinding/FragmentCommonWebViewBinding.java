/*
 * Wraps fragment_common_web_view (a FrameLayout root containing a WebView, a ProgressBar and an
 * ImageView) as typed fields. Both inflate paths end in bind, which resolves the three children by
 * id and stops at the first one that is missing, naming it in a NullPointerException. Callers load
 * content into commonWebView and show or hide progressBarWebView themselves; the binding only
 * holds the references.
 */
package com.quarilor.umps.paymentlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarilor.umps.paymentlib.R;

public final class FragmentCommonWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeWebView;

  @NonNull
  public final WebView commonWebView;

  @NonNull
  public final ProgressBar progressBarWebView;

  private FragmentCommonWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeWebView, @NonNull WebView commonWebView,
      @NonNull ProgressBar progressBarWebView) {
    this.rootView = rootView;
    this.closeWebView = closeWebView;
    this.commonWebView = commonWebView;
    this.progressBarWebView = progressBarWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. The parent supplies layout parameters, and the
    // addView below attaches only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonWebViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Looks up closeWebView, commonWebView and progressBarWebView in that order. With closeWebView
    // missing, the other two are never searched and the error names closeWebView.
    missingId: {
      id = R.id.closeWebView;
      ImageView closeWebView = ViewBindings.findChildViewById(rootView, id);
      if (closeWebView == null) {
        break missingId;
      }

      id = R.id.commonWebView;
      WebView commonWebView = ViewBindings.findChildViewById(rootView, id);
      if (commonWebView == null) {
        break missingId;
      }

      id = R.id.progressBarWebView;
      ProgressBar progressBarWebView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWebView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or ClassCastException is thrown.
      return new FragmentCommonWebViewBinding((FrameLayout) rootView, closeWebView, commonWebView,
          progressBarWebView);
    }
    // The resource name (package:id/entry) goes into the message so the missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
