package com.meltarix.portal.android.lib.appmon.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with schema version 1: one table of unsent AppMon events per kind, keyed by the
 * event id; maps are stored as JSON text (MapTypeConverter).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppMonRoomDatabase_Impl extends AppMonRoomDatabase {
  private volatile AppMonEntityDao _appMonEntityDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MonitoringEntity` (`id` TEXT NOT NULL, `event` TEXT NOT NULL, `extraProperties` TEXT NOT NULL, `increment` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ErrorEntity` (`id` TEXT NOT NULL, `error` TEXT NOT NULL, `extraProperties` TEXT NOT NULL, `increment` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MeasurementEntity` (`id` TEXT NOT NULL, `durations` TEXT NOT NULL, `extraProperties` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c0e2a9b7d4f41e3a8b6c1d2e3f40516')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `MonitoringEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ErrorEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MeasurementEntity`");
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMonitoringEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsMonitoringEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitoringEntity.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitoringEntity.put("extraProperties", new TableInfo.Column("extraProperties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitoringEntity.put("increment", new TableInfo.Column("increment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonitoringEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonitoringEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonitoringEntity = new TableInfo("MonitoringEntity", _columnsMonitoringEntity, _foreignKeysMonitoringEntity, _indicesMonitoringEntity);
        final TableInfo _existingMonitoringEntity = TableInfo.read(_db, "MonitoringEntity");
        if (! _infoMonitoringEntity.equals(_existingMonitoringEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MonitoringEntity(com.meltarix.portal.android.lib.appmon.persistence.MonitoringEntity).\n"
                  + " Expected:\n" + _infoMonitoringEntity + "\n"
                  + " Found:\n" + _existingMonitoringEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsErrorEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsErrorEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorEntity.put("error", new TableInfo.Column("error", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorEntity.put("extraProperties", new TableInfo.Column("extraProperties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorEntity.put("increment", new TableInfo.Column("increment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErrorEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErrorEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErrorEntity = new TableInfo("ErrorEntity", _columnsErrorEntity, _foreignKeysErrorEntity, _indicesErrorEntity);
        final TableInfo _existingErrorEntity = TableInfo.read(_db, "ErrorEntity");
        if (! _infoErrorEntity.equals(_existingErrorEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ErrorEntity(com.meltarix.portal.android.lib.appmon.persistence.ErrorEntity).\n"
                  + " Expected:\n" + _infoErrorEntity + "\n"
                  + " Found:\n" + _existingErrorEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsMeasurementEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsMeasurementEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntity.put("durations", new TableInfo.Column("durations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasurementEntity.put("extraProperties", new TableInfo.Column("extraProperties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeasurementEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeasurementEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeasurementEntity = new TableInfo("MeasurementEntity", _columnsMeasurementEntity, _foreignKeysMeasurementEntity, _indicesMeasurementEntity);
        final TableInfo _existingMeasurementEntity = TableInfo.read(_db, "MeasurementEntity");
        if (! _infoMeasurementEntity.equals(_existingMeasurementEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MeasurementEntity(com.meltarix.portal.android.lib.appmon.persistence.MeasurementEntity).\n"
                  + " Expected:\n" + _infoMeasurementEntity + "\n"
                  + " Found:\n" + _existingMeasurementEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5c0e2a9b7d4f41e3a8b6c1d2e3f40516", "e4b1c2d3a4f5061728394a5b6c7d8e9f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MonitoringEntity", "ErrorEntity", "MeasurementEntity");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MonitoringEntity`");
      _db.execSQL("DELETE FROM `ErrorEntity`");
      _db.execSQL("DELETE FROM `MeasurementEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppMonEntityDao.class, AppMonEntityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  @Override
  public AppMonEntityDao appMonEntityDao() {
    if (_appMonEntityDao != null) {
      return _appMonEntityDao;
    } else {
      synchronized(this) {
        if(_appMonEntityDao == null) {
          _appMonEntityDao = new AppMonEntityDao_Impl(this);
        }
        return _appMonEntityDao;
      }
    }
  }
}
