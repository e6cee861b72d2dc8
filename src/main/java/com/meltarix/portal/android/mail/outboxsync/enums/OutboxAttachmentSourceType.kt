/*
 * Lists where an outbox attachment comes from, each with a fixed stored integer.
 */
package com.meltarix.portal.android.mail.outboxsync.enums

enum class OutboxAttachmentSourceType(val value: Int) {
    LOCAL_FILESYSTEM(0),
    SMART_DRIVE(1),
    FORWARDED(2);

    companion object {
        /**
         * Returns null when no constant has this value.
         */
        fun fromInt(type: Int): OutboxAttachmentSourceType? {
            return OutboxAttachmentSourceType.values().find { it.value == type }
        }
    }
}
