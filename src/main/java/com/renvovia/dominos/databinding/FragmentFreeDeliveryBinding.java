/*
 * Gives typed, non-null references to the views of the fragment_free_delivery layout, whose root
 * is a CoordinatorLayout. An instance comes either from inflate, which builds the layout and hands
 * its root to bind, or from bind called directly on a root that is already inflated. bind looks up
 * all 31 child views by ID and calls the private constructor only once every one is found. Every
 * public field is therefore set and non-null for the life of the object. A missing view ends the
 * call with a NullPointerException that names its ID. The object keeps no other state and never
 * repeats a lookup.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

public final class FragmentFreeDeliveryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind, only
   * cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field here, this is final and assigned once in the constructor, so reading
   * it is a plain field access and never searches the hierarchy again.
   */
  @NonNull
  public final AppCompatButton btnFreeDelivery;

  @NonNull
  public final AppCompatButton buttonConfirmAddressMap;

  @NonNull
  public final AppCompatButton buttonFindMyLocation;

  @NonNull
  public final CardView cardAddress;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivMapLocation;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchLocation;

  @NonNull
  public final LinearLayout llAddressContainer;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llLocationSearch;

  /**
   * Bound as a RelativeLayout under R.id.map. If that view's type changes in the layout, this
   * field and the matching local in bind must change together, or the lookup fails at runtime.
   */
  @NonNull
  public final RelativeLayout map;

  /**
   * pbData, pbDataSearch and progressBar are three separate ProgressBar fields, each tied to its
   * own ID. Showing or hiding one does not affect the others.
   */
  @NonNull
  public final ProgressBar pbData;

  @NonNull
  public final ProgressBar pbDataSearch;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * rbPlace and rbStreet are held as independent references. This class does not link them, so
   * whether checking one clears the other depends only on how they sit in the layout.
   */
  @NonNull
  public final RadioButton rbPlace;

  @NonNull
  public final RadioButton rbStreet;

  @NonNull
  public final RelativeLayout rlMapContainer;

  @NonNull
  public final RelativeLayout rlNew;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView searchAreas;

  /**
   * A second CardView field, separate from cardAddress and found under its own ID.
   */
  @NonNull
  public final CardView searchCard;

  @NonNull
  public final ImageView staticMarker;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressChoice;

  @NonNull
  public final TextView tvAddressSheet;

  @NonNull
  public final TextView tvOr;

  /**
   * Private, so bind is the only caller. Many parameters share a type, so a swapped argument in
   * bind would still compile but would put a view in the wrong field.
   */
  private FragmentFreeDeliveryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnFreeDelivery, @NonNull AppCompatButton buttonConfirmAddressMap,
      @NonNull AppCompatButton buttonFindMyLocation, @NonNull CardView cardAddress,
      @NonNull LinearLayout detailContainer, @NonNull ImageView ivClose, @NonNull ImageView ivMap,
      @NonNull ImageView ivMapLocation, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchLocation, @NonNull LinearLayout llAddressContainer,
      @NonNull LinearLayout llCard, @NonNull LinearLayout llDetail, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llLocationSearch, @NonNull RelativeLayout map,
      @NonNull ProgressBar pbData, @NonNull ProgressBar pbDataSearch, @NonNull ProgressBar progressBar,
      @NonNull RadioButton rbPlace, @NonNull RadioButton rbStreet,
      @NonNull RelativeLayout rlMapContainer, @NonNull RelativeLayout rlNew,
      @NonNull ScrollView scrollView, @NonNull TextView searchAreas, @NonNull CardView searchCard,
      @NonNull ImageView staticMarker, @NonNull TextView tvAddress, @NonNull TextView tvAddressChoice,
      @NonNull TextView tvAddressSheet, @NonNull TextView tvOr) {
    this.rootView = rootView;
    this.btnFreeDelivery = btnFreeDelivery;
    this.buttonConfirmAddressMap = buttonConfirmAddressMap;
    this.buttonFindMyLocation = buttonFindMyLocation;
    this.cardAddress = cardAddress;
    this.detailContainer = detailContainer;
    this.ivClose = ivClose;
    this.ivMap = ivMap;
    this.ivMapLocation = ivMapLocation;
    this.ivSearch = ivSearch;
    this.ivSearchLocation = ivSearchLocation;
    this.llAddressContainer = llAddressContainer;
    this.llCard = llCard;
    this.llDetail = llDetail;
    this.llFooter = llFooter;
    this.llLocationSearch = llLocationSearch;
    this.map = map;
    this.pbData = pbData;
    this.pbDataSearch = pbDataSearch;
    this.progressBar = progressBar;
    this.rbPlace = rbPlace;
    this.rbStreet = rbStreet;
    this.rlMapContainer = rlMapContainer;
    this.rlNew = rlNew;
    this.scrollView = scrollView;
    this.searchAreas = searchAreas;
    this.searchCard = searchCard;
    this.staticMarker = staticMarker;
    this.tvAddress = tvAddress;
    this.tvAddressChoice = tvAddressChoice;
    this.tvAddressSheet = tvAddressSheet;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes get no parent to build layout params from,
   * and the root stays detached until the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentFreeDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater then uses parent only to build the root's
    // layout params and returns the inflated root itself rather than the parent, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_free_delivery, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere. Each lookup searches only the root's children and
   * their descendants, so a root that is not a ViewGroup fails at the first ID.
   */
  @NonNull
  public static FragmentFreeDeliveryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any break skips the constructor call and falls to the error path with id still holding the
    // failing ID. The label and the String below share a name without conflict, because Java keeps
    // labels in a separate namespace.
    missingId: {
      // id is set before each lookup, which is what lets the error path name the right view. For
      // example, if only tv_address is absent, the 27 earlier lookups pass, id becomes
      // R.id.tv_address, and the message names that resource.
      id = R.id.btnFreeDelivery;
      AppCompatButton btnFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeDelivery == null) {
        break missingId;
      }

      id = R.id.button_confirmAddressMap;
      AppCompatButton buttonConfirmAddressMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmAddressMap == null) {
        break missingId;
      }

      id = R.id.button_findMyLocation;
      AppCompatButton buttonFindMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonFindMyLocation == null) {
        break missingId;
      }

      id = R.id.card_address;
      CardView cardAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardAddress == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_map_location;
      ImageView ivMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMapLocation == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_location;
      ImageView ivSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLocation == null) {
        break missingId;
      }

      id = R.id.ll_addressContainer;
      LinearLayout llAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddressContainer == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llLocationSearch;
      LinearLayout llLocationSearch = ViewBindings.findChildViewById(rootView, id);
      if (llLocationSearch == null) {
        break missingId;
      }

      // findChildViewById is generic, so the local's type decides the cast. A view under R.id.map
      // that is not a RelativeLayout throws ClassCastException here instead of the missing-view
      // error.
      id = R.id.map;
      RelativeLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.pb_data;
      ProgressBar pbData = ViewBindings.findChildViewById(rootView, id);
      if (pbData == null) {
        break missingId;
      }

      id = R.id.pb_data_search;
      ProgressBar pbDataSearch = ViewBindings.findChildViewById(rootView, id);
      if (pbDataSearch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rb_place;
      RadioButton rbPlace = ViewBindings.findChildViewById(rootView, id);
      if (rbPlace == null) {
        break missingId;
      }

      id = R.id.rb_street;
      RadioButton rbStreet = ViewBindings.findChildViewById(rootView, id);
      if (rbStreet == null) {
        break missingId;
      }

      id = R.id.rl_mapContainer;
      RelativeLayout rlMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMapContainer == null) {
        break missingId;
      }

      id = R.id.rl_new;
      RelativeLayout rlNew = ViewBindings.findChildViewById(rootView, id);
      if (rlNew == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_areas;
      TextView searchAreas = ViewBindings.findChildViewById(rootView, id);
      if (searchAreas == null) {
        break missingId;
      }

      id = R.id.search_card;
      CardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.static_marker;
      ImageView staticMarker = ViewBindings.findChildViewById(rootView, id);
      if (staticMarker == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_addressChoice;
      TextView tvAddressChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressChoice == null) {
        break missingId;
      }

      id = R.id.tv_addressSheet;
      TextView tvAddressSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSheet == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout comes only after all 31 lookups succeed, so a root of
      // another type with every child present throws ClassCastException here.
      return new FragmentFreeDeliveryBinding((CoordinatorLayout) rootView, btnFreeDelivery,
          buttonConfirmAddressMap, buttonFindMyLocation, cardAddress, detailContainer, ivClose,
          ivMap, ivMapLocation, ivSearch, ivSearchLocation, llAddressContainer, llCard, llDetail,
          llFooter, llLocationSearch, map, pbData, pbDataSearch, progressBar, rbPlace, rbStreet,
          rlMapContainer, rlNew, scrollView, searchAreas, searchCard, staticMarker, tvAddress,
          tvAddressChoice, tvAddressSheet, tvOr);
    }
    // getResourceName turns the numeric ID back into its full package:type/entry name, so the
    // message names the view rather than a number. It throws Resources.NotFoundException if these
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that a field declared non-null could not be filled. No partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
