/*
 * Binds the fragment_card layout: a FrameLayout root, a RecyclerView, two MaterialCardViews, an
 * ImageView and two text labels, each exposed as a typed field. The field and id names are the
 * same as those used for fragment_bank, so fragment_card must declare addImage, bankRecyclerView,
 * cardAddAccount, linkedBankAccountLabel, noBankAccountLinkedLabel and relativeLayoutAddBank, or
 * bind throws. inflate creates the tree and delegates to bind, which searches for the six ids in
 * order and constructs the binding only when all are found.
 */
package com.quarilor.umps.paymentlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quarilor.umps.paymentlib.R;

public final class FragmentCardBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as FrameLayout so callers can add the root to a
   * container without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final RecyclerView bankRecyclerView;

  @NonNull
  public final MaterialCardView cardAddAccount;

  @NonNull
  public final TextView linkedBankAccountLabel;

  @NonNull
  public final TextView noBankAccountLinkedLabel;

  @NonNull
  public final MaterialCardView relativeLayoutAddBank;

  private FragmentCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView addImage,
      @NonNull RecyclerView bankRecyclerView, @NonNull MaterialCardView cardAddAccount,
      @NonNull TextView linkedBankAccountLabel, @NonNull TextView noBankAccountLinkedLabel,
      @NonNull MaterialCardView relativeLayoutAddBank) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.bankRecyclerView = bankRecyclerView;
    this.cardAddAccount = cardAddAccount;
    this.linkedBankAccountLabel = linkedBankAccountLabel;
    this.noBankAccountLinkedLabel = noBankAccountLinkedLabel;
    this.relativeLayoutAddBank = relativeLayoutAddBank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates from fragment_card with attachToRoot false. The parent only shapes the root's
    // layout parameters until the optional addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the view that was not found. If
    // noBankAccountLinkedLabel is absent, relativeLayoutAddBank is never searched and the message
    // names noBankAccountLinkedLabel.
    missingId: {
      id = R.id.addImage;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.bankRecyclerView;
      RecyclerView bankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bankRecyclerView == null) {
        break missingId;
      }

      id = R.id.cardAddAccount;
      MaterialCardView cardAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardAddAccount == null) {
        break missingId;
      }

      id = R.id.linkedBankAccountLabel;
      TextView linkedBankAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (linkedBankAccountLabel == null) {
        break missingId;
      }

      id = R.id.noBankAccountLinkedLabel;
      TextView noBankAccountLinkedLabel = ViewBindings.findChildViewById(rootView, id);
      if (noBankAccountLinkedLabel == null) {
        break missingId;
      }

      id = R.id.relativeLayoutAddBank;
      MaterialCardView relativeLayoutAddBank = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAddBank == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast requires the layout root to be a
      // FrameLayout.
      return new FragmentCardBinding((FrameLayout) rootView, addImage, bankRecyclerView,
          cardAddAccount, linkedBankAccountLabel, noBankAccountLinkedLabel, relativeLayoutAddBank);
    }
    // getResourceName turns the id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
