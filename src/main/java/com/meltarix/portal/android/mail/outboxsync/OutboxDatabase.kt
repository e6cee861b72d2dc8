/*
 * Room database for the outbox, with one table for mail and one for attachments, and column
 * conversions from the outbox converters. Room generates its implementation and the DAOs returned
 * by the two abstract accessors.
 */
package com.meltarix.portal.android.mail.outboxsync

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.helper.OutboxConverters

@Database(
    entities = [
        OutboxMail::class,
        OutboxAttachment::class
    ],
    version = 8
)
@TypeConverters(OutboxConverters::class)
abstract class OutboxDatabase : RoomDatabase() {
    abstract fun outboxDao(): OutboxDao
    abstract fun attachmentDao(): OutboxAttachmentDao
}
