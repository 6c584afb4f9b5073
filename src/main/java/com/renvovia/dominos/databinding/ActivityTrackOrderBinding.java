/*
 * Wraps the view tree of the activity_track_order layout in one object whose fields point straight
 * at its 38 identified child views, so callers do not have to search for them again. The inflate
 * overloads build the tree from the layout resource and hand its root to bind. bind finds each
 * child by id and stops at the first one that is absent; if all are present, it passes them with
 * the root to the private constructor. getRoot returns that root, which bind requires to be a
 * CoordinatorLayout. Instances hold no other state.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.renvovia.dominos.R;

public final class ActivityTrackOrderBinding implements ViewBinding {
  /**
   * Outermost view of the layout; it is private, so callers reach it only through getRoot. It is
   * the same object that was passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field below, this is set once by the constructor and is never null in a
   * built instance, because bind only calls the constructor after each lookup has returned a view.
   */
  @NonNull
  public final AppCompatButton btnCheckIn;

  @NonNull
  public final TextView btnCheckInMessage;

  @NonNull
  public final TextInputEditText etSearchBar;

  @NonNull
  public final FrameLayout flFree;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final FrameLayout flTakeAway;

  @NonNull
  public final ImageView iconChat;

  @NonNull
  public final ImageView imgWhatsDriver;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivTakeAway;

  @NonNull
  public final ImageView ivWatchSui;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llDeliver;

  @NonNull
  public final LinearLayout llOrderLetterText;

  @NonNull
  public final LinearLayout llOutForDeliver;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final RelativeLayout rlSearchBar;

  @NonNull
  public final SearchView svOrder;

  @NonNull
  public final TextView tvDeliver;

  @NonNull
  public final TextView tvFreeMessage;

  @NonNull
  public final TextView tvFreeOrderTimer;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvOrderDeliveredNew;

  @NonNull
  public final TextView tvOrderPlace;

  @NonNull
  public final TextView tvOrderPlaceNew;

  @NonNull
  public final TextView tvOrderPrepTime;

  @NonNull
  public final TextView tvOrderPrepTimeNew;

  @NonNull
  public final TextView tvOutForDeliver;

  @NonNull
  public final TextView tvOven;

  @NonNull
  public final TextView tvReadyToDeliver;

  @NonNull
  public final TextView tvSafelyPackingNew;

  @NonNull
  public final TextView tvTakeMessage;

  @NonNull
  public final TextView tvTakeOrderTimer;

  /**
   * Declared as a plain View, so whatever class the view with id vw_blank has, its assignment in
   * bind cannot fail a cast. The other fields need the found view to be of their declared class.
   */
  @NonNull
  public final View vwBlank;

  /**
   * Private, so bind is the only way to build an instance. The constructor itself checks nothing
   * and relies on bind having rejected null views. The parameter order must match the argument
   * list in bind, since many neighbours share a type and a swapped pair would still compile.
   */
  private ActivityTrackOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnCheckIn, @NonNull TextView btnCheckInMessage,
      @NonNull TextInputEditText etSearchBar, @NonNull FrameLayout flFree,
      @NonNull FrameLayout flMain, @NonNull FrameLayout flTakeAway, @NonNull ImageView iconChat,
      @NonNull ImageView imgWhatsDriver, @NonNull ImageView ivBack, @NonNull ImageView ivCross,
      @NonNull ImageView ivFree, @NonNull ImageView ivSearchIcon, @NonNull ImageView ivTakeAway,
      @NonNull ImageView ivWatchSui, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout llDeliver, @NonNull LinearLayout llOrderLetterText,
      @NonNull LinearLayout llOutForDeliver, @NonNull LinearLayout llRefresh,
      @NonNull RelativeLayout rlSearchBar, @NonNull SearchView svOrder, @NonNull TextView tvDeliver,
      @NonNull TextView tvFreeMessage, @NonNull TextView tvFreeOrderTimer,
      @NonNull TextView tvHeader, @NonNull TextView tvOrderDeliveredNew,
      @NonNull TextView tvOrderPlace, @NonNull TextView tvOrderPlaceNew,
      @NonNull TextView tvOrderPrepTime, @NonNull TextView tvOrderPrepTimeNew,
      @NonNull TextView tvOutForDeliver, @NonNull TextView tvOven,
      @NonNull TextView tvReadyToDeliver, @NonNull TextView tvSafelyPackingNew,
      @NonNull TextView tvTakeMessage, @NonNull TextView tvTakeOrderTimer, @NonNull View vwBlank) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.btnCheckInMessage = btnCheckInMessage;
    this.etSearchBar = etSearchBar;
    this.flFree = flFree;
    this.flMain = flMain;
    this.flTakeAway = flTakeAway;
    this.iconChat = iconChat;
    this.imgWhatsDriver = imgWhatsDriver;
    this.ivBack = ivBack;
    this.ivCross = ivCross;
    this.ivFree = ivFree;
    this.ivSearchIcon = ivSearchIcon;
    this.ivTakeAway = ivTakeAway;
    this.ivWatchSui = ivWatchSui;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llDeliver = llDeliver;
    this.llOrderLetterText = llOrderLetterText;
    this.llOutForDeliver = llOutForDeliver;
    this.llRefresh = llRefresh;
    this.rlSearchBar = rlSearchBar;
    this.svOrder = svOrder;
    this.tvDeliver = tvDeliver;
    this.tvFreeMessage = tvFreeMessage;
    this.tvFreeOrderTimer = tvFreeOrderTimer;
    this.tvHeader = tvHeader;
    this.tvOrderDeliveredNew = tvOrderDeliveredNew;
    this.tvOrderPlace = tvOrderPlace;
    this.tvOrderPlaceNew = tvOrderPlaceNew;
    this.tvOrderPrepTime = tvOrderPrepTime;
    this.tvOrderPrepTimeNew = tvOrderPrepTimeNew;
    this.tvOutForDeliver = tvOutForDeliver;
    this.tvOven = tvOven;
    this.tvReadyToDeliver = tvReadyToDeliver;
    this.tvSafelyPackingNew = tvSafelyPackingNew;
    this.tvTakeMessage = tvTakeMessage;
    this.tvTakeOrderTimer = tvTakeOrderTimer;
    this.vwBlank = vwBlank;
  }

  /**
   * Satisfies ViewBinding with the narrower CoordinatorLayout return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the returned root
   * has no parent and the caller decides where it goes.
   */
  @NonNull
  public static ActivityTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because addView is then
   * called on it. With parent null and attachToParent false, the tree is built standalone.
   */
  @NonNull
  public static ActivityTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted. LayoutInflater then returns the layout's own
    // root instead of parent, and bind needs that root, while a non-null parent still supplies the
    // layout parameters for it.
    View root = inflater.inflate(R.layout.activity_track_order, parent, false);
    // Attaching happens here, after inflation, so the new tree ends up as the last child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw if the layout lacks a required view. When attachToParent was true, the root
    // has already been added to parent by that point.
    return bind(root);
  }

  @NonNull
  public static ActivityTrackOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // The labelled block replaces 38 nested ifs: any break jumps past the return straight to the
    // throw below. id is declared outside the block so the throw can still read which lookup
    // failed.
    missingId: {
      id = R.id.btnCheckIn;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null when nothing has the id. Its result type is inferred from the variable, so a
      // view with this id but of another class raises ClassCastException here rather than being
      // reported as missing.
      AppCompatButton btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        // Example: if btnCheckIn is absent, id still holds R.id.btnCheckIn and the remaining 37
        // lookups are skipped. The exception then names btnCheckIn even if later views are missing
        // too.
        break missingId;
      }

      id = R.id.btnCheckInMessage;
      TextView btnCheckInMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckInMessage == null) {
        break missingId;
      }

      id = R.id.et_searchBar;
      TextInputEditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.fl_free;
      FrameLayout flFree = ViewBindings.findChildViewById(rootView, id);
      if (flFree == null) {
        break missingId;
      }

      id = R.id.flMain;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.fl_takeAway;
      FrameLayout flTakeAway = ViewBindings.findChildViewById(rootView, id);
      if (flTakeAway == null) {
        break missingId;
      }

      id = R.id.icon_chat;
      ImageView iconChat = ViewBindings.findChildViewById(rootView, id);
      if (iconChat == null) {
        break missingId;
      }

      id = R.id.imgWhatsDriver;
      ImageView imgWhatsDriver = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsDriver == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivFree;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_searchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ivTakeAway;
      ImageView ivTakeAway = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeAway == null) {
        break missingId;
      }

      id = R.id.ivWatchSui;
      ImageView ivWatchSui = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchSui == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_deliver;
      LinearLayout llDeliver = ViewBindings.findChildViewById(rootView, id);
      if (llDeliver == null) {
        break missingId;
      }

      id = R.id.ll_order_letter_text;
      LinearLayout llOrderLetterText = ViewBindings.findChildViewById(rootView, id);
      if (llOrderLetterText == null) {
        break missingId;
      }

      id = R.id.ll_outForDeliver;
      LinearLayout llOutForDeliver = ViewBindings.findChildViewById(rootView, id);
      if (llOutForDeliver == null) {
        break missingId;
      }

      id = R.id.llRefresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.rl_searchBar;
      RelativeLayout rlSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchBar == null) {
        break missingId;
      }

      id = R.id.sv_order;
      SearchView svOrder = ViewBindings.findChildViewById(rootView, id);
      if (svOrder == null) {
        break missingId;
      }

      id = R.id.tv_deliver;
      TextView tvDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliver == null) {
        break missingId;
      }

      id = R.id.tvFreeMessage;
      TextView tvFreeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMessage == null) {
        break missingId;
      }

      id = R.id.tvFreeOrderTimer;
      TextView tvFreeOrderTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeOrderTimer == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvOrderDeliveredNew;
      TextView tvOrderDeliveredNew = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeliveredNew == null) {
        break missingId;
      }

      id = R.id.tv_orderPlace;
      TextView tvOrderPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlace == null) {
        break missingId;
      }

      id = R.id.tv_orderPlaceNew;
      TextView tvOrderPlaceNew = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlaceNew == null) {
        break missingId;
      }

      id = R.id.tv_orderPrepTime;
      TextView tvOrderPrepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrepTime == null) {
        break missingId;
      }

      id = R.id.tv_orderPrepTimeNew;
      TextView tvOrderPrepTimeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrepTimeNew == null) {
        break missingId;
      }

      id = R.id.tv_outForDeliver;
      TextView tvOutForDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvOutForDeliver == null) {
        break missingId;
      }

      id = R.id.tv_oven;
      TextView tvOven = ViewBindings.findChildViewById(rootView, id);
      if (tvOven == null) {
        break missingId;
      }

      id = R.id.tvReadyToDeliver;
      TextView tvReadyToDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyToDeliver == null) {
        break missingId;
      }

      id = R.id.tvSafelyPackingNew;
      TextView tvSafelyPackingNew = ViewBindings.findChildViewById(rootView, id);
      if (tvSafelyPackingNew == null) {
        break missingId;
      }

      id = R.id.tvTakeMessage;
      TextView tvTakeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeMessage == null) {
        break missingId;
      }

      id = R.id.tvTakeOrderTimer;
      TextView tvTakeOrderTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeOrderTimer == null) {
        break missingId;
      }

      // Last lookup. Getting past this check means all 38 views were found, so apart from a break,
      // the return below is the only way out of the block.
      id = R.id.vw_blank;
      View vwBlank = ViewBindings.findChildViewById(rootView, id);
      if (vwBlank == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a CoordinatorLayout. A different root
      // type gives ClassCastException here, after all lookups have passed.
      return new ActivityTrackOrderBinding((CoordinatorLayout) rootView, btnCheckIn,
          btnCheckInMessage, etSearchBar, flFree, flMain, flTakeAway, iconChat, imgWhatsDriver,
          ivBack, ivCross, ivFree, ivSearchIcon, ivTakeAway, ivWatchSui, ll1, ll2, llDeliver,
          llOrderLetterText, llOutForDeliver, llRefresh, rlSearchBar, svOrder, tvDeliver,
          tvFreeMessage, tvFreeOrderTimer, tvHeader, tvOrderDeliveredNew, tvOrderPlace,
          tvOrderPlaceNew, tvOrderPrepTime, tvOrderPrepTimeNew, tvOutForDeliver, tvOven,
          tvReadyToDeliver, tvSafelyPackingNew, tvTakeMessage, tvTakeOrderTimer, vwBlank);
    }
    // Turns the failing id into its full resource name, for example
    // "com.renvovia.dominos:id/btnCheckIn", so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying the resource name rather than as a
    // null return, so the NonNull contract of bind and inflate holds for every value they return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
