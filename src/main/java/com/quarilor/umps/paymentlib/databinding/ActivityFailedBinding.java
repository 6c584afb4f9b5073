/*
 * Builds the typed view holder for the activity_failed layout. Both inflate forms create the view
 * tree unattached and hand its root to bind. bind looks up the three required children in a fixed
 * order and returns the holder only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.quarilor.umps.paymentlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarilor.umps.paymentlib.R;

/**
 * Holds typed references to the views of activity_failed that its activity uses: the message,
 * the reason and the try-again button. The root is a LinearLayout.
 */
public final class ActivityFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textReason;

  @NonNull
  public final Button tryAgainButton;

  private ActivityFailedBinding(@NonNull LinearLayout rootView, @NonNull TextView textMessage,
      @NonNull TextView textReason, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.textMessage = textMessage;
    this.textReason = textReason;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is only inflated and never added to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root, not the
    // parent, so bind receives the right view. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_failed, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. If both textMessage and tryAgainButton are
      // absent, the error names textMessage.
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
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new ActivityFailedBinding((LinearLayout) rootView, textMessage, textReason,
          tryAgainButton);
    }
    // getResourceName turns the integer ID into the readable package:id/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
