/*
 * Gives typed references to the activity_setting layout: five LinearLayout rows, a SwitchCompat
 * and two TextViews under a LinearLayout root. The inflate overloads build the view tree and call
 * bind, which resolves the eight children by ID one after another and then builds the binding; the
 * first missing ID aborts the whole bind with an exception naming it.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five LinearLayout fields are children found by ID, separate from rootView, which is the
   * layout root itself and is exposed only through getRoot.
   */
  @NonNull
  public final LinearLayout llChatbot;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llManageAccount;

  @NonNull
  public final LinearLayout llOrderHistory;

  @NonNull
  public final SwitchCompat switchLanguage;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextView tvChoseLang;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChatbot,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llManageAccount, @NonNull LinearLayout llOrderHistory,
      @NonNull SwitchCompat switchLanguage, @NonNull TextView textHeading,
      @NonNull TextView tvChoseLang) {
    this.rootView = rootView;
    this.llChatbot = llChatbot;
    this.llLogin = llLogin;
    this.llLogout = llLogout;
    this.llManageAccount = llManageAccount;
    this.llOrderHistory = llOrderHistory;
    this.switchLanguage = switchLanguage;
    this.textHeading = textHeading;
    this.tvChoseLang = tvChoseLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false on purpose: inflate then returns the layout root, not the
    // parent, and bind needs that root; attachment is done with addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so an ID placed on
      // the root would not be found and would count as missing.
      id = R.id.ll_chatbot;
      LinearLayout llChatbot = ViewBindings.findChildViewById(rootView, id);
      if (llChatbot == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_manage_account;
      LinearLayout llManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (llManageAccount == null) {
        break missingId;
      }

      id = R.id.ll_order_history;
      LinearLayout llOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (llOrderHistory == null) {
        break missingId;
      }

      id = R.id.switch_language;
      SwitchCompat switchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (switchLanguage == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      // This is the last lookup: if only tv_choseLang is absent, the seven earlier views are found
      // first, id is left as R.id.tv_choseLang, and the exception names it.
      id = R.id.tv_choseLang;
      TextView tvChoseLang = ViewBindings.findChildViewById(rootView, id);
      if (tvChoseLang == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, llChatbot, llLogin, llLogout,
          llManageAccount, llOrderHistory, switchLanguage, textHeading, tvChoseLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind or inflate
    // receive either a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
