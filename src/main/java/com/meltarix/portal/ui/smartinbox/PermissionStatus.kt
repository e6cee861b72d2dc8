/*
 * Permission status with integer codes and conversions from ints, names and booleans.
 */
package com.meltarix.portal.ui.smartinbox

enum class PermissionStatus(val value: Int) {
    VALID(1), INVALID(0), UNKNOWN(-1);

    companion object {
        /**
         * Throws NoSuchElementException for any code other than 1, 0 or -1.
         */
        fun fromInt(value: Int) = values().first { it.value == value }
        /**
         * A null or unmatched name gives UNKNOWN. Names are matched case-sensitively against the
         * constant names.
         */
        fun fromString(value: String?) = value?.runCatching { valueOf(this) }?.getOrNull() ?: UNKNOWN
        fun fromBoolean(value: Boolean) = if (value) VALID else INVALID
    }
}
