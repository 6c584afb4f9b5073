/*
 * Drives the app's menu and product screens under Robolectric, with each test starting from the
 * splash screen and walking through home to the menu, pizza detail, promo detail, change-product
 * and settings screens. Helpers find views by their exact shown text and climb to the row or the
 * clickable ancestor that holds a control. They press it and settle the runner, then read back the
 * row's quantity, the screen's joined texts or the static cart in AppUtils. The cart, the
 * flash-sale list and the prefs are shared static or persistent state, so setUp and tearDown reset
 * them and every test starts as a guest with an empty cart. started() peeks at the next started
 * intent without consuming it, so it must run before follow(). deliver() hands a result back only
 * once the child screen has finished.
 */
package com.renvovia.dominos.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.AppRunner;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.detailPage.pizza.PizzaDetailActivity;
import com.renvovia.dominos.ui.detailPage.promo.ChangeProductActivity;
import com.renvovia.dominos.ui.detailPage.promo.PromoDetailActivity;
import com.renvovia.dominos.ui.home.NewHomeActivity;
import com.renvovia.dominos.ui.language.LanguageActivity;
import com.renvovia.dominos.ui.settings.NewSettingActivity;
import com.renvovia.dominos.ui.splash.SplashActivity;
import com.renvovia.dominos.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The menu and product jobs, each from the app's start against the ordering backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MenuJobsTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        // A fresh runner for each test; its app is the context that every pref, intent and price
        // format below uses.
        runner = new AppRunner();
        // Logging out first makes each test begin as a guest, which the takeaway default and the
        // coupon login prompt depend on.
        PrefUtils.getInstance(runner.app).userLogOut();
        // The cart is static, so lines from an earlier test would otherwise still count in this
        // one's item totals and sizes.
        AppUtils.cartList.clear();
        // The flash list is replaced rather than cleared, because a test may assign its own list
        // to the field.
        AppUtils.flashSkuList = new ArrayList<>();
    }

    @After
    public void tearDown() {
        // The app's prefs outlive the test (PrefUtils keeps the first context): leave a first run.
        PrefUtils.getInstance(runner.app).userLogOut();
        // Both the default prefs and the "Languages" prefs are reset; without the second, the next
        // test's splash would skip the language screen.
        PrefUtils.getInstance(runner.app, "Languages").userLogOut();
        AppUtils.cartList.clear();
        // The runner is stopped last, after the prefs that are reached through runner.app have
        // been reset.
        runner.stop();
    }

    /** Splash, the language choice when asked, home. */
    private NewHomeActivity home() {
        // ACTION_MAIN starts the splash the way a launcher would, so the app takes its normal
        // start path.
        runner.open(new Intent(runner.app, SplashActivity.class).setAction(Intent.ACTION_MAIN));
        Activity next = runner.follow(5000);
        // The language screen appears only on a first run. Permissions are granted before English
        // is chosen, so they are already held when the following screens check them.
        if (next instanceof LanguageActivity) {
            shadowOf(runner.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.POST_NOTIFICATIONS);
            runner.clickText("English");
            next = runner.follow(5000);
        }
        // Whichever path was taken, the walk must end on home, or the test fails here with the
        // class it reached.
        assertEquals(NewHomeActivity.class, next.getClass());
        runner.settle(3000);
        return (NewHomeActivity) next;
    }

    /** Home's "see all promotions" opens the menu. */
    private NewMenu1Activity menu() {
        home();
        // The "see all" link under home's promotions is the route a person takes into the menu.
        runner.click(R.id.tv_seeAll_promo);
        Activity menu = runner.follow(5000);
        assertEquals(NewMenu1Activity.class, menu.getClass());
        runner.settle(2000);
        return (NewMenu1Activity) menu;
    }

    /** The intent the app starts next, left for follow() to open. */
    private Intent started() {
        // Polls up to 50 times with 100 ms settles, about five seconds of looper time, for a start
        // that comes after asynchronous work. Peeking leaves the intent queued, so follow() can
        // still open it.
        for (int t = 0; t < 50; t++) {
            Intent i = shadowOf(runner.app).peekNextStartedActivity();
            if (i != null) return i;
            runner.settle(100);
        }
        // Reached only when no activity was started within the polling window.
        throw new AssertionError("nothing started");
    }

    /** Hands a finished screen's result back to the screen that asked for it. */
    private void deliver(Activity parent, Intent request, Activity child) {
        // The result code and data are copied only after the child has finished. receiveResult
        // then feeds them to the parent's onActivityResult for the original request.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        runner.settle(500);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text character for
     * character; contentEquals lets styled text match too. Buttons match because they are
     * TextViews. Returns null when nothing matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The row showing {@code text}: its nearest ancestor that holds a view {@code id}. */
    private static View row(View root, String text, int id) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v;
    }

    /** Taps the view {@code id} of the row showing {@code text}. */
    private void tap(View root, String text, int id) {
        // findViewById on the row picks this row's own control rather than the same id in another
        // row.
        row(root, text, id).findViewById(id).performClick();
        runner.settle(1000);
    }

    private void tap(Activity a, String text, int id) {
        tap(a.getWindow().getDecorView(), text, id);
    }

    /** Presses the control a person sees in the row of {@code title} as {@code word} (an image with that word beside it); the row's quantity after. */
    private String pressControl(Activity a, String title, String word) {
        // The row is the one that shows title and holds tv_qty, the quantity label that is read
        // back at the end.
        View row = row(a.getWindow().getDecorView(), title, R.id.tv_qty);
        ArrayList<View> found = new ArrayList<>();
        // Controls are matched by their content description, the word a screen reader speaks, and
        // the first match is taken as the image.
        row.findViewsWithText(found, word, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ImageView control = (ImageView) found.get(0);
        // Scrolls the row into view, so the visibility check below reflects what a person could
        // actually see.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        runner.settle(300);
        // Fails when the control is off screen or has no drawable, since it would then be
        // clickable but not visible to a user.
        assertTrue(word + " in sight with an image", control.getGlobalVisibleRect(new Rect()) && control.getDrawable() != null);
        control.performClick();
        runner.settle(1000);
        // The row is looked up again after the click, because the list may have rebound and
        // replaced its views.
        return ((TextView) row(a.getWindow().getDecorView(), title, R.id.tv_qty).findViewById(R.id.tv_qty)).getText().toString();
    }

    /** Taps the screen's "Add to order". */
    private void press(Activity a) {
        // Matches the localized add_to_order label exactly; find returns null if the label is not
        // on screen.
        find(a.getWindow().getDecorView(), a.getString(R.string.add_to_order)).performClick();
        runner.settle(1000);
    }

    private static String shown(Activity a) {
        // Joins every text the runner reads from the screen with "|", so contains checks and
        // indexOf order checks cover the whole screen.
        return String.join("|", AppRunner.texts(a));
    }

    /** Presses the control of {@code a} showing {@code text} (or its nearest clickable ancestor). */
    private void press(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text + " in " + shown(a), v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        runner.settle(1000);
    }

    /** The coupon dialog of home or settings: types the code and confirms. */
    private void enterCoupon(String code) {
        // Takes the dialog the runner reports as showing; et_code and btn_yes belong to the coupon
        // layout.
        Dialog d = runner.dialog();
        ((EditText) d.findViewById(R.id.et_code)).setText(code);
        d.findViewById(R.id.btn_yes).performClick();
        runner.settle(1000);
    }

    @Test
    public void browseMenuByCategory() {
        NewMenu1Activity menu = menu();
        runner.report(menu);
        String s = shown(menu);
        // Items from promotions, pizzas, sides, desserts and drinks must all appear on the menu
        // when it opens.
        for (String item : new String[]{"Buy 1 Get 1 Medium", "App Only: Medium + Wedges", "Solo Deal", "Two Large Pizzas",
                "Extravaganza", "Cheesy Chicken", "BBQ Beef", "Margherita", "Chicken Wings", "Choco Lava Cake", "Cola 390ml", "Mineral Water"}) {
            assertTrue(item + " in " + s, s.contains(item));
        }
        // Takeaway (a guest's default): the delivery-only party pack is left out; hidden coupon deals never show.
        assertFalse(s.contains("Party Pack"));
        assertFalse(s.contains("Free Garlic Bread"));
        // The weekend deal follows the current day. The day's name is checked against both weekend
        // names, so the assertion holds on any day of the week.
        boolean weekend = "Saturday Sunday".contains(AppUtils.getCurrentDay());
        assertEquals(weekend, s.contains("Weekend Large Deal"));
        // Solo Deal must come before Duo Deal in the joined text, which checks the order the menu
        // lists them in.
        assertTrue(s.indexOf("Solo Deal") < s.indexOf("Duo Deal"));
        // Switching category tabs must leave the service label unchanged, and it still reads
        // Takeaway afterwards.
        runner.click(R.id.cvBeverage);
        runner.click(R.id.llFavorite);
        runner.click(R.id.cvDessert);
        runner.report(menu);
        assertEquals("Takeaway", ((TextView) menu.findViewById(R.id.tvMenuDelivery)).getText().toString());
    }

    @Test
    public void quickAddAndReduceFromTheMenu() {
        NewMenu1Activity menu = menu();
        // The plus and minus descriptions are read from resources, so the test follows the current
        // language.
        String more = menu.getString(R.string.more), less = menu.getString(R.string.menu_less);
        // The first add puts one cola in the cart, and "more" then takes it to 2.
        tap(menu, "Cola 390ml", R.id.add_to_order);
        assertEquals("2", pressControl(menu, "Cola 390ml", more));
        tap(menu, "Potato Wedges", R.id.add_to_order);
        runner.report(menu);
        // Two lines, cola at 2 and wedges at 1, make three items; cola is at index 0 because it
        // was added first.
        assertEquals(2, AppUtils.cartList.size());
        assertEquals(2, (int) AppUtils.cartList.get(0).getQty());
        String s = shown(menu);
        // The cart bar shows both the item count and the formatted total of all lines.
        assertTrue(s, s.contains("3 ITEM") && s.contains(AppUtils.setPriceFormat(runner.app, "49000.0")));
        // "less" drops cola back to 1, and "less" on a wedges line of 1 removes that line
        // entirely.
        assertEquals("1", pressControl(menu, "Cola 390ml", less));
        pressControl(menu, "Potato Wedges", less);
        assertEquals(1, AppUtils.cartList.size());
        assertEquals(1, (int) AppUtils.cartList.get(0).getQty());
        assertTrue(shown(menu).contains("1 ITEM"));
        // A rice bowl added, then shown with another sauce: its less still takes it off the cart.
        tap(menu, "Chicken Rice Bowl", R.id.add_to_order);
        ((Spinner) row(menu.getWindow().getDecorView(), "Chicken Rice Bowl", R.id.sp_sauce).findViewById(R.id.sp_sauce)).setSelection(1);
        runner.settle(500);
        // The count of 2 is the cola plus the bowl, so the sauce change did not add a further
        // line.
        assertEquals(2, AppUtils.cartList.size());
        pressControl(menu, "Chicken Rice Bowl", less);
        assertEquals(1, AppUtils.cartList.size());
    }

    @Test
    public void customisePizzaThenEditItFromTheCart() {
        NewMenu1Activity menu = menu();
        // Tapping the pizza row starts the detail screen for a result; the intent is kept so the
        // result can be handed back later.
        tap(menu, "Extravaganza", R.id.ll_layout);
        Intent request = started();
        Activity detail = runner.follow(5000);
        assertEquals(PizzaDetailActivity.class, detail.getClass());
        runner.settle(1000);
        String s = shown(detail);
        // The detail screen opens on the default Medium size and Classic Handtossed crust at
        // 115000.
        assertTrue(s, s.contains("Medium") && s.contains("Classic Handtossed") && s.contains(AppUtils.setPriceFormat(runner.app, "115000")));
        // An extra beef on top of the default one.
        tap(detail.findViewById(R.id.rv_toppings), "Beef", R.id.ll_topping);
        // The price goes from 115000 to 130000.0, so the extra beef adds 15000 on this size and
        // crust.
        assertTrue(shown(detail).contains(AppUtils.setPriceFormat(runner.app, "130000.0")));
        press(detail);
        assertEquals(111, shadowOf(detail).getResultCode());
        CartModel line = AppUtils.cartList.get(0);
        // The line's SKU is the variant for the chosen size and crust; switching crust below
        // changes it.
        assertEquals("PZ-EXT-MHT", line.getSku());
        assertEquals(130000.0, Double.parseDouble(line.getPrice()), 0);
        assertTrue(line.getPizzaOption(), line.getPizzaOption().contains("Beef"));
        deliver(menu, request, detail);
        assertTrue(shown(menu).contains("1 ITEM"));

        // The cart's edit: same pizza, thin crust, back to the cart with 555.
        Intent edit = new Intent(runner.app, PizzaDetailActivity.class).putExtra("PizzaSku", line.getParentSku())
                .putExtra("to_edit", true).putExtra("from_where", "from_cart").putExtra("position", 0)
                .putExtra("cartposition", 0).putExtra("cart_data", line);
        // Saved unchanged, the pizza keeps its extra beef and its price.
        Activity unchanged = runner.open(edit);
        runner.settle(1000);
        // Pressing without any change must keep the extra topping and the price in the cart line.
        press(unchanged);
        assertEquals(555, shadowOf(unchanged).getResultCode());
        assertEquals(130000.0, Double.parseDouble(AppUtils.cartList.get(0).getPrice()), 0);
        assertTrue(AppUtils.cartList.get(0).getPizzaOption(), AppUtils.cartList.get(0).getPizzaOption().contains("Beef"));
        Activity editor = runner.open(edit);
        runner.settle(1000);
        ((Spinner) editor.findViewById(R.id.sp_crust)).setSelection(1);
        runner.settle(500);
        press(editor);
        assertEquals(555, shadowOf(editor).getResultCode());
        assertEquals(1, AppUtils.cartList.size());
        assertEquals("PZ-EXT-MTC", AppUtils.cartList.get(0).getSku());
    }

    @Test
    public void buildPromoDealSwappingASlot() {
        NewMenu1Activity menu = menu();
        tap(menu, "Buy 1 Get 1 Medium", R.id.ll_promo);
        Intent request = started();
        Activity promo = runner.follow(5000);
        assertEquals(PromoDetailActivity.class, promo.getClass());
        runner.settle(1000);
        // Child 0 of the slot list is the first slot; its change_product control opens the picker
        // for that slot.
        View first = ((ViewGroup) promo.findViewById(R.id.rv_promo_cat)).getChildAt(0);
        first.findViewById(R.id.change_product).performClick();
        Intent pick = started();
        Activity change = runner.follow(5000);
        assertEquals(ChangeProductActivity.class, change.getClass());
        // Selecting a product finishes the picker with a result, and deliver passes it into the
        // promo screen.
        tap(change, "Extravaganza", R.id.select_product);
        deliver(promo, pick, change);
        // A crust picked in the second slot stays when the list binds its rows again, as after a scroll.
        RecyclerView slots = promo.findViewById(R.id.rv_promo_cat);
        ((Spinner) slots.getChildAt(1).findViewById(R.id.sp_crust)).setSelection(1);
        runner.settle(500);
        // notifyDataSetChanged forces every slot to rebind, and the settle that follows lets the
        // rebind happen before the add.
        slots.getAdapter().notifyDataSetChanged();
        runner.settle(500);
        press(promo);
        runner.settle(1000);
        assertEquals(222, shadowOf(promo).getResultCode());
        CartModel line = AppUtils.cartList.get(0);
        assertEquals("PR-B1G1", line.getSku());
        // The promo option records both slots' SKUs: the swapped-in pizza and the second slot with
        // its changed crust.
        assertTrue(line.getPromoOption(), line.getPromoOption().contains("PZ-EXT-MHT"));
        assertTrue(line.getPromoOption(), line.getPromoOption().contains("PZ-AMF-MTC"));
        // The line keeps the deal's price of 115000 despite the swap and the crust change.
        assertEquals("115000", line.getPrice());
        deliver(menu, request, promo);
        assertTrue(shown(menu).contains("1 ITEM"));
    }

    @Test
    public void redeemCouponFromHomeAndSettings() throws Exception {
        NewHomeActivity home = home();
        press(home, home.getString(R.string.settings_use_coupon));
        // An unknown code only shows a toast and starts no screen.
        enterCoupon("NOPE");
        assertEquals("Invalid coupon code", ShadowToast.getTextOfLatestToast());
        press(home, home.getString(R.string.settings_use_coupon));
        // Codes match regardless of case: lower case from home here and upper case from settings
        // later open the same deal.
        enterCoupon("garlicfree");
        Activity promo = runner.follow(5000);
        assertEquals(PromoDetailActivity.class, promo.getClass());
        runner.settle(1000);
        assertTrue(shown(promo).contains("Free Garlic Bread"));
        // A guest is asked to log in first.
        press(promo);
        // A guest's add leaves the cart empty and shows a dialog with the login label instead.
        assertTrue(AppUtils.cartList.isEmpty());
        assertNotNull(find(runner.dialog().getWindow().getDecorView(), promo.getString(R.string.dialog_login)));

        // After logging in through the runner, the coupon is entered again, this time from the
        // settings screen.
        runner.logIn("coupon@example.com", "Budi", "81234567890", "62");
        press(home, home.getString(R.string.setting));
        Activity settings = runner.follow(5000);
        assertEquals(NewSettingActivity.class, settings.getClass());
        runner.click(R.id.llUseCoupon);
        enterCoupon("GARLICFREE");
        promo = runner.follow(5000);
        runner.settle(1000);
        press(promo);
        // The line reaches the cart only after the dialog shown on add is confirmed, and the menu
        // opens after that.
        runner.dialog().findViewById(R.id.btn_yes).performClick();
        runner.settle(500);
        assertEquals("CP-GARLIC", AppUtils.cartList.get(0).getSku());
        assertEquals(NewMenu1Activity.class, runner.follow(5000).getClass());

        // A single-use coupon already in the cart is refused the second time.
        settings.findViewById(R.id.llUseCoupon).performClick();
        enterCoupon("GARLICFREE");
        promo = runner.follow(5000);
        runner.settle(1000);
        press(promo);
        // The cart still holds the single earlier line, and the repeat message is shown in a
        // dialog.
        assertEquals(1, AppUtils.cartList.size());
        assertNotNull(find(runner.dialog().getWindow().getDecorView(), promo.getString(R.string.coupon_repeat_msg)));
    }

    @Test
    public void deliveryMenuKeepsDeliveryDealsAndRefusesCarryOutOnes() {
        NewHomeActivity home = home();
        // A delivery address chosen on home, then the menu opened as home does.
        SelectedAddress address = new SelectedAddress();
        // A delivery service method on the application's selected address is what makes the menu
        // read "Delivery".
        address.setServiceMethod("delivery_delivery");
        address.setAddressType("Home");
        DominoApplication.getInstance().setSelectedAddress(address);
        // A flash sale that has ended hides its deal.
        AppUtils.flashSkuList = new ArrayList<>(List.of("VD-SOLO"));
        AppUtils.flashEndDate = "2000-01-01 00:00:00";
        home.startActivity(new Intent(home, NewMenu1Activity.class));
        Activity menu = runner.follow(5000);
        runner.settle(2000);
        String s = shown(menu);
        // Delivery adds Party Pack and keeps Duo Deal; the carry-out Two Large Pizzas leaves, and
        // Solo Deal is gone with its ended flash sale.
        assertTrue(s, s.contains("Party Pack") && s.contains("Duo Deal"));
        assertFalse(s.contains("Two Large Pizzas") || s.contains("Solo Deal"));
        assertEquals("Delivery", ((TextView) menu.findViewById(R.id.tvMenuDelivery)).getText().toString());

        // The carry-out-only pack, opened by a link, is not added to a delivery order.
        Activity promo = runner.open(new Intent(runner.app, PromoDetailActivity.class)
                .putExtra("sku", "PK-2L").putExtra("from_where", "from_home"));
        runner.settle(1000);
        press(promo);
        assertTrue(AppUtils.cartList.isEmpty());
        assertNotNull(find(runner.dialog().getWindow().getDecorView(), promo.getString(R.string.str_message_takeaway)));
    }
}
