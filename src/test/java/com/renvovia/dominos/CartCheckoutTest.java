/*
 * Drives the cart and checkout screens end to end under Robolectric, with AppRunner holding the
 * local backend, the queue of started activities and the current screen. Each test starts from
 * setUp's fresh home screen and fills the app's static cart list directly. It then reaches
 * CartActivity through home's cart deep link as a guest, or after logging in through the API as a
 * customer. Screens the cart launches do not run by themselves: started() takes the matching
 * intent off the queue, next() opens and checks it, and results go back by receiveResult. Prices
 * shown on screen are compared with sums worked out here, and orders are then confirmed through
 * the backend's API.
 */
package com.renvovia.dominos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ServicesApi;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.cart.CartActivity;
import com.renvovia.dominos.ui.cart.MidTransActivity;
import com.renvovia.dominos.ui.cart.codotp.OTPCodVerificationActivity;
import com.renvovia.dominos.ui.cart.vouchers.VouchersListActivity;
import com.renvovia.dominos.ui.detailPage.pizza.PizzaDetailActivity;
import com.renvovia.dominos.ui.detailPage.promo.PromoDetailActivity;
import com.renvovia.dominos.ui.home.NewHomeActivity;
import com.renvovia.dominos.ui.language.LanguageActivity;
import com.renvovia.dominos.ui.splash.SplashActivity;
import com.renvovia.dominos.ui.thankyou.ThankYouActivity;
import com.renvovia.dominos.ui.tracking.trackorder.TrackOrderActivity;
import com.renvovia.dominos.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Cart and checkout from the app's start (splash, language, home with the backend's configuration
 * and payment methods): editing the cart and its extras, vouchers, the cash-on-delivery OTP and
 * placing orders as a customer and as a guest, and the online payment codes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CartCheckoutTest {
    /**
     * The backend keeps each one-time code under the address or number it went to, so PHONE is
     * also the key used later to read the code sent for the cash-on-delivery check.
     */
    private static final String EMAIL = "sari@example.com", PHONE = "81234567890";
    private AppRunner runner;
    private ServicesApi api;

    @Before
    public void setUp() throws Exception {
        // AppRunner starts the backend before the API is fetched, so the API points at this test's
        // backend.
        runner = new AppRunner();
        api = NetworkHandler.getApi();
        // Login state, the cart list and the sambal count are held where they outlive a test in
        // the same process, so each is reset before the app starts.
        PrefUtils.getInstance(runner.app).userLogOut();
        AppUtils.cartList.clear();
        AppUtils.sambleQty = 0;
        // The permissions are granted before splash opens, so no prompt comes up during startup.
        shadowOf(runner.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE);
        runner.open(new Intent(runner.app, SplashActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Language is asked only when none is saved; both paths must end on home.
        Activity first = runner.follow(5000);
        if (first instanceof LanguageActivity) {
            runner.clickText("English");
            first = runner.follow(5000);
        }
        assertEquals(NewHomeActivity.class, first.getClass());
        // Lets home load its configuration and payment methods, then drains every intent started
        // so far, so that started() later sees only what the test itself triggers.
        runner.settle(2000);
        while (shadowOf(runner.app).getNextStartedActivity() != null) ;
    }

    @After
    public void tearDown() {
        // setDefault(null) restores the host's own zone after the test that moves the clock to
        // midday.
        TimeZone.setDefault(null);
        runner.stop();
    }

    // ---- the jobs ----

    @Test
    public void editCart_quantitySambalEditRemoveDeliveryAddOnAndFreeItem() {
        // Wings 39000 plus a medium pizza 95000 give the subtotal of 134000; one sambal adds 3000,
        // giving 137000.
        CartActivity cart = guestCart(true, side("SD-WING", "Chicken Wings", "39000"), pizza());
        assertTrue(cart.findViewById(R.id.llSambleSouce).isShown());
        assertEquals(134000, subtotal(cart));
        click(cart, R.id.cvSambleAdd);
        assertEquals(137000, subtotal(cart));
        // Back in the cart later, the sambal is still one.
        cart = reopen(address(true));
        assertEquals("1", text(cart, R.id.tvQtySamble));
        // Wings at qty 2: 78000 + 95000 + 3000 = 176000.
        row(cart, "Chicken Wings").findViewById(R.id.btn_add).performClick();
        runner.settle(300);
        assertEquals(2, AppUtils.cartList.get(0).getQty());
        assertEquals(176000, subtotal(cart));

        // Editing the pizza opens its detail screen; saving there comes back re-priced.
        row(cart, "American Favourite").findViewById(R.id.btn_edit).performClick();
        // Wings were added first, so the pizza sits at index 1 of the cart list, which is what
        // cartposition must carry.
        Intent edit = started(PizzaDetailActivity.class.getName());
        assertEquals(PizzaDetailActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("PZ-AMF", edit.getStringExtra("PizzaSku"));
        assertTrue(edit.getBooleanExtra("to_edit", false));
        // The detail screen (another job's) saves the edit in place and answers 555 with the position.
        CartModel large = pizza();
        large.setSku("PZ-AMF-LHT");
        large.setSize("Large");
        large.setPrice("135000");
        AppUtils.cartList.set(edit.getIntExtra("cartposition", -1), large);
        shadowOf(cart).receiveResult(edit, 555, new Intent().putExtra("position", 1));
        runner.settle(300);
        assertEquals(216000, subtotal(cart));
        assertTrue(String.join("|", texts(row(cart, "American Favourite"), new ArrayList<>())).contains("Large"));

        // Removing: the pizza at qty 1 goes, the wings go down to 1.
        row(cart, "American Favourite").findViewById(R.id.btn_minus).performClick();
        row(cart, "Chicken Wings").findViewById(R.id.btn_minus).performClick();
        runner.settle(300);
        assertEquals(1, AppUtils.cartList.size());
        assertEquals(42000, subtotal(cart));

        // A delivery under Rp 50.000 is offered the add-on before it is placed.
        contact(cart);
        click(cart, R.id.cvPlaceOrder);
        runner.settle(1000);
        assertTrue(dialogText().contains("Delivery needs an order of at least"));
        dialogYes();
        assertTrue(cart.findViewById(R.id.ll_extra).isShown());
        assertEquals(57000, subtotal(cart));

        // Over Rp 200.000 the free item is offered and counted.
        for (int i = 0; i < 5; i++) row(cart, "Chicken Wings").findViewById(R.id.btn_add).performClick();
        runner.settle(300);
        assertTrue(dialogText().contains("cinnamon sticks are on us"));
        dialogYes();
        assertTrue(cart.findViewById(R.id.ll_free).isShown());
        assertEquals("8 Items", ((TextView) cart.findViewById(R.id.total_item)).getText().toString());
    }

    @Test
    public void voucher_appliedFromTheListDroppedUnderItsMinimum_couponVoucherOpensPromo() throws Exception {
        // Three wings are 117000, and with tax 128700; the voucher takes 20000 off, giving 108700.
        CartModel wings = side("SD-WING", "Chicken Wings", "39000");
        wings.setQty(3);
        CartActivity cart = customerCart(false, wings);
        assertEquals(128700, total(cart));

        VouchersListActivity list = openVouchers(cart);
        voucherRow(list, "Rp 20.000 off").findViewById(R.id.tv_apply).performClick();
        runner.settle(1000);
        assertTrue(list.isFinishing());
        // The list finishes with result code 1011; Robolectric pairs the intent with the cart's
        // pending request for that screen, and the cart reads the voucher from the list's result
        // intent.
        shadowOf(cart).receiveResult(new Intent(cart, VouchersListActivity.class), 1011, shadowOf(list).getResultIntent());
        runner.settle(300);
        assertEquals(108700, total(cart));
        assertTrue(text(cart, R.id.tvVoucherApplied).contains("Rp 20.000 off"));
        // The discount stays while the sambal changes.
        click(cart, R.id.cvSambleAdd);
        assertEquals(112000, total(cart));
        click(cart, R.id.btnMinusSamble);
        assertEquals(108700, total(cart));

        click(cart, R.id.llRemoveVoucher);
        assertEquals(128700, total(cart));
        assertTrue(cart.findViewById(R.id.llApplyVoucher).isShown());

        // Applied again, then the cart drops below the voucher's minimum: the voucher goes.
        list = openVouchers(cart);
        voucherRow(list, "Rp 20.000 off").findViewById(R.id.tv_apply).performClick();
        runner.settle(1000);
        shadowOf(cart).receiveResult(new Intent(cart, VouchersListActivity.class), 1011, shadowOf(list).getResultIntent());
        // Two wings are 78000, 85800 with tax, below the voucher's 100000 minimum, so the cart
        // drops the voucher and shows the apply row again.
        row(cart, "Chicken Wings").findViewById(R.id.btn_minus).performClick();
        runner.settle(300);
        assertEquals(85800, total(cart));
        assertTrue(cart.findViewById(R.id.llApplyVoucher).isShown());

        // The free garlic bread voucher opens its promo to be added.
        list = openVouchers(cart);
        voucherRow(list, "Garlic bread on us").findViewById(R.id.tv_apply).performClick();
        runner.settle(1000);
        Intent promo = started(PromoDetailActivity.class.getName());
        assertEquals(PromoDetailActivity.class.getName(), promo.getComponent().getClassName());
        assertEquals("CP-GARLIC", promo.getStringExtra("sku"));
        assertTrue(promo.getBooleanExtra("apply_voucher_product", false));
        // The code carries the logged-in customer's id, so it differs for each customer.
        assertEquals("FREEGARLIC-" + PrefUtils.getInstance(runner.app).getString("Customer_ID"), promo.getStringExtra("voucher_code"));
    }

    @Test
    public void customerOrder_firstOneByWhatsAppOtp_thenAnotherOrderIsConfirmed() throws Exception {
        // The customer's details come from login, so only the agreement box is checked before
        // placing.
        CartActivity cart = customerCart(true, side("SD-WING", "Chicken Wings", "39000"), side("SD-WEDG", "Potato Wedges", "25000"));
        ((CheckBox) cart.findViewById(R.id.checkBoxAgree)).setChecked(true);
        click(cart, R.id.cvPlaceOrder);
        runner.settle(1000);
        // Placing asks how the cash-on-delivery code is sent; picking one makes the backend send a
        // code to PHONE.
        runner.dialog();
        runner.click(R.id.llOtpWhatsApp);
        Intent otpIntent = started(OTPCodVerificationActivity.class.getName());
        OTPCodVerificationActivity otp = (OTPCodVerificationActivity) runner.open(otpIntent);
        runner.settle(1000);
        runner.report(otp);
        String code = runner.backend.lastCode(PHONE);
        assertNotNull("the OTP went to the customer's WhatsApp", code);

        // A wrong code leaves the screen open behind an error dialog; the right one finishes it,
        // and its result is handed to the cart, which then places the order.
        typeOtp(otp, "000000");
        assertTrue(dialogText().contains("Invalid OTP"));
        assertTrue(!otp.isFinishing());
        typeOtp(otp, code);
        assertTrue(otp.isFinishing());
        shadowOf(cart).receiveResult(otpIntent, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        ThankYouActivity thanks = next(ThankYouActivity.class);
        String orderId = text(thanks, R.id.tv_order_id);
        assertEquals("success", api.getOrderStatus("en", orderId).execute().body().getOrder_status());
        String customer = PrefUtils.getInstance(runner.app).getString("Customer_ID");
        // Placing the first order stores its delivery address for the customer: one address now.
        assertEquals(1, api.getUserAddress("en", customer).execute().body().getData().size());
        assertTrue(AppUtils.cartList.isEmpty());
        click(thanks, R.id.track_you_order_layout);
        next(TrackOrderActivity.class);

        // A second order, carry-out later by bank transfer, while the first is on its way. Its
        // Rp 97.000 of items is Rp 106.700 with tax: enough for the Rp 100.000-minimum voucher.
        CartModel wings = side("SD-WING", "Chicken Wings", "39000");
        wings.setQty(2);
        AppUtils.cartList.add(wings);
        AppUtils.cartList.add(side("BV-COLA", "Cola 390ml", "12000"));
        AppUtils.cartList.add(side("BV-WATR", "Mineral Water", "7000"));
        // Later slots run only until closing time, so the phone's clock reads midday.
        int offset = Math.floorMod(24 - LocalTime.now(ZoneOffset.UTC).getHour(), 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+d", offset)));
        cart = reopen(address(false));
        VouchersListActivity list = openVouchers(cart);
        voucherRow(list, "Rp 20.000 off").findViewById(R.id.tv_apply).performClick();
        runner.settle(1000);
        shadowOf(cart).receiveResult(new Intent(cart, VouchersListActivity.class), 1011, shadowOf(list).getResultIntent());
        runner.settle(300);
        assertEquals(86700, total(cart));
        ((CheckBox) cart.findViewById(R.id.checkBoxAgree)).setChecked(true);
        click(cart, R.id.rb_later);
        payWith(cart, "EDC Credit / Debit");
        click(cart, R.id.cvPlaceOrder);
        runner.settle(1500);
        // The first order is still active, so the app asks before placing another.
        assertTrue(dialogText().contains("place another order"));
        dialogYes();
        thanks = next(ThankYouActivity.class);
        assertTrue(!orderId.equals(text(thanks, R.id.tv_order_id)));
        assertEquals(runner.app.getString(R.string.carry_out), text(thanks, R.id.tv_service_method));
        assertEquals("86700", api.getOrderStatus("en", text(thanks, R.id.tv_order_id)).execute().body().getData().getTotal());
    }

    @Test
    public void guestOrder_placedWithPlaceOrderV2() throws Exception {
        // A guest pays by card machine without the one-time code step, going straight to
        // thank-you.
        CartActivity cart = guestCart(false, side("SD-WING", "Chicken Wings", "39000"));
        contact(cart);
        payWith(cart, "EDC Credit / Debit");
        click(cart, R.id.cvPlaceOrder);
        ThankYouActivity thanks = next(ThankYouActivity.class);
        assertEquals("success", api.getOrderStatus("en", text(thanks, R.id.tv_order_id)).execute().body().getOrder_status());
    }

    @Test
    public void onlinePayments_customTabResultChecksStatus_midtransPaidReachesThankYou() throws Exception {
        CartActivity cart = guestCart(false, side("SD-WING", "Chicken Wings", "39000"));
        contact(cart);
        payWith(cart, "DANA");
        click(cart, R.id.cvPlaceOrder);
        runner.settle(1500);
        // An online method opens a view intent whose URL carries the order id the app stored in
        // prefs under order_id.
        Intent tab = started(Intent.ACTION_VIEW);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        String orderId = PrefUtils.getInstance(runner.app).getString("order_id");
        assertTrue(tab.getDataString().contains(orderId));
        // Returning cancelled without payment makes the cart check the order status with the
        // backend.
        shadowOf(cart).receiveResult(tab, Activity.RESULT_CANCELED, null);
        runner.settle(1000);
        assertTrue("closing the unpaid page checks the status", dialogText().contains("Payment has not been received"));

        // Midtrans: the payment page opens from MidTransActivity, and once paid the cart's
        // status check reaches the thank-you screen.
        cart = reopen(address(false));
        contact(cart);
        payWith(cart, "GoPay");
        click(cart, R.id.cvPlaceOrder);
        // MidTransActivity opens the payment page; the backend marks the order paid before the
        // page returns, so the status check then leads back to the cart and on to thank-you.
        MidTransActivity midtrans = next(MidTransActivity.class);
        Intent page = started(Intent.ACTION_VIEW);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        runner.backend.markPaid(PrefUtils.getInstance(runner.app).getString("order_id"));
        shadowOf(midtrans).receiveResult(page, Activity.RESULT_CANCELED, null);
        next(CartActivity.class);
        next(ThankYouActivity.class);
    }

    // ---- helpers ----

    private static SelectedAddress address(boolean delivery) {
        // Store, coordinates and postcode are fixed; only the service method and street change
        // with delivery.
        SelectedAddress a = new SelectedAddress();
        a.setStoreID("JKS02");
        a.setServiceMethod(delivery ? "delivery_delivery" : "carryout_carryout");
        a.setAddress(delivery ? "Jl. Panglima Polim No. 5" : "Jl. Melawai Raya No. 15");
        a.setLatitude(delivery ? -6.2450 : -6.2443);
        a.setLongitude(delivery ? 106.8010 : 106.8007);
        a.setCity("Jakarta Selatan");
        a.setRegion("DKI Jakarta");
        a.setPostcode("12160");
        a.setAddressID("0");
        return a;
    }

    /** A line as the menu's sides list adds it. */
    private static CartModel side(String sku, String name, String price) {
        // Every line starts at qty 1 with no coupon; callers change qty as needed.
        CartModel m = new CartModel();
        m.setType("sides");
        m.setSku(sku);
        m.setNameEn(name);
        m.setNameIdn(name);
        m.setPrice(price);
        m.setCoupon("");
        m.setQty(1);
        m.setDescEn(name);
        m.setDescIdn(name);
        m.setCategory("Sides");
        return m;
    }

    /** A medium American Favourite as the menu's pizza list adds it. */
    private static CartModel pizza() {
        // Built on side() and given the pizza fields; fromList and an empty topping list mark it
        // as added from the menu.
        CartModel m = side("PZ-AMF-MHT", "American Favourite", "95000");
        m.setType("pizza");
        m.setParentSku("PZ-AMF");
        m.setSize("Medium");
        m.setCrust("Classic Handtossed");
        m.setPizzaOption("");
        m.setFromList(true);
        m.setExtraTopping(new ArrayList<>());
        m.setCategory("Pizza");
        return m;
    }

    /** A guest opens the cart from a pushed link, as home follows it. */
    private CartActivity guestCart(boolean delivery, CartModel... lines) {
        // Lines go into the static cart list before the cart opens, since the cart reads the list
        // when it is built.
        for (CartModel l : lines) AppUtils.cartList.add(l);
        return reopen(address(delivery));
    }

    /**
     * A customer who taps the cart in the menu logs in (stored as LoginActivity stores it) and
     * lands in the cart, as LoginActivity sends one who came from the menu.
     */
    private CartActivity customerCart(boolean delivery, CartModel... lines) throws Exception {
        // Registers, activates and logs in through the API, so the cart sees a logged-in customer
        // and an address already chosen.
        runner.logIn(EMAIL, "Sari", PHONE, "");
        DominoApplication.getInstance().setSelectedAddress(address(delivery));
        for (CartModel l : lines) AppUtils.cartList.add(l);
        runner.open(new Intent(runner.app, CartActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        runner.settle(1000);
        runner.report(runner.current);
        return (CartActivity) runner.current;
    }

    /** Home follows a pushed link to the cart; the address is the one picked on home. */
    private CartActivity reopen(SelectedAddress address) {
        // The address is set once home is up and before the cart intent is opened, so the cart is
        // built with this address.
        runner.open(new Intent(runner.app, NewHomeActivity.class).putExtra("Deeplink", "dominos://cart"));
        DominoApplication.getInstance().setSelectedAddress(address);
        return cartFollowed();
    }

    private CartActivity cartFollowed() {
        CartActivity cart = next(CartActivity.class);
        // Gives the cart time to load prices and payment methods from the backend.
        runner.settle(2500);
        return cart;
    }

    /** The next intent the app started for this activity class or action; others are passed over. */
    private Intent started(String classOrAction) {
        // Polls about 5 s in 100 ms steps; every intent taken off the queue that matches neither
        // action nor class is dropped for good.
        for (long t = 0; t < 5000; t += 100) {
            for (Intent i; (i = shadowOf(runner.app).getNextStartedActivity()) != null; ) {
                if (classOrAction.equals(i.getAction()) || i.getComponent() != null && classOrAction.equals(i.getComponent().getClassName())) return i;
            }
            runner.settle(100);
        }
        throw new AssertionError("nothing started " + classOrAction);
    }

    private <T extends Activity> T next(Class<T> screen) {
        // Opened from the app's own intent, so extras reach the screen as on a device; report then
        // fails the test on overlapping texts or controls with no size.
        T a = screen.cast(runner.open(started(screen.getName())));
        runner.report(a);
        return a;
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        runner.settle(300);
    }

    private VouchersListActivity openVouchers(CartActivity cart) {
        click(cart, R.id.llApplyVoucher);
        VouchersListActivity list = next(VouchersListActivity.class);
        runner.settle(1000);
        return list;
    }

    /** Opens the contact details and fills them in. */
    private void contact(CartActivity cart) {
        // The clicked view opens the contact form; the fields are then filled and the agreement
        // box ticked, as placing requires.
        click(cart, R.id.click);
        assertTrue(cart.findViewById(R.id.ll_user_detail).isShown());
        ((EditText) cart.findViewById(R.id.et_first_name)).setText("Budi");
        ((EditText) cart.findViewById(R.id.et_last_name)).setText("Santoso");
        ((EditText) cart.findViewById(R.id.et_contact)).setText("81398765432");
        ((EditText) cart.findViewById(R.id.et_email)).setText("budi@example.com");
        ((CheckBox) cart.findViewById(R.id.checkBoxAgree)).setChecked(true);
    }

    private void typeOtp(OTPCodVerificationActivity otp, String code) {
        int[] boxes = {R.id.otp_edit_box1, R.id.otp_edit_box2, R.id.otp_edit_box3, R.id.otp_edit_box4,
                R.id.otp_edit_box5, R.id.otp_edit_box6};
        // The code must have six characters, one per box; the verify button is found by its text,
        // so a dialog over the screen is searched first.
        for (int i = 0; i < 6; i++) ((EditText) otp.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        runner.clickText(otp.getString(R.string.verify_otp));
        runner.settle(1000);
    }

    private void payWith(CartActivity cart, String label) {
        clickRow(cart.findViewById(R.id.rv_payment), label);
    }

    private View row(CartActivity cart, String title) {
        return find(cart.findViewById(R.id.rv_cart_items), title);
    }

    private View voucherRow(VouchersListActivity list, String title) {
        return find(list.findViewById(R.id.rvVouchers), title);
    }

    private void clickRow(RecyclerView rv, String title) {
        find(rv, title).performClick();
        runner.settle(300);
    }

    /** The list row showing a text containing {@code title}, scrolled to. */
    private View find(RecyclerView rv, String title) {
        // A RecyclerView lays out only rows near the screen, so each position is scrolled to
        // before its view is looked up; the first row whose texts contain the title wins.
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            rv.scrollToPosition(p);
            runner.settle(100);
            View v = rv.getLayoutManager().findViewByPosition(p);
            if (v != null && String.join("|", texts(v, new ArrayList<>())).contains(title)) return v;
        }
        throw new AssertionError("no row " + title);
    }

    private static ArrayList<String> texts(View v, ArrayList<String> out) {
        // Unlike AppRunner.texts, hidden views are included, so a row is matched by its texts even
        // if some are not shown.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static long subtotal(CartActivity cart) {
        // The shown price text is turned back into a number by the app's own parser, so asserts
        // compare plain amounts.
        return (long) AppUtils.removePriceFormat(text(cart, R.id.tv_sub_total));
    }

    private static long total(CartActivity cart) {
        return (long) AppUtils.removePriceFormat(text(cart, R.id.tv_total_price));
    }

    private String dialogText() {
        // Fails when no dialog is showing, since runner.dialog() asserts one.
        return ((TextView) runner.dialog().findViewById(R.id.tv_message)).getText().toString();
    }

    private void dialogYes() {
        // The longer settle lets the work the button starts, such as a network call, finish.
        runner.click(R.id.btn_yes);
        runner.settle(1500);
    }
}
