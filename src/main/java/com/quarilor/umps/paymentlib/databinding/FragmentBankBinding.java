/*
 * Binds the fragment_bank layout to typed fields: a FrameLayout root holding a RecyclerView, two
 * MaterialCardViews, an ImageView and two text labels. inflate turns the layout resource into
 * views and passes the root to bind. bind alone locates the six children, in field order, and
 * either constructs the binding or throws for the first id it cannot find. Because construction
 * happens only after all six lookups succeed, code holding an instance can use any field without
 * null checks. Setting up an adapter for bankRecyclerView and showing or hiding the two labels is
 * left to callers.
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

public final class FragmentBankBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to FrameLayout so callers need no cast.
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

  private FragmentBankBinding(@NonNull FrameLayout rootView, @NonNull ImageView addImage,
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
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters, and attachToRoot is false. If
    // attachToParent is true, the addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups follow field order, and the first null stops the search. If cardAddAccount is
    // missing, id stays at R.id.cardAddAccount, the three later ids are never searched, and the
    // error names cardAddAccount.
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

      // The cast requires fragment_bank's root to be a FrameLayout; any other root type throws
      // ClassCastException at this point.
      return new FragmentBankBinding((FrameLayout) rootView, addImage, bankRecyclerView,
          cardAddAccount, linkedBankAccountLabel, noBankAccountLinkedLabel, relativeLayoutAddBank);
    }
    // getResourceName converts the id into package:id/entry text, so the failure message names the
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
