/*
 * Binds the contact-us layout, exposing sixteen child views as typed fields: six text inputs, a
 * spinner, a progress bar, text views, layouts and an included toolbar. inflate builds the view
 * tree and passes it to bind, which looks up each child by id in a fixed order and throws, naming
 * the id, at the first one missing. The toolbar is kept not as a raw view but as its own
 * AppToolbarBinding.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.renvovia.dominos.R;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText addressFirstName;

  @NonNull
  public final TextView btnContactUs;

  @NonNull
  public final TextInputEditText emailContactUs;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearBtn;

  @NonNull
  public final RelativeLayout lyGiftList;

  @NonNull
  public final TextInputEditText message;

  @NonNull
  public final TextInputEditText messageSubject;

  @NonNull
  public final TextInputEditText nameContactUs;

  @NonNull
  public final TextInputEditText phoneContactUs;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner selectStoreContactUs;

  @NonNull
  public final TextView textContact;

  @NonNull
  public final TextView textSpinnerSize;

  /**
   * Holds the nested binding of the included toolbar rather than a View; its root view is reached
   * through getRoot like any ViewBinding.
   */
  @NonNull
  public final AppToolbarBinding toolbarSetting;

  @NonNull
  public final TextView tvContactMsg;

  /**
   * Private, so instances come only from bind, which has already found every view passed here.
   */
  private ActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText addressFirstName, @NonNull TextView btnContactUs,
      @NonNull TextInputEditText emailContactUs, @NonNull LinearLayout linear,
      @NonNull LinearLayout linearBtn, @NonNull RelativeLayout lyGiftList,
      @NonNull TextInputEditText message, @NonNull TextInputEditText messageSubject,
      @NonNull TextInputEditText nameContactUs, @NonNull TextInputEditText phoneContactUs,
      @NonNull ProgressBar progressBar, @NonNull Spinner selectStoreContactUs,
      @NonNull TextView textContact, @NonNull TextView textSpinnerSize,
      @NonNull AppToolbarBinding toolbarSetting, @NonNull TextView tvContactMsg) {
    this.rootView = rootView;
    this.addressFirstName = addressFirstName;
    this.btnContactUs = btnContactUs;
    this.emailContactUs = emailContactUs;
    this.linear = linear;
    this.linearBtn = linearBtn;
    this.lyGiftList = lyGiftList;
    this.message = message;
    this.messageSubject = messageSubject;
    this.nameContactUs = nameContactUs;
    this.phoneContactUs = phoneContactUs;
    this.progressBar = progressBar;
    this.selectStoreContactUs = selectStoreContactUs;
    this.textContact = textContact;
    this.textSpinnerSize = textSpinnerSize;
    this.toolbarSetting = toolbarSetting;
    this.tvContactMsg = tvContactMsg;
  }

  /**
   * Returns the LinearLayout given to bind, the top of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout's own root, which bind needs, rather than the
    // parent; attachToParent true then needs a non-null parent, or the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order below and id is set before each one, so only the first gap is
    // reported: if message and tvContactMsg are both absent, the block is left at message, and the
    // later gap shows up only on a run where message is present.
    missingId: {
      id = R.id.address_firstName;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches.
      TextInputEditText addressFirstName = ViewBindings.findChildViewById(rootView, id);
      if (addressFirstName == null) {
        break missingId;
      }

      id = R.id.btn_contact_us;
      TextView btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.email_contact_us;
      TextInputEditText emailContactUs = ViewBindings.findChildViewById(rootView, id);
      if (emailContactUs == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear_btn;
      LinearLayout linearBtn = ViewBindings.findChildViewById(rootView, id);
      if (linearBtn == null) {
        break missingId;
      }

      id = R.id.lyGiftList;
      RelativeLayout lyGiftList = ViewBindings.findChildViewById(rootView, id);
      if (lyGiftList == null) {
        break missingId;
      }

      id = R.id.message;
      TextInputEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_subject;
      TextInputEditText messageSubject = ViewBindings.findChildViewById(rootView, id);
      if (messageSubject == null) {
        break missingId;
      }

      id = R.id.name_contact_us;
      TextInputEditText nameContactUs = ViewBindings.findChildViewById(rootView, id);
      if (nameContactUs == null) {
        break missingId;
      }

      id = R.id.phone_contact_us;
      TextInputEditText phoneContactUs = ViewBindings.findChildViewById(rootView, id);
      if (phoneContactUs == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select_store_contact_us;
      Spinner selectStoreContactUs = ViewBindings.findChildViewById(rootView, id);
      if (selectStoreContactUs == null) {
        break missingId;
      }

      id = R.id.text_contact;
      TextView textContact = ViewBindings.findChildViewById(rootView, id);
      if (textContact == null) {
        break missingId;
      }

      id = R.id.text_spinnerSize;
      TextView textSpinnerSize = ViewBindings.findChildViewById(rootView, id);
      if (textSpinnerSize == null) {
        break missingId;
      }

      id = R.id.toolbar_setting;
      // Found as a plain View, then wrapped by AppToolbarBinding.bind in the toolbar layout's own
      // binding.
      View toolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetting == null) {
        break missingId;
      }
      // The nested bind runs before tvContactMsg is checked, so it is done even when that last
      // lookup fails and this whole bind throws.
      AppToolbarBinding binding_toolbarSetting = AppToolbarBinding.bind(toolbarSetting);

      id = R.id.tvContactMsg;
      TextView tvContactMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMsg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the toolbar argument is the nested binding built
      // above, not the View found by id.
      return new ActivityContactUsBinding((LinearLayout) rootView, addressFirstName,
          btnContactUs, emailContactUs, linear, linearBtn, lyGiftList, message, messageSubject,
          nameContactUs, phoneContactUs, progressBar, selectStoreContactUs, textContact,
          textSpinnerSize, binding_toolbarSetting, tvContactMsg);
    }
    // getResourceName returns package:type/entry text, so a missing message view gives "Missing
    // required view with ID: com.renvovia.dominos:id/message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
