/*
 * Implements PizzaToppingDao on a RoomDatabase. Each write method pairs with a prepared SQL
 * adapter or shared statement built once in the constructor, and getAll turns a full-table SELECT
 * into LiveData. Every write opens a transaction, runs its statement, marks success and ends the
 * transaction in finally, so an exception rolls the whole call back. Rows are written with both id
 * and opt_code, but delete and update find rows by opt_code alone. getAll registers a table
 * observer on its first computation, so later changes to PizzaToppings re-run the query.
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

import com.renvovia.dominos.data.db.model.PizzaToppingModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PizzaToppingDao_Impl implements PizzaToppingDao {
  /**
   * Database that every adapter and statement here is bound to; each method opens and ends its own
   * transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a model into five positional parameters; INSERT OR REPLACE means a row that clashes on
   * a key or unique column is replaced instead of causing a failure.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPizzaToppingModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPizzaToppingModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPizzaToppingModel;

  /**
   * Single DELETE with no arguments, reused through acquire and release in clearTable.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public PizzaToppingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPizzaToppingModel = new EntityInsertionAdapter<PizzaToppingModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PizzaToppings`(`id`,`opt_code`,`opt_name_en`,`opt_name_idn`,`image`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PizzaToppingModel value) {
        // Parameter order must match the column list in createQuery: 1 id, 2 opt_code, 3
        // opt_name_en, 4 opt_name_idn, 5 image. id is a primitive long, so it is bound as given, 0
        // included.
        stmt.bindLong(1, value.id);
        // A null string is bound explicitly as SQL NULL; every nullable field below follows this
        // same branch.
        if (value.opt_code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.opt_code);
        }
        if (value.opt_name_en == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.opt_name_en);
        }
        if (value.opt_name_idn == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.opt_name_idn);
        }
        if (value.image == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.image);
        }
      }
    };
    this.__deletionAdapterOfPizzaToppingModel = new EntityDeletionOrUpdateAdapter<PizzaToppingModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PizzaToppings` WHERE `opt_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PizzaToppingModel value) {
        // Rows are matched only on opt_code. A model whose opt_code is null binds NULL, and
        // opt_code = NULL is never true in SQL, so nothing is deleted.
        if (value.opt_code == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.opt_code);
        }
      }
    };
    this.__updateAdapterOfPizzaToppingModel = new EntityDeletionOrUpdateAdapter<PizzaToppingModel>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort this statement and throw, and the
        // surrounding transaction in update then rolls back.
        return "UPDATE OR ABORT `PizzaToppings` SET `id` = ?,`opt_code` = ?,`opt_name_en` = ?,`opt_name_idn` = ?,`image` = ? WHERE `opt_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PizzaToppingModel value) {
        stmt.bindLong(1, value.id);
        if (value.opt_code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.opt_code);
        }
        if (value.opt_name_en == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.opt_name_en);
        }
        if (value.opt_name_idn == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.opt_name_idn);
        }
        if (value.image == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.image);
        }
        // Parameter 6 fills the WHERE clause with the same opt_code written in parameter 2. An
        // update can therefore change every other column but cannot move a row to a new opt_code,
        // and with a null opt_code no row matches.
        if (value.opt_code == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.opt_code);
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PizzaToppings";
        return _query;
      }
    };
  }

  @Override
  public void insert(PizzaToppingModel... pizzas) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // either all given models are written or none are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPizzaToppingModel.insert(pizzas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<PizzaToppingModel> data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPizzaToppingModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PizzaToppingModel data) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPizzaToppingModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PizzaToppingModel data) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPizzaToppingModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it returns for reuse even when the delete fails.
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
  public LiveData<List<PizzaToppingModel>> getAll() {
    final String _sql = "SELECT * FROM PizzaToppings";
    // Acquired once per getAll call with zero bind arguments and reused by every recompute; it is
    // released only in finalize, when the LiveData wrapper is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PizzaToppingModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PizzaToppingModel> compute() {
        // The observer is created on the first compute and kept in a field, so it is registered
        // only once. It is added weakly, so it lives only as long as this object holds it. Any
        // change to PizzaToppings calls invalidate, which schedules compute again on the query
        // executor.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("PizzaToppings") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so the order of SELECT * does not matter; a missing column
          // makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfOptCode = _cursor.getColumnIndexOrThrow("opt_code");
          final int _cursorIndexOfOptNameEn = _cursor.getColumnIndexOrThrow("opt_name_en");
          final int _cursorIndexOfOptNameIdn = _cursor.getColumnIndexOrThrow("opt_name_idn");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          // Sized to the row count up front; an empty table yields an empty list, not null.
          final List<PizzaToppingModel> _result = new ArrayList<PizzaToppingModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PizzaToppingModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpOpt_code;
            _tmpOpt_code = _cursor.getString(_cursorIndexOfOptCode);
            final String _tmpOpt_name_en;
            _tmpOpt_name_en = _cursor.getString(_cursorIndexOfOptNameEn);
            final String _tmpOpt_name_idn;
            _tmpOpt_name_idn = _cursor.getString(_cursorIndexOfOptNameIdn);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item = new PizzaToppingModel(_tmpId,_tmpOpt_code,_tmpOpt_name_en,_tmpOpt_name_idn,_tmpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when a column lookup or conversion
          // throws.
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
