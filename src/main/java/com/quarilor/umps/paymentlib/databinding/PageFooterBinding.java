/*
 * Binds the page_footer layout, whose root is a LinearLayout that is also exposed as payLay, so
 * the root and payLay refer to the same view.
 */
package com.quarilor.umps.paymentlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarilor.umps.paymentlib.R;

public final class PageFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout payLay;

  private PageFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout payLay) {
    this.rootView = rootView;
    this.payLay = payLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added to it by hand after
    // inflating.
    View root = inflater.inflate(R.layout.page_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFooterBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null root at runtime, so this explicit check gives a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made here: payLay is the root itself, and the cast fails with a
    // ClassCastException if the root is not a LinearLayout.
    LinearLayout payLay = (LinearLayout) rootView;

    return new PageFooterBinding((LinearLayout) rootView, payLay);
  }
}
