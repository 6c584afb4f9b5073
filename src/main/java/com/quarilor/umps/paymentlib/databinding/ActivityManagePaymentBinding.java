/*
 * Creates the typed view holder for activity_manage_payment: the back icon, the tab strip and the
 * ViewPager2 of its activity. inflate always creates the tree unattached, adds it to the parent
 * only on request, and then hands its root to bind. bind finds backIcon, tabLayout and viewPager
 * in that order, and fails with a NullPointerException naming the first ID it cannot find.
 */
package com.quarilor.umps.paymentlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.quarilor.umps.paymentlib.R;

/**
 * Holds typed references to the views of activity_manage_payment that its activity uses: the
 * tabs and the pager of the sources of funds. The root is a LinearLayout.
 */
public final class ActivityManagePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityManagePaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root is only inflated and not placed in
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout's own root rather than the parent,
    // which bind depends on. Attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_manage_payment, parent, false);
    // With attachToParent true, the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagePaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The checks run in a fixed order, so if backIcon and viewPager are both missing, only
      // backIcon's ID appears in the error.
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new ActivityManagePaymentBinding((LinearLayout) rootView, backIcon, tabLayout,
          viewPager);
    }
    // The numeric ID is resolved to its package:id/name resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
