/*
 * Robolectric tests that drive the app's account screens the way a person would: sign-up and
 * activation, login from settings, menu and cart, forgotten password, account management, logout
 * and deletion, Google sign-in, and sign-up field checks. Each test starts as a guest. It works
 * the screens through an AppRunner (open, type, click, settle, follow) and reads mailed or sent
 * codes from `runner.backend.lastCode`. The `customer` and `auth` helpers call the Retrofit API
 * directly and synchronously, either to set up backend state or to check it afterwards. Screen
 * changes are checked through the intents recorded by Robolectric's shadows.
 */
package com.renvovia.dominos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.textfield.TextInputLayout;
import com.renvovia.dominos.data.db.responses.LoginResponse;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.account.auth.LoginActivity;
import com.renvovia.dominos.ui.account.auth.ResetPasswordActivity;
import com.renvovia.dominos.ui.account.auth.SignUpActivity;
import com.renvovia.dominos.ui.account.auth.VerifyActivity;
import com.renvovia.dominos.ui.account.otpverify.ForgotPassOtpVerifyActivity;
import com.renvovia.dominos.ui.account.profile.LoginInfoFragment;
import com.renvovia.dominos.ui.account.profile.ManageActivity;
import com.renvovia.dominos.ui.account.profile.PersonalInfoFragment;
import com.renvovia.dominos.ui.cart.CartActivity;
import com.renvovia.dominos.ui.cart.codotp.OTPCodVerificationActivity;
import com.renvovia.dominos.ui.home.NewHomeActivity;
import com.renvovia.dominos.ui.settings.NewSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs from their entry screens against the ordering backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {
    /**
     * Built fresh for every test in setUp and stopped in tearDown, so no screen or backend state
     * carries over between tests.
     */
    private AppRunner runner;
    /**
     * The app's PrefUtils instance; tests read login state and stored customer fields from it
     * after each flow.
     */
    private PrefUtils prefs;

    /**
     * Logging out first means every test begins as a guest, which the settings test relies on when
     * it asserts that only the login button shows.
     */
    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        prefs = PrefUtils.getInstance(runner.app);
        prefs.logOut();
    }

    @After
    public void tearDown() {
        // Stops the runner created in setUp.
        runner.stop();
    }

    // ---- helpers ----

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * The View overload looks ids up inside a fragment's or sheet's own view rather than in the
     * whole activity.
     */
    private static void type(View v, int id, String text) {
        ((TextView) v.findViewById(id)).setText(text);
    }

    /**
     * Spreads a six-character code over the six OTP boxes, one character each: "123456" puts "1"
     * in box 1 through "6" in box 6. A shorter code makes substring throw, and characters after
     * the sixth are ignored.
     */
    private static void typeOtp(Activity a, String code) {
        int[] boxes = {R.id.otp_edit_box1, R.id.otp_edit_box2, R.id.otp_edit_box3, R.id.otp_edit_box4, R.id.otp_edit_box5, R.id.otp_edit_box6};
        for (int i = 0; i < 6; i++) type(a, boxes[i], code.substring(i, i + 1));
    }

    /**
     * Reads the message text view of the dialog the runner returns, so it only works while a
     * dialog with `tv_message` is showing.
     */
    private String dialogText() {
        return ((TextView) runner.dialog().findViewById(R.id.tv_message)).getText().toString();
    }

    /**
     * Fetches the dialog before clicking so that each press is tied to a dialog being on screen;
     * the returned dialog itself is discarded.
     */
    private void press(int id) {
        runner.dialog();
        runner.click(id);
    }

    /**
     * Pops the next started activity from the application shadow, so each call consumes one start.
     * It returns null when nothing was started and Object.class for an intent without a component,
     * so a class comparison fails visibly in both cases.
     */
    private Class<?> nextScreen() {
        Intent next = shadowOf(runner.app).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? Object.class : classOf(next);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked one so callers can use the result
     * inline in assertions.
     */
    private static Class<?> classOf(Intent i) {
        try {
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A customer registered and activated through the backend, as the app's own API does it. */
    private void customer(String email, String password, String phone) throws Exception {
        // Registers with the same password in both password arguments, then activates with the
        // code the backend recorded for this email. Neither response is checked; a later login is
        // what shows whether setup worked.
        NetworkHandler.getApi().registerUser("en", email, password, password, "No", "Budi", "Santoso", "1/2/1990",
                "", phone, "m", false, "", "", "dev").execute();
        NetworkHandler.getApi().activateCustomer("en", email, runner.backend.lastCode(email)).execute();
    }

    private LoginResponse auth(String email, String password) throws Exception {
        // Any non-2xx response gives null, which the tests use both to prove a changed password
        // works and to prove a deleted account can no longer log in.
        retrofit2.Response<LoginResponse> r = NetworkHandler.getApi().loginUser("en", email, password, true, false, "", "", "dev").execute();
        return r.isSuccessful() ? r.body() : null;
    }

    /** Logs in on the login screen opened with these extras (null: none); returns the screen. */
    private LoginActivity logIn(String fromWhere, String email, String password) {
        // The optional `from_where` extra decides what the login screen does after success, for
        // example "from_menu" and "from_cart" in the login test.
        Intent intent = new Intent(runner.app, LoginActivity.class);
        if (fromWhere != null) intent.putExtra("from_where", fromWhere);
        LoginActivity login = (LoginActivity) runner.open(intent);
        runner.report(login);
        type(login, R.id.tie_email, email);
        type(login, R.id.tie_password, password);
        runner.click(R.id.btnLogin);
        // Gives the login request and its follow-up screen 1500 ms to complete before the caller
        // inspects the result.
        runner.settle(1500);
        return login;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The button inside Google's SignInButton, which takes the taps. */
    private static View googleButton(Activity a) {
        // Child 0 is taken because the taps are handled by the button inside SignInButton, not by
        // the SignInButton container itself.
        return ((android.view.ViewGroup) a.findViewById(R.id.sign_in_button)).getChildAt(0);
    }

    // ---- jobs ----

    /** From the login screen: sign-up with Ani's details; returns the activation screen it opens. */
    private VerifyActivity signUp() {
        // Must be called while the login screen showing the sign-up text is in front.
        runner.clickText(runner.app.getString(R.string.signup));
        Activity signUp = runner.follow(3000);
        assertEquals(SignUpActivity.class, signUp.getClass());
        type(signUp, R.id.tie_first_name, "Ani");
        type(signUp, R.id.tie_last_name, "Wijaya");
        type(signUp, R.id.tie_number, "81234567890");
        type(signUp, R.id.tie_email, "ani@example.com");
        type(signUp, R.id.tie_password, "secret1");
        type(signUp, R.id.tie_con_pass, "secret1");
        // Tapping the date-of-birth field opens the date picker rather than accepting typed text.
        runner.click(R.id.tie_dob);
        // The picker offers 13 years back at the latest; the person takes that day.
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        runner.settle(100);
        runner.clickText(signUp.getString(R.string.account_create));
        runner.settle(1500);
        // A code recorded for this email shows the account-create request reached the backend
        // before the success dialog is confirmed.
        assertNotNull("activation code mailed", runner.backend.lastCode("ani@example.com"));
        press(R.id.btn_yes);
        Activity verify = runner.follow(3000);
        assertEquals(VerifyActivity.class, verify.getClass());
        // The verify screen must carry over the email that was entered during sign-up.
        assertEquals("ani@example.com", ((TextView) verify.findViewById(R.id.tie_email)).getText().toString());
        return (VerifyActivity) verify;
    }

    @Test
    public void signUpLeftUnactivatedThenAgainActivatesWithAResentCodeAndLogsIn() {
        runner.report(runner.open(new Intent(runner.app, LoginActivity.class)));
        // Finishing the activation screen without entering the code leaves the account registered
        // but unactivated.
        signUp().finish();
        logIn(null, "ani@example.com", "secret1");
        assertEquals("Your account is not activated yet. Please sign up again to get a new activation code.", dialogText());
        runner.click(R.id.btn_yes);
        VerifyActivity verify = signUp();
        runner.report(verify);
        // Keeps the first code so the resent one can be compared against it.
        String first = runner.backend.lastCode("ani@example.com");
        runner.clickText(verify.getString(R.string.resend_code));
        runner.settle(1000);
        press(R.id.btn_yes);
        String code = runner.backend.lastCode("ani@example.com");
        // The resend must change the stored code; the activation below uses only the newest one.
        assertFalse("a new code was sent", code.equals(first));
        type(verify, R.id.tie_activation, code);
        runner.clickText(verify.getString(R.string.verify_otp));
        runner.settle(1500);
        press(R.id.btn_yes);
        // Activation with the new code logs the customer straight in and opens home, with the
        // email saved in preferences.
        assertEquals(NewHomeActivity.class, nextScreen());
        assertTrue(prefs.isUserLogin());
        assertEquals("ani@example.com", prefs.getString("Customer_Email"));
    }

    @Test
    public void logInFromSettingsHomeMenuAndCart() throws Exception {
        customer("budi@example.com", "secret1", "81211112222");
        Activity settings = runner.open(new Intent(runner.app, NewSettingActivity.class));
        runner.report(settings);
        // a guest has no account to edit, delete or log out of: only the login button
        for (int id : new int[] {R.id.ivSettingEdit, R.id.tvSettingUserNumber, R.id.llDeleteAccount, R.id.btnLogout}) {
            // isShown is false if the view or any ancestor is not visible, so this checks what a
            // guest actually sees.
            assertFalse(settings.findViewById(id).isShown());
        }
        runner.clickText(settings.getString(R.string.login_small));
        LoginActivity login = (LoginActivity) runner.follow(3000);
        type(login, R.id.tie_email, "budi@example.com");
        type(login, R.id.tie_password, "wrong-pw");
        runner.click(R.id.btnLogin);
        runner.settle(1500);
        // A wrong password must show the server's message and leave the app logged out.
        assertEquals("Invalid email or password", dialogText());
        assertFalse(prefs.isUserLogin());

        type(login, R.id.tie_password, "secret1");
        runner.click(R.id.btnLogin);
        runner.settle(1500);
        assertEquals(NewHomeActivity.class, nextScreen());
        assertTrue(prefs.isUserLogin());
        assertEquals("81211112222", prefs.getString("Customer_Phone"));
        assertEquals("Budi", prefs.getUserData().getFirstname());

        // A login opened from the menu continues to the cart, read from the login screen's own
        // shadow.
        assertEquals(CartActivity.class, classOf(shadowOf(logIn("from_menu", "budi@example.com", "secret1")).getNextStartedActivity()));
        LoginActivity fromCart = logIn("from_cart", "budi@example.com", "secret1");
        // A login opened from the cart instead finishes with result code 444 and a
        // `login_successful` flag for the caller.
        assertTrue(fromCart.isFinishing());
        assertEquals(444, shadowOf(fromCart).getResultCode());
        assertTrue(shadowOf(fromCart).getResultIntent().getBooleanExtra("login_successful", false));
    }

    @Test
    public void forgotPasswordByMailedOtpThenLogInWithTheNewOne() throws Exception {
        customer("dewi@example.com", "oldpass1", "81233334444");
        LoginActivity login = (LoginActivity) runner.open(new Intent(runner.app, LoginActivity.class));
        runner.report(login);
        runner.clickText(login.getString(R.string.forgot_password));
        // Waits for the forgot-password sheet before its fragment is looked up.
        runner.dialog();
        View sheet = fragment(login, com.renvovia.dominos.ui.account.auth.ForgotPassFragment.class).getView();
        type(sheet, R.id.et_email, "dewi@example.com");
        runner.click(R.id.tv_submit);
        Activity otp = runner.follow(3000);
        assertEquals(ForgotPassOtpVerifyActivity.class, otp.getClass());
        // The mailed OTP for this email fills the six boxes.
        typeOtp(otp, runner.backend.lastCode("dewi@example.com"));
        runner.clickText(otp.getString(R.string.verify_otp));
        Activity reset = runner.follow(3000);
        assertEquals(ResetPasswordActivity.class, reset.getClass());
        type(reset, R.id.tieNewPassword, "newpass1");
        type(reset, R.id.tieConfirmNewPwd, "newpass1");
        runner.clickText(reset.getString(R.string.change_password));
        runner.settle(1500);
        // If no dialog appears, the reset screen's texts become the failure message.
        assertTrue(runner.texts(reset).toString(), runner.dialog().isShowing());
        logIn(null, "dewi@example.com", "newpass1");
        assertEquals(NewHomeActivity.class, nextScreen());
    }

    @Test
    public void manageAccountChangesPasswordAndAnOtpConfirmedMobile() throws Exception {
        customer("eko@example.com", "secret1", "81255556666");
        logIn(null, "eko@example.com", "secret1");
        Activity home = runner.follow(3000);
        // Gives the home screen time to load before its settings entry is tapped.
        runner.settle(2000);
        runner.clickText(home.getString(R.string.setting));
        runner.follow(3000);
        runner.click(R.id.ivSettingEdit);
        Activity manage = runner.follow(3000);
        assertEquals(ManageActivity.class, manage.getClass());

        View loginInfo = fragment(manage, LoginInfoFragment.class).getView();
        type(loginInfo, R.id.et_oldPass, "secret1");
        type(loginInfo, R.id.et_newPass, "secret2");
        type(loginInfo, R.id.et_confirmPass, "secret2");
        loginInfo.findViewById(R.id.tv_saveUpdate).performClick();
        runner.settle(1500);
        assertEquals("Your password has been changed", dialogText());
        // Logging in directly with the new password proves the change reached the backend, not
        // only the screen.
        assertNotNull(auth("eko@example.com", "secret2"));

        runner.clickText(manage.getString(R.string.personal_info));
        // Switching tabs loads personal data; this waits up to 10000 ms for the contact-type text
        // to appear.
        runner.await(manage, manage.getString(R.string.account_contact_type), 10000);
        runner.report(manage);
        View personal = fragment(manage, PersonalInfoFragment.class).getView();
        type(personal, R.id.et_mobileNumber, "81277778888");
        type(personal, R.id.et_oldPass, "secret2");
        personal.findViewById(R.id.tv_saveUpdate).performClick();
        // the choice names the new number, and offers no SMS, which the OTP screen never sends
        Dialog choice = runner.dialog();
        assertEquals("81277778888", ((TextView) choice.findViewById(R.id.tvUserNumber)).getText().toString());
        assertFalse(choice.findViewById(R.id.llOtpSMS).isShown());
        press(R.id.llOtpWhatsApp);
        ShadowActivity.IntentForResult request = shadowOf(manage).getNextStartedActivityForResult();
        // The mobile change asks for an OTP screen with request code 1012.
        assertEquals(1012, request.requestCode);
        // Drops the same start from the application queue so later nextScreen calls are not
        // confused by it.
        shadowOf(runner.app).getNextStartedActivity();
        // Robolectric records the start without launching the screen, so the test opens it by hand
        // from the recorded intent.
        Activity otp = runner.open(request.intent);
        assertEquals(OTPCodVerificationActivity.class, otp.getClass());
        runner.settle(1000);
        runner.report(otp);
        typeOtp(otp, runner.backend.lastCode("81277778888"));
        runner.clickText(otp.getString(R.string.verify_otp));
        runner.settle(1500);
        assertTrue(otp.isFinishing());
        // Delivers the OTP screen's result back to the manage screen, as the platform would, which
        // triggers the profile save.
        shadowOf(manage).receiveResult(request.intent, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        runner.settle(1500);
        assertEquals("Your profile has been updated", dialogText());
        assertEquals("81277778888", prefs.getString("Customer_Phone"));
        // Both the stored preference and the backend's login data must hold the new number.
        assertEquals("81277778888", auth("eko@example.com", "secret2").getData().getContactNumber());
    }

    @Test
    public void settingsLogOutAndDeleteAccount() throws Exception {
        customer("fajar@example.com", "secret1", "81200001111");
        logIn(null, "fajar@example.com", "secret1");
        // Discards the home start recorded by the login so the logout's own start is the one
        // checked.
        shadowOf(runner.app).getNextStartedActivity();
        runner.report(runner.open(new Intent(runner.app, NewSettingActivity.class)));
        // Logout takes effect at once, with no confirmation dialog, and returns to home.
        runner.click(R.id.btnLogout);
        assertFalse(prefs.isUserLogin());
        assertEquals(NewHomeActivity.class, nextScreen());

        logIn(null, "fajar@example.com", "secret1");
        shadowOf(runner.app).getNextStartedActivity();
        runner.open(new Intent(runner.app, NewSettingActivity.class));
        runner.click(R.id.llDeleteAccount);
        // Deletion asks for confirmation first.
        press(R.id.btn_yes);
        runner.settle(1500);
        assertFalse(prefs.isUserLogin());
        assertEquals(NewHomeActivity.class, nextScreen());
        // A null login result shows the backend no longer accepts this account.
        assertEquals(null, auth("fajar@example.com", "secret1"));
    }

    @Test
    public void googleSignInReachesTheSdkAndItsAnswerLogsInOrOpensSignUp() throws Exception {
        LoginActivity login = (LoginActivity) runner.open(new Intent(runner.app, LoginActivity.class));
        runner.report(login);
        runner.click(R.id.facebook_button);
        // Only the start of Facebook's login is checked; no answer is fed back to it.
        assertNotNull("the Facebook button opens Facebook's login", shadowOf(login).getNextStartedActivityForResult());
        googleButton(login).performClick();
        ShadowActivity.IntentForResult toSdk = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull("the button opens Google's sign-in", toSdk);
        // What Google's sign-in screen answers: the account under "googleSignInAccount".
        Intent answer = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(
                "{\"id\":\"1\",\"email\":\"gita@example.com\",\"displayName\":\"Gita\",\"givenName\":\"Gita\","
                        + "\"familyName\":\"Putri\",\"expirationTime\":\"9999999999\",\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[]}"));
        // Feeds the answer to the login screen as a successful result for the request it made.
        shadowOf(login).receiveResult(toSdk.intent, Activity.RESULT_OK, answer);
        runner.settle(1500);
        // An email the backend does not know leads to sign-up, prefilled from the Google account.
        Activity signUp = runner.follow(3000);
        assertEquals("an unknown customer signs up", SignUpActivity.class, signUp.getClass());
        assertEquals("gita@example.com", ((TextView) signUp.findViewById(R.id.tie_email)).getText().toString());
        assertEquals("Gita", ((TextView) signUp.findViewById(R.id.tie_first_name)).getText().toString());

        // Registering the email without activating it is enough for the same Google answer to log
        // in.
        NetworkHandler.getApi().registerUser("en", "gita@example.com", "secret1", "secret1", "No", "Gita", "Putri", "1/2/1990",
                "", "81288889999", "m", false, "", "", "dev").execute();
        login = (LoginActivity) runner.open(new Intent(runner.app, LoginActivity.class));
        googleButton(login).performClick();
        // The saved answer is reused against the new login screen's own request.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
        runner.settle(1500);
        assertEquals(NewHomeActivity.class, nextScreen());
        assertEquals("gita@example.com", prefs.getString("Customer_Email"));
    }

    // ---- rules and error paths ----

    @Test
    public void signUpFieldChecksAndServerRefusalsShowTheirMessage() throws Exception {
        SignUpActivity signUp = (SignUpActivity) runner.open(new Intent(runner.app, SignUpActivity.class));
        runner.report(signUp);
        type(signUp, R.id.tie_first_name, "Ani");
        type(signUp, R.id.tie_last_name, "Wijaya");
        // A four-digit number is rejected on the field itself, before any request is sent.
        type(signUp, R.id.tie_number, "8123");
        runner.clickText(signUp.getString(R.string.account_create));
        assertEquals(signUp.getString(R.string.mobile_valid), ((TextInputLayout) signUp.findViewById(R.id.til_number)).getError());
        type(signUp, R.id.tie_number, "81234567890");
        type(signUp, R.id.tie_email, "ani@example.com");
        type(signUp, R.id.tie_password, "secret1");
        // Mismatched passwords raise the confirm-password error.
        type(signUp, R.id.tie_con_pass, "secret2");
        runner.clickText(signUp.getString(R.string.account_create));
        assertEquals(signUp.getString(R.string.confirm_password_mismatch), ((TextInputLayout) signUp.findViewById(R.id.til_con_pass)).getError());
        // Registering this email on the backend makes the next submit fail with the server's
        // "taken" message.
        customer("ani@example.com", "secret1", "81234567890");
        type(signUp, R.id.tie_con_pass, "secret1");
        // The date is typed directly here instead of being chosen in the picker.
        type(signUp, R.id.tie_dob, "1/2/1990");
        runner.clickText(signUp.getString(R.string.account_create));
        runner.settle(1500);
        assertEquals("The email has already been taken.", dialogText());

        // An already activated account is opened on the verify screen through the `pass_email`
        // extra; the code entered does not matter because the server reports the account as
        // already active, shown as a toast.
        VerifyActivity verify = (VerifyActivity) runner.open(new Intent(runner.app, VerifyActivity.class).putExtra("pass_email", "ani@example.com"));
        type(verify, R.id.tie_activation, "000000");
        runner.clickText(verify.getString(R.string.verify_otp));
        runner.settle(1500);
        assertEquals("Your account is already activated", ShadowToast.getTextOfLatestToast());
    }
}
