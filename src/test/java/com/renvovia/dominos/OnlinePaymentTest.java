/*
 * Drives the payment library end to end under Robolectric, with an HTTP payment gateway and the
 * runner's backend answering the network calls. Each payment test places an order through
 * NetworkHandler, opens QuarilorPaymentActivity with that order, then walks the screens the
 * library starts. When the library starts a PSP SDK screen, handOn only asserts the started
 * intent, and psp() calls the SDK's registered listener to play back the SDK's answer. The static
 * gateway, the PaymentLib singleton, the SDK's stored preferences and AppUtils.cartList all carry
 * state between steps. setUp resets the customer prefs and the re-registration flag before each
 * test.
 */
package com.renvovia.dominos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quarilor.umps.paymentlib.PaymentLib;
import com.quarilor.umps.paymentlib.PaymentListener;
import com.quarilor.umps.paymentlib.R;
import com.quarilor.umps.paymentlib.SavedMethodScreen;
import com.quarilor.umps.paymentlib.SucessActivity;
import com.quarilor.umps.paymentlib.views.FailedActivity;
import com.quarilor.umps.paymentlib.views.HelpSupportActivity;
import com.quarilor.umps.paymentlib.views.ManagePaymentActivity;
import com.quarilor.umps.paymentlib.views.OnboardingActivity;
import com.quarilor.umps.paymentlib.views.PaymentDetailsActivity;
import com.quarilor.umps.paymentlib.views.StatusTimerActivity;
import com.quarilor.umps.paymentlib.views.TermsConditionActivity;
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation;
import com.quarilor.umps.pspsdk.accountSetup.SdkListener;
import com.quarilor.umps.pspsdk.utils.SdkPreferencesKt;
import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.data.db.model.PlaceOrderRequestModel;
import com.renvovia.dominos.data.db.responses.PlaceOrderResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.cart.quarilor.QuarilorPaymentActivity;
import com.renvovia.dominos.ui.thankyou.ThankYouActivity;
import com.renvovia.dominos.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.PaymentGateway;

