/*
 * Room type converters that store dates as epoch milliseconds and the draft enums as integers.
 * Priority is stored as its code, sync state as its ordinal and attachment source as its value
 * field.
 */
package com.meltarix.portal.android.mail.draftsync.helper

import androidx.room.TypeConverter
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import java.util.Date

class DraftConverters {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun fromIntToDraftPriority(value: Int): DraftPriority {
        // Unknown codes map to NORMAL, matching DraftPriority.fromInt.
        return when (value) {
            1 -> DraftPriority.HIGH
            5 -> DraftPriority.LOW
            else -> DraftPriority.NORMAL
        }
    }

    @TypeConverter
    fun fromDraftPriorityToInt(value: DraftPriority): Int {
        return value.priorityInt
    }

    @TypeConverter
    fun fromIntToSyncState(value: Int): DraftSyncState {
        // Non-null assertion: a stored ordinal outside 0..5 throws NullPointerException when the
        // row is read.
        return DraftSyncState.fromInt(value)!!
    }

    @TypeConverter
    fun fromSyncStateToInt(value: DraftSyncState): Int {
        return value.ordinal
    }

    @TypeConverter
    fun fromIntToAttachmentSourceType(value: Int): DraftAttachmentSourceType {
        // Same assertion, so only the codes 0, 1 and 2 can be read.
        return DraftAttachmentSourceType.fromInt(value)!!
    }

    @TypeConverter
    fun fromAttachmentSourceTypeToInt(draftAttachmentSourceType: DraftAttachmentSourceType): Int {
        return draftAttachmentSourceType.value
    }
}
