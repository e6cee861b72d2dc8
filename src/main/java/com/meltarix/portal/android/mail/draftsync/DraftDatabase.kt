package com.meltarix.portal.android.mail.draftsync

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds only indexes, no table or column changes, so existing draft rows survive the upgrade from
 * version 1 to 2.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes this safe to run even when the index is already present.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_DraftAttachment_revision_id` ON `DraftAttachment` (`revision_id`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Revision_draft_id` ON `Revision` (`draft_id`)")
    }
}
