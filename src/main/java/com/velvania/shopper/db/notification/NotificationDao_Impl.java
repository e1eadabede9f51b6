package com.velvania.shopper.db.notification;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl extends NotificationDao {
  private final RoomDatabase __db;

  // The plain adapter replaces on conflict and backs insert; the _1 adapter aborts and backs
  // insertNotification.
  private final EntityInsertionAdapter<NotificationModel> __insertionAdapterOfNotificationModel;

  private final EntityInsertionAdapter<NotificationModel> __insertionAdapterOfNotificationModel_1;

  private final EntityDeletionOrUpdateAdapter<NotificationModel> __deletionAdapterOfNotificationModel;

  // Likewise the plain update adapter replaces and serves the list update, while _1 aborts and
  // serves the single update.
  private final EntityDeletionOrUpdateAdapter<NotificationModel> __updateAdapterOfNotificationModel;

  private final EntityDeletionOrUpdateAdapter<NotificationModel> __updateAdapterOfNotificationModel_1;

  // Adapters are built once per DAO and reused for every write.
  public NotificationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationModel = new EntityInsertionAdapter<NotificationModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Replaces on conflict: an existing row with the same id is deleted and this one is
        // written in its place, so insert does not fail on a duplicate id.
        return "INSERT OR REPLACE INTO `notifications` (`id`,`date`,`title`,`body`,`url`,`icon_url`,`image_url`,`opened`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NotificationModel entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getDate());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getBody() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBody());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        if (entity.getIcon_url() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIcon_url());
        }
        if (entity.getImage_url() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImage_url());
        }
        // Booleans are stored as 1 or 0; the unread queries match opened = 0, and reads treat any
        // nonzero value as opened.
        final int _tmp = entity.getOpened() ? 1 : 0;
        statement.bindLong(8, _tmp);
      }
    };
    this.__insertionAdapterOfNotificationModel_1 = new EntityInsertionAdapter<NotificationModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Aborts on a key conflict, so insertNotification throws for an id already stored and the
        // transaction around it ends without being marked successful, keeping nothing.
        return "INSERT OR ABORT INTO `notifications` (`id`,`date`,`title`,`body`,`url`,`icon_url`,`image_url`,`opened`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NotificationModel entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getDate());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getBody() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBody());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        if (entity.getIcon_url() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIcon_url());
        }
        if (entity.getImage_url() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImage_url());
        }
        final int _tmp = entity.getOpened() ? 1 : 0;
        statement.bindLong(8, _tmp);
      }
    };
    this.__deletionAdapterOfNotificationModel = new EntityDeletionOrUpdateAdapter<NotificationModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `notifications` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NotificationModel entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfNotificationModel = new EntityDeletionOrUpdateAdapter<NotificationModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a unique-key clash the conflicting row is removed instead of the update failing; the
        // id is set to itself, so the matched row keeps its key.
        return "UPDATE OR REPLACE `notifications` SET `id` = ?,`date` = ?,`title` = ?,`body` = ?,`url` = ?,`icon_url` = ?,`image_url` = ?,`opened` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NotificationModel entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getDate());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getBody() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBody());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        if (entity.getIcon_url() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIcon_url());
        }
        if (entity.getImage_url() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImage_url());
        }
        final int _tmp = entity.getOpened() ? 1 : 0;
        statement.bindLong(8, _tmp);
        // The id is bound a second time for the WHERE placeholder at index 9; both positions must
        // stay in step with the column list above.
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getId());
        }
      }
    };
    this.__updateAdapterOfNotificationModel_1 = new EntityDeletionOrUpdateAdapter<NotificationModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Aborts on a clash instead, so the single-entity update throws where the list update
        // would replace.
        return "UPDATE OR ABORT `notifications` SET `id` = ?,`date` = ?,`title` = ?,`body` = ?,`url` = ?,`icon_url` = ?,`image_url` = ?,`opened` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NotificationModel entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getDate());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getBody() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBody());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        if (entity.getIcon_url() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIcon_url());
        }
        if (entity.getImage_url() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImage_url());
        }
        final int _tmp = entity.getOpened() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getId());
        }
      }
    };
  }

  @Override
  public long insert(final NotificationModel entity) {
    // Throws if a suspending transaction is open, because this blocking call would not take part
    // in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfNotificationModel.insertAndReturnId(entity);
      // Marked successful only after the adapter returns; if it throws, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All rows go in under one transaction, so a failure on any of them keeps none; the returned ids
  // follow the list order.
  @Override
  public List<Long> insert(final List<? extends NotificationModel> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfNotificationModel.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertNotification(final NotificationModel notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfNotificationModel_1.insertAndReturnId(notification);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id only; an entity whose id is null matches no row, since id = NULL is never true
  // in SQL.
  @Override
  public void delete(final NotificationModel entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotificationModel.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the replacing adapter, while update(entity) aborts; returns the number of rows changed,
  // and an entity whose id matches no row adds nothing.
  @Override
  public int update(final List<? extends NotificationModel> entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfNotificationModel.handleMultiple(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final NotificationModel entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfNotificationModel_1.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<NotificationModel>> getAllNotifications() {
    final String _sql = "SELECT * FROM notifications ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query reruns whenever the notifications table changes while the LiveData is observed;
    // false means it does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"notifications"}, false, new Callable<List<NotificationModel>>() {
      @Override
      @Nullable
      public List<NotificationModel> call() throws Exception {
        // A fresh cursor per run, closed each time; the statement itself is kept for later reruns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "opened");
          // Sized from the row count; an empty table yields an empty list, not null.
          final List<NotificationModel> _result = new ArrayList<NotificationModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationModel _item;
            final Integer _tmpId;
            // A NULL id is kept as null rather than read as 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final long _tmpDate;
            // date is always bound as a long on write, so it is read without a null check.
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpIcon_url;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIcon_url = null;
            } else {
              _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpImage_url;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImage_url = null;
            } else {
              _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpOpened;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpened);
            _tmpOpened = _tmp != 0;
            _item = new NotificationModel(_tmpId,_tmpDate,_tmpTitle,_tmpBody,_tmpUrl,_tmpIcon_url,_tmpImage_url,_tmpOpened);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives every call, so it goes back to the pool only when this callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs on the calling thread and returns once; unlike the LiveData reads it does not refresh
  // when the table changes.
  @Override
  public List<NotificationModel> getUnreadNotificationsData() {
    final String _sql = "SELECT * FROM notifications WHERE opened = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "opened");
      final List<NotificationModel> _result = new ArrayList<NotificationModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificationModel _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpIcon_url;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIcon_url = null;
        } else {
          _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpImage_url;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImage_url = null;
        } else {
          _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpOpened;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpened);
        _tmpOpened = _tmp != 0;
        _item = new NotificationModel(_tmpId,_tmpDate,_tmpTitle,_tmpBody,_tmpUrl,_tmpIcon_url,_tmpImage_url,_tmpOpened);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used once here, so it is released together with the cursor.
      _statement.release();
    }
  }

  // Same reload rule as getAllNotifications, but the rows come in no set order.
  @Override
  public LiveData<List<NotificationModel>> getUnreadNotifications() {
    final String _sql = "SELECT * FROM notifications WHERE opened = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"notifications"}, false, new Callable<List<NotificationModel>>() {
      @Override
      @Nullable
      public List<NotificationModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "opened");
          final List<NotificationModel> _result = new ArrayList<NotificationModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationModel _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpIcon_url;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIcon_url = null;
            } else {
              _tmpIcon_url = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpImage_url;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImage_url = null;
            } else {
              _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpOpened;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOpened);
            _tmpOpened = _tmp != 0;
            _item = new NotificationModel(_tmpId,_tmpDate,_tmpTitle,_tmpBody,_tmpUrl,_tmpIcon_url,_tmpImage_url,_tmpOpened);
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
    });
  }

  // Runs the given query and returns the first column of the first row as an int, or 0 when the
  // cursor has no rows.
  @Override
  protected int deleteTable(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // No type converters are needed: every column maps directly to a long, int, string or boolean.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
