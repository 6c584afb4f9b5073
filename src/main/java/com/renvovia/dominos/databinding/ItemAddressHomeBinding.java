/*
 * Binds the item_address_home layout, a LinearLayout root with three ImageViews, a LinearLayout, a
 * RelativeLayout and three text views, to final fields. bind looks up all eight children by id in
 * a fixed order and builds the binding only when every one is found. Otherwise it throws
 * NullPointerException naming the first id it could not find. The inflate overloads inflate the
 * layout and pass its root to bind.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class ItemAddressHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEditAddress;

  @NonNull
  public final ImageView ivBottom1;

  @NonNull
  public final ImageView ivBottom2;

  @NonNull
  public final LinearLayout llUpdateAddress;

  @NonNull
  public final RelativeLayout rlBottomSave;

  @NonNull
  public final TextView tvEditAddress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  private ItemAddressHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEditAddress, @NonNull ImageView ivBottom1,
      @NonNull ImageView ivBottom2, @NonNull LinearLayout llUpdateAddress,
      @NonNull RelativeLayout rlBottomSave, @NonNull TextView tvEditAddress,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.imgEditAddress = imgEditAddress;
    this.ivBottom1 = ivBottom1;
    this.ivBottom2 = ivBottom2;
    this.llUpdateAddress = llUpdateAddress;
    this.rlBottomSave = rlBottomSave;
    this.tvEditAddress = tvEditAddress;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back this layout's root, with parent used only
    // for layout params; the view is added to parent by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_address_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressHomeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run imgEditAddress, ivBottom1, ivBottom2, llUpdateAddress, rlBottomSave,
    // tvEditAddress, tv_title, tv_type. If only rlBottomSave is absent, the first four succeed, id
    // stays at R.id.rlBottomSave, and the last three are never searched.
    missingId: {
      id = R.id.imgEditAddress;
      ImageView imgEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgEditAddress == null) {
        break missingId;
      }

      id = R.id.ivBottom1;
      ImageView ivBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom1 == null) {
        break missingId;
      }

      id = R.id.ivBottom2;
      ImageView ivBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom2 == null) {
        break missingId;
      }

      id = R.id.llUpdateAddress;
      LinearLayout llUpdateAddress = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateAddress == null) {
        break missingId;
      }

      id = R.id.rlBottomSave;
      RelativeLayout rlBottomSave = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomSave == null) {
        break missingId;
      }

      id = R.id.tvEditAddress;
      TextView tvEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      // tv_type is bound as AppCompatTextView, unlike tv_title; the lookup's inferred type makes a
      // plain TextView with this id fail with ClassCastException rather than null.
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemAddressHomeBinding((LinearLayout) rootView, imgEditAddress, ivBottom1,
          ivBottom2, llUpdateAddress, rlBottomSave, tvEditAddress, tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
