/*
 * Implements PromotionsDao on a RoomDatabase by mapping PromotionsModel getters to twenty columns
 * of the Promotions table and back. The constructor builds one insert adapter, one delete adapter,
 * one update adapter and one shared clear statement. Each write method wraps its adapter in a
 * transaction that commits only if no exception is thrown. The stores list is the only field that
 * is not a plain string or long: PromotionsConverters turns it into one string on write and back
 * into a list on read. getAll returns LiveData that re-runs the SELECT whenever the Promotions
 * table is invalidated.
 */
package com.renvovia.dominos.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvovia.dominos.data.db.converters.PromotionsConverters;
import com.renvovia.dominos.data.db.model.PromotionsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PromotionsDao_Impl implements PromotionsDao {
  /**
   * Database shared by all adapters below; transactions are begun and ended on it in every write
   * method.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR REPLACE, so a model whose id already exists overwrites that row
   * instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPromotionsModel;

  /**
   * Deletes by id only; the other fields of the passed model are ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPromotionsModel;

  /**
   * Rewrites all twenty columns of the row whose id equals the model's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPromotionsModel;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public PromotionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromotionsModel = new EntityInsertionAdapter<PromotionsModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0. For an integer primary key SQLite then
        // assigns the next rowid, so a new model with id 0 gets a fresh key, while a model with id
        // 7 is written as 7 and replaces any row 7.
        return "INSERT OR REPLACE INTO `Promotions`(`id`,`type`,`sku`,`name_en`,`name_idn`,`description_en`,`description_idn`,`date_start`,`date_end`,`hour_start`,`hour_end`,`service_method`,`period_day`,`hidden`,`sort`,`store_code`,`value_device_detect`,`thumbnail`,`price`,`stores`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionsModel value) {
        // Binding order follows the column list in createQuery exactly: parameter 1 is id and
        // parameters 2 to 19 are the string fields in column order. Shifting one index would write
        // values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // A null string is bound explicitly as SQL NULL; every nullable field below follows this
        // same branch.
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getSku() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSku());
        }
        if (value.getName_en() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName_en());
        }
        if (value.getName_idn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName_idn());
        }
        if (value.getDescription_en() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription_en());
        }
        if (value.getDescription_idn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription_idn());
        }
        if (value.getDate_start() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate_start());
        }
        if (value.getDate_end() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDate_end());
        }
        if (value.getHour_start() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHour_start());
        }
        if (value.getHour_end() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHour_end());
        }
        if (value.getService_method() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getService_method());
        }
        if (value.getPeriod_day() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPeriod_day());
        }
        if (value.getHidden() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHidden());
        }
        if (value.getSort() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSort());
        }
        if (value.getStore_code() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStore_code());
        }
        if (value.getValue_device_detect() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getValue_device_detect());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getThumbnail());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPrice());
        }
        // The list is turned into a single string through PromotionsConverters.saveList; whatever
        // it returns is stored, and a null return is bound as NULL.
        final String _tmp = PromotionsConverters.saveList(value.getStores());
        if (_tmp == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp);
        }
      }
    };
    this.__deletionAdapterOfPromotionsModel = new EntityDeletionOrUpdateAdapter<PromotionsModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Promotions` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionsModel value) {
        // id is a primitive long, so it is always bound. No nullif is applied here, so a model
        // with id 0 only deletes a row whose id is literally 0.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPromotionsModel = new EntityDeletionOrUpdateAdapter<PromotionsModel>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation throw and abort this statement; the
        // transaction in update then rolls back.
        return "UPDATE OR ABORT `Promotions` SET `id` = ?,`type` = ?,`sku` = ?,`name_en` = ?,`name_idn` = ?,`description_en` = ?,`description_idn` = ?,`date_start` = ?,`date_end` = ?,`hour_start` = ?,`hour_end` = ?,`service_method` = ?,`period_day` = ?,`hidden` = ?,`sort` = ?,`store_code` = ?,`value_device_detect` = ?,`thumbnail` = ?,`price` = ?,`stores` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromotionsModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getSku() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSku());
        }
        if (value.getName_en() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName_en());
        }
        if (value.getName_idn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName_idn());
        }
        if (value.getDescription_en() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription_en());
        }
        if (value.getDescription_idn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription_idn());
        }
        if (value.getDate_start() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate_start());
        }
        if (value.getDate_end() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDate_end());
        }
        if (value.getHour_start() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHour_start());
        }
        if (value.getHour_end() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHour_end());
        }
        if (value.getService_method() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getService_method());
        }
        if (value.getPeriod_day() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPeriod_day());
        }
        if (value.getHidden() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHidden());
        }
        if (value.getSort() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSort());
        }
        if (value.getStore_code() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStore_code());
        }
        if (value.getValue_device_detect() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getValue_device_detect());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getThumbnail());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPrice());
        }
        // Same conversion as the insert path, so stored lists read back identically through
        // restoreList in getAll.
        final String _tmp = PromotionsConverters.saveList(value.getStores());
        if (_tmp == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp);
        }
        // Parameter 21 fills the WHERE clause with the same id written in parameter 1. The row is
        // found by the model's own id and keeps that id; with id 0 no nullif is applied, so only a
        // row with id 0 would match.
        stmt.bindLong(21, value.getId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Promotions";
        return _query;
      }
    };
  }

  /**
   * The varargs are written in one transaction: if any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row from this call.
   */
  @Override
  public void insert(PromotionsModel... pizzas) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromotionsModel.insert(pizzas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<PromotionsModel> data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromotionsModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PromotionsModel data) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPromotionsModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PromotionsModel data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPromotionsModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    // The shared statement is acquired before the transaction and released in finally after the
    // transaction ends, so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PromotionsModel>> getAll() {
    final String _sql = "SELECT * FROM Promotions";
    // Acquired once per getAll call with zero bind arguments and reused on every recompute;
    // finalize releases it when the LiveData wrapper is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PromotionsModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PromotionsModel> compute() {
        // The observer is created on the first compute and stored, so it is registered once. It is
        // held weakly by the invalidation tracker, and any write to Promotions calls invalidate,
        // which schedules compute again on the query executor.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Promotions") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are resolved by name, so the SELECT * order is irrelevant; a missing
          // column makes getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
          final int _cursorIndexOfNameEn = _cursor.getColumnIndexOrThrow("name_en");
          final int _cursorIndexOfNameIdn = _cursor.getColumnIndexOrThrow("name_idn");
          final int _cursorIndexOfDescriptionEn = _cursor.getColumnIndexOrThrow("description_en");
          final int _cursorIndexOfDescriptionIdn = _cursor.getColumnIndexOrThrow("description_idn");
          final int _cursorIndexOfDateStart = _cursor.getColumnIndexOrThrow("date_start");
          final int _cursorIndexOfDateEnd = _cursor.getColumnIndexOrThrow("date_end");
          final int _cursorIndexOfHourStart = _cursor.getColumnIndexOrThrow("hour_start");
          final int _cursorIndexOfHourEnd = _cursor.getColumnIndexOrThrow("hour_end");
          final int _cursorIndexOfServiceMethod = _cursor.getColumnIndexOrThrow("service_method");
          final int _cursorIndexOfPeriodDay = _cursor.getColumnIndexOrThrow("period_day");
          final int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("hidden");
          final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
          final int _cursorIndexOfStoreCode = _cursor.getColumnIndexOrThrow("store_code");
          final int _cursorIndexOfValueDeviceDetect = _cursor.getColumnIndexOrThrow("value_device_detect");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfStores = _cursor.getColumnIndexOrThrow("stores");
          // Preallocated to the row count; an empty table produces an empty list rather than null.
          final List<PromotionsModel> _result = new ArrayList<PromotionsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PromotionsModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpName_en;
            _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
            final String _tmpName_idn;
            _tmpName_idn = _cursor.getString(_cursorIndexOfNameIdn);
            final String _tmpDescription_en;
            _tmpDescription_en = _cursor.getString(_cursorIndexOfDescriptionEn);
            final String _tmpDescription_idn;
            _tmpDescription_idn = _cursor.getString(_cursorIndexOfDescriptionIdn);
            final String _tmpDate_start;
            _tmpDate_start = _cursor.getString(_cursorIndexOfDateStart);
            final String _tmpDate_end;
            _tmpDate_end = _cursor.getString(_cursorIndexOfDateEnd);
            final String _tmpHour_start;
            _tmpHour_start = _cursor.getString(_cursorIndexOfHourStart);
            final String _tmpHour_end;
            _tmpHour_end = _cursor.getString(_cursorIndexOfHourEnd);
            final String _tmpService_method;
            _tmpService_method = _cursor.getString(_cursorIndexOfServiceMethod);
            final String _tmpPeriod_day;
            _tmpPeriod_day = _cursor.getString(_cursorIndexOfPeriodDay);
            final String _tmpHidden;
            _tmpHidden = _cursor.getString(_cursorIndexOfHidden);
            final String _tmpSort;
            _tmpSort = _cursor.getString(_cursorIndexOfSort);
            final String _tmpStore_code;
            _tmpStore_code = _cursor.getString(_cursorIndexOfStoreCode);
            final String _tmpValue_device_detect;
            _tmpValue_device_detect = _cursor.getString(_cursorIndexOfValueDeviceDetect);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            final List<String> _tmpStores;
            // The stored string, which may be NULL, goes through PromotionsConverters.restoreList,
            // the reverse of saveList on the write path.
            _tmpStores = PromotionsConverters.restoreList(_cursor.getString(_cursorIndexOfStores));
            // Constructor arguments follow the same field order as the insert binding; reordering
            // either side would swap values between columns.
            _item = new PromotionsModel(_tmpId,_tmpType,_tmpSku,_tmpName_en,_tmpName_idn,_tmpDescription_en,_tmpDescription_idn,_tmpDate_start,_tmpDate_end,_tmpHour_start,_tmpHour_end,_tmpService_method,_tmpPeriod_day,_tmpHidden,_tmpSort,_tmpStore_code,_tmpValue_device_detect,_tmpThumbnail,_tmpPrice,_tmpStores);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a lookup or conversion throws
          // partway through.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object for reuse once this LiveData source is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
