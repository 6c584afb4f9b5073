/*
 * Keeps one Room database for the whole process and hands out the data access objects for areas,
 * payments, pizzas, saved addresses, sides and desserts, beverages, value deals, toppings, banners
 * and promotions. getInstance builds the database lazily on its first call, using double-checked
 * locking, and returns that same instance on every later call; callers then take a DAO from it.
 */
package com.renvovia.dominos.data.db;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.renvovia.dominos.data.db.dao.AreaDao;
import com.renvovia.dominos.data.db.dao.BannerDao;
import com.renvovia.dominos.data.db.dao.BeverageDao;
import com.renvovia.dominos.data.db.dao.PaymentDao;
import com.renvovia.dominos.data.db.dao.PizzaListDao;
import com.renvovia.dominos.data.db.dao.PizzaToppingDao;
import com.renvovia.dominos.data.db.dao.PromotionsDao;
import com.renvovia.dominos.data.db.dao.SaveAddressDao;
import com.renvovia.dominos.data.db.dao.SideAndDessertDao;
import com.renvovia.dominos.data.db.dao.ValueDealsDao;

public abstract class AppDatabase extends RoomDatabase {
    private static final String LOG_TAG = "AppDatabase";
    private static final Object LOCK = new Object();
    /**
     * Volatile, so a thread that passes the first null check without locking still sees a fully
     * built instance and not a half-constructed one.
     */
    private static volatile AppDatabase sInstance;

    public static AppDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LOCK) {
                // Another thread may have created the instance while this one waited for the lock
                if (sInstance == null) {
                    Log.d(LOG_TAG, "Creating new database instance");
                    // Uses the application context so the database never holds on to an Activity.
                    // With the destructive fallback, a schema version change that has no migration
                    // drops and recreates the tables, and the stored rows are lost.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "Domindo.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        Log.d(LOG_TAG, "Getting the database instance");
        return sInstance;
    }

    public abstract AreaDao areaDao();

    public abstract PaymentDao paymentDao();

    public abstract PizzaListDao pizzaListDao();

    public abstract SaveAddressDao saveAddressDao();

    public abstract SideAndDessertDao sideAndDessertDao();

    public abstract BeverageDao beverageDao();

    public abstract ValueDealsDao valueDealsDao();

    public abstract PizzaToppingDao pizzaToppingDao();

    public abstract BannerDao bannerDao();

    public abstract PromotionsDao promotionsDao();
}
