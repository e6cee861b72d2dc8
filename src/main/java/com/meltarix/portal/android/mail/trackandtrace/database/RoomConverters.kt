/*
 * Lets Room store dates as epoch milliseconds and string lists as one comma-joined string, and
 * rebuild both on read.
 */
package com.meltarix.portal.android.mail.trackandtrace.database

import androidx.room.TypeConverter
import java.util.Date

class RoomConverters {


    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    /**
     * Blank pieces are dropped, so an empty column yields an empty list, and an entry containing a
     * comma would come back as several entries.
     */
    @TypeConverter
    fun fromStringToList(value: String): List<String> = value.split(",").filter { it.isNotBlank() }

    @TypeConverter
    fun fromListToString(value: List<String>): String = value.joinToString(",")



}
