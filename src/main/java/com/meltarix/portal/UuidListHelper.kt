package com.meltarix.portal

/**
 * A helper class for creating a list of UUIDs stored in a string
 */
object UuidListHelper {

    /**
     * Deletes a string from a list of strings separated by ','
     */
    @JvmStatic
    fun delete(uuids: String, uuid: String): String {
        // An empty input splits into one empty entry, so removing from an empty list returns an
        // empty string.
        val splittedUuids = uuids.split(",")
        // Every matching entry is removed; for example "a,b,a" minus "a" gives "b".
        return splittedUuids.filter { it != uuid }.joinToString(",")
    }

    /**
     * Appends a string to a list of strings separated by ','
     */
    @JvmStatic
    fun append(uuids: String, uuid: String): String {
        // Blank ids are rejected, because they would create empty entries in the list.
        require(uuid.isNotBlank()) { "empty/blank uuid can npt be added to the list" }
        // The first id is added without a leading comma.
        if (uuids.isEmpty()) return uuid
        return uuids + "," + uuid
    }
}
