/*
 * Gives typed access to the views of the select_change_product layout: an image, a CardView and
 * two text views under a LinearLayout root. The inflate overloads create the tree and pass its
 * root to bind, which checks the children in a fixed order. Either every child is bound, or a
 * NullPointerException reports the first id that is absent.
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

public final class SelectChangeProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CardView selectProduct;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private SelectChangeProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull CardView selectProduct, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.selectProduct = selectProduct;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectChangeProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, and its XML layout attributes have not yet
    // become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectChangeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only shapes layout params; the explicit addView attaches
    // the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.select_change_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectChangeProductBinding bind(@NonNull View rootView) {
    // Records the id of the first missing child view.
    int id;
    // Lookups run as iv_image, select_product, tv_desc, tv_title; the first null records its id
    // and leaves the block, so later views are never searched.
    missingId: {
      ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (ivImage == null) {
        id = R.id.iv_image;
        break missingId;
      }

      // select_product is typed as a CardView, so a view with this id of another type fails with a
      // ClassCastException rather than a missing-view error.
      CardView selectProduct = ViewBindings.findChildViewById(rootView, R.id.select_product);
      if (selectProduct == null) {
        id = R.id.select_product;
        break missingId;
      }

      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        id = R.id.tv_desc;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Only reached with all four children found; the root must be a LinearLayout or the cast
      // throws.
      return new SelectChangeProductBinding((LinearLayout) rootView, ivImage, selectProduct, tvDesc,
          tvTitle);
    }
    // Only a break leads here, so id is always set; a layout missing tv_desc and tv_title reports
    // tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
