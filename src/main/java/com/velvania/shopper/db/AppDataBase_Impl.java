/*
 * Builds the Room database behind three tables: notifications, favorites and last_viewed_products.
 * createOpenHelper wires a RoomOpenHelper delegate at schema version 5, which creates, drops,
 * opens and validates these tables, and passes that callback to the configured open-helper
 * factory. onOpen stores the database handle and starts the invalidation tracker, which
 * createInvalidationTracker set to watch the same three tables, so that LiveData queries re-run
 * after writes. Each DAO accessor builds its implementation once, using double-checked locking on
 * this instance.
 */
package com.velvania.shopper.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.velvania.shopper.db.favorite.FavoriteDao;
import com.velvania.shopper.db.favorite.FavoriteDao_Impl;
import com.velvania.shopper.db.last_viewed_products.LastViewedProductsDao;
import com.velvania.shopper.db.last_viewed_products.LastViewedProductsDao_Impl;
import com.velvania.shopper.db.notification.NotificationDao;
import com.velvania.shopper.db.notification.NotificationDao_Impl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Volatile, so a DAO published inside the synchronized block is visible to threads that take the
  // unsynchronized fast path in the accessor.
  private volatile NotificationDao _notificationDao;

  private volatile FavoriteDao _favoriteDao;

  private volatile LastViewedProductsDao _lastViewedProductsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 5 is the schema version. RoomOpenHelper compares it with the stored version to choose
    // between create, migrate and destructive recreation. The first trailing string is the
    // identity hash, checked against room_master_table on open; the second is a legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The column types and NOT NULL flags here must match the TableInfo built in
        // onValidateSchema, or opening the database reports a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `url` TEXT NOT NULL, `icon_url` TEXT, `image_url` TEXT, `opened` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`pId` INTEGER PRIMARY KEY AUTOINCREMENT, `productId` TEXT NOT NULL, `variant_id` TEXT, `favorite_time` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `last_viewed_products` (`pId` INTEGER PRIMARY KEY AUTOINCREMENT, `productId` TEXT NOT NULL, `title` TEXT NOT NULL, `currency` TEXT, `target_currency` TEXT NOT NULL, `pImage` TEXT, `discount_percent` INTEGER NOT NULL, `is_discount_active` TEXT, `is_display_discounted_active` TEXT, `price_not_discounted` REAL NOT NULL, `price_sell` REAL NOT NULL, `display_vat` TEXT, `favoriteExtraAreaShow` INTEGER NOT NULL, `price_buy` REAL NOT NULL, `vat` INTEGER NOT NULL, `In_stock` INTEGER NOT NULL, `is_display_product` TEXT, `can_add_cart_in_list` INTEGER NOT NULL, `variant_id` TEXT, `min_order_count` REAL NOT NULL, `category_name` TEXT, `brand` TEXT NOT NULL, `favoriteActive` INTEGER NOT NULL, `has_variant` TEXT, `stock` REAL NOT NULL, `stock_unit_id` TEXT NOT NULL, `stock_increment` REAL NOT NULL, `favorite_time` INTEGER, `createdAt` INTEGER)");
        // Room's bookkeeping table. Its single row, id 42, holds the identity hash that
        // RoomOpenHelper reads on later opens to detect a schema change made without a version
        // bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c2936ca6b050547ea1891148a1a01c1')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the entity tables; room_master_table stays and is rewritten by
        // createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `notifications`");
        db.execSQL("DROP TABLE IF EXISTS `favorites`");
        db.execSQL("DROP TABLE IF EXISTS `last_viewed_products`");
        // Copied to a local, so the null check and the loop use the same list reference.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Registered callbacks learn that the data was destroyed only after all three drops
            // have run.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs when the database is first created, after the tables exist, so callbacks here can
        // insert seed rows.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the handle for the base class, then starts change tracking on it. Both happen
        // before user onOpen callbacks, so those callbacks can already query and observe tables.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers before migrations change tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Builds the table shape expected from the entity and compares it with what SQLite reports
        // through TableInfo.read. The first table that differs fails validation with an
        // Expected/Found message, and the tables after it are not checked.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(8);
        // The arguments are name, type, notNull, primary-key position (1 for the key, 0 otherwise)
        // and default value. id is not marked notNull because its column is INTEGER PRIMARY KEY
        // without NOT NULL.
        _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("opened", new TableInfo.Column("opened", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.velvania.shopper.db.notification.NotificationModel).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // The capacity of 4 matches the four favorites columns: pId, productId, variant_id and
        // favorite_time.
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(4);
        _columnsFavorites.put("pId", new TableInfo.Column("pId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("variant_id", new TableInfo.Column("variant_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("favorite_time", new TableInfo.Column("favorite_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final TableInfo _existingFavorites = TableInfo.read(db, "favorites");
        if (!_infoFavorites.equals(_existingFavorites)) {
          return new RoomOpenHelper.ValidationResult(false, "favorites(com.velvania.shopper.db.favorite.FavoriteModel).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        // The capacity of 29 matches the 29 columns put below; the created table must use the same
        // names, types and nullability.
        final HashMap<String, TableInfo.Column> _columnsLastViewedProducts = new HashMap<String, TableInfo.Column>(29);
        _columnsLastViewedProducts.put("pId", new TableInfo.Column("pId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("target_currency", new TableInfo.Column("target_currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("pImage", new TableInfo.Column("pImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("discount_percent", new TableInfo.Column("discount_percent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("is_discount_active", new TableInfo.Column("is_discount_active", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("is_display_discounted_active", new TableInfo.Column("is_display_discounted_active", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("price_not_discounted", new TableInfo.Column("price_not_discounted", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("price_sell", new TableInfo.Column("price_sell", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("display_vat", new TableInfo.Column("display_vat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("favoriteExtraAreaShow", new TableInfo.Column("favoriteExtraAreaShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("price_buy", new TableInfo.Column("price_buy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("vat", new TableInfo.Column("vat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("In_stock", new TableInfo.Column("In_stock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("is_display_product", new TableInfo.Column("is_display_product", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("can_add_cart_in_list", new TableInfo.Column("can_add_cart_in_list", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("variant_id", new TableInfo.Column("variant_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("min_order_count", new TableInfo.Column("min_order_count", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("favoriteActive", new TableInfo.Column("favoriteActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("has_variant", new TableInfo.Column("has_variant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("stock", new TableInfo.Column("stock", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("stock_unit_id", new TableInfo.Column("stock_unit_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("stock_increment", new TableInfo.Column("stock_increment", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("favorite_time", new TableInfo.Column("favorite_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastViewedProducts.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastViewedProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastViewedProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastViewedProducts = new TableInfo("last_viewed_products", _columnsLastViewedProducts, _foreignKeysLastViewedProducts, _indicesLastViewedProducts);
        final TableInfo _existingLastViewedProducts = TableInfo.read(db, "last_viewed_products");
        if (!_infoLastViewedProducts.equals(_existingLastViewedProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "last_viewed_products(com.velvania.shopper.db.last_viewed_products.LastViewedProductsModel).\n"
                  + " Expected:\n" + _infoLastViewedProducts + "\n"
                  + " Found:\n" + _existingLastViewedProducts);
        }
        // Reached only when all three tables match. A false result above makes RoomOpenHelper fail
        // the open with that message, instead of running against a mismatched schema.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7c2936ca6b050547ea1891148a1a01c1", "cd4743898ca901759af5260715da18b1");
    // The database name and context come straight from the builder's configuration; only the
    // callback is supplied here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables and no views are declared, so both maps are empty and the tracker
    // watches only the three entity tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notifications","favorites","last_viewed_products");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming are blocking disk work, so calling this on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `favorites`");
      _db.execSQL("DELETE FROM `last_viewed_products`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content back into the main file, so VACUUM can
      // reclaim the freed pages. It sits in finally, so it runs even if a delete threw.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call was nested in an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation declares; Room checks
    // these against the converters supplied on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastViewedProductsDao.class, LastViewedProductsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so this set and the migration list below are both
    // empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public NotificationDao notificationDaoAccess() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two racing threads from each building one.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public FavoriteDao favoriteDaoAccess() {
    // Same lazy, double-checked creation as the notification DAO, on a separate field.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  @Override
  public LastViewedProductsDao lastViewedProductsDaoAccess() {
    // Same pattern again; all three accessors lock on this instance, so building one DAO briefly
    // blocks first calls to the others.
    if (_lastViewedProductsDao != null) {
      return _lastViewedProductsDao;
    } else {
      synchronized(this) {
        if(_lastViewedProductsDao == null) {
          _lastViewedProductsDao = new LastViewedProductsDao_Impl(this);
        }
        return _lastViewedProductsDao;
      }
    }
  }
}
