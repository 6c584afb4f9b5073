/*
 * Gives typed access to the views of the layout_spinnersize_item layout: an image, a nested
 * LinearLayout and two text views under a LinearLayout root. The inflate overloads create the tree
 * and pass it to bind, which looks up the four children in a fixed order. A binding is built only
 * when all four are found; otherwise a single throw site reports the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class LayoutSpinnersizeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSize;

  private LayoutSpinnersizeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvPrice, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.linearLayout = linearLayout;
    this.tvPrice = tvPrice;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnersizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, and with no parent its layout attributes are not yet applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnersizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout params, and addView
    // does the attaching, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_spinnersize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnersizeItemBinding bind(@NonNull View rootView) {
    // Records the id of the first missing child view.
    int id;
    // A failed lookup breaks out of this block with its id set, so the constructor is reached only
    // when all four views exist; checks run as iv_image, linearLayout, tv_price, tv_size.
    missingId: {
      ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (ivImage == null) {
        id = R.id.iv_image;
        break missingId;
      }

      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
      if (linearLayout == null) {
        id = R.id.linearLayout;
        break missingId;
      }

      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        id = R.id.tv_price;
        break missingId;
      }

      TextView tvSize = ViewBindings.findChildViewById(rootView, R.id.tv_size);
      if (tvSize == null) {
        id = R.id.tv_size;
        break missingId;
      }

      // The root is only cast, not looked up, so a root that is not a LinearLayout fails with a
      // ClassCastException even when every child was found.
      return new LayoutSpinnersizeItemBinding((LinearLayout) rootView, ivImage, linearLayout,
          tvPrice, tvSize);
    }
    // Only a break reaches this point, so id is always assigned; if tv_price and tv_size are both
    // absent, id is tv_price and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
