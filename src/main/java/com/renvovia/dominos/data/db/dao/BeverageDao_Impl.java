/*
 * Stores beverage categories in the BeveCate table through Room and exposes them as LiveData that
 * updates itself. The constructor builds four reusable statement helpers that share the one
 * RoomDatabase: an insert-or-replace adapter, a delete adapter and an update adapter that find
 * rows by category_id, and a shared statement that empties the table. Each write method runs its
 * helper inside a database transaction. getAll re-runs its SELECT whenever BeveCate is
 * invalidated. The products list is kept in a single string column, written by
 * BeverageConverters.saveList and read back by BeverageConverters.restoreList.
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

import com.renvovia.dominos.data.db.converters.BeverageConverters;
import com.renvovia.dominos.data.db.model.BeverageCategoryModel;
import com.renvovia.dominos.data.db.model.BeverageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class BeverageDao_Impl implements BeverageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBeverageCategoryModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBeverageCategoryModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBeverageCategoryModel;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public BeverageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a row that clashes on a unique key is removed and the new row is written in
    // its place. Inserting a category whose key is already stored therefore overwrites that row
    // instead of throwing.
    this.__insertionAdapterOfBeverageCategoryModel = new EntityInsertionAdapter<BeverageCategoryModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BeveCate`(`category_id`,`category_name`,`products`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeverageCategoryModel value) {
        if (value.getCategory_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategory_id());
        }
        if (value.getCategory_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory_name());
        }
        // The product list has no table of its own; it is converted to one string for column 3,
        // and a null conversion result is stored as SQL NULL.
        final String _tmp;
        _tmp = BeverageConverters.saveList(value.getProducts());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfBeverageCategoryModel = new EntityDeletionOrUpdateAdapter<BeverageCategoryModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BeveCate` WHERE `category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeverageCategoryModel value) {
        // A null category_id is bound as NULL, and `category_id = NULL` is never true in SQL, so
        // deleting such an object removes no row.
        if (value.getCategory_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategory_id());
        }
      }
    };
    this.__updateAdapterOfBeverageCategoryModel = new EntityDeletionOrUpdateAdapter<BeverageCategoryModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `BeveCate` SET `category_id` = ?,`category_name` = ?,`products` = ? WHERE `category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeverageCategoryModel value) {
        if (value.getCategory_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategory_id());
        }
        if (value.getCategory_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory_name());
        }
        final String _tmp;
        _tmp = BeverageConverters.saveList(value.getProducts());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The id is bound twice, once as the new value and once as the WHERE key. An update finds
        // the row by the object's own id and so can never move it to another id. OR ABORT makes a
        // constraint failure throw rather than be skipped.
        if (value.getCategory_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory_id());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BeveCate";
        return _query;
      }
    };
  }

  /**
   * All items of one call go in a single transaction. If any bind or insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back every row written so far.
   */
  @Override
  public void insert(final BeverageCategoryModel... data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBeverageCategoryModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<BeverageCategoryModel> data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBeverageCategoryModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BeverageCategoryModel obj) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfBeverageCategoryModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BeverageCategoryModel obj) {
    __db.beginTransaction();
    try {
      __updateAdapterOfBeverageCategoryModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    // The shared statement is taken before the transaction and handed back in finally after the
    // transaction ends, so the next clearTable call can reuse it even when the delete throws.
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
  public LiveData<List<BeverageCategoryModel>> getAll() {
    final String _sql = "SELECT * FROM BeveCate";
    // The query has zero bind arguments. The pooled statement is kept for the life of the LiveData
    // and only returned by finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<BeverageCategoryModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<BeverageCategoryModel> compute() {
        // The observer is created once, on the first compute, which runs on the query executor.
        // The tracker holds it only weakly, so this field's strong reference keeps it alive
        // exactly as long as this LiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("BeveCate") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to BeveCate marks the data stale, so compute runs again and observers
              // receive a freshly read list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws if the table lacks a column, instead of returning -1 and
          // failing later on the read.
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
          final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
          final int _cursorIndexOfProducts = _cursor.getColumnIndexOrThrow("products");
          // Capacity is the row count, so an empty table yields an empty list, never null.
          final List<BeverageCategoryModel> _result = new ArrayList<BeverageCategoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BeverageCategoryModel _item;
            final String _tmpCategory_id;
            _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategory_name;
            _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
            final List<BeverageModel> _tmpProducts;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProducts);
            // The stored string goes back through restoreList, the reverse of the saveList call
            // used when writing.
            _tmpProducts = BeverageConverters.restoreList(_tmp);
            _item = new BeverageCategoryModel(_tmpCategory_id,_tmpCategory_name,_tmpProducts);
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
