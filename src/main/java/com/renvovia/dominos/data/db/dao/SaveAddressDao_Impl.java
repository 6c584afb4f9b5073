/*
 * Stores saved addresses in the SaveAddress table through Room and exposes them as observable
 * LiveData. The constructor builds one statement object per kind of write, all tied to the same
 * RoomDatabase. Each write method runs its statement inside a transaction that commits only when
 * setTransactionSuccessful ran before endTransaction. Whole-row insert, update and delete find
 * rows by store_id, while deleteById and updateById match on the string entity_id instead. getAll
 * returns LiveData that reruns its SELECT on the query executor whenever the invalidation tracker
 * reports a change to SaveAddress, so writes made here refresh any observers.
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

import com.renvovia.dominos.data.db.model.SaveAddressModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SaveAddressDao_Impl implements SaveAddressDao  {

  // Database shared by every adapter and statement below; its transactions and invalidation
  // tracker link the writes here to the LiveData refresh in getAll.
  private final RoomDatabase __db;

  // Writes whole SaveAddressModel rows with INSERT OR REPLACE, so a row that clashes on a unique
  // key replaces the stored row instead of failing.
  private final EntityInsertionAdapter __insertionAdapterOfSaveAddressModel;

  // Deletes by store_id only, so the other field values of the passed model play no part in which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSaveAddressModel;

  // Rewrites every column of the row found by store_id, with OR ABORT conflict handling.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSaveAddressModel;

  // Compiled statements that are reused: acquire hands back a cached statement, and each method
  // must release it after use so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateById;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public SaveAddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaveAddressModel = new EntityInsertionAdapter<SaveAddressModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of 0 for store_id, so a model whose store_id is 0 is
        // written without that literal key, while a value such as 7 is written as 7; the fourteen
        // placeholders match bind indices 1 to 14 below.
        return "INSERT OR REPLACE INTO `SaveAddress`(`store_id`,`address`,`city`,`postcode`,`street`,`region`,`optionalUnit`,`optionalStreet`,`storeID`,`address_slug`,`latitude`,`longitude`,`isLocal`,`entity_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveAddressModel value) {
        // store_id is a primitive and is bound directly; each nullable object field below binds
        // NULL instead of passing null to bindString or bindDouble.
        stmt.bindLong(1, value.getStore_id());
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getPostcode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPostcode());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStreet());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRegion());
        }
        if (value.getOptionalUnit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOptionalUnit());
        }
        if (value.getOptionalStreet() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOptionalStreet());
        }
        if (value.getStoreID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStoreID());
        }
        if (value.getAddress_slug() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress_slug());
        }
        // Latitude and longitude are boxed Doubles, so a missing coordinate is stored as NULL
        // rather than 0.0.
        if (value.getLatitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getLongitude());
        }
        final int _tmp;
        // SQLite has no boolean type, so isLocal is stored as 1 or 0, and getAll reads any nonzero
        // value back as true.
        _tmp = value.isLocal() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getEntity_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEntity_id());
        }
      }
    };
    this.__deletionAdapterOfSaveAddressModel = new EntityDeletionOrUpdateAdapter<SaveAddressModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SaveAddress` WHERE `store_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveAddressModel value) {
        stmt.bindLong(1, value.getStore_id());
      }
    };
    this.__updateAdapterOfSaveAddressModel = new EntityDeletionOrUpdateAdapter<SaveAddressModel>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement and undoes its own changes if it breaks a
        // constraint.
        return "UPDATE OR ABORT `SaveAddress` SET `store_id` = ?,`address` = ?,`city` = ?,`postcode` = ?,`street` = ?,`region` = ?,`optionalUnit` = ?,`optionalStreet` = ?,`storeID` = ?,`address_slug` = ?,`latitude` = ?,`longitude` = ?,`isLocal` = ?,`entity_id` = ? WHERE `store_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SaveAddressModel value) {
        stmt.bindLong(1, value.getStore_id());
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getPostcode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPostcode());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStreet());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRegion());
        }
        if (value.getOptionalUnit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOptionalUnit());
        }
        if (value.getOptionalStreet() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOptionalStreet());
        }
        if (value.getStoreID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStoreID());
        }
        if (value.getAddress_slug() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress_slug());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getLongitude());
        }
        final int _tmp;
        _tmp = value.isLocal() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getEntity_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEntity_id());
        }
        // store_id is bound both as the new value (index 1) and as the WHERE key (index 15), so
        // the update finds the row by the model's current store_id and never changes that key.
        stmt.bindLong(15, value.getStore_id());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on entity_id, not store_id; SQLite treats table names without regard to case, so
        // saveaddress names the SaveAddress table.
        final String _query = "DELETE FROM saveaddress WHERE entity_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter order is 1 address_slug, 2 optionalUnit, 3 entity_id, and updateById binds its
        // arguments in that order.
        final String _query = "UPDATE saveaddress SET address_slug =?, optionalUnit =? WHERE entity_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SaveAddress";
        return _query;
      }
    };
  }

  // Inserts all given models in one transaction, so if one row fails, the rows already inserted by
  // the same call are rolled back.
  @Override
  public void insert(final SaveAddressModel... entity) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSaveAddressModel.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<SaveAddressModel> data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSaveAddressModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SaveAddressModel sam) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSaveAddressModel.insert(sam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SaveAddressModel sam) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSaveAddressModel.handle(sam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SaveAddressModel entity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSaveAddressModel.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String addID) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null addID binds NULL, and entity_id = NULL is never true in SQL, so such a call deletes
      // nothing.
      if (addID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, addID);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void updateById(final String addID, final String addType, final String detail) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (addType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, addType);
      }
      _argIndex = 2;
      if (detail == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, detail);
      }
      _argIndex = 3;
      if (addID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, addID);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateById.release(_stmt);
    }
  }

  @Override
  public void clearTable() {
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
  public LiveData<List<SaveAddressModel>> getAll() {
    final String _sql = "SELECT * FROM SaveAddress";
    // The query has no parameters (count 0); this one statement serves every recompute and is
    // released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<SaveAddressModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SaveAddressModel> compute() {
        if (_observer == null) {
          // The observer is created on the first compute and registered weakly, so the tracker
          // does not keep this LiveData alive; any change to SaveAddress calls invalidate, which
          // schedules compute again.
          _observer = new InvalidationTracker.Observer("SaveAddress") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per compute; getColumnIndexOrThrow throws
          // IllegalArgumentException if a column is absent.
          final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfPostcode = _cursor.getColumnIndexOrThrow("postcode");
          final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
          final int _cursorIndexOfRegion = _cursor.getColumnIndexOrThrow("region");
          final int _cursorIndexOfOptionalUnit = _cursor.getColumnIndexOrThrow("optionalUnit");
          final int _cursorIndexOfOptionalStreet = _cursor.getColumnIndexOrThrow("optionalStreet");
          final int _cursorIndexOfStoreID = _cursor.getColumnIndexOrThrow("storeID");
          final int _cursorIndexOfAddressSlug = _cursor.getColumnIndexOrThrow("address_slug");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
          final int _cursorIndexOfEntityId = _cursor.getColumnIndexOrThrow("entity_id");
          // Sized from the cursor's row count; an empty table gives an empty list, not null.
          final List<SaveAddressModel> _result = new ArrayList<SaveAddressModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SaveAddressModel _item;
            final int _tmpStore_id;
            _tmpStore_id = _cursor.getInt(_cursorIndexOfStoreId);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpPostcode;
            _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            final String _tmpStreet;
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            final String _tmpOptionalUnit;
            _tmpOptionalUnit = _cursor.getString(_cursorIndexOfOptionalUnit);
            final String _tmpOptionalStreet;
            _tmpOptionalStreet = _cursor.getString(_cursorIndexOfOptionalStreet);
            final String _tmpStoreID;
            _tmpStoreID = _cursor.getString(_cursorIndexOfStoreID);
            final String _tmpAddress_slug;
            _tmpAddress_slug = _cursor.getString(_cursorIndexOfAddressSlug);
            final Double _tmpLatitude;
            // The isNull check keeps NULL apart from 0.0, in the same way bind stored missing
            // coordinates.
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final boolean _tmpIsLocal;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
            _tmpIsLocal = _tmp != 0;
            final String _tmpEntity_id;
            _tmpEntity_id = _cursor.getString(_cursorIndexOfEntityId);
            _item = new SaveAddressModel(_tmpStore_id,_tmpAddress,_tmpCity,_tmpPostcode,_tmpStreet,_tmpRegion,_tmpOptionalUnit,_tmpOptionalStreet,_tmpStoreID,_tmpAddress_slug,_tmpLatitude,_tmpLongitude,_tmpIsLocal,_tmpEntity_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
