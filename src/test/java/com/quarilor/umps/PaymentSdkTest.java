/*
 * Runs the payment SDK end to end under Robolectric, reaching it through PaymentLib,
 * SDKImplementation and its screens. Before each test a PSP server is started, the SDK's URL
 * properties are pointed at it and a key store provider is installed. Each test then registers a
 * customer and moves through the SDK's screens with clicks, typed text and simulated page loads.
 * The drive loop plays the system's part: it opens each started activity and hands each finished
 * screen's result back to the screen beneath it. Assertions check both the callback log the host's
 * listeners fill and the accounts and order states the server holds.
 */
package com.quarilor.umps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.quarilor.umps.paymentlib.PaymentLib;
import com.quarilor.umps.paymentlib.PaymentListener;
import com.quarilor.umps.pspsdk.R;
import com.quarilor.umps.pspsdk.TermsConditionActivity;
import com.quarilor.umps.pspsdk.accountSetup.CardAdditionActivity;
import com.quarilor.umps.pspsdk.accountSetup.AddAccount;
import com.quarilor.umps.pspsdk.accountSetup.EcosystemBanksActivity;
import com.quarilor.umps.pspsdk.accountSetup.ManageAccountActivity;
import com.quarilor.umps.pspsdk.accountSetup.McPaymentsWebview;
import com.quarilor.umps.pspsdk.accountSetup.UserProfileActivity;
import com.quarilor.umps.pspsdk.accountSetup.otpAuthActivityAddAccount;
import com.quarilor.umps.pspsdk.accountSetup.SDKImplementation;
import com.quarilor.umps.pspsdk.accountSetup.SdkListener;
import com.quarilor.umps.pspsdk.registration.DeregistrationActivity;
import com.quarilor.umps.pspsdk.setting.RTPActivity;
import com.quarilor.umps.pspsdk.transaction.payment.DirectPaymentActivity;
import com.quarilor.umps.pspsdk.transaction.payment.PaymentAccountActivity;
import com.quarilor.umps.pspsdk.transaction.payment.VerifyWithOTPforPayment;
import com.quarilor.umps.pspsdk.transaction.collectApprove.CollectApproveActivity;
import com.google.gson.JsonParser;
import com.quarilor.umps.pspsdk.transaction.history.getNotificationList;
import androidx.recyclerview.widget.RecyclerView;
import com.quarilor.umps.pspsdk.accountSetup.WebViewActivity;
import com.quarilor.umps.pspsdk.registration.RegistrationActivity;
import com.quarilor.umps.pspsdk.utils.NotificationServiceActivity;
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity;
import com.renvovia.dominos.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import server.PspServer;

