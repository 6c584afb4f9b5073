/*
 * Runs the address and store screens end to end through AppRunner. It seeds and reads saved
 * addresses on the backend through ServicesApi, and reads them in Room through the saved address
 * DAO. Checks cover the screen started next, the selected address the application object holds,
 * and the static AppUtils store code and cart. setUp wipes the database and cart, grants location
 * permission and logs a customer in, and that customer's id scopes every backend address call.
 * locate and pinAt feed the two shadows, and serverClockAt shifts the backend clock so that store
 * hours decide which stores are open.
 */
package com.renvovia.dominos.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.renvovia.dominos.AppRunner;
import com.renvovia.dominos.DominoApplication;
import com.renvovia.dominos.R;
import com.renvovia.dominos.data.db.AppDatabase;
import com.renvovia.dominos.data.db.model.CartModel;
import com.renvovia.dominos.data.db.model.DeliveryAddressDataModel;
import com.renvovia.dominos.data.db.model.SaveAddressModel;
import com.renvovia.dominos.data.db.model.SelectedAddress;
import com.renvovia.dominos.data.network.NetworkHandler;
import com.renvovia.dominos.data.network.ServicesApi;
import com.renvovia.dominos.data.pref.PrefUtils;
import com.renvovia.dominos.ui.address.changeorupdateaddress.UpdateAddressActivity;
import com.renvovia.dominos.ui.home.AddressListActivity;
import com.renvovia.dominos.ui.home.NewHomeActivity;
import com.renvovia.dominos.ui.menu.NewMenu1Activity;
import com.renvovia.dominos.ui.pickup.PickupActivity;
import com.renvovia.dominos.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Where to order: delivery addresses (chosen on home, added on the map, listed, edited, deleted)
 * and carry-out stores (home sheet, store locator, first-run pickup list), against the ordering
 * backend stand-in. Play services are absent here: the device location reaches the app through
 * the fused client as Robolectric's location manager holds it, and a map pin through the app's
 * own info-window callback.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {AddressStoreTest.ShadowFusedLocation.class, AddressStoreTest.ShadowPlaceNames.class})
public class AddressStoreTest {
    private AppRunner runner;
    private ServicesApi api;
    // Set from the login in setUp; addOnServer and serverAddresses pass it on every backend call.
    private String customerId;

    /** The fused provider answers with the last fix the system location manager holds. */
    @Implements(FusedLocationProviderClient.class)
    public static class ShadowFusedLocation {
        @Implementation
        protected Task<Location> getLastLocation() {
            // Without fine location permission the task fails with a SecurityException. The pickup
            // test uses this by denying the permission so that home runs without a location fix.
            if (RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return Tasks.forException(new SecurityException("no location permission"));
            }
            LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            // Returns the GPS fix locate last simulated; with none simulated, getLastKnownLocation
            // gives null and the task succeeds with null.
            return Tasks.forResult(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        }
    }

    /** The platform geocoder names the point the test pins. */
    @Implements(Geocoder.class)
    public static class ShadowPlaceNames {
        /**
         * Static and shared by every Geocoder. pinAt clears and refills it, so every lookup
         * returns the one address last pinned, whatever coordinates or max were asked for.
         */
        static final List<Address> found = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            return found;
        }
    }

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        api = NetworkHandler.getApi();
        // Granted before any screen opens, so ShadowFusedLocation answers with a fix rather than
        // an exception.
        shadowOf(runner.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The app's database and cart outlive one test in this JVM: start each test from a fresh install.
        Thread t = new Thread(() -> AppDatabase.getInstance(runner.app).clearAllTables());
        t.start();
        t.join();
        // The cart is a static list and isClickFreeDelivery a static field, so both are reset by
        // hand; the flag is set to true before any home screen opens.
        AppUtils.cartList.clear();
        NewHomeActivity.isClickFreeDelivery = true;
        // The returned customer id is kept for every later addOnServer and serverAddresses call.
        customerId = runner.logIn("ana@example.com", "Ana", "08123456789", "62").getCustomer_id();
    }

