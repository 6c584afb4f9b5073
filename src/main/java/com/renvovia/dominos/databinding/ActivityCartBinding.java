/*
 * Binds the views of the cart screen layout to typed fields, so calling code can reach each widget
 * without making its own findViewById calls. Control enters through one of the two inflate
 * methods, which inflate R.layout.activity_cart, or directly through bind when a view tree already
 * exists. Both paths end in bind, which looks up every required id under the root in a fixed
 * order. It stops at the first absent id and throws a NullPointerException naming it. Only when
 * all lookups succeed does it call the private constructor, so a returned object never holds a
 * null field.
 */
package com.renvovia.dominos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovia.dominos.R;

/**
 * Immutable holder: every field is final and assigned once by the private constructor, so
 * instances can only come from bind or inflate. Each public field refers into the same view tree
 * whose top getRoot returns, so changing a view through a field changes what that tree shows.
 */
public final class ActivityCartBinding implements ViewBinding {
  /**
   * Top of the bound tree, reachable only through getRoot. It is typed as CoordinatorLayout
   * because bind casts the root it receives to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field below holds the child that bind found under the id with the matching
   * name, as with btn_minus to btnMinus or tv_sub_total to tvSubTotal.
   */
  @NonNull
  public final ImageView btnAddSamble;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnMinusSamble;

  @NonNull
  public final RelativeLayout cartFooter;

  @NonNull
  public final CheckBox checkBoxAgree;

  @NonNull
  public final LinearLayout click;

  @NonNull
  public final CardView cvPlaceOrder;

  @NonNull
  public final CardView cvSambleAdd;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etExt;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final TextView extraAddon;

  @NonNull
  public final ImageView extraImage;

  @NonNull
  public final TextView extraPrice;

  @NonNull
  public final TextView extraTitle;

  @NonNull
  public final TextView freeAddon;

  @NonNull
  public final TextView freeDesProduct;

  @NonNull
  public final ImageView freeImage;

  @NonNull
  public final ImageView freeImageProduct;

  @NonNull
  public final TextView freePrice;

  @NonNull
  public final TextView freeTitle;

  @NonNull
  public final TextView freeTitleProduct;

  @NonNull
  public final ImageView imgFirstName;

  @NonNull
  public final LinearLayout llApplyVoucher;

  @NonNull
  public final LinearLayout llDiscountApplied;

  @NonNull
  public final LinearLayout llExtra;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llFreeProduct;

  @NonNull
  public final LinearLayout llLater;

  @NonNull
  public final LinearLayout llMainPrice;

  @NonNull
  public final LinearLayout llOffer;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llRemoveVoucher;

  @NonNull
  public final LinearLayout llSambleQuantity;

  @NonNull
  public final LinearLayout llSambleSouce;

  @NonNull
  public final LinearLayout llUserDetail;

  @NonNull
  public final NestedScrollView nsvCart;

  @NonNull
  public final RadioButton rbCarry;

  @NonNull
  public final RadioButton rbFree;

  @NonNull
  public final RadioButton rbLater;

  @NonNull
  public final RadioButton rbNow;

  /**
   * rgOrder and rgService are separate groups, so checking a radio button clears only the other
   * buttons in its own group. Which buttons belong to which group is set by the layout, not here.
   */
  @NonNull
  public final RadioGroup rgOrder;

  @NonNull
  public final RadioGroup rgService;

  @NonNull
  public final RelativeLayout rlDelivery;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RecyclerView rvCartItems;

  @NonNull
  public final RecyclerView rvPayment;

  @NonNull
  public final Spinner spinContact;

  @NonNull
  public final Spinner spinDate;

  @NonNull
  public final Spinner spinTime;

  /**
   * Unlike its neighbours, this is a nested binding object, not a View. The toolbar's own children
   * are reached through its fields, and its root is the view bind found under toolbar_setting.
   */
  @NonNull
  public final AppToolbarBinding toolbarSetting;

  @NonNull
  public final TextView totalItem;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceAfterCouponApplied;

  @NonNull
  public final TextView tvAddresss;

  @NonNull
  public final TextView tvCartLogin;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQtySamble;

  @NonNull
  public final TextView tvSamblePrice;

  @NonNull
  public final TextView tvSambleTitle;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvVoucherApplied;

  @NonNull
  public final ImageView udArrow;

