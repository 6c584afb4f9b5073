/*
 * Builds a typed holder for the activity_delivery_and_carry_out view tree. inflate turns the
 * layout into views, optionally adds them to a parent, and passes the root to bind. bind looks up
 * nine child views by id in a fixed order and stops at the first one that is absent. The result
 * keeps the root as a RelativeLayout plus public final references to each child, with the toolbar
 * child wrapped in its own AppToolbarBinding. Instances come only from bind, because the
 * constructor is private.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renvovia.dominos.R;

public final class ActivityDeliveryAndCarryOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineCarry;

  @NonNull
  public final View lineFree;

  @NonNull
  public final LinearLayout llCarryOut;

  @NonNull
  public final LinearLayout llFreeDelivery;

  @NonNull
  public final FrameLayout mapFrame;

  /**
   * Holds a nested binding built in bind from the view with id toolbar, not that view itself.
   */
  @NonNull
  public final AppToolbarBinding toolbar;

  @NonNull
  public final TextView tvCarry;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Reached only from bind after every lookup has succeeded, so each stored argument is non-null.
   */
  private ActivityDeliveryAndCarryOutBinding(@NonNull RelativeLayout rootView,
      @NonNull View lineCarry, @NonNull View lineFree, @NonNull LinearLayout llCarryOut,
      @NonNull LinearLayout llFreeDelivery, @NonNull FrameLayout mapFrame,
      @NonNull AppToolbarBinding toolbar, @NonNull TextView tvCarry, @NonNull TextView tvFree,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.lineCarry = lineCarry;
    this.lineFree = lineFree;
    this.llCarryOut = llCarryOut;
    this.llFreeDelivery = llFreeDelivery;
    this.mapFrame = mapFrame;
    this.toolbar = toolbar;
    this.tvCarry = tvCarry;
    this.tvFree = tvFree;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryAndCarryOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryAndCarryOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent still
    // supplies layout parameters, and the view is added explicitly in the next step, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_delivery_and_carry_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the id of the first absent child. The final cast means a
   * root that is not a RelativeLayout fails with ClassCastException.
   */
  @NonNull
  public static ActivityDeliveryAndCarryOutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.line_carry;
      View lineCarry = ViewBindings.findChildViewById(rootView, id);
      if (lineCarry == null) {
        break missingId;
      }

      id = R.id.line_free;
      View lineFree = ViewBindings.findChildViewById(rootView, id);
      if (lineFree == null) {
        break missingId;
      }

      id = R.id.ll_carryOut;
      LinearLayout llCarryOut = ViewBindings.findChildViewById(rootView, id);
      if (llCarryOut == null) {
        break missingId;
      }

      id = R.id.ll_freeDelivery;
      LinearLayout llFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llFreeDelivery == null) {
        break missingId;
      }

      id = R.id.map_frame;
      FrameLayout mapFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped before the later lookups run, so the nested binding is already
      // built if a later view turns out to be missing.
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

      id = R.id.tv_carry;
      TextView tvCarry = ViewBindings.findChildViewById(rootView, id);
      if (tvCarry == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityDeliveryAndCarryOutBinding((RelativeLayout) rootView, lineCarry, lineFree,
          llCarryOut, llFreeDelivery, mapFrame, binding_toolbar, tvCarry, tvFree, viewpager);
    }
    // id still holds the value set just before the failed check. For example, if only tv_free is
    // absent, the message ends with the full resource name that getResourceName returns for that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
