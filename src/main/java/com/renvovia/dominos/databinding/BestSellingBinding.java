/*
 * Binds the best_selling layout, a LinearLayout holding a promo card, two images, two LinearLayout
 * containers and three labels. inflate builds the tree, and bind looks up all eight ids, in the
 * order the fields are declared, before constructing the instance. The views are located once and
 * stored in final public fields that callers read directly. A layout edit that removes or renames
 * any of these ids makes bind throw rather than return null fields.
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

public final class BestSellingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CardView is written fully qualified. If the view carrying the cvPromo id is not a CardView,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cvPromo;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImagePromo;

  /**
   * llPizzaPro and llTrend are containers from the same layout; each must be a LinearLayout or its
   * assignment in bind fails.
   */
  @NonNull
  public final LinearLayout llPizzaPro;

  @NonNull
  public final LinearLayout llTrend;

  @NonNull
  public final TextView tvPizzaTitle;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvPromoTitle;

  private BestSellingBinding(@NonNull LinearLayout rootView,
      @NonNull androidx.cardview.widget.CardView cvPromo, @NonNull ImageView ivImage,
      @NonNull ImageView ivImagePromo, @NonNull LinearLayout llPizzaPro,
      @NonNull LinearLayout llTrend, @NonNull TextView tvPizzaTitle, @NonNull TextView tvPromo,
      @NonNull TextView tvPromoTitle) {
    this.rootView = rootView;
    this.cvPromo = cvPromo;
    this.ivImage = ivImage;
    this.ivImagePromo = ivImagePromo;
    this.llPizzaPro = llPizzaPro;
    this.llTrend = llTrend;
    this.tvPizzaTitle = tvPizzaTitle;
    this.tvPromo = tvPromo;
    this.tvPromoTitle = tvPromoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestSellingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestSellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attachToParent true with a null parent
    // fails on addView below.
    View root = inflater.inflate(R.layout.best_selling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestSellingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last tried id names it in the error.
    int id;
    // The labeled block holds all eight lookups. The first null jumps past the return to the error
    // code with id still set to that lookup. For example, a missing tvPromo gives an error ending
    // in id/tvPromo, even if tvPromoTitle is also missing.
    missingId: {
      id = R.id.cvPromo;
      androidx.cardview.widget.CardView cvPromo = ViewBindings.findChildViewById(rootView, id);
      if (cvPromo == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_imagePromo;
      ImageView ivImagePromo = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePromo == null) {
        break missingId;
      }

      id = R.id.llPizzaPro;
      LinearLayout llPizzaPro = ViewBindings.findChildViewById(rootView, id);
      if (llPizzaPro == null) {
        break missingId;
      }

      id = R.id.llTrend;
      LinearLayout llTrend = ViewBindings.findChildViewById(rootView, id);
      if (llTrend == null) {
        break missingId;
      }

      id = R.id.tvPizzaTitle;
      TextView tvPizzaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPizzaTitle == null) {
        break missingId;
      }

      id = R.id.tvPromo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tvPromoTitle;
      TextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after every child is found, so a wrong root type
      // surfaces last.
      return new BestSellingBinding((LinearLayout) rootView, cvPromo, ivImage, ivImagePromo,
          llPizzaPro, llTrend, tvPizzaTitle, tvPromo, tvPromoTitle);
    }
    // Reached only by a break; getResourceName turns the remembered int id back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
