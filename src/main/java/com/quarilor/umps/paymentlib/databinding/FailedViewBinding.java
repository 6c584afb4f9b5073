/*
 * Binds the failed_view layout to typed public fields: a RelativeLayout root with an image, a
 * plain View, two text views and a retry button. inflate creates the view tree and hands it to
 * bind. bind resolves each child by id and throws before construction if any child is absent, so
 * every field of a returned instance is non-null. The binding holds references only; callers set
 * text, images and click handling on textMessage, textReason and tryAgainButton.
 */
package com.quarilor.umps.paymentlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quarilor.umps.paymentlib.R;

public final class FailedViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView failImage;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View rectangle3;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textReason;

  @NonNull
  public final MaterialButton tryAgainButton;

  private FailedViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView failImage,
      @NonNull View rectangle3, @NonNull TextView textMessage, @NonNull TextView textReason,
      @NonNull MaterialButton tryAgainButton) {
    this.rootView = rootView;
    this.failImage = failImage;
    this.rectangle3 = rectangle3;
    this.textMessage = textMessage;
    this.textReason = textReason;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attachToRoot stays false. addView below
    // does the attaching and throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.failed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailedViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The five lookups run in order, and each one sets id before searching. A missing textReason,
    // for example, leaves id at R.id.textReason, so the message ends in that resource name and
    // tryAgainButton is never checked.
    missingId: {
      id = R.id.failImage;
      ImageView failImage = ViewBindings.findChildViewById(rootView, id);
      if (failImage == null) {
        break missingId;
      }

      id = R.id.rectangle_3;
      View rectangle3 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle3 == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textReason;
      TextView textReason = ViewBindings.findChildViewById(rootView, id);
      if (textReason == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new FailedViewBinding((RelativeLayout) rootView, failImage, rectangle3, textMessage,
          textReason, tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
