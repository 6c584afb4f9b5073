/*
 * Inflates the activity_news_and_update_details layout, or wraps one that is already inflated, and
 * exposes a title TextView and a WebView beside the CoordinatorLayout root. Both inflate overloads
 * end in bind. bind looks up the title first and the web view second, and builds the binding only
 * if both exist. If both are absent, only the title's ID appears in the exception.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class ActivityNewsAndUpdateDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView tvNewsDetailTitle;

  @NonNull
  public final WebView wvNewsDetail;

  private ActivityNewsAndUpdateDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView tvNewsDetailTitle, @NonNull WebView wvNewsDetail) {
    this.rootView = rootView;
    this.tvNewsDetailTitle = tvNewsDetailTitle;
    this.wvNewsDetail = wvNewsDetail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsAndUpdateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsAndUpdateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root, not parent, so the cast in bind applies to the
    // right view. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_news_and_update_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsAndUpdateDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.tvNewsDetailTitle;
      // Assigning to TextView casts the generic result, so a view of another class under this ID
      // throws ClassCastException instead of reaching the missing-ID path.
      TextView tvNewsDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDetailTitle == null) {
        break missingId;
      }

      id = R.id.wvNewsDetail;
      // Runs only after the title was found. A non-WebView under this ID fails the cast on
      // assignment.
      WebView wvNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (wvNewsDetail == null) {
        break missingId;
      }

      // The root cast is the only type check on the root view.
      return new ActivityNewsAndUpdateDetailsBinding((CoordinatorLayout) rootView, tvNewsDetailTitle,
          wvNewsDetail);
    }
    // For example: "Missing required view with ID: com.renvovia.dominos:id/wvNewsDetail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
