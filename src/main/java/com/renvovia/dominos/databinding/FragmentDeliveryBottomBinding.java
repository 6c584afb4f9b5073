/*
 * Binds the fragment_delivery_bottom layout, rooted in a FrameLayout, to typed fields for three
 * images, two linear layouts, two text views and two plain views. inflate builds the tree without
 * attaching it, optionally adds it to the parent, and passes the root to bind. bind resolves the
 * nine ids one after another and stops at the first absent one with a NullPointerException that
 * names it. The constructor runs only after every lookup succeeds, so each field holds a non-null
 * view.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class FragmentDeliveryBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llBottomCarryOut;

  @NonNull
  public final LinearLayout llBottomFreeDelivery;

  @NonNull
  public final AppCompatTextView tvCarry;

  @NonNull
  public final AppCompatTextView tvFree;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vCarry;

  @NonNull
  public final View vDelivery;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only with every
   * argument non-null.
   */
  private FragmentDeliveryBottomBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv3, @NonNull ImageView ivLine, @NonNull LinearLayout llBottomCarryOut,
      @NonNull LinearLayout llBottomFreeDelivery, @NonNull AppCompatTextView tvCarry,
      @NonNull AppCompatTextView tvFree, @NonNull View vCarry, @NonNull View vDelivery) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv3 = iv3;
    this.ivLine = ivLine;
    this.llBottomCarryOut = llBottomCarryOut;
    this.llBottomFreeDelivery = llBottomFreeDelivery;
    this.tvCarry = tvCarry;
    this.tvFree = tvFree;
    this.vCarry = vCarry;
    this.vDelivery = vDelivery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the layout root as the return value. Attachment, if requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.fragment_delivery_bottom, parent, false);
    // Requires a non-null parent when true; otherwise addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryBottomBinding bind(@NonNull View rootView) {
    // Records the id under lookup, so the code after the block knows which view was not found.
    int id;
    // Any null result breaks out to the throw below. A full pass returns the binding from inside
    // the block.
    missingId: {
      id = R.id.iv1;
      // Lookups follow field order. With iv1 and tv_free both absent, the message names iv1, since
      // it is checked first.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.llBottomCarryOut;
      LinearLayout llBottomCarryOut = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCarryOut == null) {
        break missingId;
      }

      id = R.id.llBottomFreeDelivery;
      LinearLayout llBottomFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llBottomFreeDelivery == null) {
        break missingId;
      }

      id = R.id.tv_carry;
      AppCompatTextView tvCarry = ViewBindings.findChildViewById(rootView, id);
      if (tvCarry == null) {
        break missingId;
      }

      id = R.id.tv_free;
      AppCompatTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.vCarry;
      // findChildViewById is generic, so the same call returns a plain View here and typed widgets
      // elsewhere. No extra cast is needed.
      View vCarry = ViewBindings.findChildViewById(rootView, id);
      if (vCarry == null) {
        break missingId;
      }

      id = R.id.vDelivery;
      View vDelivery = ViewBindings.findChildViewById(rootView, id);
      if (vDelivery == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's root is a FrameLayout, matching the rootView field.
      return new FragmentDeliveryBottomBinding((FrameLayout) rootView, iv1, iv3, ivLine,
          llBottomCarryOut, llBottomFreeDelivery, tvCarry, tvFree, vCarry, vDelivery);
    }
    // The name has the form "package:type/entry", e.g. "com.renvovia.dominos:id/vCarry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
