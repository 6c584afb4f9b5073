/*
 * Binds the home_paket layout, a LinearLayout root with an iv_image ImageView and an llHomePromo
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind resolves
 * both children before constructing and throws NullPointerException naming the first id not found.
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

public final class HomePaketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llHomePromo;

  private HomePaketBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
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
  public static HomePaketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePaketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached gives back the layout root rather than parent, so bind always receives
    // this layout; attaching afterward requires parent to be non-null.
    View root = inflater.inflate(R.layout.home_paket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePaketBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // iv_image is searched first, so when both views are absent only iv_image is named;
    // llHomePromo is reached only after iv_image is found.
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

      return new HomePaketBinding((LinearLayout) rootView, ivImage, llHomePromo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
