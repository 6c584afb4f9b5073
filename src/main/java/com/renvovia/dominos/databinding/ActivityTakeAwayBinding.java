/*
 * Holds typed references to the views of R.layout.activity_take_away so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the view tree and
 * then calls bind, or from bind directly on a tree that already exists. bind looks up each
 * required child by id and throws at the first one that is absent, so a returned instance never
 * holds a null field. The toolbar is kept as a nested AppToolbarBinding rather than as a raw view.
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

/**
 * A view binding class that represents the XML layout file
 * {@code activity_take_away.xml}.
 * @see #getRoot()
 * @see #bind(View)
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 */
public final class ActivityTakeAwayBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to CoordinatorLayout, so a root of any
   * other type fails with ClassCastException even when every child lookup succeeded.
   */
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

  /**
   * Holds the result of AppToolbarBinding.bind applied to the view with id toolbar, not the raw
   * View itself.
   */
  @NonNull
  public final AppToolbarBinding toolbar;

  @NonNull
  public final TextView tvCarryArea;

  @NonNull
  public final TextView tvCarrySubArea;

  /**
   * Private, so the only way to get an instance is bind, which checks every argument for null
   * before calling this.
   */
  private ActivityTakeAwayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnOrder, @NonNull CardView cvArea, @NonNull CardView cvHome,
      @NonNull ImageView ivArea, @NonNull ImageView ivArea1, @NonNull ImageView ivArea2,
      @NonNull ImageView ivMap, @NonNull ImageView ivSearch, @NonNull ImageView ivSubArea,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llMapScreen,
      @NonNull RelativeLayout rlArea, @NonNull RelativeLayout rlSubArea,
      @NonNull AppToolbarBinding toolbar, @NonNull TextView tvCarryArea,
      @NonNull TextView tvCarrySubArea) {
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
    this.toolbar = toolbar;
    this.tvCarryArea = tvCarryArea;
    this.tvCarrySubArea = tvCarrySubArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is neither added to a container nor given
   * layout params resolved against one.
   */
  @NonNull
  public static ActivityTakeAwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout params and the add is done
    // explicitly below. When attachToParent is true the caller must pass a non-null parent,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_take_away, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and detached paths bind the same root, so the returned binding refers to the
    // inflated views in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityTakeAwayBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was absent.
    int id;
    // Labelled block: any missing view breaks out to the throw below instead of reaching the
    // constructor. The lookups run in field order, so only the first absent id is reported.
    missingId: {
      id = R.id.btnOrder;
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

      id = R.id.toolbar;
      // Looked up as a plain View because it is passed to AppToolbarBinding.bind rather than
      // stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppToolbarBinding binding_toolbar = AppToolbarBinding.bind(toolbar);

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

      // Reached only when all sixteen lookups returned non-null views.
      return new ActivityTakeAwayBinding((CoordinatorLayout) rootView, btnOrder, cvArea, cvHome,
          ivArea, ivArea1, ivArea2, ivMap, ivSearch, ivSubArea, llFooter, llMapScreen, rlArea,
          rlSubArea, binding_toolbar, tvCarryArea, tvCarrySubArea);
    }
    // Converts the numeric id into its resource name for the message. For example, if btnOrder and
    // cv_area are found but cv_home is not, id still equals R.id.cv_home and the message ends with
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends the call with this exception, so a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
