/*
 * Implements ValueDealsDao against a RoomDatabase, mapping ValueDealsModel objects to rows of the
 * ValueDeals table and back. The constructor builds one insert, one delete, one update and one
 * clear-table statement object, and each write method runs one of them inside its own transaction.
 * Nineteen columns are bound and read in one fixed order, and the stores list is stored as a
 * single string through PromotionsConverters.saveList and restored with restoreList.
 * getAllValueDeals returns LiveData that runs the SELECT on the database's query executor and runs
 * it again whenever the invalidation tracker reports a change to ValueDeals.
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
import com.renvovia.dominos.data.db.model.ValueDealsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Every method works through the single database handle given to the constructor, so all
 * statements share its connection and transaction state.
 */
public final class ValueDealsDao_Impl implements ValueDealsDao {
  /**
   * Used to open and close transactions, run queries and reach the invalidation tracker and query
   * executor.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds an INSERT OR REPLACE, so inserting a model whose id already exists overwrites
   * that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfValueDealsModel;

  /**
   * Matches rows by id alone, so the other fields of the model passed in play no part in which row
   * is deleted.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfValueDealsModel;

  /**
   * Rewrites every column of the row whose id matches the model's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfValueDealsModel;

  /**
   * Deletes all rows with no WHERE clause; its compiled statement is acquired and released around
   * each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearBannerTable;

  public ValueDealsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder positions in each bind method must follow the column order written in the
    // matching createQuery string, or values land in the wrong columns.
    this.__insertionAdapterOfValueDealsModel = new EntityInsertionAdapter<ValueDealsModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before the insert, so 0 is never stored as given
        // and the table's key definition decides the stored value; any other id is kept, and an
        // existing row with that id is replaced.
        return "INSERT OR REPLACE INTO `ValueDeals`(`id`,`type`,`sku`,`name_en`,`name_idn`,`description_en`,`description_idn`,`hour_start`,`hour_end`,`date_start`,`date_end`,`service_method`,`period_day`,`thumbnail`,`hidden`,`sort`,`store_code`,`price`,`stores`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ValueDealsModel value) {
        // The id is a primitive long, so it needs no null check; parameters 2 through 18 then
        // follow the column list one string field at a time.
        stmt.bindLong(1, value.getId());
        // bindString does not take null, so each nullable string is checked first and bound as SQL
        // NULL when absent.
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
        if (value.getHour_start() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHour_start());
        }
        if (value.getHour_end() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHour_end());
        }
        if (value.getDate_start() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDate_start());
        }
        if (value.getDate_end() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDate_end());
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
        if (value.getThumbnail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getThumbnail());
        }
        if (value.getHidden() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHidden());
        }
        if (value.getSort() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSort());
        }
        if (value.getStore_code() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStore_code());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPrice());
        }
        // The stores list has no column type of its own, so saveList turns it into one string for
        // parameter 19.
        final String _tmp;
        _tmp = PromotionsConverters.saveList(value.getStores());
        // A null result from the converter is stored as SQL NULL rather than passed to bindString.
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp);
        }
      }
    };
    this.__deletionAdapterOfValueDealsModel = new EntityDeletionOrUpdateAdapter<ValueDealsModel>(__db) {
      @Override
      public String createQuery() {
        // Deleting a model whose id has no row changes nothing and raises no error.
        return "DELETE FROM `ValueDeals` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ValueDealsModel value) {
        // Only the id is bound, taken from the model passed to delete.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfValueDealsModel = new EntityDeletionOrUpdateAdapter<ValueDealsModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict stop the statement; the id is both set and matched,
        // so the key itself never changes, and a model whose id has no row updates nothing.
        return "UPDATE OR ABORT `ValueDeals` SET `id` = ?,`type` = ?,`sku` = ?,`name_en` = ?,`name_idn` = ?,`description_en` = ?,`description_idn` = ?,`hour_start` = ?,`hour_end` = ?,`date_start` = ?,`date_end` = ?,`service_method` = ?,`period_day` = ?,`thumbnail` = ?,`hidden` = ?,`sort` = ?,`store_code` = ?,`price` = ?,`stores` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ValueDealsModel value) {
        // Positions 1 to 19 repeat the insert binding exactly, including the null checks and the
        // stores conversion.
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
        if (value.getHour_start() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHour_start());
        }
        if (value.getHour_end() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHour_end());
        }
        if (value.getDate_start() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDate_start());
        }
        if (value.getDate_end() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDate_end());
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
        if (value.getThumbnail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getThumbnail());
        }
        if (value.getHidden() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHidden());
        }
        if (value.getSort() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSort());
        }
        if (value.getStore_code() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStore_code());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPrice());
        }
        final String _tmp;
        _tmp = PromotionsConverters.saveList(value.getStores());
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp);
        }
        // Parameter 20 feeds the WHERE clause with the same id as parameter 1, picking the row
        // that is rewritten.
        stmt.bindLong(20, value.getId());
      }
    };
    this.__preparedStmtOfClearBannerTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of ValueDeals, whatever the method name suggests.
        final String _query = "DELETE FROM ValueDeals";
        return _query;
      }
    };
  }

  /**
   * All varargs models are written in one transaction, so either every row lands or, if one fails
   * before setTransactionSuccessful, none do; an empty array commits nothing.
   */
  @Override
  public void insert(ValueDealsModel... data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfValueDealsModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insert, taking a List instead of varargs.
   */
  @Override
  public void insertAll(List<ValueDealsModel> data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfValueDealsModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The transaction commits only if handle returns normally; an exception rolls it back in
   * endTransaction.
   */
  @Override
  public void delete(ValueDealsModel data) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfValueDealsModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A failing update, such as an aborted conflict, throws before setTransactionSuccessful, so
   * endTransaction rolls the change back.
   */
  @Override
  public void update(ValueDealsModel data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfValueDealsModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction and released only after endTransaction, so it
   * stays held while it runs and goes back for reuse even when the delete throws.
   */
  @Override
  public void clearBannerTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBannerTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearBannerTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ValueDealsModel>> getAllValueDeals() {
    // Selects every column, so the cursor columns are looked up by name below rather than by
    // position.
    final String _sql = "SELECT * FROM ValueDeals";
    // The query takes no arguments; the acquired statement is kept for the life of the LiveData
    // and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the database's query executor, off the caller's thread, and getLiveData
    // hands back the observable result.
    return new ComputableLiveData<List<ValueDealsModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ValueDealsModel> compute() {
        // The observer is created and registered on the first compute only, so later
        // recomputations do not add duplicate observers.
        if (_observer == null) {
          // Any change to ValueDeals calls invalidate, which schedules compute again and publishes
          // a fresh list.
          _observer = new InvalidationTracker.Observer("ValueDeals") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // A weak registration lets the tracker drop the observer once nothing else holds this
          // LiveData, instead of keeping it alive.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each run opens a new cursor, so every emitted list is a fresh snapshot of the table.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are resolved once per query; getColumnIndexOrThrow throws if the table lacks
          // one of these columns.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
          final int _cursorIndexOfNameEn = _cursor.getColumnIndexOrThrow("name_en");
          final int _cursorIndexOfNameIdn = _cursor.getColumnIndexOrThrow("name_idn");
          final int _cursorIndexOfDescriptionEn = _cursor.getColumnIndexOrThrow("description_en");
          final int _cursorIndexOfDescriptionIdn = _cursor.getColumnIndexOrThrow("description_idn");
          final int _cursorIndexOfHourStart = _cursor.getColumnIndexOrThrow("hour_start");
          final int _cursorIndexOfHourEnd = _cursor.getColumnIndexOrThrow("hour_end");
          final int _cursorIndexOfDateStart = _cursor.getColumnIndexOrThrow("date_start");
          final int _cursorIndexOfDateEnd = _cursor.getColumnIndexOrThrow("date_end");
          final int _cursorIndexOfServiceMethod = _cursor.getColumnIndexOrThrow("service_method");
          final int _cursorIndexOfPeriodDay = _cursor.getColumnIndexOrThrow("period_day");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("hidden");
          final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
          final int _cursorIndexOfStoreCode = _cursor.getColumnIndexOrThrow("store_code");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfStores = _cursor.getColumnIndexOrThrow("stores");
          // The list is sized from the row count, so an empty table yields an empty list, never
          // null.
          final List<ValueDealsModel> _result = new ArrayList<ValueDealsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ValueDealsModel _item;
            final long _tmpId;
            // The id is read as a long without a null check, matching the primitive used when
            // binding.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpType;
            // Each string column is checked with isNull and read as null when empty, mirroring how
            // bind stored null fields.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpName_en;
            if (_cursor.isNull(_cursorIndexOfNameEn)) {
              _tmpName_en = null;
            } else {
              _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
            }
            final String _tmpName_idn;
            if (_cursor.isNull(_cursorIndexOfNameIdn)) {
              _tmpName_idn = null;
            } else {
              _tmpName_idn = _cursor.getString(_cursorIndexOfNameIdn);
            }
            final String _tmpDescription_en;
            if (_cursor.isNull(_cursorIndexOfDescriptionEn)) {
              _tmpDescription_en = null;
            } else {
              _tmpDescription_en = _cursor.getString(_cursorIndexOfDescriptionEn);
            }
            final String _tmpDescription_idn;
            if (_cursor.isNull(_cursorIndexOfDescriptionIdn)) {
              _tmpDescription_idn = null;
            } else {
              _tmpDescription_idn = _cursor.getString(_cursorIndexOfDescriptionIdn);
            }
            final String _tmpHour_start;
            if (_cursor.isNull(_cursorIndexOfHourStart)) {
              _tmpHour_start = null;
            } else {
              _tmpHour_start = _cursor.getString(_cursorIndexOfHourStart);
            }
            final String _tmpHour_end;
            if (_cursor.isNull(_cursorIndexOfHourEnd)) {
              _tmpHour_end = null;
            } else {
              _tmpHour_end = _cursor.getString(_cursorIndexOfHourEnd);
            }
            final String _tmpDate_start;
            if (_cursor.isNull(_cursorIndexOfDateStart)) {
              _tmpDate_start = null;
            } else {
              _tmpDate_start = _cursor.getString(_cursorIndexOfDateStart);
            }
            final String _tmpDate_end;
            if (_cursor.isNull(_cursorIndexOfDateEnd)) {
              _tmpDate_end = null;
            } else {
              _tmpDate_end = _cursor.getString(_cursorIndexOfDateEnd);
            }
            final String _tmpService_method;
            if (_cursor.isNull(_cursorIndexOfServiceMethod)) {
              _tmpService_method = null;
            } else {
              _tmpService_method = _cursor.getString(_cursorIndexOfServiceMethod);
            }
            final String _tmpPeriod_day;
            if (_cursor.isNull(_cursorIndexOfPeriodDay)) {
              _tmpPeriod_day = null;
            } else {
              _tmpPeriod_day = _cursor.getString(_cursorIndexOfPeriodDay);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            final String _tmpHidden;
            if (_cursor.isNull(_cursorIndexOfHidden)) {
              _tmpHidden = null;
            } else {
              _tmpHidden = _cursor.getString(_cursorIndexOfHidden);
            }
            final String _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getString(_cursorIndexOfSort);
            }
            final String _tmpStore_code;
            if (_cursor.isNull(_cursorIndexOfStoreCode)) {
              _tmpStore_code = null;
            } else {
              _tmpStore_code = _cursor.getString(_cursorIndexOfStoreCode);
            }
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            final List<String> _tmpStores;
            final String _tmp;
            // The stores column is read with no isNull check, and the raw string, NULL included,
            // goes straight to restoreList to rebuild the list saveList wrote.
            _tmp = _cursor.getString(_cursorIndexOfStores);
            _tmpStores = PromotionsConverters.restoreList(_tmp);
            // Constructor arguments follow the same nineteen-column order used by the insert and
            // update bindings.
            _item = new ValueDealsModel(_tmpId,_tmpType,_tmpSku,_tmpName_en,_tmpName_idn,_tmpDescription_en,_tmpDescription_idn,_tmpHour_start,_tmpHour_end,_tmpDate_start,_tmpDate_end,_tmpService_method,_tmpPeriod_day,_tmpThumbnail,_tmpHidden,_tmpSort,_tmpStore_code,_tmpPrice,_tmpStores);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup or conversion throws
          // partway through.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing the statement when the object is finalized returns the query acquired above;
        // it is not released after each compute because every rerun needs it.
        _statement.release();
      }
    }.getLiveData();
  }
}
