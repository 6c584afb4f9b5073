/*
 * Binds the views of the activity_new_home layout into one object, so callers reach each widget
 * through a typed field instead of repeated lookups. Callers either use one of the two inflate
 * methods, both of which end in bind, or hand bind a view tree they already inflated. bind looks
 * up each of the 92 required child views by resource ID in a fixed order. On success it passes
 * them all, with the root cast to CoordinatorLayout, to the private constructor, which only stores
 * them. If any lookup returns null, construction stops and an exception names that ID, so a
 * binding never exists with a view missing.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.renvovia.dominos.R;

/**
 * Every field is final and assigned once in the private constructor, so instances come only from
 * bind and never change afterward. The fields refer to the same view objects that sit inside the
 * inflated tree. Changes made through them act on those views directly, with no copying or syncing
 * by this class.
 */
public final class ActivityNewHomeBinding implements ViewBinding {
  /**
   * Holds the layout's root, kept as CoordinatorLayout because bind casts it to that type. It is
   * not looked up by ID and has no public field, so callers reach it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bind fills this from R.id.carry_out_title, and carryOutTitle1 from R.id.carry_out_title1.
   * Field names are the layout IDs in lowerCamelCase with underscores dropped, so search the
   * layout by the snake_case form where one exists.
   */
  @NonNull
  public final TextView carryOutTitle;

  @NonNull
  public final TextView carryOutTitle1;

  /**
   * The card fields are bound from IDs spelled exactly like the fields, such as R.id.cvChiken.
   * Renaming a field by hand would not change the ID that bind looks up.
   */
  @NonNull
  public final CardView cvBeverages;

  @NonNull
  public final CardView cvChiken;

  @NonNull
  public final CardView cvDelivery;

  @NonNull
  public final CardView cvDesert;

  @NonNull
  public final CardView cvPizza;

  @NonNull
  public final CardView cvSides;

  /**
   * Bound from R.id.delivery_title; deliveryTitle1 likewise comes from R.id.delivery_title1.
   */
  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final TextView deliveryTitle1;

  @NonNull
  public final FrameLayout flBestSelling;

  /**
   * Bound from R.id.icon_chat; iconNotification below comes from R.id.icon_notification.
   */
  @NonNull
  public final ImageView iconChat;

  @NonNull
  public final ImageView iconNotification;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  /**
   * ivCat1 through ivCat6 come from R.id.iv_cat_1 through R.id.iv_cat_6. The underscore before
   * each digit disappears in the field name.
   */
  @NonNull
  public final ImageView ivCat1;

  @NonNull
  public final ImageView ivCat2;

  @NonNull
  public final ImageView ivCat3;

  @NonNull
  public final ImageView ivCat4;

  @NonNull
  public final ImageView ivCat5;

  @NonNull
  public final ImageView ivCat6;

  /**
   * ivNetcoreHome, ivNetcoreHome1 and ivNetcoreHome2 use IDs spelled the same as the fields, as do
   * the matching llNetcoreHome fields.
   */
  @NonNull
  public final ImageView ivNetcoreHome;

  @NonNull
  public final ImageView ivNetcoreHome1;

  @NonNull
  public final ImageView ivNetcoreHome2;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llBestSelling;

  /**
   * Bound from R.id.ll_carryout, and llDelivery from R.id.ll_delivery. The other ll fields use IDs
   * spelled exactly as the field.
   */
  @NonNull
  public final LinearLayout llCarryout;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llNetcoreHome;

  @NonNull
  public final LinearLayout llNetcoreHome1;

  @NonNull
  public final LinearLayout llNetcoreHome2;

  @NonNull
  public final LinearLayout llOffer;

  @NonNull
  public final LinearLayout llOrderDel;

  @NonNull
  public final LinearLayout llPickUp;

  /**
   * The pb fields are bound from same-spelled IDs. bind never touches their visibility or
   * progress, so their first state is whatever the layout declares.
   */
  @NonNull
  public final ProgressBar pbBanner;

  @NonNull
  public final ProgressBar pbBeverages;

  @NonNull
  public final ProgressBar pbChiken;

  @NonNull
  public final ProgressBar pbDesert;

  @NonNull
  public final ProgressBar pbExclusive;

  @NonNull
  public final ProgressBar pbPaket;

