/*
 * Stores LocalDateTime as ISO-8601 text and parses it back, passing null through unchanged.
 */
package com.meltarix.portal.android.database.room

import androidx.room.TypeConverter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class DateTimeConverter {
    @TypeConverter
    fun fromTimestamp(value: String?): LocalDateTime? {
        return value?.let {
            LocalDateTime.parse(it, DateTimeFormatter.ISO_DATE_TIME)
        }
    }

    @TypeConverter
    fun dateToTimestamp(date: LocalDateTime?): String? {
        // toString emits the ISO local form, which ISO_DATE_TIME parses back in fromTimestamp.
        return date?.toString()
    }
}
