/*
 * Binds the success_view layout, rooted at a RelativeLayout, to typed fields for a MaterialButton,
 * two text views, a plain View and an image. Inflating through either overload ends in bind. bind
 * finds all five children once and returns a binding only when none is missing, and a missing
 * child ends in a NullPointerException that names it.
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

public final class SuccessViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextView labelSucces;

  /**
   * Held as a plain View, so no widget type is required of the element with this ID.
   */
  @NonNull
  public final View rectangle3;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView textMessage;

  private SuccessViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton doneButton, @NonNull TextView labelSucces, @NonNull View rectangle3,
      @NonNull ImageView successImage, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.labelSucces = labelSucces;
    this.rectangle3 = rectangle3;
    this.successImage = successImage;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent by hand, so parent must be non-null
    // then.
    View root = inflater.inflate(R.layout.success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run doneButton, labelSucces, rectangle_3, successImage, textMessage, and id keeps
    // the last ID tried. For example, a missing successImage leaves id at R.id.successImage.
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

      // The field is rectangle3 but the resource ID is rectangle_3, so an error for this view
      // names rectangle_3.
      id = R.id.rectangle_3;
      View rectangle3 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle3 == null) {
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

      // The root cast requires a RelativeLayout at the top of the layout.
      return new SuccessViewBinding((RelativeLayout) rootView, doneButton, labelSucces, rectangle3,
          successImage, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
