/*
 * Shows the cart held in the static AppUtils.cartList, recomputes the subtotal, a one-tenth tax
 * and any voucher discount, and collects the customer details, service method, delivery time and
 * payment method needed to place an order. Placing an order follows a chain of presenter
 * callbacks: placeOrder runs checkValidation, which asks CartPresenter.checkNewUserOrNot;
 * validateUserResponse then either opens the OTP screen or calls placeOrderAfterValidation. That
 * method builds the PlaceOrderRequestModel and either places a guest order or sets the payment
 * method (adding the address first when needed), and paymentMethodResponse and timeStampResponse
 * finish the logged-in order. setPriceAndItem is the one place totals are rebuilt, and most cart,
 * samble and voucher changes call it and then re-apply the voucher. State shared with other
 * screens lives in AppUtils statics, the application's selected address and PrefUtils keys such as
 * "SkuPromo" and "voucher_code".
 */
package com.renvovia.dominos.ui.cart;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.AppDatabase;
import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.data.db.model.CartPromoOptionModel;
import com.renvovia.dominos.data.db.model.CouponVerifyData;
import com.renvovia.dominos.data.db.model.DeliveryItemData;
import com.renvovia.dominos.data.db.model.DeliveryItemResponse;
import com.renvovia.dominos.data.db.model.NotificationProductDeliveryData;
import com.renvovia.dominos.data.db.model.PaymentModel;
import com.renvovia.dominos.data.db.model.PlaceOrderModel;
import com.renvovia.dominos.data.db.model.PlaceOrderRequestModel;
import com.renvovia.dominos.data.db.model.SaveAddressModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.model.SmartechOrderModel;
import com.renvovia.dominos.data.db.responses.AddZipperAddressResponse;
import com.renvovia.dominos.data.db.responses.CouponVerifyResponse;
import com.renvovia.dominos.data.db.responses.ErrorResponse;
import com.renvovia.dominos.data.db.responses.PlaceOrderResponse;
import com.renvovia.dominos.data.db.responses.PlaceOrderStatusResponse;
import com.renvovia.dominos.data.db.responses.PromoPriceResponse;
import com.renvovia.dominos.data.db.responses.PromoResponse;
import com.renvovia.dominos.data.db.responses.SambleSauceResponse;
import com.renvovia.dominos.data.db.responses.TimeStampResponse;
import com.renvovia.dominos.data.db.responses.ValidateUserResponse;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.account.auth.LoginActivity;
import com.renvovia.dominos.ui.address.FreeDeliveryActivity;
import com.renvovia.dominos.ui.address.TakeAwayActivity;
import com.renvovia.dominos.ui.allcustomview.CustomSpinnerSingleAdapter;
import com.renvovia.dominos.ui.base.BaseActivity;
import com.renvovia.dominos.ui.base.BaseResponse;
import com.renvovia.dominos.ui.cart.codotp.OTPCodVerificationActivity;
import com.renvovia.dominos.ui.cart.quarilor.QuarilorPaymentActivity;
import com.renvovia.dominos.ui.cart.vouchers.VouchersListActivity;
import com.renvovia.dominos.ui.detailPage.pizza.PizzaDetailActivity;
import com.renvovia.dominos.ui.detailPage.promo.PromoDetailActivity;
import com.renvovia.dominos.ui.detailPage.promo.PromoPresenter;
import com.renvovia.dominos.ui.detailPage.promo.PromoView;
import com.renvovia.dominos.ui.home.AddressListActivity;
import com.renvovia.dominos.ui.home.NewHomeActivity;
import com.renvovia.dominos.ui.menu.NewMenu1Activity;
import com.renvovia.dominos.ui.thankyou.ThankYouActivity;
import com.renvovia.dominos.ui.tracking.trackorder.TrackOrderActivity;
import com.renvovia.dominos.utils.AppDialog;
import com.renvovia.dominos.utils.AppUtils;
import com.renvovia.dominos.utils.CartSelection;
import com.renvovia.dominos.utils.CommonUtils;
import com.renvovia.dominos.utils.NavigationUtils;
import com.renvovia.dominos.utils.ToastUtils;
import com.renvovia.dominos.utils.permissionutils.PermissionEnum;
import com.renvovia.dominos.utils.permissionutils.PermissionManager;
import com.renvovia.dominos.utils.permissionutils.PermissionUtils;
import com.renvovia.dominos.utils.smartech.AppGA;
import com.squareup.picasso.Picasso;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener, as the CartView that CartPresenter reports to, and as the PromoView
 * that receives the free item's promo detail. Its fields carry state from one asynchronous
 * presenter callback to the next.
 */
public class CartActivity extends BaseActivity implements View.OnClickListener, CartView, PromoView {
    /**
     * Used only by getOrderDeliveryTime, which swaps the localized "today" spinner label for a
     * real date in yyyy-MM-dd form.
     */
    SimpleDateFormat sdfDDMMYYYY = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set again every time setOptionTime runs. getOrderDeliveryTime formats this instance, so the
     * date it sends is the date when the time list was last built, not the date when the order is
     * placed.
     */
    Calendar currentCalender;
    Tracker tracker;
    private RecyclerView rv_cart_items, rv_payment;
    private CartAdapter cartAdapter;
    private CartPresenter cartPresenter;
    private PromoPresenter promoPresenter;
    private TextView total_price;
    private TextView tv_total_price;
    private AppDialog appDialog;
    private CheckBox checkBoxAgree;
    private EditText et_first_name, et_last_name, et_contact, et_email, et_remarks, et_ext;
    private Spinner spin_contact;
    private String contactType;
    /**
     * Built by placeOrderAfterValidation and null until then. placeOrderForLoginUser,
     * timeStampResponse, the place-again error dialogs and analysisAfterOrder all reuse this same
     * object, and the first two do nothing while it is null.
     */
    private PlaceOrderRequestModel por;
    /**
     * Comes from the "detail" intent extra, from the application-wide selection, or from an
     * address-screen result. Its service method string, either "delivery_delivery" or
     * "carryout_carryout", decides the radio state, the extra delivery item and how the order is
     * routed.
     */
    private SelectedAddress selectedAddress;
    private RadioGroup rg_order, rg_service;
    private RadioButton rb_now, rb_later, rb_free, rb_carry;
    private LinearLayout ll_later, ll_options;
    private final ArrayList<PaymentModel> paymentList = new ArrayList<>();
    private PaymentAdapter paymentAdapter;
    private AppDatabase mDb;
    private Spinner spin_date, spin_time;
    /**
     * Backs spin_date. setOptionDate rebuilds it, and in the shown code it only ever holds the
     * localized "today" entry.
     */
    private ArrayList<String> optionDate = new ArrayList<>();
    /**
     * Backs spin_time. setOptionTime rebuilds it whenever the date selection changes.
     */
    private ArrayList<String> optionTime = new ArrayList<>();
    private String laterDate, laterTime;
    private AppDatabase appDb;
    private CardView cvPlaceOrder;
    private final ArrayList<SaveAddressModel> addressList = new ArrayList<>();
    /**
     * storeCode stays empty until setAddress copies the store ID from the selected address, and
     * both voucher flows refuse to run while it is empty. An empty voucherCode means no voucher is
     * active, which is what setPriceAndItem checks before re-applying a discount.
     */
    private String storeCode = "", addID, voucherCode = "", sku = "", description = "";
    /**
     * totProdName and totProdPrice are comma-joined lists built by convertItems for analytics.
     * fromPayment is the "selectedPaymentMethod" extra. paymentMethod is the backend code of the
     * selected entry: it is sent as payment_code and is what guestOrderResponse switches on.
     */
    private String totProdName, totProdPrice, fromPayment = "", paymentMethod = "";
    /**
     * Filled from the "otp" extra of the OTP screen's result and passed with every logged-in order
     * call.
     */
    private String otpForCOD = "";
    private ImageView btn_minus, ud_arrow;
    /**
     * The pre-tax subtotal from the last setPriceAndItem run, including samble sauce and any extra
     * delivery item. checkValidation compares it with 50000 for delivery orders.
     */
    private double finalPrice = 0d;
    private LinearLayout ll_extra;
    private LinearLayout ll_free, ll_freeProduct;
    /**
     * isExtraItemAdded records that the extra delivery item is part of the order. It is set by the
     * dialog or setExtraItem and cleared when the subtotal exceeds 50000 or the service is
     * carryout. isFreeItemAdded records that the free item was accepted, and setPriceAndItem
     * clears it when its conditions no longer hold.
     */
    private boolean isExtraItemAdded = false, isFreeItemAdded = false;
    /**
     * The extra delivery item's price, parsed in setExtraItem and added to the subtotal only while
     * the conditions in setPriceAndItem hold.
     */
    private double extraPrice = 0d;
    /**
     * Both come from voucher data in setAmountAfterVoucherApplied, and removeVoucherCode resets
     * both to zero. A zero minimumNetAmount turns off the minimum check, and a zero
     * amountCodeApplied stops setPriceAndItem from re-applying a discount.
     */
    private int minimumNetAmount = 0, amountCodeApplied = 0;
    private ImageView extra_image, free_image, free_imageProduct;
    private TextView free_titleProduct, free_desProduct;

    /**
     * The taxed total truncated to an int. It is the base for the voucher subtraction, the COD
     * limit check, coupon validation, the voucher list and the analytics amount.
     */
    private Integer totProdAmt = 0;
    /**
     * The extra delivery item offered by extraItemResponse. setPriceAndItem reads its status, and
     * convertItems sends its SKU.
     */
    private DeliveryItemData deliveryItemData;
    private boolean isUserDetailOpen = false;
    /**
     * handler and runnable delay the first add-to-cart analytics event by 500 ms after initIntent;
     * onStop cancels it.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * voucherApply marks a voucher chosen from the list or passed in the intent, and it controls
     * the struck-through total and the discount-applied row. voucherApplyProduct marks a voucher
     * tied to a cart product, whose SKU is kept in the "SkuPromo" preference.
     */
    private boolean voucherApply = false, voucherApplyProduct = false;
    /**
     * A sub-method sent alongside paymentMethod. The payment click listener sets it from the
     * tapped entry's label, and it stays empty for entries that need no sub-method.
     */
    private String selectedPaymentMethod = "";
    /**
     * "0" for an order placed now and "1" for a later order, switched by orderOption and sent with
     * the logged-in order.
     */
    private String advanceTime = "0";
    /**
     * Holds "Free Product" while the applied voucher came with a product. removeItem and
     * setAmountAfterVoucherApplied test for exactly that text.
     */
    private String freeProduct = "";
    /**
     * The voucher amount as a formatted price string. It stays "0" until voucherApplied runs and
     * is reported in order analytics and in payment remarks.
     */
    private String discountAmount = "0";
    private SambleSauceResponse sambleResponse;
    /**
     * The samble price as an int. It stays 0 until sambleSauceResponse parses it, so until then
     * the samble quantity adds nothing to the subtotal.
     */
    private int sambleProductPrice = 0;
    /**
     * promoCount and productCount are the summed quantities of promoList and productList,
     * recomputed by addSmartechData.
     */
    private Integer promoCount;
    private Integer productCount;
    /**
     * Maps each product SKU, including each promo option SKU, to its accumulated quantity for
     * analytics.
     */
    private HashMap<String, Integer> productList = new HashMap<String, Integer>();
    private HashMap<String, Integer> promoList = new HashMap<String, Integer>();
    /**
     * The distinct categories of the cart lines, collected in first-seen order.
     */
    private ArrayList<String> categoryList = new ArrayList<String>();
    /**
     * The SKU of the line last touched by removeItem. It is compared with the notification product
     * SKU to decide whether the voucher UI must be reset.
     */
    private String skuAnother = "";

