/*
 * Exercises the Room database through its pizza list, value deal and saved address DAOs. Each test
 * seeds rows with onDisk, which blocks until the write has finished. It then calls read, which
 * observes a DAO query and pumps the main looper until the first non-null value comes back. Every
 * test shares the singleton database, so open clears the three tables before each one, in the same
 * blocking way.
 */
package com.renvovia.dominos.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.renvovia.dominos.data.db.model.PizzaCategoryModel;
import com.renvovia.dominos.data.db.model.PizzaModel;
import com.renvovia.dominos.data.db.model.PizzaOptionModel;
import com.renvovia.dominos.data.db.model.SaveAddressModel;
import com.renvovia.dominos.data.db.model.ValueDealsModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's database as the screens use it: writes go through AppExecutors' disk thread, reads
 * through the DAOs' LiveData.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * Reassigned in open before every test and never closed, so each test works on the same
     * process-wide database object.
     */
    private AppDatabase db;

    @Before
    public void open() throws Exception {
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // The instance is process-wide, so each test starts from empty tables.
        onDisk(() -> {
            // The three tables these tests write are cleared on the disk thread, and onDisk waits
            // for it, so no test can see rows left in them by an earlier one.
            db.pizzaListDao().clearTable();
            db.valueDealsDao().clearBannerTable();
            db.saveAddressDao().clearTable();
        });
    }

    @Test
    public void pizzaCategoriesComeBackWithTheirProducts() throws Exception {
        // One option, whose price is the string 89000, sits inside one pizza inside one category.
        // The read-back therefore checks both nested lists, products and options, after storage.
        PizzaOptionModel medium = new PizzaOptionModel();
        medium.setSize("Medium");
        medium.setPrice("89000");
        // The last argument is the options list; the assertions reach it again through getOptions
        // on the stored product.
        PizzaModel pizza = new PizzaModel(7, 1, "pizza", "PZ-MARG", "Cheese", "Keju", "m.png",
                "Margherita", "Margherita", "S1", "", Collections.singletonList(medium));
        onDisk(() -> db.pizzaListDao().insertAll(Collections.singletonList(
                new PizzaCategoryModel("1", "fav.png", "Favourite", Collections.singletonList(pizza)))));

        // An empty list is non-null, so read stops at the first emission. The insert has already
        // completed under onDisk, so that first emission holds the category.
        List<PizzaCategoryModel> cached = read(db.pizzaListDao().getAllPizzaList());

        assertEquals(1, cached.size());
        assertEquals("Favourite", cached.get(0).getCategory_name());
        PizzaModel stored = cached.get(0).getProducts().get(0);
        assertEquals("PZ-MARG", stored.getSku());
        assertEquals("89000", stored.getOptions().get(0).getPrice());
    }

    @Test
    public void valueDealsGetTheirOwnIdsAndKeepTheirStores() throws Exception {
        // Both deals are built with id 0 by deal, so the assertNotEquals below expects the
        // database to give each row its own id on insert.
        onDisk(() -> db.valueDealsDao().insertAll(Arrays.asList(deal("VD-1", "S1", "S2"), deal("VD-2", "S3"))));

        List<ValueDealsModel> cached = read(db.valueDealsDao().getAllValueDeals());

        assertEquals(2, cached.size());
        assertNotEquals(cached.get(0).getId(), cached.get(1).getId());
        // Index 0 is expected to be VD-1 with stores S1 and S2, so this relies on the query
        // returning rows in insertion order.
        assertEquals(Arrays.asList("S1", "S2"), cached.get(0).getStores());
    }

    @Test
    public void reinsertingACategoryReplacesItAndClearEmptiesTheCache() throws Exception {
        onDisk(() -> {
            // Both inserts use category id 1, with a null image and a null product list. One row
            // named New afterwards means the second insertAll replaced the first instead of adding
            // a row or failing.
            db.pizzaListDao().insertAll(Collections.singletonList(new PizzaCategoryModel("1", null, "Old", null)));
            db.pizzaListDao().insertAll(Collections.singletonList(new PizzaCategoryModel("1", null, "New", null)));
        });
        List<PizzaCategoryModel> cached = read(db.pizzaListDao().getAllPizzaList());
        assertEquals(1, cached.size());
        assertEquals("New", cached.get(0).getCategory_name());

        // After clearTable the query must emit an empty list. A null emission would make read wait
        // its full five seconds and return null, and isEmpty would then throw.
        onDisk(() -> db.pizzaListDao().clearTable());
        assertTrue(read(db.pizzaListDao().getAllPizzaList()).isEmpty());
    }

    @Test
    public void savedAddressIsEditedAndDeletedByItsServerId() throws Exception {
        // Both addresses have local id 0 and differ only in the entity id, which updateById and
        // deleteById match on.
        onDisk(() -> db.saveAddressDao().insertAll(Arrays.asList(address("A-1"), address("A-2"))));

        // The update and the delete run in one disk task, so both have finished before read
        // observes the table.
        onDisk(() -> {
            db.saveAddressDao().updateById("A-1", "Office", "Floor 3");
            db.saveAddressDao().deleteById("A-2");
        });

        List<SaveAddressModel> saved = read(db.saveAddressDao().getAll());
        assertEquals(1, saved.size());
        assertEquals("Office", saved.get(0).getAddress_slug());
        assertEquals("Floor 3", saved.get(0).getOptionalUnit());
        // The latitude of -6.2 set by address survives. updateById therefore changed only the slug
        // and unit it was given and left the other fields as they were.
        assertEquals(-6.2, saved.get(0).getLatitude(), 0.0);
    }

    /**
     * Builds a deal with id 0 whose stores are the given varargs; every other field is fixed and
     * never asserted on.
     */
    private static ValueDealsModel deal(String sku, String... stores) {
        return new ValueDealsModel(0, "paket", sku, "Deal", "Paket", "", "", "10", "22", "", "", "delivery",
                "MON", "d.png", "0", "1", "S1", "99000", Arrays.asList(stores));
    }

    /**
     * Builds an address with local id 0, latitude -6.2, longitude 106.8 and the given entity id;
     * the other fields are fixed.
     */
    private static SaveAddressModel address(String entityId) {
        return new SaveAddressModel(0, "Jl. Sudirman 1", "Jakarta", "10220", "Jl. Sudirman", "DKI", "Home",
                "", "S1", "Home", -6.2, 106.8, false, entityId);
    }

    /**
     * Runs the work on the disk thread the app writes with, and waits for it.
     */
    private static void onDisk(Runnable work) throws Exception {
        // FutureTask wraps the Runnable so that an exception thrown on the disk thread is rethrown
        // from get as an ExecutionException and fails the test.
        FutureTask<Void> task = new FutureTask<>(work, null);
        AppExecutors.getInstance().diskIO().execute(task);
        // Waits at most five seconds; a write that takes longer throws TimeoutException.
        task.get(5, TimeUnit.SECONDS);
    }

    /**
     * The first value the LiveData delivers; its query runs on Room's executor and the value is
     * posted to the main looper, which is idled until it arrives.
     */
    private static <T> T read(LiveData<T> live) throws InterruptedException {
        // Holds the value the observer last saw; null means nothing has been delivered yet.
        AtomicReference<T> seen = new AtomicReference<>();
        Observer<T> observer = seen::set;
        // observeForever needs no LifecycleOwner and makes the LiveData active, which is what
        // starts its query.
        live.observeForever(observer);
        long end = System.currentTimeMillis() + 5000;
        // Each pass idles the main looper so that a posted value is dispatched, then sleeps 5 ms
        // to let the background query run. After five seconds without a value the loop ends and
        // read returns null.
        while (seen.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Removing the observer lets the LiveData go inactive, so it stops delivering once the
        // test has its value.
        live.removeObserver(observer);
        return seen.get();
    }
}
