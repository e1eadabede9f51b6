/*
 * Implements the favorites DAO over the favorites table. The constructor prepares one insert, one
 * delete and one update adapter plus two shared delete statements. Each binds FavoriteModel fields
 * in column order and turns favorite_time to and from a Long through one TimestampConverter. Each
 * write runs in its own transaction. The two deleteAndInsert methods wrap the interface's default
 * logic in a single transaction, so the delete and the insert commit together. The reads return
 * LiveData that re-runs its query whenever the favorites table is invalidated.
 */
package com.velvania.shopper.db.favorite;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.velvania.shopper.util.TimestampConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteModel> __insertionAdapterOfFavoriteModel;

  // One converter instance is shared by the insert, update and read paths; dates pass through it
  // as nullable Long values.
  private final TimestampConverter __timestampConverter = new TimestampConverter();

  private final EntityDeletionOrUpdateAdapter<FavoriteModel> __deletionAdapterOfFavoriteModel;

  private final EntityDeletionOrUpdateAdapter<FavoriteModel> __updateAdapterOfFavoriteModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public FavoriteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteModel = new EntityInsertionAdapter<FavoriteModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a clash on an existing pId aborts and throws instead of replacing the
        // row. Binding a null pId lets AUTOINCREMENT assign one.
        return "INSERT OR ABORT INTO `favorites` (`pId`,`productId`,`variant_id`,`favorite_time`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FavoriteModel entity) {
        // Indexes 1 to 4 follow the column order in the INSERT text. A null productId is bound as
        // NULL, and the insert then fails on the NOT NULL column.
        if (entity.getPId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getPId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
        if (entity.getVariant_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVariant_id());
        }
        // A null favorite_time converts to a null Long and is stored as NULL, which that column
        // allows.
        final Long _tmp = __timestampConverter.dateToTimestamp(entity.getFavorite_time());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfFavoriteModel = new EntityDeletionOrUpdateAdapter<FavoriteModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on pId only. An entity with a null pId binds NULL, and since NULL = NULL is not
        // true in SQL, nothing is deleted.
        return "DELETE FROM `favorites` WHERE `pId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FavoriteModel entity) {
        if (entity.getPId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getPId());
        }
      }
    };
    this.__updateAdapterOfFavoriteModel = new EntityDeletionOrUpdateAdapter<FavoriteModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // pId appears twice: indexes 1 to 4 set the new values and index 5 selects the row.
        return "UPDATE OR ABORT `favorites` SET `pId` = ?,`productId` = ?,`variant_id` = ?,`favorite_time` = ? WHERE `pId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FavoriteModel entity) {
        if (entity.getPId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getPId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
        if (entity.getVariant_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVariant_id());
        }
        final Long _tmp = __timestampConverter.dateToTimestamp(entity.getFavorite_time());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        // Index 5 repeats the entity's own pId, so an update changes the other columns of that row
        // and cannot move it to a different key.
        if (entity.getPId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by productId, not pId, so every row for that product goes, whatever its
        // variant_id.
        final String _query = "Delete from favorites where productId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete from favorites";
        return _query;
      }
    };
  }

  @Override
  public long insertFavorite(final FavoriteModel favorite) {
    // Room rejects this blocking call when made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, which for this INTEGER PRIMARY KEY table equals the assigned pId.
      final long _result = __insertionAdapterOfFavoriteModel.insertAndReturnId(favorite);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAllFavorites(final ArrayList<FavoriteModel> favoriteList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in list order. If any row aborts, setTransactionSuccessful is skipped and no
      // row of the batch is kept.
      final List<Long> _result = __insertionAdapterOfFavoriteModel.insertAndReturnIdsList(favoriteList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteModel favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count is discarded, so deleting a favorite that is not stored does nothing and
      // reports nothing.
      __deletionAdapterOfFavoriteModel.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FavoriteModel favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteModel.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAndInsert(final ArrayList<FavoriteModel> favoriteList) {
    // The transaction makes the interface's delete-then-insert logic atomic; the DAO calls made
    // inside it nest within this transaction.
    __db.beginTransaction();
    try {
      FavoriteDao.DefaultImpls.deleteAndInsert(FavoriteDao_Impl.this, favoriteList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAndInsertSingleObject(final FavoriteModel favorite) {
    __db.beginTransaction();
    try {
      // Passes this instance, so the single-object logic uses the transactional methods above
      // within the open outer transaction.
      FavoriteDao.DefaultImpls.deleteAndInsertSingleObject(FavoriteDao_Impl.this, favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String productId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls. acquire hands it out, and release in the outer
    // finally returns it even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteFavoriteById(final String productId) {
    __db.assertNotSuspendingTransaction();
    // Same shared statement and SQL as deleteById, so both methods remove every row with the given
    // productId.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (productId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // Nothing to bind. The table is emptied, but AUTOINCREMENT keeps its counter, so later pIds
    // continue upward instead of restarting at 1.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FavoriteModel>> getAllFavorites() {
    // Newest first; rows with a NULL favorite_time sort last, because SQLite orders NULL as the
    // smallest value.
    final String _sql = "Select * from favorites ORDER BY favorite_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable re-runs whenever the favorites table changes while the LiveData has observers.
    // false means it is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"favorites"}, false, new Callable<List<FavoriteModel>>() {
      @Override
      @Nullable
      public List<FavoriteModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per query and throw if a column is missing
          // from the result.
          final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
          final int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_time");
          // Sized from the row count; an empty table gives an empty list, not null.
          final List<FavoriteModel> _result = new ArrayList<FavoriteModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteModel _item;
            final Integer _tmpPId;
            if (_cursor.isNull(_cursorIndexOfPId)) {
              _tmpPId = null;
            } else {
              _tmpPId = _cursor.getInt(_cursorIndexOfPId);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpVariant_id;
            if (_cursor.isNull(_cursorIndexOfVariantId)) {
              _tmpVariant_id = null;
            } else {
              _tmpVariant_id = _cursor.getString(_cursorIndexOfVariantId);
            }
            final Date _tmpFavorite_time;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfFavoriteTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfFavoriteTime);
            }
            // A NULL column reaches the converter as a null Long.
            _tmpFavorite_time = __timestampConverter.fromTimestamp(_tmp);
            _item = new FavoriteModel(_tmpPId,_tmpProductId,_tmpVariant_id,_tmpFavorite_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is collected, because the LiveData
        // may run it any number of times.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<FavoriteModel> getFavoriteById(final String productId) {
    final String _sql = "Select * from favorites where productId = ?";
    // One bind slot, for the productId parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"favorites"}, false, new Callable<FavoriteModel>() {
      @Override
      @Nullable
      public FavoriteModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
          final int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_time");
          final FavoriteModel _result;
          // Only the first matching row is read; when nothing matches, the LiveData emits null.
          if (_cursor.moveToFirst()) {
            final Integer _tmpPId;
            if (_cursor.isNull(_cursorIndexOfPId)) {
              _tmpPId = null;
            } else {
              _tmpPId = _cursor.getInt(_cursorIndexOfPId);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpVariant_id;
            if (_cursor.isNull(_cursorIndexOfVariantId)) {
              _tmpVariant_id = null;
            } else {
              _tmpVariant_id = _cursor.getString(_cursorIndexOfVariantId);
            }
            final Date _tmpFavorite_time;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfFavoriteTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfFavoriteTime);
            }
            _tmpFavorite_time = __timestampConverter.fromTimestamp(_tmp);
            _result = new FavoriteModel(_tmpPId,_tmpProductId,_tmpVariant_id,_tmpFavorite_time);
          } else {
            _result = null;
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
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The favorites code uses only the TimestampConverter field, so it reports no converters for
    // the database to check.
    return Collections.emptyList();
  }
}
