package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

import kotlin.jvm.JvmStatic

/***
 * The following table lists an overview of the supported methods to sort and order resources.
 *
 * Field	    ASC	DESC
 * name	        name_ASC	name_DESC
 * modificationDate	modificationMillis_ASC	modificationMillis_DESC
 * size	        size_ASC	size_DESC
 * type	        type_ASC	type_DESC
 * creationDate	creationMillis_ASC	creationMillis_DESC
 *
 * The below optional values have no _DESC / _ASC suffix and count as ascending
 * NAME
 * MODIFICATION_DATE
 * SIZE
 */
enum class SortOrder(val value: String) {

    NAME_ASC("name_ASC"),
    NAME_DESC("name_DESC"),
    MODIFICATION_DATE_ASC("modificationMillis_ASC"),
    MODIFICATION_DATE_DESC("modificationMillis_DESC"),
    SIZE_ASC("size_ASC"),
    SIZE_DESC("size_DESC"),
    TYPE_ASC("type_ASC"),
    TYPE_DESC("type_DESC"),
    CREATION_DATE_ASC("creationMillis_ASC"),
    CREATION_DATE_DESC("creationMillis_DESC"),
    NAME("name"),
    MODIFICATION_DATE("modificationMillis"),
    SIZE("size");

    /**
     * Unsuffixed NAME, MODIFICATION_DATE and SIZE count with their suffixed forms here.
     */
    fun isByName(): Boolean {
        return this == NAME_ASC || this == NAME_DESC || this == NAME
    }

    fun isByModificationDate(): Boolean {
        return this == MODIFICATION_DATE_ASC || this == MODIFICATION_DATE_DESC || this == MODIFICATION_DATE
    }

    fun isBySize(): Boolean {
        return this == SIZE_ASC || this == SIZE_DESC || this == SIZE
    }

    fun isByType(): Boolean {
        return this == TYPE_ASC || this == TYPE_DESC
    }

    fun isByCreationDate(): Boolean {
        return this == CREATION_DATE_ASC || this == CREATION_DATE_DESC
    }

    /**
     * Unsuffixed values always count as ascending. Otherwise the suffix decides, e.g. "size_DESC"
     * gives false and "type_ASC" gives true.
     */
    fun isAscending(): Boolean {
        return if (this == NAME || this == SIZE || this == MODIFICATION_DATE) {
            true
        } else {
            value.endsWith("ASC")
        }
    }

    /**
     * The wire value is returned rather than the enum name, e.g. "modificationMillis_ASC".
     */
    override fun toString(): String {
        return value
    }

    companion object {
        @JvmStatic
        val DEFAULT_SORT_ORDER = NAME_ASC

        /**
         * Matches the wire value ignoring case, so "NAME_asc" gives NAME_ASC. Null or unknown text
         * gives null rather than a default.
         */
        @JvmStatic
        fun fromString(text: String?): SortOrder? {
            for (sortOrder in values()) {
                if (sortOrder.value.equals(text, ignoreCase = true)) {
                    return sortOrder
                }
            }
            return null
        }
    }
}
