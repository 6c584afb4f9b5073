/*
 * Gives typed access to the views of the layout_update_app layout, four text views under a
 * LinearLayout root. The inflate overloads create the tree and delegate to bind, which looks up
 * cancel, message, text and yes in that order. Either all four are bound, or a
 * NullPointerException names the first id that was not found.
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

public final class LayoutUpdateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView yes;

  private LayoutUpdateAppBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView message, @NonNull TextView text, @NonNull TextView yes) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.message = message;
    this.text = text;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without layout params derived from
    // its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps attachment out of the inflater; parent only shapes layout params,
    // and the explicit addView attaches the root, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.layout_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateAppBinding bind(@NonNull View rootView) {
    // Records the id of the first missing child view.
    int id;
    // Each failed lookup sets id and leaves the block, so the throw below reports the earliest
    // missing view; for example, a layout lacking message and yes reports message.
    missingId: {
      TextView cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancel == null) {
        id = R.id.cancel;
        break missingId;
      }

      TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
      if (message == null) {
        id = R.id.message;
        break missingId;
      }

      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }

      TextView yes = ViewBindings.findChildViewById(rootView, R.id.yes);
      if (yes == null) {
        id = R.id.yes;
        break missingId;
      }

      // Every child is known to be non-null here; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new LayoutUpdateAppBinding((LinearLayout) rootView, cancel, message, text, yes);
    }
    // Control arrives here only through a break, so id is always set and is turned into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
