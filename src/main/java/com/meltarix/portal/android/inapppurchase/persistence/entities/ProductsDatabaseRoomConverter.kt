package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.TypeConverter

class ProductsDatabaseRoomConverter {
    // Stored as a comma-separated string; blank entries are dropped when reading back
    @TypeConverter
    fun fromStringToStringList(value: String): List<String> = value.split(",").filter { it.isNotBlank() }

    /**
     * Round trip example: ["a", "", "b"] is stored as "a,,b" and read back as ["a", "b"]. An empty
     * list reads back empty.
     */
    @TypeConverter
    fun fromStringListToString(value: List<String>): String = value.joinToString(separator = ",")
}
