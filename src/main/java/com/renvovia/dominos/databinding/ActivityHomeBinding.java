/*
 * Binds the views of the activity_home layout to typed final fields, so callers reach each widget
 * without their own findViewById calls. Control runs from inflate to bind to the private
 * constructor. inflate turns R.layout.activity_home into a view tree and can attach it to a
 * parent. bind then looks up each required child by id in a fixed order and builds the object only
 * when every lookup succeeds. A missing view stops the chain with a NullPointerException naming
 * the resource id, so a binding either holds every view or is never created, and getRoot returns
 * the CoordinatorLayout at the top of that one tree.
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
 * Implements ViewBinding, so generic code can ask any binding for its root through getRoot without
 * knowing this class's field list. Every field is final and assigned once in the constructor, so a
 * binding never changes which views it points at.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, whose
   * CoordinatorLayout return type matches the cast made in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public fields below are handed out directly. Each was non-null when bind found it, and
   * each stays tied to this one tree, so holding the binding keeps the whole inflated hierarchy
   * reachable.
   */
  @NonNull
  public final TextView carryOutTitle;

  @NonNull
  public final ImageView centerHeader;

  /**
   * Five CardView fields, each found by its own id in bind. A field's type is fixed here, so
   * changing a view's widget class in the layout also means changing the field type, the
   * constructor parameter and the local variable in bind together.
   */
  @NonNull
  public final CardView cvBeverages;

  @NonNull
  public final CardView cvChiken;

  @NonNull
  public final CardView cvDesert;

  @NonNull
  public final CardView cvPizza;

  @NonNull
  public final CardView cvSides;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final FrameLayout flBestSelling;

  @NonNull
  public final ImageView iconChat;

  @NonNull
  public final ImageView iconNotification;

  /**
   * ivCat1 through ivCat6 and tvCat1 through tvCat6 are separate lookups with separate ids.
   * Nothing in this class ties an image to a text, so any pairing by number exists only in the
   * layout and its callers.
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

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llBestSelling;

  @NonNull
  public final LinearLayout llCarryout;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llOffer;

  @NonNull
  public final LinearLayout llPickUp;

  /**
   * Nine ProgressBar fields, bound the same way as the others; this class only locates them and
   * sets no visibility or progress on them.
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
  public final RelativeLayout rlNotification;

  @NonNull
  public final RecyclerView rvPaketHemat;

  @NonNull
  public final RecyclerView rvPromotions;

  @NonNull
  public final RecyclerView rvSelling;

  /**
   * shimmerLayout1 to shimmerLayout9 map to the ids shimmer_layout1 to shimmer_layout9. The field
   * names drop the underscore, so search by the id form when looking for them in the layout XML.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout1;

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

  @NonNull
  public final ImageView sideHeader;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Bound like every other TextView; this class never writes text to it or any other view.
   */
  @NonNull
  public final TextView tvBadgeNotificationCount;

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
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHomeStoreName;

  @NonNull
  public final TextView tvHomeWelcomeMessage;

  @NonNull
  public final TextView tvPromoTitle;

  @NonNull
  public final TextView tvSeeAllPaket;

  @NonNull
  public final TextView tvSeeAllPromo;

  @NonNull
  public final TextView tvSeeAllSelling;

  @NonNull
  public final TextView tvValueTitle;

  /**
   * Declared as plain View, so bind accepts any widget class under the viewBestSelling id, whereas
   * a field with a narrower type throws a ClassCastException if the view found under its id is of
   * another class.
   */
  @NonNull
  public final View viewBestSelling;

  /**
   * This is the androidx.viewpager ViewPager, so code that gives it pages works through its
   * PagerAdapter API.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to get an instance, and bind passes it only views already
   * checked for null. Many parameters share a type, so a swapped pair in the argument list in bind
   * still compiles and silently binds the wrong widget. Keep the parameter order, the assignment
   * order and the argument order in step.
   */
  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView carryOutTitle,
      @NonNull ImageView centerHeader, @NonNull CardView cvBeverages, @NonNull CardView cvChiken,
      @NonNull CardView cvDesert, @NonNull CardView cvPizza, @NonNull CardView cvSides,
      @NonNull TextView deliveryTitle, @NonNull FrameLayout flBestSelling,
      @NonNull ImageView iconChat, @NonNull ImageView iconNotification, @NonNull ImageView ivCat1,
      @NonNull ImageView ivCat2, @NonNull ImageView ivCat3, @NonNull ImageView ivCat4,
      @NonNull ImageView ivCat5, @NonNull ImageView ivCat6, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout llBestSelling, @NonNull LinearLayout llCarryout,
      @NonNull LinearLayout llDelivery, @NonNull LinearLayout llOffer,
      @NonNull LinearLayout llPickUp, @NonNull ProgressBar pbBanner, @NonNull ProgressBar pbBeverages,
      @NonNull ProgressBar pbChiken, @NonNull ProgressBar pbDesert, @NonNull ProgressBar pbPaket,
      @NonNull ProgressBar pbPizza, @NonNull ProgressBar pbPromotion,
      @NonNull ProgressBar pbSelling, @NonNull ProgressBar pbSidesAndDesert,
      @NonNull RelativeLayout rlNotification, @NonNull RecyclerView rvPaketHemat,
      @NonNull RecyclerView rvPromotions, @NonNull RecyclerView rvSelling,
      @NonNull ShimmerFrameLayout shimmerLayout1, @NonNull ShimmerFrameLayout shimmerLayout2,
      @NonNull ShimmerFrameLayout shimmerLayout3, @NonNull ShimmerFrameLayout shimmerLayout4,
      @NonNull ShimmerFrameLayout shimmerLayout5, @NonNull ShimmerFrameLayout shimmerLayout6,
      @NonNull ShimmerFrameLayout shimmerLayout7, @NonNull ShimmerFrameLayout shimmerLayout8,
      @NonNull ShimmerFrameLayout shimmerLayout9, @NonNull ImageView sideHeader,
      @NonNull TabLayout tabLayout, @NonNull TextView tvBadgeNotificationCount,
      @NonNull TextView tvCat1, @NonNull TextView tvCat2, @NonNull TextView tvCat3,
      @NonNull TextView tvCat4, @NonNull TextView tvCat5, @NonNull TextView tvCat6,
      @NonNull TextView tvHeader, @NonNull TextView tvHomeStoreName,
      @NonNull TextView tvHomeWelcomeMessage, @NonNull TextView tvPromoTitle,
      @NonNull TextView tvSeeAllPaket, @NonNull TextView tvSeeAllPromo,
      @NonNull TextView tvSeeAllSelling, @NonNull TextView tvValueTitle,
      @NonNull View viewBestSelling, @NonNull ViewPager viewPager) {
    // Plain assignments with no checks; the @NonNull annotations are hints for tools, and the real
    // guarantee that nothing is null comes from the early exits in bind.
    this.rootView = rootView;
    this.carryOutTitle = carryOutTitle;
    this.centerHeader = centerHeader;
    this.cvBeverages = cvBeverages;
    this.cvChiken = cvChiken;
    this.cvDesert = cvDesert;
    this.cvPizza = cvPizza;
    this.cvSides = cvSides;
    this.deliveryTitle = deliveryTitle;
    this.flBestSelling = flBestSelling;
    this.iconChat = iconChat;
    this.iconNotification = iconNotification;
    this.ivCat1 = ivCat1;
    this.ivCat2 = ivCat2;
    this.ivCat3 = ivCat3;
    this.ivCat4 = ivCat4;
    this.ivCat5 = ivCat5;
    this.ivCat6 = ivCat6;
    this.llBanner = llBanner;
    this.llBestSelling = llBestSelling;
    this.llCarryout = llCarryout;
    this.llDelivery = llDelivery;
    this.llOffer = llOffer;
    this.llPickUp = llPickUp;
    this.pbBanner = pbBanner;
    this.pbBeverages = pbBeverages;
    this.pbChiken = pbChiken;
    this.pbDesert = pbDesert;
    this.pbPaket = pbPaket;
    this.pbPizza = pbPizza;
    this.pbPromotion = pbPromotion;
    this.pbSelling = pbSelling;
    this.pbSidesAndDesert = pbSidesAndDesert;
    this.rlNotification = rlNotification;
    this.rvPaketHemat = rvPaketHemat;
    this.rvPromotions = rvPromotions;
    this.rvSelling = rvSelling;
    this.shimmerLayout1 = shimmerLayout1;
    this.shimmerLayout2 = shimmerLayout2;
    this.shimmerLayout3 = shimmerLayout3;
    this.shimmerLayout4 = shimmerLayout4;
    this.shimmerLayout5 = shimmerLayout5;
    this.shimmerLayout6 = shimmerLayout6;
    this.shimmerLayout7 = shimmerLayout7;
    this.shimmerLayout8 = shimmerLayout8;
    this.shimmerLayout9 = shimmerLayout9;
    this.sideHeader = sideHeader;
    this.tabLayout = tabLayout;
    this.tvBadgeNotificationCount = tvBadgeNotificationCount;
    this.tvCat1 = tvCat1;
    this.tvCat2 = tvCat2;
    this.tvCat3 = tvCat3;
    this.tvCat4 = tvCat4;
    this.tvCat5 = tvCat5;
    this.tvCat6 = tvCat6;
    this.tvHeader = tvHeader;
    this.tvHomeStoreName = tvHomeStoreName;
    this.tvHomeWelcomeMessage = tvHomeWelcomeMessage;
    this.tvPromoTitle = tvPromoTitle;
    this.tvSeeAllPaket = tvSeeAllPaket;
    this.tvSeeAllPromo = tvSeeAllPromo;
    this.tvSeeAllSelling = tvSeeAllSelling;
    this.tvValueTitle = tvValueTitle;
    this.viewBestSelling = viewBestSelling;
    this.viewPager = viewPager;
  }

  /**
   * Covariant override: ViewBinding declares a View return, and narrowing it to CoordinatorLayout
   * lets callers use coordinator-specific methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the root gets no layout params generated
   * from a parent during inflation.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so this path never reaches parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given but attachToParent is false, the parent still shapes the root's layout
   * params during inflation, but the root is not added to it. A true attachToParent with a null
   * parent reaches parent.addView and throws a NullPointerException, so a parent is required
   * whenever attaching is requested.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the inflater returns the layout's own
    // root rather than the parent. That root is what bind must search from and cast to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root has
    // already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate adds nothing beyond the lookups in bind, so calling bind on an already inflated
    // activity_home tree gives the same result as inflating here.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate. The tree must contain every required
   * id, and its root must be a CoordinatorLayout, or this method throws.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    // Labeled block used as a forward jump: a failed lookup breaks past the constructor call to
    // the error code after the block. The return inside the block is its only other exit, so
    // reaching it means every view was found.
    missingId: {
      id = R.id.carry_out_title;
      // findChildViewById searches the children of rootView, so a view with this id on the root
      // itself is not found, and if rootView is not a ViewGroup every lookup returns null. The
      // result is cast to the local's type, so a view of another class under this id throws a
      // ClassCastException instead of breaking out.
      TextView carryOutTitle = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant carries this id. At that point id still holds
      // R.id.carry_out_title, which the code after the block turns back into a resource name.
      if (carryOutTitle == null) {
        break missingId;
      }

      id = R.id.center_header;
      ImageView centerHeader = ViewBindings.findChildViewById(rootView, id);
      if (centerHeader == null) {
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

      // Lookups run in a fixed order and stop at the first null, so when several views are missing
      // only the earliest one in this sequence is reported. Once that one is restored, the next
      // missing view surfaces on the following run.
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

      // Ids mix naming styles, such as llBanner beside ll_carryout, and each lookup must use the
      // exact id from the layout. Renaming an id in the layout therefore means renaming the
      // matching R.id reference here as well.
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

      id = R.id.llOffer;
      LinearLayout llOffer = ViewBindings.findChildViewById(rootView, id);
      if (llOffer == null) {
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

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rv_paket_hemat;
      RecyclerView rvPaketHemat = ViewBindings.findChildViewById(rootView, id);
      if (rvPaketHemat == null) {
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

      id = R.id.side_header;
      ImageView sideHeader = ViewBindings.findChildViewById(rootView, id);
      if (sideHeader == null) {
        break missingId;
      }

      // Looks up a Material TabLayout; this class only finds it and does not connect it to
      // viewPager.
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

      id = R.id.tvValueTitle;
      TextView tvValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTitle == null) {
        break missingId;
      }

      id = R.id.viewBestSelling;
      View viewBestSelling = ViewBindings.findChildViewById(rootView, id);
      if (viewBestSelling == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is non-null and definitely assigned, which is
      // what lets the compiler accept them all in the constructor call below.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root's type is never checked before this cast, so a tree that has every view but a
      // different kind of root ViewGroup passes all the lookups and then fails here with a
      // ClassCastException.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, carryOutTitle, centerHeader,
          cvBeverages, cvChiken, cvDesert, cvPizza, cvSides, deliveryTitle, flBestSelling, iconChat,
          iconNotification, ivCat1, ivCat2, ivCat3, ivCat4, ivCat5, ivCat6, llBanner, llBestSelling,
          llCarryout, llDelivery, llOffer, llPickUp, pbBanner, pbBeverages, pbChiken, pbDesert,
          pbPaket, pbPizza, pbPromotion, pbSelling, pbSidesAndDesert, rlNotification, rvPaketHemat,
          rvPromotions, rvSelling, shimmerLayout1, shimmerLayout2, shimmerLayout3, shimmerLayout4,
          shimmerLayout5, shimmerLayout6, shimmerLayout7, shimmerLayout8, shimmerLayout9,
          sideHeader, tabLayout, tvBadgeNotificationCount, tvCat1, tvCat2, tvCat3, tvCat4, tvCat5,
          tvCat6, tvHeader, tvHomeStoreName, tvHomeWelcomeMessage, tvPromoTitle, tvSeeAllPaket,
          tvSeeAllPromo, tvSeeAllSelling, tvValueTitle, viewBestSelling, viewPager);
    }
    // Reached only through a break, when id holds the id of the failed lookup. getResourceName
    // turns that into a full name of the form package:type/entry, so a missing tab_layout is
    // reported by its id name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, so the exception points straight
    // at the id that must be restored in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
