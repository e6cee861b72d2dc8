/*
 * Mail priority levels whose stored integers are 1 for high, 3 for normal and 5 for low.
 */
package com.meltarix.portal.android.mail.outboxsync.enums

enum class OutboxMailPriority(val priorityInt: Int) {

    NORMAL(3),
    LOW(5),
    HIGH(1);

    companion object {

        fun fromInt(type: Int?): OutboxMailPriority {
            // A null or unknown number falls back to NORMAL.
            return OutboxMailPriority.values().find { it.priorityInt == type } ?: NORMAL
        }

    }
}
