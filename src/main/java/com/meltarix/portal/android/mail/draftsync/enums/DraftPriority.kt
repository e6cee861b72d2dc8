/*
 * Maps numeric priority codes (1 high, 3 normal, 5 low) to enum values, and unknown codes fall
 * back to NORMAL.
 */
package com.meltarix.portal.android.mail.draftsync.enums

enum class DraftPriority(val priorityInt: Int) {
    NORMAL(3),
    LOW(5),
    HIGH(1);

    companion object {
        private val map = DraftPriority.values().associateBy(DraftPriority::priorityInt)
        fun fromInt(type: Int) = map[type] ?: NORMAL
    }
}
