/*
 * Binds the activity_sucess layout to four required views: a MaterialButton, two TextViews and an
 * ImageView. The inflate overloads inflate the layout detached, optionally add it to a parent, and
 * call bind. bind finds each view by ID in a fixed order and either builds the binding or throws
 * with the first missing ID.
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

public final class ActivitySucessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextView labelSucces;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView textMessage;

  /**
   * Private, so every instance comes from bind after all four views were found non-null.
   */
  private ActivitySucessBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton doneButton,
      @NonNull TextView labelSucces, @NonNull ImageView successImage,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.labelSucces = labelSucces;
    this.successImage = successImage;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root has no container layout params and is not attached.
   */
  @NonNull
  public static ActivitySucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation; attaching is done by
   * addView and requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivitySucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be this layout's root and a RelativeLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivitySucessBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the failing view's ID; if doneButton
    // is found but labelSucces is not, id ends as R.id.labelSucces and the last two lookups are
    // skipped.
    missingId: {
      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.labelSucces;
      TextView labelSucces = ViewBindings.findChildViewById(rootView, id);
      if (labelSucces == null) {
        break missingId;
      }

      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ActivitySucessBinding((RelativeLayout) rootView, doneButton, labelSucces,
          successImage, textMessage);
    }
    // Only runs after a break; turns the numeric ID into its full resource name, for example one
    // ending in id/textMessage, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
