/*
 * Binds the activity_status_timer layout, keeping typed references to its eighteen required views,
 * among them a FragmentContainerView, a ConstraintLayout and the three LinearLayouts lay1VA to
 * lay3VA. Both inflate overloads inflate the layout without attaching it through the inflater,
 * optionally add it to a parent, and finish in bind. bind looks each view up in declaration order
 * and builds the binding only when all are present. Otherwise it throws with the first missing ID.
 * The result exposes the RelativeLayout root through getRoot and the children as final fields.
 */
package com.quarilor.umps.paymentlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarilor.umps.paymentlib.R;

public final class ActivityStatusTimerBinding implements ViewBinding {
  /**
   * Private root of the bound tree, exposed through getRoot; bind casts the passed root to
   * RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field shares the name ProgressBar with its type; Java resolves this by context, so in a
   * qualified expression such as ProgressBar.setVisibility inside this class the name means this
   * field, not the widget class.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout descriptionLayout;

  /**
   * The field name differs from its resource ID, fragment_container_view, so a missing-view error
   * for it names that ID form rather than the field name.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView imageViewQR;

  @NonNull
  public final LinearLayout lay1VA;

  @NonNull
  public final LinearLayout lay2VA;

  @NonNull
  public final LinearLayout lay3VA;

  @NonNull
  public final ConstraintLayout layTimer;

  @NonNull
  public final RelativeLayout linearLayoutToolbar;

  @NonNull
  public final TextView textViewAccountNumber;

  @NonNull
  public final TextView textViewAmountVA;

  @NonNull
  public final TextView textViewBankName;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewLabelPayment;

  @NonNull
  public final TextView textViewTimer;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final LinearLayout vaLayout;

  /**
   * Private so that bind is the only producer; every argument has already been checked for null
   * there, which is what makes the NonNull annotations true.
   */
  private ActivityStatusTimerBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar ProgressBar, @NonNull ImageView backIcon,
      @NonNull RelativeLayout descriptionLayout,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView imageViewQR,
      @NonNull LinearLayout lay1VA, @NonNull LinearLayout lay2VA, @NonNull LinearLayout lay3VA,
      @NonNull ConstraintLayout layTimer, @NonNull RelativeLayout linearLayoutToolbar,
      @NonNull TextView textViewAccountNumber, @NonNull TextView textViewAmountVA,
      @NonNull TextView textViewBankName, @NonNull TextView textViewDescription,
      @NonNull TextView textViewLabelPayment, @NonNull TextView textViewTimer,
      @NonNull TextView textViewTitle, @NonNull LinearLayout vaLayout) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.backIcon = backIcon;
    this.descriptionLayout = descriptionLayout;
    this.fragmentContainerView = fragmentContainerView;
    this.imageViewQR = imageViewQR;
    this.lay1VA = lay1VA;
    this.lay2VA = lay2VA;
    this.lay3VA = lay3VA;
    this.layTimer = layTimer;
    this.linearLayoutToolbar = linearLayoutToolbar;
    this.textViewAccountNumber = textViewAccountNumber;
    this.textViewAmountVA = textViewAmountVA;
    this.textViewBankName = textViewBankName;
    this.textViewDescription = textViewDescription;
    this.textViewLabelPayment = textViewLabelPayment;
    this.textViewTimer = textViewTimer;
    this.textViewTitle = textViewTitle;
    this.vaLayout = vaLayout;
  }

  /**
   * Hands back the exact RelativeLayout bind was given, as ViewBinding requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without container layout params and left detached.
   */
  @NonNull
  public static ActivityStatusTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the parent only shapes the root's layout params;
   * addView then attaches it when asked. bind therefore gets the layout root, and attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static ActivityStatusTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_status_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout; a root that is not a RelativeLayout passes every lookup but
   * then fails the final cast.
   */
  @NonNull
  public static ActivityStatusTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Storing each ID before its lookup lets one shared error path after the block know which view
    // failed. Example: if ProgressBar and backIcon are found but descriptionLayout is missing, id
    // is left as R.id.descriptionLayout.
    missingId: {
      id = R.id.ProgressBar;
      // The local variable, like the field, reuses its type's name; the declaration still compiles
      // because the type position and the variable position are read separately.
      ProgressBar ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      RelativeLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      // Looked up by fragment_container_view, not by the camel-case field name it is stored under.
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.imageViewQR;
      ImageView imageViewQR = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQR == null) {
        break missingId;
      }

      id = R.id.lay1VA;
      LinearLayout lay1VA = ViewBindings.findChildViewById(rootView, id);
      if (lay1VA == null) {
        break missingId;
      }

      id = R.id.lay2VA;
      LinearLayout lay2VA = ViewBindings.findChildViewById(rootView, id);
      if (lay2VA == null) {
        break missingId;
      }

      id = R.id.lay3VA;
      LinearLayout lay3VA = ViewBindings.findChildViewById(rootView, id);
      if (lay3VA == null) {
        break missingId;
      }

      id = R.id.layTimer;
      ConstraintLayout layTimer = ViewBindings.findChildViewById(rootView, id);
      if (layTimer == null) {
        break missingId;
      }

      id = R.id.linearLayoutToolbar;
      RelativeLayout linearLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.textViewAccountNumber;
      TextView textViewAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountNumber == null) {
        break missingId;
      }

      id = R.id.textViewAmountVA;
      TextView textViewAmountVA = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountVA == null) {
        break missingId;
      }

      id = R.id.textViewBankName;
      TextView textViewBankName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankName == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewLabelPayment;
      TextView textViewLabelPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelPayment == null) {
        break missingId;
      }

      id = R.id.textViewTimer;
      TextView textViewTimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimer == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.vaLayout;
      LinearLayout vaLayout = ViewBindings.findChildViewById(rootView, id);
      if (vaLayout == null) {
        break missingId;
      }

      // Only reachable when all eighteen views were found.
      return new ActivityStatusTimerBinding((RelativeLayout) rootView, ProgressBar, backIcon,
          descriptionLayout, fragmentContainerView, imageViewQR, lay1VA, lay2VA, lay3VA, layTimer,
          linearLayoutToolbar, textViewAccountNumber, textViewAmountVA, textViewBankName,
          textViewDescription, textViewLabelPayment, textViewTimer, textViewTitle, vaLayout);
    }
    // Runs only after a break; converts the stored numeric ID into its package:type/entry resource
    // name, for example one ending in id/fragment_container_view, and throws NotFoundException if
    // the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time rather than at first field use; if several views are missing, only the
    // first in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
