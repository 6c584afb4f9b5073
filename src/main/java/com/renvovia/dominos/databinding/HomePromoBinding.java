/*
 * Binds the home_promo layout: a LinearLayout root, an iv_image ImageView and an llHomePromo
 * LinearLayout, the same ids HomePaketBinding binds from its own layout. Both inflate overloads
 * and direct binding go through bind, which resolves the two children or throws, naming the
 * missing one.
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

public final class HomePromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llHomePromo;

  private HomePromoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llHomePromo) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llHomePromo = llHomePromo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is this layout's root; parent then
    // receives it only when attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.home_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePromoBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // If iv_image is found but llHomePromo is not, id holds R.id.llHomePromo and the message ends
    // with that resource name.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llHomePromo;
      LinearLayout llHomePromo = ViewBindings.findChildViewById(rootView, id);
      if (llHomePromo == null) {
        break missingId;
      }

      return new HomePromoBinding((LinearLayout) rootView, ivImage, llHomePromo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
