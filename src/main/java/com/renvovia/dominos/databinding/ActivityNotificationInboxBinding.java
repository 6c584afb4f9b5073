/*
 * Inflates the activity_notification_inbox layout, whose root is a LinearLayout, or wraps one that
 * is already inflated, and exposes its RecyclerView and a nested AppToolbarBinding. Both inflate
 * overloads end in bind. bind finds both views by ID and passes the toolbar view to
 * AppToolbarBinding.bind. The outer binding is built only after that call returns, so a failure
 * inside it stops the whole bind.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class ActivityNotificationInboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNotification;

  /**
   * Holds the nested binding that AppToolbarBinding.bind returns, not the toolbar view found by
   * ID.
   */
  @NonNull
  public final AppToolbarBinding toolbarNotificationInbox;

  private ActivityNotificationInboxBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNotification, @NonNull AppToolbarBinding toolbarNotificationInbox) {
    this.rootView = rootView;
    this.rvNotification = rvNotification;
    this.toolbarNotificationInbox = toolbarNotificationInbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root, not parent, as the LinearLayout cast in
    // bind expects. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_notification_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationInboxBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.rvNotification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.toolbar_notification_inbox;
      // Looked up as a plain View because it is only handed on to AppToolbarBinding.bind.
      View toolbarNotificationInbox = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotificationInbox == null) {
        break missingId;
      }
      // Any exception thrown by this call leaves this method unchanged, without going through the
      // missing-ID message below.
      AppToolbarBinding binding_toolbarNotificationInbox = AppToolbarBinding.bind(toolbarNotificationInbox);

      return new ActivityNotificationInboxBinding((LinearLayout) rootView, rvNotification,
          binding_toolbarNotificationInbox);
    }
    // For example, an absent toolbar yields "Missing required view with ID:
    // com.renvovia.dominos:id/toolbar_notification_inbox".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
