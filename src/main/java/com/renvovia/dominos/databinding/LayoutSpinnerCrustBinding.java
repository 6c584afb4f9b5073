/*
 * Gives typed access to the views of the layout_spinner_crust layout, two text views under a
 * LinearLayout root. The inflate overloads create the tree and delegate to bind, which resolves
 * price_of_crust and text_name_crust in that order and throws a NullPointerException naming the
 * first one it cannot find.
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

public final class LayoutSpinnerCrustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearCrust;

  @NonNull
  public final TextView priceOfCrust;

  @NonNull
  public final TextView textNameCrust;

  private LayoutSpinnerCrustBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearCrust, @NonNull TextView priceOfCrust,
      @NonNull TextView textNameCrust) {
    this.rootView = rootView;
    this.linearCrust = linearCrust;
    this.priceOfCrust = priceOfCrust;
    this.textNameCrust = textNameCrust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerCrustBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes from the XML are not turned into layout
    // params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerCrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only shapes the layout params, and the
    // explicit addView attaches the root, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_spinner_crust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerCrustBinding bind(@NonNull View rootView) {
    // No lookup is made for linearCrust: it is the root cast to LinearLayout, so it and rootView
    // are the same object.
    LinearLayout linearCrust = (LinearLayout) rootView;

    // The lookup searches the root's descendants by id and yields null when nothing matches, which
    // the check turns into an exception carrying the readable resource name.
    TextView priceOfCrust = ViewBindings.findChildViewById(rootView, R.id.price_of_crust);
    if (priceOfCrust == null) {
      String missingId = rootView.getResources().getResourceName(R.id.price_of_crust);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // If both children are missing, the earlier check has already thrown, so the message names
    // price_of_crust, not this id.
    TextView textNameCrust = ViewBindings.findChildViewById(rootView, R.id.text_name_crust);
    if (textNameCrust == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_name_crust);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutSpinnerCrustBinding((LinearLayout) rootView, linearCrust, priceOfCrust,
        textNameCrust);
  }
}
