/*
 * Holds typed references to the views of the activity_new_menu1 layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up every child by its resource ID in a fixed order and, if all are present, hands them to the
 * private constructor, which stores them in final fields. If any view is absent, bind throws
 * instead of returning a partly filled binding. So every public field of a returned instance is
 * non-null and never changes afterwards.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.renvovia.dominos.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still get the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class ActivityNewMenu1Binding implements ViewBinding {
  /**
   * The inflated layout's top-level view. It is kept private and exposed only through getRoot,
   * which narrows the return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound to R.id.app_bar. Underscore IDs become camel-case field names, as with footer_price,
   * iv_back, main_hsv and pizza_cate_view below.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * A CardView, as are cvPizza, cvPromo, cvSides and cvValue. Other fields with the cv prefix have
   * a different type.
   */
  @NonNull
  public final CardView cvBeverage;

  /**
   * Typed as LinearLayout, not CardView, despite the cv prefix. The same holds for cvDessert,
   * cvPasta, cvRice, cvSauce, cvSidesSub and cvTastyChiken. Casting any of them to CardView at a
   * call site would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout cvBread;

  @NonNull
  public final LinearLayout cvDessert;

  @NonNull
  public final LinearLayout cvPasta;

  @NonNull
  public final CardView cvPizza;

  @NonNull
  public final CardView cvPromo;

  @NonNull
  public final LinearLayout cvRice;

  @NonNull
  public final LinearLayout cvSauce;

  @NonNull
  public final CardView cvSides;

  @NonNull
  public final LinearLayout cvSidesSub;

  /**
   * Spelled cvTastyChiken here and in its ID, while the ll and rv fields use the spelling
   * TastyChicken. Each name matches its own ID exactly.
   */
  @NonNull
  public final LinearLayout cvTastyChiken;

  @NonNull
  public final CardView cvValue;

  @NonNull
  public final RelativeLayout footerPrice;

  @NonNull
  public final HorizontalScrollView hsvPizzaCate;

  @NonNull
  public final HorizontalScrollView hsvSidesCate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenuDelivery;

  @NonNull
  public final LinearLayout llAllProduct;

  @NonNull
  public final LinearLayout llAppExclusive;

  @NonNull
  public final LinearLayout llBeverage;

  @NonNull
  public final LinearLayout llBread;

  @NonNull
  public final LinearLayout llDessert;

  /**
   * Bound to R.id.ll_favorite, while llFavorite1 is bound to R.id.llFavorite. The two IDs differ
   * only by underscore and case, and both camel-case to the same name, so the second field gets a
   * numeric suffix to stay distinct. The pairs llPremium/llPremium1 and llSuper/llSuper1 follow
   * the same pattern.
   */
  @NonNull
  public final LinearLayout llFavorite;

  /**
   * Holds the view with ID llFavorite, not ll_favorite. Swapping this field with llFavorite in
   * caller code compiles but acts on the other view.
   */
  @NonNull
  public final LinearLayout llFavorite1;

  @NonNull
  public final LinearLayout llMenuHeader;

  @NonNull
  public final LinearLayout llPaket;

  @NonNull
  public final LinearLayout llPaketParty;

  @NonNull
  public final LinearLayout llPaketPizza;

  @NonNull
  public final LinearLayout llPasta;

  @NonNull
  public final LinearLayout llPizza;

  @NonNull
  public final LinearLayout llPizzaMania;

  @NonNull
  public final LinearLayout llPremium;

  @NonNull
  public final LinearLayout llPremium1;

  @NonNull
  public final LinearLayout llPromo;

  @NonNull
  public final LinearLayout llRice;

  @NonNull
  public final LinearLayout llSauce;

  @NonNull
  public final LinearLayout llSideCate;

  @NonNull
  public final LinearLayout llSides;

  @NonNull
  public final LinearLayout llSuper;

  @NonNull
  public final LinearLayout llSuper1;

  @NonNull
  public final LinearLayout llTastyChicken;

  /**
   * Bound to R.id.main_hsv. It is one of three HorizontalScrollView fields, along with
   * hsvPizzaCate and hsvSidesCate, and each is found by its own ID.
   */
  @NonNull
  public final HorizontalScrollView mainHsv;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final LinearLayout pizzaCateView;

  /**
   * The binding sets no adapter or layout manager on this or any other RecyclerView field; it only
   * hands out the reference.
   */
  @NonNull
  public final RecyclerView rvAppExclusive;

  @NonNull
  public final RecyclerView rvBeverages;

  @NonNull
  public final RecyclerView rvBread;

  @NonNull
  public final RecyclerView rvDessert;

  @NonNull
  public final RecyclerView rvFavorite;

  @NonNull
  public final RecyclerView rvPaket;

  @NonNull
  public final RecyclerView rvPaketParty;

  @NonNull
  public final RecyclerView rvPaketPizza;

  @NonNull
  public final RecyclerView rvPasta;

  @NonNull
  public final RecyclerView rvPizzaMania;

  @NonNull
  public final RecyclerView rvPremium;

  @NonNull
  public final RecyclerView rvPromo;

  @NonNull
  public final RecyclerView rvRice;

  @NonNull
  public final RecyclerView rvSauce;

  @NonNull
  public final RecyclerView rvSides;

  @NonNull
  public final RecyclerView rvSuper;

  @NonNull
  public final RecyclerView rvTastyChicken;

  /**
   * A ShimmerFrameLayout from the com.facebook.shimmer library, bound to R.id.shimmer. The binding
   * does not start or stop it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Mapped from the underscore ID total_item. totalPrice likewise comes from total_price.
   */
  @NonNull
  public final TextView totalItem;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvBread;

  @NonNull
  public final TextView tvDessert;

  @NonNull
  public final TextView tvFavourite;

  @NonNull
  public final TextView tvMenuAddress;

  @NonNull
  public final TextView tvMenuDelivery;

  @NonNull
  public final TextView tvPasta;

  @NonNull
  public final TextView tvPizzaMania;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvRice;

  @NonNull
  public final TextView tvSides;

  /**
   * The name follows the ID R.id.tvSouce exactly as spelled. It is not spelled like llSauce and
   * rvSauce.
   */
  @NonNull
  public final TextView tvSouce;

  @NonNull
  public final TextView tvSuperValue;

  @NonNull
  public final TextView tvTastyChiken;

  /**
   * Only bind calls this constructor, and it passes views it has already checked for null. The
   * argument order in that call must match this parameter list exactly. Many parameters share a
   * type, so a swapped pair would still compile but would silently bind the wrong view.
   */
  private ActivityNewMenu1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CardView cvBeverage, @NonNull LinearLayout cvBread,
      @NonNull LinearLayout cvDessert, @NonNull LinearLayout cvPasta, @NonNull CardView cvPizza,
      @NonNull CardView cvPromo, @NonNull LinearLayout cvRice, @NonNull LinearLayout cvSauce,
      @NonNull CardView cvSides, @NonNull LinearLayout cvSidesSub,
      @NonNull LinearLayout cvTastyChiken, @NonNull CardView cvValue,
      @NonNull RelativeLayout footerPrice, @NonNull HorizontalScrollView hsvPizzaCate,
      @NonNull HorizontalScrollView hsvSidesCate, @NonNull ImageView ivBack,
      @NonNull ImageView ivMenuDelivery, @NonNull LinearLayout llAllProduct,
      @NonNull LinearLayout llAppExclusive, @NonNull LinearLayout llBeverage,
      @NonNull LinearLayout llBread, @NonNull LinearLayout llDessert,
      @NonNull LinearLayout llFavorite, @NonNull LinearLayout llFavorite1,
      @NonNull LinearLayout llMenuHeader, @NonNull LinearLayout llPaket,
      @NonNull LinearLayout llPaketParty, @NonNull LinearLayout llPaketPizza,
      @NonNull LinearLayout llPasta, @NonNull LinearLayout llPizza,
      @NonNull LinearLayout llPizzaMania, @NonNull LinearLayout llPremium,
      @NonNull LinearLayout llPremium1, @NonNull LinearLayout llPromo,
      @NonNull LinearLayout llRice, @NonNull LinearLayout llSauce,
      @NonNull LinearLayout llSideCate, @NonNull LinearLayout llSides,
      @NonNull LinearLayout llSuper, @NonNull LinearLayout llSuper1,
      @NonNull LinearLayout llTastyChicken, @NonNull HorizontalScrollView mainHsv,
      @NonNull NestedScrollView nsv, @NonNull LinearLayout pizzaCateView,
      @NonNull RecyclerView rvAppExclusive, @NonNull RecyclerView rvBeverages,
      @NonNull RecyclerView rvBread, @NonNull RecyclerView rvDessert,
      @NonNull RecyclerView rvFavorite, @NonNull RecyclerView rvPaket,
      @NonNull RecyclerView rvPaketParty, @NonNull RecyclerView rvPaketPizza,
      @NonNull RecyclerView rvPasta, @NonNull RecyclerView rvPizzaMania,
      @NonNull RecyclerView rvPremium, @NonNull RecyclerView rvPromo, @NonNull RecyclerView rvRice,
      @NonNull RecyclerView rvSauce, @NonNull RecyclerView rvSides, @NonNull RecyclerView rvSuper,
      @NonNull RecyclerView rvTastyChicken, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView totalItem, @NonNull TextView totalPrice, @NonNull TextView tvBread,
      @NonNull TextView tvDessert, @NonNull TextView tvFavourite, @NonNull TextView tvMenuAddress,
      @NonNull TextView tvMenuDelivery, @NonNull TextView tvPasta, @NonNull TextView tvPizzaMania,
      @NonNull TextView tvPremium, @NonNull TextView tvRice, @NonNull TextView tvSides,
      @NonNull TextView tvSouce, @NonNull TextView tvSuperValue, @NonNull TextView tvTastyChiken) {
    // These are plain field stores with no lookups or checks. All validation happens in bind
    // before this point.
    this.rootView = rootView;
    this.appBar = appBar;
    this.cvBeverage = cvBeverage;
    this.cvBread = cvBread;
    this.cvDessert = cvDessert;
    this.cvPasta = cvPasta;
    this.cvPizza = cvPizza;
    this.cvPromo = cvPromo;
    this.cvRice = cvRice;
    this.cvSauce = cvSauce;
    this.cvSides = cvSides;
    this.cvSidesSub = cvSidesSub;
    this.cvTastyChiken = cvTastyChiken;
    this.cvValue = cvValue;
    this.footerPrice = footerPrice;
    this.hsvPizzaCate = hsvPizzaCate;
    this.hsvSidesCate = hsvSidesCate;
    this.ivBack = ivBack;
    this.ivMenuDelivery = ivMenuDelivery;
    this.llAllProduct = llAllProduct;
    this.llAppExclusive = llAppExclusive;
    this.llBeverage = llBeverage;
    this.llBread = llBread;
    this.llDessert = llDessert;
    this.llFavorite = llFavorite;
    this.llFavorite1 = llFavorite1;
    this.llMenuHeader = llMenuHeader;
    this.llPaket = llPaket;
    this.llPaketParty = llPaketParty;
    this.llPaketPizza = llPaketPizza;
    this.llPasta = llPasta;
    this.llPizza = llPizza;
    this.llPizzaMania = llPizzaMania;
    this.llPremium = llPremium;
    this.llPremium1 = llPremium1;
    this.llPromo = llPromo;
    this.llRice = llRice;
    this.llSauce = llSauce;
    this.llSideCate = llSideCate;
    this.llSides = llSides;
    this.llSuper = llSuper;
    this.llSuper1 = llSuper1;
    this.llTastyChicken = llTastyChicken;
    this.mainHsv = mainHsv;
    this.nsv = nsv;
    this.pizzaCateView = pizzaCateView;
    this.rvAppExclusive = rvAppExclusive;
    this.rvBeverages = rvBeverages;
    this.rvBread = rvBread;
    this.rvDessert = rvDessert;
    this.rvFavorite = rvFavorite;
    this.rvPaket = rvPaket;
    this.rvPaketParty = rvPaketParty;
    this.rvPaketPizza = rvPaketPizza;
    this.rvPasta = rvPasta;
    this.rvPizzaMania = rvPizzaMania;
    this.rvPremium = rvPremium;
    this.rvPromo = rvPromo;
    this.rvRice = rvRice;
    this.rvSauce = rvSauce;
    this.rvSides = rvSides;
    this.rvSuper = rvSuper;
    this.rvTastyChicken = rvTastyChicken;
    this.shimmer = shimmer;
    this.totalItem = totalItem;
    this.totalPrice = totalPrice;
    this.tvBread = tvBread;
    this.tvDessert = tvDessert;
    this.tvFavourite = tvFavourite;
    this.tvMenuAddress = tvMenuAddress;
    this.tvMenuDelivery = tvMenuDelivery;
    this.tvPasta = tvPasta;
    this.tvPizzaMania = tvPizzaMania;
    this.tvPremium = tvPremium;
    this.tvRice = tvRice;
    this.tvSides = tvSides;
    this.tvSouce = tvSouce;
    this.tvSuperValue = tvSuperValue;
    this.tvTastyChiken = tvTastyChiken;
  }

  /**
   * Returns the same view that was passed to bind. An activity can pass this to setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container. This suits a caller that attaches the view itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityNewMenu1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMenu1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards. That way the inflater returns the
    // layout's own root rather than the parent, and bind needs that root to search and cast.
    View root = inflater.inflate(R.layout.activity_new_menu1, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException. When parent is non-null and the flag is false, parent still
    // supplies layout parameters, but the view is not added.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not change what bind finds, because it searches only below root, not in
    // the parent.
    return bind(root);
  }

  /**
   * Works on any hierarchy whose root is a CoordinatorLayout holding every expected ID, whether it
   * came from inflate or from elsewhere. It throws NullPointerException naming the first ID not
   * found. It throws ClassCastException if a found view, or the root, is not of the declared type.
   */
  @NonNull
  public static ActivityNewMenu1Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // This labeled block is not a loop. A break jumps past the return to the error path below, and
    // the only normal exit from the block is the return statement. id is overwritten before each
    // lookup, so after a break it still holds the ID that just failed.
    missingId: {
      // Example: if both cvBeverage and nsv were absent, the search stops at cvBeverage because it
      // comes earlier, so the exception names only that ID. Once cvBeverage is present, binding
      // again would report nsv.
      id = R.id.app_bar;
      // findChildViewById is generic in its return type, so assigning the result to a typed local
      // inserts a cast. A null result means no view below rootView carries the ID, and that is the
      // case the check below tests.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cvBeverage;
      CardView cvBeverage = ViewBindings.findChildViewById(rootView, id);
      if (cvBeverage == null) {
        break missingId;
      }

      id = R.id.cvBread;
      // Found as a LinearLayout. If the layout held another view class under cvBread, the implicit
      // cast on assignment would throw ClassCastException instead of breaking out with this id.
      LinearLayout cvBread = ViewBindings.findChildViewById(rootView, id);
      if (cvBread == null) {
        break missingId;
      }

      id = R.id.cvDessert;
      LinearLayout cvDessert = ViewBindings.findChildViewById(rootView, id);
      if (cvDessert == null) {
        break missingId;
      }

      id = R.id.cvPasta;
      LinearLayout cvPasta = ViewBindings.findChildViewById(rootView, id);
      if (cvPasta == null) {
        break missingId;
      }

      id = R.id.cvPizza;
      CardView cvPizza = ViewBindings.findChildViewById(rootView, id);
      if (cvPizza == null) {
        break missingId;
      }

      id = R.id.cvPromo;
      CardView cvPromo = ViewBindings.findChildViewById(rootView, id);
      if (cvPromo == null) {
        break missingId;
      }

      id = R.id.cvRice;
      LinearLayout cvRice = ViewBindings.findChildViewById(rootView, id);
      if (cvRice == null) {
        break missingId;
      }

      id = R.id.cvSauce;
      LinearLayout cvSauce = ViewBindings.findChildViewById(rootView, id);
      if (cvSauce == null) {
        break missingId;
      }

      id = R.id.cvSides;
      CardView cvSides = ViewBindings.findChildViewById(rootView, id);
      if (cvSides == null) {
        break missingId;
      }

      id = R.id.cvSidesSub;
      LinearLayout cvSidesSub = ViewBindings.findChildViewById(rootView, id);
      if (cvSidesSub == null) {
        break missingId;
      }

      id = R.id.cvTastyChiken;
      LinearLayout cvTastyChiken = ViewBindings.findChildViewById(rootView, id);
      if (cvTastyChiken == null) {
        break missingId;
      }

      id = R.id.cvValue;
      CardView cvValue = ViewBindings.findChildViewById(rootView, id);
      if (cvValue == null) {
        break missingId;
      }

      id = R.id.footer_price;
      RelativeLayout footerPrice = ViewBindings.findChildViewById(rootView, id);
      if (footerPrice == null) {
        break missingId;
      }

      id = R.id.hsvPizzaCate;
      HorizontalScrollView hsvPizzaCate = ViewBindings.findChildViewById(rootView, id);
      if (hsvPizzaCate == null) {
        break missingId;
      }

      id = R.id.hsvSidesCate;
      HorizontalScrollView hsvSidesCate = ViewBindings.findChildViewById(rootView, id);
      if (hsvSidesCate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMenuDelivery;
      ImageView ivMenuDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuDelivery == null) {
        break missingId;
      }

      id = R.id.llAllProduct;
      LinearLayout llAllProduct = ViewBindings.findChildViewById(rootView, id);
      if (llAllProduct == null) {
        break missingId;
      }

      id = R.id.ll_appExclusive;
      LinearLayout llAppExclusive = ViewBindings.findChildViewById(rootView, id);
      if (llAppExclusive == null) {
        break missingId;
      }

      id = R.id.ll_beverage;
      LinearLayout llBeverage = ViewBindings.findChildViewById(rootView, id);
      if (llBeverage == null) {
        break missingId;
      }

      id = R.id.ll_bread;
      LinearLayout llBread = ViewBindings.findChildViewById(rootView, id);
      if (llBread == null) {
        break missingId;
      }

      id = R.id.ll_dessert;
      LinearLayout llDessert = ViewBindings.findChildViewById(rootView, id);
      if (llDessert == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.llFavorite;
      // Looks up R.id.llFavorite and stores it in llFavorite1, right after R.id.ll_favorite was
      // stored in llFavorite. These are separate IDs, and each must exist for binding to succeed.
      LinearLayout llFavorite1 = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite1 == null) {
        break missingId;
      }

      id = R.id.llMenuHeader;
      LinearLayout llMenuHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMenuHeader == null) {
        break missingId;
      }

      id = R.id.ll_paket;
      LinearLayout llPaket = ViewBindings.findChildViewById(rootView, id);
      if (llPaket == null) {
        break missingId;
      }

      id = R.id.ll_paketParty;
      LinearLayout llPaketParty = ViewBindings.findChildViewById(rootView, id);
      if (llPaketParty == null) {
        break missingId;
      }

      id = R.id.ll_paketPizza;
      LinearLayout llPaketPizza = ViewBindings.findChildViewById(rootView, id);
      if (llPaketPizza == null) {
        break missingId;
      }

      id = R.id.ll_pasta;
      LinearLayout llPasta = ViewBindings.findChildViewById(rootView, id);
      if (llPasta == null) {
        break missingId;
      }

      id = R.id.llPizza;
      LinearLayout llPizza = ViewBindings.findChildViewById(rootView, id);
      if (llPizza == null) {
        break missingId;
      }

      id = R.id.ll_pizzaMania;
      LinearLayout llPizzaMania = ViewBindings.findChildViewById(rootView, id);
      if (llPizzaMania == null) {
        break missingId;
      }

      id = R.id.ll_premium;
      LinearLayout llPremium = ViewBindings.findChildViewById(rootView, id);
      if (llPremium == null) {
        break missingId;
      }

      id = R.id.llPremium;
      // The camel-case ID llPremium goes into llPremium1; the underscore ID ll_premium was found
      // just above.
      LinearLayout llPremium1 = ViewBindings.findChildViewById(rootView, id);
      if (llPremium1 == null) {
        break missingId;
      }

      id = R.id.ll_promo;
      LinearLayout llPromo = ViewBindings.findChildViewById(rootView, id);
      if (llPromo == null) {
        break missingId;
      }

      id = R.id.ll_rice;
      LinearLayout llRice = ViewBindings.findChildViewById(rootView, id);
      if (llRice == null) {
        break missingId;
      }

      id = R.id.ll_sauce;
      LinearLayout llSauce = ViewBindings.findChildViewById(rootView, id);
      if (llSauce == null) {
        break missingId;
      }

      id = R.id.ll_sideCate;
      LinearLayout llSideCate = ViewBindings.findChildViewById(rootView, id);
      if (llSideCate == null) {
        break missingId;
      }

      id = R.id.ll_sides;
      LinearLayout llSides = ViewBindings.findChildViewById(rootView, id);
      if (llSides == null) {
        break missingId;
      }

      id = R.id.ll_super;
      LinearLayout llSuper = ViewBindings.findChildViewById(rootView, id);
      if (llSuper == null) {
        break missingId;
      }

      id = R.id.llSuper;
      // The camel-case ID llSuper goes into llSuper1; the underscore ID ll_super was found just
      // above.
      LinearLayout llSuper1 = ViewBindings.findChildViewById(rootView, id);
      if (llSuper1 == null) {
        break missingId;
      }

      id = R.id.ll_tastyChicken;
      LinearLayout llTastyChicken = ViewBindings.findChildViewById(rootView, id);
      if (llTastyChicken == null) {
        break missingId;
      }

      id = R.id.main_hsv;
      HorizontalScrollView mainHsv = ViewBindings.findChildViewById(rootView, id);
      if (mainHsv == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.pizza_cate_view;
      LinearLayout pizzaCateView = ViewBindings.findChildViewById(rootView, id);
      if (pizzaCateView == null) {
        break missingId;
      }

      id = R.id.rvAppExclusive;
      RecyclerView rvAppExclusive = ViewBindings.findChildViewById(rootView, id);
      if (rvAppExclusive == null) {
        break missingId;
      }

      id = R.id.rvBeverages;
      RecyclerView rvBeverages = ViewBindings.findChildViewById(rootView, id);
      if (rvBeverages == null) {
        break missingId;
      }

      id = R.id.rvBread;
      RecyclerView rvBread = ViewBindings.findChildViewById(rootView, id);
      if (rvBread == null) {
        break missingId;
      }

      id = R.id.rvDessert;
      RecyclerView rvDessert = ViewBindings.findChildViewById(rootView, id);
      if (rvDessert == null) {
        break missingId;
      }

      id = R.id.rvFavorite;
      RecyclerView rvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorite == null) {
        break missingId;
      }

      id = R.id.rvPaket;
      RecyclerView rvPaket = ViewBindings.findChildViewById(rootView, id);
      if (rvPaket == null) {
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

      id = R.id.rvPasta;
      RecyclerView rvPasta = ViewBindings.findChildViewById(rootView, id);
      if (rvPasta == null) {
        break missingId;
      }

      id = R.id.rvPizzaMania;
      RecyclerView rvPizzaMania = ViewBindings.findChildViewById(rootView, id);
      if (rvPizzaMania == null) {
        break missingId;
      }

      id = R.id.rvPremium;
      RecyclerView rvPremium = ViewBindings.findChildViewById(rootView, id);
      if (rvPremium == null) {
        break missingId;
      }

      id = R.id.rvPromo;
      RecyclerView rvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvPromo == null) {
        break missingId;
      }

      id = R.id.rvRice;
      RecyclerView rvRice = ViewBindings.findChildViewById(rootView, id);
      if (rvRice == null) {
        break missingId;
      }

      id = R.id.rvSauce;
      RecyclerView rvSauce = ViewBindings.findChildViewById(rootView, id);
      if (rvSauce == null) {
        break missingId;
      }

      id = R.id.rvSides;
      RecyclerView rvSides = ViewBindings.findChildViewById(rootView, id);
      if (rvSides == null) {
        break missingId;
      }

      id = R.id.rvSuper;
      RecyclerView rvSuper = ViewBindings.findChildViewById(rootView, id);
      if (rvSuper == null) {
        break missingId;
      }

      id = R.id.rvTastyChicken;
      RecyclerView rvTastyChicken = ViewBindings.findChildViewById(rootView, id);
      if (rvTastyChicken == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.total_item;
      TextView totalItem = ViewBindings.findChildViewById(rootView, id);
      if (totalItem == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tvBread;
      TextView tvBread = ViewBindings.findChildViewById(rootView, id);
      if (tvBread == null) {
        break missingId;
      }

      id = R.id.tvDessert;
      TextView tvDessert = ViewBindings.findChildViewById(rootView, id);
      if (tvDessert == null) {
        break missingId;
      }

      id = R.id.tvFavourite;
      TextView tvFavourite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourite == null) {
        break missingId;
      }

      id = R.id.tvMenuAddress;
      TextView tvMenuAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuAddress == null) {
        break missingId;
      }

      id = R.id.tvMenuDelivery;
      TextView tvMenuDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuDelivery == null) {
        break missingId;
      }

      id = R.id.tvPasta;
      TextView tvPasta = ViewBindings.findChildViewById(rootView, id);
      if (tvPasta == null) {
        break missingId;
      }

      id = R.id.tvPizzaMania;
      TextView tvPizzaMania = ViewBindings.findChildViewById(rootView, id);
      if (tvPizzaMania == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvRice;
      TextView tvRice = ViewBindings.findChildViewById(rootView, id);
      if (tvRice == null) {
        break missingId;
      }

      id = R.id.tvSides;
      TextView tvSides = ViewBindings.findChildViewById(rootView, id);
      if (tvSides == null) {
        break missingId;
      }

      id = R.id.tvSouce;
      // The lookup uses the ID spelled tvSouce, matching the field name.
      TextView tvSouce = ViewBindings.findChildViewById(rootView, id);
      if (tvSouce == null) {
        break missingId;
      }

      id = R.id.tvSuperValue;
      TextView tvSuperValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperValue == null) {
        break missingId;
      }

      id = R.id.tvTastyChiken;
      // This is the last lookup. Getting past it means every ID was found, so the constructor
      // receives only non-null views.
      TextView tvTastyChiken = ViewBindings.findChildViewById(rootView, id);
      if (tvTastyChiken == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after every child has been found. It throws
      // ClassCastException if the root is another view type. The arguments follow the
      // constructor's parameter order one for one.
      return new ActivityNewMenu1Binding((CoordinatorLayout) rootView, appBar, cvBeverage, cvBread,
          cvDessert, cvPasta, cvPizza, cvPromo, cvRice, cvSauce, cvSides, cvSidesSub,
          cvTastyChiken, cvValue, footerPrice, hsvPizzaCate, hsvSidesCate, ivBack, ivMenuDelivery,
          llAllProduct, llAppExclusive, llBeverage, llBread, llDessert, llFavorite, llFavorite1,
          llMenuHeader, llPaket, llPaketParty, llPaketPizza, llPasta, llPizza, llPizzaMania,
          llPremium, llPremium1, llPromo, llRice, llSauce, llSideCate, llSides, llSuper, llSuper1,
          llTastyChicken, mainHsv, nsv, pizzaCateView, rvAppExclusive, rvBeverages, rvBread,
          rvDessert, rvFavorite, rvPaket, rvPaketParty, rvPaketPizza, rvPasta, rvPizzaMania,
          rvPremium, rvPromo, rvRice, rvSauce, rvSides, rvSuper, rvTastyChicken, shimmer, totalItem,
          totalPrice, tvBread, tvDessert, tvFavourite, tvMenuAddress, tvMenuDelivery, tvPasta,
          tvPizzaMania, tvPremium, tvRice, tvSides, tvSouce, tvSuperValue, tvTastyChiken);
    }
    // getResourceName gives the full "package:type/entry" form. A missing app_bar reads "Missing
    // required view with ID: com.renvovia.dominos:id/app_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // The ID is turned into a readable name only on this failure path, so a successful bind does
    // no extra resource lookup. The exception is unchecked, so neither bind nor the inflate
    // methods need a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
