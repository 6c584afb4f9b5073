/*
 * Inflates the item_newsandupdate row and keeps typed references to its image view and two text
 * views, with a LinearLayout as root. Both inflate overloads end in bind. bind looks up every
 * child by id and calls the private constructor only when all of them are found, so a returned
 * instance never holds a null field.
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

public final class ItemNewsandupdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final TextView tvNewsDesc;

  @NonNull
  public final TextView tvNewsTitle;

  private ItemNewsandupdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNews,
      @NonNull TextView tvNewsDesc, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.tvNewsDesc = tvNewsDesc;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsandupdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives LayoutInflater nothing to build layout params for, so the root's
    // layout_* attributes are not applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsandupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, not parent.
    // Attaching is done by hand below; calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_newsandupdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsandupdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivNews;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.tvNewsDesc;
      TextView tvNewsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDesc == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new ItemNewsandupdateBinding((LinearLayout) rootView, ivNews, tvNewsDesc,
          tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the full resource name, so it ends in id/tvNewsDesc if that view was the
    // first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
