/*
 * Robolectric tests that drive the app from a launcher start through settings, the content pages,
 * the notification inbox, deep links and the update prompt, using AppRunner to open activities,
 * click views and follow whichever activity each step starts. The helpers build on each other:
 * startToHome walks splash, language and home; tap and tapId click and then check that the
 * expected screen opened; started drains the application's queue of started intents, letting the
 * app run 100 ms between polls. setUp and tearDown both clear NewHomeActivity's static link
 * fields, so a link left by one test cannot steer the next one.
 */
package com.renvovia.dominos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.db.model.UpdateAppModel;
import com.renvovia.dominos.data.db.model.UserSignUp;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.cart.CartActivity;
import com.renvovia.dominos.ui.detailPage.pizza.PizzaDetailActivity;
import com.renvovia.dominos.ui.detailPage.promo.PromoDetailActivity;
import com.renvovia.dominos.ui.home.NewHomeActivity;
import com.renvovia.dominos.ui.language.LanguageActivity;
import com.renvovia.dominos.ui.menu.NewMenu1Activity;
import com.renvovia.dominos.ui.notificationinbox.NotificationInboxActivity;
import com.renvovia.dominos.ui.settings.NewSettingActivity;
import com.renvovia.dominos.ui.settings.SettingActivity;
import com.renvovia.dominos.ui.settings.companyhistroy.CompanyActivity;
import com.renvovia.dominos.ui.settings.contactus.ContactUsActivity;
import com.renvovia.dominos.ui.settings.newsandupdate.details.NewsAndUpdateDetailsActivity;
import com.renvovia.dominos.ui.splash.SplashActivity;
import com.renvovia.dominos.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Settings, content pages, inbox, deep links and the update prompt, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsInboxLinksTest {
    /**
     * One address serves both the login and the direct voucher-list query in the inbox test, so
     * both refer to the same customer.
     */
    private static final String EMAIL = "ana@example.com";
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        // A new runner for each test, so no activity or started-intent queue carries over between
        // tests.
        runner = new AppRunner();
        fresh();
    }

    @After
    public void tearDown() throws Exception {
        runner.stop();
        // Runs again after the test because a test can leave the static links set, and static
        // fields outlive the activity that wrote them.
        fresh();
    }

    /** A fresh install: the home's process-wide links start (and are left) empty; AppRunner resets the prefs. */
    private static void fresh() {
        // These are static, so without this reset a value written during an earlier test would
        // still be visible to the next one.
        NewHomeActivity.deepLinkValue = null;
        NewHomeActivity.fromNotification = null;
    }

    private Activity startToHome() {
        // On a fresh start the launcher leads to the language screen, which the next line checks
        // within 5000 ms.
        runner.open(new Intent(runner.app, SplashActivity.class).setAction(Intent.ACTION_MAIN));
        assertEquals(LanguageActivity.class, runner.follow(5000).getClass());
        // Permissions are granted before the language tap, so the home screen that tap opens
        // already has location and notification access.
        shadowOf(runner.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        runner.click(R.id.btn_english);
        return expect(NewHomeActivity.class, runner.follow(5000));
    }

    private static Activity expect(Class<?> screen, Activity a) {
        // The null check comes before getClass so that a missing screen fails with a message
        // naming the expected class instead of a NullPointerException.
        assertNotNull("no screen opened, expected " + screen.getSimpleName(), a);
        assertEquals(screen, a.getClass());
        return a;
    }

    /** Taps the view showing this text, then opens the screen it starts. */
    private Activity tap(String text, Class<?> screen) {
        // The search starts at the decor view so it covers the whole window, not just the content
        // view.
        tapText(runner.current.getWindow().getDecorView(), text);
        // Lets the click's posted work run before the next started activity is followed.
        runner.settle(300);
        return expect(screen, runner.follow(5000));
    }

    private static boolean tapText(View v, String text) {
        // contentEquals compares against any CharSequence, including styled text; the result is
        // performClick's, which is false when the view has no click listener, so a plain label
        // with the same text does not end the search.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Depth-first in child order; the first view whose click is handled stops the walk.
            for (int i = 0; i < g.getChildCount(); i++) if (tapText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    private Activity tapId(int id, Class<?> screen) {
        runner.click(id);
        return expect(screen, runner.follow(5000));
    }

    /** The next intent the app started for this screen, skipping others, or null. */
    private Intent started(Class<?> screen, long ms) {
        // Polls ms/100 times, for example 10 rounds for 1000 ms, and drains the whole queue each
        // round before settling again.
        for (long t = 0; t < ms; t += 100) {
            Intent i;
            // getNextStartedActivity removes each intent as it is read, so intents skipped here,
            // including implicit ones with no component, are gone for later checks.
            while ((i = shadowOf(runner.app).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return i;
            }
            runner.settle(100);
        }
        return null;
    }

    private String texts() {
        // The wait gives list content loaded from the network time to appear; the texts are joined
        // with "|" so one contains check can search all of them.
        runner.settle(1500);
        return String.join("|", AppRunner.texts(runner.current));
    }

    @Test
    public void languageFromSettingsAndTheSwitch_textsAndHeaderFollow_splashKeepsIt() {
        startToHome();
        // "Setting" is a visible label on home; tap finds it by its text rather than by id.
        tap("Setting", NewSettingActivity.class);
        tapId(R.id.llSettingLanguage, LanguageActivity.class);
        runner.click(R.id.btn_indonesia);
        expect(NewHomeActivity.class, runner.follow(5000));
        // The choice is stored as "in" in the "Languages" preferences, and English is later stored
        // as "eng".
        assertEquals("in", PrefUtils.getInstance(runner.app, "Languages").getString("language", ""));

        tap("Setting", NewSettingActivity.class);
        tapId(R.id.llNewAndUpdates, com.renvovia.dominos.ui.settings.newsandupdate.NewsAndUpdateActivity.class);
        // The news page is read only after the switch, so its Indonesian headline shows that the
        // content was requested in the saved language.
        String news = texts();
        assertTrue("news asked for in Indonesian: " + news, news.contains("Blok M kini buka 24 jam"));
        // The privacy page is opened straight from an intent rather than through settings; its
        // Indonesian title confirms the language reaches that screen too.
        runner.report(runner.open(new Intent(runner.app, com.renvovia.dominos.ui.settings.privacypolicy.PrivacyPolicyActivity.class)));
        assertTrue(texts().contains("Kebijakan Privasi"));

        // the next start goes home in the saved language
        runner.open(new Intent(runner.app, SplashActivity.class).setAction(Intent.ACTION_MAIN));
        expect(NewHomeActivity.class, runner.follow(5000));
        assertFalse(AppUtils.isEnglish());

        // the settings switch (legacy settings) turns English back on
        Activity settings = runner.open(new Intent(runner.app, SettingActivity.class));
        runner.report(settings);
        // The legacy settings screen names the current language, and its switch is unchecked while
        // Indonesian is active.
        assertTrue(texts().contains("Bahasa Indonesia"));
        SwitchCompat sw = settings.findViewById(R.id.switch_language);
        assertFalse(sw.isChecked());
        // Toggling the switch returns to home, and the saved language becomes English again.
        runner.click(R.id.switch_language);
        expect(NewHomeActivity.class, runner.follow(5000));
        assertEquals("eng", PrefUtils.getInstance(runner.app, "Languages").getString("language", ""));
    }

    @Test
    public void newsOpensDetail_privacyAndTerms() {
        startToHome();
        // Checked straight after reaching home, before any other screen could show a toast.
        assertNull("a guest's start shows no message", ShadowToast.getTextOfLatestToast());
        tap("Setting", NewSettingActivity.class);
        tapId(R.id.llNewAndUpdates, com.renvovia.dominos.ui.settings.newsandupdate.NewsAndUpdateActivity.class);
        assertTrue(texts().contains("New Cheese Burst crust"));
        ((RecyclerView) runner.current.findViewById(R.id.rvAll)).getChildAt(1).performClick();
        Activity detail = expect(NewsAndUpdateDetailsActivity.class, runner.follow(3000));
        assertEquals("Blok M now open 24 hours", ((TextView) detail.findViewById(R.id.tvNewsDetailTitle)).getText().toString());

        // Settings is reopened directly instead of going back, so each page under test is reached
        // from a known screen.
        runner.open(new Intent(runner.app, NewSettingActivity.class));
        tapId(R.id.llPrivacy, com.renvovia.dominos.ui.settings.privacypolicy.PrivacyPolicyActivity.class);
        assertTrue(texts().contains("We keep your name"));
        runner.open(new Intent(runner.app, NewSettingActivity.class));
        tapId(R.id.llTermOfUses, com.renvovia.dominos.ui.settings.termofuse.TermOfUseActivity.class);
        assertTrue(texts().contains("Vouchers are valid once"));
    }

    @Test
    public void contactUsSendsTheForm_companyHistoryAndRateFromSettings() {
        startToHome();
        tap("Setting", NewSettingActivity.class);
        Activity contact = tapId(R.id.llContactUs, ContactUsActivity.class);
        // Submitting the empty form only shows a toast, and the screen stays open.
        runner.click(R.id.btn_contact_us);
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
        assertFalse(contact.isFinishing());
        int[] ids = {R.id.name_contact_us, R.id.email_contact_us, R.id.phone_contact_us, R.id.message_subject, R.id.message};
        String[] values = {"Ana", "ana@example.com", "0812345678", "Order", "The pizza was cold"};
        // ids and values pair up by index: name, email, phone, subject, message.
        for (int i = 0; i < ids.length; i++) ((TextView) contact.findViewById(ids[i])).setText(values[i]);
        runner.click(R.id.btn_contact_us);
        // Gives the send time to finish, after which the screen shows its thank-you toast and
        // finishes.
        runner.settle(1500);
        assertEquals("Thank you, we have received your message", ShadowToast.getTextOfLatestToast());
        assertTrue(contact.isFinishing());

        runner.report(runner.open(new Intent(runner.app, SettingActivity.class)));
        assertTrue(texts().contains("Company history"));
        tap("Company history", CompanyActivity.class);
        runner.open(new Intent(runner.app, SettingActivity.class));
        // The rate action starts an implicit view intent with no component, which started() would
        // skip, so the queue is read directly.
        tapText(runner.current.getWindow().getDecorView(), "Rate app");
        Intent store = shadowOf(runner.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("play.google.com"));
    }

    @Test
    public void inboxListsNewMessages_openingAppliesVoucher_swipeDeletes_badgeOnHome() throws Exception {
        // Logging in before the start lets home load this customer's messages; the badge shows 2
        // because two messages are still new.
        UserSignUp user = runner.logIn(EMAIL, "Ana", "81234567", "");
        Activity home = startToHome();
        runner.settle(1500);
        assertEquals("2", ((TextView) home.findViewById(R.id.tvBadgeNotificationCount)).getText().toString());

        Activity inbox = tapId(R.id.icon_notification, NotificationInboxActivity.class);
        runner.settle(1500);
        RecyclerView rv = inbox.findViewById(R.id.rvNotification);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The visible new tag on row 1 marks that message as unread before it is opened.
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.tvNewTag).getVisibility());

        // the product voucher: no address chosen yet, so the address screen comes first
        rv.getChildAt(1).findViewById(R.id.ll_notification).performClick();
        runner.settle(300);
        // The address screen is started for a result from the inbox, so it is read from the
        // inbox's own shadow rather than from the application's.
        Intent forAddress = shadowOf(inbox).getNextStartedActivityForResult().intent;
        SelectedAddress address = new SelectedAddress();
        address.setStoreID("ST-01");
        // Returning a SelectedAddress under "detail" continues the voucher flow, which then opens
        // the promo page for the message's SKU.
        shadowOf(inbox).receiveResult(forAddress, Activity.RESULT_OK, new Intent().putExtra("detail", address));
        Intent promo = started(PromoDetailActivity.class, 2000);
        assertNotNull(promo);
        assertEquals("CP-GARLIC", promo.getStringExtra("sku"));
        PrefUtils p = PrefUtils.getInstance(runner.app);
        // The stored voucher code is the message's code followed by the customer id.
        assertEquals("FREEGARLIC-" + user.getCustomer_id(), p.getString("voucher_code"));
        assertEquals("CP-GARLIC", p.getNotificationData().getSku());

        // swipe the other message away
        ItemTouchHelper helper = (ItemTouchHelper) rv.getItemDecorationAt(rv.getItemDecorationCount() - 1);
        // The private callback is read by reflection, so the swipe handler can run without
        // simulating a drag gesture.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(rv.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        runner.settle(1500);
        assertEquals(1, rv.getAdapter().getItemCount());
        // The backend list is queried directly as well, so the deletion must have reached the
        // server and not only the adapter.
        assertEquals(1, NetworkHandler.getApi().getVoucherList("eng", EMAIL, user.getCustomer_id(), "")
                .execute().body().getData().size());

        // back home: the opened message is seen, nothing new is left
        home = runner.open(new Intent(runner.app, NewHomeActivity.class));
        runner.settle(1500);
        // The badge is hidden rather than showing zero once no new message is left.
        assertEquals(View.GONE, home.findViewById(R.id.tvBadgeNotificationCount).getVisibility());
    }

    @Test
    public void linksAndNotificationExtrasOpenTheirScreens() {
        // a tapped push notification's "deeplink" extra, handed to the launcher
        runner.open(new Intent(runner.app, SplashActivity.class).putExtra("deeplink", "promotion/CP-GARLIC"));
        // The splash screen passes the notification's value on to home under the key "Deeplink",
        // spelled with a capital D.
        Intent toHome = started(NewHomeActivity.class, 1000);
        assertEquals("promotion/CP-GARLIC", toHome.getStringExtra("Deeplink"));
        // Opening the forwarded intent lets home act on the link, which here leads to the promo
        // page.
        runner.open(toHome);
        assertEquals("CP-GARLIC", started(PromoDetailActivity.class, 1000).getStringExtra("sku"));

        // A "pizza/<sku>" path reaches the pizza page with the SKU under "PizzaSku"; "menu" and
        // "cart" open their screens with no extra.
        runner.open(new Intent(runner.app, NewHomeActivity.class).putExtra("Deeplink", "pizza/PZ-EXT"));
        assertEquals("PZ-EXT", started(PizzaDetailActivity.class, 1000).getStringExtra("PizzaSku"));
        runner.open(new Intent(runner.app, NewHomeActivity.class).putExtra("Deeplink", "menu"));
        assertNotNull(started(NewMenu1Activity.class, 1000));
        runner.open(new Intent(runner.app, NewHomeActivity.class).putExtra("Deeplink", "cart"));
        assertNotNull(started(CartActivity.class, 1000));

        // a notification naming a pizza opens it once home has the pizza list
        runner.open(new Intent(runner.app, NewHomeActivity.class).putExtra("from_where", "FromNotification").putExtra("sku", "PZ-EXT"));
        // The longer 5000 ms wait covers home loading its pizza list, which it needs before it can
        // open the named pizza with its details.
        Intent pizza = started(PizzaDetailActivity.class, 5000);
        assertNotNull(pizza);
        assertNotNull(pizza.getParcelableExtra("detail"));

        // links: the system hands them to home, which opens the page they name
        NewHomeActivity.deepLinkValue = null;
        NewHomeActivity.fromNotification = null;
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pizzaorder.example/promotion/CP-GARLIC"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity checks that the manifest routes this browsable https link to home before
        // the test opens it explicitly.
        assertEquals(NewHomeActivity.class.getName(),
                runner.app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        runner.open(link.setClass(runner.app, NewHomeActivity.class));
        assertEquals("CP-GARLIC", started(PromoDetailActivity.class, 1000).getStringExtra("sku"));
        // A custom-scheme link goes through the same resolution check and must also reach home.
        Intent menu = new Intent(Intent.ACTION_VIEW, Uri.parse("dominos://menu"));
        assertEquals(NewHomeActivity.class.getName(), runner.app.getPackageManager().resolveActivity(menu, 0).activityInfo.name);
        runner.open(menu.setClass(runner.app, NewHomeActivity.class));
        assertNotNull(started(NewMenu1Activity.class, 1000));
    }

    @Test
    public void updatePromptFollowsTheDatabaseNode() {
        // Writes to the shared database node that home listens to for update prompts.
        DatabaseReference node = FirebaseDatabase.getInstance().getReference("DominosIndoAppUpdate").child("update");
        // With the last field "0" no update prompt appears; the assertion below accepts either no
        // dialog at all or a dialog without the yes button.
        node.setValue(new UpdateAppModel("", "recommended", "", "", "0"));
        Activity home = runner.open(new Intent(runner.app, NewHomeActivity.class));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || shown.findViewById(R.id.yes) == null);

        // a newer version published while home is open: the listener fires again
        node.setValue(new UpdateAppModel("", "recommended", "", "", "999"));
        // Lets the listener fire for the new value and show the prompt while home stays open.
        runner.settle(300);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.update_message_recommended),
                ((TextView) prompt.findViewById(R.id.message)).getText().toString());
        runner.dialog();
        // Clears earlier intents, so the next started activity is the one the yes button opens.
        shadowOf(runner.app).clearNextStartedActivities();
        runner.click(R.id.yes);
        Intent store = shadowOf(runner.app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.renvovia.dominos", store.getDataString());
        // Clears the node so no later test starts with an update prompt already pending.
        node.setValue(null);
    }
}