  @NonNull
  public final ProgressBar pbPizza;

  @NonNull
  public final ProgressBar pbPromotion;

  @NonNull
  public final ProgressBar pbSelling;

  @NonNull
  public final ProgressBar pbSidesAndDesert;

  @NonNull
  public final RelativeLayout rlHomeDelivery;

  @NonNull
  public final RelativeLayout rlNotification;

  /**
   * Bound from R.id.rv_exclusive. rvPaketHemat and rvPromotions come from rv_paket_hemat and
   * rv_promotions, while rvPaketParty, rvPaketPizza and rvSelling use IDs spelled like the fields.
   * bind sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView rvExclusive;

  @NonNull
  public final RecyclerView rvPaketHemat;

  @NonNull
  public final RecyclerView rvPaketParty;

  @NonNull
  public final RecyclerView rvPaketPizza;

  @NonNull
  public final RecyclerView rvPromotions;

  @NonNull
  public final RecyclerView rvSelling;

  /**
   * shimmerLayout1 through shimmerLayout10 come from R.id.shimmer_layout1 through
   * R.id.shimmer_layout10.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout1;

  /**
   * Sits between shimmerLayout1 and shimmerLayout2 because members are sorted as strings, where
   * "10" sorts before "2". The same sorted order is shared by the fields, the constructor
   * parameters, the lookups in bind and the constructor call.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout10;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout2;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout3;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout4;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout5;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout6;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout7;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout8;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout9;

  /**
   * Bound from R.id.shimmerPaketParty, and shimmerPaketPizza from R.id.shimmerPaketPizza. Unlike
   * the shimmer_layout IDs, these are camelCase in the layout too.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerPaketParty;

  @NonNull
  public final ShimmerFrameLayout shimmerPaketPizza;

  /**
   * Bound from R.id.tab_layout. Nothing here links tabLayout to viewPager, so any connection
   * between them must be made by the code that uses the binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only stored by bind; its text and visibility come from the layout until callers change them.
   */
  @NonNull
  public final TextView tvBadgeNotificationCount;

  /**
   * tvCat1 through tvCat6 come from R.id.tv_cat_1 through R.id.tv_cat_6.
   */
  @NonNull
  public final TextView tvCat1;

  @NonNull
  public final TextView tvCat2;

  @NonNull
  public final TextView tvCat3;

  @NonNull
  public final TextView tvCat4;

  @NonNull
  public final TextView tvCat5;

  @NonNull
  public final TextView tvCat6;

  @NonNull
  public final TextView tvExclusiveTitle;

  /**
   * Bound from R.id.tv_header.
   */
  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHomeStoreName;

  @NonNull
  public final TextView tvHomeWelcomeMessage;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPaketPartyTitle;

  @NonNull
  public final TextView tvPaketPizzaTitle;

  @NonNull
  public final TextView tvPromoTitle;

  /**
   * Bound from R.id.tv_seeAll_paket. The existing capital in seeAll survives, giving SeeAll in the
   * field name. tvSeeAllPaketParty and tvSeeAllPaketPizza use camelCase IDs spelled like the
   * fields.
   */
  @NonNull
  public final TextView tvSeeAllPaket;

  @NonNull
  public final TextView tvSeeAllPaketParty;

  @NonNull
  public final TextView tvSeeAllPaketPizza;

  /**
   * Bound from R.id.tv_seeAll_promo. The next two fields come from tv_seeAll_selling and
   * tv_seeExclusive.
   */
  @NonNull
  public final TextView tvSeeAllPromo;

  @NonNull
  public final TextView tvSeeAllSelling;

  @NonNull
  public final TextView tvSeeExclusive;

  @NonNull
  public final TextView tvStoreAddressHome;

  @NonNull
  public final TextView tvStoreNameHome;

  @NonNull
  public final TextView tvValueTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast. bind accepts any view
   * class under R.id.viewBestSelling.
   */
  @NonNull
  public final View viewBestSelling;

