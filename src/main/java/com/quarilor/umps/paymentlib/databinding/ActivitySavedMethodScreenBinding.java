/*
 * Wraps the activity_saved_method_screen layout and keeps direct references to its eighteen
 * required child views, so callers use fields instead of looking views up by ID. Control enters
 * through either inflate overload, which inflates the layout and passes the new root to bind, or
 * through bind directly when the view tree already exists. bind looks up every required view in a
 * fixed order. It then either builds the binding through the private constructor or throws, naming
 * the first ID it could not find. All fields are final, so once built the binding stays tied to
 * that one view tree.
 */
package com.quarilor.umps.paymentlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quarilor.umps.paymentlib.R;

public final class ActivitySavedMethodScreenBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable from outside only through getRoot; its type is
   * RelativeLayout because bind casts the passed root to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final MaterialButton buttonAdd;

  @NonNull
  public final MaterialButton buttonPay;

  @NonNull
  public final ImageView imageViewPromo;

  @NonNull
  public final LinearLayout layDiscount;

  @NonNull
  public final RelativeLayout linearLayoutToolbar;

  @NonNull
  public final ImageView merchantLogoImageView;

  @NonNull
  public final CardView paymentDetailsCardView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView promoTextView;

  @NonNull
  public final RecyclerView recyclerViewSavedMethods;

  @NonNull
  public final TextView textViewHelp;

  @NonNull
  public final TextView textViewMerchantName;

  @NonNull
  public final TextView textViewOrderSummary;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTotalPayment;

  @NonNull
  public final TextView textViewTransactionId;

  /**
   * Private, so the only instances are the ones bind builds after finding every view; the NonNull
   * annotations hold because bind never reaches this call while any lookup result is null.
   */
  private ActivitySavedMethodScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIcon, @NonNull RelativeLayout bottomLayout,
      @NonNull MaterialButton buttonAdd, @NonNull MaterialButton buttonPay,
      @NonNull ImageView imageViewPromo, @NonNull LinearLayout layDiscount,
      @NonNull RelativeLayout linearLayoutToolbar, @NonNull ImageView merchantLogoImageView,
      @NonNull CardView paymentDetailsCardView, @NonNull ProgressBar progressBar,
      @NonNull TextView promoTextView, @NonNull RecyclerView recyclerViewSavedMethods,
      @NonNull TextView textViewHelp, @NonNull TextView textViewMerchantName,
      @NonNull TextView textViewOrderSummary, @NonNull TextView textViewTitle,
      @NonNull TextView textViewTotalPayment, @NonNull TextView textViewTransactionId) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bottomLayout = bottomLayout;
    this.buttonAdd = buttonAdd;
    this.buttonPay = buttonPay;
    this.imageViewPromo = imageViewPromo;
    this.layDiscount = layDiscount;
    this.linearLayoutToolbar = linearLayoutToolbar;
    this.merchantLogoImageView = merchantLogoImageView;
    this.paymentDetailsCardView = paymentDetailsCardView;
    this.progressBar = progressBar;
    this.promoTextView = promoTextView;
    this.recyclerViewSavedMethods = recyclerViewSavedMethods;
    this.textViewHelp = textViewHelp;
    this.textViewMerchantName = textViewMerchantName;
    this.textViewOrderSummary = textViewOrderSummary;
    this.textViewTitle = textViewTitle;
    this.textViewTotalPayment = textViewTotalPayment;
    this.textViewTransactionId = textViewTransactionId;
  }

  /**
   * Returns the same RelativeLayout instance that bind received, which satisfies the ViewBinding
   * contract of exposing the layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySavedMethodScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, so the parent only supplies layout params
   * for the root. Attaching separately through addView keeps the inflated root, not the parent, as
   * the value handed to bind. With attachToParent true the parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static ActivitySavedMethodScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_saved_method_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated; the passed view must be this layout's root and a
   * RelativeLayout, otherwise the cast before construction throws ClassCastException.
   */
  @NonNull
  public static ActivitySavedMethodScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // failed. Example: if backIcon is found but bottomLayout is not, the break leaves id equal to
    // R.id.bottomLayout and the sixteen later lookups never run.
    missingId: {
      id = R.id.backIcon;
      // findChildViewById searches the descendants of rootView, not rootView itself, so each view
      // may sit at any depth; it yields null when no descendant carries the ID.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buttonAdd;
      MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonPay;
      MaterialButton buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.imageViewPromo;
      ImageView imageViewPromo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPromo == null) {
        break missingId;
      }

      id = R.id.layDiscount;
      LinearLayout layDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layDiscount == null) {
        break missingId;
      }

      id = R.id.linearLayoutToolbar;
      RelativeLayout linearLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.merchantLogoImageView;
      ImageView merchantLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogoImageView == null) {
        break missingId;
      }

      id = R.id.paymentDetailsCardView;
      CardView paymentDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsCardView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promoTextView;
      TextView promoTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoTextView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSavedMethods;
      RecyclerView recyclerViewSavedMethods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSavedMethods == null) {
        break missingId;
      }

      id = R.id.textViewHelp;
      TextView textViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewHelp == null) {
        break missingId;
      }

      id = R.id.textViewMerchantName;
      TextView textViewMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMerchantName == null) {
        break missingId;
      }

      id = R.id.textViewOrderSummary;
      TextView textViewOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderSummary == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTotalPayment;
      TextView textViewTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPayment == null) {
        break missingId;
      }

      id = R.id.textViewTransactionId;
      TextView textViewTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionId == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; at this point the root cast is
      // the only step left that can fail.
      return new ActivitySavedMethodScreenBinding((RelativeLayout) rootView, backIcon, bottomLayout,
          buttonAdd, buttonPay, imageViewPromo, layDiscount, linearLayoutToolbar,
          merchantLogoImageView, paymentDetailsCardView, progressBar, promoTextView,
          recyclerViewSavedMethods, textViewHelp, textViewMerchantName, textViewOrderSummary,
          textViewTitle, textViewTotalPayment, textViewTransactionId);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package:type/entry
    // name so the message is readable, for example one ending in id/progressBar; an ID unknown to
    // these resources makes it throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time rather than later at first use of a field; only the
    // first missing ID in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
