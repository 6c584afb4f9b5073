/*
 * Binds the forgot_pass_fragment layout: a LinearLayout root with an EditText etEmail and four
 * TextView children for cancel, submit, a message and a text. inflate inflates the layout and
 * passes the root to bind, and callers that already hold the tree can call bind directly. bind
 * resolves the five ids in order and builds the instance only when none is missing. Otherwise it
 * throws NullPointerException with the resource name of the first absent id.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class ForgotPassFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etEmail is the only EditText here; a view under et_email that is not an EditText makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvText;

  private ForgotPassFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull TextView tvCancel, @NonNull TextView tvMessage, @NonNull TextView tvSubmit,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvSubmit = tvSubmit;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root instead of the
    // parent. The root is then added with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.forgot_pass_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPassFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If et_email and tv_submit were both missing, only et_email would be reported, because the
    // break on the first lookup skips the rest.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must also be a LinearLayout for the
      // cast.
      return new ForgotPassFragmentBinding((LinearLayout) rootView, etEmail, tvCancel, tvMessage,
          tvSubmit, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
