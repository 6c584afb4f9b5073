/*
 * Persists payment label/value pairs in the payment table and publishes them as LiveData. The
 * constructor prepares an insert-or-replace adapter, delete and update adapters that find rows by
 * label, and a shared statement that empties the table, all tied to the one RoomDatabase. The
 * write methods run their adapter inside a transaction that commits only if the adapter returns
 * without throwing. getAll reloads the whole table each time the payment table is invalidated.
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

import com.renvovia.dominos.data.db.model.PaymentDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class PaymentDao_Impl implements PaymentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPaymentDataModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPaymentDataModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPaymentDataModel;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public PaymentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentDataModel = new EntityInsertionAdapter<PaymentDataModel>(__db) {
      @Override
      public String createQuery() {
        // A pair that clashes with a stored unique key replaces that row instead of making the
        // insert fail.
        return "INSERT OR REPLACE INTO `payment`(`label`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentDataModel value) {
        if (value.getLabel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabel());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__deletionAdapterOfPaymentDataModel = new EntityDeletionOrUpdateAdapter<PaymentDataModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `payment` WHERE `label` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentDataModel value) {
        // A null label binds NULL, and `label = NULL` matches nothing in SQL, so no row is
        // deleted.
        if (value.getLabel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabel());
        }
      }
    };
    this.__updateAdapterOfPaymentDataModel = new EntityDeletionOrUpdateAdapter<PaymentDataModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `payment` SET `label` = ?,`value` = ? WHERE `label` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentDataModel value) {
        if (value.getLabel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabel());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        // The label is bound as both the new value and the WHERE key. The row is found by the
        // object's current label and keeps it, and only value actually changes.
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM payment";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PaymentDataModel... data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentDataModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<PaymentDataModel> obj) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. A throw part-way through skips
      // setTransactionSuccessful, so endTransaction undoes every row from this call.
      __insertionAdapterOfPaymentDataModel.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PaymentDataModel obj) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPaymentDataModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PaymentDataModel obj) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPaymentDataModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    // The pooled statement is acquired first and released in finally after endTransaction, so it
    // returns to the pool even if the delete throws.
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
  public LiveData<List<PaymentDataModel>> getAll() {
    final String _sql = "SELECT * FROM payment";
    // The statement is held for the LiveData's lifetime and released only in finalize when the
    // object is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PaymentDataModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PaymentDataModel> compute() {
        // The observer is registered lazily, on the first compute, as a weak observer. The field
        // keeps it reachable while this LiveData exists, and each change to the payment table
        // triggers invalidate and a fresh compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("payment") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
          // The list is sized to the row count. An empty table produces an empty list, not null.
          final List<PaymentDataModel> _result = new ArrayList<PaymentDataModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PaymentDataModel _item;
            final String _tmpLabel;
            // Each column is checked for SQL NULL first, so a missing label or value reaches
            // PaymentDataModel as Java null.
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item = new PaymentDataModel(_tmpLabel,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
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