  /**
   * Private, so only bind can build an instance, and only after every view has passed its null
   * check. The parameter order must match the argument list in bind exactly. Many parameters share
   * a type, so swapping two TextViews there would still compile and silently bind the wrong
   * widgets.
   */
  private ActivityCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnAddSamble, @NonNull ImageView btnMinus,
      @NonNull ImageView btnMinusSamble, @NonNull RelativeLayout cartFooter,
      @NonNull CheckBox checkBoxAgree, @NonNull LinearLayout click, @NonNull CardView cvPlaceOrder,
      @NonNull CardView cvSambleAdd, @NonNull EditText etContact, @NonNull EditText etEmail,
      @NonNull EditText etExt, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etRemarks, @NonNull TextView extraAddon, @NonNull ImageView extraImage,
      @NonNull TextView extraPrice, @NonNull TextView extraTitle, @NonNull TextView freeAddon,
      @NonNull TextView freeDesProduct, @NonNull ImageView freeImage,
      @NonNull ImageView freeImageProduct, @NonNull TextView freePrice,
      @NonNull TextView freeTitle, @NonNull TextView freeTitleProduct,
      @NonNull ImageView imgFirstName, @NonNull LinearLayout llApplyVoucher,
      @NonNull LinearLayout llDiscountApplied, @NonNull LinearLayout llExtra,
      @NonNull LinearLayout llFree, @NonNull LinearLayout llFreeProduct,
      @NonNull LinearLayout llLater, @NonNull LinearLayout llMainPrice,
      @NonNull LinearLayout llOffer, @NonNull LinearLayout llOptions,
      @NonNull LinearLayout llRemoveVoucher, @NonNull LinearLayout llSambleQuantity,
      @NonNull LinearLayout llSambleSouce, @NonNull LinearLayout llUserDetail,
      @NonNull NestedScrollView nsvCart, @NonNull RadioButton rbCarry,
      @NonNull RadioButton rbFree, @NonNull RadioButton rbLater, @NonNull RadioButton rbNow,
      @NonNull RadioGroup rgOrder, @NonNull RadioGroup rgService,
      @NonNull RelativeLayout rlDelivery, @NonNull RelativeLayout rlDiscount,
      @NonNull RecyclerView rvCartItems, @NonNull RecyclerView rvPayment,
      @NonNull Spinner spinContact, @NonNull Spinner spinDate, @NonNull Spinner spinTime,
      @NonNull AppToolbarBinding toolbarSetting, @NonNull TextView totalItem,
      @NonNull TextView totalPrice, @NonNull TextView totalPriceAfterCouponApplied,
      @NonNull TextView tvAddresss, @NonNull TextView tvCartLogin, @NonNull TextView tvDiscount,
      @NonNull TextView tvFee, @NonNull TextView tvQty, @NonNull TextView tvQtySamble,
      @NonNull TextView tvSamblePrice, @NonNull TextView tvSambleTitle,
      @NonNull TextView tvSubTotal, @NonNull TextView tvTax, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvVoucherApplied, @NonNull ImageView udArrow) {
    // Plain field assignment; no view is read or changed here, so building the binding has no
    // effect on what is shown.
    this.rootView = rootView;
    this.btnAddSamble = btnAddSamble;
    this.btnMinus = btnMinus;
    this.btnMinusSamble = btnMinusSamble;
    this.cartFooter = cartFooter;
    this.checkBoxAgree = checkBoxAgree;
    this.click = click;
    this.cvPlaceOrder = cvPlaceOrder;
    this.cvSambleAdd = cvSambleAdd;
    this.etContact = etContact;
    this.etEmail = etEmail;
    this.etExt = etExt;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etRemarks = etRemarks;
    this.extraAddon = extraAddon;
    this.extraImage = extraImage;
    this.extraPrice = extraPrice;
    this.extraTitle = extraTitle;
    this.freeAddon = freeAddon;
    this.freeDesProduct = freeDesProduct;
    this.freeImage = freeImage;
    this.freeImageProduct = freeImageProduct;
    this.freePrice = freePrice;
    this.freeTitle = freeTitle;
    this.freeTitleProduct = freeTitleProduct;
    this.imgFirstName = imgFirstName;
    this.llApplyVoucher = llApplyVoucher;
    this.llDiscountApplied = llDiscountApplied;
    this.llExtra = llExtra;
    this.llFree = llFree;
    this.llFreeProduct = llFreeProduct;
    this.llLater = llLater;
    this.llMainPrice = llMainPrice;
    this.llOffer = llOffer;
    this.llOptions = llOptions;
    this.llRemoveVoucher = llRemoveVoucher;
    this.llSambleQuantity = llSambleQuantity;
    this.llSambleSouce = llSambleSouce;
    this.llUserDetail = llUserDetail;
    this.nsvCart = nsvCart;
    this.rbCarry = rbCarry;
    this.rbFree = rbFree;
    this.rbLater = rbLater;
    this.rbNow = rbNow;
    this.rgOrder = rgOrder;
    this.rgService = rgService;
    this.rlDelivery = rlDelivery;
    this.rlDiscount = rlDiscount;
    this.rvCartItems = rvCartItems;
    this.rvPayment = rvPayment;
    this.spinContact = spinContact;
    this.spinDate = spinDate;
    this.spinTime = spinTime;
    this.toolbarSetting = toolbarSetting;
    this.totalItem = totalItem;
    this.totalPrice = totalPrice;
    this.totalPriceAfterCouponApplied = totalPriceAfterCouponApplied;
    this.tvAddresss = tvAddresss;
    this.tvCartLogin = tvCartLogin;
    this.tvDiscount = tvDiscount;
    this.tvFee = tvFee;
    this.tvQty = tvQty;
    this.tvQtySamble = tvQtySamble;
    this.tvSamblePrice = tvSamblePrice;
    this.tvSambleTitle = tvSambleTitle;
    this.tvSubTotal = tvSubTotal;
    this.tvTax = tvTax;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVoucherApplied = tvVoucherApplied;
    this.udArrow = udArrow;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, which is the view an activity hands to
   * setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the inflated tree is left detached, and the root's layout
   * params are not resolved against any container.
   */
  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false, even when a parent is given. The parent still supplies
    // layout params for the root, while attaching is done separately below. This way
    // LayoutInflater returns the inflated root itself rather than the parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, because addView is called
    // on it directly. Attaching happens before bind, so if a required id is missing, the tree has
    // already been added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads go through bind, so freshly inflated layouts get the same check for
    // missing views.
    return bind(root);
  }

  /**
   * Also usable on its own for a tree inflated elsewhere. rootView must be a CoordinatorLayout
   * with every required id somewhere below it, or this method throws.
   */
  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, and the code after the block can report that id.
    int id;
    // Each lookup writes its id first and then breaks out of this block on null. The success path
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // ViewBindings.findChildViewById searches the views below rootView and yields null when none
      // carries the id. Its generic return is assigned straight to the widget type, so a view of
      // another class under this id fails with ClassCastException rather than returning null.
      id = R.id.btnAddSamble;
      ImageView btnAddSamble = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSamble == null) {
        break missingId;
      }

      // Lookups stop at the first absent id. For example, if btnAddSamble exists but btn_minus
      // does not, id still equals R.id.btn_minus at the break. The exception then names btn_minus,
      // and no later id is checked.
      id = R.id.btn_minus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnMinusSamble;
      ImageView btnMinusSamble = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusSamble == null) {
        break missingId;
      }

      id = R.id.cart_footer;
      RelativeLayout cartFooter = ViewBindings.findChildViewById(rootView, id);
      if (cartFooter == null) {
        break missingId;
      }

      id = R.id.checkBoxAgree;
      CheckBox checkBoxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgree == null) {
        break missingId;
      }

      id = R.id.click;
      LinearLayout click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      id = R.id.cvPlaceOrder;
      CardView cvPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (cvPlaceOrder == null) {
        break missingId;
      }

      id = R.id.cvSambleAdd;
      CardView cvSambleAdd = ViewBindings.findChildViewById(rootView, id);
      if (cvSambleAdd == null) {
        break missingId;
      }

      // The EditText fields are bound as plain views; nothing here reads, copies or caches their
      // text, so input is always read from the widgets themselves.
      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_ext;
      EditText etExt = ViewBindings.findChildViewById(rootView, id);
      if (etExt == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.extra_addon;
      TextView extraAddon = ViewBindings.findChildViewById(rootView, id);
      if (extraAddon == null) {
        break missingId;
      }

      id = R.id.extra_image;
      ImageView extraImage = ViewBindings.findChildViewById(rootView, id);
      if (extraImage == null) {
        break missingId;
      }

      id = R.id.extra_price;
      TextView extraPrice = ViewBindings.findChildViewById(rootView, id);
      if (extraPrice == null) {
        break missingId;
      }

      id = R.id.extra_title;
      TextView extraTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraTitle == null) {
        break missingId;
      }

      id = R.id.free_addon;
      TextView freeAddon = ViewBindings.findChildViewById(rootView, id);
      if (freeAddon == null) {
        break missingId;
      }

      // Resource ids keep their layout spelling, which mixes underscores and camel case as in
      // free_desProduct. Renaming an id in the layout changes the R.id constant referenced here,
      // while the field name is what calling code uses.
      id = R.id.free_desProduct;
      TextView freeDesProduct = ViewBindings.findChildViewById(rootView, id);
      if (freeDesProduct == null) {
        break missingId;
      }

      id = R.id.free_image;
      ImageView freeImage = ViewBindings.findChildViewById(rootView, id);
      if (freeImage == null) {
        break missingId;
      }

      id = R.id.free_imageProduct;
      ImageView freeImageProduct = ViewBindings.findChildViewById(rootView, id);
      if (freeImageProduct == null) {
        break missingId;
      }

      id = R.id.free_price;
      TextView freePrice = ViewBindings.findChildViewById(rootView, id);
      if (freePrice == null) {
        break missingId;
      }

      id = R.id.free_title;
      TextView freeTitle = ViewBindings.findChildViewById(rootView, id);
      if (freeTitle == null) {
        break missingId;
      }

      id = R.id.free_titleProduct;
      TextView freeTitleProduct = ViewBindings.findChildViewById(rootView, id);
      if (freeTitleProduct == null) {
        break missingId;
      }

      id = R.id.img_firstName;
      ImageView imgFirstName = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstName == null) {
        break missingId;
      }

      id = R.id.llApplyVoucher;
      LinearLayout llApplyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llApplyVoucher == null) {
        break missingId;
      }

      id = R.id.llDiscountApplied;
      LinearLayout llDiscountApplied = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountApplied == null) {
        break missingId;
      }

      id = R.id.ll_extra;
      LinearLayout llExtra = ViewBindings.findChildViewById(rootView, id);
      if (llExtra == null) {
        break missingId;
      }

      id = R.id.ll_free;
      LinearLayout llFree = ViewBindings.findChildViewById(rootView, id);
      if (llFree == null) {
        break missingId;
      }

      id = R.id.ll_freeProduct;
      LinearLayout llFreeProduct = ViewBindings.findChildViewById(rootView, id);
      if (llFreeProduct == null) {
        break missingId;
      }

      id = R.id.ll_later;
      LinearLayout llLater = ViewBindings.findChildViewById(rootView, id);
      if (llLater == null) {
        break missingId;
      }

      id = R.id.llMainPrice;
      LinearLayout llMainPrice = ViewBindings.findChildViewById(rootView, id);
      if (llMainPrice == null) {
        break missingId;
      }

      id = R.id.ll_offer;
      LinearLayout llOffer = ViewBindings.findChildViewById(rootView, id);
      if (llOffer == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.llRemoveVoucher;
      LinearLayout llRemoveVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveVoucher == null) {
        break missingId;
      }

      id = R.id.llSambleQuantity;
      LinearLayout llSambleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llSambleQuantity == null) {
        break missingId;
      }

      id = R.id.llSambleSouce;
      LinearLayout llSambleSouce = ViewBindings.findChildViewById(rootView, id);
      if (llSambleSouce == null) {
        break missingId;
      }

      id = R.id.ll_user_detail;
      LinearLayout llUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (llUserDetail == null) {
        break missingId;
      }

      // The scroll container is bound like any other child. Because the search covers the whole
      // subtree below rootView, views nested inside it are found by the same calls without a
      // separate lookup.
      id = R.id.nsvCart;
      NestedScrollView nsvCart = ViewBindings.findChildViewById(rootView, id);
      if (nsvCart == null) {
        break missingId;
      }

      id = R.id.rb_carry;
      RadioButton rbCarry = ViewBindings.findChildViewById(rootView, id);
      if (rbCarry == null) {
        break missingId;
      }

      id = R.id.rb_free;
      RadioButton rbFree = ViewBindings.findChildViewById(rootView, id);
      if (rbFree == null) {
        break missingId;
      }

      id = R.id.rb_later;
      RadioButton rbLater = ViewBindings.findChildViewById(rootView, id);
      if (rbLater == null) {
        break missingId;
      }

      id = R.id.rb_now;
      RadioButton rbNow = ViewBindings.findChildViewById(rootView, id);
      if (rbNow == null) {
        break missingId;
      }

      id = R.id.rg_order;
      RadioGroup rgOrder = ViewBindings.findChildViewById(rootView, id);
      if (rgOrder == null) {
        break missingId;
      }

      id = R.id.rg_service;
      RadioGroup rgService = ViewBindings.findChildViewById(rootView, id);
      if (rgService == null) {
        break missingId;
      }

      id = R.id.rl_delivery;
      RelativeLayout rlDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rlDelivery == null) {
        break missingId;
      }

      id = R.id.rlDiscount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      // The lists are only located here. Nothing in this code sets an adapter or layout manager on
      // either RecyclerView, so they show nothing until calling code does.
      id = R.id.rv_cart_items;
      RecyclerView rvCartItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = R.id.rv_payment;
      RecyclerView rvPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvPayment == null) {
        break missingId;
      }

      id = R.id.spin_contact;
      Spinner spinContact = ViewBindings.findChildViewById(rootView, id);
      if (spinContact == null) {
        break missingId;
      }

      id = R.id.spin_date;
      Spinner spinDate = ViewBindings.findChildViewById(rootView, id);
      if (spinDate == null) {
        break missingId;
      }

      id = R.id.spin_time;
      Spinner spinTime = ViewBindings.findChildViewById(rootView, id);
      if (spinTime == null) {
        break missingId;
      }

      // The included toolbar is fetched as a plain View, since its root type comes from the
      // included layout. It is then handed to AppToolbarBinding.bind, which works with that
      // toolbar's own children.
      id = R.id.toolbar_setting;
      View toolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetting == null) {
        break missingId;
      }
      // This runs before the remaining lookups. Any failure raised by AppToolbarBinding.bind
      // surfaces from here, ahead of a missing id that is checked later, such as total_item.
      AppToolbarBinding binding_toolbarSetting = AppToolbarBinding.bind(toolbarSetting);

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

      id = R.id.total_priceAfterCouponApplied;
      TextView totalPriceAfterCouponApplied = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceAfterCouponApplied == null) {
        break missingId;
      }

      id = R.id.tv_addresss;
      TextView tvAddresss = ViewBindings.findChildViewById(rootView, id);
      if (tvAddresss == null) {
        break missingId;
      }

      id = R.id.tvCartLogin;
      TextView tvCartLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCartLogin == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvQtySamble;
      TextView tvQtySamble = ViewBindings.findChildViewById(rootView, id);
      if (tvQtySamble == null) {
        break missingId;
      }

      id = R.id.tvSamblePrice;
      TextView tvSamblePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSamblePrice == null) {
        break missingId;
      }

      id = R.id.tvSambleTitle;
      TextView tvSambleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSambleTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_total;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvVoucherApplied;
      TextView tvVoucherApplied = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherApplied == null) {
        break missingId;
      }

      // Last required id; reaching the return below means every lookup above found a view.
      id = R.id.ud_arrow;
      ImageView udArrow = ViewBindings.findChildViewById(rootView, id);
      if (udArrow == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout, so a different root type fails here with
      // ClassCastException after all child lookups have passed. binding_toolbarSetting, not the
      // raw toolbar View, fills the toolbar slot.
      return new ActivityCartBinding((CoordinatorLayout) rootView, btnAddSamble, btnMinus,
          btnMinusSamble, cartFooter, checkBoxAgree, click, cvPlaceOrder, cvSambleAdd, etContact,
          etEmail, etExt, etFirstName, etLastName, etRemarks, extraAddon, extraImage, extraPrice,
          extraTitle, freeAddon, freeDesProduct, freeImage, freeImageProduct, freePrice, freeTitle,
          freeTitleProduct, imgFirstName, llApplyVoucher, llDiscountApplied, llExtra, llFree,
          llFreeProduct, llLater, llMainPrice, llOffer, llOptions, llRemoveVoucher,
          llSambleQuantity, llSambleSouce, llUserDetail, nsvCart, rbCarry, rbFree, rbLater, rbNow,
          rgOrder, rgService, rlDelivery, rlDiscount, rvCartItems, rvPayment, spinContact, spinDate,
          spinTime, binding_toolbarSetting, totalItem, totalPrice, totalPriceAfterCouponApplied,
          tvAddresss, tvCartLogin, tvDiscount, tvFee, tvQty, tvQtySamble, tvSamblePrice,
          tvSambleTitle, tvSubTotal, tvTax, tvTotalPrice, tvVoucherApplied, udArrow);
    }
    // This turns the numeric id into its full resource name, such as
    // "com.renvovia.dominos:id/tv_tax", so the message points at the layout id rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the failed lookup. The failure shows up at
    // bind time with the id named, instead of as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
