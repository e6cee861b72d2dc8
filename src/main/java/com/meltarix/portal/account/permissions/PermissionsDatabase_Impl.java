/*
 * Room database with one table, PermissionEntity, at schema version 1, and a single lazily created
 * PermissionDao. createOpenHelper builds the SQLite open callback: it creates the table, its
 * unique (name, accountUuid) index and Room's identity table, and runs registered callbacks on
 * create, open and destructive migration. On open it also checks the found schema against the
 * expected one. The InvalidationTracker watches PermissionEntity so queries that observe it can be
 * told of changes. No type converters, auto-migrations or migration specs are declared.
 */
package com.meltarix.portal.account.permissions;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PermissionsDatabase_Impl extends PermissionsDatabase {
  // Volatile so the double-checked creation in permissionDao publishes a fully built DAO to other
  // threads.
  private volatile PermissionDao _permissionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version; the two hash strings after the delegate
    // are the identity hashes Room compares against the stored row to detect schema changes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PermissionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `accountUuid` TEXT NOT NULL, `name` TEXT NOT NULL, `status` INTEGER NOT NULL, `version` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PermissionEntity_name_accountUuid` ON `PermissionEntity` (`name`, `accountUuid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into Room's master table. INSERT OR REPLACE keeps a single row
        // for that key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd900107d72396e873c5329fa6893d84d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the table and then tells each registered callback, so the app can react to data
        // lost in a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `PermissionEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored and the invalidation tracker set up before user callbacks
        // run, so callbacks that query see a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migrating; the tracker below lists no
        // shadow tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPermissionEntity = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, type, not-null flag, primary-key position (1 for id, 0
        // otherwise), default value and origin. id is the only nullable column, matching the
        // schema above.
        _columnsPermissionEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("accountUuid", new TableInfo.Column("accountUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPermissionEntity.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPermissionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPermissionEntity = new HashSet<TableInfo.Index>(1);
        // Unique index with both columns ascending, the same as the CREATE UNIQUE INDEX statement;
        // a difference here makes validation fail.
        _indicesPermissionEntity.add(new TableInfo.Index("index_PermissionEntity_name_accountUuid", true, Arrays.asList("name","accountUuid"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoPermissionEntity = new TableInfo("PermissionEntity", _columnsPermissionEntity, _foreignKeysPermissionEntity, _indicesPermissionEntity);
        // Reads the actual columns, foreign keys and indices from the open database, to compare
        // with the expected description.
        final TableInfo _existingPermissionEntity = TableInfo.read(_db, "PermissionEntity");
        // On mismatch, returns false with an Expected and Found dump so the schema difference can
        // be read from the error.
        if (! _infoPermissionEntity.equals(_existingPermissionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PermissionEntity(com.meltarix.portal.account.permissions.PermissionEntity).\n"
                  + " Expected:\n" + _infoPermissionEntity + "\n"
                  + " Found:\n" + _existingPermissionEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d900107d72396e873c5329fa6893d84d", "a99428645a0acb7ecdcfaa54688f81c1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite open helper comes from the factory in the configuration, so the backing
    // implementation is chosen by the Room builder.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only PermissionEntity is observed, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PermissionEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete, checkpoint and vacuum below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PermissionEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint after the transaction moves the deletion into the main file before
      // compacting.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds one
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to its converter list, which is empty.
    _typeConvertersMap.put(PermissionDao.class, PermissionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Always an empty list: version 1 has no auto-migrations.
    return new ArrayList<Migration>();
  }

  @Override
  public PermissionDao permissionDao() {
    // Fast path with no lock once the DAO exists.
    if (_permissionDao != null) {
      return _permissionDao;
    } else {
      // Checked again under the lock so two threads racing here create only one
      // PermissionDao_Impl.
      synchronized(this) {
        if(_permissionDao == null) {
          _permissionDao = new PermissionDao_Impl(this);
        }
        return _permissionDao;
      }
    }
  }
}
