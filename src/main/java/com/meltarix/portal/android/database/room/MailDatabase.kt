/*
 * Declares the Room database that holds mail, folders, virtual folders, attachments, search and
 * trusted-dialog data, together with the chain of raw-SQL migrations that brings an older
 * on-device file up to version 21. Room generates the concrete class and every DAO implementation
 * from the abstract accessors. Each Migration object covers one version step. ALL_MIGRATIONS hands
 * all of them to the builder, so Room can run them in order from whatever version is installed.
 * Table names come from the package constants. Two steps rebuild a table by rename, recreate, copy
 * and drop, because SQLite cannot change the definition of an existing column.
 */
package com.meltarix.portal.android.database.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.meltarix.portal.android.database.room.dao.AttachmentDao
import com.meltarix.portal.android.database.room.dao.FolderDao
import com.meltarix.portal.android.database.room.dao.MailDao
import com.meltarix.portal.android.database.room.dao.MailSearchDao
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao
import com.meltarix.portal.android.database.room.dao.RawDao
import com.meltarix.portal.android.database.room.dao.SchemaOrgMailIdDao
import com.meltarix.portal.android.database.room.dao.TrustedDialogDiscountOfferDao
import com.meltarix.portal.android.database.room.dao.TrustedDialogImageDao
import com.meltarix.portal.android.database.room.dao.VirtualFolderDao
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailSearchEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.database.room.entities.SchemaOrgMailIdEntity
import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity
import com.meltarix.portal.android.database.room.entities.TrustedDialogImageEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

/**
 * The version must equal the end version of the last step in ALL_MIGRATIONS; raising it without a
 * matching step leaves Room no upgrade path. After migrating, Room checks the resulting schema
 * against every entity listed here and throws on a mismatch. A column added to an entity therefore
 * needs SQL that produces exactly the same definition, including its NOT NULL flag and default.
 */
@Database(
    entities = [
        MailEntity::class,
        AttachmentEntity::class,
        FolderEntity::class,
        VirtualFolderEntity::class,
        MailVirtualFolderXRefEntity::class,
        MailSearchEntity::class,
        TrustedDialogImageEntity::class,
        SchemaOrgMailIdEntity::class,
        TrustedDialogDiscountOfferEntity::class
    ],
    version = 21
)
/**
 * Room applies the converter's methods to every entity and DAO of this database, so converted
 * fields need no per-field annotation.
 */
@TypeConverters(DateTimeConverter::class)
abstract class MailDatabase : RoomDatabase() {
    /**
     * Room generates each accessor's body; the returned DAO runs its queries against this database
     * instance.
     */
    abstract fun mailDao(): MailDao
    abstract fun folderDao(): FolderDao
    abstract fun rawDao(): RawDao
    abstract fun virtualFolderDao(): VirtualFolderDao
    abstract fun mailVirtualFolderXRefDao(): MailVirtualFolderXRefDao
    abstract fun mailSearchDao(): MailSearchDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun trustedDialogImageDao(): TrustedDialogImageDao
    abstract fun schemaOrgMailIdDao(): SchemaOrgMailIdDao
    abstract fun trustedDialogDiscountOfferDao(): TrustedDialogDiscountOfferDao

