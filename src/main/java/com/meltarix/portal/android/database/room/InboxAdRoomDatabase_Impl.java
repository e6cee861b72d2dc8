/*
 * Builds and opens the Room-backed SQLite database that holds inbox ad rows, their images and
 * per-account pre-bidding ad units. createOpenHelper wraps a RoomOpenHelper delegate that creates,
 * drops, opens and validates the three tables, and passes that callback to the open-helper factory
 * from the configuration. createInvalidationTracker names the same three tables so that writes to
 * them reach observers. The DAO accessors each create one DAO per database instance on first use
 * and hand it this database. clearAllTables empties every table in one transaction, then
 * checkpoints the WAL and vacuums.
 */
package com.meltarix.portal.android.database.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.meltarix.portal.android.database.room.dao.AccountPreBiddingAdUnitDao;
import com.meltarix.portal.android.database.room.dao.AccountPreBiddingAdUnitDao_Impl;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.database.room.dao.InboxAdDao_Impl;
import com.meltarix.portal.android.database.room.dao.InboxAdImageDao;
import com.meltarix.portal.android.database.room.dao.InboxAdImageDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database whose table SQL, validation metadata and invalidation table list must all
 * agree; changing a table in one place without the others makes schema validation reject existing
 * files.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InboxAdRoomDatabase_Impl extends InboxAdRoomDatabase {
  // DAO caches shared by all threads; volatile lets the unlocked null check in each accessor see
  // an instance that was fully built inside the synchronized block.
  private volatile InboxAdDao _inboxAdDao;

  private volatile InboxAdImageDao _inboxAdImageDao;

  private volatile AccountPreBiddingAdUnitDao _accountPreBiddingAdUnitDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 15 is the schema version given to RoomOpenHelper; the two strings after the delegate are the
    // identity hashes it checks against the value stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(15) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every inboxaddata column is NOT NULL, so the entity fields mapped to them must never be
        // null; AUTOINCREMENT keeps SQLite from reusing the adId of a deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inboxaddata` (`adId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `position` INTEGER NOT NULL, `sender` TEXT NOT NULL, `subject` TEXT NOT NULL, `preview` TEXT NOT NULL, `promotext` TEXT NOT NULL, `messageType` TEXT NOT NULL, `contentUrl` TEXT NOT NULL, `optoutUrl` TEXT NOT NULL, `targeting` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `avatarIconUrl` TEXT NOT NULL, `deleteTrackingUrl` TEXT NOT NULL, `displayTrackingUrl` TEXT NOT NULL, `clickTrackingUrl` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `idDeleted` INTEGER NOT NULL, `accountUuid` TEXT NOT NULL, `lastTracked` INTEGER NOT NULL, `isFallback` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `insertTimestamp` INTEGER NOT NULL, `campaignId` TEXT NOT NULL, `bannerId` TEXT NOT NULL, `folderType` TEXT NOT NULL, `closeButtonDelay` INTEGER NOT NULL, `showVisuals` INTEGER NOT NULL, `pgaAspectRatio` REAL NOT NULL, `parentAdUuid` TEXT NOT NULL, `ppid` TEXT NOT NULL)");
        // For one account and folder type, each position can hold one fallback and one
        // non-fallback ad; a second row with the same four values breaks this unique index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_inboxaddata_position_accountUuid_isFallback_folderType` ON `inboxaddata` (`position`, `accountUuid`, `isFallback`, `folderType`)");
        // uuid must be unique across all ads, whatever account or folder they belong to.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_inboxaddata_uuid` ON `inboxaddata` (`uuid`)");
        // Composite key: an account has at most one pre-bidding ad unit per category.
        db.execSQL("CREATE TABLE IF NOT EXISTS `accountPreBiddingAdUnit` (`accountUuid` TEXT NOT NULL, `category` TEXT NOT NULL, `preBiddingAdUnit` TEXT NOT NULL, PRIMARY KEY(`accountUuid`, `category`))");
        // width and height are the only nullable columns here; ON DELETE CASCADE removes an ad's
        // images when its inboxaddata row is deleted, but only while foreign keys are enabled,
        // which onOpen does.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inboxadimages` (`imageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `adId` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `clickUrl` TEXT NOT NULL, `measurePoints` TEXT NOT NULL, `width` INTEGER, `height` INTEGER, FOREIGN KEY(`adId`) REFERENCES `inboxaddata`(`adId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Room's bookkeeping table, created alongside the entity tables so the identity hash is
        // present from the first open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the fixed slot RoomOpenHelper reads; this hash must equal the first string
        // passed at the end of the delegate, or later opens treat the schema as changed.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'beb2c731d1692159fe69665f08ed85ac')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Called by RoomOpenHelper when a destructive rebuild is allowed; after the drops,
        // registered callbacks are told so they can react to the lost data.
        db.execSQL("DROP TABLE IF EXISTS `inboxaddata`");
        db.execSQL("DROP TABLE IF EXISTS `accountPreBiddingAdUnit`");
        db.execSQL("DROP TABLE IF EXISTS `inboxadimages`");
        // mCallbacks is null when no callbacks were registered, so every notification loop is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Tables already exist at this point because createAllTables ran first; this only forwards
        // the event.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored before the tracker and callbacks run, so anything they do
        // through this database uses the opened connection.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the tables listed in createInvalidationTracker on this
        // connection.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step so that leftover full-text-search sync triggers do not
        // interfere with table changes.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work is needed after a migration completes.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read of the
      // live file, in the order inboxaddata, accountPreBiddingAdUnit, inboxadimages; the first
      // mismatch returns false with an expected-versus-found dump, and RoomOpenHelper refuses the
      // open.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 32 matches the 32 columns declared in the CREATE TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsInboxaddata = new HashMap<String, TableInfo.Column>(32);
        // Arguments are name, affinity, not-null flag and primary-key position; adId is the only
        // key column (position 1), and 0 on every other column means it is not part of the key.
        _columnsInboxaddata.put("adId", new TableInfo.Column("adId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("promotext", new TableInfo.Column("promotext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("contentUrl", new TableInfo.Column("contentUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("optoutUrl", new TableInfo.Column("optoutUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("targeting", new TableInfo.Column("targeting", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("avatarIconUrl", new TableInfo.Column("avatarIconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("deleteTrackingUrl", new TableInfo.Column("deleteTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("displayTrackingUrl", new TableInfo.Column("displayTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("clickTrackingUrl", new TableInfo.Column("clickTrackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("idDeleted", new TableInfo.Column("idDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("accountUuid", new TableInfo.Column("accountUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("lastTracked", new TableInfo.Column("lastTracked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("isFallback", new TableInfo.Column("isFallback", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("insertTimestamp", new TableInfo.Column("insertTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("campaignId", new TableInfo.Column("campaignId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("bannerId", new TableInfo.Column("bannerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("folderType", new TableInfo.Column("folderType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("closeButtonDelay", new TableInfo.Column("closeButtonDelay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("showVisuals", new TableInfo.Column("showVisuals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("pgaAspectRatio", new TableInfo.Column("pgaAspectRatio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("parentAdUuid", new TableInfo.Column("parentAdUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxaddata.put("ppid", new TableInfo.Column("ppid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // inboxaddata has no foreign keys of its own; the expected set must be empty to match the
        // live table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysInboxaddata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInboxaddata = new HashSet<TableInfo.Index>(2);
        // Index names, uniqueness, column order and ASC order must match the CREATE INDEX
        // statements exactly, or validation fails.
        _indicesInboxaddata.add(new TableInfo.Index("index_inboxaddata_position_accountUuid_isFallback_folderType", true, Arrays.asList("position", "accountUuid", "isFallback", "folderType"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        _indicesInboxaddata.add(new TableInfo.Index("index_inboxaddata_uuid", true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        final TableInfo _infoInboxaddata = new TableInfo("inboxaddata", _columnsInboxaddata, _foreignKeysInboxaddata, _indicesInboxaddata);
        final TableInfo _existingInboxaddata = TableInfo.read(db, "inboxaddata");
        if (!_infoInboxaddata.equals(_existingInboxaddata)) {
          return new RoomOpenHelper.ValidationResult(false, "inboxaddata(com.meltarix.portal.android.database.room.entities.InboxAdData).\n"
                  + " Expected:\n" + _infoInboxaddata + "\n"
                  + " Found:\n" + _existingInboxaddata);
        }
        final HashMap<String, TableInfo.Column> _columnsAccountPreBiddingAdUnit = new HashMap<String, TableInfo.Column>(3);
        // Key positions 1 and 2 follow the order of PRIMARY KEY(`accountUuid`, `category`);
        // swapping them would count as a mismatch.
        _columnsAccountPreBiddingAdUnit.put("accountUuid", new TableInfo.Column("accountUuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountPreBiddingAdUnit.put("category", new TableInfo.Column("category", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountPreBiddingAdUnit.put("preBiddingAdUnit", new TableInfo.Column("preBiddingAdUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountPreBiddingAdUnit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountPreBiddingAdUnit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountPreBiddingAdUnit = new TableInfo("accountPreBiddingAdUnit", _columnsAccountPreBiddingAdUnit, _foreignKeysAccountPreBiddingAdUnit, _indicesAccountPreBiddingAdUnit);
        final TableInfo _existingAccountPreBiddingAdUnit = TableInfo.read(db, "accountPreBiddingAdUnit");
        if (!_infoAccountPreBiddingAdUnit.equals(_existingAccountPreBiddingAdUnit)) {
          return new RoomOpenHelper.ValidationResult(false, "accountPreBiddingAdUnit(com.meltarix.portal.android.database.room.entities.AccountPreBiddingAdUnitEntity).\n"
                  + " Expected:\n" + _infoAccountPreBiddingAdUnit + "\n"
                  + " Found:\n" + _existingAccountPreBiddingAdUnit);
        }
        final HashMap<String, TableInfo.Column> _columnsInboxadimages = new HashMap<String, TableInfo.Column>(7);
        _columnsInboxadimages.put("imageId", new TableInfo.Column("imageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxadimages.put("adId", new TableInfo.Column("adId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxadimages.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxadimages.put("clickUrl", new TableInfo.Column("clickUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxadimages.put("measurePoints", new TableInfo.Column("measurePoints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Not-null is false for width and height, matching the only nullable columns in
        // inboxadimages.
        _columnsInboxadimages.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboxadimages.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInboxadimages = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the on-delete action (CASCADE), the on-update action
        // (NO ACTION), the local column and the referenced column, mirroring the FOREIGN KEY
        // clause of inboxadimages.
        _foreignKeysInboxadimages.add(new TableInfo.ForeignKey("inboxaddata", "CASCADE", "NO ACTION", Arrays.asList("adId"), Arrays.asList("adId")));
        final HashSet<TableInfo.Index> _indicesInboxadimages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInboxadimages = new TableInfo("inboxadimages", _columnsInboxadimages, _foreignKeysInboxadimages, _indicesInboxadimages);
        final TableInfo _existingInboxadimages = TableInfo.read(db, "inboxadimages");
        if (!_infoInboxadimages.equals(_existingInboxadimages)) {
          return new RoomOpenHelper.ValidationResult(false, "inboxadimages(com.meltarix.portal.android.database.room.entities.InboxAdImage).\n"
                  + " Expected:\n" + _infoInboxadimages + "\n"
                  + " Found:\n" + _existingInboxadimages);
        }
        // Reached only when all three tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "beb2c731d1692159fe69665f08ed85ac", "f9e945f8d95cb9816e7e59678d2e7bc7");
    // config.name is the database file name; a null name gives an in-memory database under
    // SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The concrete SQLite implementation comes from the factory in the builder configuration, not
    // from this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text-search shadow tables and no views, so both maps are empty; the listed
    // table names must match the SQL names exactly, case included.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "inboxaddata","accountPreBiddingAdUnit","inboxadimages");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Postpones foreign-key checks to commit, so deleting inboxaddata before inboxadimages
      // cannot fail partway; at commit every table is empty and no reference is left dangling.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `inboxaddata`");
      _db.execSQL("DELETE FROM `accountPreBiddingAdUnit`");
      _db.execSQL("DELETE FROM `inboxadimages`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a DELETE throws; setTransactionSuccessful was then skipped, so the
      // transaction rolls back.
      super.endTransaction();
      // A FULL checkpoint moves the write-ahead log contents into the main file before VACUUM
      // compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; when clearAllTables is called within an outer
      // transaction, the connection is still in one here and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so RoomDatabase
    // can match them with the converters supplied at build time.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(InboxAdDao.class, InboxAdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InboxAdImageDao.class, InboxAdImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountPreBiddingAdUnitDao.class, AccountPreBiddingAdUnitDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Empty: no auto-migrations, so version changes depend on migrations added through the
    // builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public InboxAdDao inboxAdDao() {
    // Fast path once the DAO exists; the check inside the synchronized block stops two racing
    // threads from each building an InboxAdDao_Impl.
    if (_inboxAdDao != null) {
      return _inboxAdDao;
    } else {
      synchronized(this) {
        if(_inboxAdDao == null) {
          _inboxAdDao = new InboxAdDao_Impl(this);
        }
        return _inboxAdDao;
      }
    }
  }

  @Override
  public InboxAdImageDao inboxAdImageDao() {
    // Same double-checked creation as inboxAdDao, locking on this database.
    if (_inboxAdImageDao != null) {
      return _inboxAdImageDao;
    } else {
      synchronized(this) {
        if(_inboxAdImageDao == null) {
          _inboxAdImageDao = new InboxAdImageDao_Impl(this);
        }
        return _inboxAdImageDao;
      }
    }
  }

  @Override
  public AccountPreBiddingAdUnitDao accountPreBiddingAdUnitDao() {
    // Same double-checked creation, so each database instance holds at most one
    // AccountPreBiddingAdUnitDao_Impl.
    if (_accountPreBiddingAdUnitDao != null) {
      return _accountPreBiddingAdUnitDao;
    } else {
      synchronized(this) {
        if(_accountPreBiddingAdUnitDao == null) {
          _accountPreBiddingAdUnitDao = new AccountPreBiddingAdUnitDao_Impl(this);
        }
        return _accountPreBiddingAdUnitDao;
      }
    }
  }
}
