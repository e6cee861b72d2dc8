/*
 * Connects the mail database to SQLite through Room. It declares the schema, checks an existing
 * file against that schema, sets up change tracking, empties the tables on request and hands out
 * DAO objects. createOpenHelper installs a RoomOpenHelper delegate whose callbacks create or drop
 * every table, index and view, turn on foreign keys when a connection opens, and compare the live
 * schema with the expected one table by table. createInvalidationTracker tells Room which tables
 * to watch, including the full-text shadow table and the tables behind the view, so observers are
 * notified after writes. Each DAO accessor builds its implementation on first use and caches it in
 * a volatile field shared by every caller of this instance.
 */
package com.meltarix.portal.android.database.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.meltarix.portal.android.database.room.dao.AttachmentDao;
import com.meltarix.portal.android.database.room.dao.AttachmentDao_Impl;
import com.meltarix.portal.android.database.room.dao.FolderDao;
import com.meltarix.portal.android.database.room.dao.FolderDao_Impl;
import com.meltarix.portal.android.database.room.dao.MailDao;
import com.meltarix.portal.android.database.room.dao.MailDao_Impl;
import com.meltarix.portal.android.database.room.dao.MailSearchDao;
import com.meltarix.portal.android.database.room.dao.MailSearchDao_Impl;
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao;
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao_Impl;
import com.meltarix.portal.android.database.room.dao.RawDao;
import com.meltarix.portal.android.database.room.dao.RawDao_Impl;
import com.meltarix.portal.android.database.room.dao.SchemaOrgMailIdDao;
import com.meltarix.portal.android.database.room.dao.SchemaOrgMailIdDao_Impl;
import com.meltarix.portal.android.database.room.dao.TrustedDialogDiscountOfferDao;
import com.meltarix.portal.android.database.room.dao.TrustedDialogDiscountOfferDao_Impl;
import com.meltarix.portal.android.database.room.dao.TrustedDialogImageDao;
import com.meltarix.portal.android.database.room.dao.TrustedDialogImageDao_Impl;
import com.meltarix.portal.android.database.room.dao.VirtualFolderDao;
import com.meltarix.portal.android.database.room.dao.VirtualFolderDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of MailDatabase that Room's base class drives. The base class calls
 * createOpenHelper and createInvalidationTracker while it is being set up, so both must work
 * before any DAO accessor below is used.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MailDatabase_Impl extends MailDatabase {
  // Each DAO field is null until its accessor first runs and is then never reassigned. Being
  // volatile lets a thread that takes the unlocked fast path in the accessor see a fully
  // constructed object that another thread published under the lock.
  private volatile MailDao _mailDao;

  private volatile MailSearchDao _mailSearchDao;

  private volatile FolderDao _folderDao;

  private volatile VirtualFolderDao _virtualFolderDao;

  private volatile MailVirtualFolderXRefDao _mailVirtualFolderXRefDao;

  private volatile AttachmentDao _attachmentDao;

  private volatile RawDao _rawDao;

  private volatile TrustedDialogImageDao _trustedDialogImageDao;

  private volatile TrustedDialogDiscountOfferDao _trustedDialogDiscountOfferDao;

  private volatile SchemaOrgMailIdDao _schemaOrgMailIdDao;

  // Builds the SQLite open helper from Room's configuration. Every schema decision for a database
  // file goes through the delegate defined here: creating the schema, dropping it, validating it
  // and opening connections.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 21. The two strings passed after it are the hashes
    // RoomOpenHelper checks against what the file stores, and the first must stay equal to the
    // value inserted into room_master_table in createAllTables. Any schema change therefore needs
    // a new version, a matching hash and a migration, or the open fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
      // Lays down the whole schema on a new file, and again after dropAllTables when Room rebuilds
      // instead of migrating. Tables come before the view and the master row, because the view
      // selects from folder and mail.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Main message table. The AUTOINCREMENT _id is the key that the other tables point at
        // through their foreign keys. Columns marked NOT NULL here must also be declared not-null
        // in the matching check in onValidateSchema, or validation rejects the file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mail` (`textbody` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_mail_uid` TEXT NOT NULL, `folderId` INTEGER NOT NULL, `account_uid` TEXT NOT NULL, `account_id` INTEGER NOT NULL, `subject` TEXT, `sender` TEXT NOT NULL, `email_from` TEXT, `replyTo` TEXT, `email_to` TEXT, `cc` TEXT, `bcc` TEXT, `date` INTEGER, `internalDate` INTEGER NOT NULL, `priority` INTEGER, `dispositionNotificationExpected` INTEGER NOT NULL, `body` TEXT, `preview` TEXT, `hasAttachments` INTEGER NOT NULL, `hasNonInlineAttachments` INTEGER NOT NULL, `isUnread` INTEGER NOT NULL, `isForwarded` INTEGER NOT NULL, `isAnswered` INTEGER NOT NULL, `isStarred` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `sealUri` TEXT, `trustedLogo` TEXT, `trusted` INTEGER NOT NULL, `trustedLogoId` TEXT, `trustedCheckId` TEXT, `shouldShowPictures` INTEGER NOT NULL, `bodyDownloaded` INTEGER NOT NULL, `preview_downloaded` INTEGER, `mailBodyURI` TEXT, `pgpType` TEXT, `hasImages` INTEGER NOT NULL, `hasHtmlDisplayPart` INTEGER NOT NULL, `hasDisplayParts` INTEGER NOT NULL, `mailType` TEXT NOT NULL, `isOneClickNewsletterUnsubscription` INTEGER NOT NULL, `newsletterUnsubscribeUri` TEXT, `folderPath` TEXT, `folderType` TEXT, `isNew` INTEGER NOT NULL, `virtualFolderType` TEXT)");
        // A unique pair keeps a remote uid from repeating inside one account while still allowing
        // it in another. For example, ("acctA", "17") and ("acctB", "17") can both exist, but a
        // second ("acctA", "17") violates the index.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mail_account_uid_remote_mail_uid` ON `mail` (`account_uid`, `remote_mail_uid`)");
        // Full-text search table using SQLite's FTS4 module. Nothing in the schema links its rows
        // to mail, so any code that writes a mail row has to keep the matching search row in step
        // itself.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `mailSearch` USING FTS4(`subject` TEXT, `sender` TEXT, `from` TEXT, `reply` TEXT, `to` TEXT, `cc` TEXT, `bcc` TEXT, `body` TEXT, `preview` TEXT, `hint` TEXT)");
        // Folder table. mail.folderId is matched against this table's _id only inside
        // mail_extended_view, because no foreign key ties the two together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `folder` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_folder_uid` TEXT NOT NULL, `account_uid` TEXT NOT NULL, `account_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `type` INTEGER NOT NULL, `unread_count` INTEGER NOT NULL, `total_mail_count` INTEGER NOT NULL, `is_sync_enabled` INTEGER NOT NULL, `parent_folder_id` INTEGER NOT NULL, `last_synced` INTEGER NOT NULL, `depth` INTEGER NOT NULL, `currently_refreshing` INTEGER NOT NULL, `sorting_path` TEXT NOT NULL, `etag` TEXT, `expire_days` INTEGER, `last_visit` INTEGER NOT NULL)");
        // Same uniqueness rule as for mail: a remote folder uid is unique within an account but
        // may repeat across accounts.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_folder_account_uid_remote_folder_uid` ON `folder` (`account_uid`, `remote_folder_uid`)");
        // Virtual folders use camelCase column names, unlike the snake_case names in folder.
        // Queries and the validation map must spell each name exactly as written here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `virtualFolders` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteVirtualFolderUid` TEXT NOT NULL, `accountUuid` TEXT NOT NULL, `accountId` INTEGER NOT NULL, `name` TEXT NOT NULL, `remoteQuery` TEXT NOT NULL, `type` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `totalMailCount` INTEGER NOT NULL, `currentlyRefreshing` INTEGER NOT NULL, `lastSynced` INTEGER NOT NULL, `lastVisit` INTEGER NOT NULL, `etag` TEXT, `sortKey` INTEGER, `newMessages` INTEGER NOT NULL, `newMailsQuery` TEXT NOT NULL, `clearNewQuery` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_virtualFolders_remoteVirtualFolderUid_accountUuid` ON `virtualFolders` (`remoteVirtualFolderUid`, `accountUuid`)");
        // Join table linking mails to virtual folders, with a composite key so each pair appears
        // at most once. Deleting a mail or a virtual folder removes its link rows through ON
        // DELETE CASCADE, which only takes effect once onOpen has turned foreign keys on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mailVirtualFolderXRef` (`mailId` INTEGER NOT NULL, `virtualFolderId` INTEGER NOT NULL, PRIMARY KEY(`mailId`, `virtualFolderId`), FOREIGN KEY(`mailId`) REFERENCES `mail`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`virtualFolderId`) REFERENCES `virtualFolders`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Attachment rows belong to a mail through mailId and are removed along with it on delete.
        // Changing a mail's _id is not propagated to them because ON UPDATE is NO ACTION.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attachment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mailId` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `name` TEXT, `size` INTEGER NOT NULL, `status` INTEGER NOT NULL, `contentDescription` TEXT, `localPathUri` TEXT, `temporaryUri` TEXT, `androidStoreData` TEXT, `uri` TEXT NOT NULL, `attachmentId` INTEGER NOT NULL, `contentId` TEXT, `inline` INTEGER NOT NULL, FOREIGN KEY(`mailId`) REFERENCES `mail`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Two attachment rows can never share a uri, even if they belong to different mails.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_attachment_uri` ON `attachment` (`uri`)");
        // Here `_id` is the reference to mail._id, not this table's own key; the key is imageId.
        // Several image rows can point at the same mail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trusteddialogimages` (`imageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` INTEGER NOT NULL, `trustedDialogImageUrl` TEXT NOT NULL, FOREIGN KEY(`_id`) REFERENCES `mail`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Discount offers cascade on both update and delete. Changing mail._id rewrites mailId
        // here, and deleting the mail removes its offers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trusteddialogdiscountoffer` (`discountOfferId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mailId` INTEGER NOT NULL, `description` TEXT NOT NULL, `discountCode` TEXT NOT NULL, `availabilityStarts` TEXT NOT NULL, `availabilityEnds` TEXT, FOREIGN KEY(`mailId`) REFERENCES `mail`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Because mailId is the whole primary key, each mail appears at most once in this table,
        // and the row follows its mail on update and delete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SchemaOrgMailId` (`mailId` INTEGER NOT NULL, PRIMARY KEY(`mailId`), FOREIGN KEY(`mailId`) REFERENCES `mail`(`_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The comma join with WHERE keeps only mails whose folderId matches an existing
        // folder._id, so a mail whose folder row is missing does not appear in the view. The
        // unqualified folderId resolves to mail's column because folder has no column of that
        // name.
        _db.execSQL("CREATE VIEW `mail_extended_view` AS SELECT folder.path AS folderPath, folder.type AS folderType, folder.is_sync_enabled AS isSyncEnabled, mail.* FROM folder, mail WHERE  folder._id = folderId");
        // Bookkeeping table that RoomOpenHelper reads on later opens to compare the stored
        // identity hash with the one it expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The string written here must equal the first hash passed to RoomOpenHelper at the end of
        // the delegate. INSERT OR REPLACE keeps a single row even when the schema is created again
        // after a drop.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9def493edb05fa374fe44e049f9dcc72')");
      }

      // Called when Room rebuilds the schema without a migration path. It removes every table and
      // the view, then lets registered callbacks react to the data loss.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `mail`");
        _db.execSQL("DROP TABLE IF EXISTS `mailSearch`");
        _db.execSQL("DROP TABLE IF EXISTS `folder`");
        _db.execSQL("DROP TABLE IF EXISTS `virtualFolders`");
        _db.execSQL("DROP TABLE IF EXISTS `mailVirtualFolderXRef`");
        _db.execSQL("DROP TABLE IF EXISTS `attachment`");
        _db.execSQL("DROP TABLE IF EXISTS `trusteddialogimages`");
        _db.execSQL("DROP TABLE IF EXISTS `trusteddialogdiscountoffer`");
        _db.execSQL("DROP TABLE IF EXISTS `SchemaOrgMailId`");
        _db.execSQL("DROP VIEW IF EXISTS `mail_extended_view`");
        // mCallbacks may be null when no callbacks were registered, so the loop is guarded.
        // Callbacks run only after all drops have finished, and they run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a newly created file, after createAllTables, and forwards the event to
      // registered callbacks in order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection opens. The steps are ordered so that callbacks already see
      // foreign keys enabled and invalidation tracking in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class before anything else, so later work in this
        // method and in the callbacks can reach it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up Room's change tracking on this connection, which is what lets queries over the
        // tables named in createInvalidationTracker be notified after writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes the triggers Room keeps for full-text tables so
      // that table changes made during migration do not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the opened file against the expected schema, one table or view at a time. The first
      // mismatch ends the check with a failure whose message names the table and its entity and
      // prints the expected layout next to the found one. Later tables are then not examined.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes the name, the declared type, the not-null flag, the position in the
        // primary key (0 means not part of it), the default value (none here) and where the column
        // came from. The map key must equal the column name.
        final HashMap<String, TableInfo.Column> _columnsMail = new HashMap<String, TableInfo.Column>(49);
        _columnsMail.put("textbody", new TableInfo.Column("textbody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks _id as the only primary-key column. If an existing file declared a
        // different key column, validation would fail at the mail table.
        _columnsMail.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("remote_mail_uid", new TableInfo.Column("remote_mail_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("folderId", new TableInfo.Column("folderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("account_uid", new TableInfo.Column("account_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("email_from", new TableInfo.Column("email_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("replyTo", new TableInfo.Column("replyTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("email_to", new TableInfo.Column("email_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("cc", new TableInfo.Column("cc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("bcc", new TableInfo.Column("bcc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("internalDate", new TableInfo.Column("internalDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("dispositionNotificationExpected", new TableInfo.Column("dispositionNotificationExpected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("hasAttachments", new TableInfo.Column("hasAttachments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("hasNonInlineAttachments", new TableInfo.Column("hasNonInlineAttachments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("isUnread", new TableInfo.Column("isUnread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("isForwarded", new TableInfo.Column("isForwarded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("isAnswered", new TableInfo.Column("isAnswered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("isStarred", new TableInfo.Column("isStarred", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("sealUri", new TableInfo.Column("sealUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("trustedLogo", new TableInfo.Column("trustedLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("trusted", new TableInfo.Column("trusted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("trustedLogoId", new TableInfo.Column("trustedLogoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("trustedCheckId", new TableInfo.Column("trustedCheckId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("shouldShowPictures", new TableInfo.Column("shouldShowPictures", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("bodyDownloaded", new TableInfo.Column("bodyDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("preview_downloaded", new TableInfo.Column("preview_downloaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("mailBodyURI", new TableInfo.Column("mailBodyURI", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("pgpType", new TableInfo.Column("pgpType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("hasImages", new TableInfo.Column("hasImages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("hasHtmlDisplayPart", new TableInfo.Column("hasHtmlDisplayPart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("hasDisplayParts", new TableInfo.Column("hasDisplayParts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("mailType", new TableInfo.Column("mailType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("isOneClickNewsletterUnsubscription", new TableInfo.Column("isOneClickNewsletterUnsubscription", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("newsletterUnsubscribeUri", new TableInfo.Column("newsletterUnsubscribeUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("folderPath", new TableInfo.Column("folderPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("folderType", new TableInfo.Column("folderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMail.put("virtualFolderType", new TableInfo.Column("virtualFolderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means the stored mail table must have no foreign keys at all. Adding one
        // only on the database side would make this check fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMail = new HashSet<TableInfo.Index>(1);
        _indicesMail.add(new TableInfo.Index("index_mail_account_uid_remote_mail_uid", true, Arrays.asList("account_uid", "remote_mail_uid"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoMail = new TableInfo("mail", _columnsMail, _foreignKeysMail, _indicesMail);
        // Reads the real column, foreign-key and index layout of the mail table from the open
        // database, for comparison with the expected description.
        final TableInfo _existingMail = TableInfo.read(_db, "mail");
        // Any single difference fails the check. For example, a stored mail table that declares
        // subject NOT NULL has notNull true where false is expected, and the result carries false
        // with a message that starts with the table name.
        if (! _infoMail.equals(_existingMail)) {
          return new RoomOpenHelper.ValidationResult(false, "mail(com.meltarix.portal.android.database.room.entities.MailEntity).\n"
                  + " Expected:\n" + _infoMail + "\n"
                  + " Found:\n" + _existingMail);
        }
        // For the full-text table only the set of column names and the creation SQL are described.
        // Unlike the regular tables, no types or not-null flags are checked.
        final HashSet<String> _columnsMailSearch = new HashSet<String>(11);
        _columnsMailSearch.add("subject");
        _columnsMailSearch.add("sender");
        _columnsMailSearch.add("from");
        _columnsMailSearch.add("reply");
        _columnsMailSearch.add("to");
        _columnsMailSearch.add("cc");
        _columnsMailSearch.add("bcc");
        _columnsMailSearch.add("body");
        _columnsMailSearch.add("preview");
        _columnsMailSearch.add("hint");
        final FtsTableInfo _infoMailSearch = new FtsTableInfo("mailSearch", _columnsMailSearch, "CREATE VIRTUAL TABLE IF NOT EXISTS `mailSearch` USING FTS4(`subject` TEXT, `sender` TEXT, `from` TEXT, `reply` TEXT, `to` TEXT, `cc` TEXT, `bcc` TEXT, `body` TEXT, `preview` TEXT, `hint` TEXT)");
        final FtsTableInfo _existingMailSearch = FtsTableInfo.read(_db, "mailSearch");
        if (! _infoMailSearch.equals(_existingMailSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "mailSearch(com.meltarix.portal.android.database.room.entities.MailSearchEntity).\n"
                  + " Expected:\n" + _infoMailSearch + "\n"
                  + " Found:\n" + _existingMailSearch);
        }
        // Folder expectations follow the same pattern as for mail: one Column per declared column,
        // no foreign keys, and one unique index.
        final HashMap<String, TableInfo.Column> _columnsFolder = new HashMap<String, TableInfo.Column>(18);
        _columnsFolder.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("remote_folder_uid", new TableInfo.Column("remote_folder_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("account_uid", new TableInfo.Column("account_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("unread_count", new TableInfo.Column("unread_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("total_mail_count", new TableInfo.Column("total_mail_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("is_sync_enabled", new TableInfo.Column("is_sync_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("parent_folder_id", new TableInfo.Column("parent_folder_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("last_synced", new TableInfo.Column("last_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("depth", new TableInfo.Column("depth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("currently_refreshing", new TableInfo.Column("currently_refreshing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("sorting_path", new TableInfo.Column("sorting_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("etag", new TableInfo.Column("etag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("expire_days", new TableInfo.Column("expire_days", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("last_visit", new TableInfo.Column("last_visit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFolder = new HashSet<TableInfo.Index>(1);
        _indicesFolder.add(new TableInfo.Index("index_folder_account_uid_remote_folder_uid", true, Arrays.asList("account_uid", "remote_folder_uid"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoFolder = new TableInfo("folder", _columnsFolder, _foreignKeysFolder, _indicesFolder);
        final TableInfo _existingFolder = TableInfo.read(_db, "folder");
        if (! _infoFolder.equals(_existingFolder)) {
          return new RoomOpenHelper.ValidationResult(false, "folder(com.meltarix.portal.android.database.room.entities.FolderEntity).\n"
                  + " Expected:\n" + _infoFolder + "\n"
                  + " Found:\n" + _existingFolder);
        }
        final HashMap<String, TableInfo.Column> _columnsVirtualFolders = new HashMap<String, TableInfo.Column>(17);
        _columnsVirtualFolders.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("remoteVirtualFolderUid", new TableInfo.Column("remoteVirtualFolderUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("accountUuid", new TableInfo.Column("accountUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("remoteQuery", new TableInfo.Column("remoteQuery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("totalMailCount", new TableInfo.Column("totalMailCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("currentlyRefreshing", new TableInfo.Column("currentlyRefreshing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("lastSynced", new TableInfo.Column("lastSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("lastVisit", new TableInfo.Column("lastVisit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("etag", new TableInfo.Column("etag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("sortKey", new TableInfo.Column("sortKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("newMessages", new TableInfo.Column("newMessages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("newMailsQuery", new TableInfo.Column("newMailsQuery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVirtualFolders.put("clearNewQuery", new TableInfo.Column("clearNewQuery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVirtualFolders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVirtualFolders = new HashSet<TableInfo.Index>(1);
        _indicesVirtualFolders.add(new TableInfo.Index("index_virtualFolders_remoteVirtualFolderUid_accountUuid", true, Arrays.asList("remoteVirtualFolderUid", "accountUuid"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoVirtualFolders = new TableInfo("virtualFolders", _columnsVirtualFolders, _foreignKeysVirtualFolders, _indicesVirtualFolders);
        final TableInfo _existingVirtualFolders = TableInfo.read(_db, "virtualFolders");
        if (! _infoVirtualFolders.equals(_existingVirtualFolders)) {
          return new RoomOpenHelper.ValidationResult(false, "virtualFolders(com.meltarix.portal.android.database.room.entities.VirtualFolderEntity).\n"
                  + " Expected:\n" + _infoVirtualFolders + "\n"
                  + " Found:\n" + _existingVirtualFolders);
        }
        // The join table has two key columns, so both appear with nonzero positions.
        final HashMap<String, TableInfo.Column> _columnsMailVirtualFolderXRef = new HashMap<String, TableInfo.Column>(2);
        _columnsMailVirtualFolderXRef.put("mailId", new TableInfo.Column("mailId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailVirtualFolderXRef.put("virtualFolderId", new TableInfo.Column("virtualFolderId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMailVirtualFolderXRef = new HashSet<TableInfo.ForeignKey>(2);
        // A ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. So "CASCADE", "NO ACTION" corresponds to ON
        // DELETE CASCADE ON UPDATE NO ACTION in the DDL.
        _foreignKeysMailVirtualFolderXRef.add(new TableInfo.ForeignKey("mail", "CASCADE", "NO ACTION", Arrays.asList("mailId"), Arrays.asList("_id")));
        _foreignKeysMailVirtualFolderXRef.add(new TableInfo.ForeignKey("virtualFolders", "CASCADE", "NO ACTION", Arrays.asList("virtualFolderId"), Arrays.asList("_id")));
        // The join table declares no extra index. An index added in SQL alone would make the
        // stored table differ from this empty set.
        final HashSet<TableInfo.Index> _indicesMailVirtualFolderXRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMailVirtualFolderXRef = new TableInfo("mailVirtualFolderXRef", _columnsMailVirtualFolderXRef, _foreignKeysMailVirtualFolderXRef, _indicesMailVirtualFolderXRef);
        final TableInfo _existingMailVirtualFolderXRef = TableInfo.read(_db, "mailVirtualFolderXRef");
        if (! _infoMailVirtualFolderXRef.equals(_existingMailVirtualFolderXRef)) {
          return new RoomOpenHelper.ValidationResult(false, "mailVirtualFolderXRef(com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity).\n"
                  + " Expected:\n" + _infoMailVirtualFolderXRef + "\n"
                  + " Found:\n" + _existingMailVirtualFolderXRef);
        }
        // Attachment expectations, including its single foreign key to mail and the unique index
        // on uri.
        final HashMap<String, TableInfo.Column> _columnsAttachment = new HashMap<String, TableInfo.Column>(14);
        _columnsAttachment.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("mailId", new TableInfo.Column("mailId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("contentDescription", new TableInfo.Column("contentDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("localPathUri", new TableInfo.Column("localPathUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("temporaryUri", new TableInfo.Column("temporaryUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("androidStoreData", new TableInfo.Column("androidStoreData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("attachmentId", new TableInfo.Column("attachmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachment.put("inline", new TableInfo.Column("inline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachment = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAttachment.add(new TableInfo.ForeignKey("mail", "CASCADE", "NO ACTION", Arrays.asList("mailId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesAttachment = new HashSet<TableInfo.Index>(1);
        _indicesAttachment.add(new TableInfo.Index("index_attachment_uri", true, Arrays.asList("uri"), Arrays.asList("ASC")));
        final TableInfo _infoAttachment = new TableInfo("attachment", _columnsAttachment, _foreignKeysAttachment, _indicesAttachment);
        final TableInfo _existingAttachment = TableInfo.read(_db, "attachment");
        if (! _infoAttachment.equals(_existingAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "attachment(com.meltarix.portal.android.database.room.entities.AttachmentEntity).\n"
                  + " Expected:\n" + _infoAttachment + "\n"
                  + " Found:\n" + _existingAttachment);
        }
        // Trusted-dialog image expectations. imageId is the key, at position 1, and `_id` is an
        // ordinary not-null column.
        final HashMap<String, TableInfo.Column> _columnsTrustedDialogImages = new HashMap<String, TableInfo.Column>(3);
        _columnsTrustedDialogImages.put("imageId", new TableInfo.Column("imageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDialogImages.put("_id", new TableInfo.Column("_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDialogImages.put("trustedDialogImageUrl", new TableInfo.Column("trustedDialogImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrustedDialogImages = new HashSet<TableInfo.ForeignKey>(1);
        // Both the local and the referenced column are named `_id`, because this table stores the
        // mail's id under that name.
        _foreignKeysTrustedDialogImages.add(new TableInfo.ForeignKey("mail", "CASCADE", "NO ACTION", Arrays.asList("_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesTrustedDialogImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrustedDialogImages = new TableInfo("trusteddialogimages", _columnsTrustedDialogImages, _foreignKeysTrustedDialogImages, _indicesTrustedDialogImages);
        final TableInfo _existingTrustedDialogImages = TableInfo.read(_db, "trusteddialogimages");
        if (! _infoTrustedDialogImages.equals(_existingTrustedDialogImages)) {
          return new RoomOpenHelper.ValidationResult(false, "trusteddialogimages(com.meltarix.portal.android.database.room.entities.TrustedDialogImageEntity).\n"
                  + " Expected:\n" + _infoTrustedDialogImages + "\n"
                  + " Found:\n" + _existingTrustedDialogImages);
        }
        // Discount-offer expectations. availabilityEnds is the only column that may be null.
        final HashMap<String, TableInfo.Column> _columnsTrustedDialogDiscountOffer = new HashMap<String, TableInfo.Column>(6);
        _columnsTrustedDialogDiscountOffer.put("discountOfferId", new TableInfo.Column("discountOfferId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDialogDiscountOffer.put("mailId", new TableInfo.Column("mailId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDialogDiscountOffer.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDialogDiscountOffer.put("discountCode", new TableInfo.Column("discountCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDialogDiscountOffer.put("availabilityStarts", new TableInfo.Column("availabilityStarts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDialogDiscountOffer.put("availabilityEnds", new TableInfo.Column("availabilityEnds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrustedDialogDiscountOffer = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTrustedDialogDiscountOffer.add(new TableInfo.ForeignKey("mail", "CASCADE", "CASCADE", Arrays.asList("mailId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesTrustedDialogDiscountOffer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrustedDialogDiscountOffer = new TableInfo("trusteddialogdiscountoffer", _columnsTrustedDialogDiscountOffer, _foreignKeysTrustedDialogDiscountOffer, _indicesTrustedDialogDiscountOffer);
        final TableInfo _existingTrustedDialogDiscountOffer = TableInfo.read(_db, "trusteddialogdiscountoffer");
        if (! _infoTrustedDialogDiscountOffer.equals(_existingTrustedDialogDiscountOffer)) {
          return new RoomOpenHelper.ValidationResult(false, "trusteddialogdiscountoffer(com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity).\n"
                  + " Expected:\n" + _infoTrustedDialogDiscountOffer + "\n"
                  + " Found:\n" + _existingTrustedDialogDiscountOffer);
        }
        // A single-column table whose only column is also its primary key and its foreign key.
        final HashMap<String, TableInfo.Column> _columnsSchemaOrgMailId = new HashMap<String, TableInfo.Column>(1);
        _columnsSchemaOrgMailId.put("mailId", new TableInfo.Column("mailId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchemaOrgMailId = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades on both update and delete, like the discount-offer table.
        _foreignKeysSchemaOrgMailId.add(new TableInfo.ForeignKey("mail", "CASCADE", "CASCADE", Arrays.asList("mailId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesSchemaOrgMailId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchemaOrgMailId = new TableInfo("SchemaOrgMailId", _columnsSchemaOrgMailId, _foreignKeysSchemaOrgMailId, _indicesSchemaOrgMailId);
        final TableInfo _existingSchemaOrgMailId = TableInfo.read(_db, "SchemaOrgMailId");
        if (! _infoSchemaOrgMailId.equals(_existingSchemaOrgMailId)) {
          return new RoomOpenHelper.ValidationResult(false, "SchemaOrgMailId(com.meltarix.portal.android.database.room.entities.SchemaOrgMailIdEntity).\n"
                  + " Expected:\n" + _infoSchemaOrgMailId + "\n"
                  + " Found:\n" + _existingSchemaOrgMailId);
        }
        final ViewInfo _infoMailExtendedView = new ViewInfo("mail_extended_view", "CREATE VIEW `mail_extended_view` AS SELECT folder.path AS folderPath, folder.type AS folderType, folder.is_sync_enabled AS isSyncEnabled, mail.* FROM folder, mail WHERE  folder._id = folderId");
        final ViewInfo _existingMailExtendedView = ViewInfo.read(_db, "mail_extended_view");
        if (! _infoMailExtendedView.equals(_existingMailExtendedView)) {
          return new RoomOpenHelper.ValidationResult(false, "mail_extended_view(com.meltarix.portal.android.database.room.entities.ExtendedMailView).\n"
                  + " Expected:\n" + _infoMailExtendedView + "\n"
                  + " Found:\n" + _existingMailExtendedView);
        }
        // Reached only when every table and the view matched, so an open never proceeds on a
        // partly matching schema.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work is needed after a migration step, so this hook is left empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "9def493edb05fa374fe44e049f9dcc72", "1cf745f322f9f7781b9cd34017b652f2");
    // Combines the application context and the database name from Room's configuration with the
    // callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The actual helper comes from the factory configured on Room. This class only supplies the
    // callback and the configuration and does not choose the SQLite implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Describes to Room which tables can change. Writes to any of them notify observers of queries
  // that read them.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    // Maps the full-text table to its FTS4 content shadow table, so that writes landing in
    // mailSearch_content are reported as changes to mailSearch.
    _shadowTablesMap.put("mailSearch", "mailSearch_content");
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    // Lists the tables behind mail_extended_view. A write to folder or to mail then also notifies
    // observers of the view, which cannot be written directly.
    _viewTables.put("mail_extended_view", new HashSet<String>(2));
    _viewTables.get("mail_extended_view").add("folder");
    _viewTables.get("mail_extended_view").add("mail");
    // The tracked table names must match the names created in createAllTables exactly, including
    // case, such as trusteddialogimages and SchemaOrgMailId.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mail","mailSearch","folder","virtualFolders","mailVirtualFolderXRef","attachment","trusteddialogimages","trusteddialogdiscountoffer","SchemaOrgMailId");
  }

  // Empties every table in one transaction, then compacts the file. It must not be called on the
  // main thread.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, so the blocking deletes and the VACUUM below never
    // run there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Delays foreign-key checks until commit, so that the order of the deletes below cannot trip
      // a constraint partway through. Only the state at commit has to be consistent.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deleting mail first also cascades into its child tables while foreign keys are on. The
      // later deletes then clear whatever is left, such as virtualFolders and its links.
      _db.execSQL("DELETE FROM `mail`");
      _db.execSQL("DELETE FROM `mailSearch`");
      _db.execSQL("DELETE FROM `folder`");
      _db.execSQL("DELETE FROM `virtualFolders`");
      _db.execSQL("DELETE FROM `mailVirtualFolderXRef`");
      _db.execSQL("DELETE FROM `attachment`");
      _db.execSQL("DELETE FROM `trusteddialogimages`");
      _db.execSQL("DELETE FROM `trusteddialogdiscountoffer`");
      _db.execSQL("DELETE FROM `SchemaOrgMailId`");
      // Marks the transaction as successful only after all nine deletes have run. If any delete
      // throws, endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure, so the transaction is always closed and the cleanup below still
      // takes place.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so that the deleted pages reach the main file
      // before VACUUM rewrites it. The cursor is closed at once because no result is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
      // transaction, endTransaction leaves that one open, inTransaction() returns true and
      // compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // For each DAO interface, lists the type converters its implementation needs, so Room can check
  // that the database configuration supplies them.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry asks the implementation class for its own list, so the map follows what each DAO
    // reports.
    _typeConvertersMap.put(MailDao.class, MailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MailSearchDao.class, MailSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FolderDao.class, FolderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VirtualFolderDao.class, VirtualFolderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MailVirtualFolderXRefDao.class, MailVirtualFolderXRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RawDao.class, RawDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrustedDialogImageDao.class, TrustedDialogImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrustedDialogDiscountOfferDao.class, TrustedDialogDiscountOfferDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SchemaOrgMailIdDao.class, SchemaOrgMailIdDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration needs a spec object, so the returned set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so version upgrades rely on migrations supplied through Room's
  // configuration, or on dropAllTables and createAllTables when destructive fallback is allowed.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // Lazily creates the mail DAO with double-checked locking. If two threads call it at once while
  // the field is null, both miss the fast path and one builds the DAO inside the lock. The other
  // then finds the field set and returns the same object.
  @Override
  public MailDao mailDao() {
    // Fast path without locking. The volatile read guarantees a non-null value refers to a
    // completed object.
    if (_mailDao != null) {
      return _mailDao;
    } else {
      // Locking on this database instance means every DAO accessor shares one monitor, so
      // concurrent first calls to different accessors also wait for each other.
      synchronized(this) {
        // Re-checked under the lock, because another thread may have assigned the field between
        // the unlocked check and acquiring the monitor.
        if(_mailDao == null) {
          // The DAO receives this database, so it works through the same open helper and
          // invalidation tracker as everything else here.
          _mailDao = new MailDao_Impl(this);
        }
        return _mailDao;
      }
    }
  }

  // Same lazy, locked construction for the search DAO. It is created at most once per database
  // instance.
  @Override
  public MailSearchDao mailSearchDao() {
    if (_mailSearchDao != null) {
      return _mailSearchDao;
    } else {
      synchronized(this) {
        if(_mailSearchDao == null) {
          _mailSearchDao = new MailSearchDao_Impl(this);
        }
        return _mailSearchDao;
      }
    }
  }

  // Folder DAO, built on first use under the shared lock and cached afterwards.
  @Override
  public FolderDao folderDao() {
    if (_folderDao != null) {
      return _folderDao;
    } else {
      synchronized(this) {
        if(_folderDao == null) {
          _folderDao = new FolderDao_Impl(this);
        }
        return _folderDao;
      }
    }
  }

  // Virtual-folder DAO, following the same check, lock and re-check sequence.
  @Override
  public VirtualFolderDao virtualFolderDao() {
    if (_virtualFolderDao != null) {
      return _virtualFolderDao;
    } else {
      synchronized(this) {
        if(_virtualFolderDao == null) {
          _virtualFolderDao = new VirtualFolderDao_Impl(this);
        }
        return _virtualFolderDao;
      }
    }
  }

  // DAO for the mail/virtual-folder join table, created at most once and then returned without
  // locking.
  @Override
  public MailVirtualFolderXRefDao mailVirtualFolderXRefDao() {
    if (_mailVirtualFolderXRefDao != null) {
      return _mailVirtualFolderXRefDao;
    } else {
      synchronized(this) {
        if(_mailVirtualFolderXRefDao == null) {
          _mailVirtualFolderXRefDao = new MailVirtualFolderXRefDao_Impl(this);
        }
        return _mailVirtualFolderXRefDao;
      }
    }
  }

  // Attachment DAO, cached after its first construction.
  @Override
  public AttachmentDao attachmentDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDao_Impl(this);
        }
        return _attachmentDao;
      }
    }
  }

  // DAO named RawDao, built lazily in the same way as the others.
  @Override
  public RawDao rawDao() {
    if (_rawDao != null) {
      return _rawDao;
    } else {
      synchronized(this) {
        if(_rawDao == null) {
          _rawDao = new RawDao_Impl(this);
        }
        return _rawDao;
      }
    }
  }

  // DAO for trusted-dialog images, created once under the lock.
  @Override
  public TrustedDialogImageDao trustedDialogImageDao() {
    if (_trustedDialogImageDao != null) {
      return _trustedDialogImageDao;
    } else {
      synchronized(this) {
        if(_trustedDialogImageDao == null) {
          _trustedDialogImageDao = new TrustedDialogImageDao_Impl(this);
        }
        return _trustedDialogImageDao;
      }
    }
  }

  // DAO for trusted-dialog discount offers, cached after first use.
  @Override
  public TrustedDialogDiscountOfferDao trustedDialogDiscountOfferDao() {
    if (_trustedDialogDiscountOfferDao != null) {
      return _trustedDialogDiscountOfferDao;
    } else {
      synchronized(this) {
        if(_trustedDialogDiscountOfferDao == null) {
          _trustedDialogDiscountOfferDao = new TrustedDialogDiscountOfferDao_Impl(this);
        }
        return _trustedDialogDiscountOfferDao;
      }
    }
  }

  // DAO for the SchemaOrgMailId table. Like every accessor here, it always returns the same
  // instance for one database object.
  @Override
  public SchemaOrgMailIdDao schemaOrgMailIdDao() {
    if (_schemaOrgMailIdDao != null) {
      return _schemaOrgMailIdDao;
    } else {
      synchronized(this) {
        if(_schemaOrgMailIdDao == null) {
          _schemaOrgMailIdDao = new SchemaOrgMailIdDao_Impl(this);
        }
        return _schemaOrgMailIdDao;
      }
    }
  }
}
