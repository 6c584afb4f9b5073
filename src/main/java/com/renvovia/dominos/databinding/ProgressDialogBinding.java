/*
 * Gives typed access to the clProgress view, a CustomLoader, inside the progress_dialog layout,
 * whose root is a RelativeLayout. The inflate overloads create the tree and delegate to bind,
 * which throws if clProgress cannot be found.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;
import com.renvovia.dominos.utils.CustomLoader;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomLoader clProgress;

  private ProgressDialogBinding(@NonNull RelativeLayout rootView, @NonNull CustomLoader clProgress) {
    this.rootView = rootView;
    this.clProgress = clProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params built from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only supplies layout params, and addView
    // attaches it, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // The found view is assigned to a CustomLoader, so a view with this id of a different type
    // fails with a ClassCastException.
    CustomLoader clProgress = ViewBindings.findChildViewById(rootView, R.id.clProgress);
    if (clProgress == null) {
      String missingId = rootView.getResources().getResourceName(R.id.clProgress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Unlike most bindings here, the root is cast to RelativeLayout, and getRoot returns that
    // type.
    return new ProgressDialogBinding((RelativeLayout) rootView, clProgress);
  }
}