    @Override
    protected int getResourcesId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initIds() {
        // A screen opened with a payment-method extra asks for the order status at once; the
        // answer arrives in orderStatusSuccess or orderStatusError.
        if (!TextUtils.isEmpty(fromPayment)) {
            cartPresenter.getOrderStatus();
        }
        currentCalender = Calendar.getInstance();
        rv_cart_items = findViewById(R.id.rv_cart_items);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rv_cart_items.setLayoutManager(mLayoutManager);
        rv_cart_items.setItemAnimator(new DefaultItemAnimator());

        rv_payment = findViewById(R.id.rv_payment);
        rv_payment.setLayoutManager(new LinearLayoutManager(this));
        rv_payment.setItemAnimator(new DefaultItemAnimator());

        total_price = findViewById(R.id.total_price);
        tv_total_price = findViewById(R.id.tv_total_price);
        checkBoxAgree = findViewById(R.id.checkBoxAgree);

        et_first_name = findViewById(R.id.et_first_name);
        et_last_name = findViewById(R.id.et_last_name);
        et_contact = findViewById(R.id.et_contact);
        et_email = findViewById(R.id.et_email);
        et_remarks = findViewById(R.id.et_remarks);
        et_ext = findViewById(R.id.et_ext);

        rg_order = findViewById(R.id.rg_order);
        rg_service = findViewById(R.id.rg_service);
        rb_now = findViewById(R.id.rb_now);
        rb_later = findViewById(R.id.rb_later);
        rb_free = findViewById(R.id.rb_free);
        rb_carry = findViewById(R.id.rb_carry);
        ll_later = findViewById(R.id.ll_later);
        ll_options = findViewById(R.id.ll_options);
        ll_extra = findViewById(R.id.ll_extra);
        ll_free = findViewById(R.id.ll_free);
        ll_freeProduct = findViewById(R.id.ll_freeProduct);
        free_imageProduct = findViewById(R.id.free_imageProduct);
        btn_minus = findViewById(R.id.btn_minus);
        free_titleProduct = findViewById(R.id.free_titleProduct);
        free_desProduct = findViewById(R.id.free_desProduct);
        free_image = findViewById(R.id.free_image);
        TextView tv_addAddress = findViewById(R.id.tv_addresss);
        ud_arrow = findViewById(R.id.ud_arrow);
        extra_image = findViewById(R.id.extra_image);
        cvPlaceOrder = findViewById(R.id.cvPlaceOrder);
        spin_date = findViewById(R.id.spin_date);
        spin_time = findViewById(R.id.spin_time);
        spin_contact = findViewById(R.id.spin_contact);

        // Fills storeCode and selectedAddress before setCartItems, because the first price
        // calculation reads the service method of selectedAddress.
        setAddress();
        setOptionDate();
        // The samble quantity is static, so a quantity from an earlier visit survives. Here the
        // stepper is shown instead of the add card.
        if (AppUtils.sambleQty > 0) {
            showVisibility(R.id.llSambleQuantity);
            hideVisibility(R.id.cvSambleAdd);
            setText(R.id.tvQtySamble, String.valueOf(AppUtils.sambleQty));
        }
        // Handles a tap on a payment entry. Taps on a disabled entry or an out-of-range position
        // are ignored. Every other entry is deselected first, so only one stays selected. The two
        // wallet labels become lowercase codes, the online card label is kept as it is, and every
        // other label clears selectedPaymentMethod. Because the three entries built from "snapbin"
        // share that value, all three send "snapbin" as paymentMethod and differ only in the
        // sub-method.
        paymentAdapter = new PaymentAdapter(CartActivity.this, paymentList, (position, paymentModel) -> {
            if (position < paymentList.size() && !paymentList.get(position).isDisableItem()) {
                for (PaymentModel mainModel : paymentList) {
                    mainModel.setSelect(false);
                }
                paymentList.get(position).setSelect(true);
                selectedPaymentMethod = paymentList.get(position).getLabel();
                if (selectedPaymentMethod.equalsIgnoreCase("GoPay")) {
                    selectedPaymentMethod = "gopay";
                } else if (selectedPaymentMethod.equalsIgnoreCase("Shopee/SPayLater")) {
                    selectedPaymentMethod = "shopeepay";
                } else if (selectedPaymentMethod.equalsIgnoreCase("Online Credit / Debit")) {
                    selectedPaymentMethod = "Online Credit / Debit";
                } else {
                    selectedPaymentMethod = "";
                }
                paymentMethod = paymentList.get(position).getValue();
                paymentAdapter.notifyDataSetChanged();
                Log.e(TAG, "Selected Payment Method : " + paymentMethod);
            }
        });
        rv_payment.setAdapter(paymentAdapter);

        setCartItems();
        tv_addAddress.setOnClickListener(this);
        setContactSpinner();
        selectService();
        orderOption();
        setUserData();
        // Shows the order options only when setAddress has put an address text longer than five
        // characters into the view; an untouched view hides them.
        if (tv_addAddress.getText().toString().length() > 5) {
            ll_options.setVisibility(View.VISIBLE);
        } else {
            ll_options.setVisibility(View.GONE);
        }
        // The voucher section appears only when the app-wide coupon flag is on.
        if (AppUtils.enableDomCoupon) {
            showVisibility(R.id.ll_offer);
        }

        // The first add switches from the add card to the stepper. The minus button does nothing
        // at zero, so the static quantity never goes below zero through this screen.
        findViewById(R.id.cvSambleAdd).setOnClickListener(view -> addSambleSouce());
        findViewById(R.id.btnMinusSamble).setOnClickListener(view -> {
            if (AppUtils.sambleQty > 0) {
                addOrRemoveSamble(1);
            }
        });
        findViewById(R.id.btnAddSamble).setOnClickListener(view -> addOrRemoveSamble(2));
    }

    /**
     * A from value of 1 decrements the quantity and any other value increments it. Because the
     * quantity is static, the change outlives this screen. Reaching zero keeps the stepper
     * visible, and setPriceAndItem then removes the samble amount: at a price of 5000, going from
     * 2 to 1 lowers the subtotal by 5000.
     */
    private void addOrRemoveSamble(int from) {
        if (from == 1) {
            AppUtils.sambleQty--;
        } else {
            AppUtils.sambleQty++;
        }
        setText(R.id.tvQtySamble, String.valueOf(AppUtils.sambleQty));
        setPriceAndItem();
    }

    /**
     * Handles the first tap on the add card. It sets the quantity, replaces the card with the
     * stepper and reprices the cart.
     */
    private void addSambleSouce() {
        AppUtils.sambleQty++;
        showVisibility(R.id.llSambleQuantity);
        hideVisibility(R.id.cvSambleAdd);
        setText(R.id.tvQtySamble, String.valueOf(AppUtils.sambleQty));
        setPriceAndItem();
    }

    /**
     * Pre-fills the form from the stored profile, but only when the profile has a first name.
     * Contact types "m", "h" and "o" select spinner positions 0, 1 and 2, and any other value
     * leaves the selection alone. Setting the selection triggers the spinner listener, which then
     * updates contactType and whether the extension field is visible.
     */
    private void setUserData() {
        if (PrefUtils.getInstance(CartActivity.this).getUserData() != null) {
            if (PrefUtils.getInstance(CartActivity.this).getUserData().getFirstname() != null) {
                et_first_name.setText(PrefUtils.getInstance(CartActivity.this).getUserData().getFirstname());
                et_last_name.setText(PrefUtils.getInstance(CartActivity.this).getUserData().getLastname());
                et_email.setText(PrefUtils.getInstance(CartActivity.this).getUserData().getEmail());
                et_contact.setText(PrefUtils.getInstance(CartActivity.this).getUserData().getContactNumber());
                if (PrefUtils.getInstance(CartActivity.this).getUserData().getContactType() != null) {
                    if (PrefUtils.getInstance(CartActivity.this).getUserData().getContactType().equalsIgnoreCase("m")) {
                        spin_contact.setSelection(0);
                    } else if (PrefUtils.getInstance(CartActivity.this).getUserData().getContactType().equalsIgnoreCase("h")) {
                        spin_contact.setSelection(1);
                    } else if (PrefUtils.getInstance(CartActivity.this).getUserData().getContactType().equalsIgnoreCase("o")) {
                        spin_contact.setSelection(2);
                    }
                }
            }
        }
    }

    /**
     * A click handler taking a View. It has the same effect as removeVoucher.
     */
    public void removeFreee(View view) {
        removeVoucherCode();
    }

