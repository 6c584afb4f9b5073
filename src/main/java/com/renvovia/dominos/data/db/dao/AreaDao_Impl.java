/*
 * Implements the area DAO on top of Room's statement adapters. The constructor prepares reusable
 * statements for insert-or-replace, delete by id, update by id and clearing the table. Each write
 * method runs its statement inside one transaction. getAll returns LiveData that runs the select
 * on the query executor and runs it again whenever the Area table changes. All statements bind the
 * model's seven string fields in column order, and the read side rebuilds each row with the
 * seven-argument AreaModel constructor in that same order.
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

import com.renvovia.dominos.data.db.model.AreaModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class AreaDao_Impl implements AreaDao {
  /**
   * The database that every adapter, transaction and query in this class runs against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAreaModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAreaModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAreaModel;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public AreaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAreaModel = new EntityInsertionAdapter<AreaModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting an area whose id already exists removes the old row and
        // writes the new one. Inserting the same id twice leaves one row holding the second set of
        // values.
        return "INSERT OR REPLACE INTO `Area`(`id`,`area_name_en`,`area_name_idn`,`area_slug`,`area_city`,`area_status`,`area_created`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaModel value) {
        // Placeholders start at 1 and follow the column list in the query. A null getter is bound
        // as SQL NULL because bindString does not accept null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getArea_name_en() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArea_name_en());
        }
        if (value.getArea_name_idn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArea_name_idn());
        }
        if (value.getArea_slug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArea_slug());
        }
        if (value.getArea_city() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArea_city());
        }
        if (value.getArea_status() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getArea_status());
        }
        if (value.getArea_created() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArea_created());
        }
      }
    };
    this.__deletionAdapterOfAreaModel = new EntityDeletionOrUpdateAdapter<AreaModel>(__db) {
      @Override
      public String createQuery() {
        // Matching is on id only. If no row has that id, nothing is deleted and no error is
        // raised.
        return "DELETE FROM `Area` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAreaModel = new EntityDeletionOrUpdateAdapter<AreaModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw. The exception skips setTransactionSuccessful
        // in update, so the change is rolled back.
        return "UPDATE OR ABORT `Area` SET `id` = ?,`area_name_en` = ?,`area_name_idn` = ?,`area_slug` = ?,`area_city` = ?,`area_status` = ?,`area_created` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AreaModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getArea_name_en() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArea_name_en());
        }
        if (value.getArea_name_idn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArea_name_idn());
        }
        if (value.getArea_slug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArea_slug());
        }
        if (value.getArea_city() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArea_city());
        }
        if (value.getArea_status() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getArea_status());
        }
        if (value.getArea_created() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArea_created());
        }
        // Placeholder 8 repeats the id for the WHERE clause, so the row is found by the id the
        // model holds now.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Area";
      }
    };
  }

  @Override
  public void insert(AreaModel... entity) {
    // If the adapter throws, endTransaction runs without the success mark and every row written by
    // this call is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAreaModel.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<AreaModel> areaModels) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. If the third of five areas fails, the first
      // two are undone as well. An empty list writes nothing.
      __insertionAdapterOfAreaModel.insert(areaModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AreaModel entity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAreaModel.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AreaModel entity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAreaModel.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    // The shared statement is taken before the transaction and returned in finally after it ends,
    // so it goes back for reuse even when the delete throws.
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
  public LiveData<List<AreaModel>> getAll() {
    final String _sql = "SELECT * FROM Area";
    // Has zero bind arguments. The same query object is reused by every recompute and is released
    // only when this LiveData helper is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<AreaModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<AreaModel> compute() {
        // The observer is created on the first compute, which runs on the query executor once the
        // LiveData has an active observer, not when getAll is called.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Area") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to Area marks the data as stale, so ComputableLiveData runs compute
              // again and posts the new list.
              invalidate();
            }
          };
          // The tracker holds this observer only weakly. The strong reference in _observer ties
          // the observer's lifetime to this LiveData helper.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name once per run, so the column order of SELECT * does not
          // matter. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAreaNameEn = _cursor.getColumnIndexOrThrow("area_name_en");
          final int _cursorIndexOfAreaNameIdn = _cursor.getColumnIndexOrThrow("area_name_idn");
          final int _cursorIndexOfAreaSlug = _cursor.getColumnIndexOrThrow("area_slug");
          final int _cursorIndexOfAreaCity = _cursor.getColumnIndexOrThrow("area_city");
          final int _cursorIndexOfAreaStatus = _cursor.getColumnIndexOrThrow("area_status");
          final int _cursorIndexOfAreaCreated = _cursor.getColumnIndexOrThrow("area_created");
          // Sized from the row count. An empty table yields an empty list, never null.
          final List<AreaModel> _result = new ArrayList<AreaModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AreaModel _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpArea_name_en;
            _tmpArea_name_en = _cursor.getString(_cursorIndexOfAreaNameEn);
            final String _tmpArea_name_idn;
            _tmpArea_name_idn = _cursor.getString(_cursorIndexOfAreaNameIdn);
            final String _tmpArea_slug;
            _tmpArea_slug = _cursor.getString(_cursorIndexOfAreaSlug);
            final String _tmpArea_city;
            _tmpArea_city = _cursor.getString(_cursorIndexOfAreaCity);
            final String _tmpArea_status;
            _tmpArea_status = _cursor.getString(_cursorIndexOfAreaStatus);
            final String _tmpArea_created;
            _tmpArea_created = _cursor.getString(_cursorIndexOfAreaCreated);
            _item = new AreaModel(_tmpId,_tmpArea_name_en,_tmpArea_name_idn,_tmpArea_slug,_tmpArea_city,_tmpArea_status,_tmpArea_created);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that a failure while mapping rows still frees the cursor.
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
