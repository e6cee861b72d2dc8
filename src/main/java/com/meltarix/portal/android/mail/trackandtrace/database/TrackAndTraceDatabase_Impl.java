/*
 * Implements the Room plumbing for TrackAndTraceDatabase over six SQLite tables: GenericOrderMeta,
 * GenericOrder, Shipment, Tracking, GenericOrderShipmentCrossRef and FolderMeta. createOpenHelper
 * wraps a delegate in a RoomOpenHelper, and that delegate creates, drops, opens and validates
 * those tables at schema version 3. On each open, the delegate turns foreign keys on and starts
 * the invalidation tracker, which watches the same six table names. The DAO getters each build one
 * DAO on first use, bound to this database and shared afterwards. clearAllTables empties every
 * table in one transaction and then checkpoints and vacuums the file.
 */
package com.meltarix.portal.android.mail.trackandtrace.database;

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

import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao_Impl;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao_Impl;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao_Impl;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao_Impl;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao_Impl;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database; the six DAO getters all lock on this instance, so their first calls briefly
 * contend with one another.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackAndTraceDatabase_Impl extends TrackAndTraceDatabase {
  // Cached DAO, null until genericOrderDao() first runs; volatile so the lock-free read in the
  // getter sees an instance fully built inside the synchronized block.
  private volatile GenericOrderDao _genericOrderDao;

  // Filled once by genericOrderMetaDao(), then returned on every later call.
  private volatile GenericOrderMetaDao _genericOrderMetaDao;

  private volatile ShipmentDao _shipmentDao;

  private volatile TrackingDao _trackingDao;

  private volatile GenericOrderShipmentCrossRefDao _genericOrderShipmentCrossRefDao;

  // Last of the six lazily filled DAO caches; each one is written only under the monitor of this
  // object.
  private volatile FolderMetaDao _folderMetaDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 3 is the schema version the helper compares with the version stored in the file, to choose
    // between creating tables, migrating or just validating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // uiUpdateTrigger is the only nullable column here; every other column, including the text
        // key id, must be set on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GenericOrderMeta` (`id` TEXT NOT NULL, `accountUid` TEXT NOT NULL, `type` TEXT NOT NULL, `referenceId` TEXT NOT NULL, `modificationTime` INTEGER NOT NULL, `uiUpdateTrigger` INTEGER, `markToDelete` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // No foreign keys: mailUids and shipmentIds are plain TEXT columns, each holding a single
        // string value, while the enforced link to shipments lives in the cross-reference table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GenericOrder` (`genericOrderId` TEXT NOT NULL, `accountUid` TEXT NOT NULL, `source` TEXT NOT NULL, `creationTime` INTEGER NOT NULL, `modificationTime` INTEGER NOT NULL, `description` TEXT NOT NULL, `unreadMailCounts` INTEGER NOT NULL, `mailUids` TEXT NOT NULL, `shipmentIds` TEXT NOT NULL, PRIMARY KEY(`genericOrderId`))");
        // shipmentId is the key that both Tracking and GenericOrderShipmentCrossRef point at, so
        // its rows act as parents for both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Shipment` (`shipmentId` TEXT NOT NULL, `accountUid` TEXT NOT NULL, `carrier` TEXT, `trackingId` TEXT, `trackingState` TEXT, `trackingStateDetailed` TEXT, `trackingMessageShort` TEXT, `trackingMessageCarrier` TEXT, `description` TEXT, `manualStateChange` INTEGER NOT NULL, `carrierSupported` INTEGER NOT NULL, `trackingGenericUrl` TEXT, `trackingCustomUrl` TEXT, `modificationTime` INTEGER NOT NULL, PRIMARY KEY(`shipmentId`))");
        // ON DELETE CASCADE removes a shipment's Tracking rows when the Shipment row goes, but
        // only on connections where onOpen has switched foreign keys on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Tracking` (`id` TEXT NOT NULL, `shipmentId` TEXT NOT NULL, `carrier` TEXT, `trackingId` TEXT, `timestamp` INTEGER, `country` TEXT, `location` TEXT, `carrierMessage` TEXT, `commonMessage` TEXT, `trackingState` TEXT, `trackingStateDetailed` TEXT, `estimatedDeliveryDate` INTEGER, `estimatedDeliveryTimeFrom` INTEGER, `estimatedDeliveryTimeTo` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`shipmentId`) REFERENCES `Shipment`(`shipmentId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The composite primary key allows each order–shipment pair only once, and deleting either
        // parent row cascades away the link.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GenericOrderShipmentCrossRef` (`genericOrderId` TEXT NOT NULL, `shipmentId` TEXT NOT NULL, PRIMARY KEY(`genericOrderId`, `shipmentId`), FOREIGN KEY(`genericOrderId`) REFERENCES `GenericOrder`(`genericOrderId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`shipmentId`) REFERENCES `Shipment`(`shipmentId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // One row per accountUid, because the account id is the whole primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FolderMeta` (`accountUid` TEXT NOT NULL, `lastSyncedTime` INTEGER NOT NULL, PRIMARY KEY(`accountUid`))");
        // Room keeps its schema identity in this table; the helper reads identity_hash back on
        // open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, and the hash written here is
        // the same string later passed as the first hash to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '83483c50ad26103d9c562f8727329a7f')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `GenericOrderMeta`");
        db.execSQL("DROP TABLE IF EXISTS `GenericOrder`");
        db.execSQL("DROP TABLE IF EXISTS `Shipment`");
        db.execSQL("DROP TABLE IF EXISTS `Tracking`");
        db.execSQL("DROP TABLE IF EXISTS `GenericOrderShipmentCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `FolderMeta`");
        // mCallbacks is null when no callbacks were registered, so the loop is skipped rather than
        // dereferencing it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares, on this connection, the tracker that createInvalidationTracker built, so
        // writes to the six tables can later be reported to observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsGenericOrderMeta = new HashMap<String, TableInfo.Column>(7);
        // Arguments are name, SQL type, not-null flag, position in the primary key (1-based, 0 for
        // non-key columns) and default value; id is key position 1 of a single-column key.
        _columnsGenericOrderMeta.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrderMeta.put("accountUid", new TableInfo.Column("accountUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrderMeta.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrderMeta.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrderMeta.put("modificationTime", new TableInfo.Column("modificationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false because the CREATE statement declares uiUpdateTrigger without NOT NULL;
        // changing one without the other makes validation fail.
        _columnsGenericOrderMeta.put("uiUpdateTrigger", new TableInfo.Column("uiUpdateTrigger", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrderMeta.put("markToDelete", new TableInfo.Column("markToDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set is still compared, so a foreign key or index present in the file but absent
        // here counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenericOrderMeta = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGenericOrderMeta = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGenericOrderMeta = new TableInfo("GenericOrderMeta", _columnsGenericOrderMeta, _foreignKeysGenericOrderMeta, _indicesGenericOrderMeta);
        final TableInfo _existingGenericOrderMeta = TableInfo.read(db, "GenericOrderMeta");
        if (!_infoGenericOrderMeta.equals(_existingGenericOrderMeta)) {
          // The message pairs the table with its entity class and prints both layouts, so a failed
          // open shows exactly which column or key differs.
          return new RoomOpenHelper.ValidationResult(false, "GenericOrderMeta(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity).\n"
                  + " Expected:\n" + _infoGenericOrderMeta + "\n"
                  + " Found:\n" + _existingGenericOrderMeta);
        }
        // Nine columns, all NOT NULL, matching the GenericOrder CREATE statement column for
        // column.
        final HashMap<String, TableInfo.Column> _columnsGenericOrder = new HashMap<String, TableInfo.Column>(9);
        _columnsGenericOrder.put("genericOrderId", new TableInfo.Column("genericOrderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrder.put("accountUid", new TableInfo.Column("accountUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrder.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrder.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrder.put("modificationTime", new TableInfo.Column("modificationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrder.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrder.put("unreadMailCounts", new TableInfo.Column("unreadMailCounts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrder.put("mailUids", new TableInfo.Column("mailUids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericOrder.put("shipmentIds", new TableInfo.Column("shipmentIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenericOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGenericOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGenericOrder = new TableInfo("GenericOrder", _columnsGenericOrder, _foreignKeysGenericOrder, _indicesGenericOrder);
        final TableInfo _existingGenericOrder = TableInfo.read(db, "GenericOrder");
        if (!_infoGenericOrder.equals(_existingGenericOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "GenericOrder(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity).\n"
                  + " Expected:\n" + _infoGenericOrder + "\n"
                  + " Found:\n" + _existingGenericOrder);
        }
        // Of the 14 columns, only shipmentId, accountUid, manualStateChange, carrierSupported and
        // modificationTime are non-null, mirroring the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsShipment = new HashMap<String, TableInfo.Column>(14);
        _columnsShipment.put("shipmentId", new TableInfo.Column("shipmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("accountUid", new TableInfo.Column("accountUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("carrier", new TableInfo.Column("carrier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("trackingId", new TableInfo.Column("trackingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("trackingState", new TableInfo.Column("trackingState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("trackingStateDetailed", new TableInfo.Column("trackingStateDetailed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("trackingMessageShort", new TableInfo.Column("trackingMessageShort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("trackingMessageCarrier", new TableInfo.Column("trackingMessageCarrier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("manualStateChange", new TableInfo.Column("manualStateChange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("carrierSupported", new TableInfo.Column("carrierSupported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("trackingGenericUrl", new TableInfo.Column("trackingGenericUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("trackingCustomUrl", new TableInfo.Column("trackingCustomUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipment.put("modificationTime", new TableInfo.Column("modificationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShipment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShipment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShipment = new TableInfo("Shipment", _columnsShipment, _foreignKeysShipment, _indicesShipment);
        final TableInfo _existingShipment = TableInfo.read(db, "Shipment");
        if (!_infoShipment.equals(_existingShipment)) {
          return new RoomOpenHelper.ValidationResult(false, "Shipment(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity).\n"
                  + " Expected:\n" + _infoShipment + "\n"
                  + " Found:\n" + _existingShipment);
        }
        // Apart from id and shipmentId, every Tracking column is nullable, so a tracking row can
        // be stored with only its id and parent shipment.
        final HashMap<String, TableInfo.Column> _columnsTracking = new HashMap<String, TableInfo.Column>(14);
        _columnsTracking.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("shipmentId", new TableInfo.Column("shipmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("carrier", new TableInfo.Column("carrier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("trackingId", new TableInfo.Column("trackingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("carrierMessage", new TableInfo.Column("carrierMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("commonMessage", new TableInfo.Column("commonMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("trackingState", new TableInfo.Column("trackingState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("trackingStateDetailed", new TableInfo.Column("trackingStateDetailed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("estimatedDeliveryDate", new TableInfo.Column("estimatedDeliveryDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("estimatedDeliveryTimeFrom", new TableInfo.Column("estimatedDeliveryTimeFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("estimatedDeliveryTimeTo", new TableInfo.Column("estimatedDeliveryTimeTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTracking = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, on-delete action, on-update action, local columns and
        // referenced columns, matching the REFERENCES clause in the Tracking CREATE statement.
        _foreignKeysTracking.add(new TableInfo.ForeignKey("Shipment", "CASCADE", "NO ACTION", Arrays.asList("shipmentId"), Arrays.asList("shipmentId")));
        final HashSet<TableInfo.Index> _indicesTracking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTracking = new TableInfo("Tracking", _columnsTracking, _foreignKeysTracking, _indicesTracking);
        final TableInfo _existingTracking = TableInfo.read(db, "Tracking");
        if (!_infoTracking.equals(_existingTracking)) {
          return new RoomOpenHelper.ValidationResult(false, "Tracking(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity).\n"
                  + " Expected:\n" + _infoTracking + "\n"
                  + " Found:\n" + _existingTracking);
        }
        final HashMap<String, TableInfo.Column> _columnsGenericOrderShipmentCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsGenericOrderShipmentCrossRef.put("genericOrderId", new TableInfo.Column("genericOrderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 marks shipmentId as the second column of the composite key PRIMARY
        // KEY(genericOrderId, shipmentId); swapping the positions would fail validation.
        _columnsGenericOrderShipmentCrossRef.put("shipmentId", new TableInfo.Column("shipmentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenericOrderShipmentCrossRef = new HashSet<TableInfo.ForeignKey>(2);
        // Two keys are expected, one per parent table, both cascading on delete.
        _foreignKeysGenericOrderShipmentCrossRef.add(new TableInfo.ForeignKey("GenericOrder", "CASCADE", "NO ACTION", Arrays.asList("genericOrderId"), Arrays.asList("genericOrderId")));
        _foreignKeysGenericOrderShipmentCrossRef.add(new TableInfo.ForeignKey("Shipment", "CASCADE", "NO ACTION", Arrays.asList("shipmentId"), Arrays.asList("shipmentId")));
        final HashSet<TableInfo.Index> _indicesGenericOrderShipmentCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGenericOrderShipmentCrossRef = new TableInfo("GenericOrderShipmentCrossRef", _columnsGenericOrderShipmentCrossRef, _foreignKeysGenericOrderShipmentCrossRef, _indicesGenericOrderShipmentCrossRef);
        final TableInfo _existingGenericOrderShipmentCrossRef = TableInfo.read(db, "GenericOrderShipmentCrossRef");
        if (!_infoGenericOrderShipmentCrossRef.equals(_existingGenericOrderShipmentCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "GenericOrderShipmentCrossRef(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity).\n"
                  + " Expected:\n" + _infoGenericOrderShipmentCrossRef + "\n"
                  + " Found:\n" + _existingGenericOrderShipmentCrossRef);
        }
        // FolderMeta is the last table checked, so a mismatch here means the five before it
        // already matched.
        final HashMap<String, TableInfo.Column> _columnsFolderMeta = new HashMap<String, TableInfo.Column>(2);
        _columnsFolderMeta.put("accountUid", new TableInfo.Column("accountUid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderMeta.put("lastSyncedTime", new TableInfo.Column("lastSyncedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolderMeta = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFolderMeta = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFolderMeta = new TableInfo("FolderMeta", _columnsFolderMeta, _foreignKeysFolderMeta, _indicesFolderMeta);
        final TableInfo _existingFolderMeta = TableInfo.read(db, "FolderMeta");
        if (!_infoFolderMeta.equals(_existingFolderMeta)) {
          return new RoomOpenHelper.ValidationResult(false, "FolderMeta(com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity).\n"
                  + " Expected:\n" + _infoFolderMeta + "\n"
                  + " Found:\n" + _existingFolderMeta);
        }
        // Reached only when all six tables equal their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "83483c50ad26103d9c562f8727329a7f", "3ade5dee763e90066fa2f11e3e3fb954");
    // config.name names the database file; the callback built above is what the helper invokes on
    // create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory carried in config decides which helper implementation is built.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches exactly these six names; a table missing from this list would never
    // notify its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GenericOrderMeta","GenericOrder","Shipment","Tracking","GenericOrderShipmentCrossRef","FolderMeta");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // A single transaction makes the six deletes land together or not at all.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `GenericOrderMeta`");
      _db.execSQL("DELETE FROM `GenericOrder`");
      // With foreign keys on, this delete cascades into Tracking and GenericOrderShipmentCrossRef,
      // so their own DELETEs below may find those rows already gone.
      _db.execSQL("DELETE FROM `Shipment`");
      _db.execSQL("DELETE FROM `Tracking`");
      _db.execSQL("DELETE FROM `GenericOrderShipmentCrossRef`");
      _db.execSQL("DELETE FROM `FolderMeta`");
      // Without this mark, endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is closed even when a DELETE throws.
      super.endTransaction();
      // Runs a full WAL checkpoint for its side effect and closes the returned cursor at once,
      // since its rows are never read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GenericOrderDao.class, GenericOrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GenericOrderMetaDao.class, GenericOrderMetaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShipmentDao.class, ShipmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrackingDao.class, TrackingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GenericOrderShipmentCrossRefDao.class, GenericOrderShipmentCrossRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FolderMetaDao.class, FolderMetaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public GenericOrderDao genericOrderDao() {
    if (_genericOrderDao != null) {
      return _genericOrderDao;
    } else {
      synchronized(this) {
        if(_genericOrderDao == null) {
          // The DAO receives this database, so its queries run through this helper and its
          // connection.
          _genericOrderDao = new GenericOrderDao_Impl(this);
        }
        return _genericOrderDao;
      }
    }
  }

  @Override
  public GenericOrderMetaDao genericOrderMetaDao() {
    if (_genericOrderMetaDao != null) {
      return _genericOrderMetaDao;
    } else {
      synchronized(this) {
        if(_genericOrderMetaDao == null) {
          _genericOrderMetaDao = new GenericOrderMetaDao_Impl(this);
        }
        return _genericOrderMetaDao;
      }
    }
  }

  @Override
  public ShipmentDao shipmentDao() {
    if (_shipmentDao != null) {
      return _shipmentDao;
    } else {
      synchronized(this) {
        if(_shipmentDao == null) {
          _shipmentDao = new ShipmentDao_Impl(this);
        }
        return _shipmentDao;
      }
    }
  }

  @Override
  public TrackingDao trackingDao() {
    if (_trackingDao != null) {
      return _trackingDao;
    } else {
      synchronized(this) {
        if(_trackingDao == null) {
          _trackingDao = new TrackingDao_Impl(this);
        }
        return _trackingDao;
      }
    }
  }

  @Override
  public GenericOrderShipmentCrossRefDao genericOrderShipmentCrossRefDao() {
    if (_genericOrderShipmentCrossRefDao != null) {
      return _genericOrderShipmentCrossRefDao;
    } else {
      synchronized(this) {
        if(_genericOrderShipmentCrossRefDao == null) {
          _genericOrderShipmentCrossRefDao = new GenericOrderShipmentCrossRefDao_Impl(this);
        }
        return _genericOrderShipmentCrossRefDao;
      }
    }
  }

  @Override
  public FolderMetaDao folderMetaDao() {
    if (_folderMetaDao != null) {
      return _folderMetaDao;
    } else {
      synchronized(this) {
        if(_folderMetaDao == null) {
          _folderMetaDao = new FolderMetaDao_Impl(this);
        }
        return _folderMetaDao;
      }
    }
  }
}