    /**
     * The three entries are added in a fixed order: mobile, home, office. The listener relies on
     * that order when it turns a position into "m", "h" or "o". contactType starts as "m" so that
     * it has a value before any selection event arrives.
     */
    private void setContactSpinner() {
        et_ext.setVisibility(View.GONE);
        ArrayList<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.mobile));
        list.add(getResources().getString(R.string.home));
        list.add(getResources().getString(R.string.office));

        CustomSpinnerSingleAdapter adapter = new CustomSpinnerSingleAdapter(getApplicationContext(), list);
        spin_contact.setAdapter(adapter);
        contactType = "m";

        spin_contact.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only home and office numbers show the extension field. Its text is sent as
                // contact_ext whether or not it is visible.
                if (i == 0) {
                    et_ext.setVisibility(View.GONE);
                    contactType = "m";
                } else if (i == 1) {
                    contactType = "h";
                    et_ext.setVisibility(View.VISIBLE);
                } else {
                    contactType = "o";
                    et_ext.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Needs a store and a non-empty code. It sends the code with the taxed total and the store
     * code, and the result comes back in verifyCouponResponse or verifyCouponErrorResponse.
     */
    public void validateCoupon() {
        if (storeCode != null) {
            if (storeCode.isEmpty()) {
                ToastUtils.showShortMessage(this, R.string.please_select_address);
                return;
            }
        }
        if (voucherCode.isEmpty()) {
            ToastUtils.showShortMessage(this, R.string.error_valid_coupon);
            return;
        }
        cartPresenter.validateCoupon(voucherCode, totProdAmt, storeCode);
    }

    /**
     * Attaches the adapter to the shared cart list and wires add, reduce and edit actions. It then
     * computes totals and applies the COD limit. An empty cart hides the content and shows the
     * no-items dialog instead.
     */
    private void setCartItems() {
        if (AppUtils.cartList.size() > 0) {
            cartAdapter = new CartAdapter(getApplicationContext(), AppUtils.cartList, new CartSelection() {
                @Override
                public void OnAddProduct(int position, CartModel cartModel) {
                    // After each quantity change, a full add-to-cart analytics event is sent with
                    // the refreshed counts.
                    increaseQuantity(position, cartModel);
                    addSmartechData(1);
                }

                @Override
                public void OnReduceProduct(int position, CartModel cartModel) {
                    // When the line's parent SKU matches the stored "SkuPromo", reducing it goes
                    // through removeVoucherCode. That drops the voucher and then removes one unit
                    // of the cart line whose SKU matches the preference, instead of reducing the
                    // tapped position directly.
                    String parent = PrefUtils.getInstance(CartActivity.this).getString("SkuPromo", "");
                    if (parent.equalsIgnoreCase(cartModel.getParentSku())) {
                        removeVoucherCode();
                    } else {
                        removeItem(position, "");
                    }
                    addSmartechData(1);
                }

                @Override
                public void OnEditProduct(int position, CartModel cartModel) {
                    // Only pizza and promo lines open an editor; other types do nothing. Both
                    // editors receive the position and the line, and their result comes back
                    // through updateDataCart.
                    if (position < AppUtils.cartList.size()) {
                        final Intent intent;
                        if (cartModel.getType().equalsIgnoreCase("pizza")) {
                            intent = new Intent(getApplicationContext(), PizzaDetailActivity.class);
                            intent.putExtra("PizzaSku", cartModel.getParentSku());
                            intent.putExtra("to_edit", true);
                            intent.putExtra("from_where", "from_cart");
                            intent.putExtra("position", position);
                            intent.putExtra("cartposition", position);
                            intent.putExtra("cart_data", cartModel);
                            activityLauncher.launch(intent, result -> updateDataCart(result));
                        } else if (cartModel.getType().equalsIgnoreCase("promo")) {
                            intent = new Intent(getApplicationContext(), PromoDetailActivity.class);
                            intent.putExtra("to_edit", true);
                            intent.putExtra("from_where", "from_cart");
                            intent.putExtra("position", position);
                            intent.putExtra("cartposition", position);
                            intent.putExtra("sku", cartModel.getSku());
                            intent.putExtra("cart_data", cartModel);
                            activityLauncher.launch(intent, result -> updateDataCart(result));
                        }
                    }

                }
            });

            rv_cart_items.setAdapter(cartAdapter);

            setPriceAndItem();

            checkAmountGreaterThan500K();

        } else {
            hideVisibility(R.id.nsvCart);
            hideVisibility(R.id.cart_footer);
            AppDialog.dialogSingleFinish(CartActivity.this, getResources().getString(R.string.warning), getResources().getString(R.string.no_items), false);
        }
    }

    /**
     * Refreshes the list and totals after an editor returns. The position extra defaults to 0, and
     * a position outside the current list skips the refresh.
     */
    private void updateDataCart(ActivityResult result) {
        Intent intent = result.getData();
        if (intent != null) {
            int position = intent.getIntExtra("position", 0);
            if (cartAdapter != null) {
                if (position < AppUtils.cartList.size()) {
                    cartAdapter.notifyItemChanged(position);
                    cartAdapter.notifyItemInserted(position);
                    cartAdapter.notifyDataSetChanged();
                    setPriceAndItem();
                }
            }
        }
    }

    /**
     * Takes one unit off the line: a line at quantity one or less is removed, otherwise its
     * quantity drops by one. With a voucher minimum active, the new taxed total decides whether
     * the voucher stays. For example, with a minimum of 100000, going from 110000 to 88000 calls
     * removeVoucherCode, and going to 104500 re-applies the discount. An empty cart afterwards
     * hides the content and shows the no-items dialog.
     */
    private void removeItem(int adapterPosition, String free_product) {
        if (adapterPosition < AppUtils.cartList.size()) {

            skuAnother = AppUtils.cartList.get(adapterPosition).getSku();
            int qty = AppUtils.cartList.get(adapterPosition).getQty();
            if (qty <= 1) {
                AppUtils.cartList.remove(adapterPosition);
                cartAdapter.notifyItemRemoved(adapterPosition);
            } else {
                qty = qty - 1;
                AppUtils.cartList.get(adapterPosition).setQty(qty);
            }
            setPriceAndItem();
            if (minimumNetAmount != 0) {
                if (totProdAmt < minimumNetAmount) {
                    removeVoucherCode();
                } else {
                    voucherApplied();
                }
            }

            checkAmountGreaterThan500K();
            if (AppUtils.cartList.size() == 0) {
                hideVisibility(R.id.nsvCart);
                hideVisibility(R.id.cart_footer);
                AppDialog.dialogSingleFinish(CartActivity.this, getString(R.string.sorry), getString(R.string.no_items), false);
            }
        }
        cartAdapter.notifyDataSetChanged();
        // With the "Free Product" marker, the product voucher state and "SkuPromo" are cleared
        // before removeVoucherCode runs. Because the preference is already cleared, that nested
        // call does not find the same line again.
        String parent = PrefUtils.getInstance(CartActivity.this).getString("SkuPromo", "");
        if (free_product.equalsIgnoreCase("Free Product")) {
            freeProduct = "";
            voucherApplyProduct = false;
            PrefUtils.getInstance(CartActivity.this).put("SkuPromo", "");
            if (!skuAnother.equalsIgnoreCase(parent)) {

            }
            removeVoucherCode();
        }

        // When the removed SKU belongs to the product from the stored notification, the
        // product-voucher flag is cleared here and in the menu screen's static flag, and the
        // apply-voucher row comes back.
        NotificationProductDeliveryData ndata = PrefUtils.getInstance(CartActivity.this).getNotificationData();
        if (ndata != null) {
            if (skuAnother.equalsIgnoreCase(ndata.getSku())) {
                voucherApplyProduct = false;
                NewMenu1Activity.voucherApplyProduct = false;
                showVisibility(R.id.llApplyVoucher);
                hideVisibility(R.id.llRemoveVoucher, R.id.llDiscountApplied, R.id.rlDiscount, R.id.ll_freeProduct);
            }
        }
    }

    /**
     * Adds one unit and then applies the same voucher-minimum rule as removeItem. A rise above the
     * minimum re-applies the discount to the new total.
     */
    private void increaseQuantity(int adapterPosition, CartModel cartModel) {
        if (adapterPosition < AppUtils.cartList.size()) {
            int qty = AppUtils.cartList.get(adapterPosition).getQty();
            qty = qty + 1;
            AppUtils.cartList.get(adapterPosition).setQty(qty);
            setPriceAndItem();
            if (minimumNetAmount != 0) {
                if (totProdAmt < minimumNetAmount) {
                    removeVoucherCode();
                } else {
                    voucherApplied();
                }
            }
            checkAmountGreaterThan500K();
        }
    }

    /**
     * Does nothing unless the COD limit flag is on and the limit string holds a value, and the
     * limit must parse as an int. Above the limit, the "Online Credit / Debit" entry is selected
     * and becomes paymentMethod, and the first list entry is disabled. At or below the limit, the
     * "Cash on Delivery" entry is selected and enabled again. For example, with a limit of 500000,
     * a total of 600000 forces the card entry and 450000 restores COD. When no entry has the label
     * being looked for, every entry ends up deselected and paymentMethod keeps its old value.
     */
    private void checkAmountGreaterThan500K() {
        if (!AppUtils.cod_limit) {
            return;
        }

        if (AppUtils.cod_limit_amount == null ||
                AppUtils.cod_limit_amount.equalsIgnoreCase("null") ||
                AppUtils.cod_limit_amount.equalsIgnoreCase("")) {
            return;
        }
        int limitAmount = Integer.parseInt(AppUtils.cod_limit_amount);

        if (totProdAmt > limitAmount) {
            for (PaymentModel model : paymentList) {
                if (model.getLabel().equalsIgnoreCase("Online Credit / Debit")) {
                    model.setSelect(true);
                    paymentList.get(0).setDisableItem(true);
                    paymentMethod = model.getValue();
                } else {
                    model.setSelect(false);
                }
            }
        } else {
            for (PaymentModel model : paymentList) {
                if (model.getLabel().equalsIgnoreCase("Cash on Delivery")) {
                    model.setSelect(true);
                    model.setDisableItem(false);
                    paymentMethod = model.getValue();
                } else {
                    model.setSelect(false);
                }
            }
        }

        paymentAdapter.notifyDataSetChanged();
    }

    /**
     * Observes the stored payment methods, so the list is rebuilt on every database emission. Each
     * backend code gets a fixed icon, codes not listed in the switch are dropped, and
     * "banktransfer" is shown under a fixed label. contains uses PaymentModel's equality to avoid
     * adding an entry twice.
     */
    private void setPaymentList() {
        mDb.paymentDao().getAll().observe(this, paymentModels -> {
            paymentList.clear();
            for (int i = 0; i < paymentModels.size(); i++) {
                switch (paymentModels.get(i).getValue()) {
                    case "cashondelivery":
                        if (!paymentList.contains(new PaymentModel(paymentModels.get(i).getLabel(), paymentModels.get(i).getValue(), R.mipmap.cash_regular))) {
                            paymentList.add(new PaymentModel(paymentModels.get(i).getLabel(), paymentModels.get(i).getValue(), R.mipmap.cash_regular));
                        }
                        break;
                    case "banktransfer":
                        if (!paymentList.contains(new PaymentModel(paymentModels.get(i).getLabel(), paymentModels.get(i).getValue(), R.mipmap.card_regular))) {
                            paymentList.add(new PaymentModel("EDC Credit / Debit", paymentModels.get(i).getValue(), R.mipmap.card_regular));
                        }
                        break;
                    case "snapinstmigs":
                        if (!paymentList.contains(new PaymentModel(paymentModels.get(i).getLabel(), paymentModels.get(i).getValue(), R.drawable.quarilor_icon))) {
                            paymentList.add(new PaymentModel(paymentModels.get(i).getLabel(), paymentModels.get(i).getValue(), R.drawable.quarilor_icon));
                        }
                        break;
                    case "snapmigs":
                        if (!paymentList.contains(new PaymentModel(paymentModels.get(i).getLabel(), paymentModels.get(i).getValue(), R.mipmap.dana_regular))) {
                            paymentList.add(new PaymentModel(paymentModels.get(i).getLabel(), paymentModels.get(i).getValue(), R.mipmap.dana_regular));
                        }
                        break;
                    case "snapbin":
                        // One gateway, shown as card, GoPay and ShopeePay entries
                        if (!paymentList.contains(new PaymentModel(paymentModels.get(i).getLabel(), paymentModels.get(i).getValue(), R.mipmap.onlinepayment_regular))) {
                            paymentList.add(new PaymentModel("Online Credit / Debit", paymentModels.get(i).getValue(), R.mipmap.onlinepayment_regular));
                        }
                        if (!paymentList.contains(new PaymentModel("GoPay", paymentModels.get(i).getValue(), R.mipmap.gopay))) {
                            paymentList.add(new PaymentModel("GoPay", paymentModels.get(i).getValue(), R.mipmap.gopay));
                        }
                        if (!paymentList.contains(new PaymentModel("Shopee/SPayLater", paymentModels.get(i).getValue(), R.mipmap.icon_shopeepay))) {
                            paymentList.add(new PaymentModel("Shopee/SPayLater", paymentModels.get(i).getValue(), R.mipmap.icon_shopeepay));
                        }
                        break;
                    default:
                        break;
                }
            }

            // Selects the first entry by default. checkAmountGreaterThan500K runs next and may
            // move the selection to the card or COD entry.
            if (paymentList.size() > 0) {
                paymentList.get(0).setSelect(true);
                paymentMethod = paymentList.get(0).getValue();
                paymentAdapter.notifyDataSetChanged();
            }

            checkAmountGreaterThan500K();
        });
    }

    /**
     * Any change of service type opens the change-address flow. handleCheck detaches this listener
     * while it reverts a cancelled change.
     */
    private void selectService() {
        rg_service.setOnCheckedChangeListener((radioGroup, i) -> {
            callForAddress();
        });
    }

    /**
     * "Later" reveals the date and time spinners and sets advanceTime to "1", and "now" sets it
     * back to "0".
     */
    private void orderOption() {
        rg_order.setOnCheckedChangeListener((radioGroup, i) -> {
            if (rb_now.isChecked()) {
                ll_later.setVisibility(View.GONE);
                advanceTime = "0";
            } else {
                ll_later.setVisibility(View.VISIBLE);
                advanceTime = "1";
            }
        });
    }

    @Override
    protected void initAPI() {
        if (AppUtils.freeResponseData != null && AppUtils.freeResponseData.getData() != null && AppUtils.freeResponseData.getData().getSku() != null) {
            promoPresenter.getPromoDetail(AppUtils.freeResponseData.getData().getSku());
        }
        appDb.saveAddressDao().getAll().observe(this, saveAddressModels -> {
            ArrayList<SaveAddressModel> sModels = new ArrayList<>(saveAddressModels);
            addressList.addAll(sModels);
        });
        if (voucherApply) {
            validateCoupon();
        }
        if (voucherApplyProduct) {
            freeProduct = "Free Product";
            voucherCode = PrefUtils.getInstance(CartActivity.this).getString("voucher_code", "");
            validateCoupon();
        } else {
            if (AppUtils.cartList.size() > 0) {
                for (int i = 0; i < AppUtils.cartList.size(); i++) {
                    PrefUtils.getInstance(CartActivity.this).getNotificationData();
                    String parent = PrefUtils.getInstance(CartActivity.this).getString("SkuPromo", "");
                    if (parent != null) {
                        if (!parent.isEmpty()) {
                            if (AppUtils.cartList.get(i).getSku().equalsIgnoreCase(parent)) {
                                freeProduct = "Free Product";
                                voucherCode = PrefUtils.getInstance(CartActivity.this).getString("voucher_code", "");
                                validateCoupon();
                            }
                        }
                    }
                }
            }
        }
        if (AppUtils.enableSambleSauce) {
            cartPresenter.getSambleSauceDetails();
        }
    }

    /**
     * Builds one JSON string per cart line. Promo lines carry their options, parent SKU and
     * coupon; pizza lines carry pizza options; other lines use their own SKU as the parent. The
     * extra delivery item, the samble sauce (only when its data has loaded) and the accepted free
     * item are appended, each as a line of its own. An exception while building is printed and the
     * lines built so far are returned. The trailing ", " is trimmed, turning "A, B, " into "A, B",
     * so the cart must hold at least one line when this is called.
     */
    private ArrayList<String> convertItems() {
        ArrayList<String> response = new ArrayList<>();
        totProdName = "";
        totProdPrice = "";
        try {
            for (int i = 0; i < AppUtils.cartList.size(); i++) {
                CartModel cartModel = AppUtils.cartList.get(i);
                totProdName = String.format("%s%s, ", totProdName, cartModel.getNameEn());
                totProdPrice = String.format("%s%s, ", totProdPrice, cartModel.getPrice());
                JSONObject jObj = new JSONObject();
                if (cartModel.getType().equalsIgnoreCase("promo")) {
                    jObj.put("sku", cartModel.getSku());
                    jObj.put("qty", cartModel.getQty());
                    jObj.put("options", cartModel.getPromoOption());
                    jObj.put("parent_sku", cartModel.getParentSku());
                    jObj.put("coupon_code", cartModel.getCoupon());
                } else if (cartModel.getType().equalsIgnoreCase("pizza")) {
                    jObj.put("parent_sku", cartModel.getParentSku());
                    jObj.put("sku", cartModel.getSku());
                    jObj.put("qty", cartModel.getQty());
                    jObj.put("options", cartModel.getPizzaOption());
                    jObj.put("coupon_code", "");
                } else {
                    jObj.put("sku", cartModel.getSku());
                    jObj.put("qty", cartModel.getQty());
                    jObj.put("parent_sku", cartModel.getSku());
                    jObj.put("coupon_code", "");
                }
                response.add(jObj.toString());
            }
            if (isExtraItemAdded) {
                if (deliveryItemData != null) {
                    if (deliveryItemData.getSku() != null) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("sku", deliveryItemData.getSku());
                        jsonObject.put("qty", "1");
                        jsonObject.put("options", "");
                        jsonObject.put("parent_sku", deliveryItemData.getSku());
                        jsonObject.put("coupon_code", "");
                        response.add(jsonObject.toString());
                    }
                }
            }
            if (AppUtils.sambleQty > 0 && sambleResponse != null && sambleResponse.getData() != null && !sambleResponse.getData().isEmpty()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sku", sambleResponse.getData().get(0).getSku());
                jsonObject.put("qty", String.valueOf(AppUtils.sambleQty));
                jsonObject.put("options", "");
                jsonObject.put("parent_sku", "");
                jsonObject.put("coupon_code", "");
                response.add(jsonObject.toString());
            }
            if (isFreeItemAdded) {
                if (AppUtils.freeResponseData != null) {
                    if (AppUtils.freeResponseData.getData().getSku() != null) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("sku", AppUtils.freeResponseData.getData().getSku());
                        jsonObject.put("qty", "1");
                        jsonObject.put("options", AppUtils.freeResponseData.getFreeOption());
                        jsonObject.put("parent_sku", AppUtils.freeResponseData.getData().getSku());
                        jsonObject.put("coupon_code", "");
                        response.add(jsonObject.toString());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        totProdName = totProdName.substring(0, totProdName.length() - 2);
        totProdPrice = totProdPrice.substring(0, totProdPrice.length() - 2);
        return response;
    }

    /**
     * Sends the place-order analytics events and refreshes the analytics maps before validating.
     * The final Branch event is logged whether or not validation lets the order go ahead.
     */
    public void placeOrder(View view) {
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder().setCategory("").setAction("").setLabel("");
        HashMap<String, Object> httpData = new HashMap<>();
        httpData.put("language", AppUtils.getLanguage());
        AppGA.send(tracker, eventBuilder, "Place_Order_Android", "", "", httpData);
        DominoApplication.firebaseAnalytics.logEvent("Place_Order_Android", null);
        addSmartechData(0);
        checkValidation();
        new BranchEvent("Order Confirmation Screen").logEvent(getApplicationContext());
    }

    /**
     * Rebuilds promoList, productList and categoryList from the cart. A promo line adds its own
     * quantity, and each of its options adds 1 whatever the promo's quantity: a promo at quantity
     * 2 with three options adds 2 to its promo SKU and 1 to each option SKU. Also rewrites
     * AppUtils.skuList. Only a data value of 1 sends the "Added To Cart" event; 0 only refreshes
     * the maps for later order events.
     */
    private void addSmartechData(Integer data) {
        promoList.clear();
        productList.clear();
        categoryList.clear();
        for (CartModel model : AppUtils.cartList) {
            if(!categoryList.contains(model.getCategory())) {
                categoryList.add(model.getCategory());
            }
            if (model.getType().equals("promo")) {
                insertPromoSkuToList(model.getSku(), model.getQty());
                List<CartPromoOptionModel> list = model.getPromoOptions();
                for (CartPromoOptionModel subModel : list) {
                    insertProductSkuToList(subModel.getOptionSKU(), 1);
                }
            } else {
                insertProductSkuToList(model.getSku(), model.getQty());
            }
        }
        promoCount = 0;
        for (Integer value : promoList.values()) promoCount += value;
        productCount = 0;
        for (Integer value : productList.values()) productCount += value;
        AppUtils.skuList.clear();
        for (CartModel model : AppUtils.cartList) {
            AppUtils.skuList.add(model.getSku());
        }
        if (data == 1) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("product_code", productList.keySet().toString());
            hashMap.put("product_count", productCount);
            hashMap.put("promotion_code", promoList.keySet().toString());
            hashMap.put("promotions_count", promoCount);
            hashMap.put("total_item", AppUtils.cartList.size());
            hashMap.put("category", categoryList.toString());
            AppUtils.smartech.trackEvent("Added To Cart", hashMap);
            try {
                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_add_to_cart", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Recomputes everything shown from the cart; an empty cart leaves the figures unchanged. For
     * example, lines of 40000 x 1 and 30000 x 2 give 100000, two samble sauces at 5000 give
     * 110000, the tax is 11000, and the total and totProdAmt are 121000. The extra delivery item
     * is added only below 50000, for delivery, with data loaded and a status of "true". A subtotal
     * of exactly 50000 neither adds it nor clears the flag. Carryout always drops it.
     */
    private void setPriceAndItem() {
        if (AppUtils.cartList.size() > 0) {
            double finalAmount = 0d;
            int itemCount = 0;
            for (int i = 0; i < AppUtils.cartList.size(); i++) {
                itemCount = itemCount + AppUtils.cartList.get(i).getQty();
                double price = Double.parseDouble(AppUtils.cartList.get(i).getPrice());
                price = price * AppUtils.cartList.get(i).getQty();
                finalAmount = finalAmount + price;
            }
            ll_extra.setVisibility(View.GONE);
            finalAmount = finalAmount + (AppUtils.sambleQty * sambleProductPrice);
            itemCount = itemCount + AppUtils.sambleQty;
            // Above the threshold the extra item stops being part of the order, so convertItems no
            // longer sends it.
            if (finalAmount > 50000) {
                isExtraItemAdded = false;
            }
            // Including the extra item also clears isFreeItemAdded, so the free item is dropped
            // from the order.
            if (finalAmount < 50000 && selectedAddress != null && selectedAddress.getServiceMethod().equalsIgnoreCase("delivery_delivery") && deliveryItemData != null) {
                if (deliveryItemData.getStatus().equalsIgnoreCase("true")) {
                    finalAmount = finalAmount + extraPrice;
                    itemCount = itemCount + 1;
                    isExtraItemAdded = true;
                    isFreeItemAdded = false;
                    ll_extra.setVisibility(View.VISIBLE);
                }
            } else {
                ll_extra.setVisibility(View.GONE);
            }
            if (selectedAddress != null && selectedAddress.getServiceMethod().equalsIgnoreCase("carryout_carryout")) {
                isExtraItemAdded = false;
                showVisibility(R.id.rl_delivery);
                ll_extra.setVisibility(View.GONE);
            }

            // The free-item offer dialog opens on every recompute while the offer is not accepted
            // and the subtotal exceeds the offer's minimum. Its price is not added to the
            // subtotal; accepting it only raises the item count.
            if (AppUtils.freeResponseData != null) {
                if (!isFreeItemAdded) {
                    if (finalAmount > Double.valueOf(AppUtils.freeResponseData.getData().getMinimumAmount())) {
                        dialogAddExtraItem(AppUtils.isEnglish() ? AppUtils.freeResponseData.getMessage() : AppUtils.freeResponseData.getMessageIdn(), AppUtils.freeResponseData.getData(), false);
                    }
                }
            }

            // The free item stays only while it is accepted, the subtotal is above the minimum and
            // the offer status is "true". Falling to or below the minimum un-accepts it and hides
            // its row.
            if (AppUtils.freeResponseData != null && isFreeItemAdded
                    && finalAmount > Double.valueOf(AppUtils.freeResponseData.getData().getMinimumAmount())) {
                if (AppUtils.freeResponseData.getData().getStatus().equalsIgnoreCase("true")) {
                    if (isFreeItemAdded) {
                        itemCount = itemCount + 1;
                        ll_free.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                isFreeItemAdded = false;
                ll_free.setVisibility(View.GONE);
            }

            if (voucherApplyProduct) {
                voucherAppliedAnother(freeProduct);
            } else {
                ll_freeProduct.setVisibility(View.GONE);
            }

            finalPrice = finalAmount;
            setText(R.id.tv_sub_total, AppUtils.setPriceFormat(getApplicationContext(), String.valueOf(finalAmount)));
            // The tax is one tenth of the subtotal, truncated: 12345 gives 1234.
            int tax = (int) (finalAmount / 10);
            setText(R.id.tv_tax, AppUtils.setPriceFormat(getApplicationContext(), String.valueOf(tax)));
            setText(R.id.tv_fee, AppUtils.setPriceFormat(getApplicationContext(), "0"));
            double priceWithTax = finalAmount + tax;
            setText(R.id.tv_total_price, AppUtils.setPriceFormat(getApplicationContext(), String.valueOf(priceWithTax)));
            total_price.setText(AppUtils.setPriceFormat(getApplicationContext(), String.valueOf(priceWithTax)));
            // The total is truncated to an int, and the voucher and limit checks work on this
            // value.
            totProdAmt = (int) priceWithTax;
            if (itemCount == 1) {
                setText(R.id.total_item, itemCount + " Item");
            } else {
                setText(R.id.total_item, itemCount + " Items");
            }
            // An applied voucher's discount is taken off the new total again.
            if (!voucherCode.isEmpty() && amountCodeApplied != 0) {
                voucherApplied();
            }
        }
    }

    /**
     * Shows the selected address and its store and checks the matching service radio. Without a
     * selection it takes the application-wide address and runs once more; when that is also null,
     * nothing changes.
     */
    private void setAddress() {
        if (selectedAddress != null) {
            setText(R.id.tv_addresss, selectedAddress.getAddress());
            storeCode = selectedAddress.getStoreID();
            ll_options.setVisibility(View.VISIBLE);
            if (selectedAddress.getServiceMethod().equalsIgnoreCase("delivery_delivery")) {
                rb_free.setChecked(true);
            } else {
                rb_carry.setChecked(true);
            }
        } else {
            if (DominoApplication.getInstance().getSeletedAddress() != null) {
                selectedAddress = DominoApplication.getInstance().getSeletedAddress();
                setAddress();
            }
        }
    }

    /**
     * A set "PromoVoucher" flag restarts the screen with the same intent. The flag is cleared
     * first, so the restart happens only once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (PrefUtils.getInstance(this).getBoolean("PromoVoucher", false)) {
            PrefUtils.getInstance(this).put("PromoVoucher", false);
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
        setAddress();
    }

    /**
     * Request code 333 is an address screen. The new address is stored app-wide, carryout-only
     * SKUs are dropped for delivery, and promos not sold at the new store are removed. The whole
     * cart and the samble quantity are then cleared and the menu screen restarted, as the
     * change-address prompt warns. Code 555 refreshes an edited line, 444 refills the form after a
     * successful login, and 1011 applies a voucher chosen from the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 333) {
            if (data != null) {
                selectedAddress = (SelectedAddress) data.getSerializableExtra("detail");
                DominoApplication.getInstance().setSelectedAddress(selectedAddress);
                if (selectedAddress.getServiceMethod().equalsIgnoreCase("delivery_delivery")) {
                    removeCarryoutProduct();
                }
                if (CommonUtils.removeStoreNotAvailablePromo()) {
                    cartAdapter.notifyDataSetChanged();
                    setPriceAndItem();
                    AppDialog.dialogSingle(CartActivity.this, getString(R.string.sorry), getString(R.string.message_remove_item), false);
                    if (AppUtils.cartList.size() == 0) {
                        hideVisibility(R.id.nsvCart);
                        hideVisibility(R.id.cart_footer);
                        AppDialog.dialogSingleFinish(CartActivity.this, getString(R.string.sorry), getString(R.string.no_items), false);
                    }
                }
                if (isExtraItemAdded) {
                    setPriceAndItem();
                }
                if (NewMenu1Activity.newMenu1Activity != null) {
                    NewMenu1Activity.newMenu1Activity.finish();
                }
                AppUtils.cartList.clear();
                AppUtils.sambleQty = 0;
                Intent intent = new Intent(CartActivity.this, NewMenu1Activity.class);
                startActivity(intent);
                finish();

                setAddress();
            }
        } else if (requestCode == 555) {
            if (data != null) {
                int position = data.getIntExtra("position", 0);
                if (cartAdapter != null) {

                    if (position < AppUtils.cartList.size()) {
                        cartAdapter.notifyItemChanged(position);
                        cartAdapter.notifyItemInserted(position);
                        cartAdapter.notifyDataSetChanged();
                        setPriceAndItem();
                    }
                }
            }
        } else if (requestCode == 444) {
            if (data != null) {
                boolean isSuccess = data.getBooleanExtra("login_successful", false);
                if (isSuccess) {
                    setUserData();
                }
            }
        } else if (requestCode == 1011) {
            if (data != null) {
                CouponVerifyData coupon = data.getParcelableExtra("voucher_data");
                voucherCode = data.getStringExtra("voucher_code");
                description = data.getStringExtra("VoucherDescription");
                voucherApply = data.getBooleanExtra("apply_voucher", false);
                // Clearing the marker keeps setAmountAfterVoucherApplied from replacing the
                // returned voucher description with "Free Product".
                freeProduct = "";
                if (coupon != null) {
                    setAmountAfterVoucherApplied(coupon, voucherCode);
                }
            }
        } else if (requestCode == 1012) {
            // An OTP result continues with an empty captcha; the returned "otp" extra goes with
            // the order.
            if (data != null) {
                String mOTP = data.getStringExtra("otp");
                otpForCOD = mOTP;
                placeOrderAfterValidation("");
            }
        }
    }

    /**
     * Collects the lines first and removes them afterwards with removeAll. Removing from the list
     * while the for-each loop runs over it would throw ConcurrentModificationException. An emptied
     * cart shows the no-items dialog.
     */
    private void removeCarryoutProduct() {
        List<CartModel> dummyList = new ArrayList<>();
        for (CartModel model : AppUtils.cartList) {
            if (AppUtils.carrySkuList.contains(model.getSku())) {
                dummyList.add(model);
            }
        }
        AppUtils.cartList.removeAll(dummyList);
        if (cartAdapter != null) {
            cartAdapter.notifyDataSetChanged();
        }
        setPriceAndItem();
        if (AppUtils.cartList.size() == 0) {
            hideVisibility(R.id.nsvCart);
            hideVisibility(R.id.cart_footer);
            AppDialog.dialogSingleFinish(CartActivity.this, getString(R.string.sorry), getString(R.string.no_items), false);
        }
    }

    /**
     * Needs fine location before the prompt appears. When the permission is missing, it is
     * requested and the prompt opens only if it is granted. On the prompt, "No" puts the service
     * radio back through handleCheck, and "Yes" opens an address screen.
     */
    public void callForAddress() {
        if (PermissionUtils.isGranted(this, PermissionEnum.ACCESS_FINE_LOCATION)) {
            AppDialog.dialogForOption(CartActivity.this, "Alert", "Are you sure you want to change address? Because when you will change the address, cart/voucher will be empty.",
                    "Yes", "No", true, new AppDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onPositiveButtonClicked() {
                            getAddress();
                        }

                        @Override
                        public void onNegativeButtonClicked() {
                            handleCheck();
                        }
                    });
        } else {
            PermissionManager.Builder()
                    .key(101)
                    .permission(PermissionEnum.ACCESS_FINE_LOCATION)
                    .askAgain(true)
                    .askAgainCallback(await -> CommonUtils.showDialog(this, await))
                    .callback(isGranted -> {
                        if (isGranted) {
                            AppDialog.dialogForOption(CartActivity.this, "Alert", "Are you sure you want to change address? Because when you will change the address, cart/voucher will be empty.",
                                    "Yes", "No", true, new AppDialog.OnDialogButtonClickListener() {
                                        @Override
                                        public void onPositiveButtonClicked() {
                                            getAddress();
                                        }

                                        @Override
                                        public void onNegativeButtonClicked() {
                                            handleCheck();
                                        }
                                    });
                        }
                    })
                    .ask(this);
        }
    }

    /**
     * Detaches the service listener before flipping the radio and attaches it again afterwards.
     * Without that, the revert would open the change-address prompt again.
     */
    private void handleCheck() {
        rg_service.setOnCheckedChangeListener(null);
        if (rb_free.isChecked()) {
            rb_carry.setChecked(true);
        } else {
            rb_free.setChecked(true);
        }
        selectService();
    }

    /**
     * The saved-address list opens only for delivery when saved addresses exist; otherwise a
     * new-delivery or takeaway screen opens. All three use request code 333, so onActivityResult
     * handles them the same way.
     */
    private void getAddress() {
        if (addressList.size() > 0 && rb_free.isChecked()) {
            Bundle bundle = new Bundle();
            bundle.putString("from_where", "from_cart");
            NavigationUtils.startNextActivityForResult(this, bundle, AddressListActivity.class, 333);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from_where", "from_cart");
            if (rb_free.isChecked()) {
                NavigationUtils.startNextActivityForResult(this, bundle, FreeDeliveryActivity.class, 333);
            } else {
                NavigationUtils.startNextActivityForResult(this, bundle, TakeAwayActivity.class, 333);
            }

        }

    }

    /**
     * Analytics failures are caught, so they cannot block the voucher flow. The store must be
     * known, and the voucher list receives the current taxed total and store code. Its result
     * comes back under request code 1011.
     */
    public void selectOfferAndApplyVoucher(View view) {
        try {
            tracker.setScreenName("Cart");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder().setCategory("").setAction("").setLabel("");
            HashMap<String, Object> httpData = new HashMap<>();
            httpData.put("language", AppUtils.getLanguage());
            AppGA.send(tracker, eventBuilder, "Click_Apply_Voucher_Android", "", "", httpData);
            DominoApplication application = (DominoApplication) getApplication();
            DominoApplication.firebaseAnalytics.logEvent("Click_Apply_Voucher_Android", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (storeCode != null) {
            if (storeCode.isEmpty()) {
                ToastUtils.showShortMessage(this, R.string.please_select_address);
                return;
            }
        } else {
            ToastUtils.showShortMessage(this, R.string.please_select_address);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("amount", totProdAmt);
        bundle.putString("store_code", storeCode);
        NavigationUtils.startNextActivityForResult(CartActivity.this, bundle, VouchersListActivity.class, 1011);
    }

    /**
     * Offers a single "today" entry, so the date listener only ever sees position 0. laterDate
     * keeps the localized label until getOrderDeliveryTime turns it into a date.
     */
    private void setOptionDate() {
        optionDate = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        optionDate.add(getResources().getString(R.string.today));

        CustomSpinnerSingleAdapter adapter = new CustomSpinnerSingleAdapter(getApplicationContext(), optionDate);
        spin_date.setAdapter(adapter);
        setOptionTime(0);
        laterDate = optionDate.get(0);
        spin_date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                setOptionTime(i);
                if (i < optionDate.size()) {
                    laterDate = optionDate.get(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * For today, the first slot is at least one hour ahead, moved forward to the next quarter. For
     * example, 14:10 gives "15:45", 14:20 gives "16:00", 14:40 gives "16:15" and 14:50 gives
     * "16:30". A minute of exactly 0 passes an empty start. When the hour after adding one is
     * before 10, and for any other date position, the start stays "10:30". An empty time list
     * leaves laterTime null, and checkValidation then stops a later order without a message.
     */
    private void setOptionTime(int posi) {
        optionTime = new ArrayList<>();
        currentCalender = Calendar.getInstance();
        int hours = currentCalender.get(Calendar.HOUR_OF_DAY);
        int minute = currentCalender.get(Calendar.MINUTE);

        String firstTime = "10:30";
        if (posi == 0) {
            hours = hours + 1;
            if (hours >= 10) {
                if (minute > 0 && minute < 16) {
                    firstTime = hours + ":45";
                } else if (minute > 15 && minute < 31) {
                    hours = hours + 1;
                    firstTime = hours + ":00";
                } else if (minute > 30 && minute < 46) {
                    hours = hours + 1;
                    firstTime = hours + ":15";
                } else if (minute > 45) {
                    hours = hours + 1;
                    firstTime = hours + ":30";
                } else {
                    firstTime = "";
                }
            }
        }
        optionTime = AppUtils.getTimeArray(firstTime);
        CustomSpinnerSingleAdapter adapter = new CustomSpinnerSingleAdapter(getApplicationContext(), optionTime);
        spin_time.setAdapter(adapter);
        laterTime = optionTime.isEmpty() ? null : optionTime.get(0);
        spin_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i < optionTime.size()) {
                    laterTime = optionTime.get(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Only the address text is registered with this listener.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_addresss) {
            callForAddress();
        }
    }

    /**
     * Checks run in a fixed order, and the first one that fails stops the rest: cart, address,
     * later slot, names, contact, email, payment method, voucher minimum, extra delivery item,
     * terms box, phone-state permission. A delivery order under 50000 without the extra item only
     * fetches the extra-item offer, and the user has to tap place order again after accepting it.
     */
    private void checkValidation() {
        if (AppUtils.cartList.size() < 1) {
            return;
        }

        if (selectedAddress == null) {
            AppDialog.dialogSingle(CartActivity.this, getResources().getString(R.string.warning), getResources().getString(R.string.no_service_method), false);
            return;
        }
        if (rb_later.isChecked()) {
            if (laterDate == null || laterTime == null) {
                return;
            }
        }

        if (TextUtils.isEmpty(et_first_name.getText().toString().trim())) {
            et_first_name.setError(getResources().getString(R.string.field_cannot_empty));
            et_first_name.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(et_last_name.getText().toString().trim())) {
            et_last_name.setError(getResources().getString(R.string.field_cannot_empty));
            et_last_name.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(et_contact.getText().toString().trim())) {
            et_contact.setError(getResources().getString(R.string.field_cannot_empty));
            et_contact.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(et_email.getText().toString().trim())) {
            et_email.setError(getResources().getString(R.string.field_cannot_empty));
            et_email.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(paymentMethod)) {
            rv_payment.requestFocus();
            ToastUtils.showError(CartActivity.this, getResources().getString(R.string.payment_method_validation));
            AppDialog.dialogSingle(CartActivity.this, getResources().getString(R.string.warning), getResources().getString(R.string.payment_method_validation), false);
            return;
        }

        if (minimumNetAmount != 0) {
            if (totProdAmt < minimumNetAmount) {
                AppDialog.dialogSingle(CartActivity.this, getString(R.string.sorry), getString(R.string.you_order_minimum) + minimumNetAmount, false);
                return;
            }
        }
        if (selectedAddress.getServiceMethod().equalsIgnoreCase("delivery_delivery")) {
            if (finalPrice < 50000 && !isExtraItemAdded) {
                cartPresenter.getExtraDeliveryItem();
                return;
            }
        }
        if (!checkBoxAgree.isChecked()) {
            AppDialog.dialogSingle(CartActivity.this, getResources().getString(R.string.warning), getResources().getString(R.string.checkbox_validation_message), false);
            return;
        }
        if (PermissionUtils.isGranted(CartActivity.this, PermissionEnum.READ_PHONE_STATE)) {
            verifyWithCaptcha();
        } else {
            PermissionManager.Builder()
                    .key(102)
                    .permission(PermissionEnum.READ_PHONE_STATE)
                    .askAgain(true)
                    .askAgainCallback(await -> CommonUtils.showDialog(CartActivity.this, await))
                    .callback(isGranted -> {
                        if (isGranted) {
                            verifyWithCaptcha();
                        }
                    })
                    .ask(CartActivity.this);
        }
    }

    /**
     * Only asks the presenter whether the user is new, and validateUserResponse decides what
     * happens next.
     */
    private void verifyWithCaptcha() {
        cartPresenter.checkNewUserOrNot();
    }

    /**
     * A later order becomes the date, a space, the chosen time entry and ":00". The English and
     * Indonesian "today" labels are replaced with the formatted date, and the replacement is kept
     * in laterDate, so a second call finds a date that is already formatted. An order for now
     * sends "now".
     */
    private String getOrderDeliveryTime() {
        if (rb_later.isChecked()) {
            if (laterDate.equalsIgnoreCase("today")) {
                laterDate = sdfDDMMYYYY.format(currentCalender.getTime());
            } else if (laterDate.equalsIgnoreCase("HARI INI")) {
                laterDate = sdfDDMMYYYY.format(currentCalender.getTime());
            }
            return laterDate + " " + laterTime + ":00";
        } else {
            return "now";
        }
    }

    /**
     * The place-order card ignores taps for 5 seconds and then gets a listener that calls
     * placeOrder again, so a double tap cannot send two orders. A cart that yields no lines shows
     * a dialog and closes the screen.
     */
    private void placeOrderAfterValidation(String captcha) {
        cvPlaceOrder.setOnClickListener(null);
        new Handler().postDelayed(() -> cvPlaceOrder.setOnClickListener(view -> {
            placeOrder(view);
        }), 5000);
        ArrayList<String> data = convertItems();
        if (data.size() < 1) {
            AppDialog.dialogSingle(CartActivity.this, getResources().getString(R.string.sorry), getResources().getString(R.string.no_items), false);
            finish();
            return;
        }
        por = new PlaceOrderRequestModel();
        por.setSurvey_address_id(selectedAddress.getAddress());
        por.setMobile("1");
        por.setItems(data.toString());
        por.setService_method(selectedAddress.getServiceMethod());
        por.setStore_code(selectedAddress.getStoreID());
        por.setFirstname(et_first_name.getText().toString().trim());
        por.setLastname(et_last_name.getText().toString().trim());
        por.setEmail(et_email.getText().toString().trim());
        por.setContact_number(et_contact.getText().toString().trim());
        por.setContact_ext("" + et_ext.getText().toString().trim());
        por.setContact_type(contactType);
        por.setPayment_code(paymentMethod);
        por.setOrder_source("mobile");
        por.setDelivery_time(getOrderDeliveryTime());
        por.setRemarks(et_remarks.getText().toString().trim());
        por.setLatitude(selectedAddress.getLatitude());
        por.setLongitude(selectedAddress.getLongitude());
        por.setFloor("");
        por.setPlace(selectedAddress.getOptionalStreet());
        por.setSubstreet(selectedAddress.getAddress());
        por.setTower(selectedAddress.getOptionalUnit());
        por.setKav("");
        por.setAffiliate_vendor("" + AppUtils.affillation);
        por.setDeeplink_url("dominos://status/ru");
        por.setStreet(selectedAddress.getAddress());
        por.setCity(selectedAddress.getCity());
        por.setRegion(selectedAddress.getRegion());
        por.setAddress(selectedAddress.getAddress());
        por.setPost_code(selectedAddress.getPostcode());
        por.setUid(AppUtils.uniqueID);
        por.setReCaptcha(captcha);
        por.setUniqueToken(AppUtils.uniqueToken);
        // The total is read back from the displayed total, so it includes any voucher discount
        // that voucherApplied wrote there.
        por.setTotalAmount(String.valueOf(AppUtils.removePriceFormat(tv_total_price.getText().toString().trim())));

        PrefUtils.getInstance(CartActivity.this).put("store_code", selectedAddress.getStoreID());
        AppUtils.skuList.clear();
        for (CartModel model : AppUtils.cartList) {
            AppUtils.skuList.add(model.getSku());
        }
        AppUtils.orderDetails = por;
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("Customer Email", por.getEmail());
        hashMap.put("Customer Mobile", por.getContact_number());
        hashMap.put("Delivery City", por.getCity());
        hashMap.put("service Method", por.getService_method());
        hashMap.put("store Address", por.getAddress());
        hashMap.put("Delivery ZIP", por.getPost_code());
        hashMap.put("product name", totProdName);
        hashMap.put("product price", totProdPrice);
        hashMap.put("Coupon Applied", AppUtils.couponCode);
        hashMap.put("Amount", totProdAmt);
        // With no stored user data, the order is placed as a guest's.
        if (PrefUtils.getInstance(CartActivity.this).getUserData() == null) {
            cartPresenter.guestPlaceOrder(por);
        } else {
            if (selectedAddress.getServiceMethod().equalsIgnoreCase("carryout_carryout")) {
                addID = "";
                cartPresenter.setPaymentMethod(PrefUtils.getInstance(CartActivity.this).getString("Customer_ID"), paymentMethod);
            } else {
                if (selectedAddress.getAddressID() != null && !selectedAddress.getAddressID().equals("0") && selectedAddress.getAddressID().length() >= 2) {
                    addID = selectedAddress.getAddressID();
                    if (addID != null && addID.length() > 0) {
                        cartPresenter.setPaymentMethod(PrefUtils.getInstance(CartActivity.this).getString("Customer_ID"), paymentMethod);
                    } else {
                        AppDialog.dialogSingle(CartActivity.this, getResources().getString(R.string.sorry), getResources().getString(R.string.address_not_valid), false);
                    }
                } else {
                    cartPresenter.addZipperDeliveryAddress(selectedAddress, PrefUtils.getInstance(CartActivity.this).getString("Customer_ID"));
                }
            }
        }
    }

    /**
     * Asks whether to save the order as a favourite. Yes sends a favourite flag of 1 and no sends
     * 0, both through placeOrderForLoginUser.
     */
    public void dialogFavouriteOrder() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_two_button);
        TextView tv_header = dialog.findViewById(R.id.tv_header);
        tv_header.setText(getResources().getString(R.string.favourite_order));
        tv_header.setVisibility(View.GONE);
        TextView tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(getResources().getString(R.string.add_to_favorite_order));

        TextView btn_yes = dialog.findViewById(R.id.btn_yes);
        btn_yes.setText(getString(R.string.text_yes));
        btn_yes.setOnClickListener(v -> {
            dialog.dismiss();
            placeOrderForLoginUser(1);
        });
        TextView btn_no = dialog.findViewById(R.id.btn_no);
        btn_no.setText(getString(R.string.no));
        btn_no.setOnClickListener(v -> {
            dialog.dismiss();
            placeOrderForLoginUser(0);
        });

        dialog.show();
    }

    /**
     * Stores the favourite flag on the pending request and fetches a timestamp. The order itself
     * is sent from timeStampResponse.
     */
    private void placeOrderForLoginUser(int isFavourite) {
        if (por != null) {
            por.setFav_order(isFavourite);
            cartPresenter.getTimeStampOfOrder();
        }
    }

    /**
     * Reports the purchase with the cart SKUs and the taxed total as revenue. The Smartech amount
     * uses the response's revenue, falls back to its total, and becomes 0 when neither parses.
     * addSmartechData(0) refreshes the maps first, and the stored order model is cleared before
     * being replaced.
     */
    private void analysisAfterOrder(PlaceOrderResponse bo) {
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < AppUtils.cartList.size(); i++) {
            items.add(AppUtils.cartList.get(i).getSku());
        }
        BranchUniversalObject buo = new BranchUniversalObject()
                .setContentMetadata(new ContentMetadata()
                        .setSku(items.toString()));
        new BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
                .setCurrency(CurrencyType.IDR).setRevenue(totProdAmt)
                .setAffiliation(AppUtils.affillation).addContentItems(buo)
                .addCustomDataProperty("Tracking code", bo.getData().getOrder_id())
                .addCustomDataProperty("Order Status", bo.getStatus()).
                addCustomDataProperty("Store Name", por.getStore_code())
                .setTransactionID(bo.getData().getOrder_id()).logEvent(getApplicationContext());

        Map<String, Object> map = new HashMap<>();
        map.put("Customer Email", por.getEmail());
        map.put("Customer Mobile", por.getContact_number());
        map.put("Delivery City", por.getCity());
        map.put("service Method", por.getService_method());
        map.put("store Address", por.getAddress());
        map.put("Delivery ZIP", por.getPost_code());
        map.put("product name", totProdName);
        map.put("product price", totProdPrice);
        map.put("Coupon Applied", AppUtils.couponCode);
        map.put("Amount", totProdAmt);
        String revenue = bo.getData().getRevenue() != null ? bo.getData().getRevenue() : bo.getData().getTotal();
        int amount = 0;
        try {
            amount = (int) Double.parseDouble(revenue);
        } catch (Exception e) {
            amount = 0;
            e.printStackTrace();
        }
        addSmartechData(0);
        PrefUtils.getInstance(CartActivity.this).putSmartechOrderData(null);
        try {
            SmartechOrderModel model = new SmartechOrderModel(bo, AppUtils.getCurrentDate(), amount, por, CommonUtils.getDeviceId(CartActivity.this), promoList, productList, voucherCode, paymentMethod, discountAmount, categoryList);
            PrefUtils.getInstance(CartActivity.this).putSmartechOrderData(model);
            HashMap<String, Object> httpData = new HashMap<>();
            httpData.put("status", bo.getStatus());
            httpData.put("transaction_id", bo.getData().getOrder_id());
            httpData.put("transaction_date", AppUtils.getCurrentDate());
            httpData.put("name", por.getFirstname());
            httpData.put("email", por.getEmail());
            httpData.put("device_id", CommonUtils.getDeviceId(CartActivity.this));
            httpData.put("amount", amount);
            httpData.put("voucher_code", voucherCode);
            httpData.put("error", "N/A");
            httpData.put("payment_method", paymentMethod);
            httpData.put("is_error", "success");
            httpData.put("promotion_code", promoList.toString());
            httpData.put("promotions_count", promoCount);
            httpData.put("product_code", productList.toString());
            httpData.put("product_count", productCount);
            httpData.put("discount_amt", discountAmount);
            httpData.put("total_item", AppUtils.cartList.size());
            httpData.put("category", categoryList.toString());
            AppUtils.smartech.trackEvent("Place Order", httpData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the order ID, tracking code and contact details to preferences, clears the stored SKU
     * markers and sends analytics. The next step depends on paymentMethod. Cash and bank transfer
     * clear the cart and go to the thank-you screen. The other three codes open a payment flow and
     * leave the cart in place. Any code not in the switch does nothing.
     */
    @Override
    public void guestOrderResponse(PlaceOrderResponse bo) {
        PlaceOrderModel orderModel = bo.getData();
        PrefUtils.getInstance(CartActivity.this).put("order_id", orderModel.getOrder_id());
        PrefUtils.getInstance(CartActivity.this).put("order_service_method", selectedAddress.getServiceMethod());
        PrefUtils.getInstance(CartActivity.this).put("order_address", selectedAddress.getAddress());
        PrefUtils.getInstance(CartActivity.this).put("order_number", et_contact.getText().toString().trim());
        PrefUtils.getInstance(CartActivity.this).put("order_track_code", orderModel.getTracking_code());
        PrefUtils.getInstance(CartActivity.this).put("sku", "");
        PrefUtils.getInstance(CartActivity.this).put("SkuPromo", "");
        analysisAfterOrder(bo);
        Bundle bundle;
        switch (paymentMethod) {
            case "cashondelivery":
            case "banktransfer":
                AppUtils.cartList.clear();
                AppUtils.sambleQty = 0;
                NavigationUtils.startNextActivityAndClearBackStack(this, ThankYouActivity.class);
                break;
            // This payment screen gets the displayed total, which already includes any discount,
            // and remarks that list the store code and the discount.
            case "snapinstmigs":
                String amount = tv_total_price.getText().toString().trim();
                String remarks = "Store Code :" + por.getStore_code() + "," + "Discount Amount :" + discountAmount;
                bundle = new Bundle();
                bundle.putParcelable("name", por);
                bundle.putParcelable("detail", bo.getData());
                bundle.putString("amount", amount);
                bundle.putString("remarks", remarks);
                NavigationUtils.startNextActivity(this, bundle, QuarilorPaymentActivity.class);
                break;
            // With no redirect URL, nothing further happens for this code. Closing the tab checks
            // the order's status.
            case "snapmigs":
                if (bo.getData().getRedirect_url() != null) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setData(Uri.parse(bo.getData().getRedirect_url()));
                    activityLauncher.launch(customTabsIntent.intent, result -> cartPresenter.getOrderStatus());
                }
                break;
            // The order data is saved under a separate preference name before MidTransActivity
            // opens, together with the chosen sub-method.
            case "snapbin":
                PrefUtils.getInstance(this, "order_data").putOrderData(bo.getData());
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("name", por);
                bundle1.putParcelable("detail", bo.getData());
                bundle1.putString("selectedPaymentMethod", selectedPaymentMethod);
                NavigationUtils.startNextActivity(this, bundle1, MidTransActivity.class);
                break;
        }
    }

    /**
     * Every call logs an error event. A "failed" status with "Invalid OTP" offers a new OTP by
     * WhatsApp or SMS under request code 1012. A message about placing another order offers to
     * send it again with the retry flag 1 or to track the last order. Any other failure offers the
     * chat link. A status other than "failed" shows the message in the success dialog.
     */
    @Override
    public void guestOrderErrorResponse(PlaceOrderResponse bo) {

        Map<String, Object> hashMap = new HashMap<>();
        AppUtils.smartech.trackEvent("Error Place Order", hashMap);

        if (bo.getStatus() != null && bo.getStatus().equalsIgnoreCase("failed")) {
            if (bo.getMessage().equalsIgnoreCase("Invalid OTP")) {
                AppDialog.dialogSingle(CartActivity.this, getString(R.string.sorry), bo.getMessage(), getString(R.string.ok), false, new AppDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        Bundle bundle = new Bundle();
                        AppDialog.dialogForOtpOptions(CartActivity.this, AppUtils.otpOptionEnableResponse.getData().getSms_enabled(),
                                new AppDialog.OnDialogButtonClickListener() {
                                    @Override
                                    public void onPositiveButtonClicked() {
                                        bundle.putString("OTP_Type", "WhatsApp");
                                        bundle.putBoolean("CallApi", true);
                                        NavigationUtils.startNextActivityForResult(CartActivity.this, bundle, OTPCodVerificationActivity.class, 1012);
                                    }

                                    @Override
                                    public void onNegativeButtonClicked() {
                                        bundle.putString("OTP_Type", "SMS");
                                        bundle.putBoolean("CallApi", true);
                                        NavigationUtils.startNextActivityForResult(CartActivity.this, bundle, OTPCodVerificationActivity.class, 1012);
                                    }
                                });
                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }
                });
            } else if (bo.getMessage().contains("you want to place another order")) {
                String message = AppUtils.isEnglish() ? bo.getMessage() : bo.getMessage_idn();
                AppDialog.dialogForOption(CartActivity.this, getString(R.string.sorry), message,
                        getString(R.string.place_order_again), getString(R.string.track_your_last_order), true, new AppDialog.OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked() {
                                cartPresenter.loginUserPlaceOrder(por, PrefUtils.getInstance(CartActivity.this).getUserData().getCustomer_id(), addID, voucherCode, selectedPaymentMethod, advanceTime, otpForCOD, 1);
                            }

                            @Override
                            public void onNegativeButtonClicked() {
                                NavigationUtils.startNextActivityAndFinishPrevious(CartActivity.this, TrackOrderActivity.class);
                            }
                        });
            } else {
                AppDialog.dialogForOption(CartActivity.this, getResources().getString(R.string.sorry), bo.getMessage(),
                        "Go to WhatsApp", "Ok", true, new AppDialog.OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked() {
                                AppUtils.smartech.trackEvent("Whatsapp Error", hashMap);
                                NavigationUtils.openUrlInChrome(CartActivity.this, AppUtils.enableChatURL);
                            }

                            @Override
                            public void onNegativeButtonClicked() {
                            }
                        });
            }
        } else {
            AppDialog.dialogSingle(CartActivity.this, getString(R.string.success), bo.getMessage(), true);
        }
    }

    /**
     * The new address's entity ID becomes addID, and the payment method is then set for the
     * logged-in customer. An empty ID shows the invalid-address dialog instead.
     */
    @Override
    public void zipperAddressResponse(AddZipperAddressResponse bo) {
        addID = bo.getData().getEntity_id();
        if (addID != null && addID.length() > 0) {
            cartPresenter.setPaymentMethod(PrefUtils.getInstance(CartActivity.this).getUserData().getCustomer_id(), paymentMethod);
        } else {
            AppDialog.dialogSingle(CartActivity.this, getResources().getString(R.string.sorry), getResources().getString(R.string.address_not_valid), false);
        }
    }

    @Override
    public void zipperAddressErrorResponse(BaseResponse bo) {
        AppDialog.dialogSingle(CartActivity.this, getResources().getString(R.string.sorry), bo.getMessage(), false);
    }

    /**
     * The response is not inspected. Setting the payment method always continues the order, with a
     * favourite flag of 2.
     */
    @Override
    public void paymentMethodResponse(ErrorResponse bo) {
        placeOrderForLoginUser(2);
    }

    /**
     * Type 1 errors only show the message. For a "failed" status, two known messages are logged to
     * analytics first, and then the user gets either the place-again or track choice or the chat
     * link. A response that is not failed and has the message "false" continues to
     * placeOrderAfterValidation with an empty captcha, the same path validateUserResponse takes.
     */
    @Override
    public void cartErrorResponse(BaseResponse bo, int type) {
        if (type == 1) {
            AppDialog.dialogSingle(CartActivity.this, getResources().getString(R.string.sorry), bo.getMessage(), true);
        } else {
            if (bo.getStatus() != null && bo.getStatus().equalsIgnoreCase("failed")) {
                if (bo.getMessage().contains("technical difficulty")) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    AppUtils.smartech.trackEvent("Sorry for Technical Difficulties Notification", hashMap);
                }
                if (bo.getMessage().contains("Store is closed.")) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    AppUtils.smartech.trackEvent("Store is Close Notification", hashMap);
                }
                if (bo.getMessage().contains("you want to place another order")) {
                    String message = AppUtils.isEnglish() ? bo.getMessage() : bo.getMessage_idn();
                    AppDialog.dialogForOption(CartActivity.this, getString(R.string.sorry), message,
                            getString(R.string.place_order_again), getString(R.string.track_your_last_order), true, new AppDialog.OnDialogButtonClickListener() {
                                @Override
                                public void onPositiveButtonClicked() {
                                    cartPresenter.loginUserPlaceOrder(por, PrefUtils.getInstance(CartActivity.this).getUserData().getCustomer_id(), addID, voucherCode, selectedPaymentMethod, advanceTime, otpForCOD, 1);
                                }

                                @Override
                                public void onNegativeButtonClicked() {
                                    NavigationUtils.startNextActivityAndFinishPrevious(CartActivity.this, TrackOrderActivity.class);
                                }
                            });
                } else {
                    AppDialog.dialogForOption(CartActivity.this, getResources().getString(R.string.sorry), bo.getMessage(),
                            "Go to WhatsApp", "Ok", true, new AppDialog.OnDialogButtonClickListener() {
                                @Override
                                public void onPositiveButtonClicked() {
                                    NavigationUtils.openUrlInChrome(CartActivity.this, AppUtils.enableChatURL);
                                }

                                @Override
                                public void onNegativeButtonClicked() {
                                }
                            });
                }
            } else {
                if (bo.getMessage() != null && bo.getMessage().equalsIgnoreCase("false")) {
                    placeOrderAfterValidation("");
                } else {
                    AppDialog.dialogSingle(CartActivity.this, getString(R.string.sorry), bo.getMessage(), true);
                }
            }
        }
    }

    /**
     * Only the arrival of the timestamp matters; its content is not used. It sends the logged-in
     * order with the retry flag 0.
     */
    @Override
    public void timeStampResponse(TimeStampResponse bo) {
        if (por != null) {
            cartPresenter.loginUserPlaceOrder(por, PrefUtils.getInstance(CartActivity.this).getUserData().getCustomer_id(), addID, voucherCode, selectedPaymentMethod, advanceTime, otpForCOD, 0);
        }
    }

    /**
     * With isExtra true, the dialog offers the delivery extra item, and accepting it adds the
     * item. With isExtra false, it offers the free item, and the no button is hidden, so the only
     * choice is to accept. The no button drops the extra item and returns to the menu.
     */
    public void dialogAddExtraItem(String msg, DeliveryItemData did, Boolean isExtra) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_two_button);
        TextView tv_header = dialog.findViewById(R.id.tv_header);
        tv_header.setText(getResources().getString(R.string.favourite_order));
        tv_header.setVisibility(View.GONE);
        TextView tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(msg);

        TextView btn_yes = dialog.findViewById(R.id.btn_yes);
        btn_yes.setText(getString(R.string.text_yes));
        btn_yes.setOnClickListener(v -> {
            dialog.dismiss();
            if (isExtra) {
                isExtraItemAdded = true;
                deliveryItemData = did;
                setExtraItem(did);
            } else {
                isFreeItemAdded = true;
                setFreeItem(AppUtils.freeResponseData.getData());
            }
        });
        TextView btn_no = dialog.findViewById(R.id.btn_no);
        btn_no.setText(getString(R.string.no));

        if (!isExtra) {
            btn_no.setVisibility(View.GONE);
        }
        btn_no.setOnClickListener(v -> {
            dialog.dismiss();
            isExtraItemAdded = false;
            NavigationUtils.startNextActivityAndFinishPrevious(CartActivity.this, NewMenu1Activity.class);
        });

        dialog.show();
    }

    /**
     * Shows the item, stores its price and reprices the cart. The price is added only while
     * setPriceAndItem's delivery and below-50000 conditions hold. Null data hides the row and
     * shows the value-transactions dialog.
     */
    private void setExtraItem(DeliveryItemData did) {
        if (did != null) {
            deliveryItemData = did;
            setText(R.id.extra_title, did.getName());
            setText(R.id.extra_addon, did.getDescription());
            setText(R.id.extra_price, AppUtils.setPriceFormat(getApplicationContext(), did.getPrice()));
            Picasso.get().load(did.getThumbnail()).into(extra_image);
            ll_extra.setVisibility(View.VISIBLE);
            isExtraItemAdded = true;
            extraPrice = Double.parseDouble(did.getPrice());
            setPriceAndItem();
            hideVisibility(R.id.rl_delivery);
        } else {
            showVisibility(R.id.rl_delivery);
            ll_extra.setVisibility(View.GONE);
            isExtraItemAdded = false;
            AppDialog.dialogSingle(CartActivity.this, getResources().getString(R.string.sorry), getResources().getString(R.string.value_transactions), false);
        }
    }

    /**
     * Shows the accepted free item and reprices the cart. setPriceAndItem may then hide it again
     * if the subtotal is not above the offer's minimum.
     */
    private void setFreeItem(DeliveryItemData did) {
        if (did != null) {
            setText(R.id.free_title, did.getName());
            setText(R.id.free_addon, did.getDescription());
            setText(R.id.free_price, AppUtils.setPriceFormat(getApplicationContext(), did.getPrice()));
            Picasso.get().load(did.getBaseimage()).into(free_image);
            ll_free.setVisibility(View.VISIBLE);
            isFreeItemAdded = true;
            setPriceAndItem();
        } else {
            ll_free.setVisibility(View.GONE);
            isFreeItemAdded = false;
            AppDialog.dialogSingle(CartActivity.this, getResources().getString(R.string.sorry), getResources().getString(R.string.value_transactions), false);
        }
    }

    /**
     * The extra item is offered only when the status is "success", a message is present and the
     * data status is "true". Every other response shows the same value-transactions dialog.
     */
    @Override
    public void extraItemResponse(DeliveryItemResponse bo) {
        if (bo.getStatus().equalsIgnoreCase("success")) {
            if (bo.getMessage() != null) {
                if (bo.getData() != null && bo.getData().getStatus().equalsIgnoreCase("true")) {
                    if (AppUtils.isEnglish()) {
                        dialogAddExtraItem(bo.getMessage(), bo.getData(), true);
                    } else {
                        dialogAddExtraItem(bo.getMessage_idn(), bo.getData(), true);
                    }

                } else {
                    AppDialog.dialogSingle(CartActivity.this, getResources().getString(R.string.sorry), getResources().getString(R.string.value_transactions), false);
                }
            } else {
                AppDialog.dialogSingle(CartActivity.this, getResources().getString(R.string.sorry), getResources().getString(R.string.value_transactions), false);
            }
        } else {
            AppDialog.dialogSingle(CartActivity.this, getResources().getString(R.string.sorry), getResources().getString(R.string.value_transactions), false);
        }
    }

    /**
     * The discount is applied only when the user taps OK on the success dialog. A response without
     * data shows its message.
     */
    @Override
    public void verifyCouponResponse(CouponVerifyResponse bo) {
        if (bo.getData() != null) {
            AppDialog.dialogSingle(CartActivity.this, getString(R.string.congratulations), getString(R.string.voucher_code_aplpied_successfully), getString(R.string.ok), false, new AppDialog.OnDialogButtonClickListener() {
                @Override
                public void onPositiveButtonClicked() {
                    setAmountAfterVoucherApplied(bo.getData(), voucherCode);
                }

                @Override
                public void onNegativeButtonClicked() {

                }
            });
        } else {
            AppDialog.dialogSingle(CartActivity.this, getString(R.string.sorry), bo.getMessage(), false);
        }
    }

    /**
     * Voucher data of type "promo" changes nothing here. The discount and minimum are parsed in
     * that order; if the first parse fails, the second is skipped and both keep their previous
     * values. For example, an amount of "20000" with a minimum of "100000" discounts 20000 only
     * while the taxed total is at least 100000.
     */
    private void setAmountAfterVoucherApplied(CouponVerifyData data, String code) {
        if (data.getType() != null) {
            if (data.getType().equalsIgnoreCase("promo")) {
                return;
            }
        }

        try {
            amountCodeApplied = Integer.parseInt(data.getAmount_value());
            minimumNetAmount = Integer.parseInt(data.getMinimum_netamount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (freeProduct.equalsIgnoreCase("Free Product")) {
            description = freeProduct;
        }
        voucherCode = code;
        voucherApplied();
    }

    /**
     * Subtracts the voucher amount from the current taxed total and shows the result. For example,
     * 121000 - 20000 = 101000. This runs again after every quantity change while a voucher is
     * applied, so the discounted figure tracks the cart.
     */
    private void voucherApplied() {
        final int priceAfterCouponApplied = totProdAmt - amountCodeApplied;
        setText(R.id.tv_total_price, AppUtils.setPriceFormat(getApplicationContext(), String.valueOf(priceAfterCouponApplied)));
        discountAmount = AppUtils.setPriceFormat(getApplicationContext(), String.valueOf(amountCodeApplied));
        setText(R.id.tv_discount, discountAmount);

        setText(R.id.total_priceAfterCouponApplied, AppUtils.setPriceFormat(getApplicationContext(), String.valueOf(priceAfterCouponApplied)));
        if (voucherApply) {
            total_price.setBackground(ContextCompat.getDrawable(this, R.drawable.draw_line));
            total_price.setTextColor(ContextCompat.getColor(this, R.color.color_black));
        }
        voucherAppliedAnother(description);
    }

    /**
     * Shows the applied-voucher rows, adding the discount-applied row only for list or intent
     * vouchers. The label quotes the description, as in "'X' voucher applied" with the localized
     * suffix.
     */
    private void voucherAppliedAnother(String description) {
        showVisibility(R.id.rlDiscount, R.id.llRemoveVoucher);
        if (voucherApply) {
            showVisibility(R.id.llDiscountApplied);
        }
        hideVisibility(R.id.llApplyVoucher);
        setText(R.id.tvVoucherApplied, "'" + description + "' " + getString(R.string.voucher_applied));
    }

    /**
     * Click handler for the remove-voucher control.
     */
    public void removeVoucher(View view) {
        removeVoucherCode();
    }

    /**
     * Shows the undiscounted total again and resets the code, minimum and discount. Then, for the
     * first cart line whose SKU matches "SkuPromo", it clears the preference, takes one unit off
     * that line through removeItem and clears both product-voucher flags. When no line matches,
     * only the voucher is cleared.
     */
    private void removeVoucherCode() {
        showVisibility(R.id.llApplyVoucher);
        hideVisibility(R.id.llRemoveVoucher, R.id.llDiscountApplied, R.id.rlDiscount, R.id.ll_freeProduct);
        int priceAfterCouponApplied = totProdAmt;
        setText(R.id.tv_total_price, AppUtils.setPriceFormat(getApplicationContext(), String.valueOf(priceAfterCouponApplied)));

        voucherCode = "";
        total_price.setBackground(null);
        total_price.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary1));
        minimumNetAmount = 0;
        amountCodeApplied = 0;

        if (AppUtils.cartList.size() > 0) {
            for (int i = 0; i < AppUtils.cartList.size(); i++) {
                PrefUtils.getInstance(CartActivity.this).getNotificationData();
                String parent = PrefUtils.getInstance(CartActivity.this).getString("SkuPromo", "");
                if (parent != null) {
                    if (AppUtils.cartList.get(i).getSku().equalsIgnoreCase(parent)) {
                        PrefUtils.getInstance(CartActivity.this).put("SkuPromo", "");
                        removeItem(i, freeProduct);
                        voucherApplyProduct = false;
                        NewMenu1Activity.voucherApplyProduct = false;
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void verifyCouponErrorResponse(BaseResponse bo) {
        ToastUtils.showError(CartActivity.this, bo.getMessage());
    }

    /**
     * A "success" status with the message "true" means the OTP step: the user picks WhatsApp or
     * SMS, and the OTP screen returns under request code 1012. Any other message goes straight to
     * placeOrderAfterValidation with an empty captcha. A status other than success shows a toast.
     */
    @Override
    public void validateUserResponse(ValidateUserResponse bo) {
        if (bo.getStatus().equalsIgnoreCase("success")) {
            if (bo.getMessage().equalsIgnoreCase("true")) {

                Bundle bundle = new Bundle();
                HashMap<String, Object> hashMap = new HashMap<>();
                AppUtils.smartech.trackEvent("OTP Cart", hashMap);

                AppDialog.dialogForOtpOptions(CartActivity.this, AppUtils.otpOptionEnableResponse.getData().getSms_enabled(),
                        new AppDialog.OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked() {
                                bundle.putString("OTP_Type", "WhatsApp");
                                bundle.putBoolean("CallApi", true);
                                NavigationUtils.startNextActivityForResult(CartActivity.this, bundle, OTPCodVerificationActivity.class, 1012);
                            }

                            @Override
                            public void onNegativeButtonClicked() {
                                bundle.putString("OTP_Type", "SMS");
                                bundle.putBoolean("CallApi", true);
                                NavigationUtils.startNextActivityForResult(CartActivity.this, bundle, OTPCodVerificationActivity.class, 1012);
                            }
                        });
            } else {
                placeOrderAfterValidation("");
            }
        } else {
            ToastUtils.showShortMessage(this, bo.getMessage());
        }
    }

    /**
     * Success clears the cart, the samble quantity and the affiliation before the thank-you
     * screen. "pending" asks for the status again at once, so polling goes on until another status
     * arrives. Any other status shows the message.
     */
    @Override
    public void orderStatusSuccess(PlaceOrderStatusResponse bo) {
        if (bo.getOrder_status().equalsIgnoreCase("success")) {
            AppUtils.cartList.clear();
            AppUtils.sambleQty = 0;
            AppUtils.affillation = "";
            NavigationUtils.startNextActivityAndClearBackStack(this, ThankYouActivity.class);
        } else if (bo.getOrder_status().equalsIgnoreCase("pending")) {
            cartPresenter.getOrderStatus();
        } else {
            AppDialog.dialogSingle(this, getString(R.string.sorry), bo.getMessage(), true);
        }
    }

    /**
     * Only the first product in the data is used. Its price is parsed from the formatted string
     * without the currency prefix, and a parse failure leaves the price at 0. Totals are not
     * recomputed here, so the new price counts from the next setPriceAndItem.
     */
    @Override
    public void sambleSauceResponse(SambleSauceResponse bo) {
        if (bo.getStatus().equalsIgnoreCase("success")) {
            sambleResponse = bo;
            try {
                if (bo.getData().size() > 0) {
                    showVisibility(R.id.llSambleSouce);
                    setText(R.id.tvSambleTitle, bo.getData().get(0).getName_en());
                    setText(R.id.tvSamblePrice, AppUtils.setPriceFormat(getApplicationContext(), bo.getData().get(0).getPrice()));
                    sambleProductPrice = Integer.parseInt(AppUtils.setPriceFormatWithoutRP(this, bo.getData().get(0).getPrice()));
                } else {
                    hideVisibility(R.id.llSambleSouce);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the failed order event. A missing profile or order detail throws inside the try and
     * skips only the analytics, and the error dialog is shown either way.
     */
    @Override
    public void orderStatusError(BaseResponse bo) {
        try {
            HashMap<String, Object> httpData = new HashMap<>();
            httpData.put("status", bo.getStatus());
            httpData.put("transaction_id", "N/A");
            httpData.put("transaction_date", AppUtils.getCurrentDate());
            httpData.put("name", PrefUtils.getInstance(CartActivity.this).getUserData().getFirstname());
            httpData.put("email", PrefUtils.getInstance(CartActivity.this).getUserData().getEmail());
            httpData.put("device_id", CommonUtils.getDeviceId(CartActivity.this));
            httpData.put("amount", AppUtils.orderDetails.getTotalAmount());
            httpData.put("voucher_code", voucherCode);
            httpData.put("error", bo.getMessage());
            httpData.put("payment_method", paymentMethod);
            httpData.put("is_error", "error");
            httpData.put("promotion_code", promoList.toString());
            httpData.put("promotions_count", promoCount);
            httpData.put("product_code", productList.toString());
            httpData.put("product_count", productCount);
            httpData.put("discount_amt", discountAmount);
            httpData.put("total_item", AppUtils.cartList.size());
            httpData.put("category", categoryList.toString());
            AppUtils.smartech.trackEvent("Place Order", httpData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppDialog.dialogSingle(CartActivity.this, getString(R.string.sorry), bo.getMessage(), true);
    }


    /**
     * These four callbacks pass the presenter's loading and error signals to the base activity's
     * loader and to toasts.
     */
    @Override
    public void showLoader() {
        showLoading();
    }

    @Override
    public void hideLoader() {
        hideLoading();
    }

    @Override
    public void networkError(String message) {
        ToastUtils.showError(this, message);
    }

    @Override
    public void internetNotConnected(String message) {
        ToastUtils.showShortMessage(this, message);
    }

    @Override
    protected void initIntent() {
        setText(R.id.tv_header, getString(R.string.my_cart));
        mDb = AppDatabase.getInstance(getApplicationContext());
        appDialog = new AppDialog();
        cartPresenter = new CartPresenter(CartActivity.this, this);
        promoPresenter = new PromoPresenter(CartActivity.this, this);
        new BranchEvent("Cart Screen").logEvent(getApplicationContext());
        tracker = ((DominoApplication) getApplication()).getDefaultTracker();
        tracker.setScreenName("Cart Activity");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder().setCategory("").setAction("").setLabel("");
        HashMap<String, Object> httpData = new HashMap<>();
        httpData.put("language", AppUtils.getLanguage());

        if (NewHomeActivity.isVoucher) {
            AppGA.send(tracker, eventBuilder, "Voucher Cart", "", "", httpData);
            DominoApplication.firebaseAnalytics.logEvent("VoucherCart", null);
        }
        AppGA.send(tracker, eventBuilder, "Cart", "", "", httpData);
        DominoApplication.firebaseAnalytics.logEvent("Cart", null);

        if (getIntent().getExtras() != null) {
            if (getIntent().getSerializableExtra("detail") != null) {
                selectedAddress = (SelectedAddress) getIntent().getSerializableExtra("detail");
                DominoApplication.getInstance().setSelectedAddress(selectedAddress);
            }
        } else {
            if (DominoApplication.getInstance().getSeletedAddress() != null) {
                selectedAddress = DominoApplication.getInstance().getSeletedAddress();
            }
        }
        appDb = AppDatabase.getInstance(getApplicationContext());
        setPaymentList();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            voucherApply = extras.getBoolean("apply_voucher", false);
            voucherApplyProduct = extras.getBoolean("apply_voucher_product", false);

            // A missing code is normalized to an empty string, because later checks call isEmpty
            // on voucherCode.
            voucherCode = extras.getString("voucher_data", "");
            if (voucherCode == null) {
                voucherCode = "";
            }
            sku = extras.getString("sku");
            description = extras.getString("VoucherDescription");
            fromPayment = extras.getString("selectedPaymentMethod");
        }

        // Sends a full add-to-cart event 500 ms after setup, once the cart is in place; onStop
        // cancels it if the screen stops first.
        runnable = () -> {
            addSmartechData(1);
        };
        handler = new Handler();
        handler.postDelayed(runnable, 500);
    }

    @Override
    protected void hideStatusBar() {

    }

    /**
     * Builds the free item's option JSON from the first option's ID and the SKU of its first item,
     * in the form {"<optionId>":"<sku>"}. An option with no items maps to an empty value.
     * convertItems sends this JSON as the free line's options.
     */
    @Override
    public void promoResponse(PromoResponse bo) {
        if (bo.getData().getOptions().size() > 0) {
            String firstKey = String.valueOf(bo.getData().getOptions().get(0).getOptionId());
            String firstValue = "";
            if (bo.getData().getOptions().get(0).getItem().size() > 0) {
                firstValue = bo.getData().getOptions().get(0).getItem().get(0).getSku();
            }
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put(firstKey, firstValue);
                AppUtils.freeResponseData.setFreeOption(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void promoErrorResponse(BaseResponse bo) {

    }

    @Override
    public void promoPriceResponse(PromoPriceResponse bo) {

    }

    @Override
    public void promoPriceError(BaseResponse bo) {

    }

    /**
     * Cancels the pending analytics event so that it does not fire after the screen has stopped.
     */
    @Override
    public void onStop() {
        handler.removeCallbacks(runnable);
        super.onStop();
    }

    /**
     * Adds to an existing count or starts a new one: 2 plus a quantity of 3 gives 5.
     */
    private void insertProductSkuToList(String key, Integer qty) {
        Integer newQty = 0;
        if (productList.containsKey(key)) {
            newQty = productList.get(key);
            newQty = newQty + qty;
            productList.put(key, newQty);
        } else {
            productList.put(key, qty);
        }
    }

    /**
     * Same accumulation as insertProductSkuToList, applied to promo SKUs.
     */
    private void insertPromoSkuToList(String key, Integer qty) {
        Integer newQty = 0;
        if (promoList.containsKey(key)) {
            newQty = promoList.get(key);
            newQty = newQty + qty;
            promoList.put(key, newQty);
        } else {
            promoList.put(key, qty);
        }
    }

    /**
     * When nothing is behind this screen in the task, back opens the menu instead of closing the
     * app. The back arrow below does the same.
     */
    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            NavigationUtils.startNextActivityAndFinishPrevious(CartActivity.this, NewMenu1Activity.class);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackArrowClick(View v) {
        if (isTaskRoot()) {
            NavigationUtils.startNextActivityAndFinishPrevious(CartActivity.this, NewMenu1Activity.class);
        } else {
            super.onBackArrowClick(v);
        }
    }

    /**
     * Opens login from the cart and refills the form when the result reports a successful login.
     */
    public void RegisterUser(View view) {
        Intent intent = new Intent(CartActivity.this, LoginActivity.class);
        intent.putExtra("from_where", "from_cart");
        activityLauncher.launch(intent, result -> {
            Intent intent12 = result.getData();
            if (intent12 != null) {
                boolean isSuccess = intent12.getBooleanExtra("login_successful", false);
                if (isSuccess) {
                    setUserData();
                }
            }
        });
    }

    /**
     * Toggles the user-detail section, and the arrow's rotation follows the open state.
     */
    public void onClickUserDetail(View view) {
        if (isUserDetailOpen) {
            isUserDetailOpen = false;
            hideVisibility(R.id.ll_user_detail);
            ud_arrow.setRotation(0);
        } else {
            isUserDetailOpen = true;
            showVisibility(R.id.ll_user_detail);
            ud_arrow.setRotation(180);
        }
    }
}
