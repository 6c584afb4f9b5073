/*
 * Inflates fragment_sides and binds sixteen of its descendants: seven LinearLayouts, one
 * HorizontalScrollView, seven TextViews and a ViewPager2. Both inflate overloads hand the inflated
 * tree to bind, which looks up each child in field order and is the only caller of the private
 * constructor. A binding therefore exists only when all sixteen views are present and the root is
 * a FrameLayout. The fields are public and final, fixed to the tree they were found in.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renvovia.dominos.R;

public final class FragmentSidesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LinearLayout, so the layout must place a LinearLayout under this id or bind fails on
   * the cast; the same holds for each cv field below.
   */
  @NonNull
  public final LinearLayout cvBread;

  @NonNull
  public final LinearLayout cvDessert;

  @NonNull
  public final LinearLayout cvPasta;

  @NonNull
  public final LinearLayout cvRice;

  @NonNull
  public final LinearLayout cvSauce;

  @NonNull
  public final LinearLayout cvSidesSub;

  @NonNull
  public final LinearLayout cvTastyChiken;

  /**
   * Its declared type must match the widget under R.id.nsvSidesCate, or bind fails on the cast.
   */
  @NonNull
  public final HorizontalScrollView nsvSidesCate;

  @NonNull
  public final TextView tvBread;

  @NonNull
  public final TextView tvDessert;

  @NonNull
  public final TextView tvPasta;

  @NonNull
  public final TextView tvRice;

  @NonNull
  public final TextView tvSides;

  @NonNull
  public final TextView tvSouce;

  @NonNull
  public final TextView tvTastyChiken;

  @NonNull
  public final ViewPager2 vpSides;

  /**
   * Private, so callers cannot build a binding around views that were never looked up; bind passes
   * the sixteen views in declaration order.
   */
  private FragmentSidesBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cvBread,
      @NonNull LinearLayout cvDessert, @NonNull LinearLayout cvPasta, @NonNull LinearLayout cvRice,
      @NonNull LinearLayout cvSauce, @NonNull LinearLayout cvSidesSub,
      @NonNull LinearLayout cvTastyChiken, @NonNull HorizontalScrollView nsvSidesCate,
      @NonNull TextView tvBread, @NonNull TextView tvDessert, @NonNull TextView tvPasta,
      @NonNull TextView tvRice, @NonNull TextView tvSides, @NonNull TextView tvSouce,
      @NonNull TextView tvTastyChiken, @NonNull ViewPager2 vpSides) {
    this.rootView = rootView;
    this.cvBread = cvBread;
    this.cvDessert = cvDessert;
    this.cvPasta = cvPasta;
    this.cvRice = cvRice;
    this.cvSauce = cvSauce;
    this.cvSidesSub = cvSidesSub;
    this.cvTastyChiken = cvTastyChiken;
    this.nsvSidesCate = nsvSidesCate;
    this.tvBread = tvBread;
    this.tvDessert = tvDessert;
    this.tvPasta = tvPasta;
    this.tvRice = tvRice;
    this.tvSides = tvSides;
    this.tvSouce = tvSouce;
    this.tvTastyChiken = tvTastyChiken;
    this.vpSides = vpSides;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSidesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and stays detached until
    // the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment waits for the next step so the root is
    // added at most once; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSidesBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves id at the failed lookup and jumps to the throw. With sixteen checks in field
    // order, the reported view is the earliest missing one: if cvPasta and vpSides are both
    // absent, only cvPasta is named, and vpSides is never looked up.
    missingId: {
      id = R.id.cvBread;
      LinearLayout cvBread = ViewBindings.findChildViewById(rootView, id);
      if (cvBread == null) {
        break missingId;
      }

      id = R.id.cvDessert;
      LinearLayout cvDessert = ViewBindings.findChildViewById(rootView, id);
      if (cvDessert == null) {
        break missingId;
      }

      id = R.id.cvPasta;
      LinearLayout cvPasta = ViewBindings.findChildViewById(rootView, id);
      if (cvPasta == null) {
        break missingId;
      }

      id = R.id.cvRice;
      LinearLayout cvRice = ViewBindings.findChildViewById(rootView, id);
      if (cvRice == null) {
        break missingId;
      }

      id = R.id.cvSauce;
      LinearLayout cvSauce = ViewBindings.findChildViewById(rootView, id);
      if (cvSauce == null) {
        break missingId;
      }

      id = R.id.cvSidesSub;
      LinearLayout cvSidesSub = ViewBindings.findChildViewById(rootView, id);
      if (cvSidesSub == null) {
        break missingId;
      }

      id = R.id.cvTastyChiken;
      LinearLayout cvTastyChiken = ViewBindings.findChildViewById(rootView, id);
      if (cvTastyChiken == null) {
        break missingId;
      }

      id = R.id.nsvSidesCate;
      HorizontalScrollView nsvSidesCate = ViewBindings.findChildViewById(rootView, id);
      if (nsvSidesCate == null) {
        break missingId;
      }

      id = R.id.tvBread;
      TextView tvBread = ViewBindings.findChildViewById(rootView, id);
      if (tvBread == null) {
        break missingId;
      }

      id = R.id.tvDessert;
      TextView tvDessert = ViewBindings.findChildViewById(rootView, id);
      if (tvDessert == null) {
        break missingId;
      }

      id = R.id.tvPasta;
      TextView tvPasta = ViewBindings.findChildViewById(rootView, id);
      if (tvPasta == null) {
        break missingId;
      }

      id = R.id.tvRice;
      TextView tvRice = ViewBindings.findChildViewById(rootView, id);
      if (tvRice == null) {
        break missingId;
      }

      id = R.id.tvSides;
      TextView tvSides = ViewBindings.findChildViewById(rootView, id);
      if (tvSides == null) {
        break missingId;
      }

      id = R.id.tvSouce;
      TextView tvSouce = ViewBindings.findChildViewById(rootView, id);
      if (tvSouce == null) {
        break missingId;
      }

      id = R.id.tvTastyChiken;
      TextView tvTastyChiken = ViewBindings.findChildViewById(rootView, id);
      if (tvTastyChiken == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all sixteen views were found.
      id = R.id.vpSides;
      ViewPager2 vpSides = ViewBindings.findChildViewById(rootView, id);
      if (vpSides == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentSidesBinding((FrameLayout) rootView, cvBread, cvDessert, cvPasta, cvRice,
          cvSauce, cvSidesSub, cvTastyChiken, nsvSidesCate, tvBread, tvDessert, tvPasta, tvRice,
          tvSides, tvSouce, tvTastyChiken, vpSides);
    }
    // getResourceName converts the id to its package:type/entry name, so the message shows the
    // view's id entry, such as id/cvPasta, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
