package com.meltarix.portal.android.mail.tracking.brain

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters

/**
 * Holds the brain tracking events that wait to be sent in a batch.
 */
@Database(entities = [BrainTrackingEvent::class], version = 1, exportSchema = false)
@TypeConverters(BrainDatabase.LabelsConverter::class)
abstract class BrainDatabase : RoomDatabase() {

    abstract fun brainTrackingEventDao(): BrainTrackingEventDao

    /**
     * Labels are stored joined by ',', which BrainEndpoint never lets into a label.
     */
    class LabelsConverter {
        @TypeConverter
        fun labelsToString(labels: List<String>): String = labels.joinToString(LABEL_SEPARATOR)

        @TypeConverter
        fun stringToLabels(value: String): List<String> =
            if (value.isEmpty()) emptyList() else value.split(LABEL_SEPARATOR)
    }

    companion object {
        const val TABLE_NAME_BRAIN_TRACKING_EVENTS_TABLE = "brain_tracking_events"
        const val COLUMN_NAME_ACCOUNT_ID = "accountId"
        const val COLUMN_NAME_TIMESTAMP = "timestamp"
        private const val LABEL_SEPARATOR = ","
    }
}