/**
 * Online payment through paymentlib against the payment gateway stand-in: the cart's online
 * payment (QuarilorPaymentActivity) through onboarding, the method list, debit and status polling,
 * saved methods, help and terms, payment sources and the library's other calls. Where the library
 * hands on to the PSP SDK (device check, registration, PSP payment and account screens) the test
 * checks the hand-on and answers through the SDK's listener the way the SDK reports back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OnlinePaymentTest {
    /** One gateway for the run: paymentlib keeps the first PaymentService it builds. */
    private static PaymentGateway gateway;
    /**
     * One number serves as the customer's phone, the order's contact number and the mobile in the
     * SDK profile, so handed-on extras can be compared with it.
     */
    private static final String PHONE = "081234567890";
    /**
     * Two linked accounts: the first has token 101 and is the default; the second, token 102, is a
     * credit card. The saved-methods test relies on row 1 being the card, and publicCalls expects
     * two accounts with default 101.
     */
    private static final String ACCOUNTS = "[{\"bic\":\"CENAIDJA\",\"bankName\":\"BCA\",\"maskedAccountNumber\":\"****1234#00#BCA#ACCOUNT#BCA\","
            + "\"accountTokenId\":101,\"isDefault\":true,\"cardType\":\"ACCOUNT\"},{\"bic\":\"MPGNID\",\"maskedAccountNumber\":"
            + "\"****4242#12#VISA#CREDIT#Bank X\",\"accountTokenId\":102,\"isDefault\":false,\"cardType\":\"CREDIT\"}]";
    private AppRunner runner;
    /**
     * Set by checkout; used in the screen-text assertions and to mark the order paid on the
     * backend.
     */
    private String orderId;
    /**
     * The payment screen opened by payByVirtualAccount; tests check whether the app finished it.
     */
    private Activity cart;
    /**
     * Filled by listener() with "success <payId>" or "failure <code> <reason>". Tests consume it
     * with remove(0), so each expected callback must already have arrived when its assertion runs.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        // The null check makes every later test reuse the first started gateway.
        if (gateway == null) {
            gateway = new PaymentGateway(0);
            gateway.start();
        }
        // Set before any payment screen opens, so the library reads this gateway's address; the
        // terms test also builds its expected URL from baseUrl().
        System.setProperty("payments.api.url", gateway.baseUrl());
        // the signed-in customer, as LoginActivity stores them
        PrefUtils prefs = PrefUtils.getInstance(runner.app);
        prefs.put("Customer_Email", "budi@example.com");
        prefs.put("customer_name", "Budi");
        prefs.put("Customer_Phone", PHONE);
        // Resets the flag on the PaymentLib singleton, so a re-registration asked for in one test
        // is not pending at the start of the next.
        PaymentLib.INSTANCE.setNeedReRegistration(false);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** The customer as the PSP SDK stores them once registered, with these linked accounts. */
    private void registeredWithPsp(String accounts) {
        // With is_registered true, the library asks the SDK for a device check rather than going
        // straight to onboarding.
        SdkPreferencesKt.saveBooleanData(runner.app, "is_registered", true);
        SdkPreferencesKt.saveCustomerProfile(runner.app, "{\"mobileNo\":\"" + PHONE
                + "\",\"customerName\":\"Budi Santoso\",\"mappedBankAccounts\":" + accounts + "}");
    }

    /** Places an online-paid order and opens the payment screen as CartActivity does. */
    private Activity checkout() throws Exception {
        // A null total keeps the total the backend computed for the order.
        return checkout(null);
    }

    private Activity checkout(String total) throws Exception {
        // execute() is synchronous; body() is dereferenced just below, so an error response fails
        // with a NullPointerException there.
        PlaceOrderResponse placed = NetworkHandler.getApi().guestPlaceOrder("eng", "", PHONE, "[{\"sku\":\"BV-COLA\",\"qty\":2}]",
                "carryout_carryout", "JKS02", "Budi", "Santoso", "budi@example.com", PHONE, "", "", "snapinstmigs", "android",
                "", "", 0, 0, "", "", "", "", "", "", "", "", "", "", "", "", "").execute().body();
        orderId = placed.getData().getOrder_id();
        PrefUtils prefs = PrefUtils.getInstance(runner.app);
        // These keys copy what the cart stores with an order; the guest test depends on
        // order_number supplying the phone.
        prefs.put("order_id", orderId);
        prefs.put("order_service_method", "carryout_carryout");
        prefs.put("order_address", "Jl. Melawai Raya No. 15");
        prefs.put("order_number", PHONE);
        prefs.put("order_track_code", placed.getData().getTracking_code());
        PlaceOrderRequestModel por = new PlaceOrderRequestModel();
        por.setFirstname("Budi");
        por.setLastname("Santoso");
        por.setEmail("budi@example.com");
        // deviceCheck passes "0" here to make the gateway reject the payment for lack of an
        // amount.
        por.setTotalAmount(total == null ? placed.getData().getTotal() : total);
        Bundle bundle = new Bundle();
        bundle.putParcelable("name", por);
        bundle.putParcelable("detail", placed.getData());
        // The displayed amount string is fixed and does not follow the total.
        bundle.putString("amount", "Rp 24.000");
        bundle.putString("remarks", "Store Code :JKS02,Discount Amount :0");
        // Leaves exactly one cart item, so tests can tell a cleared cart (paid) from an untouched
        // one (size 1 after timeout).
        AppUtils.cartList.clear();
        AppUtils.cartList.add(new CartModel());
        Activity payment = runner.open(new Intent(runner.app, QuarilorPaymentActivity.class).putExtras(bundle));
        runner.report(payment);
        return payment;
    }

    /** The next screen the code starts, without opening it (a hand-on to the PSP SDK). */
    private Intent handOn(Class<?> to) {
        // Polls up to 50 times, 100 ms apart, about five seconds. getNextStartedActivity removes
        // the intent it returns. The first intent found must be of the expected class, otherwise
        // the assertion fails instead of skipping past it.
        for (int t = 0; t < 50; t++) {
            Intent next = shadowOf(runner.app).getNextStartedActivity();
            if (next != null) {
                assertEquals(to.getName(), next.getComponent().getClassName());
                return next;
            }
            runner.settle(100);
        }
        throw new AssertionError("nothing started, expected " + to.getSimpleName());
    }

    private Activity follow(Class<?> to) {
        Activity a = runner.follow(8000);
        assertNotNull("expected " + to.getSimpleName(), a);
        // Compares exact classes, so a subclass or any other screen fails the step.
        assertEquals(to, a.getClass());
        return a;
    }

    /** The PSP SDK reporting back through the listener it was handed. */
    private static SdkListener psp() {
        // The listener the library registered with SDKImplementation. Calling its methods here
        // stands in for the SDK reporting a result back.
        return SDKImplementation.Companion.getSdkListener();
    }

    private String shown(Activity a) {
        // Waits 1.5 s so asynchronous loads reach the views, then joins all visible texts with "|"
        // for contains checks.
        runner.settle(1500);
        runner.report(a);
        return String.join("|", AppRunner.texts(a));
    }

    private static void tap(RecyclerView list, int row) {
        // measure(0, 0) lays out the rows; a row that was not laid out gives a null holder and the
        // click throws.
        list.measure(0, 0);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** Presses a saved method's "More" icon, then the entry of the menu it opens. */
    private void menu(RecyclerView list, int row, String entry) {
        list.measure(0, 0);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.imgMore).performClick();
        runner.settle(300);
        // The "More" icon opens a popup whose content view is a ListView of MenuItems; entries are
        // matched on their exact title.
        ListView menu = (ListView) shadowOf(runner.app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (entry.equals(((MenuItem) menu.getItemAtPosition(i)).getTitle().toString())) {
                menu.performItemClick(menu.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no menu entry " + entry);
    }

    /** Cart to the status screen with a virtual account picked from the gateway's methods. */
    private StatusTimerActivity payByVirtualAccount() throws Exception {
        // With no linked accounts the flow lands on the method list. The two accounts of ACCOUNTS
        // lead to SavedMethodScreen instead.
        registeredWithPsp("[]");
        cart = checkout();
        // initQuariLorSDK has the PSP SDK check this device first
        Intent check = handOn(com.quarilor.umps.pspsdk.accountSetup.AccountManagement.class);
        assertEquals("checkForRegistration", check.getStringExtra("intention"));
        assertEquals(PHONE, check.getStringExtra("mobile"));
        // The third argument "true" is the device check's answer that this device is registered;
        // "false" leads to re-registration in deviceCheck.
        psp().onResultSuccess(null, null, "true", PHONE);
        follow(OnboardingActivity.class);
        PaymentDetailsActivity details = (PaymentDetailsActivity) follow(PaymentDetailsActivity.class);
        String methods = shown(details);
        // The list must show the gateway's virtual-account code and this order's id.
        assertTrue(methods, methods.contains("VA_BCA") && methods.contains(orderId));
        tap(details.findViewById(R.id.preferredPaymentMethodRecyclerView), 0);
        StatusTimerActivity timer = (StatusTimerActivity) follow(StatusTimerActivity.class);
        String status = shown(timer);
        // Checks for the fragments the gateway's virtual account puts on the status screen.
        assertTrue(status, status.contains(" BCA") && status.contains("8808"));
        // While the payment is pending, the cart's payment screen stays open.
        assertFalse(cart.isFinishing());
        return timer;
    }

    @Test
    public void unpaidPayment_timesOutToFailedScreen_andTheAppGivesUp() throws Exception {
        StatusTimerActivity timer = payByVirtualAccount();
        // still unpaid after the status screen's ten minutes of polling
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        runner.settle(500);
        Activity failed = follow(FailedActivity.class);
        assertTrue(shown(failed).contains("is failed"));
        // the app shows the reason and leaves the payment screen; the cart stays
        assertEquals("Payment failed due to timeout", ShadowToast.getTextOfLatestToast());
        assertTrue(cart.isFinishing());
        // A failed payment leaves the cart's single item in place.
        assertEquals(1, AppUtils.cartList.size());
        assertTrue(timer.isFinishing());
    }

    @Test
    public void paidPayment_showsSuccess_clearsCartAndConfirmsTheOrder() throws Exception {
        // a guest: no customer in the prefs, only the number the cart stores with the order
        PrefUtils prefs = PrefUtils.getInstance(runner.app);
        for (String key : new String[] {"Customer_Email", "customer_name", "Customer_Phone"}) prefs.remove(key);
        payByVirtualAccount();
        assertEquals(PHONE + " budi@example.com Budi", PaymentLib.INSTANCE.getPhone() + " " + PaymentLib.INSTANCE.getEmail()
                + " " + PaymentLib.INSTANCE.getFirstName());
        // Both sides are marked: the gateway so the next status poll reports paid, and the backend
        // so the app's order check finds the order paid.
        gateway.markPaid(PaymentLib.INSTANCE.getPaymentId());
        runner.backend.markPaid(orderId);
        // Six seconds is enough time for at least one status poll to run.
        runner.settle(6000);
        // the next poll sees it paid: success screen, then the app's order check
        List<Intent> started = new ArrayList<>();
        // Drains every started intent. Each one is put at the front because the shadow hands back
        // the newest start first, so the list ends in start order.
        for (Intent i; (i = shadowOf(runner.app).getNextStartedActivity()) != null; ) started.add(0, i);
        // Exactly two starts: the success screen, then the app's order check.
        assertEquals(2, started.size());
        assertTrue(shown(runner.open(started.get(0))).contains("is successful"));
        assertTrue(AppUtils.cartList.isEmpty());
        // Opening the order check shows the order id and ends on ThankYouActivity.
        assertTrue(shown(runner.open(started.get(1))).contains(orderId));
        assertEquals(ThankYouActivity.class, runner.current.getClass());
    }

    @Test
    public void cancelWhileWaiting_endsThePaymentWithoutATimeout() throws Exception {
        StatusTimerActivity timer = payByVirtualAccount();
        // Back on the status screen asks for confirmation before cancelling.
        runner.click(R.id.backIcon);
        runner.dialog();
        runner.clickText(timer.getString(R.string.confirm));
        assertEquals("Payment cancelled by user", ShadowToast.getTextOfLatestToast());
        assertTrue(cart.isFinishing() && timer.isFinishing());
        // After a cancel the library reopens onboarding with forBack set.
        assertTrue(handOn(OnboardingActivity.class).getBooleanExtra("forBack", false));
        // Ten more minutes pass with no screen started, which shows the poll timer was stopped by
        // the cancel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(null, shadowOf(runner.app).getNextStartedActivity());
    }

    @Test
    public void deviceCheckAsksReRegistration_andARefusedInitEndsThePayment() throws Exception {
        registeredWithPsp("[]");
        checkout();
        handOn(com.quarilor.umps.pspsdk.accountSetup.AccountManagement.class);
        // "false" from the device check makes the library open onboarding, start registration with
        // isRe_registration set, and clear is_registered.
        psp().onResultSuccess(null, null, "false", PHONE);
        follow(OnboardingActivity.class);
        assertTrue(handOn(com.quarilor.umps.pspsdk.registration.RegistrationActivity.class).getBooleanExtra("isRe_registration", false));
        assertFalse(SdkPreferencesKt.getBooleanData(runner.app, "is_registered"));

        // the gateway turns down a payment without an amount: the app shows why and leaves it
        registeredWithPsp("[]");
        Activity second = checkout("0");
        handOn(com.quarilor.umps.pspsdk.accountSetup.AccountManagement.class);
        psp().onResultSuccess(null, null, "true", PHONE);
        Activity onboarding = follow(OnboardingActivity.class);
        runner.settle(1000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Amount and reference id are required"));
        assertTrue(second.isFinishing() && onboarding.isFinishing());

        // the device check itself fails (the SDK's server is out of reach): the SDK answers "not
        // registered", so the payment goes on to registration
        registeredWithPsp("[]");
        checkout();
        // Points the SDK at an unreachable address. This time the AccountManagement intent is
        // really opened, so the SDK's own check runs and fails. The finally block restores the
        // property for later steps.
        System.setProperty("spl.api.url", "http://127.0.0.1:1/");
        try {
            runner.open(handOn(com.quarilor.umps.pspsdk.accountSetup.AccountManagement.class));
            follow(OnboardingActivity.class);
        } finally {
            System.clearProperty("spl.api.url");
        }
        assertTrue(handOn(com.quarilor.umps.pspsdk.registration.RegistrationActivity.class).getBooleanExtra("isRe_registration", false));

        // the device check answers a failure: the app hears it, shows why and ends the payment
        registeredWithPsp("[]");
        Activity third = checkout();
        handOn(com.quarilor.umps.pspsdk.accountSetup.AccountManagement.class);
        // On failure the app toasts the reason text unchanged and finishes the payment screen.
        psp().onResultFailure("Device check failed", "500", null, PHONE);
        runner.settle(300);
        assertEquals("Device check failed", ShadowToast.getTextOfLatestToast());
        assertTrue(third.isFinishing());
    }

    @Test
    public void savedMethods_setPrimary_delete_andPay() throws Exception {
        registeredWithPsp(ACCOUNTS);
        checkout();
        handOn(com.quarilor.umps.pspsdk.accountSetup.AccountManagement.class);
        psp().onResultSuccess(null, null, "true", PHONE);
        follow(OnboardingActivity.class);
        SavedMethodScreen saved = (SavedMethodScreen) follow(SavedMethodScreen.class);
        assertTrue(shown(saved).contains("Credit card"));
        RecyclerView list = saved.findViewById(R.id.recyclerViewSavedMethods);

        // the card's menu: make it primary, then delete it
        menu(list, 1, "Set as primary");
        runner.dialog();
        Intent primary = handOn(com.quarilor.umps.pspsdk.accountSetup.AccountManagement.class);
        assertEquals("setDefault", primary.getStringExtra("intention"));
        // 102 is the card's accountTokenId from ACCOUNTS.
        assertEquals(102L, primary.getLongExtra("AccountTokenId", 0));
        psp().onResultSuccess(null, null, null, null);
        runner.settle(300);
        assertEquals("Primary account set successfully", ShadowToast.getTextOfLatestToast());
        // the card, chosen to pay with, is deleted: the payment goes from the bank account
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radioButton).performClick();
        runner.settle(300);
        menu(list, 1, "Delete");
        runner.dialog();
        runner.clickText("Proceed");
        Intent delete = handOn(com.quarilor.umps.pspsdk.accountSetup.AccountManagement.class);
        assertEquals("delete", delete.getStringExtra("intention"));
        psp().onResultSuccess(null, null, null, null);
        runner.settle(300);
        // One method is left after the delete.
        assertEquals(1, list.getAdapter().getItemCount());

        // pay from the primary bank account: the gateway's fast checkout, then the PSP pays
        runner.click(R.id.buttonPay);
        StatusTimerActivity timer = (StatusTimerActivity) follow(StatusTimerActivity.class);
        // Paying from a linked account takes the direct route: the status screen opens with
        // directRTP set and hands on to the PSP's DirectPaymentActivity.
        assertTrue(timer.getIntent().getBooleanExtra("directRTP", false));
        Intent pay = handOn(com.quarilor.umps.pspsdk.transaction.payment.DirectPaymentActivity.class);
        // The bic is the remaining default bank account's bic from ACCOUNTS.
        assertEquals("CENAIDJA", pay.getStringExtra("bic"));
        // The order_id extra carries the gateway's payment id, not the app's order id.
        assertEquals(PaymentLib.INSTANCE.getPaymentId(), pay.getStringExtra("order_id"));
    }

    @Test
    public void newCustomer_readsTerms_registers_thenGetsHelp() throws Exception {
        // Clears the listener and the SDK's stored data so the customer is unregistered; checkout
        // then opens onboarding with no device check hand-on.
        SDKImplementation.Companion.setSdkListener(null);
        new SDKImplementation().clearData(runner.app);
        checkout();
        OnboardingActivity onboarding = (OnboardingActivity) follow(OnboardingActivity.class);
        runner.settle(1000);
        runner.clickText(onboarding.getString(R.string.terms_amp_conditions));
        TermsConditionActivity terms = (TermsConditionActivity) follow(TermsConditionActivity.class);
        assertEquals(gateway.baseUrl() + "pages/terms", terms.getIntent().getStringExtra("url"));
        assertTrue(shown(terms).contains(terms.getString(R.string.terms_amp_conditions)));
        runner.click(R.id.backIcon);
        assertTrue(terms.isFinishing());

        // Clicks go through runner.current, which still points at the closed terms screen, so it
        // is pointed back at onboarding.
        runner.current = onboarding;
        runner.click(R.id.materialButtonStart);
        Intent registration = handOn(com.quarilor.umps.pspsdk.registration.RegistrationActivity.class);
        assertEquals(PHONE, registration.getStringExtra("user_mobile"));
        // The profile is stored before the success callback, so the library finds a registered
        // customer when it goes on to the method list.
        registeredWithPsp("[]");
        psp().onResultSuccess("", PHONE, "", PHONE);
        PaymentDetailsActivity details = (PaymentDetailsActivity) follow(PaymentDetailsActivity.class);
        runner.click(R.id.textViewHelp);
        HelpSupportActivity help = (HelpSupportActivity) follow(HelpSupportActivity.class);
        assertTrue(shown(help).contains("How long does a payment take?"));
        // the contacts come with the FAQ, and their buttons show once it is in
        assertEquals(View.VISIBLE, help.findViewById(R.id.btnWhatsapp).getVisibility());
        assertEquals(View.VISIBLE, help.findViewById(R.id.btnCallUs).getVisibility());
    }

    @Test
    public void paymentSources_bankAndCardTabs() {
        registeredWithPsp(ACCOUNTS);
        // A bare host activity, used to call the library directly without the app's payment
        // screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PaymentLib.INSTANCE.openSofScreen(host, "Budi", "Santoso", PHONE, listener());
        ManagePaymentActivity manage = (ManagePaymentActivity) follow(ManagePaymentActivity.class);
        String bank = shown(manage);
        assertTrue(bank, bank.contains("Bank") && bank.contains("Card") && bank.contains("1234"));
        runner.clickText("Card");
        // The card tab loads its accounts separately; waits up to 10 s for the card's trailing
        // digits to appear.
        runner.await(manage, "4242", 10000);
        runner.report(manage);
    }

    @Test
    public void publicCalls_handOnToThePspAndReportThroughTheirListeners() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new SDKImplementation().clearData(runner.app);
        // After clearData there is no stored profile, so there are no bank accounts to return.
        assertEquals(null, PaymentLib.INSTANCE.getBankAccounts(host));

        // registration only: the pay id comes back to the host
        PaymentLib.INSTANCE.startRegistration(host, "Budi", "Santoso", PHONE, listener());
        assertEquals(PHONE, handOn(com.quarilor.umps.pspsdk.registration.RegistrationActivity.class).getStringExtra("user_mobile"));
        registeredWithPsp(ACCOUNTS);
        psp().onResultSuccess("", PHONE, "", PHONE);
        // The registration success reaches the host listener with the pay id passed as the SDK's
        // last argument.
        assertEquals("success " + PHONE, heard.remove(0));

        // card binding for the registered customer
        PaymentLib.INSTANCE.startCardBinding(host, "Budi", "Santoso", PHONE, listener());
        // CARD_TOKENIZATION_ONLY is passed as the string "true", not as a boolean extra.
        assertEquals("true", handOn(com.quarilor.umps.pspsdk.accountSetup.CardAdditionActivity.class).getStringExtra("CARD_TOKENIZATION_ONLY"));
        psp().onResultFailure("Card declined", "05", null, PHONE);
        // An SDK failure reaches the host listener with its code and reason.
        assertEquals("failure 05 Card declined", heard.remove(0));

        // bank registration
        PaymentLib.INSTANCE.startBankRegistration(host, "Budi", "Santoso", PHONE, "budi@example.com", listener());
        assertEquals("budi@example.com", handOn(com.quarilor.umps.pspsdk.accountSetup.EcosystemBanksActivity.class).getStringExtra("email"));
        psp().onResultSuccess(null, null, null, PHONE);
        assertEquals("success " + PHONE, heard.remove(0));

        // accounts and the primary one, from the SDK's stored profile
        assertEquals(2, PaymentLib.INSTANCE.getBankAccounts(host).getMappedBankAccounts().size());
        assertEquals(Long.valueOf(101), PaymentLib.INSTANCE.getDefaultPaymentMethod(host).getAccountTokenId());

        // another customer's number on this device registers that customer first
        PaymentLib.INSTANCE.openSofScreen(host, "Sari", "Dewi", "089876543210", listener());
        handOn(com.quarilor.umps.pspsdk.registration.RegistrationActivity.class);
        psp().onResultSuccess(null, null, null, "089876543210");
        handOn(ManagePaymentActivity.class);
    }

    /**
     * Records results in heard; the payment and order ids are not recorded, and no assertion
     * checks them.
     */
    private PaymentListener listener() {
        return new PaymentListener() {
            @Override
            public void onResultSuccess(String paymentId, String orderId, String payId) {
                heard.add("success " + payId);
            }

            @Override
            public void onResultFailure(String reason, String errorCode, String paymentId, String orderId) {
                heard.add("failure " + errorCode + " " + reason);
            }
        };
    }
}
