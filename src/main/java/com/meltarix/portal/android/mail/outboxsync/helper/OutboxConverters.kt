/*
 * Room type converters that map dates and the outbox enums to the integer or long values stored in
 * database columns.
 */
package com.meltarix.portal.android.mail.outboxsync.helper

import androidx.room.TypeConverter
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import java.util.Date

class OutboxConverters {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        // Dates are stored as epoch milliseconds, and null passes through in both directions.
        return value?.let { Date(value) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun fromIntToMailPriority(value: Int): OutboxMailPriority {
        return OutboxMailPriority.fromInt(value)
    }

    @TypeConverter
    fun fromMailPriorityToInt(value: OutboxMailPriority): Int {
        // Priority is stored by its explicit number (1, 3 or 5) and not by ordinal, so unknown
        // stored numbers read back as NORMAL.
        return value.priorityInt
    }

    @TypeConverter
    fun fromIntToSyncState(value: Int): OutboxSyncState {
        return OutboxSyncState.fromInt(value)
    }

    @TypeConverter
    fun fromSyncStateToInt(value: OutboxSyncState): Int {
        // Sync state is stored by ordinal, so reordering PENDING, SENDING and ERROR would change
        // how existing rows are read back.
        return value.ordinal
    }

    @TypeConverter
    fun fromIntToAttachmentSourceType(value: Int): OutboxAttachmentSourceType {
        // The stored value must be 0, 1 or 2; any other number makes the !! throw.
        return OutboxAttachmentSourceType.fromInt(value)!!
    }

    @TypeConverter
    fun fromAttachmentSourceTypeToInt(outboxAttachmentSourceType: OutboxAttachmentSourceType): Int {
        return outboxAttachmentSourceType.value
    }
}
