/*
 * Binds the activity_vouchers_list layout: a coupon input, an apply row, a RecyclerView and an
 * included toolbar. inflate builds the tree and passes its root to bind, which resolves each id in
 * order and fails on the first absent one. The toolbar is not stored as a raw view. It is wrapped
 * in its own AppToolbarBinding, so its children are reached as toolbarVoucher.ivBack and
 * toolbarVoucher.tvHeader.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.renvovia.dominos.R;

public final class ActivityVouchersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etCoupon;

  @NonNull
  public final LinearLayout llApplyVoucher;

  @NonNull
  public final RecyclerView rvVouchers;

  @NonNull
  public final AppToolbarBinding toolbarVoucher;

  private ActivityVouchersListBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etCoupon, @NonNull LinearLayout llApplyVoucher,
      @NonNull RecyclerView rvVouchers, @NonNull AppToolbarBinding toolbarVoucher) {
    this.rootView = rootView;
    this.etCoupon = etCoupon;
    this.llApplyVoucher = llApplyVoucher;
    this.rvVouchers = rvVouchers;
    this.toolbarVoucher = toolbarVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVouchersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVouchersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, while attaching is done by hand below;
    // attachToParent true with a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.activity_vouchers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVouchersListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last tried id names it in the error.
    int id;
    // The id is assigned before each search, so a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.et_coupon;
      TextInputEditText etCoupon = ViewBindings.findChildViewById(rootView, id);
      if (etCoupon == null) {
        break missingId;
      }

      id = R.id.llApplyVoucher;
      LinearLayout llApplyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llApplyVoucher == null) {
        break missingId;
      }

      id = R.id.rvVouchers;
      RecyclerView rvVouchers = ViewBindings.findChildViewById(rootView, id);
      if (rvVouchers == null) {
        break missingId;
      }

      id = R.id.toolbar_voucher;
      // The include is fetched as a plain View because its concrete type is checked later, by
      // AppToolbarBinding.bind.
      View toolbarVoucher = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVoucher == null) {
        break missingId;
      }
      // The nested bind casts the included root to Toolbar and looks up iv_back and tv_header
      // inside it. A missing one there throws from AppToolbarBinding, naming that id rather than
      // one from this layout.
      AppToolbarBinding binding_toolbarVoucher = AppToolbarBinding.bind(toolbarVoucher);

      return new ActivityVouchersListBinding((LinearLayout) rootView, etCoupon, llApplyVoucher,
          rvVouchers, binding_toolbarVoucher);
    }
    // The error names only the first id that failed, checked in the order et_coupon,
    // llApplyVoucher, rvVouchers, toolbar_voucher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
