/*
 * Declares the Room database over the draft, revision and attachment tables plus
 * DraftRevisionView, at schema version 2, with column conversions from DraftConverters.
 * MIGRATION_1_2 must be added to the Room builder so that a version 1 file is upgraded in place.
 */
package com.meltarix.portal.android.mail.draftsync

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao
import com.meltarix.portal.android.mail.draftsync.entities.Draft
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.DraftRevisionView
import com.meltarix.portal.android.mail.draftsync.entities.Revision
import com.meltarix.portal.android.mail.draftsync.helper.DraftConverters

/**
 * Only adds indexes on revision_id and draft_id. IF NOT EXISTS lets a rerun pass, and the index
 * names must match the ones the version 2 entities declare, or Room's schema check fails.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_DraftAttachment_revision_id` ON `DraftAttachment` (`revision_id`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Revision_draft_id` ON `Revision` (`draft_id`)")
    }
}

/**
 * The drafts of all accounts with their revisions and attachments (file "drafts", see
 * DraftSyncInjectionModule).
 */
@Database(
    entities = [Draft::class, DraftAttachment::class, Revision::class],
    views = [DraftRevisionView::class],
    version = 2
)
@TypeConverters(DraftConverters::class)
abstract class DraftDatabase : RoomDatabase() {
    abstract fun draftDao(): DraftDao
    abstract fun draftAttachmentDao(): DraftAttachmentDao
}
