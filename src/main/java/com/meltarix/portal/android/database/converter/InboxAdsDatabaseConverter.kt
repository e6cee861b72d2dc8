/*
 * Converts values Room cannot store directly into text columns and back. MessageType goes through
 * its text form, string lists become comma-joined text, and string maps become JSON objects. The
 * list and map pairs are meant to round-trip, within the limits noted on each method.
 */
package com.meltarix.portal.android.database.converter

import androidx.room.TypeConverter
import com.meltarix.portal.model.MessageType
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Implements a MessageType <-> Text database type converter, so that it can be used in Queries
 */
class InboxAdsDatabaseConverter {
    /**
     * Convert text to a MessageType object
     */
    @TypeConverter
    fun fromTextToMessageType(value: String) = MessageType.fromString(value)

    /**
     * Convert a MessageType object to text type by using the MessageType text property
     */
    @TypeConverter
    fun fromMessageTypeToInt(value: MessageType) = value.text

    /**
     * Drops blank pieces, so "a,,b" gives [a, b] and an empty string gives an empty list; items
     * containing commas, or blank items, do not survive a round trip through fromListToString.
     */
    @TypeConverter
    fun fromStringToList(value: String): List<String> {
        val result = mutableListOf<String>()
        value.split(",").forEach {
            if (it.isNotBlank()) {
                result.add(it)
            }
        }
        return result
    }

    @TypeConverter
    fun fromListToString(value: List<String>): String = value.joinToString(",")

    /**
     * Each entry becomes one JSON property, so a map {k=v} is stored as {"k":"v"}.
     */
    @TypeConverter
    fun fromMapToJsonString(value: Map<String, String>): String = JSONObject(value).toString()

    /**
     * Reads the JSON written by fromMapToJsonString back into a map; text that does not parse as
     * JSON is logged and yields an empty map.
     */
    fun getMapFromJsonString(targetingMapAsString: String): Map<String, String> {
        val result = mutableMapOf<String, String>()
        try {
            val jsonObject = JSONObject(targetingMapAsString)
            val keysItr = jsonObject.names()
            // names() is null for an empty object such as {}, which leaves the result empty.
            if (keysItr != null) {
                for (i in 0 until keysItr.length()) {
                    val key = keysItr.getString(i)
                    // Every value must be a JSON string, as fromMapToJsonString writes them; any
                    // other type makes this cast fail.
                    result[key] =
                        jsonObject.opt(
                            key
                        ) as String
                }
            }
        } catch (ex: JSONException) {
            Timber.e(ex, "failed to convert JsonString to Map<String, String>")
        }
        return result
    }
}
