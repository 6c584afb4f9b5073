/*
 * Binds the item_vouchers layout's views to typed fields for whoever displays a voucher row.
 * inflate builds the layout and passes its root to bind. bind resolves ten child views one after
 * another and constructs the binding only when all are present. A missing view aborts binding with
 * an exception that names it, so a built binding never has null fields. The root itself is exposed
 * only through getRoot.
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

public final class ItemVouchersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvApply1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoucherCode;

  /**
   * Private; bind is the only caller, and it passes views already checked to be non-null.
   */
  private ItemVouchersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDescription, @NonNull TextView tvApply, @NonNull TextView tvApply1,
      @NonNull TextView tvDate, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvDesc3, @NonNull TextView tvMore, @NonNull TextView tvTitle,
      @NonNull TextView tvVoucherCode) {
    this.rootView = rootView;
    this.llDescription = llDescription;
    this.tvApply = tvApply;
    this.tvApply1 = tvApply1;
    this.tvDate = tvDate;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.tvVoucherCode = tvVoucherCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so parent only contributes layout params. addView then
    // attaches on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVouchersBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the error path can report exactly which lookup failed.
    int id;
    // Ten lookups run in order, from ll_description to tvVoucherCode. Any null breaks out of this
    // block, skipping the rest and the constructor. For example, if tv_desc2 is missing, tv_desc3,
    // tv_more, tv_title and tvVoucherCode are never searched.
    missingId: {
      id = R.id.ll_description;
      // Searches only the root's children, so each ID must belong to a view below the root.
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_apply1;
      TextView tvApply1 = ViewBindings.findChildViewById(rootView, id);
      if (tvApply1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVoucherCode;
      TextView tvVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCode == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a wrongly typed root throws
      // ClassCastException here, not the missing-view error.
      return new ItemVouchersBinding((LinearLayout) rootView, llDescription, tvApply, tvApply1,
          tvDate, tvDesc1, tvDesc2, tvDesc3, tvMore, tvTitle, tvVoucherCode);
    }
    // Message carries the resource name, e.g. "com.renvovia.dominos:id/tv_more".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and out of whichever inflate overload called it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
