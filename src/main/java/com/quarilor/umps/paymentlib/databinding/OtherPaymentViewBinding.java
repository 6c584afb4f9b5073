/*
 * Binds the other_payment_view layout, rooted at a RelativeLayout, to typed fields for a card, an
 * expand icon, a logo, a RecyclerView and a name label. Both inflate overloads funnel into bind.
 * bind looks up the five children in a fixed order and builds the binding only when all of them
 * are present. A missing child ends in a NullPointerException that names it.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarilor.umps.paymentlib.R;

public final class OtherPaymentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icExpand;

  @NonNull
  public final ImageView logoMethod;

  @NonNull
  public final RecyclerView rvExpandedRecycler;

  @NonNull
  public final TextView tvMethodName;

  private OtherPaymentViewBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView icExpand, @NonNull ImageView logoMethod,
      @NonNull RecyclerView rvExpandedRecycler, @NonNull TextView tvMethodName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icExpand = icExpand;
    this.logoMethod = logoMethod;
    this.rvExpandedRecycler = rvExpandedRecycler;
    this.tvMethodName = tvMethodName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherPaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent here means no parent layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherPaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be resolved, but attaching is done separately
    // below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.other_payment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherPaymentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run cardView, icExpand, logoMethod, rvExpandedRecycler, tvMethodName. The first null
    // breaks out with id still set to that view's ID, so later views are never looked up. For
    // example, if icExpand is absent, id is R.id.icExpand and logoMethod is not searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icExpand;
      ImageView icExpand = ViewBindings.findChildViewById(rootView, id);
      if (icExpand == null) {
        break missingId;
      }

      id = R.id.logoMethod;
      ImageView logoMethod = ViewBindings.findChildViewById(rootView, id);
      if (logoMethod == null) {
        break missingId;
      }

      id = R.id.rvExpandedRecycler;
      RecyclerView rvExpandedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvExpandedRecycler == null) {
        break missingId;
      }

      id = R.id.tvMethodName;
      TextView tvMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodName == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout. Any other type fails
      // here with a ClassCastException, after all lookups have passed.
      return new OtherPaymentViewBinding((RelativeLayout) rootView, cardView, icExpand, logoMethod,
          rvExpandedRecycler, tvMethodName);
    }
    // getResourceName turns the numeric ID left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