  /**
   * Bound from R.id.viewPager, the last ID in the lookup order. If only this view is absent, all
   * 91 earlier lookups still run before bind fails.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores its arguments and does no null checks itself; it relies on bind having already
   * rejected every null lookup. Many parameters share a type, so the compiler cannot catch two
   * swapped TextViews. The argument order in bind's call must match this parameter list exactly,
   * or views land in the wrong fields silently.
   */
  private ActivityNewHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView carryOutTitle, @NonNull TextView carryOutTitle1,
      @NonNull CardView cvBeverages, @NonNull CardView cvChiken, @NonNull CardView cvDelivery,
      @NonNull CardView cvDesert, @NonNull CardView cvPizza, @NonNull CardView cvSides,
      @NonNull TextView deliveryTitle, @NonNull TextView deliveryTitle1,
      @NonNull FrameLayout flBestSelling, @NonNull ImageView iconChat,
      @NonNull ImageView iconNotification, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView ivCat1, @NonNull ImageView ivCat2,
      @NonNull ImageView ivCat3, @NonNull ImageView ivCat4, @NonNull ImageView ivCat5,
      @NonNull ImageView ivCat6, @NonNull ImageView ivNetcoreHome,
      @NonNull ImageView ivNetcoreHome1, @NonNull ImageView ivNetcoreHome2,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llBestSelling,
      @NonNull LinearLayout llCarryout, @NonNull LinearLayout llDelivery,
      @NonNull LinearLayout llNetcoreHome, @NonNull LinearLayout llNetcoreHome1,
      @NonNull LinearLayout llNetcoreHome2, @NonNull LinearLayout llOffer,
      @NonNull LinearLayout llOrderDel, @NonNull LinearLayout llPickUp,
      @NonNull ProgressBar pbBanner, @NonNull ProgressBar pbBeverages,
      @NonNull ProgressBar pbChiken, @NonNull ProgressBar pbDesert,
      @NonNull ProgressBar pbExclusive, @NonNull ProgressBar pbPaket, @NonNull ProgressBar pbPizza,
      @NonNull ProgressBar pbPromotion, @NonNull ProgressBar pbSelling,
      @NonNull ProgressBar pbSidesAndDesert, @NonNull RelativeLayout rlHomeDelivery,
      @NonNull RelativeLayout rlNotification, @NonNull RecyclerView rvExclusive,
      @NonNull RecyclerView rvPaketHemat, @NonNull RecyclerView rvPaketParty,
      @NonNull RecyclerView rvPaketPizza, @NonNull RecyclerView rvPromotions,
      @NonNull RecyclerView rvSelling, @NonNull ShimmerFrameLayout shimmerLayout1,
      @NonNull ShimmerFrameLayout shimmerLayout10, @NonNull ShimmerFrameLayout shimmerLayout2,
      @NonNull ShimmerFrameLayout shimmerLayout3, @NonNull ShimmerFrameLayout shimmerLayout4,
      @NonNull ShimmerFrameLayout shimmerLayout5, @NonNull ShimmerFrameLayout shimmerLayout6,
      @NonNull ShimmerFrameLayout shimmerLayout7, @NonNull ShimmerFrameLayout shimmerLayout8,
      @NonNull ShimmerFrameLayout shimmerLayout9, @NonNull ShimmerFrameLayout shimmerPaketParty,
      @NonNull ShimmerFrameLayout shimmerPaketPizza, @NonNull TabLayout tabLayout,
      @NonNull TextView tvBadgeNotificationCount, @NonNull TextView tvCat1,
      @NonNull TextView tvCat2, @NonNull TextView tvCat3, @NonNull TextView tvCat4,
      @NonNull TextView tvCat5, @NonNull TextView tvCat6, @NonNull TextView tvExclusiveTitle,
      @NonNull TextView tvHeader, @NonNull TextView tvHomeStoreName,
      @NonNull TextView tvHomeWelcomeMessage, @NonNull TextView tvOrder,
      @NonNull TextView tvPaketPartyTitle, @NonNull TextView tvPaketPizzaTitle,
      @NonNull TextView tvPromoTitle, @NonNull TextView tvSeeAllPaket,
      @NonNull TextView tvSeeAllPaketParty, @NonNull TextView tvSeeAllPaketPizza,
      @NonNull TextView tvSeeAllPromo, @NonNull TextView tvSeeAllSelling,
      @NonNull TextView tvSeeExclusive, @NonNull TextView tvStoreAddressHome,
      @NonNull TextView tvStoreNameHome, @NonNull TextView tvValueTitle,
      @NonNull View viewBestSelling, @NonNull ViewPager viewPager) {
    // Every field is final, so each must be assigned exactly once in this constructor; leaving one
    // out or assigning it twice is a compile error.
    this.rootView = rootView;
    this.carryOutTitle = carryOutTitle;
    this.carryOutTitle1 = carryOutTitle1;
    this.cvBeverages = cvBeverages;
    this.cvChiken = cvChiken;
    this.cvDelivery = cvDelivery;
    this.cvDesert = cvDesert;
    this.cvPizza = cvPizza;
    this.cvSides = cvSides;
    this.deliveryTitle = deliveryTitle;
    this.deliveryTitle1 = deliveryTitle1;
    this.flBestSelling = flBestSelling;
    this.iconChat = iconChat;
    this.iconNotification = iconNotification;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivCat1 = ivCat1;
    this.ivCat2 = ivCat2;
    this.ivCat3 = ivCat3;
    this.ivCat4 = ivCat4;
    this.ivCat5 = ivCat5;
    this.ivCat6 = ivCat6;
    this.ivNetcoreHome = ivNetcoreHome;
    this.ivNetcoreHome1 = ivNetcoreHome1;
    this.ivNetcoreHome2 = ivNetcoreHome2;
    this.llBanner = llBanner;
    this.llBestSelling = llBestSelling;
    this.llCarryout = llCarryout;
    this.llDelivery = llDelivery;
    this.llNetcoreHome = llNetcoreHome;
    this.llNetcoreHome1 = llNetcoreHome1;
    this.llNetcoreHome2 = llNetcoreHome2;
    this.llOffer = llOffer;
    this.llOrderDel = llOrderDel;
    this.llPickUp = llPickUp;
    this.pbBanner = pbBanner;
    this.pbBeverages = pbBeverages;
    this.pbChiken = pbChiken;
    this.pbDesert = pbDesert;
    this.pbExclusive = pbExclusive;
    this.pbPaket = pbPaket;
    this.pbPizza = pbPizza;
    this.pbPromotion = pbPromotion;
    this.pbSelling = pbSelling;
    this.pbSidesAndDesert = pbSidesAndDesert;
    this.rlHomeDelivery = rlHomeDelivery;
    this.rlNotification = rlNotification;
    this.rvExclusive = rvExclusive;
    this.rvPaketHemat = rvPaketHemat;
    this.rvPaketParty = rvPaketParty;
    this.rvPaketPizza = rvPaketPizza;
    this.rvPromotions = rvPromotions;
    this.rvSelling = rvSelling;
    this.shimmerLayout1 = shimmerLayout1;
    this.shimmerLayout10 = shimmerLayout10;
    this.shimmerLayout2 = shimmerLayout2;
    this.shimmerLayout3 = shimmerLayout3;
    this.shimmerLayout4 = shimmerLayout4;
    this.shimmerLayout5 = shimmerLayout5;
    this.shimmerLayout6 = shimmerLayout6;
    this.shimmerLayout7 = shimmerLayout7;
    this.shimmerLayout8 = shimmerLayout8;
    this.shimmerLayout9 = shimmerLayout9;
    this.shimmerPaketParty = shimmerPaketParty;
    this.shimmerPaketPizza = shimmerPaketPizza;
    this.tabLayout = tabLayout;
    this.tvBadgeNotificationCount = tvBadgeNotificationCount;
    this.tvCat1 = tvCat1;
    this.tvCat2 = tvCat2;
    this.tvCat3 = tvCat3;
    this.tvCat4 = tvCat4;
    this.tvCat5 = tvCat5;
    this.tvCat6 = tvCat6;
    this.tvExclusiveTitle = tvExclusiveTitle;
    this.tvHeader = tvHeader;
    this.tvHomeStoreName = tvHomeStoreName;
    this.tvHomeWelcomeMessage = tvHomeWelcomeMessage;
    this.tvOrder = tvOrder;
    this.tvPaketPartyTitle = tvPaketPartyTitle;
    this.tvPaketPizzaTitle = tvPaketPizzaTitle;
    this.tvPromoTitle = tvPromoTitle;
    this.tvSeeAllPaket = tvSeeAllPaket;
    this.tvSeeAllPaketParty = tvSeeAllPaketParty;
    this.tvSeeAllPaketPizza = tvSeeAllPaketPizza;
    this.tvSeeAllPromo = tvSeeAllPromo;
    this.tvSeeAllSelling = tvSeeAllSelling;
    this.tvSeeExclusive = tvSeeExclusive;
    this.tvStoreAddressHome = tvStoreAddressHome;
    this.tvStoreNameHome = tvStoreNameHome;
    this.tvValueTitle = tvValueTitle;
    this.viewBestSelling = viewBestSelling;
    this.viewPager = viewPager;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers get the CoordinatorLayout
   * without a cast. Every bound field lies inside this view, so it is the one to place on screen.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent, the
   * root's layout_ attributes are not turned into layout params, so the root comes back detached
   * and without parent-derived params.
   */
  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because the method calls parent.addView on it.
   */
  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than parent. parent is still used to build the root's layout params. This keeps root
    // pointing at the CoordinatorLayout that bind needs, since inflating with attachToRoot true
    // would return parent instead.
    View root = inflater.inflate(R.layout.activity_new_home, parent, false);
    // When false, root stays detached and parent served only to supply layout params.
    if (attachToParent) {
      // Adds root as the last child of parent before binding. If bind then throws, root has
      // already been added to parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required view fails at inflation time
    // instead of later at first use.
    return bind(root);
  }

  /**
   * Entry point for an already inflated tree. rootView must be the layout's root: lookups search
   * only its descendants, and it is cast to CoordinatorLayout at the end. Passing another view
   * therefore fails a lookup with NullPointerException, or, if every child is found, fails the
   * cast with ClassCastException.
   */
  @NonNull
  public static ActivityNewHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // The labeled block sends every failed lookup out to the throw below, while full success
    // returns from inside it. Code after the block therefore runs only on failure.
    missingId: {
      // id is set before each lookup so that, on a break, it names the ID that failed. With
      // several IDs missing, only the first in this sequence is reported: if tvOrder and viewPager
      // were both absent, the message would name tvOrder, since its lookup comes earlier.
      id = R.id.carry_out_title;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null for a root that is not a ViewGroup. Such a root fails right here
      // on carry_out_title. The result reaches TextView through a generic return type, so a view
      // of another class under this ID throws ClassCastException instead of taking the break.
      TextView carryOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (carryOutTitle == null) {
        break missingId;
      }

      id = R.id.carry_out_title1;
      TextView carryOutTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (carryOutTitle1 == null) {
        break missingId;
      }

      id = R.id.cvBeverages;
      CardView cvBeverages = ViewBindings.findChildViewById(rootView, id);
      if (cvBeverages == null) {
        break missingId;
      }

      id = R.id.cvChiken;
      CardView cvChiken = ViewBindings.findChildViewById(rootView, id);
      if (cvChiken == null) {
        break missingId;
      }

      id = R.id.cvDelivery;
      CardView cvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cvDelivery == null) {
        break missingId;
      }

      id = R.id.cvDesert;
      CardView cvDesert = ViewBindings.findChildViewById(rootView, id);
      if (cvDesert == null) {
        break missingId;
      }

      id = R.id.cvPizza;
      CardView cvPizza = ViewBindings.findChildViewById(rootView, id);
      if (cvPizza == null) {
        break missingId;
      }

      id = R.id.cvSides;
      CardView cvSides = ViewBindings.findChildViewById(rootView, id);
      if (cvSides == null) {
        break missingId;
      }

      id = R.id.delivery_title;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.delivery_title1;
      TextView deliveryTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle1 == null) {
        break missingId;
      }

      id = R.id.flBestSelling;
      FrameLayout flBestSelling = ViewBindings.findChildViewById(rootView, id);
      if (flBestSelling == null) {
        break missingId;
      }

      id = R.id.icon_chat;
      ImageView iconChat = ViewBindings.findChildViewById(rootView, id);
      if (iconChat == null) {
        break missingId;
      }

      id = R.id.icon_notification;
      ImageView iconNotification = ViewBindings.findChildViewById(rootView, id);
      if (iconNotification == null) {
        break missingId;
      }

      // If the layout held two views with this ID, the lookup returns the first one met while
      // walking rootView's children in order. Only that one is bound, and the other view is not
      // reachable through the binding.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_cat_1;
      ImageView ivCat1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCat1 == null) {
        break missingId;
      }

      id = R.id.iv_cat_2;
      ImageView ivCat2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCat2 == null) {
        break missingId;
      }

      id = R.id.iv_cat_3;
      ImageView ivCat3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCat3 == null) {
        break missingId;
      }

      id = R.id.iv_cat_4;
      ImageView ivCat4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCat4 == null) {
        break missingId;
      }

      id = R.id.iv_cat_5;
      ImageView ivCat5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCat5 == null) {
        break missingId;
      }

      id = R.id.iv_cat_6;
      ImageView ivCat6 = ViewBindings.findChildViewById(rootView, id);
      if (ivCat6 == null) {
        break missingId;
      }

      id = R.id.ivNetcoreHome;
      ImageView ivNetcoreHome = ViewBindings.findChildViewById(rootView, id);
      if (ivNetcoreHome == null) {
        break missingId;
      }

      id = R.id.ivNetcoreHome1;
      ImageView ivNetcoreHome1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNetcoreHome1 == null) {
        break missingId;
      }

      id = R.id.ivNetcoreHome2;
      ImageView ivNetcoreHome2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNetcoreHome2 == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.llBestSelling;
      LinearLayout llBestSelling = ViewBindings.findChildViewById(rootView, id);
      if (llBestSelling == null) {
        break missingId;
      }

      id = R.id.ll_carryout;
      LinearLayout llCarryout = ViewBindings.findChildViewById(rootView, id);
      if (llCarryout == null) {
        break missingId;
      }

      id = R.id.ll_delivery;
      LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.llNetcoreHome;
      LinearLayout llNetcoreHome = ViewBindings.findChildViewById(rootView, id);
      if (llNetcoreHome == null) {
        break missingId;
      }

      id = R.id.llNetcoreHome1;
      LinearLayout llNetcoreHome1 = ViewBindings.findChildViewById(rootView, id);
      if (llNetcoreHome1 == null) {
        break missingId;
      }

      id = R.id.llNetcoreHome2;
      LinearLayout llNetcoreHome2 = ViewBindings.findChildViewById(rootView, id);
      if (llNetcoreHome2 == null) {
        break missingId;
      }

      id = R.id.llOffer;
      LinearLayout llOffer = ViewBindings.findChildViewById(rootView, id);
      if (llOffer == null) {
        break missingId;
      }

      id = R.id.llOrderDel;
      LinearLayout llOrderDel = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDel == null) {
        break missingId;
      }

      id = R.id.llPickUp;
      LinearLayout llPickUp = ViewBindings.findChildViewById(rootView, id);
      if (llPickUp == null) {
        break missingId;
      }

      id = R.id.pbBanner;
      ProgressBar pbBanner = ViewBindings.findChildViewById(rootView, id);
      if (pbBanner == null) {
        break missingId;
      }

      id = R.id.pbBeverages;
      ProgressBar pbBeverages = ViewBindings.findChildViewById(rootView, id);
      if (pbBeverages == null) {
        break missingId;
      }

      id = R.id.pbChiken;
      ProgressBar pbChiken = ViewBindings.findChildViewById(rootView, id);
      if (pbChiken == null) {
        break missingId;
      }

      id = R.id.pbDesert;
      ProgressBar pbDesert = ViewBindings.findChildViewById(rootView, id);
      if (pbDesert == null) {
        break missingId;
      }

      id = R.id.pbExclusive;
      ProgressBar pbExclusive = ViewBindings.findChildViewById(rootView, id);
      if (pbExclusive == null) {
        break missingId;
      }

      id = R.id.pbPaket;
      ProgressBar pbPaket = ViewBindings.findChildViewById(rootView, id);
      if (pbPaket == null) {
        break missingId;
      }

      id = R.id.pbPizza;
      ProgressBar pbPizza = ViewBindings.findChildViewById(rootView, id);
      if (pbPizza == null) {
        break missingId;
      }

      id = R.id.pbPromotion;
      ProgressBar pbPromotion = ViewBindings.findChildViewById(rootView, id);
      if (pbPromotion == null) {
        break missingId;
      }

      id = R.id.pbSelling;
      ProgressBar pbSelling = ViewBindings.findChildViewById(rootView, id);
      if (pbSelling == null) {
        break missingId;
      }

      id = R.id.pbSidesAndDesert;
      ProgressBar pbSidesAndDesert = ViewBindings.findChildViewById(rootView, id);
      if (pbSidesAndDesert == null) {
        break missingId;
      }

      id = R.id.rlHomeDelivery;
      RelativeLayout rlHomeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeDelivery == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rv_exclusive;
      RecyclerView rvExclusive = ViewBindings.findChildViewById(rootView, id);
      if (rvExclusive == null) {
        break missingId;
      }

      id = R.id.rv_paket_hemat;
      RecyclerView rvPaketHemat = ViewBindings.findChildViewById(rootView, id);
      if (rvPaketHemat == null) {
        break missingId;
      }

      id = R.id.rvPaketParty;
      RecyclerView rvPaketParty = ViewBindings.findChildViewById(rootView, id);
      if (rvPaketParty == null) {
        break missingId;
      }

      id = R.id.rvPaketPizza;
      RecyclerView rvPaketPizza = ViewBindings.findChildViewById(rootView, id);
      if (rvPaketPizza == null) {
        break missingId;
      }

      id = R.id.rv_promotions;
      RecyclerView rvPromotions = ViewBindings.findChildViewById(rootView, id);
      if (rvPromotions == null) {
        break missingId;
      }

      id = R.id.rvSelling;
      RecyclerView rvSelling = ViewBindings.findChildViewById(rootView, id);
      if (rvSelling == null) {
        break missingId;
      }

      id = R.id.shimmer_layout1;
      ShimmerFrameLayout shimmerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout1 == null) {
        break missingId;
      }

      // Looked up right after shimmer_layout1 because lookups follow the sorted field order, not
      // the numeric suffix. A missing shimmer_layout10 is therefore reported before a missing
      // shimmer_layout2.
      id = R.id.shimmer_layout10;
      ShimmerFrameLayout shimmerLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout10 == null) {
        break missingId;
      }

      id = R.id.shimmer_layout2;
      ShimmerFrameLayout shimmerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout2 == null) {
        break missingId;
      }

      id = R.id.shimmer_layout3;
      ShimmerFrameLayout shimmerLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout3 == null) {
        break missingId;
      }

      id = R.id.shimmer_layout4;
      ShimmerFrameLayout shimmerLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout4 == null) {
        break missingId;
      }

      id = R.id.shimmer_layout5;
      ShimmerFrameLayout shimmerLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout5 == null) {
        break missingId;
      }

      id = R.id.shimmer_layout6;
      ShimmerFrameLayout shimmerLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout6 == null) {
        break missingId;
      }

      id = R.id.shimmer_layout7;
      ShimmerFrameLayout shimmerLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout7 == null) {
        break missingId;
      }

      id = R.id.shimmer_layout8;
      ShimmerFrameLayout shimmerLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout8 == null) {
        break missingId;
      }

      id = R.id.shimmer_layout9;
      ShimmerFrameLayout shimmerLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout9 == null) {
        break missingId;
      }

      id = R.id.shimmerPaketParty;
      ShimmerFrameLayout shimmerPaketParty = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPaketParty == null) {
        break missingId;
      }

      id = R.id.shimmerPaketPizza;
      ShimmerFrameLayout shimmerPaketPizza = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPaketPizza == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBadgeNotificationCount;
      TextView tvBadgeNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeNotificationCount == null) {
        break missingId;
      }

      id = R.id.tv_cat_1;
      TextView tvCat1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCat1 == null) {
        break missingId;
      }

      id = R.id.tv_cat_2;
      TextView tvCat2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCat2 == null) {
        break missingId;
      }

      id = R.id.tv_cat_3;
      TextView tvCat3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCat3 == null) {
        break missingId;
      }

      id = R.id.tv_cat_4;
      TextView tvCat4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCat4 == null) {
        break missingId;
      }

      id = R.id.tv_cat_5;
      TextView tvCat5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCat5 == null) {
        break missingId;
      }

      id = R.id.tv_cat_6;
      TextView tvCat6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCat6 == null) {
        break missingId;
      }

      id = R.id.tvExclusiveTitle;
      TextView tvExclusiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHomeStoreName;
      TextView tvHomeStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeStoreName == null) {
        break missingId;
      }

      id = R.id.tvHomeWelcomeMessage;
      TextView tvHomeWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeWelcomeMessage == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvPaketPartyTitle;
      TextView tvPaketPartyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaketPartyTitle == null) {
        break missingId;
      }

      id = R.id.tvPaketPizzaTitle;
      TextView tvPaketPizzaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaketPizzaTitle == null) {
        break missingId;
      }

      id = R.id.tvPromoTitle;
      TextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      id = R.id.tv_seeAll_paket;
      TextView tvSeeAllPaket = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllPaket == null) {
        break missingId;
      }

      id = R.id.tvSeeAllPaketParty;
      TextView tvSeeAllPaketParty = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllPaketParty == null) {
        break missingId;
      }

      id = R.id.tvSeeAllPaketPizza;
      TextView tvSeeAllPaketPizza = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllPaketPizza == null) {
        break missingId;
      }

      id = R.id.tv_seeAll_promo;
      TextView tvSeeAllPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllPromo == null) {
        break missingId;
      }

      id = R.id.tv_seeAll_selling;
      TextView tvSeeAllSelling = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllSelling == null) {
        break missingId;
      }

      id = R.id.tv_seeExclusive;
      TextView tvSeeExclusive = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeExclusive == null) {
        break missingId;
      }

      id = R.id.tvStoreAddressHome;
      TextView tvStoreAddressHome = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddressHome == null) {
        break missingId;
      }

      id = R.id.tvStoreNameHome;
      TextView tvStoreNameHome = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNameHome == null) {
        break missingId;
      }

      id = R.id.tvValueTitle;
      TextView tvValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTitle == null) {
        break missingId;
      }

      // Assigned to plain View, so any view class with this ID passes; the only way this step
      // fails is absence.
      id = R.id.viewBestSelling;
      View viewBestSelling = ViewBindings.findChildViewById(rootView, id);
      if (viewBestSelling == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 92 lookups returned non-null. The root is cast here, after the
      // lookups, so a wrongly typed root whose children are all present throws ClassCastException
      // rather than the missing-ID error. The arguments follow the same sorted order as the
      // constructor parameters.
      return new ActivityNewHomeBinding((CoordinatorLayout) rootView, carryOutTitle, carryOutTitle1,
          cvBeverages, cvChiken, cvDelivery, cvDesert, cvPizza, cvSides, deliveryTitle,
          deliveryTitle1, flBestSelling, iconChat, iconNotification, iv1, iv2, iv3, ivCat1, ivCat2,
          ivCat3, ivCat4, ivCat5, ivCat6, ivNetcoreHome, ivNetcoreHome1, ivNetcoreHome2, llBanner,
          llBestSelling, llCarryout, llDelivery, llNetcoreHome, llNetcoreHome1, llNetcoreHome2,
          llOffer, llOrderDel, llPickUp, pbBanner, pbBeverages, pbChiken, pbDesert, pbExclusive,
          pbPaket, pbPizza, pbPromotion, pbSelling, pbSidesAndDesert, rlHomeDelivery,
          rlNotification, rvExclusive, rvPaketHemat, rvPaketParty, rvPaketPizza, rvPromotions,
          rvSelling, shimmerLayout1, shimmerLayout10, shimmerLayout2, shimmerLayout3, shimmerLayout4,
          shimmerLayout5, shimmerLayout6, shimmerLayout7, shimmerLayout8, shimmerLayout9,
          shimmerPaketParty, shimmerPaketPizza, tabLayout, tvBadgeNotificationCount, tvCat1, tvCat2,
          tvCat3, tvCat4, tvCat5, tvCat6, tvExclusiveTitle, tvHeader, tvHomeStoreName,
          tvHomeWelcomeMessage, tvOrder, tvPaketPartyTitle, tvPaketPizzaTitle, tvPromoTitle,
          tvSeeAllPaket, tvSeeAllPaketParty, tvSeeAllPaketPizza, tvSeeAllPromo, tvSeeAllSelling,
          tvSeeExclusive, tvStoreAddressHome, tvStoreNameHome, tvValueTitle, viewBestSelling,
          viewPager);
    }
    // Runs only after a break, with id holding the failed resource ID. getResourceName turns it
    // into its package:type/entry string, so the message shows a readable name ending in something
    // like id/tvOrder instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and both inflate methods get
    // no binding back and see the missing view as a runtime failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
