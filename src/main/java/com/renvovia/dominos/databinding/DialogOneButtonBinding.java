/*
 * Binds the dialog_one_button layout: a RelativeLayout root with a header, a message and a single
 * action text view. bind finds btn_yes, tv_header and tv_message in that order, on a tree built by
 * inflate or supplied by the caller. The btn_yes and tv_header ids also appear in
 * DialogCouponBinding and AppToolbarBinding. Each lookup is scoped to the given root, so the same
 * id resolves to this layout's view.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class DialogOneButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMessage;

  private DialogOneButtonBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnYes,
      @NonNull TextView tvHeader, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.tvHeader = tvHeader;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachToParent true with a null parent
    // fails on addView below.
    View root = inflater.inflate(R.layout.dialog_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last tried id names it in the error.
    int id;
    // The id is assigned before each search, so a break leaves it naming the missing view, with
    // btn_yes checked first.
    missingId: {
      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; it runs only after all three children are found.
      return new DialogOneButtonBinding((RelativeLayout) rootView, btnYes, tvHeader, tvMessage);
    }
    // getResourceName maps the remembered id to its package:type/entry name, for example ending in
    // id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
