/*
 * Binds the layout_menupop layout's views to typed fields. inflate creates the layout and passes
 * its root to bind. bind finds four child views: an image, a nested LinearLayout, a CardView and a
 * text view. It builds the binding only when all four exist, so no field is ever null. If one is
 * missing, it reports the first absent ID.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class LayoutMenupopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llMenuSheet;

  @NonNull
  public final CardView showBottomMenu;

  @NonNull
  public final TextView tvPopUptoMe;

  /**
   * Private; bind supplies every argument after its null checks.
   */
  private LayoutMenupopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
      @NonNull LinearLayout llMenuSheet, @NonNull CardView showBottomMenu,
      @NonNull TextView tvPopUptoMe) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.llMenuSheet = llMenuSheet;
    this.showBottomMenu = showBottomMenu;
    this.tvPopUptoMe = tvPopUptoMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenupopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where getRoot ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenupopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only lends layout params. The root is attached afterwards on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_menupop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenupopBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    // Lookup order is iv_menu, ll_menu_sheet, showBottomMenu, tvPopUptoMe. The first null breaks
    // out, and the views after it are not searched.
    missingId: {
      id = R.id.iv_menu;
      // Only the root's children are searched, so these IDs must be on views below the root.
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_menu_sheet;
      LinearLayout llMenuSheet = ViewBindings.findChildViewById(rootView, id);
      if (llMenuSheet == null) {
        break missingId;
      }

      id = R.id.showBottomMenu;
      CardView showBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (showBottomMenu == null) {
        break missingId;
      }

      id = R.id.tvPopUptoMe;
      TextView tvPopUptoMe = ViewBindings.findChildViewById(rootView, id);
      if (tvPopUptoMe == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new LayoutMenupopBinding((LinearLayout) rootView, ivMenu, llMenuSheet,
          showBottomMenu, tvPopUptoMe);
    }
    // Reports the absent view, e.g. "com.renvovia.dominos:id/showBottomMenu", as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