    companion object {
        /**
         * Both columns are nullable, so existing mail rows get NULL and no default is needed.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE '$MAIL_TABLE_NAME' ADD COLUMN 'folderPath' TEXT")
                database.execSQL("ALTER TABLE '$MAIL_TABLE_NAME' ADD COLUMN 'folderType' TEXT")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // There is no WHERE clause, so every folder row loses its stored etag in this
                // step.
                database.execSQL("UPDATE '$FOLDER_TABLE_NAME' SET 'etag'=NULL")
            }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF EXISTS keeps the step from failing on a file where either group table was
                // never created.
                database.execSQL("DROP TABLE IF EXISTS 'mailGroupXRef'")
                database.execSQL("DROP TABLE IF EXISTS 'groups'")

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS '$VIRTUAL_FOLDER_TABLE_NAME' (" +
                        "'_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "'remoteVirtualFolderUid' TEXT NOT NULL, " +
                        "'accountUuid' TEXT NOT NULL, " +
                        "'accountId' INTEGER NOT NULL, " +
                        "'name' TEXT NOT NULL, " +
                        "'remoteQuery' TEXT NOT NULL, " +
                        "'type' TEXT NOT NULL, " +
                        "'unreadCount' INTEGER NOT NULL, " +
                        "'totalMailCount' INTEGER NOT NULL, " +
                        "'currentlyRefreshing' INTEGER NOT NULL, " +
                        "'lastSynced' INTEGER NOT NULL, " +
                        "'lastVisit' INTEGER NOT NULL)"
                )

                // Each row links one mail to one virtual folder through the folder's remote uid
                // and account. Deleting either the mail or the virtual folder removes the link
                // through ON DELETE CASCADE.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS '$MAIL_VIRTUAL_FOLDER_XREF_TABLE_NAME' (" +
                        "'mailId' INTEGER NOT NULL, " +
                        "'virtualFolderUid' TEXT NOT NULL, " +
                        "'accountUuid' TEXT NOT NULL, " +
                        "PRIMARY KEY('mailId', 'virtualFolderUid', 'accountUuid'), " +
                        "FOREIGN KEY('mailId') REFERENCES '$MAIL_TABLE_NAME'('_id') " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE , " +
                        "FOREIGN KEY('virtualFolderUid', 'accountUuid') REFERENCES '$VIRTUAL_FOLDER_TABLE_NAME'('remoteVirtualFolderUid', 'accountUuid') " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE )"
                )

                // SQLite requires the parent columns of a foreign key to be covered by a unique
                // index. This index covers the remoteVirtualFolderUid and accountUuid pair that
                // the cross-reference table points at. SQLite checks that rule when rows are
                // written, not when a table is created, so creating the index after the
                // cross-reference table is enough.
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS 'index_virtualFolders_remoteVirtualFolderUid_accountUuid' " +
                        "ON '$VIRTUAL_FOLDER_TABLE_NAME' ('remoteVirtualFolderUid', 'accountUuid')"
                )
            }
        }

        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nullable, so existing virtual folders start with a NULL etag.
                database.execSQL("ALTER TABLE '$VIRTUAL_FOLDER_TABLE_NAME' ADD COLUMN 'etag' TEXT")
            }
        }

        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Dropping the table discards every existing link. The recreated table keys links
                // by the virtual folder's local _id instead of its remote uid and account, so
                // links must be rebuilt after this step.
                database.execSQL("DROP TABLE IF EXISTS '$MAIL_VIRTUAL_FOLDER_XREF_TABLE_NAME'")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS '$MAIL_VIRTUAL_FOLDER_XREF_TABLE_NAME' (" +
                        "'mailId' INTEGER NOT NULL, " +
                        "'virtualFolderId' INTEGER NOT NULL, " +
                        "PRIMARY KEY('mailId', 'virtualFolderId'), " +
                        "FOREIGN KEY('mailId') REFERENCES '$MAIL_TABLE_NAME'('_id') " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE , " +
                        "FOREIGN KEY('virtualFolderId') REFERENCES '$VIRTUAL_FOLDER_TABLE_NAME'('_id') " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE )"
                )
            }
        }

        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nullable, so existing virtual folders have no sortKey until one is written.
                database.execSQL("ALTER TABLE '$VIRTUAL_FOLDER_TABLE_NAME' ADD COLUMN 'sortKey' INTEGER")
            }
        }

        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nullable, so existing mail rows get NULL.
                database.execSQL("ALTER TABLE '$MAIL_TABLE_NAME' ADD COLUMN 'virtualFolderType' TEXT")
            }
        }

        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Widens the unique key on mail to include folderId. For example, account a1 may
                // now hold remote uid 42 in folder 3 and in folder 7 as two rows, which the old
                // index rejected.
                database.execSQL("DROP INDEX IF EXISTS 'index_mail_account_uid_remote_mail_uid'")
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS 'index_mail_account_uid_remote_mail_uid_folderId' " +
                        "ON '$MAIL_TABLE_NAME' ('account_uid', 'remote_mail_uid', 'folderId')"
                )
            }
        }

        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP INDEX IF EXISTS 'index_mail_account_uid_remote_mail_uid_folderId'")
                // Uniqueness goes back to account and remote uid alone. Rows that the previous
                // step allowed, such as uid 42 in folders 3 and 7 of account a1, would make the
                // new unique index fail to build. Every mail row is therefore deleted before the
                // index is created.
                database.execSQL("DELETE FROM $MAIL_TABLE_NAME")
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS 'index_mail_account_uid_remote_mail_uid' " +
                        "ON '$MAIL_TABLE_NAME' ('account_uid', 'remote_mail_uid')"
                )
            }
        }
        /**
         * Rebuilds mail in four moves: rename it aside, create the new definition under the old
         * name, copy every row back, then drop the renamed copy. ALTER TABLE cannot change the NOT
         * NULL flags or types of columns that already exist, which is why the table is rebuilt.
         */
        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Legacy rename mode is turned on before the rename. It keeps SQLite's newer
                // rename handling from rewriting references to mail elsewhere in the schema so
                // that they point at mail_old. Those references should go on naming mail, which is
                // recreated below.
                database.execSQL("PRAGMA legacy_alter_table=ON")
                database.execSQL("ALTER TABLE $MAIL_TABLE_NAME RENAME TO ${MAIL_TABLE_NAME}_old")
                // The index moved with the renamed table but kept its name. It is dropped to free
                // that name for the index created on the new table.
                database.execSQL("DROP INDEX IF EXISTS index_mail_account_uid_remote_mail_uid")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `$MAIL_TABLE_NAME` " +
                        "(" +
                        "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`remote_mail_uid` TEXT NOT NULL, " +
                        "`folderId` INTEGER NOT NULL, " +
                        "`account_uid` TEXT NOT NULL, " +
                        "`account_id` INTEGER NOT NULL, " +
                        "`subject` TEXT, " +
                        "`sender` TEXT NOT NULL, " +
                        "`email_from` TEXT, " +
                        "`replyTo` TEXT, " +
                        "`email_to` TEXT, " +
                        "`cc` TEXT, " +
                        "`bcc` TEXT, " +
                        "`date` INTEGER, " +
                        "`internalDate` INTEGER NOT NULL, " +
                        "`priority` INTEGER, " +
                        "`dispositionNotificationExpected` INTEGER NOT NULL, " +
                        "`body` TEXT, " +
                        "`preview` TEXT, " +
                        "`textbody` TEXT, " +
                        "`hasAttachments` INTEGER NOT NULL, " +
                        "`hasNonInlineAttachments` INTEGER NOT NULL, " +
                        "`isUnread` INTEGER NOT NULL, " +
                        "`isForwarded` INTEGER NOT NULL, " +
                        "`isAnswered` INTEGER NOT NULL, " +
                        "`isStarred` INTEGER NOT NULL, " +
                        "`syncStatus` INTEGER NOT NULL, " +
                        "`isSynced` INTEGER NOT NULL, " +
                        "`isVisible` INTEGER NOT NULL, " +
                        "`isHidden` INTEGER NOT NULL, " +
                        "`sealUri` TEXT, " +
                        "`trustedLogo` TEXT, " +
                        "`trusted` INTEGER NOT NULL, " +
                        "`trustedLogoId` TEXT, " +
                        "`trustedCheckId` TEXT, " +
                        "`shouldShowPictures` INTEGER NOT NULL, " +
                        "`bodyDownloaded` INTEGER NOT NULL, " +
                        "`preview_downloaded` INTEGER, " +
                        "`mailBodyURI` TEXT, " +
                        "`pgpType` TEXT, " +
                        "`hasImages` INTEGER NOT NULL, " +
                        "`hasHtmlDisplayPart` INTEGER NOT NULL, " +
                        "`hasDisplayParts` INTEGER NOT NULL, " +
                        "`mailType` TEXT NOT NULL, " +
                        "`isOneClickNewsletterUnsubscription` INTEGER NOT NULL, " +
                        "`newsletterUnsubscribeUri` TEXT, " +
                        "`folderPath` TEXT, " +
                        "`folderType` TEXT, " +
                        "`virtualFolderType` TEXT" +
                        ")"
                )
                // This is the same unique key as after step 9 to 10, which the old table already
                // enforced, so the rows copied next cannot collide on it.
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS 'index_mail_account_uid_remote_mail_uid' " +
                        "ON '$MAIL_TABLE_NAME' ('account_uid', 'remote_mail_uid')"
                )
                // _id is copied along with every other column, so mail ids stay the same.
                // Attachment and cross-reference rows that point at mail._id still match after the
                // rebuild.
                database.execSQL(
                    "INSERT INTO $MAIL_TABLE_NAME (_id, remote_mail_uid, folderId, " +
                        "account_uid, account_id, subject, sender, email_from, replyTo, " +
                        "email_to, cc, bcc, date, internalDate, priority, " +
                        "dispositionNotificationExpected, body, preview, textbody, " +
                        "hasAttachments, hasNonInlineAttachments, isUnread, isForwarded, " +
                        "isAnswered, isStarred, syncStatus, isSynced, isVisible, " +
                        "isHidden, sealUri, trustedLogo, trusted, trustedLogoId, trustedCheckId, " +
                        "shouldShowPictures, bodyDownloaded, preview_downloaded, mailBodyURI, " +
                        "pgpType, hasImages, hasHtmlDisplayPart, hasDisplayParts, " +
                        "mailType, isOneClickNewsletterUnsubscription, newsletterUnsubscribeUri, " +
                        "folderPath, folderType, virtualFolderType) " +
                        "SELECT _id, remote_mail_uid, folderId, " +
                        "account_uid, account_id, subject, sender, email_from, replyTo, " +
                        "email_to, cc, bcc, date, internalDate, priority, " +
                        "dispositionNotificationExpected, body, preview, textbody, " +
                        "hasAttachments, hasNonInlineAttachments, isUnread, isForwarded, " +
                        "isAnswered, isStarred, syncStatus, isSynced, isVisible, " +
                        "isHidden, sealUri, trustedLogo, trusted, trustedLogoId, trustedCheckId, " +
                        "shouldShowPictures, bodyDownloaded, preview_downloaded, mailBodyURI, " +
                        "pgpType, hasImages, hasHtmlDisplayPart, hasDisplayParts, " +
                        "mailType, isOneClickNewsletterUnsubscription, newsletterUnsubscribeUri, " +
                        "folderPath, folderType, virtualFolderType " +
                        "FROM ${MAIL_TABLE_NAME}_old"
                )
                database.execSQL("DROP TABLE ${MAIL_TABLE_NAME}_old")
            }
        }

        private val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Each image row has its own imageId key and names its mail in `_id`, so one mail
                // can have several images and deleting the mail deletes them. The literal `mail`
                // has to stay equal to MAIL_TABLE_NAME.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `trusteddialogimages` (" +
                        "`imageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`_id` INTEGER NOT NULL, " +
                        "`trustedDialogImageUrl` TEXT NOT NULL, FOREIGN KEY(`_id`) " +
                        "REFERENCES `mail`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE)"
                )
            }
        }
        val MIGRATION_12_13: Migration = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The % wildcard matches any uri that begins with ../Mail/. SQLite's LIKE ignores
                // ASCII case by default, so a uri starting with ../mail/ is deleted as well.
                database.execSQL(
                    "DELETE FROM attachment WHERE uri LIKE '../Mail/%'"
                )
            }
        }
        /**
         * SQLite refuses to add a NOT NULL column without a non-null default, so each of these
         * three columns carries one. The default is what fills the column in virtual folder rows
         * that already exist.
         */
        private val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE '$VIRTUAL_FOLDER_TABLE_NAME' " +
                        "ADD COLUMN 'newMessages' INTEGER NOT NULL DEFAULT 0"
                )
                database.execSQL(
                    "ALTER TABLE '$VIRTUAL_FOLDER_TABLE_NAME' " +
                        "ADD COLUMN 'newMailsQuery' TEXT NOT NULL DEFAULT ''"
                )
                database.execSQL(
                    "ALTER TABLE '$VIRTUAL_FOLDER_TABLE_NAME' " +
                        "ADD COLUMN 'clearNewQuery' TEXT NOT NULL DEFAULT ''"
                )
            }
        }

        private val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The default gives every existing mail isNew 0, and it is required because the
                // column is NOT NULL.
                database.execSQL("ALTER TABLE '$MAIL_TABLE_NAME' ADD COLUMN 'isNew' INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // FTS4 stores its own copy of the indexed text and gives each row only an implicit
                // rowid. Nothing in this table ties a row to mail._id by a foreign key. The name
                // in the CREATE statement has to match MAIL_SEARCH_TABLE_NAME, which later steps
                // use to drop the table.
                database.execSQL(
                    "CREATE VIRTUAL TABLE IF NOT EXISTS `mailSearch` USING FTS4(" +
                        "`subject` TEXT, `sender` TEXT, `from` TEXT, `reply` TEXT, `to` TEXT, " +
                        "`cc` TEXT, `bcc` TEXT, `body` TEXT" +
                        ")"
                )
            }
        }

        private val MIGRATION_16_17 = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // mailId is both the primary key and the foreign key, so a mail appears here at
                // most once. ON UPDATE CASCADE carries a change of mail._id into this table, and
                // deleting the mail removes its row.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `SchemaOrgMailId` (" +
                        "`mailId` INTEGER PRIMARY KEY NOT NULL, " +
                        "FOREIGN KEY(`mailId`) REFERENCES `mail`(`_id`) " +
                        "ON UPDATE CASCADE ON DELETE CASCADE)"
                )

                // Offers have their own key, so many may point at the same mail. availabilityEnds
                // is the only nullable field.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `trusteddialogdiscountoffer` (" +
                        "`discountOfferId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`mailId` INTEGER NOT NULL, " +
                        "`description` TEXT NOT NULL, " +
                        "`discountCode` TEXT NOT NULL, " +
                        "`availabilityStarts` TEXT NOT NULL, " +
                        "`availabilityEnds` TEXT, " +
                        "FOREIGN KEY(`mailId`) REFERENCES `mail`(`_id`) " +
                        "ON UPDATE CASCADE ON DELETE CASCADE)"
                )
            }
        }

        private val MIGRATION_17_18 = object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Attachments whose mail no longer exists are removed first, so every row copied
                // into the new table satisfies its foreign key to mail.
                database.execSQL("DELETE FROM attachment WHERE mailId NOT IN (SELECT _id FROM mail)")
                // As in step 10 to 11, the index would follow the renamed table under the same
                // name. Dropping it first frees the name for the index on the new table.
                database.execSQL("DROP INDEX IF EXISTS 'index_attachment_uri'")
                database.execSQL("ALTER TABLE $ATTACHMENT_TABLE_NAME RENAME TO ${ATTACHMENT_TABLE_NAME}_old")
                database.execSQL("CREATE TABLE `attachment` (" +
                    "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`mailId` INTEGER NOT NULL, " +
                    "`contentType` TEXT NOT NULL, " +
                    "`name` TEXT, " +
                    "`size` INTEGER NOT NULL, " +
                    "`status` INTEGER NOT NULL, " +
                    "`contentDescription` TEXT, " +
                    "`localPathUri` TEXT, " +
                    "`temporaryUri` TEXT, " +
                    "`androidStoreData` TEXT, " +
                    "`uri` TEXT NOT NULL, " +
                    "`attachmentId` INTEGER NOT NULL, " +
                    "`contentId` TEXT, " +
                    "`inline` INTEGER NOT NULL, " +
                    "FOREIGN KEY(`mailId`) REFERENCES `mail`(`_id`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )")
                database.execSQL("CREATE UNIQUE INDEX `index_attachment_uri` ON `attachment` (`uri`)")
                // The column list leaves out _id, so AUTOINCREMENT gives every copied attachment a
                // fresh id rather than the one it had in the old table.
                database.execSQL("INSERT INTO `attachment` " +
                    "(`mailId`, `contentType`, `name`, `size`, `status`, `contentDescription`, " +
                    "`localPathUri`, `temporaryUri`, `androidStoreData`, `uri`, " +
                    "`attachmentId`, `contentId`, `inline`) " +
                    "SELECT `mailId`, `contentType`, `name`, `size`, `status`, `contentDescription`, " +
                    "`localPathUri`, `temporaryUri`, `androidStoreData`, `uri`, " +
                    "`attachmentId`, `contentId`, `inline` " +
                    "FROM ${ATTACHMENT_TABLE_NAME}_old")
                database.execSQL("DROP TABLE $ATTACHMENT_TABLE_NAME" + "_old")
            }
        }

        private val MIGRATION_18_19 = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Virtual FTS tables do not accept ALTER TABLE ADD COLUMN, so adding hint means
                // dropping and recreating the table, which leaves the search index empty. The DROP
                // has no IF EXISTS and relies on the table created in step 15 to 16.
                database.execSQL("DROP TABLE $MAIL_SEARCH_TABLE_NAME")
                database.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `mailSearch`\n" +
                    "                    USING FTS4(" +
                    "\n                        `subject` TEXT," +
                    "\n                        `sender` TEXT," +
                    "\n                        `from` TEXT," +
                    "\n                        `reply` TEXT," +
                    "\n                        `to` TEXT," +
                    "\n                        `cc` TEXT," +
                    "\n                        `bcc` TEXT," +
                    "\n                        `body` TEXT," +
                    "\n                        `hint` TEXT" +
                    "\n                    )")
            }
        }

        @Suppress(
            "MaxLineLength"
        )
        private val MIGRATION_19_20 = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This is the same drop and recreate as the previous step, this time inserting
                // preview before hint. The search index is empty again afterwards.
                database.execSQL("DROP TABLE $MAIL_SEARCH_TABLE_NAME")
                database.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `mailSearch`\n" +
                    "                    USING FTS4(" +
                    "\n                        `subject` TEXT," +
                    "\n                        `sender` TEXT," +
                    "\n                        `from` TEXT," +
                    "\n                        `reply` TEXT," +
                    "\n                        `to` TEXT," +
                    "\n                        `cc` TEXT," +
                    "\n                        `bcc` TEXT," +
                    "\n                        `body` TEXT," +
                    "\n                        `preview` TEXT," +
                    "\n                        `hint` TEXT" +
                    "\n                    )")
            }
        }

        private val MIGRATION_20_21 = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Removes every search row while keeping the column layout set up in step 19 to
                // 20.
                database.execSQL("DELETE FROM $MAIL_SEARCH_TABLE_NAME")
            }
        }

        /**
         * Room chooses from this array the chain of steps that leads from the installed version to
         * 21. The builder sets no destructive fallback, so a gap in the chain makes Room throw
         * when the database is opened.
         */
        val ALL_MIGRATIONS = arrayOf(
            MIGRATION_1_2,
            MIGRATION_2_3,
            MIGRATION_3_4,
            MIGRATION_4_5,
            MIGRATION_5_6,
            MIGRATION_6_7,
            MIGRATION_7_8,
            MIGRATION_8_9,
            MIGRATION_9_10,
            MIGRATION_10_11,
            MIGRATION_11_12,
            MIGRATION_12_13,
            MIGRATION_13_14,
            MIGRATION_14_15,
            MIGRATION_15_16,
            MIGRATION_16_17,
            MIGRATION_17_18,
            MIGRATION_18_19,
            MIGRATION_19_20,
            MIGRATION_20_21
        )
    }
}
