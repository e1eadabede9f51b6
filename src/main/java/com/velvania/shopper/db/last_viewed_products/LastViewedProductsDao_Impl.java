/*
 * Keeps a local SQLite table of recently viewed products in step with LastViewedProductsModel
 * objects, through the Room persistence library. Writes go through adapters built once in the
 * constructor. Each adapter binds a model's fields to numbered placeholders in the column order
 * its SQL lists, and each write method wraps its adapter call in a transaction. Reads map a cursor
 * back to models by resolving every column index by name and calling the model's 29-argument
 * constructor in that same order. One TimestampConverter instance turns Date fields into Long
 * values on the way in and back on the way out. Only getAllLastViewedProductsDesc returns
 * observable LiveData; every other read is a blocking call on the caller's thread.
 */
package com.velvania.shopper.db.last_viewed_products;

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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvania.shopper.util.TimestampConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete DAO for the last_viewed_products table, extending the abstract LastViewedProductsDao.
 * It holds one RoomDatabase, four entity adapters (insert, delete, and two kinds of update), and
 * two shared single-statement helpers (set createdAt, delete all rows). Every public write opens
 * its own transaction unless one is already open. Reads run against the same database and use the
 * same converter, so a value written through an adapter comes back through the matching cursor
 * mapping. Changing a column means editing the insert SQL, both update SQL strings, every bind
 * method and all four cursor mappings together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LastViewedProductsDao_Impl extends LastViewedProductsDao {
  // Database handle shared by every adapter, statement and query here. Transactions begin and end
  // on it, so nested DAO calls made inside a caller's transaction join that outer transaction.
  private final RoomDatabase __db;

  // Used by both insert overloads. Its SQL is INSERT OR REPLACE, so inserting a model whose pId
  // already exists replaces the old row instead of failing.
  private final EntityInsertionAdapter<LastViewedProductsModel> __insertionAdapterOfLastViewedProductsModel;

  // Deletes by primary key only. The other 28 fields of the model passed in play no part in which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter<LastViewedProductsModel> __deletionAdapterOfLastViewedProductsModel;

  // Used by the single-model update. Its OR ABORT conflict clause makes a constraint violation
  // throw, and the change is then rolled back by the surrounding transaction.
  private final EntityDeletionOrUpdateAdapter<LastViewedProductsModel> __updateAdapterOfLastViewedProductsModel;

  // Used only by the list overload of update. Its OR REPLACE clause removes rows that would
  // conflict instead of aborting, so batch updates behave differently from single ones on
  // conflict.
  private final EntityDeletionOrUpdateAdapter<LastViewedProductsModel> __updateAdapterOfLastViewedProductsModel_1;

  // Reusable statement that sets createdAt for rows matched on productId. It must be acquired
  // before binding and released afterward so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Reusable statement that deletes all rows in the table. It takes no parameters, so it is
  // acquired, executed and released as is.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  // Converts Date to Long for binding and Long back to Date when reading. Both timestamp columns
  // (favorite_time and createdAt) go through this single instance in every adapter and query.
  private final TimestampConverter __timestampConverter = new TimestampConverter();

  // Builds all six statement holders once, up front. None of them runs SQL here; each is used
  // later when a DAO method calls acquire or one of the adapter handle or insert methods.
  public LastViewedProductsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. createQuery supplies the SQL text and bind fills its 29 placeholders from a
    // model, so the two must list columns in the same order.
    this.__insertionAdapterOfLastViewedProductsModel = new EntityInsertionAdapter<LastViewedProductsModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 29 column names here fix placeholder numbers 1 through 29. pId is 1, createdAt is
        // 29, and each bind index below refers to this order.
        return "INSERT OR REPLACE INTO `last_viewed_products` (`pId`,`productId`,`title`,`currency`,`target_currency`,`pImage`,`discount_percent`,`is_discount_active`,`is_display_discounted_active`,`price_not_discounted`,`price_sell`,`display_vat`,`favoriteExtraAreaShow`,`price_buy`,`vat`,`In_stock`,`is_display_product`,`can_add_cart_in_list`,`variant_id`,`min_order_count`,`category_name`,`brand`,`favoriteActive`,`has_variant`,`stock`,`stock_unit_id`,`stock_increment`,`favorite_time`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each model field to its placeholder. Reference-typed fields (Integer, String, and
      // the Long produced from a Date) get an explicit NULL when absent. Primitive fields (int,
      // double, boolean) always get a value.
      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull LastViewedProductsModel value) {
        // A null pId is bound as SQL NULL rather than skipped, so all 29 placeholders are still
        // filled.
        if (value.getPId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrency());
        }
        if (value.getTarget_currency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTarget_currency());
        }
        if (value.getPImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPImage());
        }
        // discount_percent is a primitive int in the model, so there is no null branch and it is
        // always written as an integer.
        stmt.bindLong(7, value.getDiscount_percent());
        if (value.is_discount_active() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.is_discount_active());
        }
        if (value.is_display_discounted_active() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.is_display_discounted_active());
        }
        // Both price fields are primitive doubles bound as REAL values. A model that never set
        // them writes 0.0.
        stmt.bindDouble(10, value.getPrice_not_discounted());
        stmt.bindDouble(11, value.getPrice_sell());
        if (value.getDisplay_vat() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDisplay_vat());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below
        // turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.getFavoriteExtraAreaShow() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        stmt.bindDouble(14, value.getPrice_buy());
        // vat is an int field stored as an integer with no null branch, unlike display_vat at
        // placeholder 12, which is a nullable string.
        stmt.bindLong(15, value.getVat());
        final int _tmp_1;
        // In_stock uses the same 1/0 encoding. The column name starts with a capital letter, and
        // the cursor lookups must match it exactly.
        _tmp_1 = value.getIn_stock() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        if (value.is_display_product() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.is_display_product());
        }
        final int _tmp_2;
        _tmp_2 = value.getCan_add_cart_in_list() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        if (value.getVariant_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVariant_id());
        }
        // min_order_count is a double, so fractional minimums such as 0.5 survive the round trip.
        stmt.bindDouble(20, value.getMin_order_count());
        if (value.getCategory_name() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCategory_name());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBrand());
        }
        final int _tmp_3;
        // favoriteActive is encoded as 1/0 in the same way as the other three boolean fields.
        _tmp_3 = value.getFavoriteActive() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        if (value.getHas_variant() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getHas_variant());
        }
        // stock and stock_increment (placeholder 27) are doubles, allowing fractional quantities.
        stmt.bindDouble(25, value.getStock());
        if (value.getStock_unit_id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getStock_unit_id());
        }
        stmt.bindDouble(27, value.getStock_increment());
        // The converter result may be null, and that case binds NULL instead of calling bindLong
        // on a null Long, which would throw on unboxing.
        final Long _tmp_4 = __timestampConverter.dateToTimestamp(value.getFavorite_time());
        if (_tmp_4 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_4);
        }
        // createdAt is what getAllLastViewedProductsDesc and getFirstViewedItem sort on. A null
        // here stores NULL, and such a row sorts first in ascending order.
        final Long _tmp_5 = __timestampConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_5);
        }
      }
    };
    // Delete adapter. Its WHERE clause uses only pId.
    this.__deletionAdapterOfLastViewedProductsModel = new EntityDeletionOrUpdateAdapter<LastViewedProductsModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With a single placeholder, the bind method below needs only the primary key.
        return "DELETE FROM `last_viewed_products` WHERE `pId` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull LastViewedProductsModel value) {
        // If pId is null, the WHERE becomes pId = NULL. That is never true in SQL, so nothing is
        // deleted and the handle call reports 0 rows.
        if (value.getPId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPId());
        }
      }
    };
    // Single-row update adapter. Its SET list rewrites every column, so the stored row becomes an
    // exact copy of the model passed in.
    this.__updateAdapterOfLastViewedProductsModel = new EntityDeletionOrUpdateAdapter<LastViewedProductsModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Thirty placeholders: 1 to 29 for the SET list, in the same column order as the insert,
        // and 30 for the WHERE pId key.
        return "UPDATE OR ABORT `last_viewed_products` SET `pId` = ?,`productId` = ?,`title` = ?,`currency` = ?,`target_currency` = ?,`pImage` = ?,`discount_percent` = ?,`is_discount_active` = ?,`is_display_discounted_active` = ?,`price_not_discounted` = ?,`price_sell` = ?,`display_vat` = ?,`favoriteExtraAreaShow` = ?,`price_buy` = ?,`vat` = ?,`In_stock` = ?,`is_display_product` = ?,`can_add_cart_in_list` = ?,`variant_id` = ?,`min_order_count` = ?,`category_name` = ?,`brand` = ?,`favoriteActive` = ?,`has_variant` = ?,`stock` = ?,`stock_unit_id` = ?,`stock_increment` = ?,`favorite_time` = ?,`createdAt` = ? WHERE `pId` = ?";
      }

      // Placeholders 1 to 29 are bound exactly as in the insert adapter. The primary key is bound
      // a second time at 30 to select the row.
      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull LastViewedProductsModel value) {
        if (value.getPId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrency());
        }
        if (value.getTarget_currency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTarget_currency());
        }
        if (value.getPImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPImage());
        }
        stmt.bindLong(7, value.getDiscount_percent());
        if (value.is_discount_active() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.is_discount_active());
        }
        if (value.is_display_discounted_active() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.is_display_discounted_active());
        }
        stmt.bindDouble(10, value.getPrice_not_discounted());
        stmt.bindDouble(11, value.getPrice_sell());
        if (value.getDisplay_vat() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDisplay_vat());
        }
        final int _tmp;
        _tmp = value.getFavoriteExtraAreaShow() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        stmt.bindDouble(14, value.getPrice_buy());
        stmt.bindLong(15, value.getVat());
        final int _tmp_1;
        _tmp_1 = value.getIn_stock() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        if (value.is_display_product() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.is_display_product());
        }
        final int _tmp_2;
        _tmp_2 = value.getCan_add_cart_in_list() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        if (value.getVariant_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVariant_id());
        }
        stmt.bindDouble(20, value.getMin_order_count());
        if (value.getCategory_name() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCategory_name());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBrand());
        }
        final int _tmp_3;
        _tmp_3 = value.getFavoriteActive() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        if (value.getHas_variant() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getHas_variant());
        }
        stmt.bindDouble(25, value.getStock());
        if (value.getStock_unit_id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getStock_unit_id());
        }
        stmt.bindDouble(27, value.getStock_increment());
        final Long _tmp_4 = __timestampConverter.dateToTimestamp(value.getFavorite_time());
        if (_tmp_4 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_4);
        }
        final Long _tmp_5 = __timestampConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_5);
        }
        // Placeholder 30 takes the same pId as placeholder 1, so the key is set to itself. If pId
        // is null, no row matches and the update count is 0.
        if (value.getPId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getPId());
        }
      }
    };
    // Batch update adapter. The SQL and bindings match the adapter above; only the conflict clause
    // is OR REPLACE instead of OR ABORT.
    this.__updateAdapterOfLastViewedProductsModel_1 = new EntityDeletionOrUpdateAdapter<LastViewedProductsModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, if the new values break a uniqueness constraint, SQLite deletes the
        // conflicting existing rows and then applies the update.
        return "UPDATE OR REPLACE `last_viewed_products` SET `pId` = ?,`productId` = ?,`title` = ?,`currency` = ?,`target_currency` = ?,`pImage` = ?,`discount_percent` = ?,`is_discount_active` = ?,`is_display_discounted_active` = ?,`price_not_discounted` = ?,`price_sell` = ?,`display_vat` = ?,`favoriteExtraAreaShow` = ?,`price_buy` = ?,`vat` = ?,`In_stock` = ?,`is_display_product` = ?,`can_add_cart_in_list` = ?,`variant_id` = ?,`min_order_count` = ?,`category_name` = ?,`brand` = ?,`favoriteActive` = ?,`has_variant` = ?,`stock` = ?,`stock_unit_id` = ?,`stock_increment` = ?,`favorite_time` = ?,`createdAt` = ? WHERE `pId` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull LastViewedProductsModel value) {
        if (value.getPId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrency());
        }
        if (value.getTarget_currency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTarget_currency());
        }
        if (value.getPImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPImage());
        }
        stmt.bindLong(7, value.getDiscount_percent());
        if (value.is_discount_active() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.is_discount_active());
        }
        if (value.is_display_discounted_active() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.is_display_discounted_active());
        }
        stmt.bindDouble(10, value.getPrice_not_discounted());
        stmt.bindDouble(11, value.getPrice_sell());
        if (value.getDisplay_vat() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDisplay_vat());
        }
        final int _tmp;
        _tmp = value.getFavoriteExtraAreaShow() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        stmt.bindDouble(14, value.getPrice_buy());
        stmt.bindLong(15, value.getVat());
        final int _tmp_1;
        _tmp_1 = value.getIn_stock() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        if (value.is_display_product() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.is_display_product());
        }
        final int _tmp_2;
        _tmp_2 = value.getCan_add_cart_in_list() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        if (value.getVariant_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVariant_id());
        }
        stmt.bindDouble(20, value.getMin_order_count());
        if (value.getCategory_name() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCategory_name());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBrand());
        }
        final int _tmp_3;
        _tmp_3 = value.getFavoriteActive() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        if (value.getHas_variant() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getHas_variant());
        }
        stmt.bindDouble(25, value.getStock());
        if (value.getStock_unit_id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getStock_unit_id());
        }
        stmt.bindDouble(27, value.getStock_increment());
        final Long _tmp_4 = __timestampConverter.dateToTimestamp(value.getFavorite_time());
        if (_tmp_4 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_4);
        }
        final Long _tmp_5 = __timestampConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_5);
        }
        // The WHERE key is again the model's own pId. A null pId updates nothing and adds 0 to the
        // batch total.
        if (value.getPId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getPId());
        }
      }
    };
    // Shared statement for update(Date, int). Placeholder 1 is the new createdAt and placeholder 2
    // is the value compared against productId.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every row whose productId equals the bound value is updated, so duplicates of one
        // product all get the same timestamp.
        final String _query = "UPDATE last_viewed_products SET createdAt = ? WHERE productId =?";
        return _query;
      }
    };
    // Shared statement for deleteTable(). It has no WHERE clause, so executing it empties the
    // table.
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Delete from last_viewed_products";
        return _query;
      }
    };
  }

  // Reports an empty list of converter classes. The TimestampConverter this class needs is
  // constructed directly in its own field instead.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Removes every row. The statement is acquired before the transaction and released in the outer
  // finally, so it goes back to the shared slot even if the delete or the commit throws.
  @Override
  public void deleteTable() {
    // Fails fast if called while a suspending Room transaction is active on this context. Mixing
    // that with this blocking call could deadlock.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of deleted rows, but deleteTable() discards that count.
        _stmt.executeUpdateDelete();
        // Marking success before endTransaction commits the delete. If executeUpdateDelete throws,
        // this line is skipped and endTransaction rolls back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing frees the shared statement. Skipping this would force later deleteTable calls to
      // create new statements instead of reusing this one.
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  // Blocking read of the whole table into a new list. There is no ORDER BY, so row order is
  // whatever SQLite returns. An empty table yields an empty list, never null.
  @Override
  public List<LastViewedProductsModel> getAllLastViewedProducts() {
    final String _sql = "SELECT * FROM last_viewed_products";
    // Acquires a pooled query object with zero bind arguments. It is given back with release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for a plain cursor, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before the loop, so each row needs only index lookups.
      // getColumnIndexOrThrow throws if the schema lacks a column; SELECT * returns all 29 here.
      final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfTargetCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "target_currency");
      final int _cursorIndexOfPImage = CursorUtil.getColumnIndexOrThrow(_cursor, "pImage");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfIsDiscountActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_discount_active");
      final int _cursorIndexOfIsDisplayDiscountedActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display_discounted_active");
      final int _cursorIndexOfPriceNotDiscounted = CursorUtil.getColumnIndexOrThrow(_cursor, "price_not_discounted");
      final int _cursorIndexOfPriceSell = CursorUtil.getColumnIndexOrThrow(_cursor, "price_sell");
      final int _cursorIndexOfDisplayVat = CursorUtil.getColumnIndexOrThrow(_cursor, "display_vat");
      final int _cursorIndexOfFavoriteExtraAreaShow = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteExtraAreaShow");
      final int _cursorIndexOfPriceBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "price_buy");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "In_stock");
      final int _cursorIndexOfIsDisplayProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display_product");
      final int _cursorIndexOfCanAddCartInList = CursorUtil.getColumnIndexOrThrow(_cursor, "can_add_cart_in_list");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfMinOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "min_order_count");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfFavoriteActive = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteActive");
      final int _cursorIndexOfHasVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "has_variant");
      final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
      final int _cursorIndexOfStockUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_unit_id");
      final int _cursorIndexOfStockIncrement = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_increment");
      final int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_time");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      // The list is sized from the row count up front. For example, 12 rows allocate capacity for
      // 12 models.
      final List<LastViewedProductsModel> _result = new ArrayList<LastViewedProductsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LastViewedProductsModel _item;
        final Integer _tmpPId;
        // pId is an Integer in the model, so a NULL column stays null instead of becoming a
        // number.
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
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final String _tmpTarget_currency;
        if (_cursor.isNull(_cursorIndexOfTargetCurrency)) {
          _tmpTarget_currency = null;
        } else {
          _tmpTarget_currency = _cursor.getString(_cursorIndexOfTargetCurrency);
        }
        final String _tmpPImage;
        if (_cursor.isNull(_cursorIndexOfPImage)) {
          _tmpPImage = null;
        } else {
          _tmpPImage = _cursor.getString(_cursorIndexOfPImage);
        }
        // discount_percent is read with no null check because the constructor takes a primitive
        // int.
        final int _tmpDiscount_percent;
        _tmpDiscount_percent = _cursor.getInt(_cursorIndexOfDiscountPercent);
        final String _tmpIs_discount_active;
        if (_cursor.isNull(_cursorIndexOfIsDiscountActive)) {
          _tmpIs_discount_active = null;
        } else {
          _tmpIs_discount_active = _cursor.getString(_cursorIndexOfIsDiscountActive);
        }
        final String _tmpIs_display_discounted_active;
        if (_cursor.isNull(_cursorIndexOfIsDisplayDiscountedActive)) {
          _tmpIs_display_discounted_active = null;
        } else {
          _tmpIs_display_discounted_active = _cursor.getString(_cursorIndexOfIsDisplayDiscountedActive);
        }
        final double _tmpPrice_not_discounted;
        _tmpPrice_not_discounted = _cursor.getDouble(_cursorIndexOfPriceNotDiscounted);
        final double _tmpPrice_sell;
        _tmpPrice_sell = _cursor.getDouble(_cursorIndexOfPriceSell);
        final String _tmpDisplay_vat;
        if (_cursor.isNull(_cursorIndexOfDisplayVat)) {
          _tmpDisplay_vat = null;
        } else {
          _tmpDisplay_vat = _cursor.getString(_cursorIndexOfDisplayVat);
        }
        // Boolean columns are read as integers and compared with 0. A stored 1 gives true, 0 gives
        // false, and any other nonzero value also gives true.
        final boolean _tmpFavoriteExtraAreaShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavoriteExtraAreaShow);
        _tmpFavoriteExtraAreaShow = _tmp != 0;
        final double _tmpPrice_buy;
        _tmpPrice_buy = _cursor.getDouble(_cursorIndexOfPriceBuy);
        final int _tmpVat;
        _tmpVat = _cursor.getInt(_cursorIndexOfVat);
        final boolean _tmpIn_stock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfInStock);
        _tmpIn_stock = _tmp_1 != 0;
        final String _tmpIs_display_product;
        if (_cursor.isNull(_cursorIndexOfIsDisplayProduct)) {
          _tmpIs_display_product = null;
        } else {
          _tmpIs_display_product = _cursor.getString(_cursorIndexOfIsDisplayProduct);
        }
        final boolean _tmpCan_add_cart_in_list;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanAddCartInList);
        _tmpCan_add_cart_in_list = _tmp_2 != 0;
        final String _tmpVariant_id;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariant_id = null;
        } else {
          _tmpVariant_id = _cursor.getString(_cursorIndexOfVariantId);
        }
        final double _tmpMin_order_count;
        _tmpMin_order_count = _cursor.getDouble(_cursorIndexOfMinOrderCount);
        final String _tmpCategory_name;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        final boolean _tmpFavoriteActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavoriteActive);
        _tmpFavoriteActive = _tmp_3 != 0;
        final String _tmpHas_variant;
        if (_cursor.isNull(_cursorIndexOfHasVariant)) {
          _tmpHas_variant = null;
        } else {
          _tmpHas_variant = _cursor.getString(_cursorIndexOfHasVariant);
        }
        final double _tmpStock;
        _tmpStock = _cursor.getDouble(_cursorIndexOfStock);
        final String _tmpStock_unit_id;
        if (_cursor.isNull(_cursorIndexOfStockUnitId)) {
          _tmpStock_unit_id = null;
        } else {
          _tmpStock_unit_id = _cursor.getString(_cursorIndexOfStockUnitId);
        }
        final double _tmpStock_increment;
        _tmpStock_increment = _cursor.getDouble(_cursorIndexOfStockIncrement);
        // Timestamps are read into a nullable Long first, so a NULL column reaches the converter
        // as null rather than as 0.
        final Date _tmpFavorite_time;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFavoriteTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfFavoriteTime);
        }
        _tmpFavorite_time = __timestampConverter.fromTimestamp(_tmp_4);
        final Date _tmpCreatedAt;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __timestampConverter.fromTimestamp(_tmp_5);
        // Constructor arguments follow the same 29-column order as the insert SQL. Reordering the
        // model's constructor parameters without changing this call would silently swap fields of
        // matching types.
        _item = new LastViewedProductsModel(_tmpPId,_tmpProductId,_tmpTitle,_tmpCurrency,_tmpTarget_currency,_tmpPImage,_tmpDiscount_percent,_tmpIs_discount_active,_tmpIs_display_discounted_active,_tmpPrice_not_discounted,_tmpPrice_sell,_tmpDisplay_vat,_tmpFavoriteExtraAreaShow,_tmpPrice_buy,_tmpVat,_tmpIn_stock,_tmpIs_display_product,_tmpCan_add_cart_in_list,_tmpVariant_id,_tmpMin_order_count,_tmpCategory_name,_tmpBrand,_tmpFavoriteActive,_tmpHas_variant,_tmpStock,_tmpStock_unit_id,_tmpStock_increment,_tmpFavorite_time,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData that re-runs the query whenever last_viewed_products changes, listing rows
  // from newest to oldest createdAt. Nothing is queried until the LiveData is observed.
  @Override
  public LiveData<List<LastViewedProductsModel>> getAllLastViewedProductsDesc() {
    // DESC puts the largest createdAt first. In SQLite, rows with a NULL createdAt come last in
    // descending order.
    final String _sql = "SELECT * FROM last_viewed_products ORDER BY createdAt DESC";
    // This query object is captured by the callable and reused on every re-run. That is why it is
    // not released after the first use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which table's writes should trigger a
    // refresh. The false argument means each run happens outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"last_viewed_products"}, false, new Callable<List<LastViewedProductsModel>>() {
      @Override
      @Nullable
      public List<LastViewedProductsModel> call() throws Exception {
        // This runs on Room's background executor each time the LiveData recomputes, not on the
        // thread that called getAllLastViewedProductsDesc.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up again on every run, since each refresh opens a new
          // cursor.
          final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfTargetCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "target_currency");
          final int _cursorIndexOfPImage = CursorUtil.getColumnIndexOrThrow(_cursor, "pImage");
          final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
          final int _cursorIndexOfIsDiscountActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_discount_active");
          final int _cursorIndexOfIsDisplayDiscountedActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display_discounted_active");
          final int _cursorIndexOfPriceNotDiscounted = CursorUtil.getColumnIndexOrThrow(_cursor, "price_not_discounted");
          final int _cursorIndexOfPriceSell = CursorUtil.getColumnIndexOrThrow(_cursor, "price_sell");
          final int _cursorIndexOfDisplayVat = CursorUtil.getColumnIndexOrThrow(_cursor, "display_vat");
          final int _cursorIndexOfFavoriteExtraAreaShow = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteExtraAreaShow");
          final int _cursorIndexOfPriceBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "price_buy");
          final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
          final int _cursorIndexOfInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "In_stock");
          final int _cursorIndexOfIsDisplayProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display_product");
          final int _cursorIndexOfCanAddCartInList = CursorUtil.getColumnIndexOrThrow(_cursor, "can_add_cart_in_list");
          final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
          final int _cursorIndexOfMinOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "min_order_count");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfFavoriteActive = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteActive");
          final int _cursorIndexOfHasVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "has_variant");
          final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
          final int _cursorIndexOfStockUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_unit_id");
          final int _cursorIndexOfStockIncrement = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_increment");
          final int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_time");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // Each run builds a new list. Observers receive a fresh list object per change, not an
          // update to the previous one.
          final List<LastViewedProductsModel> _result = new ArrayList<LastViewedProductsModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LastViewedProductsModel _item;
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
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpTarget_currency;
            if (_cursor.isNull(_cursorIndexOfTargetCurrency)) {
              _tmpTarget_currency = null;
            } else {
              _tmpTarget_currency = _cursor.getString(_cursorIndexOfTargetCurrency);
            }
            final String _tmpPImage;
            if (_cursor.isNull(_cursorIndexOfPImage)) {
              _tmpPImage = null;
            } else {
              _tmpPImage = _cursor.getString(_cursorIndexOfPImage);
            }
            final int _tmpDiscount_percent;
            _tmpDiscount_percent = _cursor.getInt(_cursorIndexOfDiscountPercent);
            final String _tmpIs_discount_active;
            if (_cursor.isNull(_cursorIndexOfIsDiscountActive)) {
              _tmpIs_discount_active = null;
            } else {
              _tmpIs_discount_active = _cursor.getString(_cursorIndexOfIsDiscountActive);
            }
            final String _tmpIs_display_discounted_active;
            if (_cursor.isNull(_cursorIndexOfIsDisplayDiscountedActive)) {
              _tmpIs_display_discounted_active = null;
            } else {
              _tmpIs_display_discounted_active = _cursor.getString(_cursorIndexOfIsDisplayDiscountedActive);
            }
            final double _tmpPrice_not_discounted;
            _tmpPrice_not_discounted = _cursor.getDouble(_cursorIndexOfPriceNotDiscounted);
            final double _tmpPrice_sell;
            _tmpPrice_sell = _cursor.getDouble(_cursorIndexOfPriceSell);
            final String _tmpDisplay_vat;
            if (_cursor.isNull(_cursorIndexOfDisplayVat)) {
              _tmpDisplay_vat = null;
            } else {
              _tmpDisplay_vat = _cursor.getString(_cursorIndexOfDisplayVat);
            }
            final boolean _tmpFavoriteExtraAreaShow;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavoriteExtraAreaShow);
            _tmpFavoriteExtraAreaShow = _tmp != 0;
            final double _tmpPrice_buy;
            _tmpPrice_buy = _cursor.getDouble(_cursorIndexOfPriceBuy);
            final int _tmpVat;
            _tmpVat = _cursor.getInt(_cursorIndexOfVat);
            final boolean _tmpIn_stock;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfInStock);
            _tmpIn_stock = _tmp_1 != 0;
            final String _tmpIs_display_product;
            if (_cursor.isNull(_cursorIndexOfIsDisplayProduct)) {
              _tmpIs_display_product = null;
            } else {
              _tmpIs_display_product = _cursor.getString(_cursorIndexOfIsDisplayProduct);
            }
            final boolean _tmpCan_add_cart_in_list;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanAddCartInList);
            _tmpCan_add_cart_in_list = _tmp_2 != 0;
            final String _tmpVariant_id;
            if (_cursor.isNull(_cursorIndexOfVariantId)) {
              _tmpVariant_id = null;
            } else {
              _tmpVariant_id = _cursor.getString(_cursorIndexOfVariantId);
            }
            final double _tmpMin_order_count;
            _tmpMin_order_count = _cursor.getDouble(_cursorIndexOfMinOrderCount);
            final String _tmpCategory_name;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategory_name = null;
            } else {
              _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final boolean _tmpFavoriteActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFavoriteActive);
            _tmpFavoriteActive = _tmp_3 != 0;
            final String _tmpHas_variant;
            if (_cursor.isNull(_cursorIndexOfHasVariant)) {
              _tmpHas_variant = null;
            } else {
              _tmpHas_variant = _cursor.getString(_cursorIndexOfHasVariant);
            }
            final double _tmpStock;
            _tmpStock = _cursor.getDouble(_cursorIndexOfStock);
            final String _tmpStock_unit_id;
            if (_cursor.isNull(_cursorIndexOfStockUnitId)) {
              _tmpStock_unit_id = null;
            } else {
              _tmpStock_unit_id = _cursor.getString(_cursorIndexOfStockUnitId);
            }
            final double _tmpStock_increment;
            _tmpStock_increment = _cursor.getDouble(_cursorIndexOfStockIncrement);
            final Date _tmpFavorite_time;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFavoriteTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfFavoriteTime);
            }
            // Same timestamp handling as the synchronous read: NULL becomes a null Long, which is
            // handed to the converter.
            _tmpFavorite_time = __timestampConverter.fromTimestamp(_tmp_4);
            final Date _tmpCreatedAt;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __timestampConverter.fromTimestamp(_tmp_5);
            // The constructor argument order matches the other mappings and the insert column
            // order.
            _item = new LastViewedProductsModel(_tmpPId,_tmpProductId,_tmpTitle,_tmpCurrency,_tmpTarget_currency,_tmpPImage,_tmpDiscount_percent,_tmpIs_discount_active,_tmpIs_display_discounted_active,_tmpPrice_not_discounted,_tmpPrice_sell,_tmpDisplay_vat,_tmpFavoriteExtraAreaShow,_tmpPrice_buy,_tmpVat,_tmpIn_stock,_tmpIs_display_product,_tmpCan_add_cart_in_list,_tmpVariant_id,_tmpMin_order_count,_tmpCategory_name,_tmpBrand,_tmpFavoriteActive,_tmpHas_variant,_tmpStock,_tmpStock_unit_id,_tmpStock_increment,_tmpFavorite_time,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must survive for later refreshes.
          _cursor.close();
        }
      }

      // The shared query is returned to the pool only when this callable is finalized. Releasing
      // it inside call would break the next refresh.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the row with the smallest createdAt, or null when the table is empty. Because SQLite
  // sorts NULL before any value in ascending order, a row with NULL createdAt is returned ahead of
  // any dated row.
  @Override
  public LastViewedProductsModel getFirstViewedItem() {
    // LIMIT 1 means at most one row is read, whatever the table size.
    final String _sql = "SELECT * FROM last_viewed_products ORDER BY createdAt ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "pId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfTargetCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "target_currency");
      final int _cursorIndexOfPImage = CursorUtil.getColumnIndexOrThrow(_cursor, "pImage");
      final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percent");
      final int _cursorIndexOfIsDiscountActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_discount_active");
      final int _cursorIndexOfIsDisplayDiscountedActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display_discounted_active");
      final int _cursorIndexOfPriceNotDiscounted = CursorUtil.getColumnIndexOrThrow(_cursor, "price_not_discounted");
      final int _cursorIndexOfPriceSell = CursorUtil.getColumnIndexOrThrow(_cursor, "price_sell");
      final int _cursorIndexOfDisplayVat = CursorUtil.getColumnIndexOrThrow(_cursor, "display_vat");
      final int _cursorIndexOfFavoriteExtraAreaShow = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteExtraAreaShow");
      final int _cursorIndexOfPriceBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "price_buy");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "In_stock");
      final int _cursorIndexOfIsDisplayProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "is_display_product");
      final int _cursorIndexOfCanAddCartInList = CursorUtil.getColumnIndexOrThrow(_cursor, "can_add_cart_in_list");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
      final int _cursorIndexOfMinOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "min_order_count");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfFavoriteActive = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteActive");
      final int _cursorIndexOfHasVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "has_variant");
      final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
      final int _cursorIndexOfStockUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_unit_id");
      final int _cursorIndexOfStockIncrement = CursorUtil.getColumnIndexOrThrow(_cursor, "stock_increment");
      final int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_time");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final LastViewedProductsModel _result;
      // moveToFirst returns false on an empty result, and the method then returns null instead of
      // a model.
      if(_cursor.moveToFirst()) {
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
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final String _tmpTarget_currency;
        if (_cursor.isNull(_cursorIndexOfTargetCurrency)) {
          _tmpTarget_currency = null;
        } else {
          _tmpTarget_currency = _cursor.getString(_cursorIndexOfTargetCurrency);
        }
        final String _tmpPImage;
        if (_cursor.isNull(_cursorIndexOfPImage)) {
          _tmpPImage = null;
        } else {
          _tmpPImage = _cursor.getString(_cursorIndexOfPImage);
        }
        final int _tmpDiscount_percent;
        _tmpDiscount_percent = _cursor.getInt(_cursorIndexOfDiscountPercent);
        final String _tmpIs_discount_active;
        if (_cursor.isNull(_cursorIndexOfIsDiscountActive)) {
          _tmpIs_discount_active = null;
        } else {
          _tmpIs_discount_active = _cursor.getString(_cursorIndexOfIsDiscountActive);
        }
        final String _tmpIs_display_discounted_active;
        if (_cursor.isNull(_cursorIndexOfIsDisplayDiscountedActive)) {
          _tmpIs_display_discounted_active = null;
        } else {
          _tmpIs_display_discounted_active = _cursor.getString(_cursorIndexOfIsDisplayDiscountedActive);
        }
        final double _tmpPrice_not_discounted;
        _tmpPrice_not_discounted = _cursor.getDouble(_cursorIndexOfPriceNotDiscounted);
        final double _tmpPrice_sell;
        _tmpPrice_sell = _cursor.getDouble(_cursorIndexOfPriceSell);
        final String _tmpDisplay_vat;
        if (_cursor.isNull(_cursorIndexOfDisplayVat)) {
          _tmpDisplay_vat = null;
        } else {
          _tmpDisplay_vat = _cursor.getString(_cursorIndexOfDisplayVat);
        }
        final boolean _tmpFavoriteExtraAreaShow;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavoriteExtraAreaShow);
        _tmpFavoriteExtraAreaShow = _tmp != 0;
        final double _tmpPrice_buy;
        _tmpPrice_buy = _cursor.getDouble(_cursorIndexOfPriceBuy);
        final int _tmpVat;
        _tmpVat = _cursor.getInt(_cursorIndexOfVat);
        final boolean _tmpIn_stock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfInStock);
        _tmpIn_stock = _tmp_1 != 0;
        final String _tmpIs_display_product;
        if (_cursor.isNull(_cursorIndexOfIsDisplayProduct)) {
          _tmpIs_display_product = null;
        } else {
          _tmpIs_display_product = _cursor.getString(_cursorIndexOfIsDisplayProduct);
        }
        final boolean _tmpCan_add_cart_in_list;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanAddCartInList);
        _tmpCan_add_cart_in_list = _tmp_2 != 0;
        final String _tmpVariant_id;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariant_id = null;
        } else {
          _tmpVariant_id = _cursor.getString(_cursorIndexOfVariantId);
        }
        final double _tmpMin_order_count;
        _tmpMin_order_count = _cursor.getDouble(_cursorIndexOfMinOrderCount);
        final String _tmpCategory_name;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        final boolean _tmpFavoriteActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavoriteActive);
        _tmpFavoriteActive = _tmp_3 != 0;
        final String _tmpHas_variant;
        if (_cursor.isNull(_cursorIndexOfHasVariant)) {
          _tmpHas_variant = null;
        } else {
          _tmpHas_variant = _cursor.getString(_cursorIndexOfHasVariant);
        }
        final double _tmpStock;
        _tmpStock = _cursor.getDouble(_cursorIndexOfStock);
        final String _tmpStock_unit_id;
        if (_cursor.isNull(_cursorIndexOfStockUnitId)) {
          _tmpStock_unit_id = null;
        } else {
          _tmpStock_unit_id = _cursor.getString(_cursorIndexOfStockUnitId);
        }
        final double _tmpStock_increment;
        _tmpStock_increment = _cursor.getDouble(_cursorIndexOfStockIncrement);
        final Date _tmpFavorite_time;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfFavoriteTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfFavoriteTime);
        }
        _tmpFavorite_time = __timestampConverter.fromTimestamp(_tmp_4);
        final Date _tmpCreatedAt;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __timestampConverter.fromTimestamp(_tmp_5);
        // Built from the single row using the same 29-argument order as the list readers.
        _result = new LastViewedProductsModel(_tmpPId,_tmpProductId,_tmpTitle,_tmpCurrency,_tmpTarget_currency,_tmpPImage,_tmpDiscount_percent,_tmpIs_discount_active,_tmpIs_display_discounted_active,_tmpPrice_not_discounted,_tmpPrice_sell,_tmpDisplay_vat,_tmpFavoriteExtraAreaShow,_tmpPrice_buy,_tmpVat,_tmpIn_stock,_tmpIs_display_product,_tmpCan_add_cart_in_list,_tmpVariant_id,_tmpMin_order_count,_tmpCategory_name,_tmpBrand,_tmpFavoriteActive,_tmpHas_variant,_tmpStock,_tmpStock_unit_id,_tmpStock_increment,_tmpFavorite_time,_tmpCreatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the pId stored for a product and returns it as an int. It returns 0 when no row
  // matches. If several rows share the productId, the first one SQLite returns wins.
  @Override
  public int getLastViewedProductsById(String productId) {
    // Only pId is selected, so the value is read at cursor column 0 below.
    final String _sql = "SELECT pId FROM last_viewed_products WHERE productId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null productId is bound as NULL. productId = NULL matches no row, so the method returns 0.
    if (productId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, productId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // No row falls through to 0. Callers cannot tell "not found" from a row whose pId is
      // actually 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows whose productId is not NULL, because COUNT(column) skips NULLs. For example, three
  // rows where one has a null productId give 2.
  @Override
  public int getLastViewedProductsCount() {
    final String _sql = "SELECT Count(productId) FROM last_viewed_products";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query always returns one row, so this reads the count and the 0 branch is
      // only a fallback.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the row with the model's pId inside its own transaction. A model whose pId matches
  // nothing, or is null, leaves the table unchanged.
  @Override
  public void delete(LastViewedProductsModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the pId-keyed DELETE and returns the affected row count, which this void
      // method ignores.
      __deletionAdapterOfLastViewedProductsModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one model and returns the row id SQLite assigned. Because the SQL is INSERT OR
  // REPLACE, an existing row with the same pId is replaced rather than causing an error.
  @Override
  public long insert(LastViewedProductsModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Reading the id before setTransactionSuccessful keeps the insert and its id within one
      // commit. If the insert throws, nothing is committed.
      long _result = __insertionAdapterOfLastViewedProductsModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the row whose pId matches the model and returns how many rows changed: 1 on a
  // match, 0 when pId is missing or null.
  @Override
  public int update(LastViewedProductsModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the OR ABORT adapter, so a constraint conflict throws and endTransaction rolls the
      // update back.
      int _total = __updateAdapterOfLastViewedProductsModel.handle(model);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every model in one transaction and returns their row ids in list order. If any insert
  // throws, none are committed. An empty list commits nothing and returns an empty list.
  @Override
  public List<Long> insert(List<? extends LastViewedProductsModel> model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element goes through the same OR REPLACE insert, so two list entries with the same
      // pId leave only the later one in the table.
      List<Long> _result = __insertionAdapterOfLastViewedProductsModel.insertAndReturnIdsList(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every model in one transaction using the OR REPLACE adapter and returns the summed
  // count. For example, three models where two pIds exist give 2.
  @Override
  public int update(List<? extends LastViewedProductsModel> model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element and adds up the affected rows. A failure
      // part way through discards the earlier updates when the transaction ends.
      int _total = __updateAdapterOfLastViewedProductsModel_1.handleMultiple(model);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs whatever query the caller supplies and returns the int in the first column of its first
  // row, or 0 when there are no rows. No transaction is opened here, unlike the other writes.
  @Override
  protected int deleteTable(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller's query object is used directly and not released, since it was not acquired from
    // this DAO's pool.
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
      // Only the cursor is closed, because the query belongs to the caller.
      _cursor.close();
    }
  }

  // Sets createdAt to the given date on rows whose productId column matches id. Nothing is
  // returned, so callers cannot tell whether any row changed.
  @Override
  public void update(Date date, int id) {
    __db.assertNotSuspendingTransaction();
    // Binding happens right after acquire, before the transaction. The outer finally releases the
    // statement even if a later step throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // A null date reaches the converter and, if it yields null, the row's createdAt becomes NULL.
    // Such a row then sorts first in getFirstViewedItem.
    final Long _tmp = __timestampConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // The int id is bound as a 64-bit integer at placeholder 2, the productId comparison in the
    // shared SQL.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The number of rows changed is discarded. Without setTransactionSuccessful the change
        // would be rolled back at endTransaction.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the shared statement so the next call to update(Date, int) can reuse it.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }
}
