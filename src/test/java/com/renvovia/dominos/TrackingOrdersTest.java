/*
 * Robolectric tests for order tracking and order history. Orders are placed through ServicesApi
 * the same way the cart places them: order() asks for an OTP, places the order using the code read
 * back from runner.backend, then writes the preference keys that the thank-you and tracking
 * screens read. Status changes are driven by moving the backend clock with runner.backend.advance
 * and then refreshing. green() reads which tracking steps are highlighted from their text colour,
 * and dialog() flattens the latest dialog into one string for substring checks.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.dominos.data.db.model.PlaceOrderModel;
import com.renvovia.dominos.data.db.model.UserSignUp;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ServicesApi;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.home.NewHomeActivity;
import com.renvovia.dominos.ui.language.LanguageActivity;
import com.renvovia.dominos.ui.settings.orderhistory.OrderHistoryActivity;
import com.renvovia.dominos.ui.settings.orderhistory.favourite.FavouriteOrderFragment;
import com.renvovia.dominos.ui.settings.orderhistory.previous.PreviousOrderFragment;
import com.renvovia.dominos.ui.splash.SplashActivity;
import com.renvovia.dominos.ui.thankyou.ThankYouActivity;
import com.renvovia.dominos.ui.tracking.TrackingActivity;
import com.renvovia.dominos.ui.tracking.trackorder.CheckInFragment;
import com.renvovia.dominos.ui.tracking.trackorder.TrackOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Order tracking and order history against the ordering backend stand-in, for a logged-in customer
 * whose orders are placed through the app's API the way the cart places them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TrackingOrdersTest {
    /**
     * The same number is used for the OTP, as the order's contact number, and as the tracking
     * screen's search term.
     */
    private static final String PHONE = "81234567890";
    private AppRunner runner;
    private ServicesApi api;
    private UserSignUp user;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        // The same API client the app uses, so orders placed here are visible to its screens.
        api = NetworkHandler.getApi();
        user = runner.logIn("sari@example.com", "Sari", PHONE, "62");
    }

    @After
    public void tearDown() throws Exception {
        runner.stop();
    }

    /** Places an order as the cart does (placeOrderNew) and keeps what the cart keeps for the thank-you screen. */
    private PlaceOrderModel order(String method, String sku, String payment, int favourite) throws IOException {
        // Requesting an OTP first gives the backend a code for this phone, which lastCode then
        // supplies to the order call.
        api.getOtpNumber(user.getEmail(), PHONE, "").execute();
        // The items field is a JSON array of SKU and quantity (2 here); the favourite argument is
        // 1 for the order the history test expects to find under favourites.
        PlaceOrderModel o = api.loginUserPlaceOrder("en", "", PHONE, "[{\"sku\":\"" + sku + "\",\"qty\":2}]", method,
                "JKS02", "Sari", "Dewi", user.getEmail(), PHONE, "62", "m", payment, "android", "", "", 106.8007, -6.2443,
                "", "", "Jl. Kemang Raya 8", "", "", "", "", user.getCustomer_id(), "", favourite, "", "", "", "", "", "", "",
                runner.backend.lastCode(PHONE), "JKS02", "", 1).execute().body().getData();
        PrefUtils prefs = PrefUtils.getInstance(runner.app);
        // These keys are written by hand because these tests never go through the cart, which
        // would normally store them.
        prefs.put("order_id", o.getOrder_id());
        prefs.put("order_service_method", method);
        prefs.put("order_address", "Jl. Kemang Raya 8");
        prefs.put("order_number", PHONE);
        prefs.put("order_track_code", o.getTracking_code());
        return o;
    }

    private Activity home() {
        runner.open(new Intent(runner.app, SplashActivity.class).setAction(Intent.ACTION_MAIN));
        Activity a = runner.follow(5000);
        // Handles both cases: a first start through the language screen, and a start that goes
        // straight home.
        if (a instanceof LanguageActivity) {
            shadowOf(runner.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
            runner.click(R.id.btn_english);
            a = runner.follow(5000);
        }
        assertEquals(NewHomeActivity.class, a.getClass());
        return a;
    }

    private boolean green(Activity a, int id) {
        // A completed tracking step is drawn in color_green, so comparing the resolved colour
        // tells which steps are done.
        return ((TextView) a.findViewById(id)).getCurrentTextColor() == ContextCompat.getColor(a, R.color.color_green);
    }

    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        // The instanceof check in the loop condition stops the walk at leaf views.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog exists, so the contains assertions that use it
        // fail with a message instead of a NullPointerException.
        return d == null ? "" : String.join("|", texts(d.getWindow().getDecorView(), new ArrayList<>()));
    }

    @Test
    public void thankYouOpensTracking_whichFollowsTheDeliveryToItsDriverAndMap() throws Exception {
        PlaceOrderModel o = order("delivery_delivery", "BV-COLA", "cashondelivery", 0);
        // Thank-you reads the order from the preferences written by order() and shows its order
        // id.
        runner.report(runner.open(new Intent(runner.app, ThankYouActivity.class)));
        assertTrue(AppRunner.texts(runner.current).contains(o.getOrder_id()));
        // The thank-you screen moves on to tracking by itself, within 6000 ms.
        Activity track = runner.follow(6000);
        assertEquals(TrackOrderActivity.class, track.getClass());
        assertTrue(AppRunner.texts(track).contains("Your order has been received"));
        // Right after placing, only the first step is green.
        assertTrue(green(track, R.id.tv_orderPlace) && !green(track, R.id.tv_oven));

        // Moving the clock 13 minutes puts the delivery on its way; the refresh makes the screen
        // fetch the new status.
        runner.backend.advance(13 * 60_000);
        runner.click(R.id.llRefresh);
        runner.report(track);
        assertTrue(AppRunner.texts(track).contains("Your order is on its way"));
        assertTrue(green(track, R.id.tv_outForDeliver) && !green(track, R.id.tv_deliver));
        runner.click(R.id.imgWhatsDriver);
        Intent chat = shadowOf(runner.app).getNextStartedActivity();
        // The driver button starts a chat link whose data begins with the driver's number.
        assertTrue(chat.getDataString(), chat.getDataString().startsWith("https://wa.me/6281200000"));

        runner.click(R.id.fl_free);
        // The map screen shows the same step colours and the delivery address as the tracking
        // screen.
        Activity map = runner.follow(2000);
        assertEquals(TrackingActivity.class, map.getClass());
        assertTrue(green(map, R.id.tv_outForDeliver) && !green(map, R.id.tv_deliver));
        assertTrue(AppRunner.texts(map).contains("Jl. Kemang Raya 8"));
    }

    @Test
    public void homeTrackButtonFindsThePickupByPhone_andTheCarChecksIn() throws Exception {
        order("carryout_carryout", "BV-TEA", "cashondelivery", 0);
        Activity home = home();
        runner.clickText(home.getString(R.string.track_current_order));
        Activity track = runner.follow(3000);
        assertEquals(TrackOrderActivity.class, track.getClass());
        // The track button opens tracking with the saved phone number already in the search bar.
        assertEquals(PHONE, ((TextView) track.findViewById(R.id.et_searchBar)).getText().toString());
        // For a carryout order, 11 minutes is enough to reach ready for pickup.
        runner.backend.advance(11 * 60_000);
        runner.click(R.id.llRefresh);
        assertTrue(AppRunner.texts(track).contains("Your order is ready for pickup"));

        runner.click(R.id.btnCheckIn);
        runner.dialog();
        // The check-in form is a DialogFragment found by its tag, so its views are reached through
        // the fragment's dialog window.
        DialogFragment checkIn = (DialogFragment) ((FragmentActivity) track).getSupportFragmentManager()
                .findFragmentByTag(CheckInFragment.TAG);
        View form = checkIn.getDialog().getWindow().getDecorView();
        ((TextView) form.findViewById(R.id.etVehicleNumber)).setText("B 1234 XYZ");
        form.findViewById(R.id.btnSubmitCarDetails).performClick();
        // A vehicle number alone is rejected; remarks are required too.
        assertEquals("Enter remarks", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.etRemarks)).setText("Red car, gate 2");
        form.findViewById(R.id.btnSubmitCarDetails).performClick();
        runner.settle(500);
        runner.report(track);
        assertEquals("Thank you, the store will bring your order to your car",
                ((TextView) track.findViewById(R.id.btnCheckInMessage)).getText().toString());
        // After a successful check-in the button is hidden and replaced by the store's message.
        assertEquals(View.GONE, track.findViewById(R.id.btnCheckIn).getVisibility());
    }

    @Test
    public void orderHistoryShowsPreviousOrdersBesideFavourites() throws Exception {
        // Two orders, only the first flagged as favourite, so previous must list 2 and favourite
        // 1.
        order("delivery_delivery", "BV-COLA", "cashondelivery", 1);
        order("carryout_carryout", "BV-TEA", "cashondelivery", 0);
        FragmentActivity history = (FragmentActivity) runner.open(new Intent(runner.app, OrderHistoryActivity.class));
        runner.settle(1000);
        runner.report(history);
        // -1 means the fragment was never found, so a missing tab fails the count assertions.
        int previous = -1, favourite = -1;
        for (androidx.fragment.app.Fragment f : history.getSupportFragmentManager().getFragments()) {
            // requireView throws if a fragment has no view yet, for example when the wait was too
            // short.
            int n = ((RecyclerView) f.requireView().findViewById(R.id.rvAll)).getAdapter().getItemCount();
            if (f instanceof PreviousOrderFragment) previous = n;
            if (f instanceof FavouriteOrderFragment) favourite = n;
        }
        assertEquals(2, previous);
        assertEquals(1, favourite);
        assertTrue(AppRunner.texts(history).containsAll(List.of("Cola 390ml", "Iced Lemon Tea")));
    }

    /** Home asks the order's status (getOrderStatus, as its pending retry does) and a paid order opens thank-you. */
    @Test
    public void homeOrderStatusOpensThankYouOnlyForAPaidOrder() throws Exception {
        // With this payment method the order stays unpaid until the backend is told otherwise.
        order("delivery_delivery", "BV-COLA", "snapinstmigs", 0);
        Activity home = home();
        // The presenter and its getOrderStatus are private, so reflection calls the same status
        // check home runs on its own.
        Field f = NewHomeActivity.class.getDeclaredField("homePresenter");
        f.setAccessible(true);
        Object presenter = f.get(home);
        Method status = presenter.getClass().getDeclaredMethod("getOrderStatus");
        status.setAccessible(true);
        status.invoke(presenter);
        runner.settle(1000);
        runner.dialog();
        assertTrue(dialog(), dialog().contains("Payment has not been received for this order"));
        // While unpaid, only the dialog appears and no screen is started.
        assertTrue(shadowOf(runner.app).getNextStartedActivity() == null);

        // Marks the saved order as paid, after which the same status call opens thank-you.
        runner.backend.markPaid(PrefUtils.getInstance(runner.app).getString("order_id"));
        status.invoke(presenter);
        Activity thanks = runner.follow(2000);
        assertNotNull(thanks);
        assertEquals(ThankYouActivity.class, thanks.getClass());
    }

    @Test
    public void trackingFindsAnUnpaidOrderWaiting_andAnUnknownOneNot() throws Exception {
        order("delivery_delivery", "BV-COLA", "snapinstmigs", 0);
        // Opened with no search term, tracking uses the saved order and shows that it is waiting
        // for payment.
        Activity track = runner.open(new Intent(runner.app, TrackOrderActivity.class));
        runner.report(track);
        assertTrue(AppRunner.texts(track).contains("Waiting for your payment"));
        ((TextView) track.findViewById(R.id.et_searchBar)).setText("999");
        runner.click(R.id.iv_searchIcon);
        runner.dialog();
        assertTrue(dialog(), dialog().contains("No order found"));
    }
}