    @After
    public void tearDown() {
        // Runs after every test, passing or failing.
        runner.stop();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void homeSheet_savedAddressGoesToMenu_closedStoreOffersAnother_openStoreIsTaken() throws Exception {
        // One saved address sits at Kemang, and locate puts the device about 0.0007 degrees of
        // latitude and 0.0003 of longitude away from it, so home syncs this address as the sheet's
        // first row.
        addOnServer("Home", "Jl. Kemang Raya 10", -6.2600, 106.8140);
        // The clock moves before home opens, so the store hours home loads are judged at the next
        // 03:30 Jakarta time.
        serverClockAt(3); // Kemang (10-22) is closed, Blok M (24 h) is open
        locate(-6.2607, 106.8137);
        NewHomeActivity home = openHome();

        View sheet = sheet(home, true);
        View row = row(sheet, 0);
        assertTrue(text(row).contains("Home"));
        // Choosing the saved address on the delivery tab starts the menu, and the assertions read
        // the selection the application object stored.
        row.findViewById(R.id.llUpdateAddress).performClick();
        runner.settle(1500);
        assertStarted(NewMenu1Activity.class);
        SelectedAddress chosen = DominoApplication.getInstance().getSeletedAddress();
        assertEquals("delivery_delivery", chosen.getServiceMethod());
        assertEquals("JKS01", chosen.getStoreID());
        assertEquals("Blue gate", chosen.getOptionalUnit()); // the detail, not the label, goes out as the order's tower

        // The same sheet is switched to its carry-out tab; sheet finds it still added and only
        // clicks the tab.
        sheet = sheet(home, false);
        row(sheet, 0).findViewById(R.id.ivBottom3).performClick(); // Kemang, closed
        runner.settle(500);
        // A closed store opens the DisableStoreBottom fragment instead of being selected.
        DialogFragment closed = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("DisableStoreBottom");
        assertNotNull("a closed store offers another", closed);
        runner.dialog();
        // Its back button leads back to the home sheet's store list, where row 1 is chosen next.
        closed.requireView().findViewById(R.id.btn_back).performClick();
        runner.settle(500);
        sheet = sheet(home, false); // the sheet chooseAnother reopened
        row(sheet, 1).performClick(); // Blok M, open
        runner.settle(500);
        assertStarted(NewMenu1Activity.class);
        chosen = DominoApplication.getInstance().getSeletedAddress();
        // Picking a carry-out store sets both the selected address's service method and the static
        // AppUtils.storeCode.
        assertEquals("carryout_carryout", chosen.getServiceMethod());
        assertEquals("JKS02", chosen.getStoreID());
        assertEquals("JKS02", AppUtils.storeCode);
    }

    @Test
    public void addAddressOnMapPin_savedOnServerAndRoom_shownInMenuHeader() throws Exception {
        NewHomeActivity home = openHome();
        // The submit button on the delivery tab, with no saved address, leads to the map screen
        // that follow returns.
        sheet(home, true).findViewById(R.id.btnFreeOrCarrySubmit).performClick();
        FreeDeliveryActivity map = (FreeDeliveryActivity) runner.follow(3000);
        assertNotNull(map);

        // pinAt makes the geocoder report this street and taps the pin at Kemang; the dialog's
        // address line then shows the geocoded street.
        pinAt(map, -6.2600, 106.8140, "Jl. Kemang Raya 10");
        runner.report(map);
        assertEquals("Jl. Kemang Raya 10", ((TextView) map.findViewById(R.id.tv_dialog_address)).getText().toString());
        ((EditText) map.findViewById(R.id.et_add_type)).setText("Home");
        ((EditText) map.findViewById(R.id.et_detail)).setText("Blue gate");
        // Confirming posts the address to the backend and stores it in Room; index 0 is used below
        // because it is the only address.
        runner.click(R.id.button_confirm);
        runner.settle(1000);

        DeliveryAddressDataModel saved = serverAddresses().get(0);
        assertEquals("Home", saved.getAddress_slug());
        // The text typed into et_detail comes back from the backend as the address's place.
        assertEquals("Blue gate", saved.getPlace());
        SaveAddressModel row = rows().get(0);
        // The Room row carries the backend's entity id, the key the DAO's updateById and
        // deleteById match on.
        assertEquals(saved.getEntity_id(), row.getEntity_id());
        assertEquals("JKS01", row.getStoreID());
        // After saving, the app goes on to the menu, whose header text includes the label Home.
        Activity menu = runner.follow(3000);
        assertEquals(NewMenu1Activity.class, menu.getClass());
        assertTrue(AppRunner.texts(menu).contains("Home"));
    }

    @Test
    public void addressList_editsLabelAndDeletes_onServerAndInRoom() throws Exception {
        addOnServer("Home", "Jl. Kemang Raya 10", -6.2600, 106.8140);
        addOnServer("Office", "Jl. Melawai Raya 20", -6.2440, 106.8010);
        openHome(); // syncs the saved addresses into Room
        AddressListActivity list = (AddressListActivity) runner.open(
                new Intent(runner.app, AddressListActivity.class).putExtra("from_where", "from_home"));
        runner.report(list);
        // Two addresses against a limit of five; the same counter reads 5 of 5 in the refusals
        // test.
        assertTrue(AppRunner.texts(list).contains("2 of 5"));

        // Room's order is not fixed, so the Office row's index is worked out from rows(): 0 if row
        // 0 is Office, otherwise 1. This assumes the list shows rows in Room's order.
        String office = rows().get(0).getAddress_slug().equals("Office") ? "0" : "1";
        row((RecyclerView) list.findViewById(R.id.rvAll), Integer.parseInt(office)).findViewById(R.id.button_delete).performClick();
        runner.settle(1000);
        // Delete removes the address on the backend and in Room, and the counter drops to 1 of 5.
        assertEquals(1, serverAddresses().size());
        assertEquals(1, rows().size());
        assertTrue(AppRunner.texts(list).contains("1 of 5"));

        // cv_add on the remaining row opens an edit dialog on the same screen rather than a new
        // activity.
        row((RecyclerView) list.findViewById(R.id.rvAll), 0).findViewById(R.id.cv_add).performClick();
        runner.settle(300);
        Dialog edit = runner.dialog();
        ((EditText) edit.findViewById(R.id.et_add_type)).setText("Mum's");
        edit.findViewById(R.id.button_confirmAddress).performClick();
        runner.settle(1500);
        assertEquals("Mum's", serverAddresses().get(0).getAddress_slug());
        assertEquals("Mum's", rows().get(0).getAddress_slug());
        // Confirming the edit starts the menu with a SelectedAddress in the detail extra, tied to
        // store JKS01.
        Intent next = assertStarted(NewMenu1Activity.class);
        assertEquals("JKS01", ((SelectedAddress) next.getSerializableExtra("detail")).getStoreID());
    }

    @Test
    public void updateAddress_saveReachesServer_deleteRemovesEverywhere() throws Exception {
        addOnServer("Home", "Jl. Kemang Raya 10", -6.2600, 106.8140);
        NewHomeActivity home = openHome();
        // The edit icon on the sheet's first row opens UpdateAddressActivity for that address.
        row(sheet(home, true), 0).findViewById(R.id.imgEditAddress).performClick();
        UpdateAddressActivity edit = (UpdateAddressActivity) runner.follow(3000);
        assertNotNull(edit);

        ((EditText) edit.findViewById(R.id.et_add_type)).setText("Work");
        runner.click(R.id.btnSaveAddress);
        runner.settle(1500);
        assertEquals("Work", serverAddresses().get(0).getAddress_slug());
        assertEquals("Work", rows().get(0).getAddress_slug());
        Intent next = assertStarted(NewMenu1Activity.class);
        assertEquals("Work", ((SelectedAddress) next.getSerializableExtra("detail")).getAddressType());

        // Opened directly with the current Room row as the AddressList extra, so the delete acts
        // on the address just renamed Work.
        edit = (UpdateAddressActivity) runner.open(new Intent(runner.app, UpdateAddressActivity.class)
                .putExtra("AddressList", rows().get(0)));
        runner.report(edit);
        runner.click(R.id.btnDeleteAddress);
        runner.settle(1500);
        // With no address left anywhere, delete starts the map screen to add a new one.
        assertEquals(0, serverAddresses().size());
        assertEquals(0, rows().size());
        assertStarted(FreeDeliveryActivity.class);

        // Deleting one of two addresses selects the other, street included.
        addOnServer("Home", "Jl. Kemang Raya 10", -6.2600, 106.8140);
        addOnServer("Office", "Jl. Melawai Raya 20", -6.2440, 106.8010);
        openHome();
        // Chosen by label because rows() order is not fixed; get() throws if no Home row exists.
        SaveAddressModel first = rows().stream().filter(a -> a.getAddress_slug().equals("Home")).findFirst().get();
        runner.open(new Intent(runner.app, UpdateAddressActivity.class).putExtra("AddressList", first));
        runner.click(R.id.btnDeleteAddress);
        runner.settle(1500);
        assertEquals("Jl. Melawai Raya 20", DominoApplication.getInstance().getSeletedAddress().getAddress());
    }

    @Test
    public void takeAway_nearestByLocation_byArea_andFirstRunPickupList() throws Exception {
        openHome(); // loads the areas into Room
        locate(-6.1951, 106.8322); // at Menteng
        // Moves the backend to the next 12:30 Jakarta time, so the stores are judged at midday.
        serverClockAt(12);
        TakeAwayActivity locator = (TakeAwayActivity) runner.open(
                new Intent(runner.app, TakeAwayActivity.class).putExtra("from_where", "from_home"));
        runner.settle(1000);
        runner.report(locator);
        // iv_search, then the sub-area row, opens the store picker; row 0 is expected to be the
        // store nearest the device fix.
        runner.click(R.id.iv_search);
        runner.click(R.id.rlSubArea);
        pick(locator, 0); // the nearest: Menteng
        // Confirming on the store detail sheet commits the choice and starts the menu.
        storeSheetConfirm();
        assertStarted(NewMenu1Activity.class);
        assertEquals("JKP01", AppUtils.storeCode);
        assertEquals("carryout_carryout", DominoApplication.getInstance().getSeletedAddress().getServiceMethod());

        locator = (TakeAwayActivity) runner.open(
                new Intent(runner.app, TakeAwayActivity.class).putExtra("from_where", "from_home"));
        // An area is chosen first; its name then shows in tvCarryArea, and the sub-area picker is
        // opened again for a store in it.
        runner.click(R.id.rlArea);
        pick(locator, 0); // South Jakarta
        assertEquals("South Jakarta", ((TextView) locator.findViewById(R.id.tvCarryArea)).getText().toString());
        runner.click(R.id.rlSubArea);
        pick(locator, 1); // Blok M
        storeSheetConfirm();
        assertEquals("JKS02", AppUtils.storeCode);

        // With no selected address, the pickup screen lists every store, three rows here.
        DominoApplication.getInstance().setSelectedAddress(null);
        PickupActivity pickup = (PickupActivity) runner.open(new Intent(runner.app, PickupActivity.class));
        runner.settle(1000);
        runner.report(pickup);
        RecyclerView stores = pickup.findViewById(R.id.rvPickUpStore);
        assertEquals(3, stores.getAdapter().getItemCount());
        assertTrue(text(row(stores, 0)).contains("Menteng"));
        // text joins the TextViews with |, so the bars around 1.9km mean the distance has a
        // TextView of its own; 1932 m is shown as 1.9km, with one decimal.
        assertTrue(text(row(stores, 1)).contains("|1.9km|")); // 1932 m away
        // Home without a location fix: the store picked here is the one it orders from.
        shadowOf(runner.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Without permission, ShadowFusedLocation fails the task, so home has no fix to choose a
        // store from.
        row(stores, 1).performClick();
        Activity next = runner.follow(3000);
        assertEquals(NewHomeActivity.class, next.getClass());
        runner.settle(1000);
        // The tapped row's store is saved in PrefUtils as the selected store address, and home
        // shows it by name.
        assertEquals("JKP02", PrefUtils.getInstance(runner.app).getSelectedStoreAddress().getStoreID());
        assertTrue(AppRunner.texts(next).contains("Tanah Abang Pickup"));
    }

    @Test
    public void switchDeliveryAndCarryOut_confirmsCartClear_reloadsForThatStore() throws Exception {
        addOnServer("Home", "Jl. Kemang Raya 10", -6.2600, 106.8140);
        locate(-6.1951, 106.8322);
        serverClockAt(12);
        NewHomeActivity home = openHome();
        runner.click(R.id.ll_delivery);
        runner.settle(500);
        // Delivery mode takes the saved address straight away, and its detail Blue gate becomes
        // the optional unit before the sheet is used.
        assertTrue(AppRunner.texts(home).contains("Order Delivery"));
        assertEquals("Blue gate", DominoApplication.getInstance().getSeletedAddress().getOptionalUnit());
        row(sheet(home, true), 0).findViewById(R.id.llUpdateAddress).performClick();
        runner.settle(1500);
        // One cart item, so switching mode has to ask before clearing the cart.
        AppUtils.cartList.add(new CartModel());

        runner.click(R.id.ll_carryout);
        // The confirmation dialog appears, and answering no keeps the cart and the delivery mode.
        runner.dialog();
        runner.click(R.id.btn_no);
        assertEquals(1, AppUtils.cartList.size());
        assertTrue(AppRunner.texts(home).contains("Order Delivery"));

        // On the second attempt, answering yes empties the cart and reloads home for carry-out
        // from the store nearest the device.
        runner.click(R.id.ll_carryout);
        runner.click(R.id.btn_yes);
        runner.settle(1500);
        runner.report(home);
        assertEquals(0, AppUtils.cartList.size());
        assertTrue(AppRunner.texts(home).contains("Order Takeaway"));
        assertTrue(AppRunner.texts(home).contains("Menteng")); // the store nearest the device
        assertEquals("JKP01", AppUtils.storeCode);

        // The cart is empty now, so no confirmation is clicked; delivery comes back with the saved
        // Home address and its store JKS01.
        runner.click(R.id.ll_delivery);
        runner.settle(1500);
        assertTrue(AppRunner.texts(home).contains("Order Delivery"));
        assertTrue(AppRunner.texts(home).contains("Home"));
        assertEquals("JKS01", AppUtils.storeCode);
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void refusals_outsideDeliveryZone_blankLabel_closedStore_fiveAddressesAtMost() throws Exception {
        // The map screen is opened directly, with name Delivery and the from_home entry extra.
        FreeDeliveryActivity map = (FreeDeliveryActivity) runner.open(new Intent(runner.app, FreeDeliveryActivity.class)
                .putExtra("from_where", "from_home").putExtra("name", "Delivery"));
        runner.report(map);
        // A pin where no store delivers shows a refusal dialog and leaves the address line empty.
        pinAt(map, -6.9147, 107.6098, "Jl. Asia Afrika 8"); // Bandung: no store delivers there
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("we do not deliver to this location"));
        assertEquals("", ((TextView) map.findViewById(R.id.tv_dialog_address)).getText().toString());
        pinAt(map, -6.2600, 106.8140, "Jl. Kemang Raya 10");
        ((EditText) map.findViewById(R.id.et_add_type)).setText("  ");
        ((EditText) map.findViewById(R.id.et_detail)).setText("Blue gate");
        runner.click(R.id.button_confirm);
        // A label made only of spaces counts as blank: confirm sets an error on the field and
        // nothing reaches the backend.
        assertNotNull(((EditText) map.findViewById(R.id.et_add_type)).getError());
        assertEquals(0, serverAddresses().size());

        serverClockAt(3); // Menteng (10-23) is closed
        locate(-6.1951, 106.8322);
        TakeAwayActivity locator = (TakeAwayActivity) runner.open(
                new Intent(runner.app, TakeAwayActivity.class).putExtra("from_where", "from_home"));
        runner.settle(1000);
        runner.click(R.id.rlSubArea);
        pick(locator, 0);
        // A closed store shows the Disable Store Select fragment and is not selected, so Order
        // then asks for a store.
        assertNotNull(locator.getSupportFragmentManager().findFragmentByTag("Disable Store Select"));
        runner.click(R.id.btnOrder);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(locator.getString(R.string.please_select_store)));

        // Five addresses at latitudes that step by i / 1000.0, from -6.2600 through -6.2590 to
        // -6.2560, fill the limit of five.
        for (int i = 0; i < 5; i++) addOnServer("Home " + i, "Jl. Kemang Raya " + i, -6.2600 + i / 1000.0, 106.8140);
        openHome();
        AddressListActivity list = (AddressListActivity) runner.open(
                new Intent(runner.app, AddressListActivity.class).putExtra("from_where", "from_home"));
        runner.report(list);
        assertTrue(AppRunner.texts(list).contains("5 of 5"));
        // At the limit, the add address button is hidden.
        assertFalse(list.findViewById(R.id.btn_address).isShown());
    }

    // ---------------------------------------------------------------- helpers

    private void addOnServer(String label, String street, double lat, double lng) throws Exception {
        // lng is passed before lat. Every seeded address gets the detail Blue gate, which the
        // tests later expect as the optional unit, and the street in two places. The response is
        // not checked.
        api.addDeliveryAddressNew("en", customerId, "Blue gate", "Jakarta Selatan", "12730", street,
                "Jakarta Selatan", label, street, lng, lat).execute();
    }

    private List<DeliveryAddressDataModel> serverAddresses() throws Exception {
        // A synchronous Retrofit call; an unsuccessful response has a null body, and this line
        // then throws.
        return api.getUserAddressNew("en", customerId).execute().body().getData();
    }

    /** The saved addresses in Room, as the screens observe them. */
    private List<SaveAddressModel> rows() {
        // out collects every emission delivered while settle runs for 500 ms; removing the
        // observer afterwards stops any further appends.
        List<SaveAddressModel> out = new ArrayList<>();
        LiveData<List<SaveAddressModel>> all = AppDatabase.getInstance(runner.app).saveAddressDao().getAll();
        Observer<List<SaveAddressModel>> o = out::addAll;
        all.observeForever(o);
        runner.settle(500);
        all.removeObserver(o);
        return out;
    }

    private NewHomeActivity openHome() {
        NewHomeActivity home = (NewHomeActivity) runner.open(new Intent(runner.app, NewHomeActivity.class));
        // Waits 3 s for home's startup loads, such as syncing saved addresses and areas into Room,
        // which later steps read.
        runner.settle(3000);
        runner.report(home);
        return home;
    }

    /** Opens the home sheet and its delivery or carry-out tab. */
    private View sheet(FragmentActivity host, boolean delivery) {
        DialogFragment f = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("DeliveryBottomSheet");
        // The sheet is reused if it is already showing; otherwise rlHomeDelivery is clicked to
        // show it. The tab is clicked either way.
        if (f == null || !f.isAdded()) {
            runner.click(R.id.rlHomeDelivery);
            f = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("DeliveryBottomSheet");
        }
        View v = f.requireView();
        v.findViewById(delivery ? R.id.llBottomFreeDelivery : R.id.llBottomCarryOut).performClick();
        runner.settle(500);
        runner.dialog();
        return v;
    }

    private View row(View parent, int i) {
        // Accepts either the list itself or a view that holds an rvAll list.
        RecyclerView list = parent instanceof RecyclerView ? (RecyclerView) parent : parent.findViewById(R.id.rvAll);
        // Measured 720 px wide, which is 360 dp at xhdpi from the Config qualifiers, and at most
        // 4000 px tall, then laid out, so row i has a view holder without a drawing pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        // Fails, naming the index, if that position has no view holder after layout.
        assertNotNull("row " + i, h);
        return h.itemView;
    }

    private static String text(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        // Texts of every TextView under v, depth first and joined with |; EditTexts and Buttons
        // count, being TextViews.
        return String.join("|", out);
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Picks a row of the area or store picker the locator shows. */
    private void pick(FragmentActivity host, int i) {
        runner.settle(500);
        // The area picker and the store picker are both shown under the tag dialog, and rvDrop is
        // looked up in that fragment's dialog window.
        DialogFragment f = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("dialog");
        runner.dialog();
        row(f.getDialog().findViewById(R.id.rvDrop), i).performClick();
        runner.settle(1000);
    }

    private void storeSheetConfirm() {
        runner.dialog();
        runner.click(R.id.btnStoreDetailConfirm);
    }

    private Intent assertStarted(Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // screen started since the previous check.
        Intent next = shadowOf(runner.app).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The device's location fix, as the system location manager reports it. */
    private void locate(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        // Wall time and elapsed realtime both come from the current clocks, so the Location
        // carries the time fields the platform expects of a complete fix.
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Becomes the last known GPS fix, which ShadowFusedLocation returns.
        shadowOf((LocationManager) runner.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    /**
     * The person drags the map to a point and taps the "use this location" pin: the map SDK hands
     * the app that marker, and the platform geocoder names the place.
     */
    private void pinAt(FreeDeliveryActivity map, double lat, double lng, String street) {
        Address a = new Address(Locale.US);
        a.setAddressLine(0, street);
        a.setLocality("Jakarta Selatan");
        a.setSubAdminArea("Kota Jakarta Selatan");
        a.setPostalCode("12730");
        // Cleared first, so each lookup returns only this pin's address.
        ShadowPlaceNames.found.clear();
        ShadowPlaceNames.found.add(a);
        String title = map.getString(R.string.use_location);
        // The proxy answers getPosition with the pinned point and getTitle with the use_location
        // string; every other method returns null.
        zzt pin = (zzt) Proxy.newProxyInstance(zzt.class.getClassLoader(), new Class<?>[]{zzt.class},
                (p, m, args) -> m.getName().equals("getPosition") ? new LatLng(lat, lng)
                        : m.getName().equals("getTitle") ? title : null);
        // onInfoWindowClick is called directly, with a Marker over the proxy, in place of a real
        // map tap.
        map.onInfoWindowClick(new Marker(pin));
        runner.settle(1000);
    }

    /** Moves the backend's clock to the next hh:30 in the stores' time zone. */
    private void serverClockAt(int hour) {
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Asia/Jakarta"));
        // Seconds and nanoseconds are kept from now. For example, at 14:10 Jakarta time,
        // serverClockAt(12) first targets 12:30 today; that is already past, so it moves to 12:30
        // tomorrow, and the clock advances 22 h 20 min.
        ZonedDateTime at = now.withHour(hour).withMinute(30);
        if (at.isBefore(now)) at = at.plusDays(1);
        // The advance always lies between 0 and 24 hours; at exactly hh:30 it is 0.
        runner.backend.advance(Duration.between(now, at).toMillis());
    }
}
