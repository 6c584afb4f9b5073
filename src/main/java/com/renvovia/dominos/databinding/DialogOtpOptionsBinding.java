/*
 * Binds the views of the dialog_otp_options layout to typed fields so callers reach them without
 * doing their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which looks up seven child views by id before calling the private constructor. A caller
 * can also pass an already inflated tree straight to bind. Every field is set once at construction
 * and never changes, so a binding always refers to the one tree it was made from.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class DialogOtpOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnStore;

  @NonNull
  public final ImageView icCancel;

  @NonNull
  public final LinearLayout llOtpSMS;

  @NonNull
  public final LinearLayout llOtpWhatsApp;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvUserNumber;

  @NonNull
  public final TextView tvUserNumber1;

  /**
   * Private, so instances only come from bind, after every lookup has returned a non-null view.
   */
  private DialogOtpOptionsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnStore,
      @NonNull ImageView icCancel, @NonNull LinearLayout llOtpSMS,
      @NonNull LinearLayout llOtpWhatsApp, @NonNull TextView tvHeader,
      @NonNull TextView tvUserNumber, @NonNull TextView tvUserNumber1) {
    this.rootView = rootView;
    this.btnStore = btnStore;
    this.icCancel = icCancel;
    this.llOtpSMS = llOtpSMS;
    this.llOtpWhatsApp = llOtpWhatsApp;
    this.tvHeader = tvHeader;
    this.tvUserNumber = tvUserNumber;
    this.tvUserNumber1 = tvUserNumber1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtpOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach: the parent here only supplies layout
    // parameters, and the inflater then returns the layout root rather than the parent, which is
    // what bind needs. When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_otp_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. For example, if llOtpSMS is absent,
    // id still holds R.id.llOtpSMS when the break jumps past the return, so the later four views
    // are never searched and the message names llOtpSMS.
    missingId: {
      id = R.id.btnStore;
      // findChildViewById searches the views below rootView and returns null rather than throwing
      // when none has the id.
      TextView btnStore = ViewBindings.findChildViewById(rootView, id);
      if (btnStore == null) {
        break missingId;
      }

      id = R.id.icCancel;
      ImageView icCancel = ViewBindings.findChildViewById(rootView, id);
      if (icCancel == null) {
        break missingId;
      }

      id = R.id.llOtpSMS;
      LinearLayout llOtpSMS = ViewBindings.findChildViewById(rootView, id);
      if (llOtpSMS == null) {
        break missingId;
      }

      id = R.id.llOtpWhatsApp;
      LinearLayout llOtpWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (llOtpWhatsApp == null) {
        break missingId;
      }

      // The id uses the underscore form tv_header, while the field is named tvHeader.
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvUserNumber;
      TextView tvUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNumber == null) {
        break missingId;
      }

      id = R.id.tvUserNumber1;
      TextView tvUserNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNumber1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when all seven children were found.
      return new DialogOtpOptionsBinding((RelativeLayout) rootView, btnStore, icCancel, llOtpSMS,
          llOtpWhatsApp, tvHeader, tvUserNumber, tvUserNumber1);
    }
    // This gives a name such as "com.renvovia.dominos:id/btnStore" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
