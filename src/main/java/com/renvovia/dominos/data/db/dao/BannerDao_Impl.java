/*
 * Implements the banner DAO with Room's adapters. The banner id is a number read straight from the
 * model's id field, and the other six columns are text read through getters. Each write runs its
 * statement in one transaction. Inserts replace any row with the same id, updates and deletes
 * match on id, and getAllBanner returns LiveData that is recomputed whenever the banner table
 * changes. Each row read back is passed to the seven-argument BannerModel constructor in column
 * order.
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

import com.renvovia.dominos.data.db.model.BannerModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class BannerDao_Impl implements BannerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBannerModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBannerModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBannerModel;

  private final SharedSQLiteStatement __preparedStmtOfClearBannerTable;

  public BannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBannerModel = new EntityInsertionAdapter<BannerModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL before it reaches the table, while any other id is
        // stored as given. A banner with id 7 replaces row 7. With an integer primary key, a
        // banner with id 0 becomes a new row whose id SQLite picks.
        return "INSERT OR REPLACE INTO `banner`(`id`,`title`,`description`,`image`,`category`,`sku`,`image_link`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerModel value) {
        // The id is read from the field and bound as a number with no null check, unlike the text
        // columns.
        stmt.bindLong(1, value.id);
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
        if (value.getSku() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSku());
        }
        if (value.getImage_link() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage_link());
        }
      }
    };
    this.__deletionAdapterOfBannerModel = new EntityDeletionOrUpdateAdapter<BannerModel>(__db) {
      @Override
      public String createQuery() {
        // Deletion compares the id as it is, so an id of 0 is matched against 0 here and is not
        // turned into NULL as it is on insert.
        return "DELETE FROM `banner` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerModel value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfBannerModel = new EntityDeletionOrUpdateAdapter<BannerModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw. The transaction in update then ends without
        // success, so the change is rolled back.
        return "UPDATE OR ABORT `banner` SET `id` = ?,`title` = ?,`description` = ?,`image` = ?,`category` = ?,`sku` = ?,`image_link` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerModel value) {
        stmt.bindLong(1, value.id);
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
        if (value.getSku() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSku());
        }
        if (value.getImage_link() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage_link());
        }
        // The id is bound a second time as placeholder 8 for the WHERE clause.
        stmt.bindLong(8, value.id);
      }
    };
    this.__preparedStmtOfClearBannerTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM banner";
      }
    };
  }

  @Override
  public void insert(BannerModel... entity) {
    // Marking success only after the adapter returns means that an exception leaves the insert
    // uncommitted when endTransaction runs.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBannerModel.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<BannerModel> banners) {
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure partway through undoes every banner
      // written before it. An empty list changes nothing.
      __insertionAdapterOfBannerModel.insert(banners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(BannerModel entity) {
    __db.beginTransaction();
    try {
      // Removes the row whose id matches the banner's id field. A missing row is simply not found.
      __deletionAdapterOfBannerModel.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(BannerModel entity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfBannerModel.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearBannerTable() {
    // The shared statement is acquired before the transaction and released after endTransaction in
    // finally, so it is returned even if the delete fails.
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
  public LiveData<List<BannerModel>> getAllBanner() {
    final String _sql = "SELECT * FROM banner";
    // The query has no bind arguments. It is kept for the life of the LiveData, reused on each
    // recompute and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<BannerModel>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<BannerModel> compute() {
        // The observer is registered lazily on the first compute, which runs on the query
        // executor.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("banner") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // A change to the banner table triggers a new compute, and the fresh list is posted
              // to observers.
              invalidate();
            }
          };
          // The registration is weak. The _observer field keeps the observer alive exactly as long
          // as this LiveData helper.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are resolved by name, so a change in column order does not break the
          // mapping. An absent column throws.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
          final int _cursorIndexOfImageLink = _cursor.getColumnIndexOrThrow("image_link");
          // Pre-sized from the row count. With no banners the result is an empty list.
          final List<BannerModel> _result = new ArrayList<BannerModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BannerModel _item;
            final int _tmpId;
            // The id is read as an int to match the constructor's first parameter.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpImage_link;
            _tmpImage_link = _cursor.getString(_cursorIndexOfImageLink);
            _item = new BannerModel(_tmpId,_tmpTitle,_tmpDescription,_tmpImage,_tmpCategory,_tmpSku,_tmpImage_link);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a row fails to map.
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
