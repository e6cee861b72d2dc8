/*
 * Defines the SQLite schema behind DraftDatabase and connects it to Room: drafts, the revisions
 * that hold their content, and each revision's attachments. createOpenHelper gives Room a delegate
 * whose callbacks create, drop, open and validate the schema. The onOpen callback must finish
 * before DAOs query anything, so that foreign keys are enforced and change tracking is ready.
 * createInvalidationTracker tells Room which tables to watch, including the view's source tables.
 * Both DAO accessors use this instance as their database and each builds its implementation
 * lazily, once, under a lock on this object.
 */
package com.meltarix.portal.android.mail.draftsync;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao;
import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao_Impl;
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao;
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftDatabase_Impl extends DraftDatabase {
  // Written at most once under the lock in draftDao(). It is volatile so that a thread taking the
  // unlocked fast path sees a fully built DAO.
  private volatile DraftDao _draftDao;

  // Uses the same lazy, lock-guarded pattern as _draftDao and is read by draftAttachmentDao().
  private volatile DraftAttachmentDao _draftAttachmentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to the delegate is the schema version. The two hash strings after the delegate
    // let RoomOpenHelper tell whether the stored schema matches this one. The first of them is the
    // value createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Draft rows carry only ownership and state flags. Mail content lives in Revision rows
        // that point back through draft_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Draft` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uid` TEXT, `account_id` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isFlagged` INTEGER NOT NULL, `hidden_state` INTEGER NOT NULL)");
        // DraftAttachment is created before Revision even though it references it. SQLite only
        // resolves foreign-key targets when rows are written, so the order of these CREATE
        // statements does not matter. Deleting a revision deletes its attachments.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DraftAttachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `revision_id` INTEGER NOT NULL, `name` TEXT, `attachment_uri` TEXT, `source_uri` TEXT, `thumbnail_uri` TEXT, `size` INTEGER, `content_type` TEXT, `source_type` INTEGER, FOREIGN KEY(`revision_id`) REFERENCES `Revision`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Lets lookups and cascade deletes by revision_id avoid scanning the whole attachment
        // table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DraftAttachment_revision_id` ON `DraftAttachment` (`revision_id`)");
        // Each Revision belongs to one Draft and is removed with it. previous_revision_id is
        // nullable, so a draft's first revision can have none. Backticks are needed at least for
        // from and to, which are SQL keywords.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Revision` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `draft_id` INTEGER NOT NULL, `previous_revision_id` INTEGER, `subject` TEXT, `sender` TEXT NOT NULL, `from` TEXT, `preview_text` TEXT, `to` TEXT, `cc` TEXT, `bcc` TEXT, `priority` INTEGER NOT NULL, `disposition_notification_requested` INTEGER NOT NULL, `bodyUri` TEXT, `localQuoteUri` TEXT, `sync_state` INTEGER NOT NULL, `creation_date` INTEGER NOT NULL, FOREIGN KEY(`draft_id`) REFERENCES `Draft`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Revision_draft_id` ON `Revision` (`draft_id`)");
        // Pairs each draft id with every revision id of that draft; because of the inner join, a
        // draft with no revisions yields no row. The exact text is repeated in onValidateSchema
        // and must stay identical there.
        _db.execSQL("CREATE VIEW `DraftRevisionView` AS SELECT draft.id AS draftId, revision.id AS revisionId FROM draft INNER JOIN revision ON draft.id = revision.draft_id");
        // Stores the schema identity hash under a fixed row id. INSERT OR REPLACE keeps a single
        // row if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd9c3e3cb12aa192717cdcd4431b3470c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Draft`");
        _db.execSQL("DROP TABLE IF EXISTS `DraftAttachment`");
        _db.execSQL("DROP TABLE IF EXISTS `Revision`");
        _db.execSQL("DROP VIEW IF EXISTS `DraftRevisionView`");
        // Registered callbacks are told only after the drops, so onDestructiveMigration sees the
        // already emptied schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a new database and hands the connection to each registered
        // callback in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened connection before anything else, so the remaining steps of the open
        // sequence work on it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection before any registered callback runs.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears full-text-search sync triggers before a migration changes tables; onPostMigrate
        // is empty and rebuilds nothing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks Draft, DraftAttachment, Revision and DraftRevisionView in that order, comparing
      // each expected description with what TableInfo.read or ViewInfo.read finds in the file. It
      // returns a failure naming the first mismatch, with both descriptions. Only when all four
      // match is the result valid.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDraft = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, SQL type, not-null flag, primary-key position (1 for id, 0
        // for the rest), default value and origin. id has not-null false because it is declared
        // INTEGER PRIMARY KEY without NOT NULL.
        _columnsDraft.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("isFlagged", new TableInfo.Column("isFlagged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("hidden_state", new TableInfo.Column("hidden_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Draft has no foreign keys or indices, so empty sets are compared; adding an index to the
        // table would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraft = new TableInfo("Draft", _columnsDraft, _foreignKeysDraft, _indicesDraft);
        final TableInfo _existingDraft = TableInfo.read(_db, "Draft");
        if (! _infoDraft.equals(_existingDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "Draft(com.meltarix.portal.android.mail.draftsync.entities.Draft).\n"
                  + " Expected:\n" + _infoDraft + "\n"
                  + " Found:\n" + _existingDraft);
        }
        final HashMap<String, TableInfo.Column> _columnsDraftAttachment = new HashMap<String, TableInfo.Column>(9);
        _columnsDraftAttachment.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAttachment.put("revision_id", new TableInfo.Column("revision_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAttachment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAttachment.put("attachment_uri", new TableInfo.Column("attachment_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAttachment.put("source_uri", new TableInfo.Column("source_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAttachment.put("thumbnail_uri", new TableInfo.Column("thumbnail_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAttachment.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAttachment.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAttachment.put("source_type", new TableInfo.Column("source_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftAttachment = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, ON DELETE action, ON UPDATE action, local columns
        // and referenced columns, mirroring the clause in createAllTables.
        _foreignKeysDraftAttachment.add(new TableInfo.ForeignKey("Revision", "CASCADE", "NO ACTION", Arrays.asList("revision_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDraftAttachment = new HashSet<TableInfo.Index>(1);
        // A non-unique ascending index; its name must equal the CREATE INDEX name exactly.
        _indicesDraftAttachment.add(new TableInfo.Index("index_DraftAttachment_revision_id", false, Arrays.asList("revision_id"), Arrays.asList("ASC")));
        final TableInfo _infoDraftAttachment = new TableInfo("DraftAttachment", _columnsDraftAttachment, _foreignKeysDraftAttachment, _indicesDraftAttachment);
        final TableInfo _existingDraftAttachment = TableInfo.read(_db, "DraftAttachment");
        if (! _infoDraftAttachment.equals(_existingDraftAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "DraftAttachment(com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment).\n"
                  + " Expected:\n" + _infoDraftAttachment + "\n"
                  + " Found:\n" + _existingDraftAttachment);
        }
        // Sixteen columns, the same count as the CREATE TABLE statement. A column added there must
        // also be added here, or validation reports a mismatch.
        final HashMap<String, TableInfo.Column> _columnsRevision = new HashMap<String, TableInfo.Column>(16);
        _columnsRevision.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevision.put("draft_id", new TableInfo.Column("draft_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevision.put("previous_revision_id", new TableInfo.Column("previous_revision_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevision.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sender is the only not-null TEXT column in Revision, matching TEXT NOT NULL in the
        // schema.
        _columnsRevision.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevision.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevision.put("preview_text", new TableInfo.Column("preview_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevision.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevision.put("cc", new TableInfo.Column("cc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevision.put("bcc", new TableInfo.Column("bcc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevision.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevision.put("disposition_notification_requested", new TableInfo.Column("disposition_notification_requested", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevision.put("bodyUri", new TableInfo.Column("bodyUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevision.put("localQuoteUri", new TableInfo.Column("localQuoteUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevision.put("sync_state", new TableInfo.Column("sync_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRevision.put("creation_date", new TableInfo.Column("creation_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRevision = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRevision.add(new TableInfo.ForeignKey("Draft", "CASCADE", "NO ACTION", Arrays.asList("draft_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRevision = new HashSet<TableInfo.Index>(1);
        _indicesRevision.add(new TableInfo.Index("index_Revision_draft_id", false, Arrays.asList("draft_id"), Arrays.asList("ASC")));
        final TableInfo _infoRevision = new TableInfo("Revision", _columnsRevision, _foreignKeysRevision, _indicesRevision);
        final TableInfo _existingRevision = TableInfo.read(_db, "Revision");
        if (! _infoRevision.equals(_existingRevision)) {
          return new RoomOpenHelper.ValidationResult(false, "Revision(com.meltarix.portal.android.mail.draftsync.entities.Revision).\n"
                  + " Expected:\n" + _infoRevision + "\n"
                  + " Found:\n" + _existingRevision);
        }
        // Views are compared by their SQL text, not column by column, so any textual difference
        // from the statement in createAllTables counts as a mismatch.
        final ViewInfo _infoDraftRevisionView = new ViewInfo("DraftRevisionView", "CREATE VIEW `DraftRevisionView` AS SELECT draft.id AS draftId, revision.id AS revisionId FROM draft INNER JOIN revision ON draft.id = revision.draft_id");
        final ViewInfo _existingDraftRevisionView = ViewInfo.read(_db, "DraftRevisionView");
        if (! _infoDraftRevisionView.equals(_existingDraftRevisionView)) {
          return new RoomOpenHelper.ValidationResult(false, "DraftRevisionView(com.meltarix.portal.android.mail.draftsync.entities.DraftRevisionView).\n"
                  + " Expected:\n" + _infoDraftRevisionView + "\n"
                  + " Found:\n" + _existingDraftRevisionView);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d9c3e3cb12aa192717cdcd4431b3470c", "da9460ff991bd85ce78d547e42e7920a");
    // Builds the helper configuration from the database name in Room's configuration and the
    // callback above. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in Room's configuration decides which SQLite implementation opens the
    // file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text-search shadow tables exist here, so this map stays empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    // Keys are lower-case view names. A write to draft or revision therefore also notifies
    // observers of DraftRevisionView.
    _viewTables.put("draftrevisionview", new HashSet<String>(Arrays.asList("draft","revision")));
    // Only these three tables are watched directly; the view is covered through the map above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Draft","DraftAttachment","Revision");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread, because the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Draft`");
      _db.execSQL("DELETE FROM `DraftAttachment`");
      _db.execSQL("DELETE FROM `Revision`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended. The checkpoint copies the write-ahead log into the
      // main file, and the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DraftDao.class, DraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DraftAttachmentDao.class, DraftAttachmentDao_Impl.getRequiredConverters());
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
    // Returns an empty list whatever specs are passed in.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DraftDao draftDao() {
    // Fast path without locking once the DAO exists. The second null check inside the lock stops
    // two threads that both missed here from building two instances.
    if (_draftDao != null) {
      return _draftDao;
    } else {
      synchronized(this) {
        if(_draftDao == null) {
          _draftDao = new DraftDao_Impl(this);
        }
        return _draftDao;
      }
    }
  }

  @Override
  public DraftAttachmentDao draftAttachmentDao() {
    // Same double-checked creation as draftDao(), sharing the lock on this database object.
    if (_draftAttachmentDao != null) {
      return _draftAttachmentDao;
    } else {
      synchronized(this) {
        if(_draftAttachmentDao == null) {
          _draftAttachmentDao = new DraftAttachmentDao_Impl(this);
        }
        return _draftAttachmentDao;
      }
    }
  }
}
