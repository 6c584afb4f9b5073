/*
 * Stores side and dessert categories in the SideAndDessert table through Room, keyed by the string
 * category_id, with each category's product list held in one text column. Writes turn the list
 * into text with SideAndDessertConverters.saveList, and getAll turns it back with restoreList, so
 * both ends depend on those two methods agreeing on one format. Each write runs its adapter or
 * shared statement inside a transaction that commits only if no exception occurs. getAll returns
 * LiveData that recomputes on the query executor whenever the invalidation tracker reports a
 * change to SideAndDessert.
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

import com.renvovia.dominos.data.db.converters.SideAndDessertConverters;
import com.renvovia.dominos.data.db.model.SideAndDessertCategoryModel;
import com.renvovia.dominos.data.db.model.SideAndDessertModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SideAndDessertDao_Impl implements SideAndDessertDao  {

  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a category that clashes on a unique key replaces the stored row,
  // products included.
  private final EntityInsertionAdapter __insertionAdapterOfSideAndDessertCategoryModel;

  // Deletes by category_id alone; the name and products of the passed model are ignored.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSideAndDessertCategoryModel;

  // Rewrites all three columns of the row found by category_id, with OR ABORT conflict handling.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSideAndDessertCategoryModel;

  // Shared compiled DELETE that must be released after each use so clearTable can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public SideAndDessertDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSideAndDessertCategoryModel = new EntityInsertionAdapter<SideAndDessertCategoryModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SideAndDessert`(`category_id`,`category_name`,`products`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SideAndDessertCategoryModel value) {
        // A null category_id binds NULL; in the delete and update adapters that makes the WHERE
        // clause match no row.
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
        // The product list has no column type of its own, so it is stored as one string; a null
        // result from saveList is stored as NULL.
        _tmp = SideAndDessertConverters.saveList(value.getProducts());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSideAndDessertCategoryModel = new EntityDeletionOrUpdateAdapter<SideAndDessertCategoryModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SideAndDessert` WHERE `category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SideAndDessertCategoryModel value) {
        if (value.getCategory_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategory_id());
        }
      }
    };
    this.__updateAdapterOfSideAndDessertCategoryModel = new EntityDeletionOrUpdateAdapter<SideAndDessertCategoryModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SideAndDessert` SET `category_id` = ?,`category_name` = ?,`products` = ? WHERE `category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SideAndDessertCategoryModel value) {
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
        _tmp = SideAndDessertConverters.saveList(value.getProducts());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // category_id is bound both as the new value and as the WHERE key, so an update finds the
        // row by its current id and cannot rename it.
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
        final String _query = "DELETE FROM SideAndDessert";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SideAndDessertCategoryModel... entity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSideAndDessertCategoryModel.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<SideAndDessertCategoryModel> sideAndDessertCategoryModels) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSideAndDessertCategoryModel.insert(sideAndDessertCategoryModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SideAndDessertCategoryModel entity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSideAndDessertCategoryModel.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SideAndDessertCategoryModel entity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSideAndDessertCategoryModel.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    // The statement is released in finally after endTransaction, so it is returned for reuse even
    // if the delete throws.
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
  public LiveData<List<SideAndDessertCategoryModel>> getAll() {
    final String _sql = "SELECT * FROM SideAndDessert";
    // No parameters; the one query object is reused by every recompute and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<SideAndDessertCategoryModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SideAndDessertCategoryModel> compute() {
        if (_observer == null) {
          // Registered weakly on the first compute; any change to SideAndDessert calls invalidate,
          // which reruns compute on the query executor.
          _observer = new InvalidationTracker.Observer("SideAndDessert") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
          final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
          // Index lookups throw IllegalArgumentException if the table lacks one of these columns.
          final int _cursorIndexOfProducts = _cursor.getColumnIndexOrThrow("products");
          final List<SideAndDessertCategoryModel> _result = new ArrayList<SideAndDessertCategoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SideAndDessertCategoryModel _item;
            final String _tmpCategory_id;
            _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategory_name;
            _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
            final List<SideAndDessertModel> _tmpProducts;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProducts);
            // restoreList rebuilds the product list from the stored string, and whatever it
            // returns for a NULL column becomes the model's products.
            _tmpProducts = SideAndDessertConverters.restoreList(_tmp);
            _item = new SideAndDessertCategoryModel(_tmpCategory_id,_tmpCategory_name,_tmpProducts);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a converter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query to Room's pool when this LiveData holder is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
