/*
 * Gives typed access to the views of the shimmer_promo layout, an image and a nested LinearLayout
 * under a LinearLayout root. The inflate overloads create the tree and delegate to bind, which
 * looks up iv_image and then ll_promo. It returns a binding only when both are found; otherwise a
 * NullPointerException names the first missing id.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class ShimmerPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llPromo;

  private ShimmerPromoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llPromo) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llPromo = llPromo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params built from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only supplies layout params, and the explicit
    // addView attaches it, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.shimmer_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPromoBinding bind(@NonNull View rootView) {
    // Records the id of the first missing child view.
    int id;
    // iv_image is checked first, so if both children are absent, the reported id is iv_image and
    // ll_promo is never searched.
    missingId: {
      ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (ivImage == null) {
        id = R.id.iv_image;
        break missingId;
      }

      LinearLayout llPromo = ViewBindings.findChildViewById(rootView, R.id.ll_promo);
      if (llPromo == null) {
        id = R.id.ll_promo;
        break missingId;
      }

      // Both children are non-null here; the root is cast rather than looked up and must be a
      // LinearLayout.
      return new ShimmerPromoBinding((LinearLayout) rootView, ivImage, llPromo);
    }
    // Only a break reaches this line, so id always holds the first missing child's id, which is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