/**
 * The payment SDK's jobs as PaymentLib and its screens reach them, against the PSP/SPL stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaymentSdkTest {
    /**
     * The customer's mobile number; after registration it is also the pay id that the SDK reports
     * and stores.
     */
    static final String PHONE = "9876543210";
    private AppRunner runner;
    private PspServer psp;
    /**
     * A plain activity passed to the SDK as the merchant app's calling screen. It is the bottom of
     * the screen stack, and drive never removes it even if it finishes.
     */
    private Activity host;
    /**
     * Screens opened so far, in the order they were opened; top() takes the last one that is not
     * finishing.
     */
    private final List<Activity> screens = new ArrayList<>();
    /**
     * The screen that was on top when each screen opened, so its result can be delivered back
     * there.
     */
    private final Map<Activity, Activity> parents = new HashMap<>();
    /**
     * The intent that opened each screen; receiveResult needs it to match the result to the
     * original start request.
     */
    private final Map<Activity, Intent> intents = new HashMap<>();
    /**
     * Callback log shared by both listeners. Tests compare it with exact lists, so the order and
     * wording of its entries matter.
     */
    final List<String> heard = new ArrayList<>();

    /**
     * Listener for the host's PaymentLib calls: success entries carry the payId (null for init),
     * failure entries carry the reason.
     */
    final PaymentListener listener = new PaymentListener() {
        @Override
        public void onResultSuccess(String paymentId, String orderId, String payId) {
            heard.add("success " + payId);
        }

        @Override
        public void onResultFailure(String reason, String errorCode, String paymentId, String orderId) {
            heard.add("failure " + reason);
        }
    };

    /** The device's key store, which Robolectric lacks: keys in memory, AES keys made on request. */
    public static final class DeviceKeys extends Provider {
        public DeviceKeys() {
            // Registered under the provider name the SDK asks for, so KeyStore.getInstance and
            // KeyGenerator.getInstance for that name and AES resolve to the classes below.
            super("AndroidKeyStore", "1", "device key store");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", AesKeys.class.getName());
        }
    }

    /**
     * Ignores every init parameter, including the key size.
     */
    public static final class AesKeys extends KeyGeneratorSpi {
        @Override protected void engineInit(SecureRandom random) { }
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) { }
        @Override protected void engineInit(int keysize, SecureRandom random) { }
        @Override protected SecretKey engineGenerateKey() {
            // Always a fresh random 32-byte (256-bit) AES key.
            byte[] k = new byte[32];
            new SecureRandom().nextBytes(k);
            return new SecretKeySpec(k, "AES");
        }
    }

    /**
     * Delegates to an in-memory PKCS12 store. Read failures become null, false or 0 rather than
     * exceptions, and engineStore writes nothing. Each KeyStore obtained from the provider builds
     * its own Store, so keys are not shared between separate getInstance calls.
     */
    public static final class Store extends KeyStoreSpi {
        private final KeyStore ks;
        public Store() throws Exception { ks = KeyStore.getInstance("PKCS12"); }
        @Override public Key engineGetKey(String a, char[] p) { try { return ks.getKey(a, p); } catch (Exception e) { return null; } }
        @Override public Certificate[] engineGetCertificateChain(String a) { try { return ks.getCertificateChain(a); } catch (Exception e) { return null; } }
        @Override public Certificate engineGetCertificate(String a) { try { return ks.getCertificate(a); } catch (Exception e) { return null; } }
        @Override public Date engineGetCreationDate(String a) { try { return ks.getCreationDate(a); } catch (Exception e) { return null; } }
        @Override public void engineSetKeyEntry(String a, Key k, char[] p, Certificate[] c) throws KeyStoreException { ks.setKeyEntry(a, k, p, c); }
        @Override public void engineSetKeyEntry(String a, byte[] k, Certificate[] c) throws KeyStoreException { ks.setKeyEntry(a, k, c); }
        @Override public void engineSetCertificateEntry(String a, Certificate c) throws KeyStoreException { ks.setCertificateEntry(a, c); }
        @Override public void engineDeleteEntry(String a) throws KeyStoreException { ks.deleteEntry(a); }
        @Override public Enumeration<String> engineAliases() { try { return ks.aliases(); } catch (Exception e) { return null; } }
        @Override public boolean engineContainsAlias(String a) { try { return ks.containsAlias(a); } catch (Exception e) { return false; } }
        @Override public int engineSize() { try { return ks.size(); } catch (Exception e) { return 0; } }
        @Override public boolean engineIsKeyEntry(String a) { try { return ks.isKeyEntry(a); } catch (Exception e) { return false; } }
        @Override public boolean engineIsCertificateEntry(String a) { try { return ks.isCertificateEntry(a); } catch (Exception e) { return false; } }
        @Override public String engineGetCertificateAlias(Certificate c) { try { return ks.getCertificateAlias(c); } catch (Exception e) { return null; } }
        @Override public void engineStore(OutputStream o, char[] p) { }
        /**
         * Ignores the stream and password and always starts empty; the PKCS12 store must be loaded
         * before any other call on it works.
         */
        @Override public void engineLoad(InputStream i, char[] p) throws IOException {
            try { ks.load(null, null); } catch (Exception e) { throw new IOException(e); }
        }
    }

    @Before
    public void setUp() throws Exception {
        // Security providers are JVM-wide and outlive each test, so the provider is added only
        // when it is absent.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new DeviceKeys());
        runner = new AppRunner();
        psp = new PspServer(0);
        psp.start();
        // The PSP, SPL and notification URL properties all get the same server's base URL.
        for (String k : new String[]{"psp.api.url", "spl.api.url", "psp.notification.url"}) System.setProperty(k, psp.baseUrl());
        // Granted up front, so flows that need this permission run without a permission request.
        shadowOf(runner.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The host goes into screens first, so top() falls back to it once every other screen has
        // finished.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        screens.add(host);
    }

    @After
    public void tearDown() {
        psp.stop();
        runner.stop();
    }

    /** Runs the screens as the system would: opens each one started, hands each finished one's result back. */
    Activity drive(long ms) {
        // Works in 100 ms slices: for example, ms = 3000 gives 30 rounds. Each round opens at most
        // one newly started screen, delivers the results of finished ones, then lets 100 ms pass.
        for (long t = 0; t < ms; t += 100) {
            Intent next = shadowOf(runner.app).getNextStartedActivity();
            // getNextStartedActivity consumes the intent, so an intent without a component is
            // dropped rather than opened.
            if (next != null && next.getComponent() != null) {
                // The parent is read before the new screen is added, so it is the screen that was
                // on top when this one started.
                Activity parent = top();
                Activity a = runner.open(next);
                runner.report(a);
                screens.add(a);
                parents.put(a, parent);
                intents.put(a, next);
            }
            // Iterates over a copy because finished screens are removed from the list inside the
            // loop.
            for (Activity a : new ArrayList<>(screens)) {
                if (a == host || !a.isFinishing()) continue;
                screens.remove(a);
                try {
                    // Passes the finished screen's result code and data to its parent, as the
                    // system does after startActivityForResult. A screen started without a request
                    // makes receiveResult throw, which the catch below absorbs.
                    shadowOf(parents.get(a)).receiveResult(intents.get(a), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without asking for a result
                }
            }
            runner.settle(100);
        }
        // The topmost screen still running after the last slice.
        return top();
    }

    Activity top() {
        // Scans from the newest screen down, skipping those that are finishing.
        for (int i = screens.size() - 1; i >= 0; i--) if (!screens.get(i).isFinishing()) return screens.get(i);
        return host;
    }

    /** The merchant's app initialises the SDK and registers its customer through the registration screen. */
    void register() {
        // Initialises the SDK with the server's merchant credentials and the host as the calling
        // activity; the listener hears this as "success null".
        PaymentLib.INSTANCE.initQuariLorSDK("DominosApp", psp.merchantId, psp.merchantKey, "Dominos", psp.merchantKi,
                runner.app.getPackageName(), "dev", "en", runner.app, host, listener);
        PaymentLib.INSTANCE.startRegistration(host, "Ana", "Lee", PHONE, listener);
        // Three seconds is enough for the registration screen to open, and it must be
        // RegistrationActivity.
        Activity registration = drive(3000);
        assertEquals(RegistrationActivity.class, registration.getClass());
        registration.findViewById(R.id.psp_btn_register).performClick();
        // Gives registration 15 seconds to finish against the server before the caller continues.
        drive(15000);
    }

    @Test
    public void initRegistersDeviceThenDeviceCheckFindsItRegistered() {
        register();
        // Two successes: init reports a null payId, then registration reports the phone.
        assertEquals(List.of("success null", "success " + PHONE), heard);
        assertTrue(psp.registered(PHONE));
        assertEquals(PHONE, PaymentLib.INSTANCE.getPayId(runner.app));

        // The next start checks this device's registration with SPL.
        PaymentLib.INSTANCE.initQuariLorSDK("DominosApp", psp.merchantId, psp.merchantKey, "Dominos", psp.merchantKi,
                runner.app.getPackageName(), "dev", "en", runner.app, host, listener);
        // A second init checks the device's registration. It must report success again and leave
        // the re-registration flag false, since the server now knows the phone.
        drive(5000);
        assertEquals("success null", heard.get(2));
        assertFalse(PaymentLib.INSTANCE.getNeedReRegistration());
    }

    @Test
    public void directPaymentGoesThroughBankPageAndReportsOnlyOncePaid_historyListsIt() {
        register();
        heard.clear();
        PaymentLib.INSTANCE.startRTPPaymentPrimarySource(host, "ORD1", 250.0, new SdkListener() {
            @Override
            public void onResultSuccess(String orderId, String payId, String message, String mobile) {
                heard.add("paid " + orderId + " " + message);
            }

            @Override
            public void onResultFailure(String reason, String code, String orderId, String mobile) {
                heard.add("failure " + reason);
            }
        }, "MPGNID", 0);
        // The payment first opens a WebViewActivity page.
        assertEquals(WebViewActivity.class, drive(10000).getClass());
        drive(20000);
        // While the server holds the order as unpaid, 20 seconds of running must report nothing to
        // the listener.
        assertTrue("unpaid: nothing reported yet " + heard, heard.isEmpty());
        // markPaid sets the order as paid on the server; the next 20 seconds let the SDK notice
        // and report it exactly once.
        psp.markPaid("ORD1");
        drive(20000);
        assertEquals(List.of("paid ORD1 SUCCESS"), heard);

        Activity history = fromSettings(R.id.TransactionHistory);
        runner.report(history);
        // History lists the payment as merchant name and amount, with two spaces between them as
        // the screen draws it.
        assertTrue(AppRunner.texts(history).toString(), AppRunner.texts(history).contains("Dominos  250.0"));

        // From a bank that asks for an OTP, the payment is reported with its order once the texted OTP is typed.
        addBank("PLNNID01");
        // Lets the bank binding started by addBank complete before the next payment.
        drive(10000);
        heard.clear();
        PaymentLib.INSTANCE.startRTPPaymentPrimarySource(host, "ORD6", 90.0, sdkHeard, "", 0);
        Activity otp = drive(10000);
        assertEquals(VerifyWithOTPforPayment.class, otp.getClass());
        // Marked paid before the OTP is typed, so the check that follows the OTP finds the order
        // paid.
        psp.markPaid("ORD6");
        // Types the OTP last texted to the phone, then presses the ✓ key to submit it.
        tap(otp.findViewById(R.id.psp_otp_pinpad), psp.lastOtp(PHONE) + "✓");
        drive(5000);
        runner.dialog();
        // The success dialog must be confirmed with OK before the host hears "Payment Successful".
        runner.clickText("OK");
        assertEquals(List.of("paid ORD6 Payment Successful"), heard);
    }

    /** Taps these keys of a drawn number pad (1-9, then ⌫ 0 ✓ in its last row), as a finger would. */
    static void tap(View pad, String keys) {
        for (char k : keys.toCharArray()) {
            // Key index in the pad: '1'..'9' map to 0..8, '0' to 10 and '✓' to 11 (⌫ would be 9).
            // For example, '5' gives 4.
            int i = k == '✓' ? 11 : k == '0' ? 10 : k - '1';
            // Centre of the key's cell in a 3 by 4 grid. Index 4 gives column 1 and row 1, so x is
            // 1.5 × width/3 (mid-width) and y is 1.5 × height/4 (three-eighths down).
            float x = pad.getWidth() / 3f * (i % 3 + 0.5f), y = pad.getHeight() / 4f * (i / 3 + 0.5f);
            // Only an ACTION_UP event is dispatched per key, with zero times and no preceding
            // ACTION_DOWN.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /** The customer adds a card through the card screen: number checked with SPL, then CVV, expiry and submit. */
    void addCard() {
        PaymentLib.INSTANCE.startCardBinding(host, "Ana", "Lee", PHONE, listener);
        Activity card = drive(8000);
        assertEquals(CardAdditionActivity.class, card.getClass());
        // Visits the terms screen and returns via its back icon before filling in the form.
        card.findViewById(R.id.textView6).performClick();
        Activity terms = drive(1000);
        assertEquals(TermsConditionActivity.class, terms.getClass());
        terms.findViewById(R.id.backIcon).performClick();
        drive(500);
        EditText number = card.findViewById(R.id.editCardNumber);
        number.setText("4111111111111111");
        // Calling the focus listener with hasFocus false triggers the same card-number check that
        // leaving the field would.
        number.getOnFocusChangeListener().onFocusChange(number, false);
        ((EditText) card.findViewById(R.id.editCVV)).setText("123");
        ((EditText) card.findViewById(R.id.editExpiryDate)).setText("12/30");
        drive(5000);
        // The pay button must be enabled once the number has been checked and CVV and expiry are
        // filled in.
        assertTrue(card.findViewById(R.id.button_pay_text_view).isEnabled());
        card.findViewById(R.id.button_pay_text_view).performClick();
        drive(15000);
        runner.dialog(); // the host's "card added" sheet
        // The host's sheet is closed with its done button, which ends the flow.
        runner.click(com.quarilor.umps.paymentlib.R.id.doneButton);
    }

    /**
     * Listener in the SDK's own callback shape: paid entries carry the order id and the result
     * message.
     */
    final SdkListener sdkHeard = new SdkListener() {
        @Override
        public void onResultSuccess(String orderId, String payId, String message, String mobile) {
            heard.add("paid " + orderId + " " + message);
        }

        @Override
        public void onResultFailure(String reason, String code, String orderId, String mobile) {
            heard.add("failure " + reason);
        }
    };

    @Test
    public void cardBindingAddsTheValidatedCardToTheProfile() {
        register();
        heard.clear();
        addCard();
        // Binding a card reports success with the phone as payId.
        assertEquals(List.of("success " + PHONE), heard);
        // The server keeps only a masked number: 4111111111111111 is stored as XXXX1111.
        assertEquals("XXXX1111", psp.accounts(PHONE).get(0).get("maskedAccountNumber").getAsString());

        // a second card while the PSP is out of reach: its number cannot be checked, and the screen
        // stays with its button off
        PaymentLib.INSTANCE.startCardBinding(host, "Ana", "Lee", PHONE, listener);
        Activity card = drive(8000);
        assertEquals(CardAdditionActivity.class, card.getClass());
        EditText number = card.findViewById(R.id.editCardNumber);
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions escaping on this thread are collected rather than ending the run, so the test
        // can assert that none occurred; the previous handler is restored in finally.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            // With the server stopped, the number check cannot reach it.
            psp.stop();
            number.setText("5500000000000004");
            number.getOnFocusChangeListener().onFocusChange(number, false);
            runner.settle(3000);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), crashes);
        // The card screen must stay open with its pay button still disabled.
        assertFalse(card.isFinishing() || card.findViewById(R.id.button_pay_text_view).isEnabled());
    }

    @Test
    public void paymentFromTheChosenAccountIsReportedOncePaid() {
        register();
        addCard();
        heard.clear();
        // Starts the payment through SDKImplementation directly, with the amount passed as text,
        // instead of through PaymentLib.
        new SDKImplementation().StartPayment(host, "300.0", "ORD2", "ana@example.com", "pizza", "", "Dominos", "Ana", PHONE,
                sdkHeard, "MPGNID", "");
        Activity accounts = drive(5000);
        assertEquals(PaymentAccountActivity.class, accounts.getClass());
        accounts.findViewById(R.id.button_proceed).performClick();
        // Runs the payment long enough to be waiting on the server before the order is marked
        // paid.
        drive(20000);
        psp.markPaid("ORD2");
        drive(20000);
        assertEquals(List.of("paid ORD2 SUCCESS"), heard);
    }

    @Test
    public void settingsManageAccountsDeletesTheCard_deregistrationForgetsTheDevice() {
        register();
        addCard();
        Activity manage = fromSettings(R.id.AccountManage);
        assertEquals(ManageAccountActivity.class, manage.getClass());
        assertTrue(AppRunner.texts(manage).toString(), AppRunner.texts(manage).contains("XXXX1111"));
        RecyclerView cards = manage.findViewById(R.id.psp_rv_cards);
        // Tapping the card's row opens a dialog; its Delete option removes the card from the
        // server.
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        runner.dialog();
        runner.clickText("Delete");
        drive(5000);
        assertTrue(psp.accounts(PHONE).isEmpty());

        runner.open(new Intent(runner.app, DeregistrationActivity.class));
        // Opening the deregistration screen is enough to clear the stored payId.
        assertEquals(null, PaymentLib.INSTANCE.getPayId(runner.app));
    }

    @Test
    public void userProfileBindsABankAccountThroughAddAccount() {
        register();
        Activity add = addBank("FSPNID");
        assertEquals(AddAccount.class, add.getClass());
        drive(10000);
        // AddAccount finishes by itself once binding completes within 10 seconds.
        assertTrue(add.isFinishing());
        // The account number 001234567890 is stored under its bank code, masked to its last four
        // digits: XXXX7890.
        assertEquals("FSPNID XXXX7890", psp.accounts(PHONE).get(0).get("bic").getAsString() + " "
                + psp.accounts(PHONE).get(0).get("maskedAccountNumber").getAsString());

        // Back on the profile, the list of the customer's banks shows the account.
        profile("FSPNID");
        // The profile shows the customer's bank list in a dialog.
        RecyclerView banks = runner.dialog().findViewById(R.id.rv_acc_list_container);
        assertEquals("XXXX7890", ((TextView) banks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_card_no)).getText().toString());
    }

    @Test
    public void bankChosenFromTheListIsBoundOnItsPage() {
        register();
        heard.clear();
        PaymentLib.INSTANCE.addBankAccount(host, listener);
        Activity banks = drive(5000);
        assertEquals(EcosystemBanksActivity.class, banks.getClass());
        ((RecyclerView) banks.findViewById(R.id.psp_rv_banks)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity web = drive(5000);
        assertEquals(McPaymentsWebview.class, web.getClass());
        // The page is loaded as data with a base URL, and its HTML must name the bank and show the
        // linking message.
        String shown = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("First State Bank") && shown.contains("Linking your account"));
        // Marks the binding as done on the server for the transaction id the page was opened with.
        psp.bankBound(web.getIntent().getStringExtra(McPaymentsWebview.TXN_ID));
        WebView page = web.findViewById(R.id.webview);
        // The page's load is finished twice on the notify-binding URL, as finishPage does, before
        // drive lets the screen close.
        for (int i = 0; i < 2; i++) shadowOf(page).getWebViewClient().onPageFinished(page, psp.baseUrl() + "notify-binding");
        drive(5000);
        assertTrue(web.isFinishing());
        // Binding on its own reports a failure whose reason says the payment failed but the
        // account binding succeeded.
        assertEquals(List.of("failure Payment Failed - Account Binding Success"), heard);
        runner.dialog(); // the host's sheet telling it
        // The host's sheet is closed with its try-again button.
        runner.click(com.quarilor.umps.paymentlib.R.id.tryAgainButton);
        assertEquals("FSPNID", psp.accounts(PHONE).get(0).get("bic").getAsString());
        // The SDK's own account list also returns the newly bound bank.
        assertEquals("FSPNID", new SDKImplementation().getAddedBankAccounts(runner.app, sdkHeard).get(0).getBic());

        // Paid from on its bank's page, the payment is reported with its order.
        heard.clear();
        // Passing the bound bank's code as the source sends the payment through that bank's page.
        PaymentLib.INSTANCE.startRTPPaymentPrimarySource(host, "ORD5", 40.0, sdkHeard, "FSPNID", 0);
        Activity bankPage = drive(10000);
        assertEquals(McPaymentsWebview.class, bankPage.getClass());
        finishPage(bankPage, "notify-payment");
        psp.markPaid("ORD5");
        drive(20000);
        assertEquals(List.of("paid ORD5 SUCCESS"), heard);

        // A bank bound on the way to paying is the one paid from (Plain Bank asks for an OTP).
        PaymentLib.INSTANCE.startRTPPaymentDirectStandlone(host, "ORD4", 60.0, sdkHeard);
        ((RecyclerView) drive(5000).findViewById(R.id.psp_rv_banks)).findViewHolderForAdapterPosition(2).itemView.performClick();
        // The bank chosen from the list during a standalone payment opens its binding page first.
        Activity binding = drive(5000);
        psp.bankBound(binding.getIntent().getStringExtra(McPaymentsWebview.TXN_ID));
        finishPage(binding, "notify-binding");
        // Once binding completes, the same payment continues to the OTP screen.
        assertEquals(VerifyWithOTPforPayment.class, drive(10000).getClass());
    }

    /** The bank's page finishes loading twice (posted back with the transaction id the second time), as its WebView reports it. */
    void finishPage(Activity web, String path) {
        WebView page = web.findViewById(R.id.webview);
        for (int i = 0; i < 2; i++) shadowOf(page).getWebViewClient().onPageFinished(page, psp.baseUrl() + path);
    }

    /** What the merchant's server does: asks the PSP to collect an amount from the customer. */
    String merchantCollect(String amount) throws IOException {
        // Gets a merchant token first, then posts a collect with it for this phone and order ORD3;
        // returns the server's transaction id.
        String token = JsonParser.parseString(post("psp/token/merchant", "{\"merchantId\":\"" + psp.merchantId + "\"}", null))
                .getAsJsonObject().get("token").getAsString();
        return JsonParser.parseString(post("psp/merchant/collect", "{\"payer\":{\"mobileNo\":\"" + PHONE + "\"},\"payees\":[{\"amount\":\""
                + amount + "\"}],\"merchantName\":\"Dominos\",\"orderId\":\"ORD3\"}", token)).getAsJsonObject().get("transactionId").getAsString();
    }

    String post(String path, String json, String token) throws IOException {
        // Every path sits under the server's v0.1 prefix.
        HttpURLConnection c = (HttpURLConnection) new URL(psp.baseUrl() + "v0.1/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The bearer header is added only when a token is given; the token request itself goes
        // without one.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Reads the whole body as UTF-8. A 4xx or 5xx status makes getInputStream throw
        // IOException, which the calling test propagates.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void collectRequestIsListedPendingThenShownAndRejected() throws Exception {
        register();
        String txn = merchantCollect("75.00");
        Activity pending = runner.open(new Intent(runner.app, getNotificationList.class));
        runner.settle(3000);
        // The notification list returns pending collects in its result's "data" extra, and that
        // must include this collect.
        assertTrue(shadowOf(pending).getResultIntent().getStringExtra("data").contains(txn));
        Intent open = new Intent(runner.app, CollectApproveActivity.class)
                .putExtra(CollectApproveActivity.ORIG_TXN_ID, txn).putExtra("user_mobile", PHONE);
        // Started from the host, so drive opens it and records the host as its parent.
        host.startActivity(open);
        Activity collect = drive(5000);
        assertTrue(AppRunner.texts(collect).toString(), AppRunner.texts(collect).contains("75.00"));
        collect.findViewById(R.id.btn_decline).performClick();
        runner.dialog();
        // Declining asks for confirmation, which OK gives.
        runner.clickText("OK");
        drive(3000);
        host.startActivity(open);
        // Opening the same collect again shows it as already processed.
        assertTrue(AppRunner.texts(drive(5000)).contains("Already Processed Transaction"));
    }

    /** The SDK's settings screen (RTPActivity): taps this entry and returns the screen it opens. */
    Activity fromSettings(int entry) {
        Activity rtp = runner.open(new Intent(runner.app, RTPActivity.class));
        runner.report(rtp);
        // Opened directly through the runner, so it is added to screens by hand; drive only picks
        // up screens started from within the app.
        screens.add(rtp);
        rtp.findViewById(entry).performClick();
        // Returns the screen the entry opened, after 5 seconds.
        return drive(5000);
    }

    /** The profile screen (UserProfileActivity) for binding an account of this bank, its Proceed pressed. */
    Activity profile(String bic) {
        // The BIC extra chooses the bank whose account the profile binds.
        Activity profile = runner.open(new Intent(runner.app, UserProfileActivity.class).putExtra(UserProfileActivity.BIC, bic));
        runner.report(profile);
        screens.add(profile);
        profile.findViewById(R.id.btn_profile_proceed).performClick();
        return drive(5000);
    }

    /** The customer binds a bank account of this bank through the profile screen (UserProfileActivity -> AddAccount). */
    Activity addBank(String bic) {
        Activity add = profile(bic);
        ((EditText) add.findViewById(R.id.psp_edit_account_number)).setText("001234567890");
        ((EditText) add.findViewById(R.id.psp_edit_full_name)).setText("Ana Lee");
        add.findViewById(R.id.psp_btn_add_account).performClick();
        // Returned without driving, so each caller decides how long binding runs and which screen
        // to expect next.
        return add;
    }

    @Test
    public void bankAskingForAnOtpBindsOnceTheTextedOtpIsTyped() {
        register();
        Activity add = addBank("ALTNID01");
        Activity otp = drive(5000);
        assertEquals(otpAuthActivityAddAccount.class, otp.getClass());
        ((TextView) otp.findViewById(R.id.txt_otp_mpin)).setText(psp.lastOtp(PHONE));
        otp.findViewById(R.id.button_continue_mpin).performClick();
        drive(10000);
        // AddAccount ends with RESULT_OK once the OTP has been accepted and the account bound.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("ALTNID01", psp.accounts(PHONE).get(0).get("bic").getAsString());

        // Alternative Bank takes no payments: paying from its account is refused, and the host hears why.
        heard.clear();
        PaymentLib.INSTANCE.startRTPPaymentPrimarySource(host, "ORD7", 30.0, sdkHeard, "", 0);
        drive(10000);
        runner.dialog();
        runner.clickText("OK");
        // Paying from this bank's account is refused; after the dialog is confirmed, the host
        // hears the reason.
        assertEquals(List.of("failure Payments from Alternative Bank accounts are not supported"), heard);
    }

    @Test
    public void manageAccountsMakesTheCardAddedAfterABankPrimary() {
        register();
        addBank("FSPNID");
        drive(10000);
        addCard();
        Activity manage = fromSettings(R.id.AccountManage);
        RecyclerView cards = manage.findViewById(R.id.psp_rv_cards);
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        runner.dialog();
        runner.clickText("Set as primary");
        drive(5000);
        // The card, added after the bank, is at index 1. After Set as primary it is the default
        // and the bank at index 0 is not.
        assertEquals("XXXX1111 true", psp.accounts(PHONE).get(1).get("maskedAccountNumber").getAsString() + " " + psp.accounts(PHONE).get(1).get("isDefault"));
        assertFalse(psp.accounts(PHONE).get(0).get("isDefault").getAsBoolean());

        // The screen marks the primary card; "+ Add new card" opens the card screen though no SDK call waits.
        assertTrue(cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox_imge).isShown());
        // Clears the waiting SDK listener, so the add-card link must work with no SDK call in
        // progress.
        SDKImplementation.Companion.setSdkListener(null);
        runner.clickText("+ Add new card");
        assertEquals(CardAdditionActivity.class, drive(5000).getClass());
    }

    @Test
    public void pushedCollectIsNotifiedAndItsNotificationOpensTheCollect() throws Exception {
        register();
        String txn = merchantCollect("75.00");
        // Hands the collect to the SDK's notification code as a push would, which must create the
        // notification channel and a notification.
        new NotificationServiceActivity().checkWaitingforApproval(txn, "Dominos requests 75.00", runner.app);
        runner.settle(3000);
        NotificationManager notifications = runner.app.getSystemService(NotificationManager.class);
        assertTrue(notifications.getNotificationChannel(SdkBaseActivity.CHANNEL_ID) != null);
        // Starts the notification's content intent from the host, as tapping it would.
        host.startActivity(shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent());
        Activity collect = drive(5000);
        assertTrue(AppRunner.texts(collect).toString(), AppRunner.texts(collect).contains("75.00"));
        assertEquals(PHONE, PaymentLib.INSTANCE.getPayId(runner.app));
        // Opening the collect must also clear its notification.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void collectApprovedFromTheHistoryIsPaidThroughTheBankPage() throws Exception {
        register();
        addCard();
        SDKImplementation.Companion.setSdkListener(null); // the app started anew: no SDK call is waiting for a result
        String txn = merchantCollect("75.00");
        ((RecyclerView) fromSettings(R.id.TransactionHistory).findViewById(R.id.psp_rv_transactions)).findViewHolderForAdapterPosition(0).itemView.performClick();
        drive(5000).findViewById(R.id.btn_approve).performClick();
        // Approving the collect leads to the accounts screen, where Proceed starts the payment.
        drive(5000).findViewById(R.id.button_proceed).performClick();
        Activity page = drive(10000);
        assertEquals(WebViewActivity.class, page.getClass());
        // intents maps each opened screen to its starting intent; the one for
        // DirectPaymentActivity must carry the collect's transaction id.
        assertEquals(txn, intents.entrySet().stream().filter(e -> e.getKey() instanceof DirectPaymentActivity).findFirst().get().getValue()
                .getStringExtra(DirectPaymentActivity.TXN_ID)); // the payment knows the collect it approves
        // Marks paid the transaction id that the WebView page was opened with.
        psp.markPaid(page.getIntent().getStringExtra("TXN_ID"));
        drive(20000);
        Activity history = fromSettings(R.id.TransactionHistory);
        runner.report(history);
        // History must then show a successful entry.
        assertTrue(AppRunner.texts(history).toString(), AppRunner.texts(history).stream().anyMatch(t -> t.contains("SUCCESS")));
    }
}
