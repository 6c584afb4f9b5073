/*
 * Backs the app's local SQLite store. It builds the open helper that creates, drops and validates
 * ten tables, registers the same ten tables with an invalidation tracker, offers a bulk wipe, and
 * hands out one lazily built DAO object per getter. When the file is opened, the RoomOpenHelper
 * callback made in createOpenHelper either builds the schema with createAllTables or, for an older
 * file, lets migrations run and then checks the result with validateMigration; onOpen then stores
 * the connection and starts change tracking. Every DAO receives this instance, so all their
 * statements share one helper and one tracker. A table name must be spelled the same in the
 * CREATE, DROP, DELETE, validation and tracker lists.
 */
package com.renvovia.dominos.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renvovia.dominos.data.db.dao.AreaDao;
import com.renvovia.dominos.data.db.dao.AreaDao_Impl;
import com.renvovia.dominos.data.db.dao.BannerDao;
import com.renvovia.dominos.data.db.dao.BannerDao_Impl;
import com.renvovia.dominos.data.db.dao.BeverageDao;
import com.renvovia.dominos.data.db.dao.BeverageDao_Impl;
import com.renvovia.dominos.data.db.dao.PaymentDao;
import com.renvovia.dominos.data.db.dao.PaymentDao_Impl;
import com.renvovia.dominos.data.db.dao.PizzaListDao;
import com.renvovia.dominos.data.db.dao.PizzaListDao_Impl;
import com.renvovia.dominos.data.db.dao.PizzaToppingDao;
import com.renvovia.dominos.data.db.dao.PizzaToppingDao_Impl;
import com.renvovia.dominos.data.db.dao.PromotionsDao;
import com.renvovia.dominos.data.db.dao.PromotionsDao_Impl;
import com.renvovia.dominos.data.db.dao.SaveAddressDao;
import com.renvovia.dominos.data.db.dao.SaveAddressDao_Impl;
import com.renvovia.dominos.data.db.dao.SideAndDessertDao;
import com.renvovia.dominos.data.db.dao.SideAndDessertDao_Impl;
import com.renvovia.dominos.data.db.dao.ValueDealsDao;
import com.renvovia.dominos.data.db.dao.ValueDealsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Answers AppDatabase's abstract getters and schema hooks. A change to an entity's columns has to
 * appear in createAllTables, in validateMigration and in the hash strings passed to RoomOpenHelper
 * together, or opening either a fresh or a migrated file fails.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // DAO cache, null until bannerDao() first runs. It is volatile so that a thread reading it
  // outside the lock sees a fully constructed object. Each of the nine fields below follows the
  // same rule for its own getter.
  private volatile BannerDao _bannerDao;

  private volatile AreaDao _areaDao;

  private volatile ValueDealsDao _valueDealsDao;

  private volatile PizzaListDao _pizzaListDao;

  private volatile PizzaToppingDao _pizzaToppingDao;

  private volatile BeverageDao _beverageDao;

  private volatile SideAndDessertDao _sideAndDessertDao;

  private volatile PromotionsDao _promotionsDao;

  private volatile PaymentDao _paymentDao;

  private volatile SaveAddressDao _saveAddressDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 14 is compared with the version stored in the file. A new file gets createAllTables
    // and then onCreate. An older file is upgraded through the migrations or the destructive
    // fallback set in the configuration, and validateMigration runs afterwards. Raising this
    // number therefore needs a matching upgrade path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // CREATE TABLE IF NOT EXISTS leaves an existing table untouched instead of failing. The
        // banner id comes from AUTOINCREMENT whenever an insert does not supply one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banner` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `image` TEXT, `category` TEXT, `sku` TEXT, `image_link` TEXT)");
        // Area, PizzaCate, BeveCate, SideAndDessert and payment are keyed on a TEXT column, so the
        // caller supplies the key. Whether a duplicate key fails or replaces the row depends on
        // the insert statement used.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Area` (`id` TEXT NOT NULL, `area_name_en` TEXT, `area_name_idn` TEXT, `area_slug` TEXT, `area_city` TEXT, `area_status` TEXT, `area_created` TEXT, PRIMARY KEY(`id`))");
        // Dates, hours, sort and price are stored with TEXT affinity. Any ORDER BY on sort or
        // price therefore compares them as strings, so '10' comes before '9'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ValueDeals` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `sku` TEXT, `name_en` TEXT, `name_idn` TEXT, `description_en` TEXT, `description_idn` TEXT, `hour_start` TEXT, `hour_end` TEXT, `date_start` TEXT, `date_end` TEXT, `service_method` TEXT, `period_day` TEXT, `thumbnail` TEXT, `hidden` TEXT, `sort` TEXT, `store_code` TEXT, `price` TEXT, `stores` TEXT)");
        // The products column holds one TEXT value per category row, so a category's product data
        // is stored and replaced as a whole together with its row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PizzaCate` (`category_id` TEXT NOT NULL, `image` TEXT, `category_name` TEXT, `products` TEXT, PRIMARY KEY(`category_id`))");
        // Here the primary key is opt_code, not id. The id column is a plain NOT NULL integer with
        // no AUTOINCREMENT, so two toppings may share an id but not an opt_code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PizzaToppings` (`id` INTEGER NOT NULL, `opt_code` TEXT NOT NULL, `opt_name_en` TEXT, `opt_name_idn` TEXT, `image` TEXT, PRIMARY KEY(`opt_code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BeveCate` (`category_id` TEXT NOT NULL, `category_name` TEXT, `products` TEXT, PRIMARY KEY(`category_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SideAndDessert` (`category_id` TEXT NOT NULL, `category_name` TEXT, `products` TEXT, PRIMARY KEY(`category_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Promotions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `sku` TEXT, `name_en` TEXT, `name_idn` TEXT, `description_en` TEXT, `description_idn` TEXT, `date_start` TEXT, `date_end` TEXT, `hour_start` TEXT, `hour_end` TEXT, `service_method` TEXT, `period_day` TEXT, `hidden` TEXT, `sort` TEXT, `store_code` TEXT, `value_device_detect` TEXT, `thumbnail` TEXT, `price` TEXT, `stores` TEXT)");
        // Each payment label can appear once. Its value is nullable, so a row may carry a label
        // with no value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `payment` (`label` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`label`))");
        // Only store_id is generated. isLocal is the only NOT NULL column in this table besides
        // the key, so every insert must provide it. Latitude and longitude are nullable REAL
        // values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SaveAddress` (`store_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT, `city` TEXT, `postcode` TEXT, `street` TEXT, `region` TEXT, `optionalUnit` TEXT, `optionalStreet` TEXT, `storeID` TEXT, `address_slug` TEXT, `latitude` REAL, `longitude` REAL, `isLocal` INTEGER NOT NULL, `entity_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // room_master_table keeps a single row with id 42. Its identity_hash must equal the
        // identity hash passed to RoomOpenHelper below; on open, the library compares the two and
        // throws if they differ. INSERT OR REPLACE overwrites that one row rather than adding a
        // second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"298f99c7d00b9d40583d3866208631f9\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the ten entity tables and leaves room_master_table in place. During a
        // destructive reset the library calls createAllTables right after this.
        _db.execSQL("DROP TABLE IF EXISTS `banner`");
        _db.execSQL("DROP TABLE IF EXISTS `Area`");
        _db.execSQL("DROP TABLE IF EXISTS `ValueDeals`");
        _db.execSQL("DROP TABLE IF EXISTS `PizzaCate`");
        _db.execSQL("DROP TABLE IF EXISTS `PizzaToppings`");
        _db.execSQL("DROP TABLE IF EXISTS `BeveCate`");
        _db.execSQL("DROP TABLE IF EXISTS `SideAndDessert`");
        _db.execSQL("DROP TABLE IF EXISTS `Promotions`");
        _db.execSQL("DROP TABLE IF EXISTS `payment`");
        _db.execSQL("DROP TABLE IF EXISTS `SaveAddress`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added when the database was built, and it is null if none
        // were added. This hook runs after createAllTables on a brand-new file, so the callbacks
        // already see every table.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first, because tracker setup on the next line uses the same
        // handle. User onOpen callbacks run last, so any write they make is already observed by
        // the tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Runs after migrations have brought an existing file to version 14. For each table it
        // builds the expected shape, reads the actual shape with TableInfo.read, and throws on the
        // first mismatch. A migration that forgets a column therefore fails here at open time
        // instead of at the first query. Map capacities equal the column counts, for example 7 for
        // banner.
        final HashMap<String, TableInfo.Column> _columnsBanner = new HashMap<String, TableInfo.Column>(7);
        // The Column arguments are name, declared type, NOT NULL flag and position in the primary
        // key, where 0 means the column is not part of the key. So id here is a non-null INTEGER
        // and the first and only key column.
        _columnsBanner.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBanner.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsBanner.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsBanner.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsBanner.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsBanner.put("sku", new TableInfo.Column("sku", "TEXT", false, 0));
        _columnsBanner.put("image_link", new TableInfo.Column("image_link", "TEXT", false, 0));
        // No table declares foreign keys or indices, so both sets stay empty. An index added by a
        // migration would appear in the set read back from the file and make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanner = new TableInfo("banner", _columnsBanner, _foreignKeysBanner, _indicesBanner);
        final TableInfo _existingBanner = TableInfo.read(_db, "banner");
        // TableInfo.equals compares the table name, the columns and these sets. The exception text
        // prints both shapes so the differing column can be found in the log.
        if (! _infoBanner.equals(_existingBanner)) {
          throw new IllegalStateException("Migration didn't properly handle banner(com.renvovia.dominos.data.db.model.BannerModel).\n"
                  + " Expected:\n" + _infoBanner + "\n"
                  + " Found:\n" + _existingBanner);
        }
        // Area's key is a TEXT id, with NOT NULL set and key position 1, matching its CREATE
        // statement rather than the INTEGER ids of the other tables.
        final HashMap<String, TableInfo.Column> _columnsArea = new HashMap<String, TableInfo.Column>(7);
        _columnsArea.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsArea.put("area_name_en", new TableInfo.Column("area_name_en", "TEXT", false, 0));
        _columnsArea.put("area_name_idn", new TableInfo.Column("area_name_idn", "TEXT", false, 0));
        _columnsArea.put("area_slug", new TableInfo.Column("area_slug", "TEXT", false, 0));
        _columnsArea.put("area_city", new TableInfo.Column("area_city", "TEXT", false, 0));
        _columnsArea.put("area_status", new TableInfo.Column("area_status", "TEXT", false, 0));
        _columnsArea.put("area_created", new TableInfo.Column("area_created", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArea = new TableInfo("Area", _columnsArea, _foreignKeysArea, _indicesArea);
        final TableInfo _existingArea = TableInfo.read(_db, "Area");
        if (! _infoArea.equals(_existingArea)) {
          throw new IllegalStateException("Migration didn't properly handle Area(com.renvovia.dominos.data.db.model.AreaModel).\n"
                  + " Expected:\n" + _infoArea + "\n"
                  + " Found:\n" + _existingArea);
        }
        // Nineteen columns are listed. Columns sit in a map keyed by name, so their order here
        // does not have to match the order in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsValueDeals = new HashMap<String, TableInfo.Column>(19);
        _columnsValueDeals.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsValueDeals.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsValueDeals.put("sku", new TableInfo.Column("sku", "TEXT", false, 0));
        _columnsValueDeals.put("name_en", new TableInfo.Column("name_en", "TEXT", false, 0));
        _columnsValueDeals.put("name_idn", new TableInfo.Column("name_idn", "TEXT", false, 0));
        _columnsValueDeals.put("description_en", new TableInfo.Column("description_en", "TEXT", false, 0));
        _columnsValueDeals.put("description_idn", new TableInfo.Column("description_idn", "TEXT", false, 0));
        _columnsValueDeals.put("hour_start", new TableInfo.Column("hour_start", "TEXT", false, 0));
        _columnsValueDeals.put("hour_end", new TableInfo.Column("hour_end", "TEXT", false, 0));
        _columnsValueDeals.put("date_start", new TableInfo.Column("date_start", "TEXT", false, 0));
        _columnsValueDeals.put("date_end", new TableInfo.Column("date_end", "TEXT", false, 0));
        _columnsValueDeals.put("service_method", new TableInfo.Column("service_method", "TEXT", false, 0));
        _columnsValueDeals.put("period_day", new TableInfo.Column("period_day", "TEXT", false, 0));
        _columnsValueDeals.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsValueDeals.put("hidden", new TableInfo.Column("hidden", "TEXT", false, 0));
        _columnsValueDeals.put("sort", new TableInfo.Column("sort", "TEXT", false, 0));
        _columnsValueDeals.put("store_code", new TableInfo.Column("store_code", "TEXT", false, 0));
        _columnsValueDeals.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsValueDeals.put("stores", new TableInfo.Column("stores", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValueDeals = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValueDeals = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValueDeals = new TableInfo("ValueDeals", _columnsValueDeals, _foreignKeysValueDeals, _indicesValueDeals);
        final TableInfo _existingValueDeals = TableInfo.read(_db, "ValueDeals");
        if (! _infoValueDeals.equals(_existingValueDeals)) {
          throw new IllegalStateException("Migration didn't properly handle ValueDeals(com.renvovia.dominos.data.db.model.ValueDealsModel).\n"
                  + " Expected:\n" + _infoValueDeals + "\n"
                  + " Found:\n" + _existingValueDeals);
        }
        final HashMap<String, TableInfo.Column> _columnsPizzaCate = new HashMap<String, TableInfo.Column>(4);
        _columnsPizzaCate.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 1));
        _columnsPizzaCate.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsPizzaCate.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
        _columnsPizzaCate.put("products", new TableInfo.Column("products", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPizzaCate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPizzaCate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPizzaCate = new TableInfo("PizzaCate", _columnsPizzaCate, _foreignKeysPizzaCate, _indicesPizzaCate);
        final TableInfo _existingPizzaCate = TableInfo.read(_db, "PizzaCate");
        if (! _infoPizzaCate.equals(_existingPizzaCate)) {
          throw new IllegalStateException("Migration didn't properly handle PizzaCate(com.renvovia.dominos.data.db.model.PizzaCategoryModel).\n"
                  + " Expected:\n" + _infoPizzaCate + "\n"
                  + " Found:\n" + _existingPizzaCate);
        }
        // Mirrors the DDL: id is NOT NULL but has key position 0, while opt_code has position 1.
        // Swapping these two numbers would reject every migrated file.
        final HashMap<String, TableInfo.Column> _columnsPizzaToppings = new HashMap<String, TableInfo.Column>(5);
        _columnsPizzaToppings.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsPizzaToppings.put("opt_code", new TableInfo.Column("opt_code", "TEXT", true, 1));
        _columnsPizzaToppings.put("opt_name_en", new TableInfo.Column("opt_name_en", "TEXT", false, 0));
        _columnsPizzaToppings.put("opt_name_idn", new TableInfo.Column("opt_name_idn", "TEXT", false, 0));
        _columnsPizzaToppings.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPizzaToppings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPizzaToppings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPizzaToppings = new TableInfo("PizzaToppings", _columnsPizzaToppings, _foreignKeysPizzaToppings, _indicesPizzaToppings);
        final TableInfo _existingPizzaToppings = TableInfo.read(_db, "PizzaToppings");
        if (! _infoPizzaToppings.equals(_existingPizzaToppings)) {
          throw new IllegalStateException("Migration didn't properly handle PizzaToppings(com.renvovia.dominos.data.db.model.PizzaToppingModel).\n"
                  + " Expected:\n" + _infoPizzaToppings + "\n"
                  + " Found:\n" + _existingPizzaToppings);
        }
        // BeveCate and SideAndDessert have the same three columns and differ only in table name,
        // so each is validated on its own.
        final HashMap<String, TableInfo.Column> _columnsBeveCate = new HashMap<String, TableInfo.Column>(3);
        _columnsBeveCate.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 1));
        _columnsBeveCate.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
        _columnsBeveCate.put("products", new TableInfo.Column("products", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeveCate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeveCate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeveCate = new TableInfo("BeveCate", _columnsBeveCate, _foreignKeysBeveCate, _indicesBeveCate);
        final TableInfo _existingBeveCate = TableInfo.read(_db, "BeveCate");
        if (! _infoBeveCate.equals(_existingBeveCate)) {
          throw new IllegalStateException("Migration didn't properly handle BeveCate(com.renvovia.dominos.data.db.model.BeverageCategoryModel).\n"
                  + " Expected:\n" + _infoBeveCate + "\n"
                  + " Found:\n" + _existingBeveCate);
        }
        final HashMap<String, TableInfo.Column> _columnsSideAndDessert = new HashMap<String, TableInfo.Column>(3);
        _columnsSideAndDessert.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 1));
        _columnsSideAndDessert.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
        _columnsSideAndDessert.put("products", new TableInfo.Column("products", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSideAndDessert = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSideAndDessert = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSideAndDessert = new TableInfo("SideAndDessert", _columnsSideAndDessert, _foreignKeysSideAndDessert, _indicesSideAndDessert);
        final TableInfo _existingSideAndDessert = TableInfo.read(_db, "SideAndDessert");
        if (! _infoSideAndDessert.equals(_existingSideAndDessert)) {
          throw new IllegalStateException("Migration didn't properly handle SideAndDessert(com.renvovia.dominos.data.db.model.SideAndDessertCategoryModel).\n"
                  + " Expected:\n" + _infoSideAndDessert + "\n"
                  + " Found:\n" + _existingSideAndDessert);
        }
        // Twenty columns: the nineteen ValueDeals names plus value_device_detect. Date and hour
        // columns appear in a different order than in ValueDeals, which does not matter because
        // matching is by name.
        final HashMap<String, TableInfo.Column> _columnsPromotions = new HashMap<String, TableInfo.Column>(20);
        _columnsPromotions.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPromotions.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsPromotions.put("sku", new TableInfo.Column("sku", "TEXT", false, 0));
        _columnsPromotions.put("name_en", new TableInfo.Column("name_en", "TEXT", false, 0));
        _columnsPromotions.put("name_idn", new TableInfo.Column("name_idn", "TEXT", false, 0));
        _columnsPromotions.put("description_en", new TableInfo.Column("description_en", "TEXT", false, 0));
        _columnsPromotions.put("description_idn", new TableInfo.Column("description_idn", "TEXT", false, 0));
        _columnsPromotions.put("date_start", new TableInfo.Column("date_start", "TEXT", false, 0));
        _columnsPromotions.put("date_end", new TableInfo.Column("date_end", "TEXT", false, 0));
        _columnsPromotions.put("hour_start", new TableInfo.Column("hour_start", "TEXT", false, 0));
        _columnsPromotions.put("hour_end", new TableInfo.Column("hour_end", "TEXT", false, 0));
        _columnsPromotions.put("service_method", new TableInfo.Column("service_method", "TEXT", false, 0));
        _columnsPromotions.put("period_day", new TableInfo.Column("period_day", "TEXT", false, 0));
        _columnsPromotions.put("hidden", new TableInfo.Column("hidden", "TEXT", false, 0));
        _columnsPromotions.put("sort", new TableInfo.Column("sort", "TEXT", false, 0));
        _columnsPromotions.put("store_code", new TableInfo.Column("store_code", "TEXT", false, 0));
        _columnsPromotions.put("value_device_detect", new TableInfo.Column("value_device_detect", "TEXT", false, 0));
        _columnsPromotions.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsPromotions.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsPromotions.put("stores", new TableInfo.Column("stores", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromotions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromotions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromotions = new TableInfo("Promotions", _columnsPromotions, _foreignKeysPromotions, _indicesPromotions);
        final TableInfo _existingPromotions = TableInfo.read(_db, "Promotions");
        if (! _infoPromotions.equals(_existingPromotions)) {
          throw new IllegalStateException("Migration didn't properly handle Promotions(com.renvovia.dominos.data.db.model.PromotionsModel).\n"
                  + " Expected:\n" + _infoPromotions + "\n"
                  + " Found:\n" + _existingPromotions);
        }
        // Two columns. label is both NOT NULL and key position 1, matching the payment DDL.
        final HashMap<String, TableInfo.Column> _columnsPayment = new HashMap<String, TableInfo.Column>(2);
        _columnsPayment.put("label", new TableInfo.Column("label", "TEXT", true, 1));
        _columnsPayment.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPayment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPayment = new TableInfo("payment", _columnsPayment, _foreignKeysPayment, _indicesPayment);
        final TableInfo _existingPayment = TableInfo.read(_db, "payment");
        if (! _infoPayment.equals(_existingPayment)) {
          throw new IllegalStateException("Migration didn't properly handle payment(com.renvovia.dominos.data.db.model.PaymentDataModel).\n"
                  + " Expected:\n" + _infoPayment + "\n"
                  + " Found:\n" + _existingPayment);
        }
        final HashMap<String, TableInfo.Column> _columnsSaveAddress = new HashMap<String, TableInfo.Column>(14);
        _columnsSaveAddress.put("store_id", new TableInfo.Column("store_id", "INTEGER", true, 1));
        _columnsSaveAddress.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsSaveAddress.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsSaveAddress.put("postcode", new TableInfo.Column("postcode", "TEXT", false, 0));
        _columnsSaveAddress.put("street", new TableInfo.Column("street", "TEXT", false, 0));
        _columnsSaveAddress.put("region", new TableInfo.Column("region", "TEXT", false, 0));
        _columnsSaveAddress.put("optionalUnit", new TableInfo.Column("optionalUnit", "TEXT", false, 0));
        _columnsSaveAddress.put("optionalStreet", new TableInfo.Column("optionalStreet", "TEXT", false, 0));
        _columnsSaveAddress.put("storeID", new TableInfo.Column("storeID", "TEXT", false, 0));
        _columnsSaveAddress.put("address_slug", new TableInfo.Column("address_slug", "TEXT", false, 0));
        _columnsSaveAddress.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsSaveAddress.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        // isLocal is checked as NOT NULL here to match its CREATE statement. A migration that adds
        // it as a nullable column would fail this check.
        _columnsSaveAddress.put("isLocal", new TableInfo.Column("isLocal", "INTEGER", true, 0));
        _columnsSaveAddress.put("entity_id", new TableInfo.Column("entity_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSaveAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSaveAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSaveAddress = new TableInfo("SaveAddress", _columnsSaveAddress, _foreignKeysSaveAddress, _indicesSaveAddress);
        final TableInfo _existingSaveAddress = TableInfo.read(_db, "SaveAddress");
        if (! _infoSaveAddress.equals(_existingSaveAddress)) {
          throw new IllegalStateException("Migration didn't properly handle SaveAddress(com.renvovia.dominos.data.db.model.SaveAddressModel).\n"
                  + " Expected:\n" + _infoSaveAddress + "\n"
                  + " Found:\n" + _existingSaveAddress);
        }
      }
    }, "298f99c7d00b9d40583d3866208631f9", "1de819373444192bb68ee34f5c671344");
    // Only the context, the file name and the callback are passed on. The name comes from the
    // configuration and is null for an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the configuration opens the file. The helper returned here is what
    // getOpenHelper later returns to clearAllTables and to the DAOs.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the tables whose writes notify observers. A table left out here would never trigger a
    // refresh of queries reading it, even though its DAO still reads and writes it.
    return new InvalidationTracker(this, "banner","Area","ValueDeals","PizzaCate","PizzaToppings","BeveCate","SideAndDessert","Promotions","payment","SaveAddress");
  }

  @Override
  public void clearAllTables() {
    // Blocking deletes plus VACUUM run here, so a call from the main thread throws unless
    // main-thread queries were allowed when the database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten DELETEs share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back, so the store is not left half-cleared.
      super.beginTransaction();
      // DELETE rather than DROP keeps the schema and the AUTOINCREMENT counters in
      // sqlite_sequence. After a clear, new ids in banner, ValueDeals, Promotions and SaveAddress
      // continue from their old maximum.
      _db.execSQL("DELETE FROM `banner`");
      _db.execSQL("DELETE FROM `Area`");
      _db.execSQL("DELETE FROM `ValueDeals`");
      _db.execSQL("DELETE FROM `PizzaCate`");
      _db.execSQL("DELETE FROM `PizzaToppings`");
      _db.execSQL("DELETE FROM `BeveCate`");
      _db.execSQL("DELETE FROM `SideAndDessert`");
      _db.execSQL("DELETE FROM `Promotions`");
      _db.execSQL("DELETE FROM `payment`");
      _db.execSQL("DELETE FROM `SaveAddress`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even after a failed delete. The full checkpoint copies write-ahead log
      // pages into the main file, and VACUUM then rebuilds that file to free space. VACUUM cannot
      // run inside a transaction, so it is skipped while an outer transaction is still open on
      // this connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BannerDao bannerDao() {
    // Double-checked locking. The unlocked read serves the common case, and the second null test
    // inside synchronized(this) stops two threads that both saw null from building two DAO
    // objects.
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      // Every getter locks on this same instance, so first calls to different DAOs from separate
      // threads briefly wait on each other.
      synchronized(this) {
        if(_bannerDao == null) {
          // The DAO receives this database, so its queries go through the shared open helper and
          // its writes reach the shared invalidation tracker.
          _bannerDao = new BannerDao_Impl(this);
        }
        return _bannerDao;
      }
    }
  }

  @Override
  public AreaDao areaDao() {
    // Same lazy pattern as bannerDao. Once a field is set it is never cleared, so every later call
    // returns the same object.
    if (_areaDao != null) {
      return _areaDao;
    } else {
      synchronized(this) {
        if(_areaDao == null) {
          _areaDao = new AreaDao_Impl(this);
        }
        return _areaDao;
      }
    }
  }

  @Override
  public ValueDealsDao valueDealsDao() {
    // The read of the volatile field outside the lock is what makes the unsynchronized fast path
    // see a fully built DAO.
    if (_valueDealsDao != null) {
      return _valueDealsDao;
    } else {
      synchronized(this) {
        if(_valueDealsDao == null) {
          _valueDealsDao = new ValueDealsDao_Impl(this);
        }
        return _valueDealsDao;
      }
    }
  }

  @Override
  public PizzaListDao pizzaListDao() {
    // The return sits inside the synchronized block, so a thread that waited for the lock returns
    // the instance the first thread stored.
    if (_pizzaListDao != null) {
      return _pizzaListDao;
    } else {
      synchronized(this) {
        if(_pizzaListDao == null) {
          _pizzaListDao = new PizzaListDao_Impl(this);
        }
        return _pizzaListDao;
      }
    }
  }

  @Override
  public PizzaToppingDao pizzaToppingDao() {
    // Built on first use only, so the DAO's statements are not prepared until something actually
    // asks for this getter.
    if (_pizzaToppingDao != null) {
      return _pizzaToppingDao;
    } else {
      synchronized(this) {
        if(_pizzaToppingDao == null) {
          _pizzaToppingDao = new PizzaToppingDao_Impl(this);
        }
        return _pizzaToppingDao;
      }
    }
  }

  @Override
  public BeverageDao beverageDao() {
    // Same double check. Dropping the inner null test would let two racing threads each construct
    // a DAO and overwrite the field.
    if (_beverageDao != null) {
      return _beverageDao;
    } else {
      synchronized(this) {
        if(_beverageDao == null) {
          _beverageDao = new BeverageDao_Impl(this);
        }
        return _beverageDao;
      }
    }
  }

  @Override
  public SideAndDessertDao sideAndDessertDao() {
    // Same lazy pattern, guarded by the lock on this.
    if (_sideAndDessertDao != null) {
      return _sideAndDessertDao;
    } else {
      synchronized(this) {
        if(_sideAndDessertDao == null) {
          _sideAndDessertDao = new SideAndDessertDao_Impl(this);
        }
        return _sideAndDessertDao;
      }
    }
  }

  @Override
  public PromotionsDao promotionsDao() {
    // Same lazy pattern. The object is built once and then reused for the life of this database.
    if (_promotionsDao != null) {
      return _promotionsDao;
    } else {
      synchronized(this) {
        if(_promotionsDao == null) {
          _promotionsDao = new PromotionsDao_Impl(this);
        }
        return _promotionsDao;
      }
    }
  }

  @Override
  public PaymentDao paymentDao() {
    // Same lazy pattern. The cached instance is tied to this database object and is not shared
    // with another database instance.
    if (_paymentDao != null) {
      return _paymentDao;
    } else {
      synchronized(this) {
        if(_paymentDao == null) {
          _paymentDao = new PaymentDao_Impl(this);
        }
        return _paymentDao;
      }
    }
  }

  @Override
  public SaveAddressDao saveAddressDao() {
    // Last getter using the pattern. A new DAO getter added later needs its own volatile field and
    // the same double check.
    if (_saveAddressDao != null) {
      return _saveAddressDao;
    } else {
      synchronized(this) {
        if(_saveAddressDao == null) {
          _saveAddressDao = new SaveAddressDao_Impl(this);
        }
        return _saveAddressDao;
      }
    }
  }
}
