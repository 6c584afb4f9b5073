/*
 * Holds typed references to the fifteen named views of the fragment_carry_out layout, whose root
 * is a CoordinatorLayout, so callers can reach them without repeated lookups. Both inflate
 * overloads build the view tree from R.layout.fragment_carry_out and hand its root to bind, which
 * also accepts a tree inflated elsewhere. bind looks up each id beneath the root in a fixed order.
 * At the first id it cannot find, it throws a NullPointerException naming that id, and it creates
 * the instance only when all fifteen resolve. Every field is final and set once in the private
 * constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class FragmentCarryOutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnOrder;

  @NonNull
  public final CardView cvArea;

  @NonNull
  public final CardView cvHome;

  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final ImageView ivArea1;

  @NonNull
  public final ImageView ivArea2;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSubArea;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llMapScreen;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlSubArea;

  @NonNull
  public final TextView tvCarryArea;

  @NonNull
  public final TextView tvCarrySubArea;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private FragmentCarryOutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnOrder, @NonNull CardView cvArea, @NonNull CardView cvHome,
      @NonNull ImageView ivArea, @NonNull ImageView ivArea1, @NonNull ImageView ivArea2,
      @NonNull ImageView ivMap, @NonNull ImageView ivSearch, @NonNull ImageView ivSubArea,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llMapScreen,
      @NonNull RelativeLayout rlArea, @NonNull RelativeLayout rlSubArea,
      @NonNull TextView tvCarryArea, @NonNull TextView tvCarrySubArea) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.cvArea = cvArea;
    this.cvHome = cvHome;
    this.ivArea = ivArea;
    this.ivArea1 = ivArea1;
    this.ivArea2 = ivArea2;
    this.ivMap = ivMap;
    this.ivSearch = ivSearch;
    this.ivSubArea = ivSubArea;
    this.llFooter = llFooter;
    this.llMapScreen = llMapScreen;
    this.rlArea = rlArea;
    this.rlSubArea = rlSubArea;
    this.tvCarryArea = tvCarryArea;
    this.tvCarrySubArea = tvCarrySubArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarryOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container. With attachToParent
    // false, that null is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarryOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when the caller asks to attach, then adds the root by hand below.
    // The inflater therefore returns the layout root itself rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.fragment_carry_out, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarryOutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break out of the labelled block, it still
    // names the view that was absent.
    int id;
    // Each lookup breaks out of this block at its first null result. The code after the block runs
    // only then, because a complete pass returns from inside.
    missingId: {
      id = R.id.btnOrder;
      // findChildViewById searches the root's descendants. The order of these checks decides which
      // id the message reports when several are absent: with both btnOrder and cv_area gone, it
      // names btnOrder.
      AppCompatButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.cv_area;
      CardView cvArea = ViewBindings.findChildViewById(rootView, id);
      if (cvArea == null) {
        break missingId;
      }

      id = R.id.cv_home;
      CardView cvHome = ViewBindings.findChildViewById(rootView, id);
      if (cvHome == null) {
        break missingId;
      }

      id = R.id.ivArea;
      ImageView ivArea = ViewBindings.findChildViewById(rootView, id);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.ivArea1;
      ImageView ivArea1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArea1 == null) {
        break missingId;
      }

      id = R.id.ivArea2;
      ImageView ivArea2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArea2 == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSubArea;
      ImageView ivSubArea = ViewBindings.findChildViewById(rootView, id);
      if (ivSubArea == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_mapScreen;
      LinearLayout llMapScreen = ViewBindings.findChildViewById(rootView, id);
      if (llMapScreen == null) {
        break missingId;
      }

      id = R.id.rlArea;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rlSubArea;
      RelativeLayout rlSubArea = ViewBindings.findChildViewById(rootView, id);
      if (rlSubArea == null) {
        break missingId;
      }

      id = R.id.tvCarryArea;
      TextView tvCarryArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCarryArea == null) {
        break missingId;
      }

      id = R.id.tvCarrySubArea;
      TextView tvCarrySubArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrySubArea == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast assumes the layout root
      // is a CoordinatorLayout, matching the rootView field.
      return new FragmentCarryOutBinding((CoordinatorLayout) rootView, btnOrder, cvArea, cvHome,
          ivArea, ivArea1, ivArea2, ivMap, ivSearch, ivSubArea, llFooter, llMapScreen, rlArea,
          rlSubArea, tvCarryArea, tvCarrySubArea);
    }
    // Gives the full name, e.g. "com.renvovia.dominos:id/btnOrder", so the message shows which id
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required id surfaces as a NullPointerException thrown here, so callers see the
    // failure at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
