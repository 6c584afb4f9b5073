/*
 * Keeps pizza categories, with image, name and product list, in the PizzaCate table and serves
 * them as LiveData. The constructor creates an insert-or-replace adapter, delete and update
 * adapters keyed on category_id, and a reusable statement that clears the table, all bound to the
 * same RoomDatabase. Inserts, deletes, updates and clearing each run inside a transaction that
 * commits only when no exception escapes. getAllPizzaList re-queries the table whenever Room
 * reports that PizzaCate changed. Products are stored as one string column through
 * PizzaConverters.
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

import com.renvovia.dominos.data.db.converters.PizzaConverters;
import com.renvovia.dominos.data.db.model.PizzaCategoryModel;
import com.renvovia.dominos.data.db.model.PizzaModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class PizzaListDao_Impl implements PizzaListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPizzaCategoryModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPizzaCategoryModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPizzaCategoryModel;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public PizzaListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPizzaCategoryModel = new EntityInsertionAdapter<PizzaCategoryModel>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the column list: 1 category_id, 2 image, 3 category_name, 4
        // products. OR REPLACE overwrites a stored row whose unique key clashes instead of
        // failing.
        return "INSERT OR REPLACE INTO `PizzaCate`(`category_id`,`image`,`category_name`,`products`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PizzaCategoryModel value) {
        if (value.getCategory_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategory_id());
        }
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getCategory_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory_name());
        }
        final String _tmp;
        // saveList folds the PizzaModel list into a single string for column 4. A null result
        // becomes SQL NULL.
        _tmp = PizzaConverters.saveList(value.getProducts());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfPizzaCategoryModel = new EntityDeletionOrUpdateAdapter<PizzaCategoryModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PizzaCate` WHERE `category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PizzaCategoryModel value) {
        // With a null category_id the WHERE compares against NULL, which is never true, so the
        // delete affects no row.
        if (value.getCategory_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategory_id());
        }
      }
    };
    this.__updateAdapterOfPizzaCategoryModel = new EntityDeletionOrUpdateAdapter<PizzaCategoryModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PizzaCate` SET `category_id` = ?,`image` = ?,`category_name` = ?,`products` = ? WHERE `category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PizzaCategoryModel value) {
        if (value.getCategory_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategory_id());
        }
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getCategory_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory_name());
        }
        final String _tmp;
        _tmp = PizzaConverters.saveList(value.getProducts());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The fifth placeholder is the WHERE key, the same id bound first. The row keeps its id
        // while image, name and products are rewritten. OR ABORT turns a constraint failure into
        // an exception.
        if (value.getCategory_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory_id());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PizzaCate";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PizzaCategoryModel... data) {
    // The varargs insert is all or nothing: a throw skips setTransactionSuccessful, and
    // endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPizzaCategoryModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<PizzaCategoryModel> pizzaCategory) {
    __db.beginTransaction();
    try {
      // A list is written in one transaction, with the same rollback rule as the varargs insert.
      __insertionAdapterOfPizzaCategoryModel.insert(pizzaCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PizzaCategoryModel obj) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPizzaCategoryModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PizzaCategoryModel obj) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPizzaCategoryModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, keeping the statement reusable after a failure.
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
  public LiveData<List<PizzaCategoryModel>> getAllPizzaList() {
    final String _sql = "SELECT * FROM PizzaCate";
    // The query has no bind arguments. The pooled statement is released only by finalize, once the
    // LiveData is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PizzaCategoryModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PizzaCategoryModel> compute() {
        // The observer is created on the first compute and added weakly. This field keeps it alive
        // with the LiveData, and any write to PizzaCate calls invalidate so the list is rebuilt.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("PizzaCate") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow makes a missing column fail right away with an exception.
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
          final int _cursorIndexOfProducts = _cursor.getColumnIndexOrThrow("products");
          // Sized to the row count. An empty table returns an empty list rather than null.
          final List<PizzaCategoryModel> _result = new ArrayList<PizzaCategoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PizzaCategoryModel _item;
            final String _tmpCategory_id;
            _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpCategory_name;
            _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
            final List<PizzaModel> _tmpProducts;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProducts);
            // PizzaConverters.restoreList rebuilds the product list from the stored string,
            // reversing saveList.
            _tmpProducts = PizzaConverters.restoreList(_tmp);
            // The arguments follow the constructor order: id, image, name, products.
            _item = new PizzaCategoryModel(_tmpCategory_id,_tmpImage,_tmpCategory_name,_tmpProducts);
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
